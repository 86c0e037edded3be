/*
 * Runs one background task per intent, chosen by the integer extra EXTRA_DATA_ENUM_SYNC_TASK; if
 * that extra is absent, NOTHING's value is used. IntentService hands intents to this method one at
 * a time on a worker thread. Each branch delegates to a class in the syncs package and logs
 * failures instead of rethrowing, so one failing task does not stop later intents. Only the
 * SYNC_WALK_AROUND_CHECK branch reports progress, by broadcasting BROADCAST_SYNC_ACTION with an
 * ENUM_SYNC_PROGRESS value under EXTENDED_DATA_STATUS.
 */
package ie.priralio.moveitmobileandroid.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.SystemClock;

import ie.priralio.moveitmobileandroid.config.CommonMethods;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_PROGRESS;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_TASK;
import ie.priralio.moveitmobileandroid.services.syncs.SyncCleanUpDataBase;
import ie.priralio.moveitmobileandroid.services.syncs.SyncFirebaseToken;
import ie.priralio.moveitmobileandroid.services.syncs.SyncJobData;
import ie.priralio.moveitmobileandroid.services.syncs.SyncWalkAroundCheckAttempts;

import java.io.IOException;

public class SyncService extends IntentService {
    public SyncService() {
        super("SyncService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The extra is used as an index into values(). This works only while each constant's
        // getValue() equals its position; for example, an extra of 2 selects values()[2]. A value
        // outside the array's range throws ArrayIndexOutOfBoundsException.
        ENUM_SYNC_TASK syncTask = ENUM_SYNC_TASK.values()[intent.getIntExtra(Constants.EXTRA_DATA_ENUM_SYNC_TASK, ENUM_SYNC_TASK.NOTHING.getValue())];
        CustomAppLogging.i(getClass().getName(), " SyncService() syncTask[" + syncTask + "] starting");

        // A task with no case here, such as NOTHING, ends the method without doing anything.
        switch (syncTask) {
            case SYNC_WALK_AROUND_CHECK:
                // The five-second delay comes before the network check, so the check reflects the
                // state after the wait.
                SystemClock.sleep(5000);
                if (CommonMethods.isNetworkAvailableForUpdating(getApplicationContext())) {
                    try {
                        // INPROGRESS is sent before the sync begins, so listeners know work has
                        // started.
                        sendBroadCastToActivity(ENUM_SYNC_PROGRESS.INPROGRESS);
                        new SyncWalkAroundCheckAttempts().sync(getApplicationContext());

                    } catch (IOException ioe) {
                        CustomAppLogging.e(getClass().getName(), " SyncService() SYNC_WALK_AROUND_CHECK", ioe);
                    } catch (Exception e) {
                        CustomAppLogging.e(getClass().getName(), " SyncService() SYNC_WALK_AROUND_CHECK", e);
                    }
                    // SYNCED is sent even when the sync threw, because both catch blocks fall
                    // through to this line.
                    sendBroadCastToActivity(ENUM_SYNC_PROGRESS.SYNCED);
                } else {
                    // When no network is available, only UNAVAILABLE is sent and no sync is
                    // attempted.
                    sendBroadCastToActivity(ENUM_SYNC_PROGRESS.UNAVAILABLE);
                    return;
                }
                break;
            case SYNC_JOB_DETAILS:
                try {
                    new SyncJobData().sync(getApplicationContext());
                } catch (Exception e) {
                    CustomAppLogging.e(getClass().getName(), " SyncService() SYNC_JOB_DETAILS", e);
                }
                break;
            case SYNC_FIREBASE_TOKEN:
                try {
                    new SyncFirebaseToken().sync(getApplicationContext());
                } catch (Exception e) {
                    CustomAppLogging.e(getClass().getName(), " SyncService() CLEAN_DATABASE", e);
                }
                break;
            case CLEAN_DATABASE:
                try {
                    new SyncCleanUpDataBase().sync(getApplicationContext());
                } catch (Exception e) {
                    CustomAppLogging.e(getClass().getName(), " SyncService() CLEAN_DATABASE", e);
                }
                break;
            case CLEAR_ATTEMPTS:
                try {
                    new SyncCleanUpDataBase().clearAttempts(getApplicationContext());
                } catch (Exception e) {
                    CustomAppLogging.e(getClass().getName(), " SyncService() CLEAR_ATTEMPTS", e);
                }
                break;
        }
    }

    private void sendBroadCastToActivity(boolean status) {
        Intent intent = new Intent();
        intent.setAction(Constants.BROADCAST_SYNC_ACTION);
        intent.putExtra(Constants.EXTENDED_DATA_STATUS, status);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        sendBroadcast(intent);
    }

    /**
     * The enum is sent as its integer getValue(), so receivers must map it back to
     * ENUM_SYNC_PROGRESS.
     */
    private void sendBroadCastToActivity(ENUM_SYNC_PROGRESS status) {
        Intent intent = new Intent();
        intent.setAction(Constants.BROADCAST_SYNC_ACTION);
        intent.putExtra(Constants.EXTENDED_DATA_STATUS, status.getValue());
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        sendBroadcast(intent);
    }
}
