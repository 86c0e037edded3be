package ie.priralio.moveitmobileandroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import ie.priralio.moveitmobileandroid.activities.LoginActivity;
import stubserver.StubServer;

/** Shared steps of the app's tests: the server stand-in, logging in, and running started services. */
public final class TestSupport {

    public static final String EMAIL = "anna@acme.example";
    public static final String PASSWORD = "anna-pass";

    private TestSupport() {
    }

    public static StubServer server() {
        // AsyncTasks run where they are started; their onPostExecute waits for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return StubServer.start();
    }

    /** Logs in through the real login screen; returns the intent it started next, or null. */
    public static Intent logIn(String email, String password) {
        server();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = login.get();
        ((TextView) activity.findViewById(R.id.editTextUserName)).setText(email);
        ((TextView) activity.findViewById(R.id.editTextPassword)).setText(password);
        activity.findViewById(R.id.loginbutton).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs every service intent the app has started so far, as Android would, one after another. */
    @SuppressWarnings("unchecked")
    public static void runServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<?> service = Class.forName(intent.getComponent().getClassName());
                if (IntentService.class.isAssignableFrom(service)) {
                    Robolectric.buildIntentService((Class<IntentService>) service, intent).create().handleIntent().destroy();
                } else {
                    Robolectric.buildService((Class<Service>) service, intent).create().startCommand(0, 1).destroy();
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            idle();
        }
    }
}
