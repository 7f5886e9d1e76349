package sam.myhud.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

/** A fix's speed in m/s shows as mph or km/h, and the needle eases to its angle. */
public class SpeedTest extends HudTestBase
{
	@Test
	public void gpsSpeedMovesNeedleAndText() throws Exception
	{
		start();
		fix(10, 0);
		// The needle eases, so settle before reading its angle.
		settle();
		// 10 m/s is 22 mph: (22 - 5 + 32) * 255 / 160 = 78.1 degrees.
		assertEquals(78.1, needleAngle(), 2.0);
		assertTrue(speedTextShows("22Mph", 35, false));

		// Switches to km/h; the next fix redraws in the new unit.
		shadowOf(activity).clickMenuItem(0);
		fix(10, 0);
		settle();
		// 10 m/s is 36 km/h: (36 - 5 + 32) * 255 / 160 = 100.4 degrees.
		assertEquals(100.4, needleAngle(), 2.0);
		assertTrue(speedTextShows("36Kmh", 35, false));
	}
}
