/*
 * Saves a line before start-up so that the activity loads it: slot 0 holds a background id and
 * slot 6 holds 1, which selects km/h. Mirroring on and then off must bring back the saved
 * background, not the start-up one.
 */
package sam.myhud.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

/** The saved look and unit come back at the next start, and after leaving the mirrored view. */
public class SavedSettingsTest extends HudTestBase
{
	@Test
	public void savedLookAndUnitComeBack() throws Exception
	{
		new fileIO().saveSettingFile(R.drawable.background2 + ",0,0,0,0,0,1,0,0,0");
		start();
		settle();
		assertTrue(shows(R.id.background, R.drawable.background2));
		assertTrue(shows(R.id.iinerbackground, R.drawable.innerbackgroundmetal9));
		assertTrue(speedTextShows("5Kmh", 35, false));
		assertEquals(R.drawable.kmh, menuIcon(0));
		// Reading the file back shows that start-up kept both values rather than overwriting them
		// with defaults.
		assertEquals(R.drawable.background2, setting(0));
		assertEquals(1, setting(6));

		shadowOf(activity).clickMenuItem(4);
		shadowOf(activity).clickMenuItem(4);
		assertTrue(shows(R.id.background, R.drawable.background2));
		assertTrue(shows(R.id.iinerbackground, R.drawable.innerbackgroundmetal9));
	}
}
