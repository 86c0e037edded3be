/*
 * Application subclass that starts Stetho with its default settings once per process when the app
 * launches; the configuration and low-memory callbacks only pass through to the base class.
 */
package ie.priralio.moveitmobileandroid;

import android.app.Application;
import android.content.res.Configuration;

import com.facebook.stetho.Stetho;

public class MyCustomApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Stetho.initializeWithDefaults(this);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}
