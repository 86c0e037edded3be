/*
 * Takes one POD photo for a job and records it. On a fresh start it checks storage and camera
 * permissions, asking at runtime on Android M and later. It then loads the last logged-in user and
 * the job whose id comes in the "jobBundle" extra, and launches the system camera, which writes to
 * a fixed temp file. On RESULT_OK the image is recompressed into a uniquely named file and saved
 * as a NOT_SYNCED POD Image row; the temp file is deleted and a POD_PHOTO_SAVED JobEvent is saved.
 * The activity then finishes with RESULT_OK; cancellation or refused permissions leave through
 * onBackPressed.
 */
package ie.priralio.moveitmobileandroid.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.rollbar.android.Rollbar;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.config.AndroidPhoneProperties;
import ie.priralio.moveitmobileandroid.config.CommonMethods;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.DefaultValues;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_EVENT_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_IMAGE_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_MEDIA_TYPES;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_STATUS;
import ie.priralio.moveitmobileandroid.data.dao.Image;
import ie.priralio.moveitmobileandroid.data.dao.Job;
import ie.priralio.moveitmobileandroid.data.dao.JobEvent;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Inherits the request codes, the camera check and the compress-and-save helpers from
 * CameraActivity.
 */
public class JobCamera extends CameraActivity {

    // general details
    protected User user;
    /**
     * Loaded from the database by the id in jobBundle; every saved image and event is attached to
     * it.
     */
    private Job job;
    private Boolean jobcompletedinmotion;
    /**
     * POD images already stored for the job, reloaded by updateJobImages after each save.
     */
    private ArrayList<Image> listOfImages;

    // bundle to pass back
    private Bundle jobBundle;

    // used to return back to the class that started the jobcamera activity.
    public static final int STARTACTIVITYRESULT_CODE = 667;
    /**
     * Key under which STARTACTIVITYRESULT_CODE goes into the result intent, so the caller can
     * recognise this activity's reply.
     */
    public static final String STARTACTIVITYRESULT_CODE_STRING = "result";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        CustomAppLogging.i(this.getClass().getName(), " onCreate() savedInstanceState[" + (savedInstanceState != null ? savedInstanceState.toString() : "null") + "]");

        // Rollbar error reporting is set up on every creation, before the permission flow runs.
        Rollbar.init(this, "YOUR_ROLLBAR_ACCESS_TOKEN", "production");

        // A null bundle means a fresh start, so only then do the permission flow and camera launch
        // run. After recreation, for example a rotation while the camera app is open, the restored
        // fields are what onActivityResult uses.
        if(savedInstanceState == null) {
            // Before M, permissions are granted at install time, so the camera can start straight
            // away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkPermission()) {
                    permimssionGranted();
                } else {
                    requestPermission();
                }
            } else {
                permimssionGranted();
            }
        } else {
            // assign some of the saved variables back to the main variables
            user = (User) savedInstanceState.getSerializable("user");
            // Keys must match those written in onSaveInstanceState.
            job = (Job) savedInstanceState.getSerializable("job");
            jobBundle = savedInstanceState.getBundle("jobBundle");
            listOfImages = (ArrayList<Image>) savedInstanceState.getSerializable("listOfImages");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the user, job, bundle and image list, so a recreated instance can still store the
        // photo the camera returns.
        outState.putSerializable("user", user);
        outState.putBundle("jobBundle", jobBundle);
        outState.putSerializable("listOfImages", listOfImages);
        outState.putSerializable("job", job);
    }


    /**
     * True only when both storage write and camera are granted; if either is missing,
     * requestPermission runs.
     */
    private boolean checkPermission(){
        int result = ContextCompat.checkSelfPermission(JobCamera.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(JobCamera.this, Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission(){
        // A rationale flag means the user has already refused that permission once. The code then
        // shows a toast and leaves instead of asking again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(JobCamera.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            Toast.makeText(JobCamera.this,"Write External Storage permission allows us to do store images. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show();
            onBackPressed();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(JobCamera.this, Manifest.permission.CAMERA)){
            Toast.makeText(JobCamera.this,"Camera permission allows us to take images. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show();
            onBackPressed();
        } else {
            // Both permissions are asked for in one dialog; the order here fixes the order of
            // grantResults.
            ActivityCompat.requestPermissions(JobCamera.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE_EXTERNAL_STORAGE_AND_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            case PERMISSION_REQUEST_CODE_EXTERNAL_STORAGE_AND_CAMERA:
                // grantResults[0] is storage and [1] is camera, following the request order. An
                // empty array, as when the dialog is interrupted, counts as refusal.
                if (grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() + " onRequestPermissionsResult() value " + "Permission Granted, Now you can use local drive.");
                    permimssionGranted();
                } else {
                    CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() + " onRequestPermissionsResult() value " + "Permission Granted, Now you cannot use local drive.");
                    onBackPressed();
                }
                break;
        }
    }

    /**
     * Runs only once permissions are settled. Any exception, such as a missing "jobBundle" extra
     * or a failed job lookup, is only logged; no camera is started and the activity stays open.
     */
    private void permimssionGranted() {
        getSharedPreferences("shareddata", MODE_PRIVATE);
        // get the last logged in user
        user = null;
        try {
            user = DatabaseOpenDatabaseHelper.getDataBase(this.getApplicationContext()).getLastLoggedInUser();
            CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() + " onCreate() jobBundle == null ");
            jobBundle = getIntent().getExtras().getBundle("jobBundle");
            // Bundle.getLong returns 0 when "id" is absent, so the job lookup then uses id 0.
            Long id = jobBundle.getLong("id");
            job = DatabaseOpenDatabaseHelper.getDataBase(this.getApplicationContext()).getJobFromJobID(id);
            jobcompletedinmotion = jobBundle.getBoolean("jobcompletedinmotion");

            CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() + " onCreate() Camera Activity must be WALK_AROUND_CHECK");
            // Must follow the job lookup, because updateJobImages dereferences job.
            updateJobImages(job);


            // setup useful things for the Camera, such as getting a temporary file to store the image, and getting the uri of that file
            if(checkCameraHardware(this)) {
                // camera enabled
                CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() + " onCreate() Camera enabled");

                // folder the image is stored in
                File mediaStorageDir = new File(AndroidPhoneProperties.MAIN_FOLDER_NAME);
                // Create the storage directory if it does not exist
                if (!mediaStorageDir.exists()) {
                    CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() + " onCreate() mediaStorageDir[" + mediaStorageDir.getAbsolutePath() + "] Does not exist.");
                    // A failed mkdirs is only logged; the capture is still launched.
                    if (! mediaStorageDir.mkdirs()) {
                        CustomAppLogging.e(this.getClass().getName(), this.getClass().getName() + " onCreate() mediaStorageDir[" + mediaStorageDir.getAbsolutePath() + "] Can't create file");
                    }
                }
                // createNewCompressedImage replaces this exact name and onActivityResult reopens
                // it, so all three places must agree.
                File eurekaCameraFile = new File(AndroidPhoneProperties.MAIN_FOLDER_NAME, "eureka_software_temp_image.png");

                CustomAppLogging.i(this.getClass().getName(), this.getClass().getName()+ " onCreate() starting camera activity and storing image here mediaStorageDir[" + mediaStorageDir.getAbsolutePath()+ "].");

                Uri fileUri = Uri.fromFile(eurekaCameraFile);
                Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With EXTRA_OUTPUT the camera app writes the full-size photo to this file, which
                // is why onActivityResult reads the file rather than the returned intent.
                i.putExtra(MediaStore.EXTRA_OUTPUT, fileUri  );

                // on older versions give the camera apps read and write access to the output Uri
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    // The code cannot know which camera app will answer, so every activity able to
                    // handle the intent gets read and write access to the file URI.
                    PackageManager pm = getApplication().getPackageManager();
                    List<ResolveInfo> resolveInfos = pm.queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo info : resolveInfos) {
                        String packageName = info.activityInfo.packageName;
                        getApplication().grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }

                // start the camera to take the image
                startActivityForResult(i, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);

            }
        } catch (Exception e) {
            CustomAppLogging.e(this.getClass().getName(), " CameraActivity onCreate() ", e);
        }
    }

    /**
     * Replaces listOfImages with a fresh ArrayList of the job's POD images from the database; job
     * must be non-null.
     */
    private void updateJobImages(Job job) throws SQLException {
        CustomAppLogging.i(this.getClass().getName(),  this.getClass().getName() +" updateWACAImages() job" + (job != null ? job.toString() : "null") + "]");

        listOfImages = new ArrayList<Image>(DatabaseOpenDatabaseHelper.getDataBase(this.getApplicationContext()).getImagesFromJobIDAndType(job.getId(), ENUM_IMAGE_TYPE.POD.getValue()));
    }

    // used for capturing images
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() + " onActivityResult() requestCode[" + requestCode + "].resultCode[" + resultCode + "].data[" + (data != null ? data.toString() : "null" )+ "].");
        // Any other request code, or a result other than RESULT_OK, ends the activity through
        // onBackPressed.
        if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                CustomAppLogging.i(this.getClass().getName(), this.getClass().getName()+ " onActivityResult()  CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE");


                // get the image
                File inputImage = new File(AndroidPhoneProperties.MAIN_FOLDER_NAME, "eureka_software_temp_image.png");
                CustomAppLogging.i(this.getClass().getName(),  this.getClass().getName()+ " onActivityResult()  trying to read file [" + inputImage.getAbsolutePath() + "]");
                try {
                    // Steps run in order: compress, store the Image row, refresh the list, then
                    // delete the temp file. If an earlier step throws, the original capture
                    // survives.
                    File outputImage = createNewCompressedImage(user, inputImage, ENUM_MEDIA_TYPES.IMAGE, listOfImages);

                    CustomAppLogging.i(this.getClass().getName(),  this.getClass().getName()+ " onActivityResult()  CAMERA_ACTIVTY.WALK_AROUND_CHECK" );
                    saveJobImage(user, job, outputImage);
                    updateJobImages(job);

                    // we've saved the image to a more unique filename so delete this file
                    if (inputImage.isFile()) {
                        CustomAppLogging.i(this.getClass().getName(), this.getClass().getName()+ " onActivityResult()  deleting file[" + inputImage.getAbsolutePath() + "]");
                        inputImage.delete();
                    }
                    // Location is not captured; both values stay at DefaultValues.DEFAULT_DOUBLE
                    // and are only logged.
                    double latitude = DefaultValues.DEFAULT_DOUBLE;
                    double longitude = DefaultValues.DEFAULT_DOUBLE;

                    CustomAppLogging.i(this.getClass().getName(),  this.getClass().getName()+ " onActivityResult()  latitude[" + latitude + "]longitude[" + longitude + "]");

                    // create a job event to record that the POD photo was saved
                    JobEvent jobEvent = new CommonMethods().generateJobEvent(user, ENUM_EVENT_TYPE.POD_PHOTO_SAVED);
                    // The event is tied to the job and carries the stored file name, which links
                    // it to the Image row saved above.
                    jobEvent.setJob_id(job.getId());
                    // store the image name in the event notes
                    jobEvent.setNotes(outputImage.getName());
                    DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).saveJobEvent(jobEvent);

                    CustomAppLogging.i(this.getClass().getName(), this.getClass().getName()+ " onActivityResult() creating driver event " + jobEvent.toString());


                    // The result intent carries "result" = 667 so the launching activity can tell
                    // this reply apart; finish then returns control to it.
                    Intent resultIntent = new Intent(JobCamera.this, JobActivity.class);
                    resultIntent.putExtra(STARTACTIVITYRESULT_CODE_STRING, STARTACTIVITYRESULT_CODE);
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                } catch (Exception e) {
                    // Failures after the camera returns are only logged; no result is set and the
                    // activity stays open.
                    CustomAppLogging.e(this.getClass().getName(), " updateWalkAroundCheckSpinner() ", e);
                }
            } else { // photo not taken error
                onBackPressed();
            }
        } else { // photo not taken error
            onBackPressed();
        }
    }

    /**
     * Requires non-null user, job and file. Only user, company, job, file name, POD type and
     * NOT_SYNCED status carry real values; the id and every walk-around-check link are set to
     * DefaultValues.DEFAULT_LONG.
     */
    private void saveJobImage(User user, Job job, File photoToStore) throws SQLException {
        CustomAppLogging.i(this.getClass().getName(),  this.getClass().getName() +" saveWalkAroundCheckImage() " + "job[" + (job != null ? job.toString() :"null") + "]photoToStore[" + (photoToStore != null ? photoToStore.getAbsolutePath() : "null") + "]");

        Image newImage = new Image();
        newImage.setId(DefaultValues.DEFAULT_LONG);
        newImage.setUser_id(user.getId());
        newImage.setCompany_id(user.getCompany_id());
        newImage.setJob_id(job.getId());
        newImage.setImageName(photoToStore.getName());
        newImage.setImageType(ENUM_IMAGE_TYPE.POD.getValue());
        newImage.setSync(ENUM_SYNC_STATUS.NOT_SYNCED.getValue());
        newImage.setWalkAroundCheckAttempt_localid(DefaultValues.DEFAULT_LONG);
        newImage.setWalkAroundCheckAssignedQuestion_id(DefaultValues.DEFAULT_LONG);
        newImage.setUser_id(user.getId());
        newImage.setWalkAroundCheckAttempt_id(DefaultValues.DEFAULT_LONG);
        // Each timestamp comes from its own call, so the three values can differ by the time
        // between calls.
        newImage.setStoredEventTime(CommonMethods.getCurrentUTCTimeStamp());
        newImage.setLocalStoredEventTime(CommonMethods.getCurrentUTCTimeStamp());
        newImage.setLastModified(CommonMethods.getCurrentUTCTimeStamp());
        newImage.setWalkAroundCheck_id(DefaultValues.DEFAULT_LONG);
        // insert image
        addImage(newImage);
    }

}
