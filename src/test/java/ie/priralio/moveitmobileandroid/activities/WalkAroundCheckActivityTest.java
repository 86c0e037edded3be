/*
 * Robolectric tests of WalkAroundCheckActivity: its create, in-progress and completed tabs, an
 * attempt created on its own from equipment passed to the login, clear data from two different
 * drawers, and back navigation. Attempts, answers and images are set up with the static helpers of
 * WalkAroundCheckSteps. The started helper pops the next started screen and loads the attempt
 * whose local id is in that screen's bundle under "_id". Real spinner selection is switched on
 * before each test and off after it.
 */
package ie.priralio.moveitmobileandroid.activities;

import static ie.priralio.moveitmobileandroid.activities.WalkAroundCheckSteps.attempt;
import static ie.priralio.moveitmobileandroid.activities.WalkAroundCheckSteps.db;
import static ie.priralio.moveitmobileandroid.activities.WalkAroundCheckSteps.image;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.TestSupport;
import ie.priralio.moveitmobileandroid.config.AndroidPhoneProperties;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_EQUIPMENT_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_IMAGE_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_TASK;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_WALKAROUNDCHECK_STATUS;
import ie.priralio.moveitmobileandroid.data.dao.Image;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;
import ie.priralio.moveitmobileandroid.services.SyncService;

@RunWith(RobolectricTestRunner.class)
public class WalkAroundCheckActivityTest {

    // Spinners tell their listener only when the selection changes, as on a device
    @Before
    public void realSpinnerSelection() {
        // Set before any spinner is built in the test, and cleared in the @After method, so other
        // test classes keep the default shadow behaviour.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void shadowSpinnerSelection() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * Builds the screen through its full lifecycle and idles, so the tab fragments exist before
     * tab looks them up.
     */
    private static WalkAroundCheckActivity open(Intent intent) {
        WalkAroundCheckActivity activity = Robolectric.buildActivity(WalkAroundCheckActivity.class, intent).setup().get();
        TestSupport.idle();
        return activity;
    }

    /** The view of tab 0 (create), 1 (in progress) or 2 (completed). */
    private static View tab(WalkAroundCheckActivity activity, int page) {
        // Fragments are matched by their "page" argument, not by their order in the manager; a
        // fragment with no arguments would throw NullPointerException here.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f.getArguments().getInt("page") == page) return f.getView();
        throw new AssertionError("no tab " + page);
    }

    /**
     * Compares local ids with equals and returns -1 when the attempt is absent, which the tab
     * tests use to show an attempt is not listed in that tab.
     */
    private static int rowOf(ListView list, WalkAroundCheckAttempt attempt) {
        for (int i = 0; i < list.getCount(); i++)
            if (((WalkAroundCheckAttempt) list.getItemAtPosition(i)).getLocalid().equals(attempt.getLocalid())) return i;
        return -1;
    }

    /**
     * Pops the next started screen, so callers that still need that intent peek at it before
     * calling this.
     */
    private static WalkAroundCheckAttempt started(Activity from, Class<?> screen) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return db().getWalkAroundCheckAttemptFromWalkAroundCheckAttemptLocalID(next.getBundleExtra("walkAroundCheckBundle").getLong("_id"));
    }

    @Test
    public void createTabCreatesAnAttemptAndOpensItsChecklist() throws Exception {
        WalkAroundCheckActivity checks = open(TestSupport.logIn(TestSupport.EMAIL, TestSupport.PASSWORD));
        View create = tab(checks, 0);
        Spinner equipmentType = create.findViewById(R.id.sp_selectWalkAroundCheckEquipment);
        equipmentType.setSelection(3); // Unassigned, Container, Trailer, Vehicle
        TestSupport.idle();
        // Choosing Vehicle makes the equipment spinner start on 191-D-1001 and the language
        // spinner on English.
        assertEquals("Vehicle", equipmentType.getSelectedItem().toString());
        assertEquals("191-D-1001", ((Spinner) create.findViewById(R.id.sp_selectWalkAroundCheckToCreate)).getSelectedItem().toString());
        assertEquals("English", ((Spinner) create.findViewById(R.id.sp_selectWalkAroundCheckLanguage)).getSelectedItem().toString());

        create.findViewById(R.id.buttonWalkAroundCheckCreageFragmentCreateNew).performClick();
        TestSupport.idle();

        // Peeked before started pops it, so the same intent can still build the checklist screen
        // below.
        Intent next = shadowOf(checks).peekNextStartedActivity();
        WalkAroundCheckAttempt attempt = started(checks, WalkAroundCheckCreateActivity.class);
        // The chosen vehicle is stored as equipment id 301 with the vehicle type.
        assertEquals(301L, attempt.getEquipment_id().longValue());
        assertEquals(ENUM_EQUIPMENT_TYPE.VEHICLE.getValue(), attempt.getEquipmentType().intValue());
        WalkAroundCheckCreateActivity checklist = Robolectric.buildActivity(WalkAroundCheckCreateActivity.class, next).setup().get();
        // The new attempt's checklist lists four assigned questions.
        assertEquals(4, ((ListView) checklist.findViewById(R.id.lvAssignedQuestionsList)).getCount());
    }

    @Test
    public void equipmentPassedToLoginCreatesTheAttemptByItself() throws Exception {
        // The server must be ready before building the login, because credentials in the extras
        // make it log in during setup.
        TestSupport.server();
        Intent login = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("Email", TestSupport.EMAIL).putExtra("Password", TestSupport.PASSWORD)
                .putExtra("Equipment", "TR-401").putExtra("EquipmentType", "Trailer").putExtra("ReturnURL", "https://return.example/done");
        LoginActivity loginScreen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        TestSupport.idle();
        // The check screen opens with the login's next intent, carrying the equipment extras, and
        // starts the checklist without any tap.
        WalkAroundCheckActivity checks = open(shadowOf(loginScreen).getNextStartedActivity());

        Intent next = shadowOf(checks).peekNextStartedActivity();
        WalkAroundCheckAttempt attempt = started(checks, WalkAroundCheckCreateActivity.class);
        assertEquals(401L, attempt.getEquipment_id().longValue());
        assertEquals(102L, attempt.getWalkAroundCheck_id().longValue());
        // The return URL is passed on to the checklist screen.
        assertEquals("https://return.example/done", next.getStringExtra("ReturnURL"));
        ((Spinner) tab(checks, 0).findViewById(R.id.sp_selectWalkAroundCheckEquipment)).setSelection(3); // another checklist: Vehicle
        TestSupport.idle();
        // Changing the equipment type afterwards starts no further screen.
        assertNull(shadowOf(checks).getNextStartedActivity());
    }

    @Test
    public void tabsListTheAttemptsAndReopenThemCompletedOnesReadOnly() throws Exception {
        TestSupport.logIn(TestSupport.EMAIL, TestSupport.PASSWORD);
        WalkAroundCheckAttempt inProgress = attempt(101, ENUM_EQUIPMENT_TYPE.VEHICLE, 301);
        WalkAroundCheckAttempt completed = attempt(102, ENUM_EQUIPMENT_TYPE.TRAILER, 401);
        // The attempt is saved again after its status changes, so the completed tab lists it.
        completed.setStatus(ENUM_WALKAROUNDCHECK_STATUS.COMPLETED.getValue());
        db().saveWalkAroundCheckAttempt(completed);
        WalkAroundCheckActivity checks = open(new Intent(RuntimeEnvironment.getApplication(), WalkAroundCheckActivity.class));
        ListView inProgressList = tab(checks, 1).findViewById(R.id.lvWalkAroundCheckAtteptsList);
        ListView completedList = tab(checks, 2).findViewById(R.id.lvWalkAroundCheckAtteptsList);
        // Each attempt is listed only in the tab for its status.
        assertEquals(-1, rowOf(inProgressList, completed));
        assertEquals(-1, rowOf(completedList, inProgress));

        int row = rowOf(inProgressList, inProgress);
        // The position is also passed as the id, and the view is null.
        inProgressList.performItemClick(null, row, row);
        // An in-progress attempt reopens editable; the completed one below reopens with readonly
        // set.
        assertFalse(shadowOf(checks).peekNextStartedActivity().getBundleExtra("walkAroundCheckBundle").getBoolean("readonly"));
        assertEquals(inProgress.getLocalid(), started(checks, WalkAroundCheckCreateActivity.class).getLocalid());

        row = rowOf(completedList, completed);
        completedList.performItemClick(null, row, row);
        Intent reopen = shadowOf(checks).peekNextStartedActivity();
        assertTrue(reopen.getBundleExtra("walkAroundCheckBundle").getBoolean("readonly"));
        assertEquals(completed.getLocalid(), started(checks, WalkAroundCheckCreateActivity.class).getLocalid());
        WalkAroundCheckCreateActivity checklist = Robolectric.buildActivity(WalkAroundCheckCreateActivity.class, reopen).setup().get();
        // On a read-only checklist the floating button is invisible.
        assertEquals(View.INVISIBLE, checklist.findViewById(R.id.fab).getVisibility());
    }

    @Test
    public void clearDataOnTheChecklistRemovesTheCompanysAttemptsWithAnswersAndImages() throws Exception {
        TestSupport.logIn(TestSupport.EMAIL, TestSupport.PASSWORD);
        WalkAroundCheckAttempt attempt = attempt(101, ENUM_EQUIPMENT_TYPE.VEHICLE, 301);
        WalkAroundCheckCreateActivity checklist = WalkAroundCheckSteps.checklist(attempt, false, false, "").get();
        // Question index 2 opens the drop-down screen; ticking option 0 and confirming stores one
        // drop-down answer.
        WalkAroundCheckAnswerQuestionDropDownActivity dropDown = WalkAroundCheckSteps.question(checklist, 2, WalkAroundCheckAnswerQuestionDropDownActivity.class);
        WalkAroundCheckSteps.tick(dropDown, 0);
        dropDown.findViewById(R.id.btnWalkAroundCheckAnswerQuestionDropDownPositive).performClick();
        // An image record for the attempt, whose file is expected under the main folder.
        Image photo = image(attempt, 1601, ENUM_IMAGE_TYPE.WAC_QUESTION_ASSOCIATED_IMAGE);
        assertEquals(1, db().getListOfWalkAroundCheckAnswers_DropDownFromAttempt(attempt).size());

        ((NavigationView) checklist.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.navigationClearData, 0);
        // Runs the services started by the drawer item, so the deletion is done before the
        // assertions.
        TestSupport.runServices();

        // Company 1 is left with no attempts, and this attempt's answers, image records and image
        // file are all gone.
        assertTrue(db().getWalkAroundCheckAttemptFromCompany(1).isEmpty());
        assertTrue(db().getListOfWalkAroundCheckAnswers_DropDownFromAttempt(attempt).isEmpty());
        assertTrue(db().getListOfImagesFromWalkAroundCheckAttempt(attempt).isEmpty());
        assertFalse(new File(AndroidPhoneProperties.MAIN_FOLDER_NAME, photo.getImageName()).exists());
    }

    @Test
    public void clearDataInTheDrawerAsksSyncServiceToClearAttempts() {
        WalkAroundCheckActivity checks = open(TestSupport.logIn(TestSupport.EMAIL, TestSupport.PASSWORD));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) ;

        ((NavigationView) checks.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.navigationClearData, 0);

        // The login's services were drained just above, so this is the first service the drawer
        // item started.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SyncService.class.getName(), service.getComponent().getClassName());
        assertEquals(ENUM_SYNC_TASK.CLEAR_ATTEMPTS.getValue(), service.getIntExtra("ie.priralio.moveitmobileandroid.ENUM_SYNC_TASK", -1));
    }

    @Test
    public void backOpensTheMainMenu() {
        WalkAroundCheckActivity checks = open(TestSupport.logIn(TestSupport.EMAIL, TestSupport.PASSWORD));
        // Back starts the main menu and finishes this screen.
        checks.onBackPressed();
        assertEquals(MainMenuActivity.class.getName(), shadowOf(checks).getNextStartedActivity().getComponent().getClassName());
        assertTrue(checks.isFinishing());
    }
}
