/*
 * Shows one walk-around check signature question in a drawing view, once permission to write
 * external storage is held. It leaves through onBackPressed, which returns to the check's create
 * screen unless the question was answered. onCreate loads the user, the two bundles, the attempt
 * and the assigned question, either from saved state or from the intent and the database.
 * onSaveInstanceState writes the same keys back. Every permission path then either reaches
 * permimssionGranted or leaves the screen. permimssionGranted looks up the signature question, a
 * stored image, the completed status and the message text, and builds the draw view from them.
 */
package ie.priralio.moveitmobileandroid.activities;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.rollbar.android.Rollbar;

import ie.priralio.moveitmobileandroid.activities.navigation.Navigation;
import ie.priralio.moveitmobileandroid.activities.views.WalkAroundCheckAnswerDrawView;
import ie.priralio.moveitmobileandroid.config.Connectivity;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_ACTIVITY;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_IMAGE_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_TASK;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_WALKAROUNDCHECK_STATUS;
import ie.priralio.moveitmobileandroid.data.dao.Image;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAssignedQuestion;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_Signature;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckString;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;
import ie.priralio.moveitmobileandroid.services.SyncService;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

public class WalkAroundCheckAnswerQuestionSignatureActivity extends AppCompatActivity {

    private boolean autoRun;
    private Bundle walkAroundCheckBundle;
    private Bundle walkAroundCheckAnswerQuestionBundle;
    /**
     * Request code matched in onRequestPermissionsResult; results with any other code are ignored.
     */
    protected static final int PERMISSION_REQUEST_CODE_EXTERNAL_STORAGE = 1;
    /**
     * Saved with getValue() but restored by indexing values(), so the round trip holds only while
     * getValue() equals the constant's ordinal.
     */
    private ENUM_ACTIVITY enumActivity;
    /**
     * When true, permimssionGranted re-reads the attempt from the database and leaves the screen
     * if it is gone.
     */
    private boolean readOnly;
    private User user;
    private WalkAroundCheckQuestion_Signature walkAroundCheckQuestion_Signature;
    private WalkAroundCheckAttempt walkAroundCheckAttempt;
    private WalkAroundCheckAssignedQuestion walkAroundCheckAssignedQuestion;
    /**
     * Holds the first signature image, or else the first canvas image, for this attempt and
     * question; stays null when neither exists.
     */
    private Image image = null;
    private HashMap<Long, WalkAroundCheckString> mapOfWalkAroundCheckStrings;
    /**
     * Set only by questionAnsweredCorrectly; while true, onBackPressed closes this screen without
     * opening the create screen.
     */
    private boolean questionAnswered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomAppLogging.i(this.getClass().getName(), " onCreate() savedInstanceState[" + (null != savedInstanceState ? savedInstanceState.toString() : "null") + "]");
        Rollbar.init(this, "YOUR_ROLLBAR_ACCESS_TOKEN", "production");

        try {
            // On recreation every field comes from the saved bundle, so the attempt and question
            // are not queried again and the user is the saved one rather than the last logged-in
            // user.
            if(null != savedInstanceState)
            {
                this.user = (User)savedInstanceState.getSerializable("user");
                this.walkAroundCheckBundle = savedInstanceState.getBundle("walkAroundCheckBundle");
                this.walkAroundCheckAnswerQuestionBundle = savedInstanceState.getBundle("walkAroundCheckAnswerQuestionBundle");
                this.autoRun = savedInstanceState.getBoolean("autoRun");
                this.readOnly = savedInstanceState.getBoolean("readOnly");
                // The int saved by onSaveInstanceState is used as an index into values().
                this.enumActivity = ENUM_ACTIVITY.values()[savedInstanceState.getInt("activity")];
                this.walkAroundCheckAttempt = (WalkAroundCheckAttempt)savedInstanceState.getSerializable("walkAroundCheckAttempt");
                this.walkAroundCheckAssignedQuestion = (WalkAroundCheckAssignedQuestion)savedInstanceState.getSerializable("walkAroundCheckAssignedQuestion");
            }
            else {
                this.user = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getLastLoggedInUser();
                // The question bundle is read from the intent under
                // walkAroundCheckBundleAnswerQuestion but saved under
                // walkAroundCheckAnswerQuestionBundle; the two keys are not interchangeable.
                this.walkAroundCheckBundle = getIntent().getExtras().getBundle("walkAroundCheckBundle");
                this.walkAroundCheckAnswerQuestionBundle = getIntent().getExtras().getBundle("walkAroundCheckBundleAnswerQuestion");
                this.enumActivity = ENUM_ACTIVITY.values()[getIntent().getBundleExtra("walkAroundCheckBundle").getInt("activity")];
                // Bundle.getLong returns 0 when the key is absent, and that 0 is used for the
                // lookup.
                Long walkAroundCheckAttemptLocalID = getIntent().getBundleExtra("walkAroundCheckBundle").getLong("_id");
                Long assignedQuestionID = getIntent().getBundleExtra("walkAroundCheckBundleAnswerQuestion").getLong("assignedQuestionID");
                this.readOnly = getIntent().getBundleExtra("walkAroundCheckBundle").getBoolean("readonly");
                this.autoRun = getIntent().getBundleExtra("walkAroundCheckBundle").getBoolean("autorun");
                this.walkAroundCheckAttempt = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getWalkAroundCheckAttemptFromWalkAroundCheckAttemptLocalID(walkAroundCheckAttemptLocalID);
                this.walkAroundCheckAssignedQuestion = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getWalkAroundCheckAssignedQuestionFromWalkAroundCheckAssignedQuestionID(assignedQuestionID);
            }

        } catch(SQLException e) {
            // Without the attempt or its question there is nothing to show, so the screen closes.
            // permimssionGranted also leaves the screen if either bundle is null.
            CustomAppLogging.e(this.getClass().getName(), " onCreate() ", e);
            finish();
            return;
        }
        //  check permission on api above 23 level an greater
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkPermission()) {
                permimssionGranted();
            } else {
                // Either shows the system prompt, whose answer arrives in
                // onRequestPermissionsResult, or shows a toast and leaves.
                requestPermission();
            }
        } else {
            permimssionGranted();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("user", this.user);
        outState.putBundle("walkAroundCheckBundle", this.walkAroundCheckBundle);
        outState.putBundle("walkAroundCheckAnswerQuestionBundle", this.walkAroundCheckAnswerQuestionBundle);
        outState.putBoolean("autoRun", this.autoRun);
        outState.putBoolean("readOnly", this.readOnly);
        // Stores the enum's value, which onCreate later uses as an index.
        outState.putInt("activity", enumActivity.getValue());
        outState.putSerializable("walkAroundCheckAttempt", this.walkAroundCheckAttempt);
        outState.putSerializable("walkAroundCheckAssignedQuestion", this.walkAroundCheckAssignedQuestion);
    }

    /**
     * One receiver instance is registered under three filters in onResume, so this single
     * onReceive handles connectivity, sync and logoff broadcasts.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if(action.equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)){
                // CONNECTIVITY_ACTION is sticky, so each registration in onResume delivers the
                // current state at once. Skipping that initial delivery means a sync starts only
                // when connectivity actually changes to connected, not on every resume.
                if(!isInitialStickyBroadcast() && Connectivity.isConnected(WalkAroundCheckAnswerQuestionSignatureActivity.this)) {
                    Intent syncIntent = new Intent(WalkAroundCheckAnswerQuestionSignatureActivity.this, SyncService.class);
                    // The sync task travels as its int value under this extra key.
                    syncIntent.putExtra("ie.priralio.moveitmobileandroid.ENUM_SYNC_TASK", ENUM_SYNC_TASK.SYNC_WALK_AROUND_CHECK.getValue());
                    startService(syncIntent);
                }
            } else if(action.equals("ie.priralio.moveitmobileandroid.BROADCAST_SYNC_ACTION")) {

            } else if(action.equals("ie.priralio.moveitmobileandroid.BROADCAST_LOGOFF")) {
                // The application context is used for both the lookup and the navigation, not this
                // activity.
                Navigation navigation = Navigation.getNavigation(WalkAroundCheckAnswerQuestionSignatureActivity.this.getApplicationContext());
                navigation.toLoginActivity(WalkAroundCheckAnswerQuestionSignatureActivity.this.getApplicationContext());
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        this.registerReceiver(broadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        IntentFilter filter = new IntentFilter();
        filter.addAction("ie.priralio.moveitmobileandroid.BROADCAST_SYNC_ACTION");
        filter.addCategory("android.intent.category.DEFAULT");
        registerReceiver(broadcastReceiver, filter);

        IntentFilter filterLogoff = new IntentFilter();
        filterLogoff.addAction("ie.priralio.moveitmobileandroid.BROADCAST_LOGOFF");
        registerReceiver(broadcastReceiver, filterLogoff);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // A single unregister removes all three registrations, so a pause and resume does not
            // register them twice. IllegalArgumentException is thrown if the receiver is not
            // registered.
            unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException ex) {
            CustomAppLogging.e(this.getClass().getName(), " onPause() ", ex);
        }
    }

    @Override
    public void onBackPressed() {
        // Back without an answer reopens the create screen for this attempt. The permission-denial
        // and load-failure paths call this method too, so they also land there.
        if(!questionAnswered) {
            Navigation navigation = Navigation.getNavigation(getApplicationContext());
            navigation.toWalkAroundCheckCreateActivity(this, this.walkAroundCheckAttempt, this.questionAnswered, readOnly, enumActivity, true, "");
        }
        // Both branches end this screen; the create screen, when opened, is the next thing shown.
        super.onBackPressed();
        finish();
    }

    /**
     * Setting the flag before calling onBackPressed makes it skip the create-screen navigation and
     * only finish.
     */
    public void questionAnsweredCorrectly() {
        questionAnswered = true;
        onBackPressed();
    }

    private boolean checkPermission() {
        // Returns true only when WRITE_EXTERNAL_STORAGE is currently granted to the app.
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestPermission() {
        // This is true after the user has denied the permission once without choosing not to be
        // asked again. In that case the screen shows a toast and leaves instead of prompting
        // again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(this, "Write External Storage permission allows us to do store images. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show();
            onBackPressed();
        } else {
            // Not reached after an earlier denial, which the branch above handles. The result is
            // delivered to onRequestPermissionsResult with request code 1.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE_EXTERNAL_STORAGE);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE_EXTERNAL_STORAGE:
                // An empty grantResults, as when the request is interrupted, is handled like a
                // denial and leaves the screen.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() + " " + "onRequestPermissionsResult() value " + "Permission Granted, Now you can use local drive.");
                    permimssionGranted();
                }
                else {
                    CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() + " " + "onRequestPermissionsResult() value " + "Permission Granted, Now you cannot use local drive.");
                    onBackPressed();
                }
                break;
        }
    }

    // Permission granted
    private void permimssionGranted() {
        // Relies on onCreate having set walkAroundCheckAttempt and
        // walkAroundCheckAssignedQuestion, as well as both bundles checked here.
        try {
            if(null != this.walkAroundCheckBundle && null != this.walkAroundCheckAnswerQuestionBundle) {
                // The id is taken from the launching intent, which getIntent still returns after
                // recreation, not from the saved bundle.
                Long walkAroundCheckAttemptLocalID = getIntent().getBundleExtra("walkAroundCheckBundle").getLong("_id");
                // The signature question is found through the assigned question's question id, so
                // the assigned question must be non-null here.
                this.walkAroundCheckQuestion_Signature = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getWalkAroundCheckQuestion_SignatureFromWalkAroundCheckQuestion_SignatureID(this.walkAroundCheckAssignedQuestion.getWalkAroundCheckQuestionID());
                if (readOnly && null == DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getWalkAroundCheckAttemptFromWalkAroundCheckAttemptLocalID(walkAroundCheckAttemptLocalID)) {
                    onBackPressed();
                } else {
                    // Get all images logs for this question
                    List<Image> listOfImages = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getImagesByWalkaroundAttemptIDAndWalkaroundAssignedQuestionID(this.walkAroundCheckAttempt, this.walkAroundCheckAssignedQuestion, ENUM_IMAGE_TYPE.SIGNATURE_WAC.getValue());
                    // Signature images are listed before canvas images, so get(0) prefers a
                    // signature image. For example, one signature image and two canvas images give
                    // the signature image.
                    listOfImages.addAll(DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getImagesByWalkaroundAttemptIDAndWalkaroundAssignedQuestionID(this.walkAroundCheckAttempt, this.walkAroundCheckAssignedQuestion, ENUM_IMAGE_TYPE.WAC_CANVAS_IMAGE.getValue()));
                    if (null != listOfImages && !listOfImages.isEmpty() && listOfImages.size() > 0) {
                        image = listOfImages.get(0);
                    }
                    // Compares the attempt's status with the COMPLETED value; the draw view
                    // receives the result as isCompleted.
                    boolean isCompleted = walkAroundCheckAttempt.getStatus().equals(ENUM_WALKAROUNDCHECK_STATUS.COMPLETED.getValue());

                    //  Initialize Hashmap of Strings
                    mapOfWalkAroundCheckStrings = new HashMap<>(DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getMapOfWalkAroundCheckStringsForWalkAroundCheckQuestion(this.walkAroundCheckQuestion_Signature, walkAroundCheckAttempt.getLanguage()));
                    // The message string is looked up by the question's message parent id. When
                    // the map has no entry for that id, the view gets an empty string rather than
                    // null.
                    String messageText = mapOfWalkAroundCheckStrings.get(this.walkAroundCheckQuestion_Signature.getWalkAroundCheckStringParent_id_message()) != null ? mapOfWalkAroundCheckStrings.get(this.walkAroundCheckQuestion_Signature.getWalkAroundCheckStringParent_id_message()).getText() : "";

                    // The activity is passed both as the view's context and as a separate
                    // argument, alongside the user, attempt, question, image, completed flag and
                    // message.
                    WalkAroundCheckAnswerDrawView walkAroundCheckAnswerDrawView = new WalkAroundCheckAnswerDrawView(this, this.user, this, this.walkAroundCheckAttempt, this.walkAroundCheckAssignedQuestion, this.walkAroundCheckQuestion_Signature, image, isCompleted, messageText);
                    // Only this path gives the screen any content; every other branch leaves
                    // through onBackPressed.
                    setContentView(walkAroundCheckAnswerDrawView);
                }
            }
            else{
                // Either bundle being null leaves the screen here, which also reopens the create
                // screen because no question was answered.
                onBackPressed();
            }
            } catch (SQLException e) {
            CustomAppLogging.e(this.getClass().getName(), " permimssionGranted() ", e);
            // No draw view was set, so the screen is left rather than shown blank.
            onBackPressed();
            }
    }
}
