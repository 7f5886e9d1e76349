package sam.myhud.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Turning GPS off and on is told by a toast, and the speed text says so while it is off; leaving
 * the activity stops GPS.
 */
public class GpsProviderTest extends HudTestBase
{
	@Test
	public void gpsOffAndOn() throws Exception
	{
		start();
		shadowOf(activity.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		// Two ticks give the activity time to react and run what it posted.
		ticks(2);
		assertEquals("Gps Disabled", ShadowToast.getTextOfLatestToast());
		// Status text is drawn at size 18, against 35 for speeds.
		assertTrue(speedTextShows("GPS DISABLED", 18, false));

		shadowOf(activity.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		ticks(2);
		assertEquals("Gps Enabled", ShadowToast.getTextOfLatestToast());
		// 10 m/s reads 22 mph once the needle has settled.
		fix(10, 0);
		settle();
		assertTrue(speedTextShows("22Mph", 35, false));

		// Leaving the activity stops its GPS updates.
		controller.pause().stop().destroy();
		// With no listener left, the activity has removed its location updates.
		assertTrue(shadowOf(activity.getSystemService(LocationManager.class)).getLocationUpdateListeners().isEmpty());
	}
}
