/*
 * Base activity for camera screens, giving subclasses a check for a camera, a helper that
 * re-encodes a captured temp image into a uniquely named file, and a helper that stores an Image
 * row through the shared database helper. The re-encoding uses the logged-in user's photo-check
 * compression setting. Subclasses call createNewCompressedImage first, then persist a record for
 * the returned file with addImage.
 */
package ie.priralio.moveitmobileandroid.activities;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.AppCompatActivity;

import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.ImageCompression;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_MEDIA_TYPES;
import ie.priralio.moveitmobileandroid.data.dao.Image;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.List;
import java.util.UUID;

public abstract class CameraActivity extends AppCompatActivity {
    /**
     * Request codes let onActivityResult tell which launched activity is returning;
     * GalleryActivity uses 4744 for its own picker.
     */
    protected final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 4742;
    protected final int CAMSCANNER_ACTIVITY_REQUEST_CODE = 4743;

    // Permission code
    protected static final int PERMISSION_REQUEST_CODE_EXTERNAL_STORAGE_AND_CAMERA = 1;

      /**
       * Requires a non-null context: the log line accepts null, but the feature lookup
       * dereferences it.
       */
      protected boolean checkCameraHardware(Context context) {
          CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() +" checkCameraHardware() " + "context[" + (context != null ? context.toString() :"null") + "]");
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)){
            // this device has a camera
              CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() + " checkCameraHardware()  returning true");
            return true;
        }
        else {
            // no camera on this device
              CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() + " checkCameraHardware()  returning false");
            return false;
        }
    }


    /**
     * inputFile must be non-null. Throws IOException if the file cannot be read and SQLException
     * if the settings lookup fails.
     */
    protected File createNewCompressedImage(User loggedUser, File inputFile, ENUM_MEDIA_TYPES enumMediaType, List<Image> listOfImages) throws IOException, SQLException {
        CustomAppLogging.i(this.getClass().getName(),  this.getClass().getName() + " createNewCompressedImage() called() inputFile[" + (inputFile != null ? inputFile.getAbsolutePath() : "null") + "]" + "enumMediaType[" + (enumMediaType == null ? "null" : enumMediaType) + "]");

        // The random name replaces the fixed temp name in the input path, e.g.
        // /folder/eureka_software_temp_image.png becomes /folder/<uuid>.png, so each capture gets
        // its own file. The literal must match the temp name JobCamera writes.
        String imageName = UUID.randomUUID().toString() + ".png";
        // same path as the input file but with a unique file name
        String newCompressImagePath = inputFile.getAbsolutePath().replace("eureka_software_temp_image.png", imageName);
        File compressedImage = new File(newCompressImagePath);

        CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() + " createNewCompressedImage() compressedImage[" + (compressedImage.getAbsolutePath()) + "]");

        // get the compression value used for photo checks
        CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() + " createNewCompressedImage() CAMERA_ACTIVTY.WALK_AROUND_CHECK() ");
        // Looked up for the given user on every call, so a settings change applies to the next
        // image.
        int compressValue = DatabaseOpenDatabaseHelper.getDataBase(this.getApplicationContext()).getSettings(loggedUser).getPhotoCheckCompressionValue();

        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_8888 takes four bytes per pixel, so a 4000 x 3000 photo decodes to about 48 MB in
        // memory before compression.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        Bitmap bitmap;
        // try-with-resources closes the stream before compression starts, even if decoding throws.
        try (InputStream inputStream = new FileInputStream(inputFile)) {
            bitmap = BitmapFactory.decodeStream(inputStream,null,options);
        }

        ImageCompression.dump(compressedImage, bitmap, compressValue);
        return compressedImage;
    }

    /**
     * The row is written through the database helper obtained from the application context, not
     * from this activity.
     */
    protected void addImage(Image image) throws SQLException {
        CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() +" addImage() image[" + (image != null ? image.toString() : "null") + "]");
        DatabaseOpenDatabaseHelper.getDataBase(this.getApplicationContext()).saveImage(image);
    }
}
