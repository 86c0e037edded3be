/*
 * Robolectric tests that log in through TestSupport, open JobListActivity and read the adapter of
 * its ListView to check how many rows it shows, each row's background colour by job status, a
 * row's text and information icons, and the order the options-menu spinner sets. Before each test
 * the database helper singleton is cleared and the user logs in again, so jobs 5001 to 5004 come
 * from the login data. The event helper writes extra JobEvent rows before the list opens, which
 * lets the status rule be checked. The row helpers look rows up by adapter item id, so they still
 * work after a re-sort.
 */
package ie.priralio.moveitmobileandroid.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.view.menu.MenuBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.TestSupport;
import ie.priralio.moveitmobileandroid.config.CommonMethods;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_EVENT_TYPE;
import ie.priralio.moveitmobileandroid.data.dao.JobEvent;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;

/** The job list and the list's event-to-status rule. */
@RunWith(RobolectricTestRunner.class)
public class JobListActivityTest {

    /**
     * The reset has to come before logIn, so that the login's user and jobs are written to the
     * database that the test then reads.
     */
    @Before
    public void logIn() {
        // the helper is a static singleton: a fresh one opens this test's own database
        ReflectionHelpers.setStaticField(DatabaseOpenDatabaseHelper.class, "databaseOpenDatabaseHelper", null);
        TestSupport.logIn(TestSupport.EMAIL, TestSupport.PASSWORD);
    }

    /**
     * setup() takes the activity through create, start and resume, and idle then runs pending work
     * so the list's adapter is filled before callers read it.
     */
    static JobListActivity openList() {
        JobListActivity list = Robolectric.buildActivity(JobListActivity.class).setup().get();
        TestSupport.idle();
        return list;
    }

    /**
     * Matches on the adapter's item id, which is the job id, rather than on position, and asks for
     * a fresh view with no recycled convertView. If no row matches, it fails the test with an
     * AssertionError that names the job id.
     */
    static View rowOf(JobListActivity list, long jobId) {
        ListView listView = list.findViewById(R.id.lvJobList);
        ListAdapter adapter = listView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItemId(i) == jobId) return adapter.getView(i, null, listView);
        }
        throw new AssertionError("no row for job " + jobId);
    }

    /**
     * Expects a plain ColorDrawable background; any other kind of background throws
     * ClassCastException here.
     */
    static int colourOf(View row) {
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    /**
     * Resolves a colour resource to its ARGB int through the application context, so the result
     * compares directly with colourOf.
     */
    static int colour(int id) {
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), id);
    }

    /**
     * Item ids in display order, which is how the sort assertions compare lists.
     */
    private static List<Long> order(JobListActivity list) {
        ListAdapter adapter = ((ListView) list.findViewById(R.id.lvJobList)).getAdapter();
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) ids.add(adapter.getItemId(i));
        return ids;
    }

    /**
     * Inflates the options menu into a standalone MenuBuilder and takes the Spinner from the
     * action view of the spinner item; tests then call its listener directly instead of tapping
     * it.
     */
    private static Spinner spinnerOf(JobListActivity list) {
        MenuBuilder menu = new MenuBuilder(list);
        list.onCreateOptionsMenu(menu);
        return (Spinner) MenuItemCompat.getActionView(menu.findItem(R.id.spinner));
    }

    @Test
    public void listShowsTheUsersJobsColouredByStatusWithIconsAndTheSpinnerSortsThem() {
        JobListActivity list = openList();

        // The logged-in user has exactly four jobs in the list.
        assertEquals(4, order(list).size());
        // the login recorded each job as received, so each is new whatever status the server sent
        for (long jobId = 5001; jobId <= 5004; jobId++) assertEquals(colour(R.color.almostWhite), colourOf(rowOf(list, jobId)));
        View row = rowOf(list, 5003);
        assertEquals("1003", ((android.widget.TextView) row.findViewById(R.id.tvJobNumber)).getText().toString());
        assertEquals("Port of Cork", ((android.widget.TextView) row.findViewById(R.id.tvDeliveryAddress)).getText().toString());
        // checks 3 and 5 fill the first two slots: cash on delivery, then the tick
        assertEquals(R.drawable.ic_jobpreview_cod, shadowOf(((ImageView) row.findViewById(R.id.ivInformation1)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_job_tick, shadowOf(((ImageView) row.findViewById(R.id.ivInformation2)).getDrawable()).getCreatedFromResId());

        Spinner spinner = spinnerOf(list);
        // Position 2 is labelled "Job number", and selecting it puts the four jobs in ascending id
        // order.
        assertEquals("Job number", spinner.getAdapter().getItem(2).toString());
        // The view argument is null, so the listener must work from position and id alone.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 2, 2);
        assertEquals(Arrays.asList(5001L, 5002L, 5003L, 5004L), order(list));
        // Position 1 moves 5004 to the front and keeps the other three in their relative order.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 1, 1);
        assertEquals(Arrays.asList(5004L, 5001L, 5002L, 5003L), order(list));
    }

    @Test
    public void theSpinnersFirstSelectionLeavesAListWithoutItsCompanyEmpty() throws Exception {
        // Moves the stored user to company 999 before the list opens.
        DatabaseOpenDatabaseHelper db = DatabaseOpenDatabaseHelper.getDataBase(RuntimeEnvironment.getApplication());
        User user = db.getLastLoggedInUser();
        user.setCompany_id(999L);
        db.saveUser(user);
        JobListActivity list = openList();

        Spinner spinner = spinnerOf(list);
        // After selection 0, the list has no adapter at all, not merely an empty one.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 0, 0);
        assertNull(((ListView) list.findViewById(R.id.lvJobList)).getAdapter());
    }

    /** Records an event of the job at the given milliseconds after now (later than the login's received events). */
    static void event(long jobId, ENUM_EVENT_TYPE type, long later) throws Exception {
        DatabaseOpenDatabaseHelper db = DatabaseOpenDatabaseHelper.getDataBase(RuntimeEnvironment.getApplication());
        // The generated event is for the logged-in user; the job id and time are overwritten
        // afterwards, so the time passed in decides how this event orders against the login's
        // received events.
        JobEvent jobEvent = new CommonMethods().generateJobEvent(db.getLastLoggedInUser(), type);
        jobEvent.setJob_id(jobId);
        jobEvent.setLocalEventTime(new Timestamp(System.currentTimeMillis() + later));
        db.saveJobEvent(jobEvent);
    }

    /**
     * Worked through: 5001 starts at +1000 and is cancelled at +2000, so it shows red. 5002's
     * complete at +2000 is saved before its start at +1000, so time, not write order, decides; its
     * photo event at +3000 is later but is not a start, complete or cancel, so it is ignored. 5003
     * shows the start colour, and 5004 has no new events, so it stays new.
     */
    @Test
    public void statusComesFromTheLatestReceivedStartCompleteOrCancelEvent() throws Exception {
        event(5001, ENUM_EVENT_TYPE.JOB_START, 1000);
        event(5001, ENUM_EVENT_TYPE.JOB_CANCEL, 2000);
        event(5002, ENUM_EVENT_TYPE.JOB_COMPLETE, 2000);
        event(5002, ENUM_EVENT_TYPE.JOB_START, 1000);
        event(5002, ENUM_EVENT_TYPE.POD_PHOTO_SAVED, 3000);
        event(5003, ENUM_EVENT_TYPE.JOB_START, 1000);

        JobListActivity list = openList();

        assertEquals(colour(R.color.negativeRed), colourOf(rowOf(list, 5001)));
        assertEquals(colour(R.color.colorPrimaryDark), colourOf(rowOf(list, 5002)));
        assertEquals(colour(R.color.androidBlue), colourOf(rowOf(list, 5003)));
        assertEquals(colour(R.color.almostWhite), colourOf(rowOf(list, 5004)));
    }
}
