/*
 * Handles an InstanceID token refresh by storing the new token as a local Firebase record marked
 * NOT_SYNCED. It first deletes every record still marked NOT_SYNCED, so an older pending token is
 * replaced rather than kept next to the new one. The new record has no user attached: the email is
 * empty and the id fields are DEFAULT_LONG. Any exception is logged and swallowed, so a failed
 * save leaves no record for this token.
 */
package ie.priralio.moveitmobileandroid.services;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import ie.priralio.moveitmobileandroid.config.CommonMethods;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.DefaultValues;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_STATUS;
import ie.priralio.moveitmobileandroid.data.dao.Firebase;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;

import java.util.List;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    private static final String TAG = "YOUR_FIREBASE_APP_ID";
    private User user;

    /**
     * Stores the refreshed InstanceID token as a not yet synced Firebase record,
     * replacing any older unsynced ones.
     */
    @Override
    public void onTokenRefresh() {





        // Get updated InstanceId token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // The token can be null; the log then shows "null" instead of throwing.
        CustomAppLogging.i(getClass().getName(),""+Thread.currentThread().getName()+" onTokenRefresh() refreshedToken[" + (refreshedToken!=null?refreshedToken.toString():"null") + "]");

        Firebase firebase = null;
        try {
            List<Firebase> listOfOldFirebases = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getFirebaseFromSync(ENUM_SYNC_STATUS.NOT_SYNCED.getValue());
            for (Firebase oldFirebase: listOfOldFirebases){
                // A failed delete is only logged, and the loop goes on, so the new token is still
                // saved even if an older unsynced record remains.
                if(!DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).deleteFirebase(oldFirebase)){
                    CustomAppLogging.e(getClass().getName()," onTokenRefresh()  erro deleting old f["+(oldFirebase!=null?oldFirebase.toString():"null")+"]");
                }
            }
            firebase = new Firebase();
            // The id and the user id are both DEFAULT_LONG, and the email on the next lines is
            // empty, so the record is not tied to any user here.
            firebase.setId(DefaultValues.DEFAULT_LONG);
            firebase.setSync(ENUM_SYNC_STATUS.NOT_SYNCED.getValue());
            firebase.setFirebaseid(refreshedToken);
            // The two timestamps come from separate calls, so they can differ slightly.
            firebase.setLastModified(CommonMethods.getCurrentUTCTimeStamp());
            firebase.setStoredEventtime(CommonMethods.getCurrentUTCTimeStamp());

            firebase.setUsers_email("");
            firebase.setUsers_id(DefaultValues.DEFAULT_LONG);

            // The record returned by saveFirebase, which may be null, is logged to show what was
            // actually stored.
            Firebase storedFirebase = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).saveFirebase(firebase);
            CustomAppLogging.i(getClass().getName()," onTokenRefresh() saved storedFirebase[" + (storedFirebase!=null?storedFirebase.toString():"null") + "]");

        } catch (Exception e) {
            // Only a message is logged; the exception itself is not passed on.
            CustomAppLogging.e(getClass().getName()," onTokenRefresh() problem saving firebase[" + (firebase!=null?firebase.toString():"null") + "]");
        }
    }
}
