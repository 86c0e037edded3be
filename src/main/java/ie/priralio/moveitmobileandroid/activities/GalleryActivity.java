/*
 * Base activity for gallery-import screens, matching CameraActivity. createNewCompressedImage
 * re-encodes a picked image into a uniquely named file using the user's photo-check compression
 * value. addImage stores the matching Image row through the shared database helper. Subclasses
 * convert the image first, then save a record for the returned file.
 */
package ie.priralio.moveitmobileandroid.activities;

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

public abstract class GalleryActivity extends AppCompatActivity {
    /**
     * 4744 identifies the gallery picker; 4743 equals CameraActivity's value. Both are compared
     * against the request code passed to onActivityResult.
     */
    protected final int GALLERY_ACTIVITY_REQUEST_CODE = 4744;
    protected final int CAMSCANNER_ACTIVITY_REQUEST_CODE = 4743;

    // Permission code
    protected static final int PERMISSION_REQUEST_CODE_EXTERNAL_STORAGE = 1;


    /**
     * inputFile must be non-null; a read failure raises IOException and a settings lookup failure
     * raises SQLException.
     */
    protected File createNewCompressedImage(User loggedUser, File inputFile, ENUM_MEDIA_TYPES enumMediaType, List<Image> listOfImages) throws IOException, SQLException {
        CustomAppLogging.i(this.getClass().getName() , this.getClass().getName() + " createNewCompressedImage() called() inputFile[" + (inputFile != null ? inputFile.getAbsolutePath() : "null") + "]" + "enumMediaType[" + (enumMediaType == null ? "null" : enumMediaType) + "]");

        // The input path must contain the fixed temp name to get a new name; e.g.
        // .../eureka_software_temp_image.png becomes .../<uuid>.png in the same folder.
        String imageName = UUID.randomUUID().toString() + ".png";
        // same path as the input file but with a unique file name
        String newCompressImagePath = inputFile.getAbsolutePath().replace("eureka_software_temp_image.png", imageName);
        File compressedImage = new File(newCompressImagePath);

        CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() + " createNewCompressedImage() compressedImage[" + compressedImage.getAbsolutePath() + "]");

        // get the compression value used for photo checks
        CustomAppLogging.i(this.getClass().getName() , this.getClass().getName() + " createNewCompressedImage() GALLERY_ACTIVTY.WALK_AROUND_CHECK() ");
        int compressValue = DatabaseOpenDatabaseHelper.getDataBase(this.getApplicationContext()).getSettings(loggedUser).getPhotoCheckCompressionValue();

        BitmapFactory.Options options = new BitmapFactory.Options();
        // At four bytes per pixel, a 12-megapixel image needs about 48 MB before it is compressed.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        Bitmap bitmap;
        // The stream is closed before ImageCompression.dump runs, including when decoding throws.
        try (InputStream inputStream = new FileInputStream(inputFile)) {
            bitmap = BitmapFactory.decodeStream(inputStream,null,options);
        }

        ImageCompression.dump(compressedImage, bitmap, compressValue);
        return compressedImage;
    }

    protected void addImage(Image image) throws SQLException {
        CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() +" addImage() image[" + (image != null ? image.toString() : "null") + "]");
        DatabaseOpenDatabaseHelper.getDataBase(this.getApplicationContext()).saveImage(image);
    }
}
