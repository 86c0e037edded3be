/*
 * Robolectric tests of LoginActivity, mostly driven through TestSupport.logIn, which the tests
 * expect to return the next screen's intent on success and null on failure. They check what a
 * login stores in the database, which SyncService tasks it starts and in what order, the toast
 * shown for each error, the remember-me preferences, and auto-login from intent extras or from a
 * URI. Each test starts with the database helper singleton cleared. goOffline removes the active
 * network and clears recorded services and toasts, so later assertions see only what the offline
 * login did.
 */
package ie.priralio.moveitmobileandroid.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.TestSupport;
import ie.priralio.moveitmobileandroid.config.SharedPreferencesStrings;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_TASK;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;

/** The launcher, logging in online and offline, remember me and auto-login. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so no test sees another's stored user, company or preferences through
     * a cached helper.
     */
    @Before
    public void freshDatabase() {
        // the helper is a static singleton: a fresh one opens this test's own database
        ReflectionHelpers.setStaticField(DatabaseOpenDatabaseHelper.class, "databaseOpenDatabaseHelper", null);
    }

    private DatabaseOpenDatabaseHelper db() {
        return DatabaseOpenDatabaseHelper.getDataBase(app);
    }

    /**
     * Checks that the next screen is WalkAroundCheckActivity and that the three equipment extras
     * arrive unchanged; passing null expects the extra to be absent.
     */
    private void assertOpensChecks(Intent next, String equipment, String equipmentType, String returnUrl) {
        assertEquals(WalkAroundCheckActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(equipment, next.getStringExtra("Equipment"));
        assertEquals(equipmentType, next.getStringExtra("EquipmentType"));
        assertEquals(returnUrl, next.getStringExtra("ReturnURL"));
    }

    /**
     * Pops up to three started-service intents in the order they were started and reads each one's
     * sync-task extra, or -1 if it is missing. Slots with no service stay null, so fewer than
     * three services makes the result differ from LOGIN_SYNCS; a fourth service is never read.
     */
    private List<Integer> startedSyncTasks() {
        Intent service;
        Integer[] tasks = new Integer[3];
        for (int i = 0; i < 3 && (service = shadowOf(app).getNextStartedService()) != null; i++) {
            tasks[i] = service.getIntExtra("ie.priralio.moveitmobileandroid.ENUM_SYNC_TASK", -1);
        }
        return Arrays.asList(tasks);
    }

    /**
     * Login is expected to start exactly these three tasks in this order: clean database, Firebase
     * token, then walk-around check.
     */
    private static final List<Integer> LOGIN_SYNCS = Arrays.asList(ENUM_SYNC_TASK.CLEAN_DATABASE.getValue(),
            ENUM_SYNC_TASK.SYNC_FIREBASE_TOKEN.getValue(), ENUM_SYNC_TASK.SYNC_WALK_AROUND_CHECK.getValue());

    /**
     * The server is prepared before the activity is built, because an intent that carries
     * credentials logs in during setup; idle then lets that login finish.
     */
    private LoginActivity start(Intent intent) {
        TestSupport.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        TestSupport.idle();
        return login;
    }

    private static String text(LoginActivity login, int id) {
        return ((TextView) login.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherActivityOfTheManifestIsTheLoginScreen() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void onlineLoginStoresUserCompanyAndListsStartsSyncsAndOpensChecks() throws Exception {
        // Taken before the login, so the stored last-logged-in time must be at or after it.
        long before = System.currentTimeMillis();
        assertOpensChecks(TestSupport.logIn(TestSupport.EMAIL, TestSupport.PASSWORD), null, null, null);

        User user = db().getUserFromUserEmail(TestSupport.EMAIL);
        assertEquals(TestSupport.PASSWORD, user.getPassword());
        assertTrue(user.getLastLoggedIn().getTime() >= before);
        // Login also stores company 1, including its second phone number.
        assertEquals("+353 1 555 0101", db().getCompany(1).getPhonenumber2());
        // Row counts the login stored for company 1, in the same order as the getters below, for
        // example 6 assigned questions, 11 strings, 2 vehicles and 4 jobs.
        assertEquals(Arrays.asList(6, 3, 1, 1, 1, 1, 11, 11, 2, 1, 1, 2, 4), Arrays.asList(
                db().getAllWalkAroundCheckAssignedQuestionID(1).size(), db().getAllWalkAroundCheckQuestion_DropDownOptionID(1).size(),
                db().getAllWalkAroundCheckQuestion_DropDownID(1).size(), db().getAllWalkAroundCheckQuestion_InputID(1).size(),
                db().getAllWalkAroundCheckQuestion_YesNoID(1).size(), db().getAllWalkAroundCheckQuestion_SignatureID(1).size(),
                db().getAllWalkAroundCheckStringID(1).size(), db().getAllWalkAroundCheckStringParentID(1).size(),
                db().getAllWalkAroundCheckID(1).size(), db().getAllContainerID(1).size(), db().getAllTrailerID(1).size(),
                db().getAllVehicleID(1).size(), db().getAllJobID(1).size()));
        assertEquals(LOGIN_SYNCS, startedSyncTasks());
    }

    @Test
    public void onlineLoginErrorsShowTheirMessages() {
        // A rejected password gives a 401; the toast joins two strings with ", " and then appends
        // the HTTP code.
        assertNull(TestSupport.logIn(TestSupport.EMAIL, "wrong-pass"));
        assertEquals(app.getString(R.string.couldNotLogIn) + ", " + app.getString(R.string.problemPleaseContactEureka)
                + " HTTP error code: 401", ShadowToast.getTextOfLatestToast());

        // An empty email and an empty password each give the same validation toast and no next
        // screen.
        assertNull(TestSupport.logIn("", TestSupport.PASSWORD));
        assertEquals(app.getString(R.string.makeSureYouHaveEnteredSomeText), ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.logIn(TestSupport.EMAIL, ""));
        assertEquals(app.getString(R.string.makeSureYouHaveEnteredSomeText), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clearing services and toasts here keeps the earlier online login from satisfying the offline
     * assertions.
     */
    private void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(app).clearStartedServices();
        ShadowToast.reset();
    }

    @Test
    public void offlineLoginLetsAUserWhoLoggedInBeforeInWithTheStoredPassword() throws Exception {
        // The first login is online, which stores the user and password that the offline login
        // checks against; before is taken after it, so the offline login must update the
        // last-logged-in time itself.
        TestSupport.logIn(TestSupport.EMAIL, TestSupport.PASSWORD);
        long before = System.currentTimeMillis();
        goOffline();

        assertOpensChecks(TestSupport.logIn(TestSupport.EMAIL, TestSupport.PASSWORD), null, null, null);
        assertTrue(ShadowToast.showedToast(app.getString(R.string.mobileDataIsOff)));
        assertTrue(ShadowToast.showedToast(app.getString(R.string.noInternetLogin)));
        assertTrue(db().getUserFromUserEmail(TestSupport.EMAIL).getLastLoggedIn().getTime() >= before);
        // Offline login starts the same three syncs as online login.
        assertEquals(LOGIN_SYNCS, startedSyncTasks());
    }

    @Test
    public void offlineLoginRefusesAWrongPasswordAndAnUnknownUser() {
        TestSupport.logIn(TestSupport.EMAIL, TestSupport.PASSWORD);
        goOffline();

        assertNull(TestSupport.logIn(TestSupport.EMAIL, "wrong-pass"));
        assertEquals(app.getString(R.string.passwordIncorrect), ShadowToast.getTextOfLatestToast());
        // An email that never logged in on this device is refused with its own message, separate
        // from the wrong-password message.
        assertNull(TestSupport.logIn("ben@acme.example", "ben-pass"));
        assertEquals(app.getString(R.string.userneverloggedinbefore), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Types the credentials, sets the remember-me box, taps login and requires that some next
     * screen was started.
     */
    private void logInTicked(boolean rememberMe) {
        LoginActivity login = start(new Intent());
        ((TextView) login.findViewById(R.id.editTextUserName)).setText(TestSupport.EMAIL);
        ((TextView) login.findViewById(R.id.editTextPassword)).setText(TestSupport.PASSWORD);
        ((CheckBox) login.findViewById(R.id.checkBoxRemberMe)).setChecked(rememberMe);
        login.findViewById(R.id.loginbutton).performClick();
        TestSupport.idle();
        assertNotNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void rememberMeFillsInTheNextStartAndUntickedClearsIt() {
        logInTicked(true);
        // The preferences hold no entry under the password key, yet the next screen fills in the
        // password, so it is not read from that key.
        assertFalse(app.getSharedPreferences(SharedPreferencesStrings.SHARED_LOGIN_PREFERENCE, Context.MODE_PRIVATE)
                .contains(SharedPreferencesStrings.SHARED_LOGIN_PREFERENCE_STRING_PASSWORD));
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(TestSupport.EMAIL, text(next, R.id.editTextUserName));
        assertEquals(TestSupport.PASSWORD, text(next, R.id.editTextPassword));
        assertTrue(((CheckBox) next.findViewById(R.id.checkBoxRemberMe)).isChecked());

        // With the box unticked, the next start shows both fields empty.
        logInTicked(false);
        next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("", text(next, R.id.editTextUserName));
        assertEquals("", text(next, R.id.editTextPassword));
    }

    @Test
    public void autoLoginFromExtrasAndFromIntentData() {
        // The equipment, type and return URL given as extras are passed through to the check
        // screen.
        Intent extras = new Intent().putExtra("Email", TestSupport.EMAIL).putExtra("Password", TestSupport.PASSWORD)
                .putExtra("Equipment", "191-D-1001").putExtra("EquipmentType", "1").putExtra("ReturnURL", "https://example.org/a");
        assertOpensChecks(shadowOf(start(extras)).getNextStartedActivity(), "191-D-1001", "1", "https://example.org/a");

        // The URI carries no email or password, so saved credentials with remember-me on are
        // written first.
        app.getSharedPreferences(SharedPreferencesStrings.SHARED_LOGIN_PREFERENCE, Context.MODE_PRIVATE).edit()
                .putString(SharedPreferencesStrings.SHARED_LOGIN_PREFERENCE_STRING_EMAIL, TestSupport.EMAIL)
                .putString(SharedPreferencesStrings.SHARED_LOGIN_PREFERENCE_STRING_PASSWORD, TestSupport.PASSWORD)
                .putBoolean(SharedPreferencesStrings.SHARED_LOGIN_PREFERENCE_BOOLEAN_SAVELOGIN, true).commit();
        // The returnurl query value is percent-encoded and has to arrive decoded in the extra.
        Intent data = new Intent().setData(Uri.parse(
                "app://login?autologin=true&equipment=TR-401&equipmenttype=2&returnurl=https%3A%2F%2Fexample.org%2Fb"));
        assertOpensChecks(shadowOf(start(data)).getNextStartedActivity(), "TR-401", "2", "https://example.org/b");
    }
}
