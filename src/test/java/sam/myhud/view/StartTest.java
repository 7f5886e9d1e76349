package sam.myhud.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The start shows every layer, then the needle sweeps from the top down to the zero mark. */
public class StartTest extends HudTestBase
{
	@Test
	public void startShowsTheDialAndSweepsTheNeedleToZero() throws Exception
	{
		start();
		int width = bitmap(R.id.background).getWidth();
		// The background fills the display height.
		assertEquals(activity.getWindowManager().getDefaultDisplay().getHeight(), bitmap(R.id.background).getHeight());
		assertEquals(width, bitmap(R.id.outerring).getWidth());
		// Inner layers take the width less a sixth and less a quarter; e.g. width 600 gives 500
		// and 450.
		assertEquals(width - width / 6, bitmap(R.id.iinerbackground).getWidth());
		assertEquals(width - width / 4, bitmap(R.id.iinertext).getWidth());
		assertEquals(width / 4, bitmap(R.id.bolt).getWidth());
		assertEquals(width / 4, bitmap(R.id.compass).getWidth());
		// The sweep from 160 (298 degrees) takes about 6 s of real ticks and passes 150 degrees only
		// after about 4 s, so a slow start still finds the needle high on the dial.
		assertTrue("the needle sweeps down from the top of the dial", needleAngle() > 150);
		settle();
		// The zero mark for 5 mph is (5 - 5 + 32) * 255 / 160 = 51 degrees.
		assertEquals(51.0, needleAngle(), 2.0);
		assertTrue(speedTextShows("5Mph", 35, false));
	}
}
