/*
 * Shows one walk-around check attempt as a list of its assigned questions, opens the screen that
 * answers each one, and closes the attempt once every question has an answer. onResume loads the
 * attempt, its check and its ordered questions from the local database and fills the list. For an
 * in-progress attempt it then asks loadNextQuestion for the first unanswered position; with
 * autoRun set, that position opens straight away, so each resume moves on to the next question in
 * order. When no question is left, completeQuestionnaire counts the flagged issues and stores the
 * attempt as completed with the last GPS location, then starts a sync and an equipment broadcast.
 * It then leaves through the return URL or onBackPressed. A GPS listener started in onCreate
 * supplies the location, and a broadcast receiver registered in onResume and removed in onPause
 * starts a sync when the network comes back and goes to login on log-off.
 */
package ie.priralio.moveitmobileandroid.activities;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.rollbar.android.Rollbar;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.activities.adapters.WalkAroundAttemptCreateAdapter;
import ie.priralio.moveitmobileandroid.activities.navigation.Navigation;
import ie.priralio.moveitmobileandroid.config.CommonMethods;
import ie.priralio.moveitmobileandroid.config.Connectivity;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_ACTIVITY;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_BOOLEAN;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_EQUIPMENT_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_TASK;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_WALKAROUNDCHECK_QUESTION_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_WALKAROUNDCHECK_STATUS;
import ie.priralio.moveitmobileandroid.data.dao.Image;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheck;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_DropDown;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_Input;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_YesNo;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAssignedQuestion;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_DropDown;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_Input;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_Signature;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_YesNo;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;
import ie.priralio.moveitmobileandroid.services.BroadcasterService;
import ie.priralio.moveitmobileandroid.services.SyncService;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as its own navigation drawer listener; the rest of its state is the attempt being answered,
 * the flags passed in by the caller and the lists read for that attempt.
 */
public class WalkAroundCheckCreateActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Last logged-in user, read in onResume and passed on when the call-office drawer item is
     * chosen.
     */
    private User user;

    /**
     * The attempt shown here, reloaded from the database on every resume and changed and saved by
     * completeQuestionnaire.
     */
    private WalkAroundCheckAttempt walkAroundCheckAttempt;
    /**
     * Check definition the attempt belongs to, found through the attempt's check id; its name
     * heads the screen and its id selects the questions.
     */
    private WalkAroundCheck walkAroundCheck;

    /**
     * Extras from the launching intent, kept so onSaveInstanceState can hand them to a recreated
     * screen; onResume only loads anything when this is non-null.
     */
    private Bundle walkAroundCheckBundle;
    /**
     * When true, setWalkAroundAttemptValues forces autoRun off, and an attempt missing from the
     * database sends the user back instead of failing.
     */
    private boolean readOnly = false;
    /**
     * When true, each resume of an in-progress attempt opens the next unanswered question by
     * itself; the button sets it to start that chain.
     */
    private boolean autoRun = false;

    private FloatingActionButton fab;

    private TextView textViewWalkAroundCheckAttemptHeader;

    private ListView listViewAssignedQuestions;

    /**
     * Screen that launched this one; onBackPressed picks the way back from it.
     */
    private ENUM_ACTIVITY enumActivity;

    /**
     * Assigned questions in database position order; list rows and the index returned by
     * returnNextQuestion both refer to this order.
     */
    private ArrayList<WalkAroundCheckAssignedQuestion> listWalkAroundCheckAssignedQuestions = new ArrayList<>();
    /**
     * Question definitions per type, appended by setWalkAroundAttemptValues for each assigned
     * question of the matching type.
     */
    private ArrayList<WalkAroundCheckQuestion_YesNo> listWalkAroundCheckQuestion_YesNo = new ArrayList<>();
    private ArrayList<WalkAroundCheckQuestion_Signature> listWalkAroundCheckQuestion_Signature = new ArrayList<>();
    private ArrayList<WalkAroundCheckQuestion_Input> listWalkAroundCheckQuestion_Input = new ArrayList<>();
    private ArrayList<WalkAroundCheckQuestion_DropDown> listWalkAroundCheckQuestion_DropDown = new ArrayList<>();

    private ArrayList<WalkAroundCheckAnswer_Input> listWalkAroundCheckAnswers_Input;
    private ArrayList<WalkAroundCheckAnswer_DropDown> listWalkAroundCheckAnswers_DropDown;
    private ArrayList<WalkAroundCheckAnswer_YesNo> listWalkAroundCheckAnswers_YesNo;

    private WalkAroundAttemptCreateAdapter walkAroundAttemptAdapter;

    /**
     * Extra name and value put into the result intent when the screen returns to JobActivity.
     */
    public static final String STARTACTIVITYRESULT_CODE_STRING = "result";
    public static final int STARTACTIVITYRESULT_CODE = 666;

    /**
     * Reset to false in onCreate and set to true by completeQuestionnaire once it has found every
     * question answered.
     */
    private boolean completed = false;

    /**
     * Optional ReturnURL extra; when it is not empty, completion opens it with ACTION_VIEW instead
     * of going back.
     */
    private String returnURL = null;

    // The one GPS listener of this screen, removed again in onDestroy.
    private final AttemptLocationListener attemptLocationListener = new AttemptLocationListener();

    /**
     * Starts location updates and reads the caller's flags, from the intent on first start or from
     * the saved state after recreation. It then wires the button and the drawer; all database work
     * waits for onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_walkaroundcheckcreate);

        completed = false;

        // Before Android 6 the location permission is granted at install, so updates start at
        // once. From Android 6 on they start only if the permission is already held, because
        // nothing here requests it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkPermission()) {
                permimssionGranted();
            }

        } else {
            permimssionGranted();
        }

        CustomAppLogging.i(getClass().getName(), " onCreate() savedInstanceState[" + (savedInstanceState != null ? savedInstanceState.toString() : "null") + "]");

        Rollbar.init(this, "YOUR_ROLLBAR_ACCESS_TOKEN", "production");

        getSharedPreferences("shareddata", MODE_PRIVATE);

        if (savedInstanceState == null) {
            final Intent myIntent = getIntent();

            // Neither getExtras() nor the bundle is null-checked, so the launching intent must
            // carry a walkAroundCheckBundle extra.
            walkAroundCheckBundle = myIntent.getExtras().getBundle("walkAroundCheckBundle");
            autoRun = myIntent.getBundleExtra("walkAroundCheckBundle").getBoolean("autorun");
            readOnly = myIntent.getBundleExtra("walkAroundCheckBundle").getBoolean("readonly");
            // values()[...] picks a constant by position, so the int the caller stores must equal
            // the constant's ordinal; onSaveInstanceState writes getValue(), which is read back
            // the same way.
            enumActivity = ENUM_ACTIVITY.values()[myIntent.getBundleExtra("walkAroundCheckBundle").getInt("activity")];

            // The return URL is read from the intent in both branches, because it is not part of
            // the saved state.
            returnURL = getIntent().getStringExtra("ReturnURL");

        } else {
            // Restores what onSaveInstanceState wrote; that state carries no _id, so onResume
            // still reads the attempt id from the launching intent.
            walkAroundCheckBundle = savedInstanceState.getBundle("walkAroundCheckBundle");
            autoRun = savedInstanceState.getBoolean("autoRun");
            readOnly = savedInstanceState.getBoolean("readOnly");
            enumActivity = ENUM_ACTIVITY.values()[savedInstanceState.getInt("activity")];

            returnURL = getIntent().getStringExtra("ReturnURL");

        }

        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is also saved with the instance state, so later resumes keep opening
                // questions; if every question is already answered, the call completes the attempt
                // instead.
                autoRun = true;

                loadNextQuestion(autoRun);
            }
        });

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);

        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Saves the caller's bundle and flags so onCreate can rebuild them after the system recreates
     * the screen; the return URL is left out because it comes from the intent again.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        outState.putBundle("walkAroundCheckBundle", walkAroundCheckBundle);
        outState.putBoolean("autoRun", autoRun);
        outState.putBoolean("readOnly", readOnly);
        outState.putInt("activity", enumActivity.getValue());
    }

    /**
     * One receiver serves three actions; it is registered in onResume and unregistered in onPause,
     * so it only reacts while the screen is in front.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equalsIgnoreCase(android.net.ConnectivityManager.CONNECTIVITY_ACTION)) {
                // isInitialStickyBroadcast is true for the cached connectivity state delivered
                // right at registration, so a sync starts only on a real change to a connected
                // network, not on every resume.
                if (!isInitialStickyBroadcast() && Connectivity.isConnected(WalkAroundCheckCreateActivity.this)) {
                    Intent i = new Intent(WalkAroundCheckCreateActivity.this, SyncService.class);
                    i.putExtra("ie.priralio.moveitmobileandroid.ENUM_SYNC_TASK", ENUM_SYNC_TASK.SYNC_WALK_AROUND_CHECK.getValue());
                    startService(i);
                }

            } else if (action.equals("ie.priralio.moveitmobileandroid.BROADCAST_SYNC_ACTION")) {

            } else if (action.equals("ie.priralio.moveitmobileandroid.BROADCAST_LOGOFF")) {
                // A log-off sent from elsewhere in the app takes this screen to login; the sync
                // action in the branch above is received but does nothing.
                Navigation.getNavigation(WalkAroundCheckCreateActivity.this.getApplicationContext()).toLoginActivity(getApplicationContext());
            }
        }
    };

    /**
     * Registers the receiver, then rebuilds the whole screen from the database on every resume, so
     * answers stored while another screen was in front show up in the list and decide the next
     * step.
     */
    @Override
    public void onResume() {
        super.onResume();

        // register connection status listener
        registerReceiver(broadcastReceiver, new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        final IntentFilter SyncFilter = new IntentFilter();
        SyncFilter.addAction("ie.priralio.moveitmobileandroid.BROADCAST_SYNC_ACTION");
        SyncFilter.addCategory(Intent.CATEGORY_DEFAULT);
        registerReceiver(broadcastReceiver, SyncFilter);
        IntentFilter logoffFilter = new IntentFilter();
        logoffFilter.addAction("ie.priralio.moveitmobileandroid.BROADCAST_LOGOFF");
        registerReceiver(broadcastReceiver, logoffFilter);

        try {

            final DatabaseOpenDatabaseHelper db = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext());

            user = db.getLastLoggedInUser();

            if (walkAroundCheckBundle != null) {

                // The id comes from the launching intent, not from walkAroundCheckBundle, which
                // holds the same extras on first start.
                Long walkAroundCheckAttempt_localID = getIntent().getBundleExtra("walkAroundCheckBundle").getLong("_id");

                // A read-only view of an attempt no longer in the database leaves at once; without
                // readOnly the same case throws in setWalkAroundAttemptValues and lands in the
                // catch below.
                if (readOnly == true && db.getWalkAroundCheckAttemptFromWalkAroundCheckAttemptLocalID(walkAroundCheckAttempt_localID) == null) {

                    onBackPressed();

                } else {

                    // Order matters: the attempt and questions must be loaded before the header
                    // and adapter use them, and the adapter must be set before loadNextQuestion
                    // reads list items by position.
                    setWalkAroundAttemptValues(walkAroundCheckAttempt_localID, readOnly);

                    declareFields();
                    updateFields();

                    populateListView();

                    // Only an in-progress attempt moves on; with autoRun off this still completes
                    // the attempt when every question has an answer, but opens nothing.
                    if (walkAroundCheckAttempt.getStatus().equals(ENUM_WALKAROUNDCHECK_STATUS.IN_PROGRESS.getValue())) {
                        loadNextQuestion(autoRun);
                    }
                }

            }

        } catch (Exception ex) {

            CustomAppLogging.e(getClass().getName(), " updateWalkAroundCheckSpinner() ", ex);

            // Without its questions the button could only fail again, or complete an empty list.
            fab.setVisibility(View.INVISIBLE);
            fab.setClickable(false);
        }

        // An attempt that is not in progress can no longer be advanced, so the button is hidden
        // and disabled; when no attempt was loaded this check is skipped.
        if (walkAroundCheckAttempt != null && !walkAroundCheckAttempt.getStatus().equals(ENUM_WALKAROUNDCHECK_STATUS.IN_PROGRESS.getValue())) {
            fab.setVisibility(View.INVISIBLE);
            fab.setClickable(false);
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            // The same receiver is registered with three filters, and one unregisterReceiver call
            // removes all of them, so a pause and resume does not register them twice. The
            // exception is thrown when the receiver is not registered at all.
            unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException ex) {
            CustomAppLogging.e(getClass().getName(), " updateWalkAroundCheckSpinner() ", ex);
        }
    }

    /**
     * Loads the attempt by local id, its check, and the check's assigned questions sorted by
     * position, then fetches each question's typed definition into the list of its type. A missing
     * attempt or check ends in a NullPointerException on the next dereference.
     */
    private void setWalkAroundAttemptValues(long walkAroundCheckAttempt_localID, boolean readOnly) throws SQLException {

        CustomAppLogging.i(getClass().getName(), getClass().getName() + " setWalkAroundAttemptValues() walkAroundCheckAttempt_localID[" + walkAroundCheckAttempt_localID + "]" + "readOnly[" + readOnly + "]");

        this.readOnly = readOnly;

        // A read-only view never opens questions on its own, whatever autorun flag the caller
        // passed.
        if (readOnly == true) {
            autoRun = false;
        }

        final DatabaseOpenDatabaseHelper db = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext());

        walkAroundCheckAttempt = db.getWalkAroundCheckAttemptFromWalkAroundCheckAttemptLocalID(walkAroundCheckAttempt_localID);

        walkAroundCheck = db.getWalkAroundCheckFromWalkAroundCheckID(walkAroundCheckAttempt.getWalkAroundCheck_id());

        listWalkAroundCheckAssignedQuestions = new ArrayList<>(db.getAllWalkAroundCheckAssignedQuestionsForWalkAroundCheckIDSortedPosition(walkAroundCheck.getId()));

        // Each question matches at most one of the four type checks; a type value outside them
        // adds nothing to the typed lists.
        for (WalkAroundCheckAssignedQuestion tempQuestion : listWalkAroundCheckAssignedQuestions) {

            if (tempQuestion.getWalkAroundCheckQuestionType().equals(ENUM_WALKAROUNDCHECK_QUESTION_TYPE.YES_NO.getValue())) {
                listWalkAroundCheckQuestion_YesNo.add(db.getWalkAroundCheckQuestion_YesNoFromWalkAroundCheckQuestion_YesNoID(tempQuestion.getWalkAroundCheckQuestionID()));
            }

            if (tempQuestion.getWalkAroundCheckQuestionType().equals(ENUM_WALKAROUNDCHECK_QUESTION_TYPE.SIGNATURE.getValue())) {
                listWalkAroundCheckQuestion_Signature.add(db.getWalkAroundCheckQuestion_SignatureFromWalkAroundCheckQuestion_SignatureID(tempQuestion.getWalkAroundCheckQuestionID()));
            }

            if (tempQuestion.getWalkAroundCheckQuestionType().equals(ENUM_WALKAROUNDCHECK_QUESTION_TYPE.INPUT.getValue())) {
                listWalkAroundCheckQuestion_Input.add(db.getWalkAroundCheckQuestion_InputFromWalkAroundCheckQuestion_InputID(tempQuestion.getWalkAroundCheckQuestionID()));
            }

            if (tempQuestion.getWalkAroundCheckQuestionType().equals(ENUM_WALKAROUNDCHECK_QUESTION_TYPE.DROPDOWN.getValue())) {
                listWalkAroundCheckQuestion_DropDown.add(db.getWalkAroundCheckQuestion_DropDownFromWalkAroundCheckQuestion_DropDownID(tempQuestion.getWalkAroundCheckQuestionID()));
            }
        }
    }

    /**
     * Looks up the header and list views; this must run before updateFields and populateListView,
     * which use them.
     */
    private void declareFields() {

        CustomAppLogging.i(getClass().getName(), getClass().getName() + " declareFields() ");

        textViewWalkAroundCheckAttemptHeader = (TextView) findViewById(R.id.tvWalkAroundCheckNameKey);

        listViewAssignedQuestions = (ListView) findViewById(R.id.lvAssignedQuestionsList);
    }

    private void updateFields() {

        CustomAppLogging.i(getClass().getName(), getClass().getName() + " updateFields() ");

        // The name and the start date are joined directly, with no separator between them.
        textViewWalkAroundCheckAttemptHeader.setText(walkAroundCheck.getName() + walkAroundCheckAttempt.getDateStarted());
    }

    /**
     * Builds a new adapter over the current question list each time, so the rows match what
     * setWalkAroundAttemptValues just loaded; tapping a row opens that question's screen.
     */
    private void populateListView() {

        CustomAppLogging.i(getClass().getName(), getClass().getName() + " populateListView() ");

        // Called from onResume on the main thread, where runOnUiThread runs the block at once, so
        // the adapter is in place before loadNextQuestion reads list positions.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                walkAroundAttemptAdapter = new WalkAroundAttemptCreateAdapter(WalkAroundCheckCreateActivity.this.getApplicationContext(), R.layout.walkaroundcheck_attempt_row, walkAroundCheck, walkAroundCheckAttempt, listWalkAroundCheckAssignedQuestions);

                listViewAssignedQuestions.setAdapter(walkAroundAttemptAdapter);

                listViewAssignedQuestions.setClickable(true);

                listViewAssignedQuestions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                        perFormClickOnList(position);
                    }
                });

            }

        });

    }

    /**
     * Opens the answer screen for the question at this list position, passing along the attempt
     * and the current autoRun, readOnly and launcher values; the question type decides which
     * screen.
     */
    private void perFormClickOnList(int position) {

        CustomAppLogging.i(getClass().getName(), getClass().getName() + " perFormClickOnList() ");

        // The item is read from the ListView, so positions from returnNextQuestion only match if
        // the adapter keeps the order of listWalkAroundCheckAssignedQuestions.
        final WalkAroundCheckAssignedQuestion tempWalkAroundCheckQuestion_Assigned = (WalkAroundCheckAssignedQuestion) listViewAssignedQuestions.getItemAtPosition(position);

        if (tempWalkAroundCheckQuestion_Assigned.getWalkAroundCheckQuestionType().equals(ENUM_WALKAROUNDCHECK_QUESTION_TYPE.YES_NO.getValue())) {

            Navigation.getNavigation(getApplication()).toWalkAroundCheckAnswerQuestionYesNoActivity(this, walkAroundCheckAttempt, autoRun, readOnly, enumActivity, tempWalkAroundCheckQuestion_Assigned);

        } else if (tempWalkAroundCheckQuestion_Assigned.getWalkAroundCheckQuestionType().equals(ENUM_WALKAROUNDCHECK_QUESTION_TYPE.SIGNATURE.getValue())) {
            Navigation.getNavigation(getApplication()).toWalkAroundCheckAnswerQuestionSignatureActivity(this, walkAroundCheckAttempt, autoRun, readOnly, enumActivity, tempWalkAroundCheckQuestion_Assigned);
        } else if (tempWalkAroundCheckQuestion_Assigned.getWalkAroundCheckQuestionType().equals(ENUM_WALKAROUNDCHECK_QUESTION_TYPE.DROPDOWN.getValue())) {
            Navigation.getNavigation(getApplication()).toWalkAroundCheckAnswerQuestionDropDownActivity(this, walkAroundCheckAttempt, autoRun, readOnly, enumActivity, tempWalkAroundCheckQuestion_Assigned);
        } else {
            // Any type that is not yes/no, signature or dropdown, input included, goes to the
            // input screen.
            Navigation.getNavigation(getApplication()).toWalkAroundCheckAnswerQuestionInputActivity(this, walkAroundCheckAttempt, autoRun, readOnly, enumActivity, tempWalkAroundCheckQuestion_Assigned);
        }
    }

    /**
     * The parameter shadows the field: the button passes the field after setting it to true, and
     * onResume passes the field as loaded. Database errors are logged and swallowed, so on failure
     * nothing opens and nothing completes.
     */
    private void loadNextQuestion(boolean autoRun) {

        CustomAppLogging.i(getClass().getName(), getClass().getName() + " loadNextQuestion() ");

        try {

            final int nextQuestion = returnNextQuestion();

            CustomAppLogging.i(getClass().getName(), getClass().getName() + " nextQuestion[" + nextQuestion + "] ");

            // -1 means every question has an answer, including a check with no questions, which
            // completes at once with no issues.
            if (nextQuestion == -1) {

                completeQuestionnaire();

            } else {

                // With autoRun off, an unanswered question is left for the user to tap.
                if (autoRun == true) {

                    perFormClickOnList(nextQuestion);
                }
            }

        } catch (Exception e) {

            CustomAppLogging.e(getClass().getName(), " loadNextQuestion() ", e);
        }
    }

    // Returns the list position of the first unanswered question, or -1 if all are answered.
    private int returnNextQuestion() throws SQLException {

        CustomAppLogging.i(getClass().getName(), getClass().getName() + " returnNextQuestion()  ");

        final Context context = getApplicationContext();

        final DatabaseOpenDatabaseHelper db = DatabaseOpenDatabaseHelper.getDataBase(context);

        // i tracks the position of tempQuestion, so it is raised at the end of every pass,
        // answered or not.
        int i = 0;

        for (WalkAroundCheckAssignedQuestion tempQuestion : listWalkAroundCheckAssignedQuestions) {

            // values()[...] picks the constant by position, so stored type values must equal
            // ordinals; a value outside the range throws ArrayIndexOutOfBoundsException, which
            // loadNextQuestion logs.
            final ENUM_WALKAROUNDCHECK_QUESTION_TYPE tempQuestionType = ENUM_WALKAROUNDCHECK_QUESTION_TYPE.values()[tempQuestion.getWalkAroundCheckQuestionType().intValue()];

            CustomAppLogging.i(getClass().getName(), getClass().getName() + " returnNextQuestion() tempQuestionType[" + (tempQuestionType != null ? tempQuestionType.toString() : null) + "] ");

            // A question counts as answered when its answer row exists: for a dropdown, at least
            // one stored option; for a signature, a stored image. Example: an answered yes/no at
            // 0, a dropdown with an empty answer list at 1 and a stored signature at 2 return 1.
            switch (tempQuestionType) {

                case YES_NO:

                    final WalkAroundCheckAnswer_YesNo tempAnswer_YesNo = db.getWalkAroundCheckAnswers_YesNoFromAttemptAndAssignedQuestion(walkAroundCheckAttempt, tempQuestion);

                    if (tempAnswer_YesNo == null) {
                        return i;
                    }

                    break;
                case INPUT:

                    final WalkAroundCheckAnswer_Input tempAnswer_Input = db.getWalkAroundCheckAnswers_InputFromAttemptAndAssignedQuestion(walkAroundCheckAttempt, tempQuestion);

                    if (tempAnswer_Input == null) {
                        return i;
                    }

                    break;
                case DROPDOWN:

                    final List<WalkAroundCheckAnswer_DropDown> tempAnswer_DropDown = db.getListOfWalkAroundCheckAnswers_DropDownFromAttemptAndAssignedQuestion(walkAroundCheckAttempt, tempQuestion);

                    if (tempAnswer_DropDown == null || tempAnswer_DropDown.isEmpty()) {
                        return i;
                    }

                    break;
                case SIGNATURE:

                    final Image tempSignature_Signature = db.getSignatureImageFromAttemptAndAssignedQuestion(walkAroundCheckAttempt, tempQuestion);

                    if (tempSignature_Signature == null) {
                        return i;
                    }

                    break;
            }

            i++;
        }

        return -1;
    }

    /**
     * Walks all questions again, checking that each is answered and counting issues. Only when
     * none is missing does it store the attempt as completed; otherwise it just logs the missing
     * positions and leaves the attempt in progress.
     */
    private void completeQuestionnaire() throws SQLException {

        CustomAppLogging.i(getClass().getName(), getClass().getName() + " returnNextQuestion()  ");

        final Context context = getApplicationContext();

        final DatabaseOpenDatabaseHelper db = DatabaseOpenDatabaseHelper.getDataBase(context);

        // Stays 1 unless some question has no answer; set to 0, it blocks the save and the
        // navigation below.
        int completeQuestionnaire = 1;

        // Number of questions with an issue: one per flagged yes/no or input answer and at most
        // one per dropdown; signatures never add one.
        int issuesFound = 0;

        int i = 0;

        for (WalkAroundCheckAssignedQuestion tempQuestion : listWalkAroundCheckAssignedQuestions) {

            final ENUM_WALKAROUNDCHECK_QUESTION_TYPE tempQuestionType = ENUM_WALKAROUNDCHECK_QUESTION_TYPE.values()[tempQuestion.getWalkAroundCheckQuestionType().intValue()];

            CustomAppLogging.i(getClass().getName(), getClass().getName() + " returnNextQuestion() tempQuestionType[" + (tempQuestionType != null ? tempQuestionType.toString() : null) + "] ");

            switch (tempQuestionType) {

                case YES_NO:

                    final WalkAroundCheckAnswer_YesNo tempAnswer_YesNo = db.getWalkAroundCheckAnswers_YesNoFromAttemptAndAssignedQuestion(walkAroundCheckAttempt, tempQuestion);

                    if (tempAnswer_YesNo == null) {

                        CustomAppLogging.e(getClass().getName(), getClass().getName() + " completeQuestionnaire() can't completed because we found that the yesno question here is not answered positionInList[" + i + "] ");
                        completeQuestionnaire = 0;
                        // This break only leaves the switch, so the loop goes on and logs every
                        // unanswered question, not just the first.
                        break;
                    }

                    // Only the TRUE value of ENUM_BOOLEAN counts; any other stored value, FALSE
                    // included, adds nothing.
                    if (tempAnswer_YesNo.getIssuefound().equals(ENUM_BOOLEAN.TRUE.getValue())) {
                        issuesFound++;
                    }

                    break;

                case INPUT:

                    final WalkAroundCheckAnswer_Input tempAnswer_Input = db.getWalkAroundCheckAnswers_InputFromAttemptAndAssignedQuestion(walkAroundCheckAttempt, tempQuestion);

                    if (tempAnswer_Input == null) {

                        CustomAppLogging.e(getClass().getName(), getClass().getName() + " completeQuestionnaire() can't completed because we found that the input question here is not answered positionInList[" + i + "] ");
                        completeQuestionnaire = 0;
                        break;
                    }

                    if (tempAnswer_Input.getIssuefound().equals(ENUM_BOOLEAN.TRUE.getValue())) {
                        issuesFound++;
                    }

                    break;

                case DROPDOWN:

                    final List<WalkAroundCheckAnswer_DropDown> tempAnswer_DropDown = db.getListOfWalkAroundCheckAnswers_DropDownFromAttemptAndAssignedQuestion(walkAroundCheckAttempt, tempQuestion);

                    if (tempAnswer_DropDown == null || tempAnswer_DropDown.isEmpty()) {

                        CustomAppLogging.e(getClass().getName(), getClass().getName() + " completeQuestionnaire() can't completed because we found that the dropdown question here is not answered positionInList[" + i + "] ");
                        completeQuestionnaire = 0;
                        break;
                    }

                    // a dropdown question counts at most one issue, however many of its answers flag one
                    for (WalkAroundCheckAnswer_DropDown tempFinalDropDownAnswer : tempAnswer_DropDown) {

                        if (tempFinalDropDownAnswer.getIssuefound().equals(ENUM_BOOLEAN.TRUE.getValue())) {
                            issuesFound++;
                            break;
                        }
                    }

                    break;

                case SIGNATURE:

                    final Image tempSignature_Signature = db.getSignatureImageFromAttemptAndAssignedQuestion(walkAroundCheckAttempt, tempQuestion);

                    if (tempSignature_Signature == null) {

                        CustomAppLogging.e(getClass().getName(), getClass().getName() + " completeQuestionnaire() can't completed because we found that the signature question here is not answered positionInList[" + i + "] ");
                        completeQuestionnaire = 0;
                        break;
                    }

                    break;
            }

            i++;
        }

        if (completeQuestionnaire == 1) {

            // Example: a flagged yes/no answer, an unflagged input answer and a dropdown with two
            // flagged options give issuesFound 2, so IncorrectAnswers is 2 and DefectDetected is
            // TRUE; with no flags they are 0 and FALSE.
            walkAroundCheckAttempt.setIncorrectAnswers(issuesFound);

            if (issuesFound == 0) {
                walkAroundCheckAttempt.setDefectDetected(ENUM_BOOLEAN.FALSE.getValue());
            } else {
                walkAroundCheckAttempt.setDefectDetected(ENUM_BOOLEAN.TRUE.getValue());
            }

            walkAroundCheckAttempt.setStatus(ENUM_WALKAROUNDCHECK_STATUS.COMPLETED.getValue());

            // One UTC timestamp serves as both the event time and the last-modified time, so the
            // two match on completion.
            final Timestamp currentDateTime = CommonMethods.getCurrentUTCTimeStamp();

            walkAroundCheckAttempt.setStoredEventtime(currentDateTime);
            walkAroundCheckAttempt.setLastModified(currentDateTime);
            // The coordinates are read from static fields of AttemptLocationListener, not from
            // this screen's listener instance, so they hold whatever that class last stored.
            walkAroundCheckAttempt.setLatitude(AttemptLocationListener.lastLat);
            walkAroundCheckAttempt.setLongitude(AttemptLocationListener.lastLon);

            // The sync and the equipment broadcast start only when the save returns an attempt; a
            // null result is only logged.
            final WalkAroundCheckAttempt storedWalkAroundCheckAttempt = db.saveWalkAroundCheckAttempt(walkAroundCheckAttempt);

            if (storedWalkAroundCheckAttempt != null){
                Intent syncIntent = new Intent(this, SyncService.class);
                syncIntent.putExtra("ie.priralio.moveitmobileandroid.ENUM_SYNC_TASK", ENUM_SYNC_TASK.SYNC_WALK_AROUND_CHECK.getValue());
                startService(syncIntent);

                // The attempt is read back by the intent's _id, so the equipment fields come from
                // the stored row.
                final Long walkAroundCheckAttempt_localID = getIntent().getBundleExtra("walkAroundCheckBundle").getLong("_id");

                final WalkAroundCheckAttempt tempWalkAroundCheckAttempt = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getWalkAroundCheckAttemptFromWalkAroundCheckAttemptLocalID(walkAroundCheckAttempt_localID);

                String equipmentReference = "";

                // The reference is the check's name for an unassigned attempt and the container,
                // vehicle or trailer code for those types; any other type leaves it as the empty
                // string.
                if (tempWalkAroundCheckAttempt.getEquipmentType().intValue() == ENUM_EQUIPMENT_TYPE.UN_ASSIGNED.getValue()) {

                    final WalkAroundCheck tempWalkAroundCheck = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getWalkAroundCheckFromWalkAroundCheckID(tempWalkAroundCheckAttempt.getWalkAroundCheck_id());

                    equipmentReference = tempWalkAroundCheck.getName();

                } else if (tempWalkAroundCheckAttempt.getEquipmentType().intValue() == ENUM_EQUIPMENT_TYPE.CONTAINER.getValue()) {

                    equipmentReference = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getContainerFromContainerID(tempWalkAroundCheckAttempt.getEquipment_id()).getCode();

                } else if (tempWalkAroundCheckAttempt.getEquipmentType().intValue() == ENUM_EQUIPMENT_TYPE.VEHICLE.getValue()) {

                    equipmentReference = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getVehicleFromVehicleID(tempWalkAroundCheckAttempt.getEquipment_id()).getCode();

                } else if (tempWalkAroundCheckAttempt.getEquipmentType().intValue() == ENUM_EQUIPMENT_TYPE.TRAILER.getValue()) {

                    equipmentReference = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getTrailerFromTrailerID(tempWalkAroundCheckAttempt.getEquipment_id()).getCode();
                }

                // The reference is handed to BroadcasterService in the EQUIPMENT extra.
                Intent broadcastEquipment = new Intent(this, BroadcasterService.class);

                broadcastEquipment.putExtra("ie.priralio.moveitmobileandroid.EQUIPMENT", equipmentReference);

                startService(broadcastEquipment);
            } else {
                CustomAppLogging.e(getClass().getName(), " completeQuestionnaire() was not saved correctly  storedWalkAroundCheckAttempt[" + storedWalkAroundCheckAttempt + "]");
            }



            // From here on, the steps run whether or not the save returned an attempt.
            completed = true;

            // A non-empty return URL is opened as a view intent; this screen itself is not
            // finished on that path.
            if (!StringUtils.isEmpty(returnURL)) {

                final Uri uri = Uri.parse(returnURL);

                final Intent goBackIntent = new Intent(Intent.ACTION_VIEW, uri);

                startActivity(goBackIntent);
            } else {
                onBackPressed();
            }
        }
    }

    /**
     * Leaves by the launcher recorded in enumActivity: back to the walk-around check list, or back
     * to JobActivity with RESULT_OK and the result extra. For any other launcher the press does
     * nothing and the screen stays.
     */
    @Override
    public void onBackPressed() {

        switch (enumActivity) {

            case WALKAROUNDCHECKACTIVITY:

                Navigation.getNavigation(getApplicationContext()).toWalkAroundCheckActivity(this);

                finish();

                break;

            case JOBACTIVITY:

                final Intent intentReturn = new Intent(WalkAroundCheckCreateActivity.this, JobActivity.class);
                intentReturn.putExtra(STARTACTIVITYRESULT_CODE_STRING, STARTACTIVITYRESULT_CODE);
                WalkAroundCheckCreateActivity.this.setResult(RESULT_OK, intentReturn);

                finish();

                break;

        }
    }

    /**
     * Handles drawer items; returning false leaves the tapped item unmarked in the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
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

        // Starts SyncService with the clear-attempts task.
        if (id == R.id.navigationClearData) {

            Intent i = new Intent(this, SyncService.class);
            i.putExtra("ie.priralio.moveitmobileandroid.ENUM_SYNC_TASK", ENUM_SYNC_TASK.CLEAR_ATTEMPTS.getValue());
            startService(i);
        }

        return false;
    }

    /**
     * Only checks the fine-location permission; nothing here requests it.
     */
    private boolean checkPermission() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * Requests GPS updates with no minimum time or distance, so every location update from the
     * provider reaches attemptLocationListener. This needs the fine-location permission, which
     * onCreate checks first on Android 6 and later.
     */
    private void permimssionGranted() {

        getSharedPreferences("shareddata", MODE_PRIVATE);

        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, attemptLocationListener);
    }

    /**
     * Stops the GPS updates started in permimssionGranted; removeUpdates is called even when none
     * were requested.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((LocationManager) this.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(attemptLocationListener);
    }

}
