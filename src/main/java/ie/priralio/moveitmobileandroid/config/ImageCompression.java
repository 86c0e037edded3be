package ie.priralio.moveitmobileandroid.config;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompression {
    private static final String TAG = "FileDumpUtil";

    /**
     * Writes the bitmap to the given file as a jpeg
     * @param jpegFileName a file to save the jpeg
     * @param bitmap the bitmap which contains image data
     * @param quality the jpeg compression quality
     */
    public static synchronized void dump(File jpegFileName, Bitmap bitmap, int quality) throws IOException {
        FileOutputStream out = null;
        try {
            File file = new File(jpegFileName.getAbsolutePath());
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            // An IOException is logged and passed on, so the caller knows the write failed.
            Log.e(TAG, "GrayImage dump failed", e);
            throw e;
        } finally {
            try {
                out.close();
            } catch (Throwable ignore) {
            }
        }
    }
}
