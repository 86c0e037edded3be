/*
 * Drives the free-text answer screen for question 1201 under Robolectric and checks what gets
 * stored when the typed value matches the expected value, when it differs, and when it differs but
 * a photo is required. Each test except the last calls answerWith first. It sets the attempt and
 * screen fields, rewrites the question in the database before the screen opens, types the value
 * and presses the positive button. answer() then reads back the row for assigned question 1602 in
 * that same attempt. The language test repeats those steps itself so it can change the attempt's
 * language before the screen opens.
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.TestSupport;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_LANGUAGE;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_Input;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_Input;

/** The truck check's odometer question, here expecting 120500 (set in the local DB). */
@RunWith(RobolectricTestRunner.class)
public class WalkAroundCheckAnswerInputTest {

    /**
     * Set by answerWith or the language test, and used by answer() to look up the stored row, so
     * answer() must not run before one of them.
     */
    private WalkAroundCheckAttempt attempt;
    private WalkAroundCheckAnswerQuestionInputActivity screen;

    /** Opens the question with the given photo rule and submits the typed answer. */
    private void answerWith(String typed, int requiredPhoto) throws Exception {
        // A new attempt per call keeps each test's answers apart, because answer() searches by
        // attempt.
        attempt = newAttempt();
        WalkAroundCheckQuestion_Input question = db().getWalkAroundCheckQuestion_InputFromWalkAroundCheckQuestion_InputID(1201);
        question.setExpectedAnswer("120500");
        question.setRequiredPhotoIfPositive(requiredPhoto);
        // The question is saved before openQuestion, so the activity reads the expected answer and
        // photo rule set above rather than the stored defaults.
        db().saveWalkAroundCheckQuestion_Input(question);
        screen = WalkAroundCheckQuestionSteps.<WalkAroundCheckAnswerQuestionInputActivity>openQuestion(attempt, INPUT).get();
        // The English title is checked before typing; the Polish test expects "Error!!" in the
        // same view.
        assertEquals("Odometer reading", ((TextView) screen.findViewById(R.id.tvWalkAroundCheckAnswerQuestioninputTitle)).getText().toString());

        ((EditText) screen.findViewById(R.id.etWalkAroundCheckAnswerQuestioninputMessage)).setText(typed);
        screen.findViewById(R.id.btnWalkAroundCheckAnswerQuestionInputPositive).performClick();
        TestSupport.idle();
    }

    private WalkAroundCheckAnswer_Input answer() throws Exception {
        // Each call queries the database again, so assertions see the latest state; a null result
        // means nothing was saved, which the refused-answer test asserts.
        return db().getWalkAroundCheckAnswers_InputFromAttemptAndAssignedQuestion(attempt, db().getWalkAroundCheckAssignedQuestionFromWalkAroundCheckAssignedQuestionID(1602));
    }

    @Test
    public void expectedAnswerIsSavedAndClosesTheQuestion() throws Exception {
        // "120500" equals the expected answer set in answerWith, and photo rule 0 asks for no
        // picture, so no reason dialog should appear.
        answerWith("120500", 0);

        assertEquals("120500", answer().getAnswer());
        // The stored fields are Integers, hence Integer.valueOf; 0 here marks no issue for a
        // matching answer.
        assertEquals(Integer.valueOf(0), answer().getIssuefound());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void otherAnswerAsksWhyAndIsSavedAsAnIssue() throws Exception {
        // "99" differs from "120500", so the screen asks for a reason before it saves anything.
        answerWith("99", 0);

        // The reason prompt is the newest dialog after the submit; the title check uses the
        // appcompat title view in titleOf.
        AlertDialog why = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.answerIncorrectwhy), titleOf(why));
        // find locates the dialog's only text field by type inside its decor view.
        find(why.getWindow().getDecorView(), EditText.class).setText("odometer replaced");
        why.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();

        // The differing answer is stored with issue flag 1, and the typed reason becomes its
        // notes.
        assertEquals(Integer.valueOf(1), answer().getIssuefound());
        assertEquals("odometer replaced", answer().getNotes());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void otherAnswerWithoutTheRequiredPhotoIsRefused() throws Exception {
        // Photo rule 1 with a differing answer and no photo attached.
        answerWith("99", 1);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.incorrectAnswerYouAreRequiredToTakeAPicture), ShadowToast.getTextOfLatestToast());
        // Null shows that the refusal stopped the save, and the screen stays open for another try.
        assertNull(answer());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aQuestionWithoutStringsInTheAttemptsLanguageShowsErrorTextAndStillSaves() throws Exception {
        attempt = newAttempt();
        // The attempt's language is changed before the question screen opens; the expected
        // "Error!!" title below shows no question text was found for it.
        attempt.setLanguage(ENUM_LANGUAGE.POLISH.getValue());
        // Saved so the screen, which loads by attempt, sees the new language.
        db().saveWalkAroundCheckAttempt(attempt);
        screen = WalkAroundCheckQuestionSteps.<WalkAroundCheckAnswerQuestionInputActivity>openQuestion(attempt, INPUT).get();
        assertEquals("Error!!", ((TextView) screen.findViewById(R.id.tvWalkAroundCheckAnswerQuestioninputTitle)).getText().toString());

        ((EditText) screen.findViewById(R.id.etWalkAroundCheckAnswerQuestioninputMessage)).setText("120500");
        screen.findViewById(R.id.btnWalkAroundCheckAnswerQuestionInputPositive).performClick();
        TestSupport.idle();
        // The missing text affects only the title; the typed value is still stored.
        assertEquals("120500", answer().getAnswer());
    }

    private static String titleOf(AlertDialog dialog) {
        // The support AlertDialog uses appcompat's own alertTitle id, not the platform one.
        return ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString();
    }
}
