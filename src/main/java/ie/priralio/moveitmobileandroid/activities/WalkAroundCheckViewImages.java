/*
 * Shows the images attached to one walk-around check question within one walk-around check
 * attempt, building on ViewImagesActivity. On a fresh start it makes sure READ_EXTERNAL_STORAGE is
 * held, asking at runtime on API 23 and up. It then loads the user, the attempt and the assigned
 * question from the database using ids carried in the launch intent's bundles, builds the
 * inherited listOfImages and calls setUpImages. When the activity is recreated, the same state
 * comes back from the saved-instance bundle without touching the database. While resumed, a
 * receiver starts a walk-around-check sync when connectivity changes to connected, and returns to
 * login on a logoff broadcast.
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
import android.widget.Toast;

import com.rollbar.android.Rollbar;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.activities.navigation.Navigation;
import ie.priralio.moveitmobileandroid.config.AndroidPhoneProperties;
import ie.priralio.moveitmobileandroid.config.Connectivity;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_TASK;
import ie.priralio.moveitmobileandroid.data.dao.Image;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAssignedQuestion;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;
import ie.priralio.moveitmobileandroid.services.SyncService;

import java.io.File;
import java.util.ArrayList;

public class WalkAroundCheckViewImages extends ViewImagesActivity {

    /**
     * Attempt looked up by the local id in walkAroundCheckBundle; its getLocalid() and the
     * assigned question's getId() together select which images are listed.
     */
    private WalkAroundCheckAttempt waca;
    private WalkAroundCheckAssignedQuestion assignedWalkAroundCheck;

    /**
     * Taken from the launch extra "walkAroundCheckBundle"; its long "_id" is the attempt's local
     * id.
     */
    private Bundle walkAroundCheckBundle;
    /**
     * Taken from the launch extra "walkAroundCheckBundleAnswerQuestion", but saved and restored
     * under the key "walkAroundCheckAnswerQuestionBundle"; its long "assignedQuestionID" selects
     * the question.
     */
    private Bundle walkAroundCheckAnswerQuestionBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewimages);
        CustomAppLogging.i(getClass().getName(), " onCreate() savedInstanceState[" + (savedInstanceState != null ? savedInstanceState.toString() : "null") + "]");

        Rollbar.init(this, "YOUR_ROLLBAR_ACCESS_TOKEN", "production");

        // A null bundle means a fresh launch, so data comes from the database. Otherwise every
        // field is restored from the keys written in onSaveInstanceState.
        if (savedInstanceState == null) {

            // Runtime permission checks apply only from API 23; earlier versions hold the
            // permission from install, so loading starts at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkPermission()) {
                    permimssionGranted();

                } else {
                    // Nothing is loaded on this path until the permission is granted, which
                    // onRequestPermissionsResult reports.
                    requestPermission();
                }

            } else {
                permimssionGranted();

            }

        } else {

            // Keys and casts here must match what onSaveInstanceState puts, or the casts fail or
            // the fields come back null.
            user = (User)savedInstanceState.getSerializable("user");
            listOfImages =(ArrayList<File>) savedInstanceState.getSerializable("listOfImages");
            walkAroundCheckBundle =savedInstanceState.getBundle("walkAroundCheckBundle");
            walkAroundCheckAnswerQuestionBundle =savedInstanceState.getBundle("walkAroundCheckAnswerQuestionBundle");
            waca = (WalkAroundCheckAttempt)savedInstanceState.getSerializable("waca");
            assignedWalkAroundCheck = (WalkAroundCheckAssignedQuestion)savedInstanceState.getSerializable("assignedWalkAroundCheck");

            // The restore path calls setUpImages directly and does not check the storage
            // permission again.
            setUpImages();
        }

    }

    @Override
    public void onResume() {
        // Registering here and unregistering in onPause means broadcasts are handled only while
        // the activity is in the foreground.
        super.onResume();
        // The same receiver is registered under three filters. A single unregisterReceiver call in
        // onPause removes all of them.
        registerReceiver(broadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ie.priralio.moveitmobileandroid.BROADCAST_SYNC_ACTION");
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        registerReceiver(broadcastReceiver, intentFilter);

        IntentFilter intentFilterLogout = new IntentFilter();
        intentFilterLogout.addAction("ie.priralio.moveitmobileandroid.BROADCAST_LOGOFF");
        registerReceiver(broadcastReceiver, intentFilterLogout);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState){
        // Everything the restore branch of onCreate reads is written here, so recreation needs no
        // database queries.
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putSerializable("user",user);
        savedInstanceState.putSerializable("listOfImages",listOfImages);
        savedInstanceState.putBundle("walkAroundCheckBundle",walkAroundCheckBundle);
        savedInstanceState.putBundle("walkAroundCheckAnswerQuestionBundle",walkAroundCheckAnswerQuestionBundle);
        savedInstanceState.putSerializable("waca",waca);
        savedInstanceState.putSerializable("assignedWalkAroundCheck",assignedWalkAroundCheck);


    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // An IllegalArgumentException is thrown when the receiver is not currently registered.
            // It is logged and ignored so onPause still completes.
            unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            CustomAppLogging.e(getClass().getName(), " onPause() ", e);
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // Registering for CONNECTIVITY_ACTION immediately delivers the current sticky
                // state; skipping that first delivery means a sync starts only after a real change
                // while the activity is resumed.
                if(!isInitialStickyBroadcast()) {
                    if(Connectivity.isConnected(WalkAroundCheckViewImages.this)) {
                        Intent syncIntent = new Intent(WalkAroundCheckViewImages.this, SyncService.class);
                        // The extra passes the walk-around-check value of ENUM_SYNC_TASK to select
                        // which sync SyncService runs.
                        syncIntent.putExtra("ie.priralio.moveitmobileandroid.ENUM_SYNC_TASK", ENUM_SYNC_TASK.SYNC_WALK_AROUND_CHECK.getValue());
                        startService(syncIntent);
                    }
                }
            } else if (action.equals("ie.priralio.moveitmobileandroid.BROADCAST_SYNC_ACTION")) {
                // .. So do nothing here
            } else if (action.equals("ie.priralio.moveitmobileandroid.BROADCAST_LOGOFF")) {
                // The application context is used for navigation, not the activity.
                Navigation.getNavigation(getApplicationContext()).toLoginActivity(getApplicationContext());
            }
        }
    };

    /**
     * Returns true only when READ_EXTERNAL_STORAGE is already granted.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestPermission() {
        // When a rationale should be shown, the user has already refused. The app does not ask
        // again: it shows a toast pointing to App Settings and leaves through onBackPressed.
        // Otherwise it prompts the user with request code 1.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Toast.makeText(this, "Read External Storage permission allows us to do view images. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show();
            onBackPressed();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches requestPermission. A denial, or an empty grantResults from a
        // cancelled prompt, leaves the screen with nothing loaded.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permimssionGranted();
        }
    }

    private void permimssionGranted(){

        getSharedPreferences("shareddata", MODE_PRIVATE);
        user = null;
        try {
            // The images are shown for the last user who logged in, not for a user passed in the
            // intent.
            user = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getLastLoggedInUser();
            CustomAppLogging.i(getClass().getName(), getClass().getName() + " onCreate() jobBundle == null ");
            // This relies on getExtras() and both bundles being present. A null here, or a missing
            // attempt or question row, throws, and the exception is caught below so setUpImages is
            // never reached.
            walkAroundCheckBundle = getIntent().getExtras().getBundle("walkAroundCheckBundle");
            walkAroundCheckAnswerQuestionBundle = getIntent().getExtras().getBundle("walkAroundCheckBundleAnswerQuestion");
            waca = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getWalkAroundCheckAttemptFromWalkAroundCheckAttemptLocalID(walkAroundCheckBundle.getLong("_id"));
            assignedWalkAroundCheck = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getWalkAroundCheckAssignedQuestionFromWalkAroundCheckAssignedQuestionID(walkAroundCheckAnswerQuestionBundle.getLong("assignedQuestionID"));
            listOfImages = new ArrayList<>();
            // Adds one File per Image row, in query order, each resolved by name under
            // MAIN_FOLDER_NAME. For example, an image named "x.png" becomes new
            // File(MAIN_FOLDER_NAME, "x.png").
            for (Image image : DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getImagesByWalkaroundAttemptLocalIDAndWalkaroundAssignedQuestionID(waca.getLocalid(), assignedWalkAroundCheck.getId()))
                listOfImages.add(new File(AndroidPhoneProperties.MAIN_FOLDER_NAME, image.getImageName()));

            setUpImages();


        } catch (Exception e) {
            // Any failure while loading is only logged; the activity stays open with no images set
            // up.
            CustomAppLogging.e(getClass().getName(), " WalkAroundCheckViewImages permimssionGranted() ", e);

        }
    }
}
