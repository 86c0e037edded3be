/*
 * Each location update overwrites two static floats with the fix's latitude and longitude,
 * narrowed from double, so any code can read the latest fix without holding the listener; the
 * other three callbacks do nothing.
 */
package ie.priralio.moveitmobileandroid.activities;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Keeps the last GPS fix, which a completed walk-around check attempt records.
 */
public class AttemptLocationListener implements LocationListener {

    public static float lastLat;
    public static float lastLon;

    @Override
    public void onLocationChanged(Location location) {
        lastLat = (float) location.getLatitude();
        lastLon = (float) location.getLongitude();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
