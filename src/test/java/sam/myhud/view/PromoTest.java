/*
 * Presses the two promo buttons of the appearance dialog in turn, reading each pop-up as the
 * latest AlertDialog. The video check first compares the URI as a literal string. It then reads
 * through the content resolver to confirm the URI yields the same bytes as the raw resource. The
 * image pop-up's positive button must start an activity with a view action.
 */
package sam.myhud.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The two promo buttons of the appearance dialog: the video pop-up and the image pop-up with its link. */
public class PromoTest extends HudTestBase
{
	@Test
	public void promoPopUps() throws Exception
	{
		start();
		shadowOf(activity).clickMenuItem(1);
		Dialog appearance = ShadowDialog.getLatestDialog();
		appearance.findViewById(R.id.trackmyride).performClick();
		VideoView video = (VideoView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		String uri = shadowOf(video).getVideoURIString();
		assertEquals("android.resource://net.trackmelite.GoogleMaps/2131034112", uri);
		// A byte-for-byte match proves that the URI really resolves to the video resource, not
		// merely that it is well formed.
		assertArrayEquals(read(activity.getResources().openRawResource(R.raw.trackmyride)),
				read(activity.getContentResolver().openInputStream(Uri.parse(uri))));

		appearance.findViewById(R.id.xbox).performClick();
		AlertDialog xbox = ShadowAlertDialog.getLatestAlertDialog();
		xbox.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The intent is started from work posted by the click, so the looper must be idled before
		// asking for it.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
	}

	/**
	 * Reads the whole stream into memory and closes it. The same helper serves both sides of the
	 * comparison.
	 */
	private byte[] read(InputStream in) throws Exception
	{
		byte[] bytes = in.readAllBytes();
		in.close();
		return bytes;
	}
}
