/*
 * Opens the about dialog twice from the menu, reading it each time as the latest AlertDialog
 * shown. The first time it checks the image and that the neutral button starts a view intent; the
 * second time it checks that the negative button dismisses the dialog.
 */
package sam.myhud.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Menu item 6 shows the about dialog; its rate button opens a link, Close closes it. */
public class AboutTest extends HudTestBase
{
	@Test
	public void aboutRatesAndCloses() throws Exception
	{
		start();
		shadowOf(activity).clickMenuItem(6);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		ImageView image = (ImageView) shadowOf(about).getView();
		assertEquals(R.drawable.yo, shadowOf(image.getDrawable()).getCreatedFromResId());
		about.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// The click's work is posted to the main looper, so idling it runs that work before the
		// started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("net.trackmelite.GoogleMaps", rate.getData().getQueryParameter("id"));

		// A fresh dialog is fetched so that the Close check runs on one whose buttons have not yet
		// been pressed.
		shadowOf(activity).clickMenuItem(6);
		about = ShadowAlertDialog.getLatestAlertDialog();
		about.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(about.isShowing());
	}
}
