/*
 * Seeds attempts, answers and images through SyncSteps, runs a sync task with run, and checks
 * which attempts of company 1 remain. It also checks that the deleted attempts lost their answer
 * rows, image rows and image files. Logging in before each test ties the seeded attempts to the
 * logged-in user. Attempts moved to user 12 show that neither task touches another user's
 * attempts.
 */
package ie.priralio.moveitmobileandroid.services;

import static ie.priralio.moveitmobileandroid.services.SyncSteps.attempt;
import static ie.priralio.moveitmobileandroid.services.SyncSteps.db;
import static ie.priralio.moveitmobileandroid.services.SyncSteps.image;
import static ie.priralio.moveitmobileandroid.services.SyncSteps.row;
import static ie.priralio.moveitmobileandroid.services.SyncSteps.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ie.priralio.moveitmobileandroid.config.AndroidPhoneProperties;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_TASK;
import ie.priralio.moveitmobileandroid.data.dao.Image;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_DropDown;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_Input;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_YesNo;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;

/** CLEAN_DATABASE and CLEAR_ATTEMPTS delete attempts with their answers and images. */
@RunWith(RobolectricTestRunner.class)
public class SyncCleanUpDataBaseTest {

    /**
     * Values for the status and sync arguments of SyncSteps.attempt.
     */
    private static final int IN_PROGRESS = 0, COMPLETED = 1, NOT_SYNCED = 0, SYNCED = 1;

    @Before
    public void logIn() {
        SyncSteps.logIn();
    }

    /**
     * Returns the local ids of company 1's attempts in the order of the query, and the assertions
     * compare that order.
     */
    private static List<Long> attemptsLeft() throws Exception {
        List<Long> left = new ArrayList<>();
        for (WalkAroundCheckAttempt a : db().getWalkAroundCheckAttemptFromCompany(1)) left.add(a.getLocalid());
        return left;
    }

    @Test
    public void cleanDatabaseDeletesFullySyncedAttemptsPastTheKeepTimeAndInProgressOnes() throws Exception {
        // The third argument of attempt is the age; the expected survivors show that 8 is past the
        // keep time and 6 is within it.
        WalkAroundCheckAttempt old = attempt(COMPLETED, SYNCED, 8);
        // The yes/no answer is synced (sync:1), so nothing keeps this attempt.
        db().saveWalkAroundCheckAnswer_YesNo(row(WalkAroundCheckAnswer_YesNo.class, old.getLocalid(), "WalkAroundCheckAssignedQuestion_id:1601,walkAroundCheckQuestion_YesNo_id:1101,id:70,sync:1"));
        // A synced image of the same attempt, whose file must be gone after the clean-up.
        Image photo = image(old.getLocalid(), "imageType:3,walkAroundCheckAssignedQuestion_id:1601,id:71,sync:1", true);
        WalkAroundCheckAttempt oldWithAnswerToSend = attempt(COMPLETED, SYNCED, 8);
        // This input answer has no sync field, and the old attempt it belongs to is expected to
        // survive.
        db().saveWalkAroundCheckAnswer_Input(row(WalkAroundCheckAnswer_Input.class, oldWithAnswerToSend.getLocalid(), "WalkAroundCheckAssignedQuestion_id:1602,WalkAroundCheckQuestion_Input_id:1201"));
        WalkAroundCheckAttempt recent = attempt(COMPLETED, SYNCED, 6);
        // An in-progress attempt is deleted even though its age is 0.
        attempt(IN_PROGRESS, NOT_SYNCED, 0);
        WalkAroundCheckAttempt bens = attempt(COMPLETED, SYNCED, 8);
        // This old synced attempt is moved to user 12 and must survive.
        bens.setUser_id(12L);
        db().saveWalkAroundCheckAttempt(bens);

        run(ENUM_SYNC_TASK.CLEAN_DATABASE);

        // The survivors, in order: the attempt with the unsent answer, the recent one and the
        // other user's.
        assertEquals(List.of(oldWithAnswerToSend.getLocalid(), recent.getLocalid(), bens.getLocalid()), attemptsLeft());
        assertTrue(db().getListOfWalkAroundCheckAnswers_YesNoFromAttempt(old).isEmpty());
        assertTrue(db().getListOfImagesFromWalkAroundCheckAttempt(old).isEmpty());
        assertFalse(new File(AndroidPhoneProperties.MAIN_FOLDER_NAME, photo.getImageName()).exists());
        // The answer of the kept attempt is still there.
        assertEquals(1, db().getWalkAroundCheckAnswers_InputFromAttempt(oldWithAnswerToSend).size());
    }

    @Test
    public void clearAttemptsDeletesTheUsersAttemptsWithTheirAnswersAndImages() throws Exception {
        // A completed but unsynced attempt with a drop-down answer and an image; it is cleared all
        // the same.
        WalkAroundCheckAttempt completed = attempt(COMPLETED, NOT_SYNCED, 0);
        db().saveWalkAroundCheckAnswer_DropDown(row(WalkAroundCheckAnswer_DropDown.class, completed.getLocalid(), "walkAroundCheckAssignedQuestion_id:1603,walkAroundCheckQuestion_DropDown_id:1301,walkAroundCheckQuestion_DropDownOption_id:1401"));
        Image photo = image(completed.getLocalid(), "imageType:3,walkAroundCheckAssignedQuestion_id:1603", true);
        attempt(IN_PROGRESS, NOT_SYNCED, 0);
        WalkAroundCheckAttempt bens = attempt(COMPLETED, NOT_SYNCED, 0);
        bens.setUser_id(12L);
        db().saveWalkAroundCheckAttempt(bens);

        run(ENUM_SYNC_TASK.CLEAR_ATTEMPTS);

        // Only the other user's attempt is left, so every attempt of the logged-in user goes,
        // whatever its status or sync.
        assertEquals(List.of(bens.getLocalid()), attemptsLeft());
        assertTrue(db().getListOfWalkAroundCheckAnswers_DropDownFromAttempt(completed).isEmpty());
        assertTrue(db().getListOfImagesFromWalkAroundCheckAttempt(completed).isEmpty());
        // The image file is deleted from disk together with its row.
        assertFalse(new File(AndroidPhoneProperties.MAIN_FOLDER_NAME, photo.getImageName()).exists());
    }
}
