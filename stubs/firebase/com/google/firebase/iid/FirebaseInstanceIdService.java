// Stand-in for Firebase Instance ID's FirebaseInstanceIdService: a Service that calls onTokenRefresh()
// when started with the action com.google.firebase.INSTANCE_ID_EVENT.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    private static final String INSTANCE_ID_EVENT = "com.google.firebase.INSTANCE_ID_EVENT";

    public void onTokenRefresh() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // In this stub getToken gives null until this runs; real Firebase takes its context from
        // FirebaseApp instead.
        FirebaseInstanceId.context = getApplicationContext();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && INSTANCE_ID_EVENT.equals(intent.getAction())) onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
