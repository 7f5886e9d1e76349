/*
 * Drives the appearance dialog through its two spinners and compares the live preview with the
 * screen and with the saved file. Cancel must leave the on-screen background and settings slot 0
 * as they were at start-up. Update must put the picked image on screen and store its resource id
 * in slot 0.
 */
package sam.myhud.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The appearance dialog lists each category's items, previews a pick, and Update applies and saves it. */
public class AppearanceTest extends HudTestBase
{
	@Test
	public void pickPreviewCancelAndUpdate() throws Exception
	{
		start();
		Dialog dialog = pick(2);
		Spinner items = (Spinner) dialog.findViewById(R.id.spinner2);
		// Position 0 is a header and the rest are items, so a count of 10 means nine pickable
		// backgrounds.
		assertEquals(10, items.getCount());
		assertEquals("Application background", items.getItemAtPosition(0));
		assertEquals("B9", items.getItemAtPosition(9));
		assertTrue(shows(dialog.findViewById(R.id.background), R.drawable.background2));
		select(items, 0);
		assertTrue("the header changes nothing", shows(dialog.findViewById(R.id.background), R.drawable.background2));
		dialog.findViewById(R.id.cancel).performClick();
		assertFalse(dialog.isShowing());
		// Only the preview changed: the screen keeps its start-up background8, and slot 0 still
		// reads 0.
		assertTrue(shows(R.id.background, R.drawable.background8));
		assertEquals(0, setting(0));

		dialog = pick(2);
		dialog.findViewById(R.id.update).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(shows(R.id.background, R.drawable.background2));
		// Slot 0 stores the drawable's resource id itself, not the item's position in the spinner.
		assertEquals(R.drawable.background2, setting(0));
	}

	/** Opens the dialog from menu item 1 and picks item n of "Background.". */
	private Dialog pick(int n)
	{
		shadowOf(activity).clickMenuItem(1);
		Dialog dialog = ShadowDialog.getLatestDialog();
		select((Spinner) dialog.findViewById(R.id.spinner1), 1);
		select((Spinner) dialog.findViewById(R.id.spinner2), n);
		return dialog;
	}

	private void select(Spinner spinner, int position)
	{
		spinner.setSelection(position);
		// Idling lets the selection callback posted by setSelection run before the caller reads
		// the dialog.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
