package sam.myhud.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

/** Menu item 0 switches between mph and km/h, shows it on its icon and saves it in slot 6. */
public class UnitTest extends HudTestBase
{
	@Test
	public void unitSwitchesAndIsSaved() throws Exception
	{
		start();
		assertEquals(R.drawable.mph, menuIcon(0));
		shadowOf(activity).clickMenuItem(0);
		assertEquals(R.drawable.kmh, menuIcon(0));
		// Each switch is saved at once: 1 in slot 6 for km/h, 0 for mph.
		assertEquals(1, setting(6));
		shadowOf(activity).clickMenuItem(0);
		assertEquals(R.drawable.mph, menuIcon(0));
		assertEquals(0, setting(6));
	}
}
