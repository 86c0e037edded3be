/*
 * Installs an active network on the shadow ConnectivityManager and asks
 * CommonMethods.isNetworkAvailableForUpdating whether updates may run. updatingAllowedOn builds a
 * NetworkInfo from a type, a connection state and a roaming flag, installs it and calls the check,
 * so each assertion sees only the network it set. Another test checks that a database time string
 * keeps its noon hour when parsed.
 */
package ie.priralio.moveitmobileandroid.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.sql.Timestamp;

import ie.priralio.moveitmobileandroid.config.CommonMethods;

/** CommonMethods.isNetworkAvailableForUpdating over Connectivity's view of the active network. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private boolean updatingAllowedOn(int type, boolean connected, boolean roaming) {
        // The detailed state and the state always match, both connected or both disconnected; the
        // subtype is 0 and the network is marked available.
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        info.setRoaming(roaming);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        return CommonMethods.isNetworkAvailableForUpdating(app);
    }

    @Test
    public void updatingNeedsAConnectedWifiOrMobileNetworkRoamingOrNot() {
        // With no active network at all, updating is refused.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(CommonMethods.isNetworkAvailableForUpdating(app));
        assertFalse(updatingAllowedOn(ConnectivityManager.TYPE_WIFI, false, false));
        assertTrue(updatingAllowedOn(ConnectivityManager.TYPE_WIFI, true, false));
        assertTrue(updatingAllowedOn(ConnectivityManager.TYPE_MOBILE, true, false));
        assertFalse(CommonMethods.isDataRoamingOn(app));
        // Roaming does not block updating, and isDataRoamingOn reports the roaming flag of the
        // network installed last.
        assertTrue(updatingAllowedOn(ConnectivityManager.TYPE_MOBILE, true, true));
        assertTrue(CommonMethods.isDataRoamingOn(app));
        // A connected ethernet network is refused, because only wifi and mobile qualify.
        assertFalse(updatingAllowedOn(ConnectivityManager.TYPE_ETHERNET, true, false));
    }

    /** A database time string in the noon hour keeps its hour. */
    @Test
    public void databaseTimeInTheNoonHourParsesAsNoon() {
        // 12:30 must stay 12:30; the trailing .000 adds no milliseconds.
        assertEquals(Timestamp.valueOf("2020-06-01 12:30:00"), CommonMethods.getTimeStampFromString("2020-06-01 12:30:00.000"));
    }
}
