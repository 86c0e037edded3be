/*
 * Sends the most recent not-yet-synced Firebase token record to the server for the last logged-in
 * user, then stores the server's reply locally. sync reads the user and token from the local
 * database, stamps the token with the user's id and email, and saves it before uploading.
 * syncFireBase does the upload through SyncObject as a PUT with the user's credentials and decodes
 * the reply. sync is synchronized on the instance, so overlapping calls on the same object run one
 * at a time.
 */
package ie.priralio.moveitmobileandroid.services.syncs;

import android.content.Context;

import ie.priralio.moveitmobileandroid.config.CommonMethods;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_STATUS;
import ie.priralio.moveitmobileandroid.data.dao.Firebase;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;

import java.io.IOException;
import java.sql.SQLException;

import org.json.JSONException;

public class SyncFirebaseToken {

    public synchronized void sync(Context context) throws IOException, JSONException,
            SQLException {
        User loginToTry = DatabaseOpenDatabaseHelper.getDataBase(context).getLastLoggedInUser();
        Firebase firebase = DatabaseOpenDatabaseHelper.getDataBase(context).getLastStoredFirebase(
                ENUM_SYNC_STATUS.NOT_SYNCED.getValue());
        // No unsynced token means there is nothing to send, and the method returns without
        // touching the database.
        if (firebase != null) {
            firebase.setUsers_id(loginToTry.getId());
            firebase.setUsers_email(loginToTry.getEmail());
            // The stamped record is saved before the upload, so the user link is stored even if
            // the network call then throws; a null save result skips the upload.
            firebase = DatabaseOpenDatabaseHelper.getDataBase(context).saveFirebase(firebase);
            if (firebase != null) {
                firebase = syncFireBase(loginToTry.getEmail(), loginToTry.getPassword(), firebase);
                // The server's reply replaces the local record, so whatever fields the server
                // returns are what end up stored.
                firebase = DatabaseOpenDatabaseHelper.getDataBase(context).saveFirebase(firebase);
                CustomAppLogging.i(getClass().getName(),
                        " sync() updatedSyncedFirebase[" + firebase + "]");
            }
        }
    }

    /**
     * Decodes the whole reply body as a single Firebase object; a non-200 status surfaces as the
     * IOException thrown by SyncObject.
     */
    private Firebase syncFireBase(String email, String password, Firebase firebase)
            throws IOException, JSONException {
        SyncObject<Firebase> objectSync = new SyncObject<>();
        String returnedObjectFromServer = objectSync.uploadObject(email, password, firebase,
                "https://sync-server.example/api/1/mobile/registerFirebird");

        return CommonMethods.getGson()
                .fromJson(returnedObjectFromServer, Firebase.class);
    }

}
