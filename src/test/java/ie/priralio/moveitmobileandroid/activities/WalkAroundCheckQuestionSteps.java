package ie.priralio.moveitmobileandroid.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ie.priralio.moveitmobileandroid.TestSupport;
import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.activities.navigation.bundles.WalkAroundCheckBundle;
import ie.priralio.moveitmobileandroid.config.AndroidPhoneProperties;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_ACTIVITY;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_EQUIPMENT_TYPE;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;

/** Steps shared by the answer and photo tests: an attempt of checklist 101 and its question screens. */
final class WalkAroundCheckQuestionSteps {
    /** Positions of checklist 101's questions on the checklist screen. */
    static final int YES_NO = 0, INPUT = 1, SIGNATURE = 3;

    private WalkAroundCheckQuestionSteps() {
    }

    static DatabaseOpenDatabaseHelper db() {
        return DatabaseOpenDatabaseHelper.getDataBase(RuntimeEnvironment.getApplication());
    }

    /** Logs in as anna and stores a new in-progress attempt of the truck check for vehicle 301, as the Create tab does. */
    static WalkAroundCheckAttempt newAttempt() throws Exception {
        TestSupport.logIn(TestSupport.EMAIL, TestSupport.PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        return WalkAroundCheckSteps.attempt(101, ENUM_EQUIPMENT_TYPE.VEHICLE, 301L);
    }

    /** Opens the attempt's checklist screen and taps the question at the given position; returns its started answer screen. */
    static <T extends Activity> ActivityController<T> openQuestion(WalkAroundCheckAttempt attempt, int position) {
        WalkAroundCheckBundle bundle = new WalkAroundCheckBundle();
        bundle.setBundle(attempt, false, false, ENUM_ACTIVITY.WALKAROUNDCHECKACTIVITY, "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalkAroundCheckCreateActivity.class).putExtra("walkAroundCheckBundle", bundle.getBundle());
        WalkAroundCheckCreateActivity checklist = Robolectric.buildActivity(WalkAroundCheckCreateActivity.class, intent).setup().get();
        ListView list = checklist.findViewById(R.id.lvAssignedQuestionsList);
        list.performItemClick(null, position, position);
        TestSupport.idle();
        return started(checklist);
    }

    /** The device's media scanner, which turns the camera's file:// output into the Uri handed to the camera; here the file's own Uri. */
    static class MediaScanner extends ContentProvider {
        @Override public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** A small real PNG, as a camera or picker would hand over. */
    static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Stores a photo of the question the screen shows, as the camera screen leaves it. */
    static void attachPhoto(Activity questionScreen) throws Exception {
        File photo = new File(AndroidPhoneProperties.MAIN_FOLDER_NAME, "photo.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(png());
        }
        db().saveImage(WalkAroundCheckCamera.newWalkAroundCheckImage(questionScreen, questionScreen.getIntent(), db().getLastLoggedInUser(), photo));
    }

    /** The first view of the given class under root, or null. */
    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** Builds and starts the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            ActivityController<T> controller = Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup();
            TestSupport.idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
