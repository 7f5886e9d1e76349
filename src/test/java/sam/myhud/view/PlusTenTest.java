package sam.myhud.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

/** Menu item 5 adds 10 to the speed and to the bearing at each press. */
public class PlusTenTest extends HudTestBase
{
	@Test
	public void eachPressAddsTen() throws Exception
	{
		start();
		settle();
		// The start shows 5 mph, so one press makes 15.
		shadowOf(activity).clickMenuItem(5);
		settle();
		assertTrue(speedTextShows("15Mph", 35, false));
		assertTrue("a bearing of 10 is still north", shows(R.id.compass, R.drawable.n));
		shadowOf(activity).clickMenuItem(5);
		settle();
		assertTrue(speedTextShows("25Mph", 35, false));
		// A bearing of 20 turns the compass to NNE.
		assertTrue(shows(R.id.compass, R.drawable.nne));
	}
}
