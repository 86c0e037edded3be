/*
 * Shows one yes/no walk-around check question, records the user's answer in the local database and
 * then closes. onResume reads the attempt local id and the assigned question id from two intent
 * bundles. It then calls setWalkAroundCheckAnswerQuestionValues,
 * pupulateWalkAroundCheckAnswer_YesNo, declareFields and updateFields in that order, because each
 * step reads fields that the one before it sets. A Yes or No click sets the answer and its
 * correctness flags, enforces any photo or text requirement, saves, and leaves through
 * questionAnsweredCorrectly. The camera, gallery and image-viewer buttons pass the same attempt
 * context to other screens, and a broadcast receiver starts a sync on reconnection or goes to
 * login on logoff.
 */
package ie.priralio.moveitmobileandroid.activities;

import android.app.Activity;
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
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.rollbar.android.Rollbar;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.activities.navigation.Navigation;
import ie.priralio.moveitmobileandroid.config.CommonMethods;
import ie.priralio.moveitmobileandroid.config.Connectivity;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.DefaultValues;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_ACTIVITY;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_ANDROID_INPUT_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_BOOLEAN;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_IMAGE_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_STATUS;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_TASK;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_WALKAROUNDCHECK_QUESTION_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_WALKAROUNDCHECK_STATUS;
import ie.priralio.moveitmobileandroid.data.dao.Company;
import ie.priralio.moveitmobileandroid.data.dao.Image;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_YesNo;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAssignedQuestion;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_YesNo;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckString;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;
import ie.priralio.moveitmobileandroid.services.SyncService;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Screen state lives in instance fields that are refilled on every onResume. The listeners and
 * dialogs created in declareFields read those fields when clicked, so they use the values from the
 * latest resume.
 */
public class WalkAroundCheckAnswerQuestionYesNoActivity
        extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    private FloatingActionButton fab;
    /**
     * Images already attached to this attempt and assigned question, loaded in declareFields.
     * Whether it is empty decides the fab, the counts on the picture buttons, the photo
     * requirement and the images-as-defects rule.
     */
    private List<Image> listOfWAC_QUESTION_ASSOCIATED_IMAGEs;
    private User user;
    private Bundle walkAroundCheckBundle, walkAroundCheckAnswerQuestionBundle;
    /**
     * Only questionAnswered is initialised explicitly. It becomes true only in
     * questionAnsweredCorrectly, and onBackPressed reads it to decide whether to open the check
     * creation screen.
     */
    private boolean autoRun, readOnly, questionAnswered = false;
    private ENUM_ACTIVITY enumActivity;
    private WalkAroundCheckAttempt walkAroundCheckAttempt;
    private WalkAroundCheckAssignedQuestion walkAroundCheckAssignedQuestion;
    private WalkAroundCheckQuestion_YesNo walkAroundCheckQuestion_YesNo;
    private WalkAroundCheckAnswer_YesNo walkAroundCheckAnswer_YesNo;
    /**
     * Localized strings for the question's title, message and button labels in the attempt's
     * language, keyed by the parent string ids stored on the question. A missing key gives null,
     * which the callers replace with "Error!!".
     */
    private HashMap<Long, WalkAroundCheckString> mapOfWalkAroundCheckStrings;
    private TextView textViewWalkAroundCheckAnswerQuestionTitle, textViewWalkAroundCheckAnswerQuestionMessage;
    private Button buttonWalkAroundCheckAnswerQuestionPositive, buttonWalkAroundCheckAnswerQuestionNegative;
    private Button buttonWalkAroundCheckAnswerQuestionTakePicture, buttonWalkAroundCheckAnswerQuestionAttachFromGallery;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walkaroundcheckansweryesno);

        CustomAppLogging.i(getClass().getName(), " onCreate() savedInstanceState[" + ((savedInstanceState != null) ? savedInstanceState.toString() : "null") + "]");
        Rollbar.init(this, "YOUR_ROLLBAR_ACCESS_TOKEN", "production");
        getSharedPreferences("shareddata", MODE_PRIVATE);

        //Check for recreation after a rotation
        if (savedInstanceState != null) {
            //We are initialising from after a rotation
            user = (User) savedInstanceState.getSerializable("user");
            // onResume reloads user and walkAroundCheckBundle from the database and the intent,
            // which replaces what is restored here; the other saved values are not read back in
            // this method.
            walkAroundCheckBundle = savedInstanceState.getBundle("walkAroundCheckBundle");
        }

        // Drawer item selections are delivered to onNavigationItemSelected below.
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        fab = (FloatingActionButton) findViewById(R.id.fab);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("user", this.user);
        outState.putBundle("walkAroundCheckBundle", this.walkAroundCheckBundle);
        outState.putBundle("walkAroundCheckAnswerQuestionBundle", this.walkAroundCheckAnswerQuestionBundle);
        outState.putBoolean("autoRun", this.autoRun);
        outState.putBoolean("readOnly", this.readOnly);
        outState.putInt("activity", this.enumActivity.getValue());
        outState.putSerializable("walkAroundCheckAttempt", this.walkAroundCheckAttempt);
        outState.putSerializable("walkAroundCheckAssignedQuestion", this.walkAroundCheckAssignedQuestion);
        outState.putSerializable("walkAroundCheckAnswer_YesNo", this.walkAroundCheckAnswer_YesNo);
        outState.putSerializable("walkAroundCheckQuestion_YesNo", this.walkAroundCheckQuestion_YesNo);
        outState.putSerializable("mapOfWalkAroundCheckStrings", this.mapOfWalkAroundCheckStrings);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // One receiver is registered for connectivity, sync and logoff actions. onPause() removes
        // all three registrations with a single unregisterReceiver call.
        registerReceiver(broadcastReceiver, new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION)); //monitor certain intent-filters

        //Handle "Sync" broadcasts
        IntentFilter mIntentFilterSync = new IntentFilter();
        mIntentFilterSync.addAction("ie.priralio.moveitmobileandroid.BROADCAST_SYNC_ACTION");
        mIntentFilterSync.addCategory(Intent.CATEGORY_DEFAULT);
        registerReceiver(broadcastReceiver, mIntentFilterSync);


        //Handle "Logoff" broadcasts
        IntentFilter mIntentFilterLogoff = new IntentFilter();
        mIntentFilterLogoff.addAction("ie.priralio.moveitmobileandroid.BROADCAST_LOGOFF");
        registerReceiver(broadcastReceiver, mIntentFilterLogoff);

        try {
            // The user comes from the last login record, not from the intent or the saved state.
            // New answers take their company id and user id from it.
            user = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getLastLoggedInUser();
            walkAroundCheckBundle = getIntent().getExtras().getBundle("walkAroundCheckBundle");
            // This bundle is read under a different key from the one onSaveInstanceState writes.
            // The screen is driven by the intent, whose extras still hold the original bundles
            // after the activity is recreated.
            walkAroundCheckAnswerQuestionBundle = getIntent().getExtras().getBundle("walkAroundCheckBundleAnswerQuestion");

            if (walkAroundCheckBundle != null && walkAroundCheckAnswerQuestionBundle != null) {
                // Bundle.getLong returns 0 when the key is absent, so a missing id reaches the
                // database lookups as 0 rather than null.
                Long walkAroundCheckAttemptLocalID = getIntent().getBundleExtra("walkAroundCheckBundle").getLong("_id");
                Long assignedQuestionID = getIntent().getBundleExtra("walkAroundCheckBundleAnswerQuestion").getLong("assignedQuestionID");
                readOnly = getIntent().getBundleExtra("walkAroundCheckBundle").getBoolean("readonly");
                autoRun = getIntent().getBundleExtra("walkAroundCheckBundle").getBoolean("autorun");
                // The stored int is used as a position in the enum's declaration order; for
                // example, 0 picks the first constant. A value outside the range throws, and the
                // catch below logs it.
                enumActivity = ENUM_ACTIVITY.values()[getIntent().getBundleExtra("walkAroundCheckBundle").getInt("activity")];

                //Leave if a read-only attempt is no longer stored locally
                if (readOnly && DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getWalkAroundCheckAttemptFromWalkAroundCheckAttemptLocalID(walkAroundCheckAttemptLocalID) == null) {
                    // Leaving through onBackPressed finishes the screen. questionAnswered is still
                    // false here, so the check creation screen is opened first.
                    onBackPressed();
                } else {
                    //We have all the data passed in. from here we will need to populate the questions values
                    setWalkAroundCheckAnswerQuestionValues(walkAroundCheckAttemptLocalID, assignedQuestionID, readOnly);

                    //Now we can use this information to populate the Walkaround Check Answer Object
                    walkAroundCheckAnswer_YesNo = pupulateWalkAroundCheckAnswer_YesNo();

                    // declareFields must come before updateFields, because updateFields writes
                    // into the views found there. It also loads the image list that the fab check
                    // below reads.
                    declareFields();
                    updateFields();
                }
            }


            //Handle the state of the fab
            if (walkAroundCheckAttempt.getStatus().equals(ENUM_WALKAROUNDCHECK_STATUS.COMPLETED.getValue()) && !listOfWAC_QUESTION_ASSOCIATED_IMAGEs.isEmpty()) {
                // The fab opens the image viewer only for a completed attempt that has at least
                // one image for this question; otherwise it is hidden and made unclickable. The
                // activity is captured because, inside the listener, this refers to the listener
                // object.
                final Activity activity = this;
                fab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigation.getNavigation(activity).toWalkAroundCheckViewImages(activity, walkAroundCheckAttempt, autoRun, readOnly, enumActivity, walkAroundCheckAssignedQuestion);
                    }
                });
            } else {
                fab.setVisibility(View.INVISIBLE);
                fab.setClickable(false);
            }
        } catch (Exception ex) {
            // Any exception thrown above stops the rest of the setup and is only logged, so the
            // screen can be left partly filled.
            CustomAppLogging.e(getClass().getName(), " updateWalkAroundCheckSpinner() ", ex);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        try {
            // One call removes the single receiver that onResume registered for three filters.
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, and that exception is logged rather than rethrown.
            unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            CustomAppLogging.e(getClass().getName(), " onPause() ", e);
        }
    }

    @Override
    public void onBackPressed() {
        // When no answer was saved, the check creation screen is opened with questionAnswered
        // false. After a saved answer this step is skipped and the screen only closes.
        if (!this.questionAnswered) {
            Navigation.getNavigation(getApplicationContext()).toWalkAroundCheckCreateActivity(this, this.walkAroundCheckAttempt, this.questionAnswered, this.readOnly, this.enumActivity, true, "");
        }
        // finish is called before super, so the screen closes even when the navigation call above
        // has started another activity.
        this.finish();
        super.onBackPressed();
    }

    /**
     * The exit path after a successful save. The flag must be set before onBackPressed runs,
     * because that is what stops the creation screen from opening.
     */
    private void questionAnsweredCorrectly() {
        this.questionAnswered = true;
        onBackPressed();
    }

    /**
     * Fills the title, message and button labels from the string map and, for a completed attempt,
     * fixes the screen to show the stored answer. It needs the views found by declareFields and
     * walkAroundCheckAnswer_YesNo to be set.
     */
    private void updateFields() throws SQLException {
        CustomAppLogging.i(getClass().getName(), getClass().getName() + " updateFields() ");

        String stringTextWalkAroundCheckQuestion_YesNoTitleValue = "";
        String stringTextWalkAroundCheckQuestion_YesNoMessageValue = "";
        String stringTextWalkAroundCheckQuestion_YesNoPositiveValue = "";
        String stringTextWalkAroundCheckQuestion_YesNoNegativeValue = "";

        // A string missing for the attempt's language (mapped to null) shows "Error!!" instead of
        // failing. The same applies to the message and both button labels.
        if (mapOfWalkAroundCheckStrings.get(walkAroundCheckQuestion_YesNo.getWalkAroundCheckStringParent_id_title()) != null) {
            stringTextWalkAroundCheckQuestion_YesNoTitleValue = mapOfWalkAroundCheckStrings.get(walkAroundCheckQuestion_YesNo.getWalkAroundCheckStringParent_id_title()).getText();
        } else {
            stringTextWalkAroundCheckQuestion_YesNoTitleValue = "Error!!";
        }

        if (mapOfWalkAroundCheckStrings.get(walkAroundCheckQuestion_YesNo.getWalkAroundCheckStringParent_id_message()) != null) {
            stringTextWalkAroundCheckQuestion_YesNoMessageValue = mapOfWalkAroundCheckStrings.get(walkAroundCheckQuestion_YesNo.getWalkAroundCheckStringParent_id_message()).getText();
        } else {
            stringTextWalkAroundCheckQuestion_YesNoMessageValue = "Error!!";
        }

        if (mapOfWalkAroundCheckStrings.get(walkAroundCheckQuestion_YesNo.getWalkAroundCheckStringParent_id_positive()) != null) {
            stringTextWalkAroundCheckQuestion_YesNoPositiveValue = mapOfWalkAroundCheckStrings.get(walkAroundCheckQuestion_YesNo.getWalkAroundCheckStringParent_id_positive()).getText();
        } else {
            stringTextWalkAroundCheckQuestion_YesNoPositiveValue = "Error!!";
        }

        if (mapOfWalkAroundCheckStrings.get(walkAroundCheckQuestion_YesNo.getWalkAroundCheckStringParent_id_negative()) != null) {
            stringTextWalkAroundCheckQuestion_YesNoNegativeValue = mapOfWalkAroundCheckStrings.get(walkAroundCheckQuestion_YesNo.getWalkAroundCheckStringParent_id_negative()).getText();
        } else {
            stringTextWalkAroundCheckQuestion_YesNoNegativeValue = "Error!!";
        }

        textViewWalkAroundCheckAnswerQuestionTitle.setText(stringTextWalkAroundCheckQuestion_YesNoTitleValue);
        textViewWalkAroundCheckAnswerQuestionMessage.setText(stringTextWalkAroundCheckQuestion_YesNoMessageValue);
        buttonWalkAroundCheckAnswerQuestionPositive.setText(stringTextWalkAroundCheckQuestion_YesNoPositiveValue);
        buttonWalkAroundCheckAnswerQuestionNegative.setText(stringTextWalkAroundCheckQuestion_YesNoNegativeValue);


        //If this Walk Around Check is COMPLETED, we will show the Buttons as disabled
        if (walkAroundCheckAttempt.getStatus().equals(ENUM_WALKAROUNDCHECK_STATUS.COMPLETED.getValue())) {
            // Both answer buttons are disabled and made unclickable, so a completed check cannot
            // be changed from this screen.
            buttonWalkAroundCheckAnswerQuestionNegative.setEnabled(false);
            buttonWalkAroundCheckAnswerQuestionNegative.setClickable(false);
            buttonWalkAroundCheckAnswerQuestionPositive.setEnabled(false);
            buttonWalkAroundCheckAnswerQuestionPositive.setClickable(false);

            //Only show the given answer if the attempt is stored in the database
            if (DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getWalkAroundCheckAttemptFromWalkAroundCheckAttemptID(walkAroundCheckAttempt.getId()) != null) {
                // Only the chosen button stays visible: an answer equal to TRUE hides the No
                // button, and any other value hides Yes. Example: a stored answer of FALSE leaves
                // only the disabled No button on screen.
                if (walkAroundCheckAnswer_YesNo.getAnswer().equals(ENUM_BOOLEAN.TRUE.getValue())) {
                    buttonWalkAroundCheckAnswerQuestionNegative.setVisibility(View.INVISIBLE);
                } else {
                    buttonWalkAroundCheckAnswerQuestionPositive.setVisibility(View.INVISIBLE);
                }
            }


            // A completed attempt takes no more images, so both picture buttons are hidden and
            // made unclickable.
            buttonWalkAroundCheckAnswerQuestionTakePicture.setVisibility(View.INVISIBLE);
            buttonWalkAroundCheckAnswerQuestionTakePicture.setClickable(false);

            buttonWalkAroundCheckAnswerQuestionAttachFromGallery.setVisibility(View.INVISIBLE);
            buttonWalkAroundCheckAnswerQuestionAttachFromGallery.setClickable(false);
        }

    }

    /**
     * Finds the views, attaches the click listeners, and loads the attached images to show their
     * count on both picture buttons. The listeners read listOfWAC_QUESTION_ASSOCIATED_IMAGEs only
     * when clicked, which is after this method has assigned it.
     */
    private void declareFields() {
        CustomAppLogging.i(getClass().getName(), getClass().getName() + " declareFields() ");

        textViewWalkAroundCheckAnswerQuestionTitle = (TextView) findViewById(R.id.tvWalkAroundCheckAnswerQuestionYesNoTitle);
        textViewWalkAroundCheckAnswerQuestionMessage = (TextView) findViewById(R.id.tvWalkAroundCheckAnswerQuestionYesNoMessage);

        buttonWalkAroundCheckAnswerQuestionPositive = (Button) findViewById(R.id.btnWalkAroundCheckAnswerQuestionYesNoPositive);
        buttonWalkAroundCheckAnswerQuestionNegative = (Button) findViewById(R.id.btnWalkAroundCheckAnswerQuestionYesNoNegative);
        buttonWalkAroundCheckAnswerQuestionTakePicture = (Button) findViewById(R.id.btnWalkAroundCheckAnswerQuestionTakePicture);
        buttonWalkAroundCheckAnswerQuestionAttachFromGallery = (Button) findViewById(R.id.btnWalkAroundCheckAnswerQuestionAttachFromGallery);

        CommonMethods.returnInputTypeFromENUM_ANDROID_INPUT_TYPE(ENUM_ANDROID_INPUT_TYPE.values()[walkAroundCheckQuestion_YesNo.getAndroidInputType()]);

        // Held as a final local so the anonymous listeners and dialogs below can use it for
        // database calls and toasts.
        final Context context = getApplicationContext();
        //Set Listeners
        buttonWalkAroundCheckAnswerQuestionPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The answer is reloaded before it is changed, so a click edits the stored record
                // when one exists, or else a new record filled with defaults.
                walkAroundCheckAnswer_YesNo = pupulateWalkAroundCheckAnswer_YesNo();

                walkAroundCheckAnswer_YesNo.setAnswer(ENUM_BOOLEAN.TRUE.getValue());
                walkAroundCheckAnswer_YesNo.setLastModified(CommonMethods.getCurrentUTCTimeStamp());
                walkAroundCheckAnswer_YesNo.setStoredEventtime(CommonMethods.getCurrentUTCTimeStamp());
                // The answer counts as incorrect, with an issue found, only when it differs from
                // the expected answer. Example: with expected FALSE, Yes gives answer TRUE with
                // both flags TRUE; with expected TRUE, both flags are FALSE.
                if (walkAroundCheckQuestion_YesNo.getExpectedAnswer().equals(ENUM_BOOLEAN.FALSE.getValue())) {
                    walkAroundCheckAnswer_YesNo.setAnswer_incorrect(ENUM_BOOLEAN.TRUE.getValue());
                    walkAroundCheckAnswer_YesNo.setIssuefound(ENUM_BOOLEAN.TRUE.getValue());
                } else {
                    walkAroundCheckAnswer_YesNo.setAnswer_incorrect(ENUM_BOOLEAN.FALSE.getValue());
                    walkAroundCheckAnswer_YesNo.setIssuefound(ENUM_BOOLEAN.FALSE.getValue());
                }

                //Capture Answers as Defects when the company counts every image as a defect
                try {
                    // If the company counts all images as defects, any attached image marks the
                    // answer as a defect, overriding the expected-answer result. If the company
                    // lookup throws, the flags set above are kept.
                    Long company_id = walkAroundCheckAnswer_YesNo.getCompany_id();
                    Company company = DatabaseOpenDatabaseHelper.getDataBase(context).getCompany(company_id);

                    if (!listOfWAC_QUESTION_ASSOCIATED_IMAGEs.isEmpty() && company.getCountAllImagesAsDefects() == ENUM_BOOLEAN.TRUE.getValue()) {
                        //Log Answer as a defect if there is an associated picture
                        walkAroundCheckAnswer_YesNo.setIssuefound(ENUM_BOOLEAN.TRUE.getValue());
                        walkAroundCheckAnswer_YesNo.setAnswer_incorrect(ENUM_BOOLEAN.TRUE.getValue());
                    }
                } catch (Exception e) {
                    CustomAppLogging.e(this.getClass().getName(), " buttonWalkAroundCheckAnswerQuestionPositive() onClick ", e);
                }

                //Show a toast if we need a picture
                if (walkAroundCheckQuestion_YesNo.getRequiredPhotoIfPositive().equals(ENUM_BOOLEAN.TRUE.getValue()) && listOfWAC_QUESTION_ASSOCIATED_IMAGEs.isEmpty()) {
                    // When a photo is required for Yes and none is attached, only a toast is
                    // shown. Nothing is saved and the screen stays open, so the user can attach an
                    // image and click again.
                    Toast.makeText(context, getString(R.string.youAreRequiredToTakeAPicture), Toast.LENGTH_SHORT).show();
                } else {
                    //Handle requirement for input value
                    if (walkAroundCheckQuestion_YesNo.getRequiredInputIfPositive().equals(ENUM_BOOLEAN.TRUE.getValue())) {
                        // Nothing is saved yet. The dialog saves the answer with the entered
                        // text.
                        callAlertDialogPositive(walkAroundCheckAnswer_YesNo);
                    } else {
                        //Save the Answer
                        try {
                            // A failed save is only logged, and the screen stays open.
                            DatabaseOpenDatabaseHelper.getDataBase(context).saveWalkAroundCheckAnswer_YesNo(walkAroundCheckAnswer_YesNo);

                            //We can populate the object at this step as there will be no "click" involved
                            walkAroundCheckAnswer_YesNo = pupulateWalkAroundCheckAnswer_YesNo();

                            // The reload just above refreshes the field from the database after
                            // the save. The screen then closes without opening the creation
                            // screen.
                            questionAnsweredCorrectly();
                        } catch (Exception e) {
                            CustomAppLogging.e(this.getClass().getName(), " buttonWalkAroundCheckAnswerQuestionPositive() onClick ", e);
                        }
                    }
                }
            }
        });

        // Follows the Yes listener with the answer FALSE and the photo and input requirements for
        // the negative side.
        buttonWalkAroundCheckAnswerQuestionNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                walkAroundCheckAnswer_YesNo = pupulateWalkAroundCheckAnswer_YesNo();

                walkAroundCheckAnswer_YesNo.setAnswer(ENUM_BOOLEAN.FALSE.getValue());
                walkAroundCheckAnswer_YesNo.setLastModified(CommonMethods.getCurrentUTCTimeStamp());
                walkAroundCheckAnswer_YesNo.setStoredEventtime(CommonMethods.getCurrentUTCTimeStamp());
                // Example: with expected TRUE, No gives answer FALSE with answer_incorrect and
                // issuefound TRUE; with expected FALSE, both flags stay FALSE.
                if (walkAroundCheckQuestion_YesNo.getExpectedAnswer().equals(ENUM_BOOLEAN.TRUE.getValue())) {
                    walkAroundCheckAnswer_YesNo.setAnswer_incorrect(ENUM_BOOLEAN.TRUE.getValue());
                    walkAroundCheckAnswer_YesNo.setIssuefound(ENUM_BOOLEAN.TRUE.getValue());
                } else {
                    walkAroundCheckAnswer_YesNo.setAnswer_incorrect(ENUM_BOOLEAN.FALSE.getValue());
                    walkAroundCheckAnswer_YesNo.setIssuefound(ENUM_BOOLEAN.FALSE.getValue());
                }

                //Capture Answers as Defects when the company counts every image as a defect
                try {
                    // The same company rule as for Yes: an attached image can turn a No into a
                    // defect. If the lookup fails, the flags set above stand.
                    Long company_id = walkAroundCheckAnswer_YesNo.getCompany_id();
                    Company company = DatabaseOpenDatabaseHelper.getDataBase(context).getCompany(company_id);


                    if (!listOfWAC_QUESTION_ASSOCIATED_IMAGEs.isEmpty() && company.getCountAllImagesAsDefects() == ENUM_BOOLEAN.TRUE.getValue()) {
                        //Log Answer as a defect if there is an associated picture
                        walkAroundCheckAnswer_YesNo.setIssuefound(ENUM_BOOLEAN.TRUE.getValue());
                        walkAroundCheckAnswer_YesNo.setAnswer_incorrect(ENUM_BOOLEAN.TRUE.getValue());

                    }
                } catch (Exception e) {
                    CustomAppLogging.e(this.getClass().getName(), " buttonWalkAroundCheckAnswerQuestionNegative() onClick ", e);
                }


                //Show a toast if we need a picture
                if (walkAroundCheckQuestion_YesNo.getRequiredPhotoIfNegative().equals(ENUM_BOOLEAN.TRUE.getValue()) && listOfWAC_QUESTION_ASSOCIATED_IMAGEs.isEmpty()) {
                    // When a photo is required for No and none is attached, nothing is saved and
                    // the screen stays open.
                    Toast.makeText(context, getString(R.string.youAreRequiredToTakeAPicture), Toast.LENGTH_SHORT).show();
                } else {
                    //Handle requirement for input value
                    if (walkAroundCheckQuestion_YesNo.getRequiredInputIfNegative().equals(ENUM_BOOLEAN.TRUE.getValue())) {
                        // Nothing is saved yet. The dialog saves the answer with the entered
                        // text.
                        callAlertDialogNegative(walkAroundCheckAnswer_YesNo);
                    } else {
                        //Save the Answer
                        try {
                            // If the save throws, the exception is logged and no navigation
                            // happens, so the user stays on this question.
                            DatabaseOpenDatabaseHelper.getDataBase(context).saveWalkAroundCheckAnswer_YesNo(walkAroundCheckAnswer_YesNo);

                            walkAroundCheckAnswer_YesNo = pupulateWalkAroundCheckAnswer_YesNo();

                            questionAnsweredCorrectly();
                        } catch (Exception e) {
                            CustomAppLogging.e(this.getClass().getName(), " buttonWalkAroundCheckAnswerQuestionNegative() onClick ", e);
                        }
                    }
                }


            }
        });

        buttonWalkAroundCheckAnswerQuestionTakePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivateCamera();
            }
        });

        buttonWalkAroundCheckAnswerQuestionAttachFromGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenGallery();
            }
        });


        //Init values for the image capture buttons
        StringBuffer stringBufferTakePicture = new StringBuffer().append(getResources().getString(R.string.takePicture));
        // The list is reset before loading, so a failed query leaves it empty instead of keeping
        // images from an earlier resume.
        listOfWAC_QUESTION_ASSOCIATED_IMAGEs = new ArrayList<>();
        try {
            // Only images of the question-associated type for this attempt and this assigned
            // question are counted.
            listOfWAC_QUESTION_ASSOCIATED_IMAGEs = (DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getImagesByWalkaroundAttemptIDAndWalkaroundAssignedQuestionID(walkAroundCheckAttempt, walkAroundCheckAssignedQuestion, ENUM_IMAGE_TYPE.WAC_QUESTION_ASSOCIATED_IMAGE.getValue()));
        } catch (Exception e) {
            CustomAppLogging.e(getClass().getName(), " declareFields() ", e);
        }

        if (!listOfWAC_QUESTION_ASSOCIATED_IMAGEs.isEmpty()) {
            // The count is appended to the label. Example: with 2 images the button reads the
            // take-picture text followed by "(2)"; with none, the label from the layout is left as
            // it is.
            stringBufferTakePicture.append("(").append(listOfWAC_QUESTION_ASSOCIATED_IMAGEs.size()).append(")");
            buttonWalkAroundCheckAnswerQuestionTakePicture.setText(stringBufferTakePicture.toString());
        }

        // Both buttons show the same count because they read the same list.
        StringBuffer stringBufferAttachImage = new StringBuffer().append(getResources().getString(R.string.AttachImage));

        if (!listOfWAC_QUESTION_ASSOCIATED_IMAGEs.isEmpty()) {
            stringBufferAttachImage.append("(").append(listOfWAC_QUESTION_ASSOCIATED_IMAGEs.size()).append(")");
            buttonWalkAroundCheckAnswerQuestionAttachFromGallery.setText(stringBufferAttachImage.toString());
        }

    }

    private void ActivateCamera() {
        // Passes the attempt, autoRun, readOnly, enumActivity, the assigned question and the
        // question's tag to the camera screen.
        Navigation.getNavigation(getApplicationContext()).toWalkAroundCheckCamera(this, walkAroundCheckAttempt, this.autoRun, readOnly, enumActivity, walkAroundCheckAssignedQuestion, this.walkAroundCheckQuestion_YesNo.getTag());
    }

    private void OpenGallery() {
        // Passes the same context as ActivateCamera, but to the gallery screen.
        Navigation.getNavigation(getApplicationContext()).toWalkAroundCheckGallery(this, walkAroundCheckAttempt, this.autoRun, readOnly, enumActivity, walkAroundCheckAssignedQuestion, this.walkAroundCheckQuestion_YesNo.getTag());
    }

    /**
     * Returns the stored answer for the current attempt and assigned question, or a new unsaved
     * one when none is found or the lookup throws. user, the attempt, the assigned question, the
     * question and the string map must all be set first. A stored answer is returned as loaded,
     * without the defaults below.
     */
    private WalkAroundCheckAnswer_YesNo pupulateWalkAroundCheckAnswer_YesNo() {
        CustomAppLogging.i(getClass().getName(), getClass().getName() + "pupulateWalkAroundCheckAnswer_YesNo() ");

        WalkAroundCheckAnswer_YesNo walkAroundCheckAnswers_YesNoFromAttemptAndAssignedQuestion = null;
        try {
            walkAroundCheckAnswers_YesNoFromAttemptAndAssignedQuestion = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getWalkAroundCheckAnswers_YesNoFromAttemptAndAssignedQuestion(walkAroundCheckAttempt, walkAroundCheckAssignedQuestion);
        } catch (Exception e) {
            CustomAppLogging.e(getClass().getName(), " pupulateWalkAroundCheckAnswer_YesNo() ", e);
        }

        if (walkAroundCheckAnswers_YesNoFromAttemptAndAssignedQuestion == null) {
            // A new answer starts as in-progress and not synced, with the DEFAULT_LONG id, empty
            // notes, and the ids of the current user, company, attempt, question and assigned
            // question.
            walkAroundCheckAnswers_YesNoFromAttemptAndAssignedQuestion = new WalkAroundCheckAnswer_YesNo();

            walkAroundCheckAnswers_YesNoFromAttemptAndAssignedQuestion.setId(DefaultValues.DEFAULT_LONG);
            walkAroundCheckAnswers_YesNoFromAttemptAndAssignedQuestion.setCompany_id(user.getCompany_id());
            walkAroundCheckAnswers_YesNoFromAttemptAndAssignedQuestion.setStatus(ENUM_WALKAROUNDCHECK_STATUS.IN_PROGRESS.getValue());
            walkAroundCheckAnswers_YesNoFromAttemptAndAssignedQuestion.setSync(ENUM_SYNC_STATUS.NOT_SYNCED.getValue());
            walkAroundCheckAnswers_YesNoFromAttemptAndAssignedQuestion.setWalkAroundCheckAttempt_id(walkAroundCheckAttempt.getId());
            walkAroundCheckAnswers_YesNoFromAttemptAndAssignedQuestion.setWalkAroundCheckQuestion_YesNo_id(walkAroundCheckAssignedQuestion.getWalkAroundCheckQuestionID());
            walkAroundCheckAnswers_YesNoFromAttemptAndAssignedQuestion.setWalkAroundCheckAssignedQuestion_id(walkAroundCheckAssignedQuestion.getId());
            walkAroundCheckAnswers_YesNoFromAttemptAndAssignedQuestion.setNotes("");
            walkAroundCheckAnswers_YesNoFromAttemptAndAssignedQuestion.setUser_id(user.getId());

            // A string missing for the attempt's language is stored as "Error!!", the text
            // updateFields() shows for it.
            walkAroundCheckAnswers_YesNoFromAttemptAndAssignedQuestion.setStringTextWalkAroundCheckQuestion_YesNoTitleValue(mapOfWalkAroundCheckStrings.get(walkAroundCheckQuestion_YesNo.getWalkAroundCheckStringParent_id_title()) != null ? mapOfWalkAroundCheckStrings.get(walkAroundCheckQuestion_YesNo.getWalkAroundCheckStringParent_id_title()).getText() : "Error!!");
            walkAroundCheckAnswers_YesNoFromAttemptAndAssignedQuestion.setStringTextWalkAroundCheckQuestion_YesNoPositiveValue(mapOfWalkAroundCheckStrings.get(walkAroundCheckQuestion_YesNo.getWalkAroundCheckStringParent_id_positive()) != null ? mapOfWalkAroundCheckStrings.get(walkAroundCheckQuestion_YesNo.getWalkAroundCheckStringParent_id_positive()).getText() : "Error!!");
            walkAroundCheckAnswers_YesNoFromAttemptAndAssignedQuestion.setStringTextWalkAroundCheckQuestion_YesNoNegativeValue(mapOfWalkAroundCheckStrings.get(walkAroundCheckQuestion_YesNo.getWalkAroundCheckStringParent_id_negative()) != null ? mapOfWalkAroundCheckStrings.get(walkAroundCheckQuestion_YesNo.getWalkAroundCheckStringParent_id_negative()).getText() : "Error!!");
            walkAroundCheckAnswers_YesNoFromAttemptAndAssignedQuestion.setStringTextWalkAroundCheckQuestion_YesNoMessageValue(mapOfWalkAroundCheckStrings.get(walkAroundCheckQuestion_YesNo.getWalkAroundCheckStringParent_id_message()) != null ? mapOfWalkAroundCheckStrings.get(walkAroundCheckQuestion_YesNo.getWalkAroundCheckStringParent_id_message()).getText() : "Error!!");

            // Both the attempt's id and its local id are kept on the answer, along with the
            // question's tag.
            walkAroundCheckAnswers_YesNoFromAttemptAndAssignedQuestion.setWalkAroundCheckAttempt_localid(walkAroundCheckAttempt.getLocalid());
            walkAroundCheckAnswers_YesNoFromAttemptAndAssignedQuestion.setTag(walkAroundCheckQuestion_YesNo.getTag());
        }

        return walkAroundCheckAnswers_YesNoFromAttemptAndAssignedQuestion;
    }

    /**
     * Loads the attempt by its local id, the assigned question by its id, the yes/no question it
     * points to, and that question's strings in the attempt's language. A wrong question type is
     * only logged, and loading continues with the yes/no lookup for the same question id.
     */
    private void setWalkAroundCheckAnswerQuestionValues(long walkAroundCheckAttemptLocalID, long walkAroundCheckAssignedQuestionsID, boolean readOnly) throws SQLException {
        CustomAppLogging.i(getClass().getName(), getClass().getName() + "setWalkAroundCheckAnswerQuestionValues() " + "walkAroundCheckAttemptLocalID[" + walkAroundCheckAttemptLocalID + "]walkAroundCheckAssignedQuestionsID[" + walkAroundCheckAssignedQuestionsID + "]readOnly[" + readOnly + "]");

        walkAroundCheckAttempt = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getWalkAroundCheckAttemptFromWalkAroundCheckAttemptLocalID(walkAroundCheckAttemptLocalID);
        walkAroundCheckAssignedQuestion = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getWalkAroundCheckAssignedQuestionFromWalkAroundCheckAssignedQuestionID(walkAroundCheckAssignedQuestionsID);

        if (!walkAroundCheckAssignedQuestion.getWalkAroundCheckQuestionType().equals(ENUM_WALKAROUNDCHECK_QUESTION_TYPE.YES_NO.getValue())) {
            //We have been passed a walkaroundCheckAssignedQuestion which isn't for a YesNo Question
            Log.e(getClass().getName(), "walkAroundCheckAssignedQuestion[" + walkAroundCheckAssignedQuestion.getId() + "] is not a yes no question. It is a " + walkAroundCheckAssignedQuestion.getWalkAroundCheckQuestionType() + " type question");
        }

        walkAroundCheckQuestion_YesNo = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getWalkAroundCheckQuestion_YesNoFromWalkAroundCheckQuestion_YesNoID(walkAroundCheckAssignedQuestion.getWalkAroundCheckQuestionID());

        // The parameter is written back to the field. onResume passes the value it has just
        // stored, so the two agree.
        this.readOnly = readOnly;

        // The result is copied into a HashMap, which is Serializable, so onSaveInstanceState can
        // store it with putSerializable.
        mapOfWalkAroundCheckStrings = new HashMap<Long, WalkAroundCheckString>(DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getMapOfWalkAroundCheckStringsForWalkAroundCheckQuestion(walkAroundCheckQuestion_YesNo, walkAroundCheckAttempt.getLanguage()));
    }

    /**
     * Asks for a text note before saving a Yes answer. The Yes listener calls this only when the
     * input flag is TRUE, so the dialog branch runs from there; the else branch saves directly
     * without a dialog.
     */
    private void callAlertDialogPositive(final WalkAroundCheckAnswer_YesNo storedwalkAroundCheckAnswers_YesNo) {
        if (walkAroundCheckQuestion_YesNo.getRequiredInputIfPositive().equals(ENUM_BOOLEAN.TRUE.getValue())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final Context context = getApplicationContext();
            // Because the dialog is not cancelable, the back key and touches outside it do not
            // dismiss it; it closes only through OK or Cancel.
            builder.setTitle(getString(R.string.inputRequired)).setCancelable(false);
            final EditText input = new EditText(this);

            input.setInputType(InputType.TYPE_CLASS_TEXT);
            builder.setView(input);

            // Add the buttons
            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // User clicked OK button
                    String userInput = input.getText().toString();
                    // On empty input the toast is shown, but the builder's button still closes the
                    // dialog. Nothing is saved and the screen remains open.
                    if ((walkAroundCheckQuestion_YesNo.getRequiredInputIfPositive().equals(ENUM_BOOLEAN.TRUE.getValue()) && !userInput.isEmpty()) || (walkAroundCheckQuestion_YesNo.getRequiredInputIfPositive().equals(ENUM_BOOLEAN.FALSE.getValue()))) {
                        // The entered text becomes the answer's notes. The answer is then saved
                        // and the screen closes; a failed save is logged and the screen stays
                        // open.
                        storedwalkAroundCheckAnswers_YesNo.setNotes(userInput);
                        try {
                            DatabaseOpenDatabaseHelper.getDataBase(context).saveWalkAroundCheckAnswer_YesNo(storedwalkAroundCheckAnswers_YesNo);
                            questionAnsweredCorrectly();
                        } catch (Exception e) {
                            CustomAppLogging.e(this.getClass().getName(), " callAlertDialogPositive() setPositiveButton() ", e);
                        }
                    } else {
                        Toast.makeText(context, getString(R.string.incorrectAnswerYouAreRequiredToEnterInAValue), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Cancel closes the dialog without saving. The screen stays open, so the question can
            // be answered again.
            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            builder.create();
            // Create the AlertDialog
            AlertDialog dialog = builder.create();
            // Asks the dialog window to show the soft keyboard when it opens, so the user can
            // start typing at once.
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);


            dialog.show();
        } else {
            //So there is no dialog box - we can still save the record here
            try {
                DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).saveWalkAroundCheckAnswer_YesNo(storedwalkAroundCheckAnswers_YesNo);
                questionAnsweredCorrectly();
            } catch (Exception e) {
                CustomAppLogging.e(this.getClass().getName(), " callAlertDialogPositive() setPositiveButton() ", e);
            }
        }
    }

    /**
     * Same flow as callAlertDialogPositive, but for a No answer, using the negative-side input
     * flag and error tags.
     */
    private void callAlertDialogNegative(final WalkAroundCheckAnswer_YesNo storedwalkAroundCheckAnswers_YesNo) {
        if (walkAroundCheckQuestion_YesNo.getRequiredInputIfNegative().equals(ENUM_BOOLEAN.TRUE.getValue())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final Context context = getApplicationContext();
            builder.setTitle(getString(R.string.inputRequired)).setCancelable(false);
            final EditText input = new EditText(this);

            input.setInputType(InputType.TYPE_CLASS_TEXT);
            builder.setView(input);

            // Add the buttons
            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // User clicked OK button
                    String userInput = input.getText().toString();
                    // On empty input the toast is shown and the button closes the dialog. Nothing
                    // is saved.
                    if ((walkAroundCheckQuestion_YesNo.getRequiredInputIfNegative().equals(ENUM_BOOLEAN.TRUE.getValue()) && !userInput.isEmpty()) || (walkAroundCheckQuestion_YesNo.getRequiredInputIfNegative().equals(ENUM_BOOLEAN.FALSE.getValue()))) {
                        // On OK with text, the note is stored, the answer is saved and the screen
                        // closes.
                        storedwalkAroundCheckAnswers_YesNo.setNotes(userInput);
                        try {
                            DatabaseOpenDatabaseHelper.getDataBase(context).saveWalkAroundCheckAnswer_YesNo(storedwalkAroundCheckAnswers_YesNo);
                            questionAnsweredCorrectly();
                        } catch (Exception e) {
                            CustomAppLogging.e(this.getClass().getName(), " callAlertDialogNegative() setPositiveButton() ", e);
                        }
                    } else {
                        Toast.makeText(context, getString(R.string.incorrectAnswerYouAreRequiredToEnterInAValue), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Cancel closes the dialog without saving, and the question stays open to be answered
            // again.
            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            builder.create();
            // Create the AlertDialog
            AlertDialog dialog = builder.create();
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

            dialog.show();
        } else {
            //So there is no dialog box - we can still save the record here
            try {
                DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).saveWalkAroundCheckAnswer_YesNo(storedwalkAroundCheckAnswers_YesNo);
                questionAnsweredCorrectly();
            } catch (Exception e) {
                CustomAppLogging.e(this.getClass().getName(), " callAlertDialogNegative() setPositiveButton() ", e);
            }
        }
    }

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

        return false;
    }

    /**
     * A single receiver handles every filter registered in onResume and acts on the intent's
     * action string.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equalsIgnoreCase(android.net.ConnectivityManager.CONNECTIVITY_ACTION)) {
                // Registering for CONNECTIVITY_ACTION delivers the last sticky broadcast at once,
                // and skipping it avoids a sync on every resume. Only later changes that leave the
                // device connected start the sync service.
                if (!isInitialStickyBroadcast()) {
                    //This network change is an actual change and not a sticky one from before. Start a sync if we are connected.
                    if (Connectivity.isConnected(WalkAroundCheckAnswerQuestionYesNoActivity.this)) {
                        Intent syncIntent = new Intent(WalkAroundCheckAnswerQuestionYesNoActivity.this, SyncService.class);
                        // This extra tells SyncService which sync task to run, here the
                        // walk-around check sync.
                        syncIntent.putExtra("ie.priralio.moveitmobileandroid.ENUM_SYNC_TASK", ENUM_SYNC_TASK.SYNC_WALK_AROUND_CHECK.getValue());
                        WalkAroundCheckAnswerQuestionYesNoActivity.this.startService(syncIntent);
                    }
                }
            } else if (action.equals("ie.priralio.moveitmobileandroid.BROADCAST_LOGOFF")) {
                // A logoff broadcast sends this screen to the login activity.
                Navigation.getNavigation(getApplicationContext()).toLoginActivity(getApplicationContext());
            }
        }
    };
}
