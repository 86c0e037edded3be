/*
 * Robolectric tests of MainMenuActivity after a fresh login. They check the screens its buttons
 * and drawer items start, the top icon of the Inspections button, which follows the company's
 * vehicle-check flag, log off, and the call-office dial intent. The drawer helper fires
 * NavigationView items directly, and next pops the activity the menu started.
 */
package ie.priralio.moveitmobileandroid.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.TestSupport;
import ie.priralio.moveitmobileandroid.data.dao.Company;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;

/** The main menu, log off and call office. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Clearing the helper singleton first makes the login write to this test's own database.
     */
    @Before
    public void logIn() {
        // the helper is a static singleton: a fresh one opens this test's own database
        ReflectionHelpers.setStaticField(DatabaseOpenDatabaseHelper.class, "databaseOpenDatabaseHelper", null);
        TestSupport.logIn(TestSupport.EMAIL, TestSupport.PASSWORD);
    }

    private static MainMenuActivity openMenu() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        TestSupport.idle();
        return menu;
    }

    /**
     * performIdentifierAction runs the item's handler the way a tap would, and idle lets any work
     * it posts finish.
     */
    private static void drawer(MainMenuActivity menu, int item) {
        ((NavigationView) menu.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        TestSupport.idle();
    }

    private static String next(MainMenuActivity menu) {
        return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Index 1 of getCompoundDrawables is the top drawable, in the order left, top, right, bottom.
     */
    private static int inspectionsIcon(MainMenuActivity menu) {
        Button inspections = menu.findViewById(R.id.buttonInspections);
        return shadowOf(inspections.getCompoundDrawables()[1]).getCreatedFromResId();
    }

    @Test
    public void buttonsOpenChecksAndJobsAndTheInspectionsIconFollowsTheCompany() throws Exception {
        MainMenuActivity menu = openMenu();
        assertEquals(R.drawable.ic_menu_inspect, inspectionsIcon(menu));
        menu.findViewById(R.id.buttonInspections).performClick();
        assertEquals(WalkAroundCheckActivity.class.getName(), next(menu));
        drawer(menu, R.id.navigationWalkAroundCheck);
        assertEquals(WalkAroundCheckActivity.class.getName(), next(menu));
        menu.findViewById(R.id.buttonJobs).performClick();
        assertEquals(JobListActivity.class.getName(), next(menu));

        // After the vehicle-check flag is turned off and saved, a fresh menu is opened so it reads
        // the changed company; it then shows the glass icon.
        Company company = DatabaseOpenDatabaseHelper.getDataBase(app).getCompany(1);
        company.setFeatureVehicleCheck(0);
        DatabaseOpenDatabaseHelper.getDataBase(app).saveCompany(company);
        assertEquals(R.drawable.ic_menuglass_inspect, inspectionsIcon(openMenu()));
    }

    @Test
    public void withNoStoredUserTheMenuStillOpens() {
        // With every User row deleted, the menu still opens and shows the same glass icon as with
        // the flag off.
        DatabaseOpenDatabaseHelper.getDataBase(app).getWritableDatabase().execSQL("DELETE FROM User");
        assertEquals(R.drawable.ic_menuglass_inspect, inspectionsIcon(openMenu()));
    }

    @Test
    public void logOffButtonAndDrawerItemBroadcastAndTheOpenMenuOpensTheLogin() {
        MainMenuActivity menu = openMenu();
        menu.findViewById(R.id.buttonLogout).performClick();
        TestSupport.idle();
        // The login screen's start is recorded on the application, so the application's shadow is
        // queried here, not the menu activity's.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        drawer(menu, R.id.navigationLogOff);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void callOfficeDialsTheCompanysSecondNumber() {
        MainMenuActivity menu = openMenu();
        drawer(menu, R.id.navigationCallOffice);
        Intent dial = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is the one the login stored for company 1, placed unencoded after "tel:".
        assertEquals("tel:+353 1 555 0101", dial.getData().toString());
    }
}
