/*
 * Drives the yes/no question screen of a new attempt through Robolectric to attach and view
 * photos. takePicture and viewImagesOfACompletedQuestion build the chain of screens from the
 * intents each one records, using the shared steps. Each test then hands the camera, gallery or
 * viewer screen the result it asked for through its shadow. Outcomes are checked in the database
 * and under MAIN_FOLDER_NAME. The question screen is paused and resumed before its button labels
 * are read, and the tests expect the counts to be refreshed by then.
 */
package ie.priralio.moveitmobileandroid.activities;

import static ie.priralio.moveitmobileandroid.activities.WalkAroundCheckQuestionSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.TestSupport;
import ie.priralio.moveitmobileandroid.config.AndroidPhoneProperties;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_IMAGE_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_WALKAROUNDCHECK_STATUS;
import ie.priralio.moveitmobileandroid.data.dao.Image;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_YesNo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Photos of a question from the camera and the gallery, and viewing them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalkAroundCheckPhotoTest {

    /** On a device with a camera, presses Take picture on the question; returns the camera screen. */
    private Activity takePicture(ActivityController<WalkAroundCheckAnswerQuestionYesNoActivity> screen) {
        // Turns on the camera feature in the shadow package manager, so the question screen takes
        // its path for a device with a camera.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Robolectric.buildContentProvider(MediaScanner.class).create(MediaStore.AUTHORITY);
        screen.get().findViewById(R.id.btnWalkAroundCheckAnswerQuestionTakePicture).performClick();
        // Builds and starts the activity that the tap recorded, and returns it.
        return WalkAroundCheckQuestionSteps.<WalkAroundCheckCamera>started(screen.get()).get();
    }

    /**
     * One photo comes from the camera and one from the gallery for the same question; the test
     * checks both button counts, both Image rows and their files.
     */
    @Test
    public void photosFromTheCameraAndTheGalleryAreStoredForTheQuestionAndCounted() throws Exception {
        WalkAroundCheckAttempt attempt = newAttempt();
        // Tags yes/no question 1101 and saves it before the screen opens, because each stored
        // image must carry the same tag.
        WalkAroundCheckQuestion_YesNo question = db().getWalkAroundCheckQuestion_YesNoFromWalkAroundCheckQuestion_YesNoID(1101);
        question.setTag("tyres");
        db().saveWalkAroundCheckQuestion_YesNo(question);
        ActivityController<WalkAroundCheckAnswerQuestionYesNoActivity> screen = openQuestion(attempt, YES_NO);

        Activity camera = takePicture(screen);
        // The camera screen has asked for a result, and its intent names the output Uri the
        // capture must be written to.
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // Writes a real PNG at the EXTRA_OUTPUT path, as a camera app would, so that a readable
        // image is waiting when the result arrives.
        try (FileOutputStream out = new FileOutputStream(((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            out.write(png());
        }
        // Sends RESULT_OK with no data intent, so the camera screen has to take the photo from the
        // file it named.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertTrue(camera.isFinishing());
        // Pauses and resumes the question screen so its labels are refreshed before they are read.
        screen.pause().resume();
        assertEquals("Take picture(1)", ((Button) screen.get().findViewById(R.id.btnWalkAroundCheckAnswerQuestionTakePicture)).getText().toString());

        // The gallery goes through the same flow, but its screen asks for an ACTION_PICK result.
        screen.get().findViewById(R.id.btnWalkAroundCheckAnswerQuestionAttachFromGallery).performClick();
        Activity gallery = WalkAroundCheckQuestionSteps.<WalkAroundCheckGallery>started(screen.get()).get();
        ShadowActivity.IntentForResult pick = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Registers PNG bytes for the content Uri so the gallery screen can read the picked image
        // through the content resolver.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png()));
        // The picked Uri comes back as the data of the result intent.
        shadowOf(gallery).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertTrue(gallery.isFinishing());
        screen.pause().resume();
        // The attach label reads 2 after a single gallery photo, so it counts both photos of the
        // question.
        assertEquals("Attach image(2)", ((Button) screen.get().findViewById(R.id.btnWalkAroundCheckAnswerQuestionAttachFromGallery)).getText().toString());

        // Both images are looked up by the attempt's local id and assigned question 1601.
        List<Image> images = db().getImagesByWalkaroundAttemptLocalIDAndWalkaroundAssignedQuestionID(attempt.getLocalid(), 1601);
        assertEquals(2, images.size());
        for (Image image : images) {
            // Each image must have the question-image type and the question's tag, and its file
            // must exist.
            assertEquals(Integer.valueOf(ENUM_IMAGE_TYPE.WAC_QUESTION_ASSOCIATED_IMAGE.getValue()), image.getImageType());
            assertEquals("tyres", image.getTag());
            assertTrue(new File(AndroidPhoneProperties.MAIN_FOLDER_NAME, image.getImageName()).isFile());
        }
        // The camera's temporary PNG must be deleted once the photo is stored.
        assertFalse(new File(AndroidPhoneProperties.MAIN_FOLDER_NAME, AndroidPhoneProperties.PHOTO_TEMP_FILE_NAME + ".png").exists());
    }

    @Test
    public void aCancelledPhotoStoresNothingAndReturnsToTheQuestion() throws Exception {
        WalkAroundCheckAttempt attempt = newAttempt();
        Activity camera = takePicture(openQuestion(attempt, YES_NO));

        // Answers the camera's pending request with RESULT_CANCELED and no data.
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        assertTrue(camera.isFinishing());
        // No image row may exist for the question.
        assertTrue(db().getImagesByWalkaroundAttemptLocalIDAndWalkaroundAssignedQuestionID(attempt.getLocalid(), 1601).isEmpty());
    }

    /** Answers the question with a photo, completes the attempt and opens the photo's viewer; returns the viewer. */
    private Activity viewImagesOfACompletedQuestion(boolean storageAllowed) throws Exception {
        WalkAroundCheckAttempt attempt = newAttempt();
        ActivityController<WalkAroundCheckAnswerQuestionYesNoActivity> screen = openQuestion(attempt, YES_NO);
        // Answers yes and attaches a photo, then marks the attempt COMPLETED, so the reopened
        // screen shows a completed question.
        screen.get().findViewById(R.id.btnWalkAroundCheckAnswerQuestionYesNoPositive).performClick();
        attachPhoto(screen.get());
        attempt.setStatus(ENUM_WALKAROUNDCHECK_STATUS.COMPLETED.getValue());
        db().saveWalkAroundCheckAttempt(attempt);

        screen = openQuestion(attempt, YES_NO);
        // On the reopened screen, the fab starts the image viewer.
        screen.get().findViewById(R.id.fab).performClick();
        TestSupport.idle();
        // Permission is denied after the tap but before the viewer is built, so the denial reaches
        // the viewer's own check and not the question screen's.
        if (!storageAllowed) shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        return WalkAroundCheckQuestionSteps.<WalkAroundCheckViewImages>started(screen.get()).get();
    }

    /**
     * With storage allowed, the grid holds one entry for the single attached photo.
     */
    @Test
    public void theImagesOfACompletedQuestionAreShown() throws Exception {
        Activity images = viewImagesOfACompletedQuestion(true);
        assertEquals(1, ((GridView) images.findViewById(R.id.gridViewImages)).getAdapter().getCount());
    }

    /**
     * With storage denied, the viewer asks for it; the test grants it and replays the callback,
     * and then the grid is filled.
     */
    @Test
    public void theImagesAreShownOnceStorageIsAllowed() throws Exception {
        Activity images = viewImagesOfACompletedQuestion(false);
        ShadowActivity.PermissionsRequest request = shadowOf(images).getLastRequestedPermission();
        // Grants the permission in the shadow application first, so any check the viewer makes
        // after the callback sees it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Calls the viewer's callback directly with the recorded request code, as the system would
        // after the dialog.
        images.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        assertEquals(1, ((GridView) images.findViewById(R.id.gridViewImages)).getAdapter().getCount());
    }
}
