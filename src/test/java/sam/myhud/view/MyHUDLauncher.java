package sam.myhud.view;

import java.io.FileOutputStream;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;

/**
 * The start: launches the activity as Android's launcher does, lets the ticker run for a few
 * seconds and saves the screen as target/myhud.png.
 */
public class MyHUDLauncher extends HudTestBase
{
	@Test
	public void launch() throws Exception
	{
		start();
		// 70 ticks of 100 ms is about 7 s; -Dmyhud.ticks sets another count.
		ticks(Integer.getInteger("myhud.ticks", 70));
		View screen = activity.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		// Draws the whole window, every layer, into one bitmap.
		screen.draw(new Canvas(picture));
		// The target directory must exist, or this throws.
		FileOutputStream out = new FileOutputStream("target/myhud.png");
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
