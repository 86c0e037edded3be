/*
 * Checks the push-token path from refresh to upload. An instance-id refresh intent is resolved to
 * whichever service the app declares for that action and run, and the token must then be stored as
 * a not-synced row. SYNC_FIREBASE_TOKEN must then post that token to registerFirebird with the
 * logged-in user's id and email, and leave it synced with no not-synced row. The second test calls
 * SyncObject.uploadObject directly to check that non-ASCII text survives the upload.
 */
package ie.priralio.moveitmobileandroid.services;

import static ie.priralio.moveitmobileandroid.services.SyncSteps.app;
import static ie.priralio.moveitmobileandroid.services.SyncSteps.db;
import static ie.priralio.moveitmobileandroid.services.SyncSteps.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.content.pm.ServiceInfo;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ie.priralio.moveitmobileandroid.TestSupport;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_STATUS;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_TASK;
import ie.priralio.moveitmobileandroid.data.dao.Firebase;
import ie.priralio.moveitmobileandroid.services.syncs.SyncObject;
import stubserver.StubServer;

/** The push token is stored on refresh, then sent with the user and kept as synced. */
@RunWith(RobolectricTestRunner.class)
public class SyncFirebaseTokenTest {

    @Test
    public void refreshedTokenIsStoredThenSentWithTheUserAndKeptSynced() throws Exception {
        // logIn rebuilds the database and clears what the server recorded, so received() below
        // holds only this test's requests.
        StubServer server = SyncSteps.logIn();
        Intent refresh = new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(app().getPackageName());
        // The service is looked up by action rather than by class, so the test follows whatever
        // the manifest registers; if none is declared, resolveService gives null and this line
        // fails.
        ServiceInfo service = app().getPackageManager().resolveService(refresh, 0).serviceInfo;
        app().startService(refresh.setClassName(service.packageName, service.name));
        // Under Robolectric, startService only records the intent; the refresh handler runs only
        // when runServices is called.
        TestSupport.runServices();
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, db().getLastStoredFirebase(ENUM_SYNC_STATUS.NOT_SYNCED.getValue()).getFirebaseid());

        run(ENUM_SYNC_TASK.SYNC_FIREBASE_TOKEN);

        JsonObject sent = server.received("registerFirebird").get(0);
        assertEquals(token, sent.get("firebaseid").getAsString());
        // The id must match the logged-in user's, the same 11 that SyncSteps.row gives that user's
        // rows.
        assertEquals(11, sent.get("users_id").getAsLong());
        assertEquals(TestSupport.EMAIL, sent.get("users_email").getAsString());
        Firebase synced = db().getLastStoredFirebase(ENUM_SYNC_STATUS.SYNCED.getValue());
        assertEquals(token, synced.getFirebaseid());
        assertNull(db().getLastStoredFirebase(ENUM_SYNC_STATUS.NOT_SYNCED.getValue()));
    }

    /** An object with non-ASCII text reaches the server as sent. */
    @Test
    public void accentedTextGoesUpIntact() throws Exception {
        // There is no login here; reset clears requests that earlier tests left on the shared
        // server instance.
        StubServer server = TestSupport.server();
        server.reset();
        Firebase firebase = new Firebase();
        firebase.setUsers_email("zoë@acme.example");
        new SyncObject<Firebase>().uploadObject(TestSupport.EMAIL, TestSupport.PASSWORD, firebase, "https://sync-server.example/api/1/mobile/registerFirebird");
        // StubServer reads the body as UTF-8, so the ë matches only if uploadObject encodes the
        // body as UTF-8.
        assertEquals("zoë@acme.example", server.received("registerFirebird").get(0).get("users_email").getAsString());
    }
}
