/*
 * Waits five seconds on the IntentService worker thread, then rebroadcasts the equipment string
 * from its starting intent under the WAC_COMPLETED action, so receivers registered for that action
 * get the same equipment value.
 */
package ie.priralio.moveitmobileandroid.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.SystemClock;

import ie.priralio.moveitmobileandroid.config.CustomAppLogging;

public class BroadcasterService extends IntentService {

    public BroadcasterService() {
        super("BroadcasterService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        CustomAppLogging.i(getClass().getName()," BroadcasterService() starting");
        // The sleep blocks only the worker thread, but any intents queued for this service wait
        // behind it.
        SystemClock.sleep(5000);
        // The starting intent must carry extras, because getExtras() returns null when there are
        // none and this line would then throw.
        String equipment = intent.getExtras().getString(Constants.COMPLETED_WAC_EQUIPMENT);
        sendBroadCastToActivity(equipment);
    }



    private void sendBroadCastToActivity(String equipment) {
        Intent intent = new Intent();
        intent.setAction(Constants.WAC_COMPLETED);
        intent.putExtra(Constants.COMPLETED_WAC_EQUIPMENT,equipment);
        // Broadcast receivers match only if their filter lists every category on the intent, so
        // they must declare CATEGORY_DEFAULT.
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        sendBroadcast(intent);
    }
}
