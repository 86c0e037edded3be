/*
 * Shows a signature drawing view for one job, after making sure the app may write to external
 * storage on Android 6 and later. The job id comes from the "jobBundle" extra of the launching
 * intent. The job and the last logged-in user are loaded from the database and saved across
 * recreation. The caller gets RESULT_OK with "result" set to 7000 through
 * questionAnsweredCorrectly, and RESULT_CANCELED on back, on a missing job, on a refused
 * permission or on a database error. While resumed, the same receiver as the job list starts a
 * sync when the network returns and goes to login on log-off.
 */
package ie.priralio.moveitmobileandroid.activities;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.rollbar.android.Rollbar;

import ie.priralio.moveitmobileandroid.activities.navigation.Navigation;
import ie.priralio.moveitmobileandroid.activities.views.JobDrawView;
import ie.priralio.moveitmobileandroid.config.Connectivity;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_IMAGE_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_TASK;
import ie.priralio.moveitmobileandroid.data.dao.Image;
import ie.priralio.moveitmobileandroid.data.dao.Job;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;
import ie.priralio.moveitmobileandroid.services.SyncService;

import java.sql.SQLException;
import java.util.List;

public class JobSignatureActivity extends AppCompatActivity  {
    /**
     * Value put under STARTACTIVITYRESULT_CODE_STRING in the RESULT_OK intent, so the caller can
     * tell a completed signature from a plain cancel.
     */
    public final static int STARTACTIVITYRESULT_CODE = 7000;
    public final static String STARTACTIVITYRESULT_CODE_STRING = "result";
    /**
     * Request code matched in onRequestPermissionsResult; any other code is ignored there.
     */
    protected static final int PERMISSION_REQUEST_CODE_EXTERNAL_STORAGE = 1;
    private Bundle jobBundle;
    private User user;
    private Job job;
    /**
     * Stays null unless permimssionGranted finds a stored signature image. It is not saved with
     * the instance state and is looked up again on restore.
     */
    private Image image = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomAppLogging.i(getClass().getName(), " onCreate() savedInstanceState[" + ((savedInstanceState != null) ? savedInstanceState.toString() : "null") + "]");
        Rollbar.init(this, "YOUR_ROLLBAR_ACCESS_TOKEN", "production");

        if (savedInstanceState == null){
            try {
                user = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getLastLoggedInUser();
                // If the launching intent has no extras, this throws. The exception is logged and
                // job stays null, so permimssionGranted cancels the screen.
                jobBundle  = getIntent().getExtras().getBundle("jobBundle");
                Long id = jobBundle.getLong("id");
                job = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getJobFromJobID(id);
            } catch (Exception e) {
                CustomAppLogging.e(getClass().getName()," JobSignatureActivity onCreate() ", e);
            }
            // Runtime permissions exist only from Android 6 (M). Below that, a permission in the
            // manifest is granted at install, so the view is shown directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkPermission()) {
                    permimssionGranted();
                } else {
                    // The answer arrives later in onRequestPermissionsResult, which shows the view
                    // or cancels.
                    requestPermission();
                }
            } else {
                permimssionGranted();
            }
        } else {
            // The restore branch brings back state and shows the view again once the permission
            // is held; a request still pending answers through onRequestPermissionsResult.
            user = (User) savedInstanceState.getSerializable("user");
            job = (Job) savedInstanceState.getSerializable("job");
            jobBundle = savedInstanceState.getBundle("jobBundle");
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkPermission()) {
                permimssionGranted();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putSerializable("user", user);
        savedInstanceState.putBundle("jobBundle", jobBundle);
        savedInstanceState.putSerializable("job", job);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // One receiver under three filters. The single unregisterReceiver in onPause removes every
        // registration, and an IllegalArgumentException from it is caught and logged.
        registerReceiver(broadcastReceiver, new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ie.priralio.moveitmobileandroid.BROADCAST_SYNC_ACTION");
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        registerReceiver(broadcastReceiver, intentFilter);
        IntentFilter intentFilterLogOff = new IntentFilter();
        intentFilterLogOff.addAction("ie.priralio.moveitmobileandroid.BROADCAST_LOGOFF");
        registerReceiver(broadcastReceiver, intentFilterLogOff);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            CustomAppLogging.e(getClass().getName(), " onPause() ", e);
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equalsIgnoreCase(android.net.ConnectivityManager.CONNECTIVITY_ACTION)) {
                // Skips the sticky connectivity state replayed at registration, so only a real
                // change to a connected network starts SyncService.
                if (!isInitialStickyBroadcast() && Connectivity.isConnected(JobSignatureActivity.this)) {
                    Intent intentSyncWalkAround = new Intent(JobSignatureActivity.this, SyncService.class);
                    intentSyncWalkAround.putExtra("ie.priralio.moveitmobileandroid.ENUM_SYNC_TASK", ENUM_SYNC_TASK.SYNC_WALK_AROUND_CHECK.getValue());
                    startService(intentSyncWalkAround);
                }
            } else if (action.equals("ie.priralio.moveitmobileandroid.BROADCAST_SYNC_ACTION")) {
                // Sync broadcasts need no handling here.
            } else if (action.equals("ie.priralio.moveitmobileandroid.BROADCAST_LOGOFF")) {
                Navigation.getNavigation(getApplicationContext()).toLoginActivity(getApplicationContext());
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Also used as the exit path for a missing job, a refused permission and database errors,
        // so every failure returns RESULT_CANCELED to the caller.
        Intent returnIntent = new Intent();
        setResult(RESULT_CANCELED, returnIntent);
        finish();
    }

    /**
     * Public so other code holding this activity can finish it with RESULT_OK and the 7000 marker.
     */
    public void questionAnsweredCorrectly(){
        Intent returnIntent = new Intent();
        returnIntent.putExtra(STARTACTIVITYRESULT_CODE_STRING, STARTACTIVITYRESULT_CODE);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // A rationale is due when the user has already denied the permission once. Here the screen
        // toasts and cancels instead of asking again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(this, "Write External Storage permission allows us to do store images. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show();
            onBackPressed();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE_EXTERNAL_STORAGE:
                // An empty grantResults array means the request was interrupted, and it is handled
                // the same way as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CustomAppLogging.i(getClass().getName(), getClass().getName() + " onRequestPermissionsResult() value Permission Granted, Now you can use local drive.");
                    permimssionGranted();
                } else {
                    CustomAppLogging.i(getClass().getName(), getClass().getName() + " onRequestPermissionsResult() value Permission Granted, Now you cannot use local drive.");
                    onBackPressed();
                }
                break;
        }
    }

    /**
     * A missing job cancels the screen. Otherwise the first stored signature image, if any, is
     * passed in, and null means a blank canvas. A SQLException is logged and cancels the screen.
     */
    private void permimssionGranted(){
        try {
            if(job != null){
                List<Image> imageList =  DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getImagesFromJobIDAndType(job.getId(), ENUM_IMAGE_TYPE.SIGNATURE.getValue());
                // When several signature images are stored, only the first in the list returned by
                // the query is used.
                if(imageList != null && !imageList.isEmpty() && imageList.size() > 0){
                    image = imageList.get(0);
                }
                setContentView(new JobDrawView(this, user, this, job, image));
            } else {
                onBackPressed();
            }
        } catch (SQLException e) {
            CustomAppLogging.e(getClass().getName(), " permimssionGranted() ", e);
            onBackPressed();
        }
    }
}
