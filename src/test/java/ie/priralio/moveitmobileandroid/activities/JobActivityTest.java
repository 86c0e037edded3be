/*
 * Exercises the job screen under Robolectric against the stub server. Each test clears the
 * database helper, logs in, and opens a job by clicking its row in the job list, then checks the
 * buttons, the menu items, the stored rows, and the colours of the list rows. Starting and
 * completing a job are followed through to the events the server receives once the queued sync
 * services run. The photo, gallery and signature tests check that an image row and a non-empty
 * file are stored and that source files are closed afterwards. The last test checks the
 * walk-around check attempt that the job screen creates.
 */
package ie.priralio.moveitmobileandroid.activities;

import static ie.priralio.moveitmobileandroid.activities.JobListActivityTest.colour;
import static ie.priralio.moveitmobileandroid.activities.JobListActivityTest.colourOf;
import static ie.priralio.moveitmobileandroid.activities.JobListActivityTest.openList;
import static ie.priralio.moveitmobileandroid.activities.JobListActivityTest.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.TestSupport;
import ie.priralio.moveitmobileandroid.activities.views.JobDrawView;
import ie.priralio.moveitmobileandroid.config.AndroidPhoneProperties;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_ACTIVITY;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_EVENT_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_IMAGE_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_MEDIA_TYPES;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_TASK;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_WALKAROUNDCHECK_STATUS;
import ie.priralio.moveitmobileandroid.data.dao.Company;
import ie.priralio.moveitmobileandroid.data.dao.Image;
import ie.priralio.moveitmobileandroid.data.dao.JobEvent;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;

/** The job screen, its status events, photo, signature and walk-around check. */
@RunWith(RobolectricTestRunner.class)
public class JobActivityTest {

    /**
     * Robolectric's application, used here for permissions, started services, and the database
     * helper.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        // The cached helper is cleared before logging in, so this test gets a new one instead of
        // one kept from an earlier test.
        ReflectionHelpers.setStaticField(DatabaseOpenDatabaseHelper.class, "databaseOpenDatabaseHelper", null);
        TestSupport.logIn(TestSupport.EMAIL, TestSupport.PASSWORD);
        // Services started during login are dropped, so later checks of started services see only
        // what the test itself caused.
        shadowOf(app).clearStartedServices();
    }

    private DatabaseOpenDatabaseHelper db() {
        return DatabaseOpenDatabaseHelper.getDataBase(app);
    }

    /** Taps the job's row in the list and opens the job screen the list starts. */
    private JobActivity open(long jobId) {
        // A new list is built for each call; the intent it starts after the row click is used to
        // build the job screen.
        JobListActivity list = openList();
        ListView listView = list.findViewById(R.id.lvJobList);
        // Rows are matched by adapter item id rather than position, so the test does not depend on
        // the order of the list.
        for (int i = 0; i < listView.getCount(); i++) {
            if (listView.getItemIdAtPosition(i) == jobId) listView.performItemClick(null, i, jobId);
        }
        TestSupport.idle();
        return Robolectric.buildActivity(JobActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    private static Menu menuOf(JobActivity job) {
        // A fresh MenuBuilder lets onCreateOptionsMenu be called directly, so item visibility can
        // be read without an action bar.
        Menu menu = new MenuBuilder(job);
        job.onCreateOptionsMenu(menu);
        return menu;
    }

    private static boolean shown(Menu menu, int id) {
        return menu.findItem(id).isVisible();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private List<JobEvent> events(long jobId, ENUM_EVENT_TYPE type) throws Exception {
        // The map groups events by type in stored-time order; a type the job lacks gives null from
        // get.
        return db().getMapOfJobEventsFromJobIDOrderByStoredTime(jobId).get(type);
    }

    @Test
    public void openingAJobFromTheListShowsIt() {
        // Job 5003 has not been started, so only Start is shown, the walk-around check button is
        // offered, and Reopen is hidden.
        JobActivity job = open(5003);

        assertEquals("1003", ((TextView) job.findViewById(R.id.tvJobNumber)).getText().toString());
        assertEquals("Port of Cork", ((TextView) job.findViewById(R.id.tvDeliveryAddress)).getText().toString());
        assertEquals("Acme Depot, Dublin", ((TextView) job.findViewById(R.id.tvCollectionAddress)).getText().toString());
        assertTrue(shown(job, R.id.buttonStartJob));
        assertFalse(shown(job, R.id.buttonCompleteJob));
        assertTrue(shown(job, R.id.buttonWalkAroundCheck));
        Menu menu = menuOf(job);
        assertTrue(shown(menu, R.id.menuJobBack) && shown(menu, R.id.menuJobPhoto) && shown(menu, R.id.menuJobSignature));
        assertFalse(shown(menu, R.id.menuJobReopen));
    }

    @Test
    public void startingAndCompletingAJobChangesItsRowInTheList() throws Exception {
        JobActivity job = open(5001);
        // Job 5001 has no walk-around check button, unlike 5003.
        assertFalse(shown(job, R.id.buttonWalkAroundCheck));

        job.findViewById(R.id.buttonStartJob).performClick();
        // Starting queues a sync-details service; peek leaves it queued, so runServices below
        // still runs it.
        assertEquals(ENUM_SYNC_TASK.SYNC_JOB_DETAILS.getValue(), shadowOf(app).peekNextStartedService().getIntExtra("ie.priralio.moveitmobileandroid.ENUM_SYNC_TASK", 0));
        // The list, opened again, shows the started row in blue.
        assertEquals(colour(R.color.androidBlue), colourOf(rowOf(openList(), 5001)));

        job.findViewById(R.id.buttonCompleteJob).performClick();
        // A completed job's row takes the primary dark colour, and the Complete button hides.
        assertEquals(colour(R.color.colorPrimaryDark), colourOf(rowOf(openList(), 5001)));
        assertFalse(shown(job, R.id.buttonCompleteJob));

        // Counts the events the server already holds, so only the ones uploaded by the services
        // below are examined.
        int before = TestSupport.server().received("addJobEvents").size();
        // Runs every queued service in turn, including the sync started by Start and Complete.
        TestSupport.runServices();
        List<JsonObject> received = TestSupport.server().received("addJobEvents");
        List<Integer> uploaded = new ArrayList<>();
        for (JsonObject event : received.subList(before, received.size())) {
            if (event.get("job_id").getAsLong() == 5001) uploaded.add(event.get("eventType").getAsInt());
        }
        // containsAll allows extra events in any order, but both the start and the complete event
        // of job 5001 must reach the server.
        assertTrue(uploaded.containsAll(Arrays.asList(ENUM_EVENT_TYPE.JOB_START.getValue(), ENUM_EVENT_TYPE.JOB_COMPLETE.getValue())));
    }

    @Test
    public void completedJobOffersBackAndReopenAsTheCompanyAllows() throws Exception {
        // Stores a completion event for job 5004 before opening it, so the screen opens the job as
        // completed.
        JobListActivityTest.event(5004, ENUM_EVENT_TYPE.JOB_COMPLETE, 1);
        JobActivity job = open(5004);
        Menu menu = menuOf(job);
        assertTrue(shown(menu, R.id.menuJobBack));
        // While the company's reopen setting is off, a completed job offers only Back, and neither
        // action button shows.
        assertFalse(shown(menu, R.id.menuJobPhoto) || shown(menu, R.id.menuJobSignature) || shown(menu, R.id.menuJobReopen));
        assertFalse(shown(job, R.id.buttonStartJob) || shown(job, R.id.buttonCompleteJob));

        Company company = db().getCompany(1);
        // Sets the company's reopen flag to 1 and saves it, then opens the job screen again so the
        // new screen reads the saved setting.
        company.setDisplAyactionBarJobCompletedReopen(1);
        db().saveCompany(company);
        job = open(5004);
        assertTrue(shown(menuOf(job), R.id.menuJobReopen));
        shadowOf(job).clickMenuItem(R.id.menuJobReopen);
        // Reopening brings back the Complete button and returns the list row to the started
        // colour.
        assertTrue(shown(job, R.id.buttonCompleteJob));
        assertEquals(colour(R.color.androidBlue), colourOf(rowOf(openList(), 5004)));
    }

    @Test
    public void photoIsStoredAsAnImageOfTheJobAndAnswers667() throws Exception {
        // The storage and camera permissions and the camera feature are all set, so the photo menu
        // goes straight to the camera screen.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        JobActivity job = open(5001);

        shadowOf(job).clickMenuItem(R.id.menuJobPhoto);
        IntentForResult toCamera = shadowOf(job).getNextStartedActivityForResult();
        // The job screen starts its camera screen for a result with that screen's request code.
        assertEquals(JobCamera.STARTACTIVITYRESULT_CODE, toCamera.requestCode);
        JobCamera camera = Robolectric.buildActivity(JobCamera.class, toCamera.intent).setup().get();
        IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // the camera app writes its photo where it was asked to
        File photo = new File(((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The test plays the camera app and writes a 40x30 PNG to the file the capture intent
        // named in EXTRA_OUTPUT.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera app reports success with no data, so the screen has to read the photo from
        // the file it named.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // Once the result is handled, this process must no longer hold the photo file open.
        assertFalse(stillOpen(photo));

        // There is exactly one image row of type POD for the job, its file is not empty, and the
        // photo-saved event's notes hold that file's name.
        List<Image> images = db().getImagesFromJobIDAndType(5001, ENUM_IMAGE_TYPE.POD.getValue());
        assertEquals(1, images.size());
        assertTrue(new File(AndroidPhoneProperties.MAIN_FOLDER_NAME, images.get(0).getImageName()).length() > 0);
        assertEquals(images.get(0).getImageName(), events(5001, ENUM_EVENT_TYPE.POD_PHOTO_SAVED).get(0).getNotes());
        // The camera screen answers OK and puts its own request code in the result extra.
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals(JobCamera.STARTACTIVITYRESULT_CODE, shadowOf(camera).getResultIntent().getIntExtra("result", 0));
    }

    /** Whether this process still holds the file open, read from /proc/self/fd. */
    private static boolean stillOpen(File file) throws IOException {
        // On Linux each entry is a symbolic link to a file the process holds open; where that
        // folder is missing, listFiles returns null.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            try {
                // Matching on a prefix of the canonical path still counts links that carry a
                // suffix after the name; a descriptor closed between listing and reading throws
                // and is skipped.
                if (Files.readSymbolicLink(fd.toPath()).toString().startsWith(file.getCanonicalPath())) return true;
            } catch (IOException closedMeanwhile) {
            }
        }
        return false;
    }

    @Test
    public void aGalleryImageIsClosedOnceCompressed() throws Exception {
        // A 40x30 PNG is written under the main folder with the temp photo name, creating the
        // folder if needed.
        File picked = new File(AndroidPhoneProperties.MAIN_FOLDER_NAME, AndroidPhoneProperties.PHOTO_TEMP_FILE_NAME + ".png");
        picked.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The activity is only built, not set up, because only createNewCompressedImage is called
        // on it.
        WalkAroundCheckGallery gallery = Robolectric.buildActivity(WalkAroundCheckGallery.class).get();
        // The compressed copy for the last logged-in user must be non-empty, and the picked file
        // must be closed afterwards.
        assertTrue(gallery.createNewCompressedImage(db().getLastLoggedInUser(), picked, ENUM_MEDIA_TYPES.IMAGE, null).length() > 0);
        assertFalse(stillOpen(picked));
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are 0, so the view receives only an action and its
        // coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void signatureIsStoredAndRecordedWhileBackCancels() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JobActivity job = open(5001);

        shadowOf(job).clickMenuItem(R.id.menuJobSignature);
        IntentForResult toSignature = shadowOf(job).getNextStartedActivityForResult();
        assertEquals(JobSignatureActivity.STARTACTIVITYRESULT_CODE, toSignature.requestCode);
        JobSignatureActivity signature = Robolectric.buildActivity(JobSignatureActivity.class, toSignature.intent).setup().get();
        // The signature screen's content is the drawing pad itself, so touches go straight to it.
        View pad = ((ViewGroup) signature.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(pad instanceof JobDrawView);
        pad.draw(new Canvas(Bitmap.createBitmap(pad.getWidth(), pad.getHeight(), Bitmap.Config.ARGB_8888)));
        // A horizontal stroke across the middle half of the pad at a third of its height, followed
        // by a tap near the bottom-left corner.
        touch(pad, MotionEvent.ACTION_DOWN, pad.getWidth() / 4f, pad.getHeight() / 3f);
        touch(pad, MotionEvent.ACTION_MOVE, pad.getWidth() * 3 / 4f, pad.getHeight() / 3f);
        touch(pad, MotionEvent.ACTION_UP, pad.getWidth() * 3 / 4f, pad.getHeight() / 3f);
        touch(pad, MotionEvent.ACTION_DOWN, 10, pad.getHeight() - 10);
        touch(pad, MotionEvent.ACTION_UP, 10, pad.getHeight() - 10);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Clicking the confirm dialog's positive button and then idling lets the save finish on
        // the main looper.
        TestSupport.idle();

        List<Image> images = db().getImagesFromJobIDAndType(5001, ENUM_IMAGE_TYPE.SIGNATURE.getValue());
        assertEquals(1, images.size());
        assertTrue(new File(AndroidPhoneProperties.MAIN_FOLDER_NAME, images.get(0).getImageName()).length() > 0);
        assertEquals(Activity.RESULT_OK, shadowOf(signature).getResultCode());
        // The job screen is handed the OK result; after that, one signature-saved event exists and
        // a sync-details service has been started.
        shadowOf(job).receiveResult(toSignature.intent, Activity.RESULT_OK, shadowOf(signature).getResultIntent());
        assertEquals(1, events(5001, ENUM_EVENT_TYPE.SIGNATURE_IMAGE_SAVED).size());
        assertEquals(ENUM_SYNC_TASK.SYNC_JOB_DETAILS.getValue(), shadowOf(app).getNextStartedService().getIntExtra("ie.priralio.moveitmobileandroid.ENUM_SYNC_TASK", 0));

        // an unreadable stored signature gives a blank pad, shown again when the screen is recreated
        Files.write(new File(AndroidPhoneProperties.MAIN_FOLDER_NAME, images.get(0).getImageName()).toPath(), new byte[] {1});
        // With invalid image data disallowed, decoding the one-byte stored file fails, so the
        // screen meets an unreadable signature.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        shadowOf(job).clickMenuItem(R.id.menuJobSignature);
        toSignature = shadowOf(job).getNextStartedActivityForResult();
        // recreate destroys and rebuilds the screen, which checks that the blank pad is still
        // shown after a configuration change.
        signature = Robolectric.buildActivity(JobSignatureActivity.class, toSignature.intent).setup().recreate().get();
        assertTrue(((ViewGroup) signature.findViewById(android.R.id.content)).getChildAt(0) instanceof JobDrawView);
        // Back cancels: the result is CANCELED, no new event is stored, and no service is started.
        signature.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(signature).getResultCode());
        shadowOf(job).receiveResult(toSignature.intent, Activity.RESULT_CANCELED, shadowOf(signature).getResultIntent());
        assertEquals(1, events(5001, ENUM_EVENT_TYPE.SIGNATURE_IMAGE_SAVED).size());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void walkAroundCheckOfTheJobRunsAsAnAttemptAndAnswers666() throws Exception {
        JobActivity job = open(5003);

        // The button creates an IN_PROGRESS attempt for the job's check 101 and passes the
        // attempt's local id under _id.
        job.findViewById(R.id.buttonWalkAroundCheck).performClick();
        IntentForResult toCheck = shadowOf(job).getNextStartedActivityForResult();
        assertEquals(WalkAroundCheckCreateActivity.STARTACTIVITYRESULT_CODE, toCheck.requestCode);
        Bundle bundle = toCheck.intent.getBundleExtra("walkAroundCheckBundle");
        // The bundle tells the check screen that the job screen started it.
        assertEquals(ENUM_ACTIVITY.JOBACTIVITY.getValue(), bundle.getInt("activity"));
        WalkAroundCheckAttempt attempt = db().getWalkAroundCheckAttemptFromWalkAroundCheckAttemptLocalID(bundle.getLong("_id"));
        assertEquals(Long.valueOf(101), attempt.getWalkAroundCheck_id());
        assertEquals(Integer.valueOf(ENUM_WALKAROUNDCHECK_STATUS.IN_PROGRESS.getValue()), attempt.getStatus());

        WalkAroundCheckCreateActivity check = Robolectric.buildActivity(WalkAroundCheckCreateActivity.class, toCheck.intent).setup().get();
        // Leaving with Back still answers OK and puts the check screen's request code in the
        // result extra.
        check.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        assertEquals(WalkAroundCheckCreateActivity.STARTACTIVITYRESULT_CODE, shadowOf(check).getResultIntent().getIntExtra("result", 0));
    }
}
