/*
 * Lets the user answer one drop-down question of a walk-around check attempt by ticking options,
 * then stores the answers and leaves. onCreate only sets up the layout, drawer and floating
 * button. All loading runs in onResume, so returning from the camera or gallery reloads the
 * question, the earlier answers and the image count. onResume reads ids and flags from two intent
 * bundles, then runs setWalkAroundCheckAnswerQuestionValues, declareFields and updateFields in
 * that order, since each uses fields the one before filled. The positive button leads to
 * submitAnswers, which checks photo and note requirements before saveAnswers stores the answers.
 */
package ie.priralio.moveitmobileandroid.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.rollbar.android.Rollbar;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.activities.adapters.WalkAroundCheckQuestion_DropDownAdapter;
import ie.priralio.moveitmobileandroid.activities.navigation.Navigation;
import ie.priralio.moveitmobileandroid.config.CommonMethods;
import ie.priralio.moveitmobileandroid.config.Connectivity;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.DefaultValues;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_ACTIVITY;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_BOOLEAN;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_IMAGE_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_STATUS;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_TASK;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_WALKAROUNDCHECK_STATUS;
import ie.priralio.moveitmobileandroid.data.dao.Image;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_DropDown;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAssignedQuestion;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_DropDown;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_DropDownOption;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckString;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;
import ie.priralio.moveitmobileandroid.services.SyncService;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Screen for answering one drop-down walk-around check question: each ticked option is saved as
 * one answer row. A completed attempt is shown read only.
 */
public class WalkAroundCheckAnswerQuestionDropDownActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Used only to browse the question's images when the attempt is completed and has some.
     */
    private FloatingActionButton fab;
    /**
     * Images of type WAC_QUESTION_ASSOCIATED_IMAGE for this attempt and question, loaded in
     * declareFields. Their count labels the image buttons, satisfies a required photo and can turn
     * an answer into an issue.
     */
    private List<Image> listOfWAC_QUESTION_ASSOCIATED_IMAGEs;
    private User user;
    /**
     * Read from the extras "walkAroundCheckBundle" and "walkAroundCheckBundleAnswerQuestion" on
     * every resume.
     */
    private Bundle walkAroundCheckBundle, walkAroundCheckAnswerQuestionBundle;
    /**
     * questionAnswered becomes true only after a save, which changes what onBackPressed does;
     * autoRun and readOnly come from the attempt bundle and are passed on to every screen opened
     * from here.
     */
    private boolean autoRun, readOnly, questionAnswered = false;
    /**
     * Read from the bundle as an index into ENUM_ACTIVITY's declared order and passed along
     * unchanged.
     */
    private ENUM_ACTIVITY enumActivity;
    private WalkAroundCheckAttempt walkAroundCheckAttempt;
    private WalkAroundCheckAssignedQuestion walkAroundCheckAssignedQuestion;
    private WalkAroundCheckQuestion_DropDown walkAroundCheckQuestion_DropDown;
    private List<WalkAroundCheckQuestion_DropDownOption> listOfWalkAroundCheckQuestion_DropDownOptions;
    /** Question and option strings in the attempt's language, keyed by string parent id. */
    private HashMap<Long, WalkAroundCheckString> mapOfWalkAroundCheckStrings;
    /**
     * The adapter holds the tick state that submitAnswers reads through getMapOfCheckBoxes.
     */
    private WalkAroundCheckQuestion_DropDownAdapter walkAroundCheckQuestion_DropDownAdapter;
    private Button buttonWalkAroundCheckAnswerQuestionPositive, buttonWalkAroundCheckAnswerQuestionTakePicture, buttonWalkAroundCheckAnswerQuestionAttachFromGallery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walkaroundcheckanswerdropdown);

        CustomAppLogging.i(getClass().getName(), " onCreate() savedInstanceState[" + ((savedInstanceState != null) ? savedInstanceState.toString() : "null") + "]");
        Rollbar.init(this, "YOUR_ROLLBAR_ACCESS_TOKEN", "production");
        getSharedPreferences("shareddata", MODE_PRIVATE);

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        fab = (FloatingActionButton) findViewById(R.id.fab);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registered on every resume and removed in onPause, so broadcasts reach this screen only
        // while it is in the foreground.
        registerReceiver(broadcastReceiver, new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        IntentFilter mIntentFilterSync = new IntentFilter();
        mIntentFilterSync.addAction("ie.priralio.moveitmobileandroid.BROADCAST_SYNC_ACTION");
        mIntentFilterSync.addCategory(Intent.CATEGORY_DEFAULT);
        registerReceiver(broadcastReceiver, mIntentFilterSync);
        IntentFilter mIntentFilterLogoff = new IntentFilter();
        mIntentFilterLogoff.addAction("ie.priralio.moveitmobileandroid.BROADCAST_LOGOFF");
        registerReceiver(broadcastReceiver, mIntentFilterLogoff);

        try {
            user = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getLastLoggedInUser();
            // If the intent has no extras, the exception is caught and logged below.
            walkAroundCheckBundle = getIntent().getExtras().getBundle("walkAroundCheckBundle");
            walkAroundCheckAnswerQuestionBundle = getIntent().getExtras().getBundle("walkAroundCheckBundleAnswerQuestion");

            // With either bundle missing nothing is loaded, and the fields read below stay null.
            if (walkAroundCheckBundle != null && walkAroundCheckAnswerQuestionBundle != null) {
                // "_id" holds the attempt's local id, which the attempt lookups below use.
                Long walkAroundCheckAttemptLocalID = walkAroundCheckBundle.getLong("_id");
                Long assignedQuestionID = walkAroundCheckAnswerQuestionBundle.getLong("assignedQuestionID");
                readOnly = walkAroundCheckBundle.getBoolean("readonly");
                autoRun = walkAroundCheckBundle.getBoolean("autorun");
                enumActivity = ENUM_ACTIVITY.values()[walkAroundCheckBundle.getInt("activity")];

                // A read-only view whose attempt is no longer stored leaves at once instead of
                // loading.
                if (readOnly && DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getWalkAroundCheckAttemptFromWalkAroundCheckAttemptLocalID(walkAroundCheckAttemptLocalID) == null) {
                    onBackPressed();
                } else {
                    // declareFields needs the question, options and strings loaded first, and
                    // updateFields needs the buttons that declareFields finds.
                    setWalkAroundCheckAnswerQuestionValues(walkAroundCheckAttemptLocalID, assignedQuestionID);
                    declareFields();
                    updateFields();
                }
            }

            // The image viewer is offered only for a completed attempt with at least one image;
            // otherwise the button is hidden and made unclickable.
            if (walkAroundCheckAttempt.getStatus().equals(ENUM_WALKAROUNDCHECK_STATUS.COMPLETED.getValue()) && !listOfWAC_QUESTION_ASSOCIATED_IMAGEs.isEmpty()) {
                fab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigation.getNavigation(getApplicationContext()).toWalkAroundCheckViewImages(WalkAroundCheckAnswerQuestionDropDownActivity.this, walkAroundCheckAttempt, autoRun, readOnly, enumActivity, walkAroundCheckAssignedQuestion);
                    }
                });
            } else {
                // INVISIBLE keeps the button's space in the layout.
                fab.setVisibility(View.INVISIBLE);
                fab.setClickable(false);
            }
        } catch (Exception ex) {
            CustomAppLogging.e(getClass().getName(), " onResume() ", ex);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // One unregister call drops the receiver from all three filters; the catch covers a
            // pause with no matching registration.
            unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            CustomAppLogging.e(getClass().getName(), " onPause() ", e);
        }
    }

    @Override
    public void onBackPressed() {
        // Until an answer is saved, leaving returns to the checklist of the same attempt.
        if (!questionAnswered) {
            Navigation.getNavigation(getApplicationContext()).toWalkAroundCheckCreateActivity(this, walkAroundCheckAttempt, questionAnswered, readOnly, enumActivity, true, "");
        }
        // Finishes this screen in both cases; after a save this is the only step, so no new
        // checklist screen is opened.
        super.onBackPressed();
    }

    /**
     * Loads in dependency order: the assigned question gives the drop-down question's id, and the
     * question's id selects its options.
     */
    private void setWalkAroundCheckAnswerQuestionValues(long walkAroundCheckAttemptLocalID, long walkAroundCheckAssignedQuestionID) throws SQLException {
        CustomAppLogging.i(getClass().getName(), " setWalkAroundCheckAnswerQuestionValues() walkAroundCheckAttemptLocalID[" + walkAroundCheckAttemptLocalID + "]walkAroundCheckAssignedQuestionID[" + walkAroundCheckAssignedQuestionID + "]");
        DatabaseOpenDatabaseHelper db = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext());

        walkAroundCheckAttempt = db.getWalkAroundCheckAttemptFromWalkAroundCheckAttemptLocalID(walkAroundCheckAttemptLocalID);
        walkAroundCheckAssignedQuestion = db.getWalkAroundCheckAssignedQuestionFromWalkAroundCheckAssignedQuestionID(walkAroundCheckAssignedQuestionID);
        walkAroundCheckQuestion_DropDown = db.getWalkAroundCheckQuestion_DropDownFromWalkAroundCheckQuestion_DropDownID(walkAroundCheckAssignedQuestion.getWalkAroundCheckQuestionID());
        listOfWalkAroundCheckQuestion_DropDownOptions = db.getListOfWalkAroundCheckQuestion_DropDownOptionFormWalkAroundCheckQuestion_DropDownID(walkAroundCheckQuestion_DropDown.getId());

        // Copied into a new HashMap so each option's strings can be added without changing the map
        // the database returned; every lookup uses the attempt's language.
        mapOfWalkAroundCheckStrings = new HashMap<Long, WalkAroundCheckString>(db.getMapOfWalkAroundCheckStringsForWalkAroundCheckQuestion(walkAroundCheckQuestion_DropDown, walkAroundCheckAttempt.getLanguage()));
        // A key already present is replaced by the later option's string.
        for (WalkAroundCheckQuestion_DropDownOption option : listOfWalkAroundCheckQuestion_DropDownOptions) {
            mapOfWalkAroundCheckStrings.putAll(db.getMapOfWalkAroundCheckStringsForWalkAroundCheckQuestion(option, walkAroundCheckAttempt.getLanguage()));
        }
    }

    private void declareFields() throws SQLException {
        DatabaseOpenDatabaseHelper db = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext());

        buttonWalkAroundCheckAnswerQuestionPositive = (Button) findViewById(R.id.btnWalkAroundCheckAnswerQuestionDropDownPositive);
        buttonWalkAroundCheckAnswerQuestionTakePicture = (Button) findViewById(R.id.btnWalkAroundCheckAnswerQuestionTakePicture);
        buttonWalkAroundCheckAnswerQuestionAttachFromGallery = (Button) findViewById(R.id.btnWalkAroundCheckAnswerQuestionAttachFromGallery);

        // Alongside the options and strings, the adapter receives the answers already saved for
        // this attempt and question.
        walkAroundCheckQuestion_DropDownAdapter = new WalkAroundCheckQuestion_DropDownAdapter(this, R.layout.activity_walkaroundcheckanswerdropdown_content_row, walkAroundCheckAttempt, walkAroundCheckQuestion_DropDown,
                listOfWalkAroundCheckQuestion_DropDownOptions, mapOfWalkAroundCheckStrings,
                db.getListOfWalkAroundCheckAnswers_DropDownFromAttemptAndAssignedQuestion(walkAroundCheckAttempt, walkAroundCheckAssignedQuestion), this);
        ((ListView) findViewById(R.id.lvWalkAroundCheckAnswerQuestionDropDownOptions)).setAdapter(walkAroundCheckQuestion_DropDownAdapter);

        buttonWalkAroundCheckAnswerQuestionPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitAnswers();
            }
        });

        buttonWalkAroundCheckAnswerQuestionTakePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Camera and gallery both receive the attempt, the flags, the assigned question
                // and the question's tag.
                Navigation.getNavigation(getApplicationContext()).toWalkAroundCheckCamera(WalkAroundCheckAnswerQuestionDropDownActivity.this, walkAroundCheckAttempt, autoRun, readOnly, enumActivity, walkAroundCheckAssignedQuestion, walkAroundCheckQuestion_DropDown.getTag());
            }
        });

        buttonWalkAroundCheckAnswerQuestionAttachFromGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.getNavigation(getApplicationContext()).toWalkAroundCheckGallery(WalkAroundCheckAnswerQuestionDropDownActivity.this, walkAroundCheckAttempt, autoRun, readOnly, enumActivity, walkAroundCheckAssignedQuestion, walkAroundCheckQuestion_DropDown.getTag());
            }
        });

        listOfWAC_QUESTION_ASSOCIATED_IMAGEs = db.getImagesByWalkaroundAttemptIDAndWalkaroundAssignedQuestionID(walkAroundCheckAttempt, walkAroundCheckAssignedQuestion, ENUM_IMAGE_TYPE.WAC_QUESTION_ASSOCIATED_IMAGE.getValue());
        if (!listOfWAC_QUESTION_ASSOCIATED_IMAGEs.isEmpty()) {
            // With images, both labels gain the count; for example, two images give the
            // takePicture string followed by "(2)".
            buttonWalkAroundCheckAnswerQuestionTakePicture.setText(getString(R.string.takePicture) + "(" + listOfWAC_QUESTION_ASSOCIATED_IMAGEs.size() + ")");
            buttonWalkAroundCheckAnswerQuestionAttachFromGallery.setText(getString(R.string.AttachImage) + "(" + listOfWAC_QUESTION_ASSOCIATED_IMAGEs.size() + ")");
        }
    }

    private void updateFields() {
        ((TextView) findViewById(R.id.tvWalkAroundCheckAnswerQuestionDropDownTitle)).setText(stringText(walkAroundCheckQuestion_DropDown.getWalkAroundCheckStringParent_id_title()));
        ((TextView) findViewById(R.id.tvWalkAroundCheckAnswerQuestionDropDownMessage)).setText(stringText(walkAroundCheckQuestion_DropDown.getWalkAroundCheckStringParent_id_message()));
        buttonWalkAroundCheckAnswerQuestionPositive.setText(stringText(walkAroundCheckQuestion_DropDown.getWalkAroundCheckStringParent_id_positive()));

        // A completed attempt takes no new answers or images
        if (walkAroundCheckAttempt.getStatus().equals(ENUM_WALKAROUNDCHECK_STATUS.COMPLETED.getValue())) {
            // Disabling the positive button is what keeps submitAnswers from running for a
            // completed attempt.
            buttonWalkAroundCheckAnswerQuestionPositive.setEnabled(false);
            buttonWalkAroundCheckAnswerQuestionTakePicture.setVisibility(View.INVISIBLE);
            buttonWalkAroundCheckAnswerQuestionTakePicture.setClickable(false);
            buttonWalkAroundCheckAnswerQuestionAttachFromGallery.setVisibility(View.INVISIBLE);
            buttonWalkAroundCheckAnswerQuestionAttachFromGallery.setClickable(false);
        }
    }

    /**
     * Looks up a string by its parent id; a null id, or one with no string in the attempt's
     * language, gives "Error!!" instead of failing.
     */
    private String stringText(Long walkAroundCheckStringParentID) {
        WalkAroundCheckString walkAroundCheckString = mapOfWalkAroundCheckStrings.get(walkAroundCheckStringParentID);
        return walkAroundCheckString != null ? walkAroundCheckString.getText() : "Error!!";
    }

    /**
     * Builds one answer per ticked option. A required photo that is missing stops the save, and a
     * required note is asked for before saving.
     */
    private void submitAnswers() {
        List<WalkAroundCheckAnswer_DropDown> listOfAnswers = new ArrayList<>();
        // The question's own photo and note requirements apply whatever is ticked; each ticked
        // option can add its own through the |= below.
        boolean photoRequired = walkAroundCheckQuestion_DropDown.getRequiredPhotoIfPositive().equals(ENUM_BOOLEAN.TRUE.getValue());
        boolean noteRequired = walkAroundCheckQuestion_DropDown.getRequiredInputIfPositive().equals(ENUM_BOOLEAN.TRUE.getValue());

        for (WalkAroundCheckQuestion_DropDownOption option : listOfWalkAroundCheckQuestion_DropDownOptions) {
            // Boolean.TRUE.equals treats an option missing from the adapter's map, or mapped to
            // null, as unticked.
            if (Boolean.TRUE.equals(walkAroundCheckQuestion_DropDownAdapter.getMapOfCheckBoxes().get(option.getId()))) {
                listOfAnswers.add(createAnswer(option));
                // Example: the question requires nothing, option A needs a note and option B needs
                // a photo. Ticking A alone asks for a note, while ticking A and B first needs an
                // image.
                photoRequired |= option.getRequiredImageIfSelected().equals(ENUM_BOOLEAN.TRUE.getValue());
                noteRequired |= option.getRequiredNoteIfSelected().equals(ENUM_BOOLEAN.TRUE.getValue());
            }
        }

        // With nothing ticked, nothing is saved and no message shows, so earlier answers stay.
        if (listOfAnswers.isEmpty()) {
            return;
        }

        // A missing photo takes precedence over a missing note. The image list is the one loaded
        // at the last resume, so images added in the camera or gallery count once this screen
        // resumes.
        if (photoRequired && listOfWAC_QUESTION_ASSOCIATED_IMAGEs.isEmpty()) {
            Toast.makeText(getApplicationContext(), getString(R.string.youAreRequiredToTakeAPicture), Toast.LENGTH_SHORT).show();
        } else if (noteRequired) {
            callAlertDialog(listOfAnswers);
        } else {
            // With no note required, the answers are saved with an empty note.
            saveAnswers(listOfAnswers, "");
        }
    }

    private WalkAroundCheckAnswer_DropDown createAnswer(WalkAroundCheckQuestion_DropDownOption option) {
        WalkAroundCheckAnswer_DropDown answer = new WalkAroundCheckAnswer_DropDown();
        // Every new answer starts with DEFAULT_LONG as its id, IN_PROGRESS as its status and
        // NOT_SYNCED as its sync state.
        answer.setId(DefaultValues.DEFAULT_LONG);
        answer.setCompany_id(user.getCompany_id());
        answer.setUser_id(user.getId());
        answer.setStatus(ENUM_WALKAROUNDCHECK_STATUS.IN_PROGRESS.getValue());
        answer.setSync(ENUM_SYNC_STATUS.NOT_SYNCED.getValue());
        // Both the attempt's id and its local id are stored on the answer.
        answer.setWalkAroundCheckAttempt_id(walkAroundCheckAttempt.getId());
        answer.setWalkAroundCheckAttempt_localid(walkAroundCheckAttempt.getLocalid());
        answer.setWalkAroundCheckQuestion_DropDown_id(walkAroundCheckQuestion_DropDown.getId());
        answer.setWalkAroundCheckAssignedQuestion_id(walkAroundCheckAssignedQuestion.getId());
        answer.setWalkAroundCheckQuestion_DropDownOption_id(option.getId());
        answer.setAnswer(ENUM_BOOLEAN.TRUE.getValue());
        // Each call reads the clock, so the two timestamps can differ slightly.
        answer.setLastModified(CommonMethods.getCurrentUTCTimeStamp());
        answer.setStoredEventtime(CommonMethods.getCurrentUTCTimeStamp());
        answer.setNotes("");
        answer.setTag(walkAroundCheckQuestion_DropDown.getTag());
        // The question and option texts in the attempt's language are copied into the answer, with
        // "Error!!" where a string is missing.
        answer.setStringTextWalkAroundCheckQuestion_DropDownTitle(stringText(walkAroundCheckQuestion_DropDown.getWalkAroundCheckStringParent_id_title()));
        answer.setStringTextWalkAroundCheckQuestion_DropDownPositive(stringText(walkAroundCheckQuestion_DropDown.getWalkAroundCheckStringParent_id_positive()));
        answer.setStringTextWalkAroundCheckQuestion_DropDownMessage(stringText(walkAroundCheckQuestion_DropDown.getWalkAroundCheckStringParent_id_message()));
        answer.setStringTextWalkAroundCheckQuestion_DropDownOptionMessage(stringText(option.getWalkAroundCheckStringParent_id_message()));

        // An option ticked that was not expected to be is an issue, and so is any attached image
        // when the company counts all images as defects.
        boolean issue = option.getExpectedToBeSelected().equals(ENUM_BOOLEAN.FALSE.getValue());
        // If the company lookup fails, the error is logged and the issue flag rests on the option
        // alone.
        try {
            // Example: a ticked option whose expected value is FALSE is always an issue. One
            // expected TRUE is an issue only when images exist and the company's count-all-images
            // flag equals TRUE's value.
            issue |= !listOfWAC_QUESTION_ASSOCIATED_IMAGEs.isEmpty() && DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getCompany(user.getCompany_id()).getCountAllImagesAsDefects() == ENUM_BOOLEAN.TRUE.getValue();
        } catch (Exception e) {
            CustomAppLogging.e(getClass().getName(), " createAnswer() ", e);
        }
        answer.setIssuefound(issue ? ENUM_BOOLEAN.TRUE.getValue() : ENUM_BOOLEAN.FALSE.getValue());
        // The incorrect-answer flag always equals the issue flag.
        answer.setAnswer_incorrect(answer.getIssuefound());
        return answer;
    }

    /** Replaces this question's earlier answers with the new ones, then leaves. */
    private void saveAnswers(List<WalkAroundCheckAnswer_DropDown> listOfAnswers, String notes) {
        try {
            for (WalkAroundCheckAnswer_DropDown answer : listOfAnswers) {
                // The same note, possibly empty, goes on every answer of this question.
                answer.setNotes(notes);
            }
            DatabaseOpenDatabaseHelper db = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext());
            // Deleting first means a re-answer replaces the old set, so an option ticked before
            // but not now loses its answer row.
            db.deleteWalkAroundCheckAnswer_DropDownFromWalkAroundCheckAttemptAndWalkAroundCheckAssignedQuestion(walkAroundCheckAttempt, walkAroundCheckAssignedQuestion);
            db.saveListWalkAroundCheckAnswer_DropDown(listOfAnswers);
            // Set before leaving so onBackPressed finishes without opening the checklist again.
            questionAnswered = true;
            onBackPressed();
        } catch (Exception e) {
            // A failure is logged and the screen stays open.
            CustomAppLogging.e(getClass().getName(), " saveAnswers() ", e);
        }
    }

    private void callAlertDialog(final List<WalkAroundCheckAnswer_DropDown> listOfAnswers) {
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        // Back or an outside tap cannot dismiss the dialog; Cancel just closes it and saves
        // nothing.
        new AlertDialog.Builder(this).setTitle(getString(R.string.inputRequired)).setCancelable(false).setView(input)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // An empty note shows a message and the dialog still closes, as button
                        // clicks do, so the user must press the positive button again to retry.
                        if (input.getText().toString().isEmpty()) {
                            Toast.makeText(getApplicationContext(), getString(R.string.incorrectAnswerYouAreRequiredToEnterInAValue), Toast.LENGTH_SHORT).show();
                        } else {
                            saveAnswers(listOfAnswers, input.getText().toString());
                        }
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    /**
     * Each item id is tested in turn; returning false leaves the item unhighlighted, and this
     * screen handles no clear-data item.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.navigationWalkAroundCheck) {
            Navigation.getNavigation(getApplicationContext()).toWalkAroundCheckActivity(this);
        }

        if (id == R.id.navigationLogOff) {
            Navigation.getNavigation(getApplicationContext()).navigationLogOffPressed(getApplicationContext());
        }

        if (id == R.id.navigationCallOffice) {
            Navigation.getNavigation(getApplicationContext()).navigationCallOfficePressed(this, user);
        }

        return false;
    }

    /**
     * The same receiver serves all three filters registered in onResume; sync broadcasts match
     * neither branch.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equalsIgnoreCase(android.net.ConnectivityManager.CONNECTIVITY_ACTION)) {
                // The sticky broadcast replayed on registration starts no sync
                if (!isInitialStickyBroadcast() && Connectivity.isConnected(WalkAroundCheckAnswerQuestionDropDownActivity.this)) {
                    // Only a change to a connected state starts the walk-around check sync; a
                    // disconnect does nothing.
                    Intent syncIntent = new Intent(WalkAroundCheckAnswerQuestionDropDownActivity.this, SyncService.class);
                    syncIntent.putExtra("ie.priralio.moveitmobileandroid.ENUM_SYNC_TASK", ENUM_SYNC_TASK.SYNC_WALK_AROUND_CHECK.getValue());
                    startService(syncIntent);
                }
            } else if (action.equals("ie.priralio.moveitmobileandroid.BROADCAST_LOGOFF")) {
                // A logoff broadcast opens the login screen using the application context.
                Navigation.getNavigation(getApplicationContext()).toLoginActivity(getApplicationContext());
            }
        }
    };
}
