/*
 * Captures one photo for a walk-around check question. On Android 6.0 and later onCreate asks for
 * storage and camera permission if either is missing; otherwise it opens the camera at once, and
 * the permission callback opens it only when both are granted. The system camera writes to a fixed
 * temp file in the main folder. onActivityResult compresses that file, adds an image row built by
 * newWalkAroundCheckImage from the launching intent, and deletes the temp file. The screen
 * finishes once the camera returns, whether the capture succeeded, was cancelled or failed.
 */
package ie.priralio.moveitmobileandroid.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.rollbar.android.Rollbar;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.config.AndroidPhoneProperties;
import ie.priralio.moveitmobileandroid.config.CommonMethods;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.DefaultValues;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_IMAGE_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_MEDIA_TYPES;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_STATUS;
import ie.priralio.moveitmobileandroid.data.dao.Image;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;

import java.io.File;
import java.sql.SQLException;

/**
 * Takes a photo for one walk-around check question with the system camera, stores it compressed
 * as an image of the question, then returns to the question.
 */
public class WalkAroundCheckCamera extends CameraActivity {

    /**
     * File name shared with WalkAroundCheckGallery, which copies picked images to the same name,
     * so both screens feed the same compress step.
     */
    static final String TEMP_IMAGE_NAME = AndroidPhoneProperties.PHOTO_TEMP_FILE_NAME + AndroidPhoneProperties.PHOTO_FILE_TYPE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        CustomAppLogging.i(this.getClass().getName(), " onCreate() savedInstanceState[" + (savedInstanceState != null ? savedInstanceState.toString() : "null") + "]");
        Rollbar.init(this, "YOUR_ROLLBAR_ACCESS_TOKEN", "production");

        // After a recreation the camera is already open; its result still reaches onActivityResult.
        if (savedInstanceState == null) {
            // Runtime permissions exist only from API 23 (M). Below that, the manifest grant is
            // enough and the camera starts straight away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkPermission()) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE_EXTERNAL_STORAGE_AND_CAMERA);
            } else {
                startCamera();
            }
        }
    }

    /**
     * True only when both grants are held; a single missing one triggers a request for both.
     */
    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE_EXTERNAL_STORAGE_AND_CAMERA) {
            // Results come in the order requested: index 0 is storage and index 1 is camera. A
            // dismissed dialog gives an empty array, which the length check turns into finish
            // rather than an index error.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                finish();
            }
        }
    }

    private void startCamera() {
        File folder = new File(AndroidPhoneProperties.MAIN_FOLDER_NAME);
        // Because of short-circuit evaluation, mkdirs runs only when the folder is missing. The
        // screen ends when there is no camera or when the folder can't be created.
        if (!checkCameraHardware(this) || (!folder.exists() && !folder.mkdirs())) {
            CustomAppLogging.e(this.getClass().getName(), this.getClass().getName() + " startCamera() no camera or folder[" + folder.getAbsolutePath() + "]");
            finish();
            return;
        }
        // The camera writes the photo to the temp name that the compress step replaces.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full image to this file instead of returning a
        // thumbnail in the result intent, which is why onActivityResult does not read data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(folder, TEMP_IMAGE_NAME)));
        startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() + " onActivityResult() requestCode[" + requestCode + "].resultCode[" + resultCode + "]");
        // A cancelled capture comes back as RESULT_CANCELED and goes straight to finish with
        // nothing stored.
        if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            // No state is kept across the camera round trip, so the path is rebuilt from the same
            // two constants that startCamera used.
            File inputImage = new File(AndroidPhoneProperties.MAIN_FOLDER_NAME, TEMP_IMAGE_NAME);
            try {
                // The image belongs to the last logged-in user, whose id and company id go into
                // the row.
                User user = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getLastLoggedInUser();
                File outputImage = createNewCompressedImage(user, inputImage, ENUM_MEDIA_TYPES.IMAGE, null);
                addImage(newWalkAroundCheckImage(getApplicationContext(), getIntent(), user, outputImage));
                // The temp file is removed only after the row is added; after an exception it
                // stays in the folder.
                inputImage.delete();
            } catch (Exception e) {
                // Failures are only logged; no result is set and the screen still finishes, so no
                // image is added.
                CustomAppLogging.e(this.getClass().getName(), " onActivityResult() ", e);
            }
        }
        finish();
    }

    /**
     * Builds the image row of a photo attached to the question named in the walk-around check
     * intent: the attempt's local id, the assigned question and the question's tag (carried in
     * the bundle as "ReturnURL").
     */
    static Image newWalkAroundCheckImage(Context context, Intent intent, User user, File photo) throws SQLException {
        // Both bundles must be in the intent. getBundleExtra returns null for a missing one, the
        // next lookup throws, and callers catch and log that.
        Bundle walkAroundCheckBundle = intent.getBundleExtra("walkAroundCheckBundle");
        // "_id" holds the attempt's local id, as WalkAroundCheckBundle stores it, so the attempt
        // is looked up by local id. The row then gets both its server id and its local id.
        WalkAroundCheckAttempt walkAroundCheckAttempt = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckAttemptFromWalkAroundCheckAttemptLocalID(walkAroundCheckBundle.getLong("_id"));

        Image image = new Image();
        // The row starts with no own id and no job, and the sync status below leaves it not
        // synced.
        image.setId(DefaultValues.DEFAULT_LONG);
        image.setUser_id(user.getId());
        image.setCompany_id(user.getCompany_id());
        image.setJob_id(DefaultValues.DEFAULT_LONG);
        image.setImageName(photo.getName());
        image.setImageType(ENUM_IMAGE_TYPE.WAC_QUESTION_ASSOCIATED_IMAGE.getValue());
        image.setSync(ENUM_SYNC_STATUS.NOT_SYNCED.getValue());
        image.setTag(walkAroundCheckBundle.getString("ReturnURL"));
        image.setWalkAroundCheck_id(walkAroundCheckAttempt.getWalkAroundCheck_id());
        image.setWalkAroundCheckAttempt_id(walkAroundCheckAttempt.getId());
        image.setWalkAroundCheckAttempt_localid(walkAroundCheckAttempt.getLocalid());
        // The question id comes from the second bundle, under the key that
        // WalkAroundCheckAnswerQuestionBundle writes.
        image.setWalkAroundCheckAssignedQuestion_id(intent.getBundleExtra("walkAroundCheckBundleAnswerQuestion").getLong("assignedQuestionID"));
        image.setStoredEventTime(CommonMethods.getCurrentUTCTimeStamp());
        image.setLocalStoredEventTime(CommonMethods.getCurrentUTCTimeStamp());
        image.setLastModified(CommonMethods.getCurrentUTCTimeStamp());
        return image;
    }
}
