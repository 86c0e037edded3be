package ie.priralio.moveitmobileandroid.services;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Date;

import ie.priralio.moveitmobileandroid.TestSupport;
import ie.priralio.moveitmobileandroid.config.CommonMethods;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_EQUIPMENT_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_LANGUAGE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_TASK;
import ie.priralio.moveitmobileandroid.data.dao.Image;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;
import stubserver.StubServer;

/** Steps the sync tests share: a fresh login, the sync tasks started as the app starts them, and local rows. */
final class SyncSteps {

    private SyncSteps() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static DatabaseOpenDatabaseHelper db() {
        return DatabaseOpenDatabaseHelper.getDataBase(app());
    }

    /** Logs anna in on a fresh database, drops the services the login started and what the server got so far. */
    static StubServer logIn() {
        ReflectionHelpers.setStaticField(DatabaseOpenDatabaseHelper.class, "databaseOpenDatabaseHelper", null);
        TestSupport.logIn(TestSupport.EMAIL, TestSupport.PASSWORD);
        shadowOf(app()).clearStartedServices();
        TestSupport.server().reset();
        return TestSupport.server();
    }

    /** Starts SyncService with the task, as the screens do, and runs it. */
    static void run(ENUM_SYNC_TASK task) {
        app().startService(new Intent(app(), SyncService.class).putExtra(Constants.EXTRA_DATA_ENUM_SYNC_TASK, task.getValue()));
        TestSupport.runServices();
    }

    /** An attempt of checklist 101 for vehicle 301 as the Create tab stores it, with the given status and sync state. */
    static WalkAroundCheckAttempt attempt(int status, int syncStatus, int daysOld) throws Exception {
        WalkAroundCheckAttempt attempt = new CommonMethods().generateWalkAroundCheckAttempt(101, ENUM_LANGUAGE.ENGLISH, db().getLastLoggedInUser(), ENUM_EQUIPMENT_TYPE.VEHICLE);
        attempt.setEquipment_id(301L);
        attempt.setStatus(status);
        attempt.setSyncStatus(syncStatus);
        attempt.setStoredEventtime(CommonMethods.getCurrentUTCTimeStampPlusDays(-daysOld));
        return db().saveWalkAroundCheckAttempt(attempt);
    }

    /**
     * An answer or image row of anna's, not synced and not yet on the server, read from JSON as the server's copies are;
     * attemptLocalId is its attempt's local id (-1 for none); more holds the row's own fields.
     */
    static <T> T row(Class<T> type, long attemptLocalId, String more) {
        String now = CommonMethods.getGson().toJson(new Date());
        StringBuilder json = new StringBuilder("{id:-1,company_id:1,user_id:11,job_id:-1,sync:0,status:1,answer:1,issuefound:0,answer_incorrect:0,notes:''"
                + ",walkAroundCheck_id:101,WalkAroundCheckAttempt_id:-1,walkAroundCheckAttempt_id:-1"
                + ",walkAroundCheckAttempt_localid:" + attemptLocalId + ",WalkAroundCheckAttempt_localid:" + attemptLocalId
                + ",storedEventtime:" + now + ",storedEventTime:" + now + ",localStoredEventTime:" + now + ",lastModified:" + now);
        for (String s : "YesNoTitleValue YesNoMessageValue YesNoPositiveValue YesNoNegativeValue InputTitleValue InputMessageValue InputPositiveValue DropDownTitle DropDownPositive DropDownMessage DropDownOptionMessage".split(" "))
            json.append(",stringTextWalkAroundCheckQuestion_").append(s).append(":'text'");
        return CommonMethods.getGson().fromJson(json.append(',').append(more).append('}').toString(), type);
    }

    /** A stored image row of the given kind with its file (a small PNG) in the app's main folder, or without it. */
    static Image image(long attemptLocalId, String more, boolean withFile) throws Exception {
        File file = CommonMethods.createNewCompressedImage(app(), Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        if (!withFile) file.delete();
        return db().saveImage(row(Image.class, attemptLocalId, "imageName:'" + file.getName() + "'," + more));
    }
}
