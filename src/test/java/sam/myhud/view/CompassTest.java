package sam.myhud.view;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The compass shows the sector of the bearing, redrawn on a turn of 11 degrees or more. */
public class CompassTest extends HudTestBase
{
	@Test
	public void compassFollowsTheSectorsOfTheBearing() throws Exception
	{
		start();
		assertTrue(shows(R.id.compass, R.drawable.n));
		fix(10, 90);
		assertTrue(shows(R.id.compass, R.drawable.e));
		// 95 is 5 degrees on from 90, under the 11-degree step.
		fix(10, 95);
		assertTrue("a turn under 11 degrees keeps the image", shows(R.id.compass, R.drawable.e));
		fix(10, 145);
		assertTrue(shows(R.id.compass, R.drawable.se));
		// 160 is 15 degrees past 145, enough to redraw into the next sector.
		fix(10, 160);
		assertTrue(shows(R.id.compass, R.drawable.sse));
		fix(10, 340);
		assertTrue(shows(R.id.compass, R.drawable.nnw));
		fix(10, 5);
		assertTrue("crossing north redraws", shows(R.id.compass, R.drawable.n));
	}
}
