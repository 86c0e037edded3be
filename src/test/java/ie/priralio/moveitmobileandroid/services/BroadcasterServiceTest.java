/*
 * Starts BroadcasterService with an equipment extra and lets TestSupport.runServices do the
 * service's work. It then checks that the first broadcast recorded by the shadow application is
 * WAC_COMPLETED and carries that equipment string unchanged.
 */
package ie.priralio.moveitmobileandroid.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ie.priralio.moveitmobileandroid.TestSupport;

/** BroadcasterService passes the completed check's equipment on. */
@RunWith(RobolectricTestRunner.class)
public class BroadcasterServiceTest {

    @Test
    public void broadcastsWacCompletedWithTheEquipment() {
        Application app = RuntimeEnvironment.getApplication();
        app.startService(new Intent(app, BroadcasterService.class).putExtra(Constants.COMPLETED_WAC_EQUIPMENT, "191-D-1001"));

        // Broadcasts are read only after this call, inside which the service handles its intent.
        TestSupport.runServices();

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(Constants.WAC_COMPLETED, sent.get(0).getAction());
        assertEquals("191-D-1001", sent.get(0).getStringExtra(Constants.COMPLETED_WAC_EQUIPMENT));
    }
}
