/*
 * Checks that the signature screen stores a drawn stroke as an image row for assigned question
 * 1604, with a file on disk. The image type follows the signature type set on question 1501, and
 * signing a second time leaves one row and removes the first file. newAttemptWithSignatureType
 * must run first, since it sets the attempt field that signAndSave and the final lookups use.
 * signAndSave opens the screen, draws a stroke, confirms the save dialog and returns the stored
 * image.
 */
package ie.priralio.moveitmobileandroid.activities;

import static ie.priralio.moveitmobileandroid.activities.WalkAroundCheckQuestionSteps.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ie.priralio.moveitmobileandroid.TestSupport;
import ie.priralio.moveitmobileandroid.activities.views.DrawView;
import ie.priralio.moveitmobileandroid.config.AndroidPhoneProperties;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_IMAGE_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_WAC_SIGNATURE_TYPE;
import ie.priralio.moveitmobileandroid.data.dao.Image;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_Signature;

import java.io.File;

/** The truck check's signature question (a drawing when its type is TRUCK) is saved as an image of the question. */
@RunWith(RobolectricTestRunner.class)
public class WalkAroundCheckAnswerSignatureTest {

    private WalkAroundCheckAttempt attempt;

    /** A new attempt whose signature question has the given type. */
    private void newAttemptWithSignatureType(int signatureType) throws Exception {
        attempt = newAttempt();
        // The question is changed and saved before any screen opens, so the activity reads this
        // signature type.
        WalkAroundCheckQuestion_Signature question = db().getWalkAroundCheckQuestion_SignatureFromWalkAroundCheckQuestion_SignatureID(1501);
        question.setSignatureType(signatureType);
        db().saveWalkAroundCheckQuestion_Signature(question);
    }

    /** Signs (or draws) on the question's canvas and confirms Save; returns the stored image. */
    private Image signAndSave() throws Exception {
        WalkAroundCheckAnswerQuestionSignatureActivity screen = WalkAroundCheckQuestionSteps.<WalkAroundCheckAnswerQuestionSignatureActivity>openQuestion(attempt, SIGNATURE).get();

        DrawView canvas = find(screen.getWindow().getDecorView(), DrawView.class);
        // Draws the view once into a bitmap of its own size before any touch; Bitmap.createBitmap
        // throws if the width or height is zero, so the view must already be laid out here.
        canvas.draw(new Canvas(Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888)));
        // Integer division places the press at half the width and a third of the height; on a
        // 480x800 canvas the stroke is down (240, 266), move (280, 266), up (5, 795).
        touch(canvas, MotionEvent.ACTION_DOWN, canvas.getWidth() / 2, canvas.getHeight() / 3);
        touch(canvas, MotionEvent.ACTION_MOVE, canvas.getWidth() / 2 + 40, canvas.getHeight() / 3);
        touch(canvas, MotionEvent.ACTION_UP, 5, canvas.getHeight() - 5);
        // Lifting the finger leaves a save prompt as the latest dialog, and its positive button
        // confirms the save.
        AlertDialog save = (AlertDialog) ShadowDialog.getLatestDialog();
        save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();

        // A finishing screen shows the save completed before the database is checked.
        assertTrue(screen.isFinishing());
        Image image = db().getSignatureImageFromAttemptAndAssignedQuestion(attempt, db().getWalkAroundCheckAssignedQuestionFromWalkAroundCheckAssignedQuestionID(1604));
        // The stored image name is relative to MAIN_FOLDER_NAME, and the file must exist there.
        assertTrue(new File(AndroidPhoneProperties.MAIN_FOLDER_NAME, image.getImageName()).isFile());
        return image;
    }

    private static void touch(View view, int action, float x, float y) {
        // Zero down and event times and meta state 0 are enough for dispatchTouchEvent to route
        // the event through the view's touch handling.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void signatureIsSavedAsASignatureImage() throws Exception {
        newAttemptWithSignatureType(ENUM_WAC_SIGNATURE_TYPE.SIGNATURE.getValue());
        // Signature type SIGNATURE is expected to yield image type SIGNATURE_WAC.
        assertEquals(Integer.valueOf(ENUM_IMAGE_TYPE.SIGNATURE_WAC.getValue()), signAndSave().getImageType());
    }

    @Test
    public void drawingOnTheTruckIsSavedAsACanvasImage() throws Exception {
        newAttemptWithSignatureType(ENUM_WAC_SIGNATURE_TYPE.TRUCK.getValue());
        // Signature type TRUCK is expected to yield WAC_CANVAS_IMAGE instead.
        assertEquals(Integer.valueOf(ENUM_IMAGE_TYPE.WAC_CANVAS_IMAGE.getValue()), signAndSave().getImageType());
    }

    @Test
    public void signingAgainReplacesTheEarlierSignatureAndItsFile() throws Exception {
        newAttemptWithSignatureType(ENUM_WAC_SIGNATURE_TYPE.SIGNATURE.getValue());
        Image first = signAndSave();
        // The second save reuses the same attempt but opens a new screen, so it replaces the
        // earlier image rather than adding to it.
        signAndSave();

        // Exactly one image row remains for this attempt's local id and assigned question 1604.
        assertEquals(1, db().getImagesByWalkaroundAttemptLocalIDAndWalkaroundAssignedQuestionID(attempt.getLocalid(), 1604).size());
        // The first image's file has been deleted from disk, not just its row.
        assertFalse(new File(AndroidPhoneProperties.MAIN_FOLDER_NAME, first.getImageName()).exists());
    }
}
