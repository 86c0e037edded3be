/*
 * Opens the fuel-level drop-down question from the truck daily check's checklist and checks what
 * is stored when an option is ticked and submitted. @Before logs in, creates an attempt for check
 * 101 on vehicle 301, opens the checklist and starts the question screen from row index 2. submit
 * presses the positive button and idles so the save or dialog is in place before assertions. The
 * first test expects the ticked option to be saved as a single answer and the checklist row to
 * show a green tick. The second expects an unexpected option to need a note, refused once when the
 * note is empty and then saved as an issue.
 */
package ie.priralio.moveitmobileandroid.activities;

import static ie.priralio.moveitmobileandroid.activities.WalkAroundCheckSteps.attempt;
import static ie.priralio.moveitmobileandroid.activities.WalkAroundCheckSteps.checklist;
import static ie.priralio.moveitmobileandroid.activities.WalkAroundCheckSteps.db;
import static ie.priralio.moveitmobileandroid.activities.WalkAroundCheckSteps.question;
import static ie.priralio.moveitmobileandroid.activities.WalkAroundCheckSteps.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.TestSupport;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_BOOLEAN;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_EQUIPMENT_TYPE;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_DropDown;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;

/** Truck daily check (101): its third question (assigned 1603) is the fuel level drop-down: Full, Half, Empty. */
@RunWith(RobolectricTestRunner.class)
public class WalkAroundCheckDropDownTest {

    private WalkAroundCheckAttempt attempt;
    /**
     * Kept as a controller so the first test can resume the checklist after the question screen
     * closes.
     */
    private ActivityController<WalkAroundCheckCreateActivity> checklist;
    /**
     * The question screen started from the checklist's third row, set fresh for each test.
     */
    private WalkAroundCheckAnswerQuestionDropDownActivity dropDown;

    @Before
    public void openTheDropDownQuestion() throws Exception {
        TestSupport.logIn(TestSupport.EMAIL, TestSupport.PASSWORD);
        attempt = attempt(101, ENUM_EQUIPMENT_TYPE.VEHICLE, 301);
        checklist = checklist(attempt, false, false, "");
        // Index 2 is the third assigned question, which this check maps to assigned question 1603.
        dropDown = question(checklist.get(), 2, WalkAroundCheckAnswerQuestionDropDownActivity.class);
    }

    private void submit() {
        dropDown.findViewById(R.id.btnWalkAroundCheckAnswerQuestionDropDownPositive).performClick();
        TestSupport.idle();
    }

    @Test
    public void theTickedOptionIsSavedAndTheChecklistCountsTheQuestionAnswered() throws Exception {
        assertEquals("Fuel level", ((TextView) dropDown.findViewById(R.id.tvWalkAroundCheckAnswerQuestionDropDownTitle)).getText().toString());
        ListView options = dropDown.findViewById(R.id.lvWalkAroundCheckAnswerQuestionDropDownOptions);
        // Each option row is a CheckBox, and the third one, at index 2, is Empty.
        assertEquals("Empty", ((CheckBox) options.getChildAt(2)).getText().toString());

        tick(dropDown, 0);
        tick(dropDown, 1); // ticking another option unticks the first
        assertTrue(((CheckBox) options.getAdapter().getView(1, null, options)).isChecked()); // a redrawn row shows the tick
        submit();

        List<WalkAroundCheckAnswer_DropDown> answers = db().getListOfWalkAroundCheckAnswers_DropDownFromAttempt(attempt);
        // Two ticks still store one answer row, since only the last ticked option is kept.
        assertEquals(1, answers.size());
        // The saved row points to option 1402 with text Half, the second option ticked above.
        assertEquals(1402L, answers.get(0).getWalkAroundCheckQuestion_DropDownOption_id().longValue());
        assertEquals("Half", answers.get(0).getStringTextWalkAroundCheckQuestion_DropDownOptionMessage());
        // Half counts as an expected answer, so the issue flag is FALSE and no note dialog
        // appeared.
        assertEquals(ENUM_BOOLEAN.FALSE.getValue(), answers.get(0).getIssuefound().intValue());
        assertTrue(dropDown.isFinishing());

        // Resuming the checklist and idling lets it redraw its rows with the new answer.
        checklist.pause().resume();
        TestSupport.idle();
        View row = ((ListView) checklist.get().findViewById(R.id.lvAssignedQuestionsList)).getChildAt(2);
        // The row at index 2 shows the answered icon built from the green check resource.
        assertEquals(R.drawable.ic_icon_green_check, shadowOf(((ImageView) row.findViewById(R.id.ivAnswered)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anOptionNotExpectedAsksForANoteAndCountsAsAnIssue() throws Exception {
        // Empty, at index 2, is the option treated as not expected here, so submitting opens a
        // note dialog.
        tick(dropDown, 2);
        submit();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(dropDown.getString(R.string.incorrectAnswerYouAreRequiredToEnterInAValue), ShadowToast.getTextOfLatestToast());
        // The refusal leaves no drop-down answer stored for the attempt.
        assertTrue(db().getListOfWalkAroundCheckAnswers_DropDownFromAttempt(attempt).isEmpty());

        // Empty is still ticked, so submitting again opens a new note dialog.
        submit();
        AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
        WalkAroundCheckQuestionSteps.find(note.getWindow().getDecorView(), EditText.class).setText("Tank nearly dry");
        note.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();

        WalkAroundCheckAnswer_DropDown answer = db().getListOfWalkAroundCheckAnswers_DropDownFromAttempt(attempt).get(0);
        // The stored row points to option 1403, Empty, with the note and issue flag TRUE.
        assertEquals(1403L, answer.getWalkAroundCheckQuestion_DropDownOption_id().longValue());
        assertEquals("Tank nearly dry", answer.getNotes());
        assertEquals(ENUM_BOOLEAN.TRUE.getValue(), answer.getIssuefound().intValue());
        assertTrue(dropDown.isFinishing());
    }
}
