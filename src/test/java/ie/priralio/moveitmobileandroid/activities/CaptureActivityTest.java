/*
 * Drives the scanner activity under Robolectric by handing fake NV21 preview frames to its
 * camera's preview callback, then reads the shown title and text and the activity result. Each
 * frame is white, with a ZXing QR code of the given text drawn into it. The first test reaches the
 * scanner from the job list's floating button in bulk mode and hands the result back to the list.
 * The others open the scanner directly in single mode and cover blank frames, plain text, and a
 * refused camera permission.
 */
package ie.priralio.moveitmobileandroid.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.util.ReflectionHelpers;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.TestSupport;
import ie.priralio.moveitmobileandroid.activities.navigation.bundles.ScannerActivityStartedBundle;
import ie.priralio.moveitmobileandroid.activities.scanner.CaptureActivity;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SCANNER_MODE;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;

/** Scanning a code from the camera's preview frames. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    /** A 640x480 NV21 preview frame (the camera's default size) showing a QR code of the text, or a blank one for null. */
    private static byte[] frame(String text) throws Exception {
        int width = 640, height = 480;
        // NV21 is a full-size luma plane followed by interleaved VU bytes at quarter resolution,
        // so 640*480*3/2 = 460800 bytes.
        byte[] nv21 = new byte[width * height * 3 / 2];
        // Luma 0xFF everywhere makes the picture white.
        Arrays.fill(nv21, (byte) 0xFF);
        // The chroma bytes after the first 640*480 = 307200 are set to 0x80, the neutral value, so
        // the frame has no colour.
        Arrays.fill(nv21, width * height, nv21.length, (byte) 0x80);
        if (text != null) {
            // ZXing scales the code's modules and quiet zone to fill the 300x300 matrix.
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            // Dark modules become luma 0, shifted so the code sits centred: (480-300)/2 = 90 rows
            // down and (640-300)/2 = 170 columns across.
            for (int y = 0; y < 300; y++)
                for (int x = 0; x < 300; x++)
                    if (code.get(x, y)) nv21[(y + 90) * width + x + 170] = 0;
        }
        return nv21;
    }

    private static CaptureActivity scanner(Intent intent) {
        // The permission is granted before setup, so the activity opens its camera instead of
        // asking; the last test covers the asking path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
    }

    private static void show(CaptureActivity scanner, String text) throws Exception {
        // Reads the activity's private camera field; the shadow camera then calls the registered
        // preview callback with the frame, as a live preview would.
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        shadowOf(camera).invokePreviewCallback(frame(text));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Builds the same bundle extra under the same key that the job list's intent carries, so the
     * activity reads its scan mode as it would in the app.
     */
    private static Intent intent(ENUM_SCANNER_MODE mode) {
        ScannerActivityStartedBundle bundle = new ScannerActivityStartedBundle();
        bundle.setBundle(mode);
        return new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class).putExtra("scanneractivitystartededbundle", bundle.getBundle());
    }

    @Test
    public void fabScansAWifiCodeShownByItsHandlerAndReturnsItsText() throws Exception {
        // Clears the helper's cached static instance so this test does not reuse one left by an
        // earlier test in the same run.
        ReflectionHelpers.setStaticField(DatabaseOpenDatabaseHelper.class, "databaseOpenDatabaseHelper", null);
        TestSupport.logIn(TestSupport.EMAIL, TestSupport.PASSWORD);
        JobListActivity list = JobListActivityTest.openList();

        list.findViewById(R.id.fab).performClick();
        // The list starts the scanner for a result, and the bulk mode value travels in the bundle
        // under scanmode.
        IntentForResult toScanner = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), toScanner.intent.getComponent().getClassName());
        assertEquals(ENUM_SCANNER_MODE.BULK_MODE.getValue(), toScanner.intent.getBundleExtra("scanneractivitystartededbundle").getInt("scanmode"));
        CaptureActivity scanner = scanner(toScanner.intent);
        // The text follows the Wi-Fi QR format, so ZXing parses it as a Wi-Fi result and the
        // matching handler supplies the title and contents.
        show(scanner, "WIFI:S:Depot;T:WPA;P:secret;;");

        assertEquals("Wi-Fi network", text(scanner, R.id.tvResultTitle));
        // Only the network name and type are shown; the password from the code is not among the
        // displayed lines.
        assertEquals("Network name\nDepot\nType\nWPA", text(scanner, R.id.tvResultContents));
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // The returned extra is the raw scanned text, not the handler's display form.
        assertEquals("WIFI:S:Depot;T:WPA;P:secret;;", shadowOf(scanner).getResultIntent().getStringExtra("result"));
        // Gives the result back to the list so its onActivityResult runs; nothing is asserted
        // afterwards, so this only has to complete without throwing.
        shadowOf(list).receiveResult(toScanner.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
    }

    @Test
    public void frameWithoutACodeIsSkippedAndOtherCodesShowTheirText() throws Exception {
        CaptureActivity scanner = scanner(intent(ENUM_SCANNER_MODE.SINGLE_MODE));

        // A blank frame decodes to no code, so the activity keeps running and waits for another
        // frame.
        show(scanner, null);
        assertFalse(scanner.isFinishing());

        show(scanner, "Pallet 7 of 12");
        // Plain text gets an empty title, and its contents and returned extra are the text
        // unchanged.
        assertEquals("", text(scanner, R.id.tvResultTitle));
        assertEquals("Pallet 7 of 12", text(scanner, R.id.tvResultContents));
        assertEquals("Pallet 7 of 12", shadowOf(scanner).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void withoutCameraPermissionItAsksAndARefusalClosesIt() {
        // Built without granting the camera permission, so setup asks for it and the camera field
        // stays null.
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, intent(ENUM_SCANNER_MODE.SINGLE_MODE)).setup().get();

        assertEquals(Manifest.permission.CAMERA, shadowOf(scanner).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(ReflectionHelpers.getField(scanner, "camera"));
        // A denied answer to the request closes the scanner.
        scanner.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(scanner.isFinishing());
    }
}
