/*
 * Drives the checklist screen of a two-question trailer check through to the end. The tests then
 * check what follows once every assigned question has an answer: the stored attempt's status,
 * defect flag and location, the two services started, and where the screen goes next. @Before logs
 * in with fine location granted and creates the attempt. Each test then opens the checklist and
 * feeds it one GPS fix, answers question 1605 through its yes/no screen, and adds a signature
 * image row for 1606 directly. backTo finally resumes the checklist so it looks at the answers
 * again. The attempt, checklist, question and image helpers are static imports from
 * WalkAroundCheckSteps.
 */
package ie.priralio.moveitmobileandroid.activities;

import static ie.priralio.moveitmobileandroid.activities.WalkAroundCheckSteps.attempt;
import static ie.priralio.moveitmobileandroid.activities.WalkAroundCheckSteps.checklist;
import static ie.priralio.moveitmobileandroid.activities.WalkAroundCheckSteps.db;
import static ie.priralio.moveitmobileandroid.activities.WalkAroundCheckSteps.image;
import static ie.priralio.moveitmobileandroid.activities.WalkAroundCheckSteps.question;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.TestSupport;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_BOOLEAN;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_EQUIPMENT_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_IMAGE_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_TASK;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_WALKAROUNDCHECK_STATUS;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;
import ie.priralio.moveitmobileandroid.services.BroadcasterService;
import ie.priralio.moveitmobileandroid.services.SyncService;

/** Trailer and container check (102) on trailer TR-401: a yes/no question (assigned 1605), then a signature (1606). */
@RunWith(RobolectricTestRunner.class)
public class WalkAroundCheckCompletionTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each test gets a new attempt from logInWithLocation, and stored() reloads it by local id.
     */
    private WalkAroundCheckAttempt attempt;

    @Before
    public void logInWithLocation() throws Exception {
        TestSupport.logIn(TestSupport.EMAIL, TestSupport.PASSWORD);
        // Fine location is granted before any checklist opens, since the completion test expects
        // the attempt to keep the fix fed in openAtLocation.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Check 102 on trailer 401, whose equipment name appears as TR-401 in the broadcast extra.
        attempt = attempt(102, ENUM_EQUIPMENT_TYPE.TRAILER, 401);
    }

    private ActivityController<WalkAroundCheckCreateActivity> openAtLocation(String returnURL) {
        // The return URL passed here decides where the checklist goes after completion; an empty
        // string is used when no URL is wanted.
        ActivityController<WalkAroundCheckCreateActivity> checklist = checklist(attempt, false, false, returnURL);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(53.27);
        fix.setLongitude(-9.05);
        fix.setTime(System.currentTimeMillis());
        // The fix at 53.27, -9.05, stamped with the current time, goes through the shadow
        // LocationManager to the listeners the checklist registered; the completed attempt must
        // carry these values within 0.0001.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        TestSupport.idle();
        return checklist;
    }

    private void answerYes(WalkAroundCheckCreateActivity checklist) {
        // Row index 0 opens the yes/no question, and pressing positive answers it with the
        // expected value.
        question(checklist, 0, WalkAroundCheckAnswerQuestionYesNoActivity.class).findViewById(R.id.btnWalkAroundCheckAnswerQuestionYesNoPositive).performClick();
        TestSupport.idle();
    }

    private void backTo(ActivityController<WalkAroundCheckCreateActivity> checklist) {
        while (shadowOf(app).getNextStartedService() != null) ;
        // Pause then resume makes the checklist run its resume path, which is where the tests
        // expect it to notice new answers and images.
        checklist.pause().resume();
        TestSupport.idle();
    }

    private WalkAroundCheckAttempt stored() throws Exception {
        // Reloading from the database means assertions see the saved attempt, not the in-memory
        // object.
        return db().getWalkAroundCheckAttemptFromWalkAroundCheckAttemptLocalID(attempt.getLocalid());
    }

    @Test
    public void theLastAnswerCompletesTheAttemptAtTheKeptLocationStartsTheServicesAndGoesBack() throws Exception {
        ActivityController<WalkAroundCheckCreateActivity> checklist = openAtLocation("");
        answerYes(checklist.get());
        backTo(checklist);
        // With only 1605 answered the attempt stays IN_PROGRESS and no service starts.
        assertEquals(ENUM_WALKAROUNDCHECK_STATUS.IN_PROGRESS.getValue(), stored().getStatus().intValue());
        assertNull(shadowOf(app).getNextStartedService());

        // A signature image row for 1606 stands as that question's answer without opening the
        // signature screen.
        image(attempt, 1606, ENUM_IMAGE_TYPE.SIGNATURE_WAC);
        backTo(checklist);

        WalkAroundCheckAttempt completed = stored();
        assertEquals(ENUM_WALKAROUNDCHECK_STATUS.COMPLETED.getValue(), completed.getStatus().intValue());
        // No defect is recorded because the only yes/no answer was the expected one.
        assertEquals(ENUM_BOOLEAN.FALSE.getValue(), completed.getDefectDetected().intValue());
        assertEquals(53.27f, completed.getLatitude(), 0.0001f);
        assertEquals(-9.05f, completed.getLongitude(), 0.0001f);
        // Services are read in start order: the sync service first, then the broadcaster. The -1
        // default reveals a missing sync task extra.
        Intent sync = shadowOf(app).getNextStartedService();
        assertEquals(SyncService.class.getName(), sync.getComponent().getClassName());
        assertEquals(ENUM_SYNC_TASK.SYNC_WALK_AROUND_CHECK.getValue(), sync.getIntExtra("ie.priralio.moveitmobileandroid.ENUM_SYNC_TASK", -1));
        Intent broadcast = shadowOf(app).getNextStartedService();
        assertEquals(BroadcasterService.class.getName(), broadcast.getComponent().getClassName());
        assertEquals("TR-401", broadcast.getStringExtra("ie.priralio.moveitmobileandroid.EQUIPMENT"));
        // With an empty return URL the checklist starts WalkAroundCheckActivity and finishes
        // itself.
        assertEquals(WalkAroundCheckActivity.class.getName(), shadowOf(checklist.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(checklist.get().isFinishing());
        checklist.pause().stop().destroy();
        // Destroying the checklist must leave no location listener registered with the
        // LocationManager.
        assertTrue(shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void aReturnUrlIsOpenedOnceCompleted() throws Exception {
        ActivityController<WalkAroundCheckCreateActivity> checklist = openAtLocation("https://return.example/done");
        answerYes(checklist.get());
        image(attempt, 1606, ENUM_IMAGE_TYPE.SIGNATURE_WAC);
        backTo(checklist);

        Intent next = shadowOf(checklist.get()).getNextStartedActivity();
        // Once completed, the return URL is opened with ACTION_VIEW instead of
        // WalkAroundCheckActivity.
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://return.example/done", next.getDataString());
        // Unlike the empty-URL case, the checklist does not finish when it opens a return URL.
        assertFalse(checklist.get().isFinishing());
    }

    @Test
    public void anAnswerWithAnIssueMarksTheCompletedAttemptDefective() throws Exception {
        ActivityController<WalkAroundCheckCreateActivity> checklist = openAtLocation("");
        // The photo for 1605 is added before pressing no, which meets the yes/no screen's photo
        // requirement, so the note dialog opens instead of a refusal toast.
        image(attempt, 1605, ENUM_IMAGE_TYPE.WAC_QUESTION_ASSOCIATED_IMAGE);
        question(checklist.get(), 0, WalkAroundCheckAnswerQuestionYesNoActivity.class).findViewById(R.id.btnWalkAroundCheckAnswerQuestionYesNoNegative).performClick();
        TestSupport.idle();
        AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
        WalkAroundCheckQuestionSteps.find(note.getWindow().getDecorView(), EditText.class).setText("Tail light broken");
        note.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle(); // the dialog's button runs through the main looper and saves the answer with its note
        image(attempt, 1606, ENUM_IMAGE_TYPE.SIGNATURE_WAC);
        backTo(checklist);

        WalkAroundCheckAttempt completed = stored();
        assertEquals(ENUM_WALKAROUNDCHECK_STATUS.COMPLETED.getValue(), completed.getStatus().intValue());
        // The saved issue on 1605 makes the completed attempt defective with one incorrect answer
        // counted.
        assertEquals(ENUM_BOOLEAN.TRUE.getValue(), completed.getDefectDetected().intValue());
        assertEquals(1, completed.getIncorrectAnswers().intValue());
    }
}
