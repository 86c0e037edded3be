/*
 * Helpers that the walk-around check tests use to set up data and move between screens. attempt
 * stores an attempt for the last logged-in user, so a login must come first. checklist opens that
 * attempt's checklist screen. tapRow, question and tick work the lists and build the next screen
 * from the intent the current one recorded. image stores an Image row backed by a real file. Every
 * helper works on the helper returned by db(), and the screen steps call TestSupport.idle after
 * acting so that pending work has run before the caller looks.
 */
package ie.priralio.moveitmobileandroid.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.TestSupport;
import ie.priralio.moveitmobileandroid.activities.navigation.bundles.WalkAroundCheckBundle;
import ie.priralio.moveitmobileandroid.config.CommonMethods;
import ie.priralio.moveitmobileandroid.config.DefaultValues;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_ACTIVITY;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_EQUIPMENT_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_IMAGE_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_LANGUAGE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_STATUS;
import ie.priralio.moveitmobileandroid.data.dao.Image;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;

/** Steps the walk-around check tests share: attempts, the checklist screen, its questions, images. */
final class WalkAroundCheckSteps {

    /**
     * Holds static helpers only and cannot be instantiated.
     */
    private WalkAroundCheckSteps() {
    }

    /**
     * Returns the helper that getDataBase hands out for the test application.
     */
    static DatabaseOpenDatabaseHelper db() {
        return DatabaseOpenDatabaseHelper.getDataBase(RuntimeEnvironment.getApplication());
    }

    /** An attempt of the logged-in user, stored as the Create tab stores it. */
    static WalkAroundCheckAttempt attempt(long checklistId, ENUM_EQUIPMENT_TYPE type, long equipmentId) throws Exception {
        // The attempt belongs to whichever user logged in last.
        User user = db().getLastLoggedInUser();
        // CommonMethods builds the attempt for the checklist, in English, for that user and
        // equipment type.
        WalkAroundCheckAttempt attempt = new CommonMethods().generateWalkAroundCheckAttempt(checklistId, ENUM_LANGUAGE.ENGLISH, user, type);
        attempt.setEquipment_id(equipmentId);
        // Stores a zero latitude and longitude instead of a location fix.
        attempt.setLatitude(0f);
        attempt.setLongitude(0f);
        // Returns the object that saveWalkAroundCheckAttempt returns, and callers keep using that
        // one.
        return db().saveWalkAroundCheckAttempt(attempt);
    }

    /** The checklist screen of an attempt, opened as the walk-around check tabs open it. */
    static ActivityController<WalkAroundCheckCreateActivity> checklist(WalkAroundCheckAttempt attempt, boolean autoRun, boolean readOnly, String returnURL) {
        WalkAroundCheckBundle bundle = new WalkAroundCheckBundle();
        // Packs the attempt, the autoRun and readOnly flags and WALKAROUNDCHECKACTIVITY into the
        // bundle, with an empty final argument.
        bundle.setBundle(attempt, autoRun, readOnly, ENUM_ACTIVITY.WALKAROUNDCHECKACTIVITY, "");
        // The bundle goes under "walkAroundCheckBundle" and returnURL under "ReturnURL".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalkAroundCheckCreateActivity.class)
                .putExtra("walkAroundCheckBundle", bundle.getBundle()).putExtra("ReturnURL", returnURL);
        // setup runs create, start, resume and visible, so the list already has its rows when the
        // caller gets the controller.
        ActivityController<WalkAroundCheckCreateActivity> controller = Robolectric.buildActivity(WalkAroundCheckCreateActivity.class, intent).setup();
        TestSupport.idle();
        return controller;
    }

    /** Taps a row of a list and opens the screen it starts. */
    static <T extends Activity> T tapRow(Activity screen, int listId, int position, Class<T> next) {
        ListView list = screen.findViewById(listId);
        // Passes a real row view from the adapter so that listeners reading the clicked view get
        // one; the position also serves as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        TestSupport.idle();
        // Builds next from the intent the tap recorded, so the opened screen receives the same
        // extras.
        T opened = Robolectric.buildActivity(next, shadowOf(screen).getNextStartedActivity()).setup().get();
        TestSupport.idle();
        return opened;
    }

    /** Ticks the option in a row of the drop-down question screen (each row is its check box). */
    static void tick(Activity dropDown, int row) {
        ((ListView) dropDown.findViewById(R.id.lvWalkAroundCheckAnswerQuestionDropDownOptions)).getChildAt(row).performClick();
        // Idles so that the click has been handled before the caller checks any state.
        TestSupport.idle();
    }

    static <T extends Activity> T question(Activity checklist, int position, Class<T> next) {
        // Taps the row at position in the checklist's assigned questions list.
        return tapRow(checklist, R.id.lvAssignedQuestionsList, position, next);
    }

    /** An image row (and its file) for a question, as the signature and camera screens store them. */
    static Image image(WalkAroundCheckAttempt attempt, long assignedQuestionId, ENUM_IMAGE_TYPE type) throws Exception {
        // Compresses a 1×1 bitmap to a new file through CommonMethods; only the file's name goes
        // into the row.
        File file = CommonMethods.createNewCompressedImage(RuntimeEnvironment.getApplication(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        Image image = new Image();
        // The server id, job id and attempt id are set to DefaultValues.DEFAULT_LONG, and the row
        // points to its attempt through the local id instead.
        image.setId(DefaultValues.DEFAULT_LONG);
        image.setJob_id(DefaultValues.DEFAULT_LONG);
        image.setImageType(type.getValue());
        image.setImageName(file.getName());
        // All three timestamps are set to the current UTC time.
        image.setStoredEventTime(CommonMethods.getCurrentUTCTimeStamp());
        image.setLocalStoredEventTime(CommonMethods.getCurrentUTCTimeStamp());
        image.setLastModified(CommonMethods.getCurrentUTCTimeStamp());
        // Company, user and checklist are copied from the attempt.
        image.setCompany_id(attempt.getCompany_id());
        image.setUser_id(attempt.getUser_id());
        image.setWalkAroundCheck_id(attempt.getWalkAroundCheck_id());
        image.setWalkAroundCheckAttempt_id(DefaultValues.DEFAULT_LONG);
        image.setWalkAroundCheckAttempt_localid(attempt.getLocalid());
        image.setWalkAroundCheckAssignedQuestion_id(assignedQuestionId);
        // Saved as NOT_SYNCED, the same as a new image that has not been sent yet.
        image.setSync(ENUM_SYNC_STATUS.NOT_SYNCED.getValue());
        return db().saveImage(image);
    }
}
