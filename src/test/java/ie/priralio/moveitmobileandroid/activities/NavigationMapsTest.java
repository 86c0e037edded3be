/*
 * Checks that Navigation.toGoogleMaps starts an ACTION_VIEW intent with a geo URI; a plain
 * Activity is enough as the starting context.
 */
package ie.priralio.moveitmobileandroid.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ie.priralio.moveitmobileandroid.activities.navigation.Navigation;

/** Navigation.toGoogleMaps. */
@RunWith(RobolectricTestRunner.class)
public class NavigationMapsTest {

    @Test
    public void opensAGeoUriWithTheNameAsThePinsLabel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Navigation.getNavigation(activity).toGoogleMaps(activity, "Depot", 53.5, -6.25);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Name "Depot" at 53.5, -6.25 gives geo:lat,lng, then a query with the name in parentheses
        // followed by @lat,lng.
        assertEquals("geo:53.5,-6.25?q=(Depot)@53.5,-6.25", intent.getDataString());
    }
}
