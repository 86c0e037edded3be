/*
 * Adds one picked image to a walk-around check question. With storage permission, which is
 * requested on Android 6.0 and later, it opens the system picker. onActivityResult copies the
 * chosen content to the temp name used by WalkAroundCheckCamera, runs the same compress step and
 * the same image-row builder, then deletes the temp copy. The screen finishes once the picker
 * returns, whatever the outcome.
 */
package ie.priralio.moveitmobileandroid.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.rollbar.android.Rollbar;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.config.AndroidPhoneProperties;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_MEDIA_TYPES;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks an image for one walk-around check question with the system picker, stores a compressed
 * copy as an image of the question, then returns to the question.
 */
public class WalkAroundCheckGallery extends GalleryActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        CustomAppLogging.i(this.getClass().getName(), " onCreate() savedInstanceState[" + (savedInstanceState != null ? savedInstanceState.toString() : "null") + "]");
        Rollbar.init(this, "YOUR_ROLLBAR_ACCESS_TOKEN", "production");

        if (savedInstanceState == null) {
            // Only storage is needed here, since no camera is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE_EXTERNAL_STORAGE);
            } else {
                startGallery();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE_EXTERNAL_STORAGE) {
            // A dismissed dialog gives an empty array, and the length check sends it to finish.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startGallery();
            } else {
                finish();
            }
        }
    }

    private void startGallery() {
        // ACTION_PICK on external images returns the chosen item's content URI in the result's
        // data.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY_ACTIVITY_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() + " onActivityResult() requestCode[" + requestCode + "].resultCode[" + resultCode + "]");
        // The data checks cover a picker that reports OK without a selection; in that case nothing
        // is copied.
        if (requestCode == GALLERY_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            File folder = new File(AndroidPhoneProperties.MAIN_FOLDER_NAME);
            // The mkdirs result is not checked. If the folder can't be made, opening the output
            // stream throws and the catch logs it.
            folder.mkdirs();
            // The picked image is copied under the temp name that the compress step replaces.
            File inputImage = new File(folder, WalkAroundCheckCamera.TEMP_IMAGE_NAME);
            try {
                // A content URI can't be opened as a file, so its bytes are streamed into the temp
                // file. try-with-resources closes both streams even when the copy fails.
                try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(inputImage)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    // read returns -1 at the end of the stream, which ends the loop.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                User user = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getLastLoggedInUser();
                File outputImage = createNewCompressedImage(user, inputImage, ENUM_MEDIA_TYPES.IMAGE, null);
                // The row builder reads the same intent bundles this screen was started with, so
                // both screens require them.
                addImage(WalkAroundCheckCamera.newWalkAroundCheckImage(getApplicationContext(), getIntent(), user, outputImage));
                inputImage.delete();
            } catch (Exception e) {
                CustomAppLogging.e(this.getClass().getName(), " onActivityResult() ", e);
            }
        }
        finish();
    }
}
