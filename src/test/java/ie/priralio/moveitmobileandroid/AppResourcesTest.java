/*
 * Checks under Robolectric that the manifest's application is a MyCustomApplication, that its
 * string resources resolve, and that the raw ORMLite config resource can be opened.
 */
package ie.priralio.moveitmobileandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {

    @Test
    public void applicationComesFromTheManifestAndReadsItsResources() {
        // The cast throws if the manifest names another application class, so it is itself part of
        // the check.
        MyCustomApplication app = (MyCustomApplication) RuntimeEnvironment.getApplication();
        assertEquals("Vehicle", app.getString(R.string.vehicle));
        assertTrue(app.getResources().openRawResource(R.raw.ormlite_config) != null);
    }
}
