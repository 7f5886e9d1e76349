package sam.myhud.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;

/**
 * Menu item 4 mirrors the HUD, and again restores the start-up look where nothing is saved; it
 * also mirrors an activity launched again after back.
 */
public class MirroredViewTest extends HudTestBase
{
	@Test
	public void mirroredViewAndBack() throws Exception
	{
		start();
		// flip1 is the icon while not mirrored, flip2 while mirrored.
		assertEquals(R.drawable.flip1, menuIcon(4));
		shadowOf(activity).clickMenuItem(4);
		settle();
		// The compass is hidden in the mirrored view.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.compass).getVisibility());
		assertEquals(R.drawable.flip2, menuIcon(4));
		assertLook(R.drawable.backgroundflip, R.drawable.innerbackgroundflip, R.drawable.textflip, R.drawable.outerringflip,
				R.drawable.baseflip, R.drawable.agujagreenflip);
		// 160 on the mirrored side: (-155 - 32) * 255 / 160 = -298, that is 62 degrees.
		assertEquals(62.0, needleAngle(), 2.0);
		assertTrue(speedTextShows("160Mph", 35, true));

		shadowOf(activity).clickMenuItem(4);
		// A fix after leaving the mirror, so the speed text shows 22 mph again.
		fix(10, 0);
		settle();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.compass).getVisibility());
		assertEquals(R.drawable.flip1, menuIcon(4));
		int width = bitmap(R.id.outerring).getWidth();
		// The bolt is back at a quarter of the ring's width, its start-up size.
		assertEquals(width / 4, bitmap(R.id.bolt).getWidth());
		// Nothing is saved, so the start-up images come back.
		assertLook(R.drawable.background8, R.drawable.innerbackgroundmetal9, R.drawable.text2, R.drawable.outerring26,
				R.drawable.bolt21, R.drawable.aguja6);
		assertTrue(speedTextShows("22Mph", 35, false));

		// Back, then a new launch in the same process: the ticks drive the new activity.
		controller.pause().stop().destroy();
		// start() builds a new activity; the old one's ticker ended with its destroy.
		start();
		settle();
		shadowOf(activity).clickMenuItem(4);
		settle();
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.compass).getVisibility());
		// The new activity mirrors too and shows 160 as before.
		assertTrue(speedTextShows("160Mph", 35, true));
	}

	/**
	 * Each layer is checked by image, and the needle by colour because it is drawn rotated.
	 */
	private void assertLook(int background, int innerBackground, int innerText, int outerRing, int centerCap, int needle)
	{
		assertTrue(shows(R.id.background, background));
		assertTrue(shows(R.id.iinerbackground, innerBackground));
		assertTrue(shows(R.id.iinertext, innerText));
		assertTrue(shows(R.id.outerring, outerRing));
		assertTrue(shows(R.id.bolt, centerCap));
		assertTrue(needleIs(needle));
	}
}
