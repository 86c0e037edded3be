/*
 * Runs SYNC_WALK_AROUND_CHECK through SyncService, each test starting from a fresh login and one
 * completed, not-synced checklist attempt. The tests cover the full upload of the attempt, its
 * three answer kinds, an image row with its file, and the progress broadcasts. They also cover no
 * network, company settings that allow uploads only on Wi-Fi, a password the server refuses, and
 * an image whose file is gone. progress() reads the sync broadcasts Robolectric recorded, and
 * network() sets which connection is active.
 */
package ie.priralio.moveitmobileandroid.services;

import static ie.priralio.moveitmobileandroid.services.SyncSteps.app;
import static ie.priralio.moveitmobileandroid.services.SyncSteps.attempt;
import static ie.priralio.moveitmobileandroid.services.SyncSteps.db;
import static ie.priralio.moveitmobileandroid.services.SyncSteps.image;
import static ie.priralio.moveitmobileandroid.services.SyncSteps.row;
import static ie.priralio.moveitmobileandroid.services.SyncSteps.run;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import ie.priralio.moveitmobileandroid.config.AndroidPhoneProperties;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_MOBILE_NETWORK_OPTIONS;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_PROGRESS;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_STATUS;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_TASK;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_WALKAROUNDCHECK_STATUS;
import ie.priralio.moveitmobileandroid.data.dao.Company;
import ie.priralio.moveitmobileandroid.data.dao.Image;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_DropDown;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_Input;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_YesNo;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;
import stubserver.StubServer;

/** SYNC_WALK_AROUND_CHECK against the server stand-in, and the rules it keeps. */
@RunWith(RobolectricTestRunner.class)
public class SyncWalkAroundCheckTest {

    /**
     * Kept as ints to compare with getSync() and getSyncStatus(), which the tests unbox.
     */
    private static final int SYNCED = ENUM_SYNC_STATUS.SYNCED.getValue(), NOT_SYNCED = ENUM_SYNC_STATUS.NOT_SYNCED.getValue();
    private StubServer server;
    private WalkAroundCheckAttempt attempt;

    /**
     * Runs before each test; logIn rebuilds the database, so no test sees another test's rows.
     */
    @Before
    public void completedCheck() throws Exception {
        server = SyncSteps.logIn();
        // The attempt is completed, not synced and dated today (0 days old).
        attempt = attempt(ENUM_WALKAROUNDCHECK_STATUS.COMPLETED.getValue(), NOT_SYNCED, 0);
    }

    /**
     * Lists the status extra of each sync-action broadcast in the order sent, with -1 where the
     * extra is missing; comparing whole lists means no extra broadcast of this action may occur.
     */
    private List<Integer> progress() {
        List<Integer> sent = new ArrayList<>();
        for (Intent i : shadowOf(app()).getBroadcastIntents())
            if (Constants.BROADCAST_SYNC_ACTION.equals(i.getAction())) sent.add(i.getIntExtra(Constants.EXTENDED_DATA_STATUS, -1));
        return sent;
    }

    /**
     * Makes the given type the active connection, and sets the Wi-Fi entry as connected only for
     * TYPE_WIFI and disconnected otherwise. Code that checks either the active network or the
     * Wi-Fi entry then sees the same state.
     */
    private static void network(int type) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(info);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, type == ConnectivityManager.TYPE_WIFI ? info
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void completedCheckGoesUpWithItsAnswersImagesAndFiles() throws Exception {
        // The local id is the only stable key before the sync; the server id starts at -1 and is
        // replaced after upload.
        long local = attempt.getLocalid();
        // Each answer row is linked to the attempt by its local id only; its server attempt id
        // stays -1 until the attempt has gone up.
        db().saveWalkAroundCheckAnswer_YesNo(row(WalkAroundCheckAnswer_YesNo.class, local, "WalkAroundCheckAssignedQuestion_id:1601,walkAroundCheckQuestion_YesNo_id:1101"));
        db().saveWalkAroundCheckAnswer_Input(row(WalkAroundCheckAnswer_Input.class, local, "WalkAroundCheckAssignedQuestion_id:1602,WalkAroundCheckQuestion_Input_id:1201,answer:'54321'"));
        db().saveWalkAroundCheckAnswer_DropDown(row(WalkAroundCheckAnswer_DropDown.class, local, "walkAroundCheckAssignedQuestion_id:1603,walkAroundCheckQuestion_DropDown_id:1301,walkAroundCheckQuestion_DropDownOption_id:1401"));
        image(local, "imageType:3,walkAroundCheckAssignedQuestion_id:1601", true);

        run(ENUM_SYNC_TASK.SYNC_WALK_AROUND_CHECK);

        // Reread, because the sync writes to the database, not to this object.
        attempt = db().getWalkAroundCheckAttemptFromWalkAroundCheckAttemptLocalID(local);
        assertEquals(SYNCED, attempt.getSyncStatus().intValue());
        long id = attempt.getId();
        // received() holds bodies as the app sent them, before the server assigns ids, so localid
        // is still the app's own id.
        assertEquals(local, server.received("addWalkAroundCheckAttempts").get(0).get("localid").getAsLong());
        // The answers must carry the server id the attempt got, so the attempt has to go up before
        // them.
        assertEquals(id, server.received("addWalkAroundCheckAnswer_YesNos").get(0).get("WalkAroundCheckAttempt_id").getAsLong());
        assertEquals("54321", server.received("addWalkAroundCheckAnswer_Inputs").get(0).get("answer").getAsString());
        assertEquals(1401, server.received("addWalkAroundCheckAnswer_DropDowns").get(0).get("walkAroundCheckQuestion_DropDownOption_id").getAsLong());
        // The image row must also carry the attempt's server id.
        assertEquals(id, server.received("addImages").get(0).get("walkAroundCheckAttempt_id").getAsLong());
        WalkAroundCheckAnswer_YesNo yesNo = db().getListOfWalkAroundCheckAnswers_YesNoFromAttempt(attempt).get(0);
        WalkAroundCheckAnswer_Input input = db().getWalkAroundCheckAnswers_InputFromAttempt(attempt).get(0);
        WalkAroundCheckAnswer_DropDown dropDown = db().getListOfWalkAroundCheckAnswers_DropDownFromAttempt(attempt).get(0);
        Image photo = db().getListOfImagesFromWalkAroundCheckAttempt(attempt).get(0);
        for (int sync : new int[]{yesNo.getSync(), input.getSync(), dropDown.getSync(), photo.getSync()}) assertEquals(SYNCED, sync);
        // Ids above zero show each row took its server id, since StubServer numbers new rows from
        // 1.
        assertTrue(yesNo.getId() > 0 && input.getId() > 0 && dropDown.getId() > 0 && photo.getId() > 0);
        assertArrayEquals(Files.readAllBytes(new File(AndroidPhoneProperties.MAIN_FOLDER_NAME, photo.getImageName()).toPath()), server.file(photo.getId()));
        // Exactly INPROGRESS then SYNCED, so a successful run sends no other status.
        assertEquals(List.of(ENUM_SYNC_PROGRESS.INPROGRESS.getValue(), ENUM_SYNC_PROGRESS.SYNCED.getValue()), progress());
    }

    @Test
    public void withoutANetworkNothingGoesAndUnavailableIsBroadcast() throws Exception {
        // A null active network stands for no connection: nothing may be sent, and only
        // UNAVAILABLE is broadcast.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        run(ENUM_SYNC_TASK.SYNC_WALK_AROUND_CHECK);
        assertTrue(server.received("addWalkAroundCheckAttempts").isEmpty());
        assertEquals(List.of(ENUM_SYNC_PROGRESS.UNAVAILABLE.getValue()), progress());
    }

    @Test
    public void wifiOnlySettingsHoldUploadsBackOnMobileData() throws Exception {
        // Company 1 is the logged-in user's company, as in SyncSteps.row; the settings are saved
        // before the run, so the sync reads them from the database.
        Company company = db().getCompany(1);
        company.setCommunicationRestrictionUploadWalkAroundCheckAttempts(ENUM_MOBILE_NETWORK_OPTIONS.ONLY_ALLOW_FOR_WIFI.getValue());
        company.setCommunicationRestrictionUploadAllImagesToLiveServer(ENUM_MOBILE_NETWORK_OPTIONS.ONLY_ALLOW_FOR_WIFI.getValue());
        db().saveCompany(company);
        // The image keeps its file, so a held-back upload shows as a missing uploadImage request
        // rather than a missing file.
        image(attempt.getLocalid(), "imageType:3,walkAroundCheckAssignedQuestion_id:1601", true);

        network(ConnectivityManager.TYPE_MOBILE);
        run(ENUM_SYNC_TASK.SYNC_WALK_AROUND_CHECK);
        assertTrue(server.received("addWalkAroundCheckAttempts").isEmpty());
        assertTrue(server.received("uploadImage").isEmpty());
        assertEquals(NOT_SYNCED, db().getWalkAroundCheckAttemptFromWalkAroundCheckAttemptLocalID(attempt.getLocalid()).getSyncStatus().intValue());

        // The same rows go up once Wi-Fi is active, so rows held back on mobile data are kept for
        // the next run, not dropped.
        network(ConnectivityManager.TYPE_WIFI);
        run(ENUM_SYNC_TASK.SYNC_WALK_AROUND_CHECK);
        assertEquals(SYNCED, db().getWalkAroundCheckAttemptFromWalkAroundCheckAttemptLocalID(attempt.getLocalid()).getSyncStatus().intValue());
        assertEquals(1, server.received("uploadImage").size());
    }

    @Test
    public void refusedLoginLeavesTheRowsUnsynced() throws Exception {
        User user = db().getLastLoggedInUser();
        // The password changes only in the local database; StubServer checks Basic credentials
        // against its own User rows and answers 401.
        user.setPassword("changed-on-the-server");
        db().saveUser(user);
        image(attempt.getLocalid(), "imageType:3,walkAroundCheckAssignedQuestion_id:1601", true);

        run(ENUM_SYNC_TASK.SYNC_WALK_AROUND_CHECK);

        attempt = db().getWalkAroundCheckAttemptFromWalkAroundCheckAttemptLocalID(attempt.getLocalid());
        assertEquals(NOT_SYNCED, attempt.getSyncStatus().intValue());
        // An id of -1 shows that no server id was written back after the refused login.
        assertEquals(-1L, attempt.getId().longValue());
        assertEquals(NOT_SYNCED, db().getListOfImagesFromWalkAroundCheckAttempt(attempt).get(0).getSync().intValue());
    }

    @Test
    public void imageWhoseFileIsGoneIsMarkedSyncedWithoutAnUpload() throws Exception {
        // The first run uploads the attempt alone, so it has a server id before the image row is
        // made.
        run(ENUM_SYNC_TASK.SYNC_WALK_AROUND_CHECK);
        attempt = db().getWalkAroundCheckAttemptFromWalkAroundCheckAttemptLocalID(attempt.getLocalid());
        // false deletes the PNG, leaving only the row.
        image(attempt.getLocalid(), "imageType:3,walkAroundCheckAssignedQuestion_id:1601,walkAroundCheckAttempt_id:" + attempt.getId(), false);

        run(ENUM_SYNC_TASK.SYNC_WALK_AROUND_CHECK);

        // The image row still goes up once, because the first run had no image to send.
        assertEquals(1, server.received("addImages").size());
        assertTrue(server.received("uploadImage").isEmpty());
        assertEquals(SYNCED, db().getListOfImagesFromWalkAroundCheckAttempt(attempt).get(0).getSync().intValue());
    }
}
