/*
 * Tests the yes/no answer screen for assigned question 1601. A yes is stored as the expected
 * answer and closes the screen. A no is refused until a photo is attached and a note entered. A
 * company setting can turn a yes with a photo into a defect. open must run first, since press and
 * answer rely on the screen and attempt fields it sets. The ActivityController is kept rather than
 * just the activity so that tests can pause and resume the screen after attaching a photo.
 */
package ie.priralio.moveitmobileandroid.activities;

import static ie.priralio.moveitmobileandroid.activities.WalkAroundCheckQuestionSteps.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.TestSupport;
import ie.priralio.moveitmobileandroid.data.dao.Company;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_YesNo;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;

/** The truck check's yes/no question expects yes; a no needs a photo and a note. */
@RunWith(RobolectricTestRunner.class)
public class WalkAroundCheckAnswerYesNoTest {

    private WalkAroundCheckAttempt attempt;
    /**
     * The controller lets tests run pause and resume on the same activity instance that press
     * clicks on.
     */
    private ActivityController<WalkAroundCheckAnswerQuestionYesNoActivity> screen;

    private WalkAroundCheckAnswerQuestionYesNoActivity open() throws Exception {
        attempt = newAttempt();
        screen = openQuestion(attempt, YES_NO);
        return screen.get();
    }

    private WalkAroundCheckAnswer_YesNo answer() throws Exception {
        // Returns null while nothing has been saved for this attempt and question, which the
        // refusal steps assert.
        return db().getWalkAroundCheckAnswers_YesNoFromAttemptAndAssignedQuestion(attempt, db().getWalkAroundCheckAssignedQuestionFromWalkAroundCheckAssignedQuestionID(1601));
    }

    private void press(int button) {
        // idle follows each click so the resulting save, toast or dialog exists before the caller
        // checks.
        screen.get().findViewById(button).performClick();
        TestSupport.idle();
    }

    private String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void positiveAnswerIsSavedAsExpectedAndClosesTheQuestion() throws Exception {
        open();
        // The title check confirms the screen opened question 1601's English text.
        assertEquals("Are the tyres and wheels in good condition?", ((TextView) screen.get().findViewById(R.id.tvWalkAroundCheckAnswerQuestionYesNoTitle)).getText().toString());

        press(R.id.btnWalkAroundCheckAnswerQuestionYesNoPositive);

        // A yes is stored as answer 1 with issue flag 0.
        assertEquals(Integer.valueOf(1), answer().getAnswer());
        assertEquals(Integer.valueOf(0), answer().getIssuefound());
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void negativeAnswerNeedsAPhotoAndANote() throws Exception {
        open();
        press(R.id.btnWalkAroundCheckAnswerQuestionYesNoNegative);
        // A no without a photo is refused with the take-a-picture toast and stores nothing.
        assertEquals(text(R.string.youAreRequiredToTakeAPicture), ShadowToast.getTextOfLatestToast());
        assertNull(answer());

        attachPhoto(screen.get());
        // After attachPhoto, the screen is paused and resumed so its resume handling runs with the
        // photo present before no is pressed again.
        screen.pause().resume();
        press(R.id.btnWalkAroundCheckAnswerQuestionYesNoNegative);
        AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the note dialog with its text field still empty.
        note.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        // An empty note is refused with the enter-a-value toast.
        assertEquals(text(R.string.incorrectAnswerYouAreRequiredToEnterInAValue), ShadowToast.getTextOfLatestToast());
        assertNull(answer()); // nothing is saved without the required note
        assertFalse(screen.get().isFinishing());

        press(R.id.btnWalkAroundCheckAnswerQuestionYesNoNegative);
        // Pressing no again opens a fresh dialog, so the latest dialog is fetched anew rather than
        // reusing the first.
        note = (AlertDialog) ShadowDialog.getLatestDialog();
        find(note.getWindow().getDecorView(), EditText.class).setText("cut in the front left tyre");
        note.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        // The accepted no is stored as answer 0 with issue flag 1 and the typed note.
        assertEquals(Integer.valueOf(0), answer().getAnswer());
        assertEquals(Integer.valueOf(1), answer().getIssuefound());
        assertEquals("cut in the front left tyre", answer().getNotes());
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void withCountAllImagesAsDefectsAnExpectedAnswerWithAPhotoIsADefect() throws Exception {
        open();
        Company company = db().getCompany(1);
        company.setCountAllImagesAsDefects(1);
        // The company setting is saved before the photo and resume, so the yes press sees it.
        db().saveCompany(company);
        attachPhoto(screen.get());
        screen.pause().resume();

        press(R.id.btnWalkAroundCheckAnswerQuestionYesNoPositive);

        // The answer stays 1, but with a photo attached and this setting on, both issuefound and
        // answer_incorrect become 1.
        assertEquals(Integer.valueOf(1), answer().getAnswer());
        assertEquals(Integer.valueOf(1), answer().getIssuefound());
        assertEquals(Integer.valueOf(1), answer().getAnswer_incorrect());
    }
}
