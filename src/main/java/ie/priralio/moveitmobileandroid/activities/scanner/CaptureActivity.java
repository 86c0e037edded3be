/*
 * Scans a barcode or QR code from the live camera preview. The camera opens in onResume and is
 * released in onPause. The preview starts once both the camera and the surface exist, whichever
 * arrives second. Every preview frame is decoded. The first success stops frame delivery, shows
 * the text (with a title for Wi-Fi codes), returns it under "result" and finishes.
 */
package ie.priralio.moveitmobileandroid.activities.scanner;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.WifiParsedResult;
import com.google.zxing.common.HybridBinarizer;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.activities.scanner.result.ResultHandler;
import ie.priralio.moveitmobileandroid.activities.scanner.result.WifiResultHandler;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;

import java.io.IOException;

/**
 * Decodes a barcode or QR code from the camera's preview frames, shows it and returns its text
 * under "result".
 */
public class CaptureActivity extends AppCompatActivity implements Camera.PreviewCallback, SurfaceHolder.Callback {
    /**
     * onRequestPermissionsResult treats any request code the same, as this is the only request
     * made.
     */
    private static final int PERMISSION_REQUEST_CODE_CAMERA = 1;
    /**
     * A single reader is reused for every frame, and it is reset after each attempt.
     */
    private final MultiFormatReader multiFormatReader = new MultiFormatReader();
    private Camera camera;
    /**
     * Records whether the preview surface exists, since surfaceCreated and onResume can come in
     * either order.
     */
    private boolean hasSurface;
    private SurfaceView surfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        // The scan mode is only logged. The launching intent must carry this bundle, or
        // getBundleExtra returns null and this line throws.
        CustomAppLogging.i(getClass().getName(), " onCreate() scanmode[" + getIntent().getBundleExtra("scanneractivitystartededbundle").getInt("scanmode") + "]");
        surfaceView = (SurfaceView) findViewById(R.id.svPreview);
        surfaceView.getHolder().addCallback(this);
        // The request dialog pauses the screen, and onResume opens the camera if the grant was
        // given.
        if (!cameraPermitted()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE_CAMERA);
        }
    }

    /**
     * The permission dialog pauses this screen, so a granted permission reaches the camera here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (cameraPermitted()) {
            // The camera is opened on each resume and released on each pause, so it is held only
            // while the screen is in front.
            camera = Camera.open();
            camera.setPreviewCallback(this);
            if (hasSurface) {
                startPreview(surfaceView.getHolder());
            }
        }
    }

    private boolean cameraPermitted() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The callback is cleared before release so no frame reaches a released camera. Nulling
        // the field stops surfaceCreated from starting a preview on it.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denial or a dismissed dialog closes the scanner with no result set.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            finish();
        }
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            // The display has to be set before startPreview. An IOException is logged and the
            // screen stays open without a preview.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            CustomAppLogging.e(getClass().getName(), " startPreview() ", e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // If the camera isn't open yet, onResume starts the preview later because of this flag.
        hasSurface = true;
        if (camera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that a later onResume does not bind the camera to a destroyed surface.
        hasSurface = false;
    }

    /**
     * Frames come in the camera's default NV21 format, whose first width x height bytes are the
     * luminance the reader needs. A frame without a code is skipped.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The crop is the whole frame (left 0, top 0, full width and height) and is not mirrored.
        // For a 640x480 preview the reader uses the first 307200 bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
        try {
            // HybridBinarizer reduces the luminance to black and white. No hints are set, so the
            // reader tries its default formats.
            handleDecode(multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))));
        } catch (ReaderException e) {
            // no code in this frame
        } finally {
            // The reset runs after both success and failure, so no state carries over to the next
            // frame.
            multiFormatReader.reset();
        }
    }

    private void handleDecode(Result rawResult) {
        // Stops later frames, so a second decode can't set the result or call finish again.
        camera.setPreviewCallback(null);
        // Only Wi-Fi codes get a title and formatted contents; any other type shows the raw text.
        ParsedResult parsedResult = ResultParser.parseResult(rawResult);
        CustomAppLogging.i(getClass().getName(), " handleDecode() type[" + parsedResult.getType() + "]");
        if (parsedResult instanceof WifiParsedResult) {
            ResultHandler resultHandler = new WifiResultHandler(this, parsedResult);
            ((TextView) findViewById(R.id.tvResultTitle)).setText(resultHandler.getDisplayTitle());
            ((TextView) findViewById(R.id.tvResultContents)).setText(resultHandler.getDisplayContents());
        } else {
            ((TextView) findViewById(R.id.tvResultContents)).setText(rawResult.getText());
        }
        Intent returnIntent = new Intent();
        // The raw text is returned whatever the code type, so Wi-Fi codes come back unparsed.
        returnIntent.putExtra("result", rawResult.getText());
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
