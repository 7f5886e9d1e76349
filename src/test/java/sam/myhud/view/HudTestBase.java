package sam.myhud.view;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;

/**
 * Starts the activity as Android's launcher does and lets the real ticker run. The ticker thread
 * runs until its activity is destroyed and draws on static views, so each test class has its own JVM.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class HudTestBase
{
	protected ActivityController<MyHUDActivity> controller;
	protected MyHUDActivity activity;

	protected void start() throws InterruptedException
	{
		// setup() runs create, start, resume and visible, as a launch does.
		controller = Robolectric.buildActivity(MyHUDActivity.class).setup();
		activity = controller.get();
		// One tick, so the first frame the ticker posts is drawn before tests look.
		ticks(1);
	}

	/** Real 100 ms ticks, each followed by running what the ticker posted. */
	protected void ticks(int count) throws InterruptedException
	{
		for (int i = 0; i < count; i++)
		{
			// A real sleep, because the ticker thread runs on the wall clock and the looper cannot
			// fast-forward it.
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Ticks until the needle has stopped: no new needle image for five ticks in a row. */
	protected void settle() throws InterruptedException
	{
		Object last = null;
		// The 300-tick cap ends a needle that never stops after about 30 s.
		for (int still = 0, i = 0; still < 5 && i < 300; i++)
		{
			ticks(1);
			Object now = ((ImageView) activity.findViewById(R.id.agujacenter)).getDrawable();
			// Drawables are compared by identity, so any new one counts as movement.
			still = now == last ? still + 1 : 0;
			last = now;
		}
	}

	protected Bitmap bitmap(int id)
	{
		return bitmap(activity.findViewById(id));
	}

	protected Bitmap bitmap(View view)
	{
		// Throws ClassCastException unless the view is an ImageView showing a bitmap.
		return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
	}

	/** A GPS fix as the location manager hands it to the activity's listener, then two ticks. */
	protected void fix(float metresPerSecond, float bearing) throws InterruptedException
	{
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setTime(System.currentTimeMillis());
		location.setSpeed(metresPerSecond);
		location.setBearing(bearing);
		// simulateLocation hands the fix to the listeners registered for GPS.
		shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(location);
		ticks(2);
	}

	/** Whether the view shows the drawable as the activity scales it to the view's bitmap size. */
	protected boolean shows(int id, int drawable)
	{
		return shows(activity.findViewById(id), drawable);
	}

	protected boolean shows(View view, int drawable)
	{
		Bitmap shown = bitmap(view);
		Bitmap decoded = BitmapFactory.decodeResource(activity.getResources(), drawable);
		// The decoded image is scaled to the shown size first; sameAs then needs every pixel
		// equal.
		return Bitmap.createScaledBitmap(decoded, shown.getWidth(), shown.getHeight(), true).sameAs(shown);
	}

	/** Whether the drawn needle is made of the given needle image's colour. */
	protected boolean needleIs(int drawable)
	{
		Bitmap decoded = BitmapFactory.decodeResource(activity.getResources(), drawable);
		// The colour comes from the middle column a quarter down, where the needle image must be
		// coloured.
		int colour = decoded.getPixel(decoded.getWidth() / 2, decoded.getHeight() / 4);
		Bitmap needle = bitmap(R.id.agujacenter);
		int same = 0;
		for (int i = 0; i < needle.getWidth(); i++)
		{
			for (int j = 0; j < needle.getHeight(); j++)
			{
				same += needle.getPixel(i, j) == colour ? 1 : 0;
			}
		}
		// More than 50 matching pixels are needed, so a few stray ones from other layers do not
		// count.
		return same > 50;
	}

	/** The icon resource of a menu item once the activity has created and prepared its menu. */
	protected int menuIcon(int item)
	{
		// A fresh menu, so the icon comes from create and prepare alone, as the bar would show it.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		return shadowOf(menu.findItem(item).getIcon()).getCreatedFromResId();
	}

	/** The needle's angle in degrees clockwise from up, from where its bar lies in the drawn bitmap. */
	protected double needleAngle()
	{
		Bitmap needle = bitmap(R.id.agujacenter);
		double x = 0, y = 0, n = 0;
		for (int i = 0; i < needle.getWidth(); i++)
		{
			for (int j = 0; j < needle.getHeight(); j++)
			{
				// Only pixels over half opaque count toward the centroid.
				if (Color.alpha(needle.getPixel(i, j)) > 128)
				{
					x += i; y += j; n++;
				}
			}
		}
		// x offset against upward offset: a centroid right of centre at mid height gives 90, one
		// above centre gives 0.
		double angle = Math.toDegrees(Math.atan2(x / n - needle.getWidth() / 2.0, needle.getHeight() / 2.0 - y / n));
		// Adding 360 before the remainder folds -90 into 270.
		return (angle + 360) % 360;
	}

	/** What the speed text shows for the given text: white, rotated a quarter turn, mirrored when flipped. */
	protected boolean speedTextShows(String text, float size, boolean flipped)
	{
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(size);
		// This must be the font the activity draws with, or sameAs fails.
		paint.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/ALPNSCND.TTF"));
		// The size, the quarter turn about (150, 150) and the baseline at (15, 50) must match the
		// activity's drawing, as sameAs compares size and every pixel.
		Bitmap expected = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(expected);
		canvas.rotate(90, 150, 150);
		canvas.drawText(text, 15, 50, paint);
		if (flipped)
		{
			Matrix mirror = new Matrix();
			// A scale of (1, -1) flips top to bottom.
			mirror.preScale(1, -1);
			expected = Bitmap.createBitmap(expected, 0, 0, 300, 300, mirror, false);
		}
		return expected.sameAs(bitmap(R.id.speedtext1));
	}

	/** The settings line as the program's own fileIO reads it back. */
	protected int setting(int slot)
	{
		// A new fileIO reads the file afresh rather than any copy the activity holds.
		fileIO file = new fileIO();
		file.openSettingFile();
		// Throws NumberFormatException when the slot holds no integer.
		return Integer.parseInt(file.arraySetings(slot));
	}
}
