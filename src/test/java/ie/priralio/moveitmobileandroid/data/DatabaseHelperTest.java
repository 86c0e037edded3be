/*
 * Tests the database helper against a fresh database. Each test clears the helper's static
 * singleton by reflection so that getDataBase creates a new one, then logs in through TestSupport,
 * after which the rows the queries expect are present. The first test lists the tables in
 * sqlite_master and runs the job and checklist queries. The second drops a table, calls onUpgrade,
 * and expects every table to come back empty.
 */
package ie.priralio.moveitmobileandroid.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ie.priralio.moveitmobileandroid.TestSupport;
import ie.priralio.moveitmobileandroid.data.dao.Job;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;

/** On a fresh device the helper builds its tables from the shipped ormlite_config, and the new tables answer its queries. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    /**
     * Collects the job ids into a set so the assertions ignore order.
     */
    private static Set<Long> ids(List<Job> jobs) {
        Set<Long> ids = new HashSet<>();
        for (Job job : jobs) ids.add(job.getId());
        return ids;
    }

    @Test
    public void freshDeviceCreatesTheTablesAndTheNewOnesAnswerTheJobQueries() throws Exception {
        // Without this, getDataBase would return the helper left over from an earlier test.
        ReflectionHelpers.setStaticField(DatabaseOpenDatabaseHelper.class, "databaseOpenDatabaseHelper", null);
        TestSupport.logIn(TestSupport.EMAIL, TestSupport.PASSWORD);
        DatabaseOpenDatabaseHelper db = DatabaseOpenDatabaseHelper.getDataBase(RuntimeEnvironment.getApplication());
        Set<String> tables = new HashSet<>();
        // Reads the table names from sqlite_master, with the bound argument selecting the type
        // 'table'.
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT name FROM sqlite_master WHERE type = ?", new String[]{"table"})) {
            while (c.moveToNext()) tables.add(c.getString(0));
        }
        // Uses containsAll, so other tables may exist as well.
        assertTrue(tables.containsAll(List.of("Job", "WalkAroundCheck", "WalkAroundCheckStringParent", "WalkAroundCheckAttempt", "Image", "Firebase")));
        Job bens = db.getJobFromJobID(5001);
        // Saves a copy of job 5001 as job 5999 for user 12, which lets the test check that queries
        // by user and by company differ.
        bens.setId(5999L);
        bens.setUser_id(12L);
        db.saveJob(bens);

        // User 11 gets 5001 to 5004, and the copy belonging to user 12 is left out.
        assertEquals(Set.of(5001L, 5002L, 5003L, 5004L), ids(db.getListOfJobsForUserID(11)));
        // The company query returns all five jobs, including the copy.
        assertEquals(Set.of(5001L, 5002L, 5003L, 5004L, 5999L), ids(db.getAllJobForCompanyID(1)));
        Job toCork = db.getJobFromJobID(5003);
        assertEquals("Port of Cork", toCork.getDeliveryAddress());
        assertEquals("Truck daily check", db.getWalkAroundCheckFromWalkAroundCheckID(toCork.getWalkAroundCheck_id()).getName());
        assertTrue(db.getAllWalkAroundCheckIDForJobUsingCompanyID(1).contains(101L));
        // Company 1 has checklists 101 and 102, in any order.
        assertEquals(Set.of(101L, 102L), new HashSet<>(db.getAllWalkAroundCheckID(1)));
        assertEquals(1001L, db.getWalkAroundCheckStringParentFromWalkAroundCheckStringParentID(1001).getId().longValue());
        assertTrue(db.getAllWalkAroundCheckStringParentID(1).contains(1001L));
    }

    @Test
    public void upgradeWithATableMissingDropsAndRecreatesAllTables() throws Exception {
        ReflectionHelpers.setStaticField(DatabaseOpenDatabaseHelper.class, "databaseOpenDatabaseHelper", null);
        TestSupport.logIn(TestSupport.EMAIL, TestSupport.PASSWORD);
        DatabaseOpenDatabaseHelper db = DatabaseOpenDatabaseHelper.getDataBase(RuntimeEnvironment.getApplication());
        // Drops User so that the schema is incomplete before the upgrade.
        db.getWritableDatabase().execSQL("DROP TABLE User");
        // Calls onUpgrade from 12 to 13 directly, with the helper's own database and connection
        // source.
        db.onUpgrade(db.getWritableDatabase(), db.getConnectionSource(), 12, 13);
        // No user and no company jobs remain, so every table was recreated empty, not only User.
        assertNull(db.getLastLoggedInUser());
        assertTrue(db.getAllJobID(1).isEmpty());
    }
}
