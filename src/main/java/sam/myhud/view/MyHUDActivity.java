/*
 * Runs a full-screen portrait speedometer that stacks image layers, feeds them GPS speed and
 * bearing, and lets the user restyle each layer. MyLocationListener writes the target speed and
 * bearing into fields. A background thread posts runapp to the main thread about every 100 ms, and
 * runapp eases the shown speed toward the target, redraws the speed text and turns the needle
 * through Aguja and rotatingaguja. Style choices are drawable resource ids held in savedloaded,
 * which save writes as ten comma-separated numbers through fileio and LoadItems reads back.
 * onCreate must find the views and set context before loadDefaults and LoadItems, because both set
 * images on the static ImageView fields.
 */
package sam.myhud.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.VideoView;

/**
 * This Class implement a SpeedometerView.
 * 
 */
public class MyHUDActivity extends Activity
{

	/**
	 * Set image resources for layers to change the speedometer appearance.
	 * 
	 */
	private static ImageView bolt;
	private static ImageView innerbackground;
	private static ImageView innerText;
	private static ImageView background;
	private static ImageView outerring;
	private static ImageView speedometerAguja;
	private static ImageView compass;
	/**
	 * Shows the bitmap built by drawText. It is replaced on each tick in which the needle moves,
	 * so the text changes only while the needle is moving.
	 */
	private static ImageView speedText1;

	/**
	 * Reused by trackpop and AboutPOP, each of which replaces it with a new ImageView before
	 * building its dialog.
	 */
	private ImageView popUp;
	/**
	 * Holds the video shown inside the FREEPop dialog, replaced on each call.
	 */
	private VideoView popUpMedia;
	/**
	 * Reloaded from the assets folder on every drawText call and then set on that call's Paint.
	 */
	private Typeface mFace;
	/**
	 * Loaded once in onCreate and restarted on the compass each time getTravelDirection swaps its
	 * image.
	 */
	static Animation animation;

	
	Activity myActivity = this;

	/**
	 * Drawable resource ids picked in the SelectItems dialog. A value of 0 means no pick for that
	 * part, and SaveItems then leaves that layer alone. SelectItems sets all six back to 0 each
	 * time it opens.
	 */
	private int backgroundSelected = 0;
	private int innerBackgroundSelected = 0;
	private int innerTextSelected = 0;
	private int outerRingSelected = 0;
	private int dialSelected = 0;
	private int centerCapSelected = 0;
	/**
	 * Needle drawable id that rotatingaguja decodes on every redraw. loadDefaults, loadFlipped and
	 * SaveItems set it, and the change shows on the next needle redraw.
	 */
	private int actualArrowSelected;
	private View view;
	/**
	 * Settings written by save. Slots 0 to 5 hold drawable ids for background, inner background,
	 * inner text, outer ring, center cap and needle. Slot 6 is 0 for mph and 1 for km/h. No code
	 * here assigns slots 7 to 9, so they are written as 0.
	 */
	private int[] savedloaded = new int[10];
	/**
	 * Static, so every instance of this activity shares it. LoadItems calls openSettingFile before
	 * reading arraySetings, and SelectItems later reads the same values without opening the file
	 * again.
	 */
	private static fileIO fileio = new fileIO();
	/**
	 * Set from each fix multiplied by one million, so a latitude of 40.5 is stored as 40500000.0.
	 */
	private Double actLatitude = 0.0;
	private Double actLongitude = 0.0;
	/**
	 * Target speed in the current unit. The listener, onResume, loadFlipped, SaveItems and add all
	 * write it, and runapp moves the shown speed toward it.
	 */
	private static float mySpeed = 0.0f;
	/**
	 * Whole part of mySpeed for the text, because the int cast truncates: 57.9 shows as 57.
	 */
	private int mySpeedInt = 0;
	/**
	 * Degrees clockwise from north, taken from the last fix that had a bearing, or changed by add.
	 */
	private static float myBearing = 0.0f;
	/**
	 * Bearing at the last compass update. It changes only when the compass changes, so a slow turn
	 * adds up until it reaches 11 degrees.
	 */
	private float myLastBearing = 0.0f;
	/**
	 * Picks the conversion in the listener and the scale in Aguja, and is saved as slot 6.
	 */
	private Boolean mph = true;
	/**
	 * Suffix added after the number in the speed text.
	 */
	private String MphKmh = "Mph";
	/**
	 * Mirror mode. drawText flips its bitmap top to bottom, runapp hides the compass, and Aguja
	 * maps speed to the angle in the other direction.
	 */
	private Boolean flipped = false;
	private Boolean lastflipped = true;
	/**
	 * Set by the provider callbacks. While it is true, drawText draws a notice in place of the
	 * speed.
	 */
	private Boolean GPSDisabled = false;
	/**
	 * Static, so it outlives one activity. It starts as true, so the first onCreate starts the
	 * ticker.
	 */
	private static Boolean justOpen = true;
	/**
	 * Volatile because the ticker thread reads it while onDestroy writes it on the main thread.
	 */
	private volatile Boolean destroyed = false;
	/**
	 * GPS updates are requested in onCreate and removed in onDestroy through this manager and
	 * listener.
	 */
	private LocationManager mlocManager;
	private LocationListener mlocListener;
	/**
	 * Application context, used by getScaled and rotatingaguja to reach resources.
	 */
	private Context context;

	/**
	 * Screen size in pixels, read in onCreate. Every layer size is derived from it: with width 480
	 * the inner background is 400, the inner text 360 and the large cap 120.
	 */
	private int width = 0;
	private int height = 0;
	
	/**
	 * Passed to Aguja once at start-up. It stays 0, which puts the needle at 51 degrees.
	 */
	private float testspeed = 0.0f;
	/**
	 * Step taken per tick while the shown speed falls. It grows by 0.1 per tick up to about 4, so
	 * the needle speeds up, and resets to 0 once the target is reached.
	 */
	private float acceleration = 0.0f;
	/**
	 * Same as acceleration, for the rising direction.
	 */
	private float acceleration1 = 0.0f;
	/**
	 * Speed the needle currently shows. It starts at 160, so after start-up the needle sweeps down
	 * from the top toward the target.
	 */
	private float testspeedold = 160.0f;

	
	/**
	 * This method initialize the activity. 
	 * 
	 */
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, or it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.main);
		// Held in portrait because every layer size comes from the portrait width and height read
		// below.
		myActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		Display display = getWindowManager().getDefaultDisplay();
		width = display.getWidth();
		height = display.getHeight();

		// GPS provider with a minimum time and distance of 0, so every fix is delivered to the
		// listener.
		mlocManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
		mlocListener = new MyLocationListener();
		mlocManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, mlocListener);

		// Must be set before the first getScaled call on the next lines, since getScaled reads
		// resources from it.
		context = getApplicationContext();
		compass = (ImageView) findViewById(R.id.compass);
		// The compass is a square a quarter of the width, and starts on the north image.
		compass.setImageBitmap(getScaled(width/4,width/4,R.drawable.n));
		
		background = (ImageView) findViewById(R.id.background);
		
		speedometerAguja = (ImageView) findViewById(R.id.agujacenter);
		// Only shows until Aguja below draws the rotated needle from actualArrowSelected.
		speedometerAguja.setImageResource(R.drawable.aguja1);
		
		innerbackground = (ImageView) findViewById(R.id.iinerbackground);
	
		innerText = (ImageView) findViewById(R.id.iinertext);
	
		outerring = (ImageView) findViewById(R.id.outerring);
		
		bolt = (ImageView) findViewById(R.id.bolt);
		// Needs all five layer views found above, including bolt.
		loadDefaults();

		speedText1 = (ImageView) findViewById(R.id.speedtext1);
		// Shows a full-screen image until the first drawText call replaces it.
		speedText1.setImageBitmap(getScaled(width,height,R.drawable.background8));
		
		view = findViewById(R.id.relativeLayout1);
		
		animation = AnimationUtils.loadAnimation(this, R.anim.translate);
		compass.startAnimation(animation);
		// With speed 0 and no flip, Aguja gives (0 + 32) * 255 / 160 = 51 degrees. The needle
		// drawn here is the default set by loadDefaults.
		Aguja(testspeed,flipped);
		
		// justOpen is static, so only one ticker thread runs at a time. Its loop ends when this
		// activity is destroyed, and onDestroy sets justOpen again so that the next activity starts
		// its own. An exception during the sleep is ignored, and the loop goes on.
		if (justOpen)
		{
			new Thread(new Runnable()
			{
				public void run()
				{
					while (!destroyed)
					{
						try
						{
							Thread.sleep(100);
							mHandler.post(new Runnable()
							{
								@Override
								public void run()
								{
									runapp();
								}
							});
						}
						catch (Exception e)
						{}
					}
				}
			}).start();
		}
		// Cleared after the thread starts, so a second onCreate before the next onDestroy starts
		// no second thread.
		if (justOpen)
		{
			justOpen = false;
		}
		
		// Runs last, after the defaults. It applies the saved ids over them, restores the unit,
		// and through SaveItems sets the target to 160.
		LoadItems();

	}

	/**
	 * This method is invoked when a resume event is fired. 
	 * 
	 */
	@Override 
	public void onResume()
	{
		super.onResume(); 
		// Each resume sets the target to 5 until a GPS fix with speed replaces it. At start-up
		// this follows LoadItems' 160, so the needle sweeps down from 160 to 5.
		mySpeed = 5.0f;
	}

	/**
	 * This method is invoked when the activity is destroyed. 
	 * 
	 */
	@Override 
	public void onDestroy()
	{
		super.onDestroy();
		// Stops GPS and this activity's ticker, so that the next activity starts its own.
		mlocManager.removeUpdates(mlocListener);
		destroyed = true;
		justOpen = true;
	}
	
	/** 
	 * This method sets the compass image for the current travel direction. 
	 * 
	 */
	private void getTravelDirection()
	{
		{
			// The bearing is in degrees clockwise from north. There are 16 sectors of about 22
			// degrees each, and the north sector wraps around 0 (above 348 or up to 11). Each
			// match swaps the image and restarts the animation.
			if (myBearing <= 11.0f || myBearing > 348.0f)
			{
				compass.setImageBitmap(getScaled(width/4,width/4,R.drawable.n));
				compass.startAnimation(animation);
			}
			if (myBearing > 11.0f && myBearing <= 33.0f)
			{
				compass.setImageBitmap(getScaled(width/4,width/4,R.drawable.nne));
				compass.startAnimation(animation);
			}
			// Each bound is a whole degree near a multiple of 22.5. For example, 45 falls only in
			// (33, 56] and shows the north-east image.
			if (myBearing > 33.0f && myBearing <= 56.0f)
			{
				compass.setImageBitmap(getScaled(width/4,width/4,R.drawable.ne));
				compass.startAnimation(animation);
			}
			if (myBearing > 56.0f && myBearing <= 78.0f)
			{
				compass.setImageBitmap(getScaled(width/4,width/4,R.drawable.ene));
				compass.startAnimation(animation);
			}
			if (myBearing > 78.0f && myBearing <= 101.0f)
			{
				compass.setImageBitmap(getScaled(width/4,width/4,R.drawable.e));
				compass.startAnimation(animation);
			}
			if (myBearing > 101.0f && myBearing <= 123.0f)
			{
				compass.setImageBitmap(getScaled(width/4,width/4,R.drawable.ese));
				compass.startAnimation(animation);
			}
			if (myBearing > 123.0f && myBearing <= 146.0f)
			{
				compass.setImageBitmap(getScaled(width/4,width/4,R.drawable.se));
				compass.startAnimation(animation);
			}
			if (myBearing > 146.0f && myBearing <= 168.0f)
			{
				compass.setImageBitmap(getScaled(width/4,width/4,R.drawable.sse));
				compass.startAnimation(animation);
			}
			// The ranges do not overlap, so at most one branch runs. A bearing of 180 matches only
			// (168, 191].
			if (myBearing > 168.0f && myBearing <= 191.0f)
			{
				compass.setImageBitmap(getScaled(width/4,width/4,R.drawable.s));
				compass.startAnimation(animation);
			}
			if (myBearing > 191.0f && myBearing <= 213.0f)
			{
				compass.setImageBitmap(getScaled(width/4,width/4,R.drawable.ssw));
				compass.startAnimation(animation);
			}
			if (myBearing > 213.0f && myBearing <= 236.0f)
			{
				compass.setImageBitmap(getScaled(width/4,width/4,R.drawable.sw));
				compass.startAnimation(animation);
			}
			if (myBearing > 236.0f && myBearing <= 258.0f)
			{
				compass.setImageBitmap(getScaled(width/4,width/4,R.drawable.wsw));
				compass.startAnimation(animation);
			}
			if (myBearing > 258.0f && myBearing <= 281.0f)
			{
				compass.setImageBitmap(getScaled(width/4,width/4,R.drawable.w));
				compass.startAnimation(animation);
			}
			if (myBearing > 281.0f && myBearing <= 303.0f)
			{
				compass.setImageBitmap(getScaled(width/4,width/4,R.drawable.wnw));
				compass.startAnimation(animation);
			}
			if (myBearing > 303.0f && myBearing <= 326.0f)
			{
				compass.setImageBitmap(getScaled(width/4,width/4,R.drawable.nw));
				compass.startAnimation(animation);
			}
			if (myBearing > 326.0f && myBearing <= 348.0f)
			{
				compass.setImageBitmap(getScaled(width/4,width/4,R.drawable.nnw));
				compass.startAnimation(animation);
			}
		}
	}
	
	/**
	 * This method decodes a drawable and scales it to the given size. 
	 * 
	 */
	private Bitmap getScaled(int width, int height, int drawable)
	{
		// Decodes at full resource size on every call, so each image change decodes again.
		Bitmap bit1 = BitmapFactory.decodeResource(context.getResources(), drawable);
		bit1 = Bitmap.createBitmap(bit1);
		// Filtering is on for smoother scaling. The output is exactly width by height whatever the
		// source shape, so a non-square source is stretched, as the full-screen background is.
		bit1 = Bitmap.createScaledBitmap(bit1,width,height,true);
		return bit1;
	}
	
	/**
	 * This method sets the start-up images, which stay on every part with no saved choice. 
	 * 
	 */
	private void loadDefaults()
	{
		background.setImageBitmap(getScaled(width,height,R.drawable.background8));
		// Inner background is width - width/6 and inner text is width - width/4; for width 480
		// these are 400 and 360.
		innerbackground.setImageBitmap(getScaled(width-width/6,width-width/6,R.drawable.innerbackgroundmetal9));
		innerText.setImageBitmap(getScaled(width-width/4,width-width/4,R.drawable.text2));	
		outerring.setImageBitmap(getScaled(width,width,R.drawable.outerring26));
		bolt.setImageBitmap(getScaled(width/4,width/4,R.drawable.bolt21));
		// Only stores the id. The needle image changes on the next Aguja call.
		actualArrowSelected = R.drawable.aguja6;	
	}
	
	/**
	 * This method load the flipped items in the speedometer. 
	 * 
	 */
	private void loadFlipped()
	{
		background.setImageBitmap(getScaled(width,height,R.drawable.backgroundflip));
		innerbackground.setImageBitmap(getScaled(width-width/6,width-width/6,R.drawable.innerbackgroundflip));
		innerText.setImageBitmap(getScaled(width-width/4,width-width/4,R.drawable.textflip));	
		outerring.setImageBitmap(getScaled(width,width,R.drawable.outerringflip));
		// The flipped base is an eighth of the width, where the default cap is a quarter.
		bolt.setImageBitmap(getScaled(width/8,width/8,R.drawable.baseflip));
		actualArrowSelected = R.drawable.agujagreenflip;
		// Moves the target to 160 so that runapp sweeps the needle. Flipped, Aguja(160) gives ((5
		// - 160) - 32) * 255 / 160, about -298 degrees.
		mySpeed = 160;
	}
	
	/**
	 * - This method run the speedometer.
	 * <p> 
	 *  General instructions:
	 *  <p> 1 - Round the speed to show it in text. 
	 *  <p> 2 - If the view is not flipped update the compass when the bearing changed by 11 degrees or more, otherwise hide it. 
	 *  <p> 3 - If old speed is bigger than mySpeed add acceleration till acceleration is equal to 4. 
	 *  <p> 4 - Update the speed, draw the speed text and move the needle to the new angle. 
	 *  <p> 5 - If old speed is smaller than mySpeed add acceleration till acceleration is equal to 4. 
	 *  <p> 6 - Update the speed, draw the speed text and move the needle to the new angle.
	 *  <p> 7 - Reset acceleration once the speed is reached.
	 * </p>	
	 */
	private void runapp()
	{
		// Cast truncates toward zero for the text.
		mySpeedInt = (int)mySpeed;
		compass.setVisibility(View.VISIBLE);
		if (!flipped)
		{
			// Uses the raw difference, so a turn from 359 to 2 gives -357, which passes the
			// threshold and updates the image.
			if ((myBearing - myLastBearing) >= 11.0f || (myBearing - myLastBearing) <= -11.0f)
			{
				getTravelDirection();
				myLastBearing = myBearing;
			}
		}
		else
		{
			compass.setVisibility(View.INVISIBLE);
		}
			
		
		// The 0.3 band stops the needle near the target instead of stepping past it forever. From
		// 160 toward 5, the steps are 0.1, 0.2 and so on, which covers about 82 in the first 40
		// ticks, then 4 per tick.
		if (testspeedold >(mySpeed + 0.3))
		{
			if(acceleration<4.0f)
			{
				acceleration+=0.1f;
			}
			testspeedold-=acceleration;
			// The text shows the target speed, not the moving needle value.
			speedText1.setImageBitmap(drawText("" + mySpeedInt + MphKmh));
			Aguja(testspeedold,flipped);
		}
		else
		{
			acceleration = 0.0f;
		}
		
		// Checked in the same call after the falling branch. If a step of 4 lands from 7 to 3 with
		// target 5, this branch adds 0.1 at once, and the following ticks rise with growing steps.
		if (testspeedold < mySpeed-0.3)
		{
			if(acceleration1<4.0f)
			{
				acceleration1+=0.1f;
			}
			testspeedold+=acceleration1;
			speedText1.setImageBitmap(drawText("" + mySpeedInt + MphKmh));
			Aguja(testspeedold,flipped);
		}
		else
		{
			acceleration1 = 0.0f;
		}
	}

	

	
	
	/**
	 * This method draw the text in the speed in the application.

	 */
	private Bitmap drawText(String text)
	{
		// Font path inside the app's assets. It is loaded again each time the text is drawn.
		mFace = Typeface.createFromAsset(context.getAssets(), "fonts/ALPNSCND.TTF");
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(10f);
		paint.setTextSize(35.0f);
		paint.setTypeface(mFace);
		// A fixed 300 by 300 bitmap, whatever the screen size.
		Bitmap bmp = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(bmp);
		// Rotates 90 degrees about the center (150, 150), so the text at (15, 50) runs down the
		// bitmap instead of across it.
		canvas.rotate(90,150,150);

		if(GPSDisabled == true)
		{
			// Smaller size so that the longer notice fits where the speed would be.
			paint.setTextSize(18.0f);
			canvas.drawText("GPS DISABLED", 15, 50, paint);
		}
		else
		{
			canvas.drawText(text, 15, 50, paint);	
		}
		if(flipped == true)
		{
			// Mirrored after drawing, so the text matches the mirrored layers.
			bmp = getflipped(bmp);
		}
		return bmp;
	}

	/**
	 * This method draw a flipped image. 
	 * 
	 */
	private Bitmap getflipped(Bitmap bmp)
	{
		Matrix matrix = new Matrix();
		// Scale (1, -1) mirrors top to bottom. The mirrored bounds keep the same size, so the
		// result is also 300 by 300.
		matrix.preScale(1,-1);
		bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, false);
		return bmp;
	}
	
	/**
	 * This method calculate the needle angle.
	 * 
	 */
	private void Aguja(float speed,Boolean fliped)
	{
		float SpeedometerCircle, SpeedometerSpeed = 0.0f;
		float shiftedSpeed = 0.0f;
		if(fliped)
		{
			// Speeds within 5 of zero pin the needle to the start mark.
			if (speed >= -5.0f && speed <= 5.0f)
			{
				shiftedSpeed = 0.0f;
			}
			else
			{
				// Runs the scale the other way. Speed 60 gives -55, and with mph the angle is (-55
				// - 32) * 255 / 160, about -138.7 degrees.
				shiftedSpeed = 0.0f - speed + 5.0f;
			}

			if (mph)
			{
				SpeedometerCircle = 255.0f;
				SpeedometerSpeed = 160.0f;
				rotatingaguja(((shiftedSpeed - 32.0f) * SpeedometerCircle) / SpeedometerSpeed);
			}
			else
			{
				SpeedometerCircle = 255.0f;
				SpeedometerSpeed = 260.0f;
				// km/h spreads 255 degrees over 260 units: speed 60 gives -87 * 255 / 260, about
				// -85.3 degrees.
				rotatingaguja(((shiftedSpeed - 32.0f) * SpeedometerCircle) / SpeedometerSpeed);
			}
		}
		else
		{
			if (speed >= -5.0f && speed <= 5.0f)
			{
				shiftedSpeed = 0.0f;
			}
			else
			{
				// At exactly 5 both cases give 0, so the needle does not jump there. Speed 60
				// gives 55 and (55 + 32) * 255 / 160, about 138.7 degrees.
				shiftedSpeed = speed - 5.0f;
			}

			if (mph)
			{
				SpeedometerCircle = 255.0f;
				SpeedometerSpeed = 160.0f;
				rotatingaguja(((shiftedSpeed + 32.0f) * SpeedometerCircle) / SpeedometerSpeed);
			}
			else
			{
				SpeedometerCircle = 255.0f;
				// Both unit branches use 160 here, so the same number gives the same angle in
				// either unit, about 1.59 degrees per unit.
				SpeedometerSpeed = 160.0f;
				rotatingaguja(((shiftedSpeed + 32.0f) * SpeedometerCircle) / SpeedometerSpeed);
			}
		}
	}
	/**
	 * This method rotate the needle angle.
	 * 
	 */
	public void rotatingaguja(float angle)
	{
		// The needle image is doubled in size and then rotated clockwise about its origin. A
		// bitmap built with a rotating matrix takes the bounding box of the result, so its pixel
		// size changes with the angle. At 45 degrees each side grows by about 1.41.
		Matrix matrix = new Matrix();
		matrix.postScale(2, 2);
		matrix.postRotate(angle);
		// context is set in onCreate before the first Aguja call.
		if (context != null)
		{
			// Decoded again for every angle, so each moving tick decodes and builds two bitmaps.
			Bitmap needle = BitmapFactory.decodeResource(context.getResources(), actualArrowSelected);
			needle = Bitmap.createBitmap(needle);
			// Filtering smooths the rotated edges. The new bitmap is the bounding box of the
			// scaled, rotated image.
			Bitmap rotatedNeedle = Bitmap.createBitmap(needle, 0, 0, needle.getWidth(), needle.getHeight(), matrix, true);
			BitmapDrawable bmd = new BitmapDrawable(rotatedNeedle);
			speedometerAguja.setImageDrawable(bmd);
		}
	}

	/**
	 * This method create the menu for the speedometer. 
	 * 
	 */
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Six items with empty titles, identified by the men ids. men1 and men4 get icons in
		// onPrepareOptionsMenu, because their icons change with state.
		menu.add(0, men1, 0, "");
		menu.add(1, men2, 1, "").setIcon(R.drawable.setings);
		menu.add(2, men3, 2, "").setIcon(R.drawable.exit);
		menu.add(3, men4, 3, "");
		menu.add(4, men6, 4, "").setIcon(R.drawable.about);
		menu.add(5, men5, 5, "").setIcon(R.drawable.refresh);
		return true;
	}

	/**
	 * This method perform an action depending on the item selected in the menu.
	 * <p>	
	 *  General instructions:
	 *  <p> 1 - If 0 selected switch between mph and kmh. 
	 *  <p> 2 - If 1 selected call the method to change view. 
	 *  <p> 3 - If 3 selected exit the application. 
	 *  <p> 4 - If 4 selected switch between the flipped and the normal view. 
	 *  <p> 5 - If 5 selected add 10 to the speed and the bearing for testing. 
	 *  <p> 6 - If 6 selected show the about pop up. 
	 * </p>	
	 */
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case men1 :

				// Toggles the unit, records it in slot 6 and saves at once. mySpeed is not
				// converted, so the number changes unit at the next fix.
				if (mph)
				{

					mph = false;
					MphKmh = "Kmh";
					savedloaded[6] = 1;
					save();
				}
				else
				{
					mph = true;
					MphKmh = "Mph";
					savedloaded[6] = 0;
					save();
				}

				break;
			case men2 :
				SelectItems();
				break;
			case men3 :
			{
				save();
				// Saves first so that the unit and look persist before the process ends.
				System.exit(0);
			}
			break;
			case men4 :
			{
				// Toggling back to normal needs both steps, because loadFlipped replaced every
				// layer.
				if (flipped)
				{
					flipped = false;
					// Leaving the flipped view restores the start-up images, then the saved look
					// over them.
					loadDefaults();
					LoadItems();
				}
				else
				{
					flipped = true;
					// Also sets the target to 160, so the needle sweeps.
					loadFlipped();
				}
			}
			break;
			case men5:
			{
				// Moves the target speed and the bearing by 10 without GPS.
				add();
			}
			break;
			case men6:
			{
				AboutPOP();
			}
			break;
			// These ids are never added to the menu, but they are accepted without action. Any
			// other id returns false, so the system handles it.
			case men7:
			case men8:
			case men9:
			case men10:
			case men11:
			case men12:
			case men13:
			case men14:
			case men15:
				break;
			default:
				return false;
		}
		return true;
	}

	/**
	 * This method prepare and change the image of the items in the menu. 
	 * 
	 */
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		// Runs each time before the menu shows, so the unit and flip icons match the current
		// state. findItem relies on the items added in onCreateOptionsMenu.
		if (mph)
		{
			menu.findItem(men1).setIcon(R.drawable.mph).setTitle("");
		}
		else
		{
			menu.findItem(men1).setIcon(R.drawable.kmh).setTitle("");
		}
		if (flipped)
		{
			menu.findItem(men4).setIcon(R.drawable.flip2).setTitle("");
		}
		else
		{
			menu.findItem(men4).setIcon(R.drawable.flip1).setTitle("");
		}

		return true;
	}
	
	/**
	 * This method save the application condifugration and update the speedometer look. 
	 * 
	 */
	private void SaveItems(int backgroundSelected, int innerBackgroundSelected, int innerTextSelected, int outerRingSelected, int centerCapSelected, int dialSelected)
	{
	
		// Serves both the dialog's Update button and LoadItems. A 0 id leaves that layer and its
		// slot as they are, so only the parts picked are changed.
		if(backgroundSelected!= 0)
		{
			background.setImageBitmap(getScaled(width,height,backgroundSelected));
			savedloaded[0] = backgroundSelected;
		}
		
		if(innerBackgroundSelected != 0)
		{
				innerbackground.setImageBitmap(getScaled(width-width/6,width-width/6,innerBackgroundSelected));
				savedloaded[1] = innerBackgroundSelected;
		}
		
		if(innerTextSelected != 0)
		{
			innerText.setImageBitmap(getScaled(width-width/4,width-width/4,innerTextSelected));	
			savedloaded[2] = innerTextSelected;
		}
		
		if(outerRingSelected!= 0)
		{
			outerring.setImageBitmap(getScaled(width,width,outerRingSelected));
			savedloaded[3] = outerRingSelected;
		}
		
		if(centerCapSelected != 0)
		{
			// The slot is stored before the size check, so the parse below decides only the
			// display size.
			savedloaded[4] = centerCapSelected;
			// Caps 18 and up are large; the number is read from the resource name, e.g. bolt21.
			if(Integer.parseInt(context.getResources().getResourceEntryName(centerCapSelected).substring(4)) > 17)
			{
				// For example, bolt21 gives "21" after the first four characters, which is above
				// 17, so it takes a quarter of the width. bolt5 gives 5, so it takes an eighth.
				bolt.setImageBitmap(getScaled(width/4,width/4,centerCapSelected));
			}
			else
			{
				bolt.setImageBitmap(getScaled(width/8,width/8,centerCapSelected));
			}
		}
		
		if(dialSelected != 0)
		{
			// Stored only. The needle shows it when Aguja next runs, which the 160 target below
			// triggers.
			actualArrowSelected = dialSelected;
			savedloaded[5] = dialSelected;
		}
		// Writes all ten slots, including those not changed here.
		save();
		// Sends the needle sweeping to 160 as visible feedback. It stays there until a fix with
		// speed replaces the target.
		mySpeed = 160;
	}
	
	/**
	 * This method save the configuration to a fileio
	 * 
	 */
	private void save()
	{
		// Slot order must match the arraySetings indices that LoadItems reads. With only km/h set
		// the text is 0,0,0,0,0,0,1,0,0,0.
		fileio.saveSettingFile("" + savedloaded[0] + ","
		+ savedloaded[1] + ","
		+ savedloaded[2] + ","
		+ savedloaded[3] + ","
		+ savedloaded[4] + ","
		+ savedloaded[5] + ","
		+ savedloaded[6] + ","
		+ savedloaded[7] + ","
		+ savedloaded[8] + ","
		+ savedloaded[9]);
	}
	
	/**
	 * This method load a previously saved speedometer configuration.
	 * 
	 */
	private void LoadItems()
	{
		// Loads the stored values that arraySetings returns by index for this method and later for
		// SelectItems.
		fileio.openSettingFile();
		// Copied before SaveItems, because SaveItems calls save, which would otherwise write the
		// unit back as 0.
		savedloaded[6] = Integer.parseInt(fileio.arraySetings(6));
		
		// Each value is parsed as an int, and parseInt throws NumberFormatException on a
		// non-numeric entry. Zero entries leave the defaults in place.
		SaveItems(Integer.parseInt(fileio.arraySetings(0)),Integer.parseInt(fileio.arraySetings(1)),Integer.parseInt(fileio.arraySetings(2)),Integer.parseInt(fileio.arraySetings(3)),Integer.parseInt(fileio.arraySetings(4)),Integer.parseInt(fileio.arraySetings(5)));
		// Restores the unit after the layers, so that drawText and Aguja use it from the next
		// tick.
		if(Integer.parseInt(fileio.arraySetings(6)) == 0)
		{
			mph = true;
			MphKmh = "Mph";
		}
		else
		{
			mph = false;
			MphKmh = "Kmh";
		}
	}
	/**
	 * Adapter 1 lists the categories. Adapter 2 is cleared and refilled with that category's codes
	 * each time a category is picked.
	 */
	private ArrayAdapter<CharSequence> m_adapterForSpinner1;
	private ArrayAdapter<CharSequence> m_adapterForSpinner2;
	
	/**
	 * This method show a selection panel with the different components of the view and update the objects as they are selected. 
	 * 
	 */
	
	public void SelectItems()
	{
		// The dialog's previews are separate views, and nothing on the speedometer changes until
		// Update.
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.selectitems);

		// Cleared so that Update applies only what is picked during this opening of the dialog.
		backgroundSelected = 0;
		innerBackgroundSelected = 0;
		innerTextSelected = 0;
		outerRingSelected = 0;
		centerCapSelected = 0;
		dialSelected = 0;
		
		final ImageView Background = (ImageView) dialog.findViewById(R.id.background);
		final ImageView InnerBackground = (ImageView) dialog.findViewById(R.id.innerbackground);
		final ImageView Innertext = (ImageView) dialog.findViewById(R.id.innertext);
		// This local shadows the static field of the same name, so the listener code below changes
		// the preview and not the speedometer ring.
		final ImageView outerring = (ImageView) dialog.findViewById(R.id.outerring);
		final ImageView Arrow = (ImageView) dialog.findViewById(R.id.arrow);
		final ImageView centerCap = (ImageView) dialog.findViewById(R.id.centercap);
		
		// Each preview shows the saved pick, or a default when the slot is 0, at preview sizes.
		// With width 480 the background preview is 480 by 384.
		if(Integer.parseInt(fileio.arraySetings(0)) != 0)
		{
			Background.setImageBitmap(getScaled(width,width-width/5,Integer.parseInt(fileio.arraySetings(0))));
		}
		else
		{
			Background.setImageBitmap(getScaled(width,width-width/5,R.drawable.background8));
		}
		
		if(Integer.parseInt(fileio.arraySetings(1)) != 0)
		{
			InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,Integer.parseInt(fileio.arraySetings(1))));
		}
		else
		{
			InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundmetal9));
		}
		
		if(Integer.parseInt(fileio.arraySetings(2)) != 0)
		{
			Innertext.setImageBitmap(getScaled(width-width/2,width-width/2,Integer.parseInt(fileio.arraySetings(2))));
		}
		else
		{
			Innertext.setImageBitmap(getScaled(width-width/2,width-width/2,R.drawable.text2));
		}
		
		if(Integer.parseInt(fileio.arraySetings(3)) != 0)
		{
			outerring.setImageBitmap(getScaled(width-width/4,width-width/4,Integer.parseInt(fileio.arraySetings(3))));
		}
		else
		{
			outerring.setImageBitmap(getScaled(width-width/4,width-width/4,R.drawable.outerring26));
		}
		
		if(Integer.parseInt(fileio.arraySetings(5)) != 0)
		{
			Arrow.setImageResource(Integer.parseInt(fileio.arraySetings(5)));
		}
		else
		{
			Arrow.setImageResource(R.drawable.aguja5);
		}
		
		if(Integer.parseInt(fileio.arraySetings(4)) != 0)
		{
			centerCap.setImageBitmap(getScaled(width/10,width/10,Integer.parseInt(fileio.arraySetings(4))));
		}
		else
		{
			centerCap.setImageBitmap(getScaled(width/10,width/10,R.drawable.bolt21));
		}
		
		
		final Spinner SelectItem2 = (Spinner) dialog.findViewById(R.id.spinner2);
		Spinner SelectItem = (Spinner) dialog.findViewById(R.id.spinner1);
		Button update = (Button) dialog.findViewById(R.id.update);

		// Hands over the six picks, and SaveItems skips the zero ones. It then saves and closes
		// the dialog.
		update.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				SaveItems(backgroundSelected,innerBackgroundSelected,innerTextSelected,outerRingSelected,centerCapSelected,dialSelected);
				dialog.dismiss();
			}
		});

		Button cancel = (Button) dialog.findViewById(R.id.cancel);

		// Closes without applying. The picks stay in the fields but are reset on the next opening.
		cancel.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				dialog.dismiss();
			}
		});
		
		ImageButton trackmyride = (ImageButton) dialog.findViewById(R.id.trackmyride);
		// Opens the promotional video dialog.
		trackmyride.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				FREEPop();
			}
		});
		
		ImageButton xbox = (ImageButton) dialog.findViewById(R.id.xbox);
		// Opens the image promo dialog.
		xbox.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				trackpop();
			}
		});

		m_adapterForSpinner1 = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item);
		m_adapterForSpinner1.clear();
		// The prompt entry matches no category below, so picking it leaves the second list empty.
		m_adapterForSpinner1.add("Select the item.");
		m_adapterForSpinner1.add("Background.");
		m_adapterForSpinner1.add("Inner Background.");
		m_adapterForSpinner1.add("Inner text.");
		m_adapterForSpinner1.add("Oter Ring.");
		m_adapterForSpinner1.add("Dial.");
		m_adapterForSpinner1.add("Center Cap.");
		SelectItem.setAdapter(m_adapterForSpinner1);

		SelectItem.setOnItemSelectedListener(new OnItemSelectedListener()
		{
			public void onItemSelected(AdapterView<?> adapter, View v, int i, long lng)
			{
				// Cleared first so that codes from a previous category do not stay. The heading
				// added next matches no code in the second listener, so auto-selecting it changes
				// nothing.
				m_adapterForSpinner2.clear();
				String string = adapter.getItemAtPosition(i).toString();
				
				if (string == "Background.")
				{
					m_adapterForSpinner2.add("Application background");
					// Loop bounds are exclusive, so this adds B1 to B9. The other categories give
					// IB1 to IB50, IT1 to IT6, OR1 to OR27, D1 to D10 and CC1 to CC25.
					for (int number = 1; number < 10; number++)
					{
						m_adapterForSpinner2.add("B" + number);
					}
				}
				
				if (string == "Inner Background.")
				{
					m_adapterForSpinner2.add("Speedometer background");
					for (int number = 1; number < 51; number++)
					{
						m_adapterForSpinner2.add("IB" + number);
					}
				}
				
				if (string == "Inner text.")
				{
					m_adapterForSpinner2.add("Text style");
					for (int number = 1; number < 7; number++)
					{
						m_adapterForSpinner2.add("IT" + number);
					}
				}
				
				if (string == "Oter Ring.")
				{	
					m_adapterForSpinner2.add("Outer ring style");
					for (int number = 1; number < 28; number++)
					{
						m_adapterForSpinner2.add("OR" + number);
					}
				}
				
				if (string == "Dial.")
				{
					m_adapterForSpinner2.add("Dial type.");
					for (int number = 1; number < 11; number++)
					{
						m_adapterForSpinner2.add("D" + number);
					}
				}
				
				if (string == "Center Cap.")
				{	
					m_adapterForSpinner2.add("Center cap");
					for (int number = 1; number < 26; number++)
					{
						m_adapterForSpinner2.add("CC" + number);
					}
				}
				// Setting the adapter again makes the spinner show the rebuilt list.
				SelectItem2.setAdapter(m_adapterForSpinner2);
			}

			public void onNothingSelected(AdapterView<?> arg0){}
		});
		// Created once and reused by the category listener, which clears and refills it.
		m_adapterForSpinner2 = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item);
		SelectItem2.setOnItemSelectedListener(new OnItemSelectedListener()
		{
			public void onNothingSelected(AdapterView<?> adapter)
			{}

			public void onItemSelected(AdapterView<?> adapter, View v, int i, long lng)
			{
				// The codes are distinct, so at most one branch matches. For example, "OR12" sets
				// the ring preview to outerring12 and stores that id for Update.
				String string = adapter.getItemAtPosition(i).toString();
				
				if(string.equalsIgnoreCase("B1"))
				{
					Background.setImageBitmap(getScaled(width,width-width/5,R.drawable.background1));
					backgroundSelected = R.drawable.background1;
				}
				
				if(string.equalsIgnoreCase("B2"))
				{
					Background.setImageBitmap(getScaled(width,width-width/5,R.drawable.background2));
					backgroundSelected = R.drawable.background2;
				}
				
				if(string.equalsIgnoreCase("B3"))
				{
					Background.setImageBitmap(getScaled(width,width-width/5,R.drawable.background3));
					backgroundSelected = R.drawable.background3;
				}
				
				if(string.equalsIgnoreCase("B4"))
				{
					Background.setImageBitmap(getScaled(width,width-width/5,R.drawable.background4));
					backgroundSelected = R.drawable.background4;
				}
				
				if(string.equalsIgnoreCase("B5"))
				{
					Background.setImageBitmap(getScaled(width,width-width/5,R.drawable.background5));
					backgroundSelected = R.drawable.background5;
				}
				
				if(string.equalsIgnoreCase("B6"))
				{
					Background.setImageBitmap(getScaled(width,width-width/5,R.drawable.background6));
					backgroundSelected = R.drawable.background6;
				}
				
				if(string.equalsIgnoreCase("B7"))
				{
					Background.setImageBitmap(getScaled(width,width-width/5,R.drawable.background7));
					backgroundSelected = R.drawable.background7;
				}
				
				if(string.equalsIgnoreCase("B8"))
				{
					Background.setImageBitmap(getScaled(width,width-width/5,R.drawable.background8));
					backgroundSelected = R.drawable.background8;
				}
				
				if(string.equalsIgnoreCase("B9"))
				{
					Background.setImageBitmap(getScaled(width,width-width/5,R.drawable.background9));
					backgroundSelected = R.drawable.background9;
				}
				
				// Inner background codes map to named resources in list order, not to numbered
				// ids.
				if(string.equalsIgnoreCase("IB1"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundblackboard));
					innerBackgroundSelected = R.drawable.innerbackgroundblackboard;
				}
				
				if(string.equalsIgnoreCase("IB2"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundchezz));
					innerBackgroundSelected = R.drawable.innerbackgroundchezz;
				}
				
				if(string.equalsIgnoreCase("IB3"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundglass));
					innerBackgroundSelected = R.drawable.innerbackgroundglass;
				}
				
				if(string.equalsIgnoreCase("IB4"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundice));
					innerBackgroundSelected = R.drawable.innerbackgroundice;
				}
				
				if(string.equalsIgnoreCase("IB5"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundlether));
					innerBackgroundSelected = R.drawable.innerbackgroundlether;
				}
				
				if(string.equalsIgnoreCase("IB6"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundlether1));
					innerBackgroundSelected = R.drawable.innerbackgroundlether1;
				}
				
				if(string.equalsIgnoreCase("IB7"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundlether2));
					innerBackgroundSelected = R.drawable.innerbackgroundlether2;
				}
				
				if(string.equalsIgnoreCase("IB8"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundlether3));
					innerBackgroundSelected = R.drawable.innerbackgroundlether3;
				}
				
				if(string.equalsIgnoreCase("IB9"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundlether4));
					innerBackgroundSelected = R.drawable.innerbackgroundlether4;
				}
				
				if(string.equalsIgnoreCase("IB10"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundmetal));
					innerBackgroundSelected = R.drawable.innerbackgroundmetal;
				}
				
				if(string.equalsIgnoreCase("IB11"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundmetal1));
					innerBackgroundSelected = R.drawable.innerbackgroundmetal1;
				}
				
				if(string.equalsIgnoreCase("IB12"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundmetal2));
					innerBackgroundSelected = R.drawable.innerbackgroundmetal2;
				}
				
				if(string.equalsIgnoreCase("IB13"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundmetal3));
					innerBackgroundSelected = R.drawable.innerbackgroundmetal3;
				}
				
				if(string.equalsIgnoreCase("IB14"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundmetal4));
					innerBackgroundSelected = R.drawable.innerbackgroundmetal4;
				}
				
				if(string.equalsIgnoreCase("IB15"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundmetal5));
					innerBackgroundSelected = R.drawable.innerbackgroundmetal5;
				}
				
				if(string.equalsIgnoreCase("IB16"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundmetal6));
					innerBackgroundSelected = R.drawable.innerbackgroundmetal6;
				}
				
				if(string.equalsIgnoreCase("IB17"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundmetal7));
					innerBackgroundSelected = R.drawable.innerbackgroundmetal7;
				}
				
				if(string.equalsIgnoreCase("IB18"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundmetal8));
					innerBackgroundSelected = R.drawable.innerbackgroundmetal8;
				}
				
				if(string.equalsIgnoreCase("IB19"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundmetal9));
					innerBackgroundSelected = R.drawable.innerbackgroundmetal9;
				}
				
				if(string.equalsIgnoreCase("IB20"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundmetal10));
					innerBackgroundSelected = R.drawable.innerbackgroundmetal10;
				}
				
				if(string.equalsIgnoreCase("IB21"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundmetal11));
					innerBackgroundSelected = R.drawable.innerbackgroundmetal11;
				}
				
				if(string.equalsIgnoreCase("IB22"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundmetal12));
					innerBackgroundSelected = R.drawable.innerbackgroundmetal12;
				}
				
				if(string.equalsIgnoreCase("IB23"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundmetal13));
					innerBackgroundSelected = R.drawable.innerbackgroundmetal13;
				}
				
				if(string.equalsIgnoreCase("IB24"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundmisc));
					innerBackgroundSelected = R.drawable.innerbackgroundmisc;
				}
				
				if(string.equalsIgnoreCase("IB25"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundmisc1));
					innerBackgroundSelected = R.drawable.innerbackgroundmisc1;
				}
				
				if(string.equalsIgnoreCase("IB26"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundmisc2));
					innerBackgroundSelected = R.drawable.innerbackgroundmisc2;
				}
				
				if(string.equalsIgnoreCase("IB27"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundmisc3));
					innerBackgroundSelected = R.drawable.innerbackgroundmisc3;
				}

				if(string.equalsIgnoreCase("IB28"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundmisc4));
					innerBackgroundSelected = R.drawable.innerbackgroundmisc4;
				}
				
				if(string.equalsIgnoreCase("IB29"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundpaper));
					innerBackgroundSelected = R.drawable.innerbackgroundpaper;
				}
				
				if(string.equalsIgnoreCase("IB30"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundpaper1));
					innerBackgroundSelected = R.drawable.innerbackgroundpaper1;
				}
				
				if(string.equalsIgnoreCase("IB31"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundpaper2));
					innerBackgroundSelected = R.drawable.innerbackgroundpaper2;
				}
				
				if(string.equalsIgnoreCase("IB32"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundrock));
					innerBackgroundSelected = R.drawable.innerbackgroundrock;
				}
				
				if(string.equalsIgnoreCase("IB33"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundryground));
					innerBackgroundSelected = R.drawable.innerbackgroundryground;
				}
				
				if(string.equalsIgnoreCase("IB34"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundsilk));
					innerBackgroundSelected = R.drawable.innerbackgroundsilk;
				}
				
				if(string.equalsIgnoreCase("IB35"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundsilk1));
					innerBackgroundSelected = R.drawable.innerbackgroundsilk1;
				}
				
				if(string.equalsIgnoreCase("IB36"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundsky));
					innerBackgroundSelected = R.drawable.innerbackgroundsky;
				}
				
				if(string.equalsIgnoreCase("IB37"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundsky1));
					innerBackgroundSelected = R.drawable.innerbackgroundsky1;
				}
				
				if(string.equalsIgnoreCase("IB38"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundsky2));
					innerBackgroundSelected = R.drawable.innerbackgroundsky2;
				}
				
				if(string.equalsIgnoreCase("IB39"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundwood));
					innerBackgroundSelected = R.drawable.innerbackgroundwood;
				}
				
				if(string.equalsIgnoreCase("IB40"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundwood));
					innerBackgroundSelected = R.drawable.innerbackgroundwood;
				}
				
				if(string.equalsIgnoreCase("IB41"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundwood1));
					innerBackgroundSelected = R.drawable.innerbackgroundwood1;
				}
				
				if(string.equalsIgnoreCase("IB42"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundwood2));
					innerBackgroundSelected = R.drawable.innerbackgroundwood2;
				}
	
				if(string.equalsIgnoreCase("IB43"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundwood3));
					innerBackgroundSelected = R.drawable.innerbackgroundwood3;
				}
	
				if(string.equalsIgnoreCase("IB44"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundwood4));
					innerBackgroundSelected = R.drawable.innerbackgroundwood4;
				}
	
				if(string.equalsIgnoreCase("IB45"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundwood5));
					innerBackgroundSelected = R.drawable.innerbackgroundwood5;
				}
	
				if(string.equalsIgnoreCase("IB46"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundwood6));
					innerBackgroundSelected = R.drawable.innerbackgroundwood6;
				}
	
				if(string.equalsIgnoreCase("IB47"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundwood7));
					innerBackgroundSelected = R.drawable.innerbackgroundwood7;
				}
	
				if(string.equalsIgnoreCase("IB48"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundwood8));
					innerBackgroundSelected = R.drawable.innerbackgroundwood8;
				}
	
				if(string.equalsIgnoreCase("IB49"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundwood9));
					innerBackgroundSelected = R.drawable.innerbackgroundwood9;
				}
	
				if(string.equalsIgnoreCase("IB50"))
				{
					InnerBackground.setImageBitmap(getScaled(width-width/3,width-width/3,R.drawable.innerbackgroundwood10));
					innerBackgroundSelected = R.drawable.innerbackgroundwood10;
				}
				
				if(string.equalsIgnoreCase("IT1"))
				{
					Innertext.setImageBitmap(getScaled(width-width/2,width-width/2,R.drawable.text1));
					innerTextSelected = R.drawable.text1;
				}
				
				if(string.equalsIgnoreCase("IT2"))
				{
					Innertext.setImageBitmap(getScaled(width-width/2,width-width/2,R.drawable.text2));
					innerTextSelected = R.drawable.text2;
				}
				
				if(string.equalsIgnoreCase("IT3"))
				{
					Innertext.setImageBitmap(getScaled(width-width/2,width-width/2,R.drawable.text3));
					innerTextSelected = R.drawable.text3;
				}
				
				if(string.equalsIgnoreCase("IT4"))
				{
					Innertext.setImageBitmap(getScaled(width-width/2,width-width/2,R.drawable.text4));
					innerTextSelected = R.drawable.text4;
				}
				
				if(string.equalsIgnoreCase("IT5"))
				{
					Innertext.setImageBitmap(getScaled(width-width/2,width-width/2,R.drawable.text5));
					innerTextSelected = R.drawable.text5;
				}
				
				if(string.equalsIgnoreCase("IT6"))
				{
					Innertext.setImageBitmap(getScaled(width-width/2,width-width/2,R.drawable.text6));
					innerTextSelected = R.drawable.text6;
				}
				
				// Outer ring codes map one to one: OR n selects outerring n, previewed at width -
				// width/4.
				if(string.equalsIgnoreCase("OR1"))
				{
					outerring.setImageBitmap(getScaled(width-width/4,width-width/4,R.drawable.outerring1));
					outerRingSelected = R.drawable.outerring1;
				}
				
				if(string.equalsIgnoreCase("OR2"))
				{
					outerring.setImageBitmap(getScaled(width-width/4,width-width/4,R.drawable.outerring2));
					outerRingSelected = R.drawable.outerring2;
				}
				
				if(string.equalsIgnoreCase("OR3"))
				{
					outerring.setImageBitmap(getScaled(width-width/4,width-width/4,R.drawable.outerring3));
					outerRingSelected = R.drawable.outerring3;
				}
				
				if(string.equalsIgnoreCase("OR4"))
				{
					outerring.setImageBitmap(getScaled(width-width/4,width-width/4,R.drawable.outerring4));
					outerRingSelected = R.drawable.outerring4;
				}
				
				if(string.equalsIgnoreCase("OR5"))
				{
					outerring.setImageBitmap(getScaled(width-width/4,width-width/4,R.drawable.outerring5));
					outerRingSelected = R.drawable.outerring5;
				}
				
				if(string.equalsIgnoreCase("OR6"))
				{
					outerring.setImageBitmap(getScaled(width-width/4,width-width/4,R.drawable.outerring6));
					outerRingSelected = R.drawable.outerring6;
				}
				
				if(string.equalsIgnoreCase("OR7"))
				{
					outerring.setImageBitmap(getScaled(width-width/4,width-width/4,R.drawable.outerring7));
					outerRingSelected = R.drawable.outerring7;
				}
				
				if(string.equalsIgnoreCase("OR8"))
				{
					outerring.setImageBitmap(getScaled(width-width/4,width-width/4,R.drawable.outerring8));
					outerRingSelected = R.drawable.outerring8;
				}
				
				if(string.equalsIgnoreCase("OR9"))
				{
					outerring.setImageBitmap(getScaled(width-width/4,width-width/4,R.drawable.outerring9));
					outerRingSelected = R.drawable.outerring9;
				}
				
				if(string.equalsIgnoreCase("OR10"))
				{
					outerring.setImageBitmap(getScaled(width-width/4,width-width/4,R.drawable.outerring10));
					outerRingSelected = R.drawable.outerring10;
				}
				
				if(string.equalsIgnoreCase("OR11"))
				{
					outerring.setImageBitmap(getScaled(width-width/4,width-width/4,R.drawable.outerring11));
					outerRingSelected = R.drawable.outerring11;
				}
				
				if(string.equalsIgnoreCase("OR12"))
				{
					outerring.setImageBitmap(getScaled(width-width/4,width-width/4,R.drawable.outerring12));
					outerRingSelected = R.drawable.outerring12;
				}
				
				if(string.equalsIgnoreCase("OR13"))
				{
					outerring.setImageBitmap(getScaled(width-width/4,width-width/4,R.drawable.outerring13));
					outerRingSelected = R.drawable.outerring13;
				}
				
				if(string.equalsIgnoreCase("OR14"))
				{
					outerring.setImageBitmap(getScaled(width-width/4,width-width/4,R.drawable.outerring14));
					outerRingSelected = R.drawable.outerring14;
				}
				
				if(string.equalsIgnoreCase("OR15"))
				{
					outerring.setImageBitmap(getScaled(width-width/4,width-width/4,R.drawable.outerring15));
					outerRingSelected = R.drawable.outerring15;
				}
				
				if(string.equalsIgnoreCase("OR16"))
				{
					outerring.setImageBitmap(getScaled(width-width/4,width-width/4,R.drawable.outerring16));
					outerRingSelected = R.drawable.outerring16;
				}
				
				if(string.equalsIgnoreCase("OR17"))
				{
					outerring.setImageBitmap(getScaled(width-width/4,width-width/4,R.drawable.outerring17));
					outerRingSelected = R.drawable.outerring17;
				}
				
				if(string.equalsIgnoreCase("OR18"))
				{
					outerring.setImageBitmap(getScaled(width-width/4,width-width/4,R.drawable.outerring18));
					outerRingSelected = R.drawable.outerring18;
				}
				
				if(string.equalsIgnoreCase("OR19"))
				{
					outerring.setImageBitmap(getScaled(width-width/4,width-width/4,R.drawable.outerring19));
					outerRingSelected = R.drawable.outerring19;
				}
				
				if(string.equalsIgnoreCase("OR20"))
				{
					outerring.setImageBitmap(getScaled(width-width/4,width-width/4,R.drawable.outerring20));
					outerRingSelected = R.drawable.outerring20;
				}
				
				if(string.equalsIgnoreCase("OR21"))
				{
					outerring.setImageBitmap(getScaled(width-width/4,width-width/4,R.drawable.outerring21));
					outerRingSelected = R.drawable.outerring21;
				}
				
				if(string.equalsIgnoreCase("OR22"))
				{
					outerring.setImageBitmap(getScaled(width-width/4,width-width/4,R.drawable.outerring22));
					outerRingSelected = R.drawable.outerring22;
				}
				
				if(string.equalsIgnoreCase("OR23"))
				{
					outerring.setImageBitmap(getScaled(width-width/4,width-width/4,R.drawable.outerring23));
					outerRingSelected = R.drawable.outerring23;
				}
				
				if(string.equalsIgnoreCase("OR24"))
				{
					outerring.setImageBitmap(getScaled(width-width/4,width-width/4,R.drawable.outerring24));
					outerRingSelected = R.drawable.outerring24;
				}
				
				if(string.equalsIgnoreCase("OR25"))
				{
					outerring.setImageBitmap(getScaled(width-width/4,width-width/4,R.drawable.outerring25));
					outerRingSelected = R.drawable.outerring25;
				}
				
				if(string.equalsIgnoreCase("OR26"))
				{
					outerring.setImageBitmap(getScaled(width-width/4,width-width/4,R.drawable.outerring26));
					outerRingSelected = R.drawable.outerring26;
				}
				
				if(string.equalsIgnoreCase("OR27"))
				{
					outerring.setImageBitmap(getScaled(width-width/4,width-width/4,R.drawable.outerring27));
					outerRingSelected = R.drawable.outerring27;
				}
				
				// The needle preview uses the resource unscaled, unlike the other previews.
				if(string.equalsIgnoreCase("D1"))
				{
					Arrow.setImageResource(R.drawable.aguja1);
					dialSelected = R.drawable.aguja1;
				}
				
				if(string.equalsIgnoreCase("D2"))
				{
					Arrow.setImageResource(R.drawable.aguja2);
					dialSelected = R.drawable.aguja2;
				}
				
				if(string.equalsIgnoreCase("D3"))
				{
					Arrow.setImageResource(R.drawable.aguja3);
					dialSelected = R.drawable.aguja3;
				}
				
				if(string.equalsIgnoreCase("D4"))
				{
					Arrow.setImageResource(R.drawable.aguja4);
					dialSelected = R.drawable.aguja4;
				}
				
				if(string.equalsIgnoreCase("D5"))
				{
					Arrow.setImageResource(R.drawable.aguja5);
					dialSelected = R.drawable.aguja5;
				}
				
				if(string.equalsIgnoreCase("D6"))
				{
					Arrow.setImageResource(R.drawable.aguja6);
					dialSelected = R.drawable.aguja6;
				}
				
				if(string.equalsIgnoreCase("D7"))
				{
					Arrow.setImageResource(R.drawable.aguja7);
					dialSelected = R.drawable.aguja7;
				}
				
				if(string.equalsIgnoreCase("D8"))
				{
					Arrow.setImageResource(R.drawable.aguja8);
					dialSelected = R.drawable.aguja8;
				}
				
				if(string.equalsIgnoreCase("D9"))
				{
					Arrow.setImageResource(R.drawable.aguja9);
					dialSelected = R.drawable.aguja9;
				}
				
				if(string.equalsIgnoreCase("D10"))
				{
					Arrow.setImageResource(R.drawable.aguja10);
					dialSelected = R.drawable.aguja10;
				}
				
				if(string.equalsIgnoreCase("CC1"))
				{
					centerCap.setImageBitmap(getScaled(width/10,width/10,R.drawable.bolt1));
					centerCapSelected = R.drawable.bolt1;
				}
				
				if(string.equalsIgnoreCase("CC2"))
				{
					centerCap.setImageBitmap(getScaled(width/10,width/10,R.drawable.bolt2));
					centerCapSelected = R.drawable.bolt2;
				}
				
				if(string.equalsIgnoreCase("CC3"))
				{
					centerCap.setImageBitmap(getScaled(width/10,width/10,R.drawable.bolt3));
					centerCapSelected = R.drawable.bolt3;
				}
				
				if(string.equalsIgnoreCase("CC4"))
				{
					centerCap.setImageBitmap(getScaled(width/10,width/10,R.drawable.bolt4));
					centerCapSelected = R.drawable.bolt4;
				}
				
				if(string.equalsIgnoreCase("CC5"))
				{
					centerCap.setImageBitmap(getScaled(width/10,width/10,R.drawable.bolt5));
					centerCapSelected = R.drawable.bolt5;
				}
				
				if(string.equalsIgnoreCase("CC6"))
				{
					centerCap.setImageBitmap(getScaled(width/10,width/10,R.drawable.bolt6));
					centerCapSelected = R.drawable.bolt6;
				}
				
				if(string.equalsIgnoreCase("CC7"))
				{
					centerCap.setImageBitmap(getScaled(width/10,width/10,R.drawable.bolt7));
					centerCapSelected = R.drawable.bolt7;
				}
				
				if(string.equalsIgnoreCase("CC8"))
				{
					centerCap.setImageBitmap(getScaled(width/10,width/10,R.drawable.bolt8));
					centerCapSelected = R.drawable.bolt8;
				}
				
				if(string.equalsIgnoreCase("CC9"))
				{
					centerCap.setImageBitmap(getScaled(width/10,width/10,R.drawable.bolt9));
					centerCapSelected = R.drawable.bolt9;
				}
				
				if(string.equalsIgnoreCase("CC10"))
				{
					centerCap.setImageBitmap(getScaled(width/10,width/10,R.drawable.bolt10));
					centerCapSelected = R.drawable.bolt10;
				}
				
				if(string.equalsIgnoreCase("CC11"))
				{
					centerCap.setImageBitmap(getScaled(width/10,width/10,R.drawable.bolt11));
					centerCapSelected = R.drawable.bolt11;
				}
				
				if(string.equalsIgnoreCase("CC12"))
				{
					centerCap.setImageBitmap(getScaled(width/10,width/10,R.drawable.bolt12));
					centerCapSelected = R.drawable.bolt12;
				}
	
				if(string.equalsIgnoreCase("CC13"))
				{
					centerCap.setImageBitmap(getScaled(width/10,width/10,R.drawable.bolt13));
					centerCapSelected = R.drawable.bolt13;
				}
	
				if(string.equalsIgnoreCase("CC14"))
				{
					centerCap.setImageBitmap(getScaled(width/10,width/10,R.drawable.bolt14));
					centerCapSelected = R.drawable.bolt14;
				}
	
				if(string.equalsIgnoreCase("CC15"))
				{
					centerCap.setImageBitmap(getScaled(width/10,width/10,R.drawable.bolt15));
					centerCapSelected = R.drawable.bolt15;
				}
	
				if(string.equalsIgnoreCase("CC16"))
				{
					centerCap.setImageBitmap(getScaled(width/10,width/10,R.drawable.bolt26));
					centerCapSelected = R.drawable.bolt26;
				}
				
				if(string.equalsIgnoreCase("CC17"))
				{
					centerCap.setImageBitmap(getScaled(width/10,width/10,R.drawable.bolt17));
					centerCapSelected = R.drawable.bolt17;
				}
				
				// From CC18 on, the preview is width/6 instead of width/10, matching the larger
				// caps that SaveItems sizes by the number in the resource name.
				if(string.equalsIgnoreCase("CC18"))
				{
					centerCap.setImageBitmap(getScaled(width/6,width/6,R.drawable.bolt18));
					centerCapSelected = R.drawable.bolt18;
				}
				
				if(string.equalsIgnoreCase("CC19"))
				{
					centerCap.setImageBitmap(getScaled(width/6,width/6,R.drawable.bolt19));
					centerCapSelected = R.drawable.bolt19;
				}
				
				if(string.equalsIgnoreCase("CC20"))
				{
					centerCap.setImageBitmap(getScaled(width/6,width/6,R.drawable.bolt20));
					centerCapSelected = R.drawable.bolt20;
				}
				
				if(string.equalsIgnoreCase("CC21"))
				{
					centerCap.setImageBitmap(getScaled(width/6,width/6,R.drawable.bolt21));
					centerCapSelected = R.drawable.bolt21;
				}
				
				if(string.equalsIgnoreCase("CC22"))
				{
					centerCap.setImageBitmap(getScaled(width/6,width/6,R.drawable.bolt22));
					centerCapSelected = R.drawable.bolt22;
				}
				
				if(string.equalsIgnoreCase("CC23"))
				{
					centerCap.setImageBitmap(getScaled(width/6,width/6,R.drawable.bolt23));
					centerCapSelected = R.drawable.bolt23;
				}
				
				if(string.equalsIgnoreCase("CC24"))
				{
					centerCap.setImageBitmap(getScaled(width/6,width/6,R.drawable.bolt24));
					centerCapSelected = R.drawable.bolt24;
				}
				
				if(string.equalsIgnoreCase("CC25"))
				{
					centerCap.setImageBitmap(getScaled(width/6,width/6,R.drawable.bolt25));
					centerCapSelected = R.drawable.bolt25;
				}
				
			}
		});
		// Title and show come last, after every listener and preview is in place.
		dialog.setTitle("Select the components of your speedometer.");
		dialog.show();
	}
	
	
	/**
	 * Handler() binds to the looper of the thread that initializes this class. The ticker's posts
	 * run runapp on that thread.
	 */
	final static Handler mHandler = new Handler();

// the following are constants
	private final static int men1 = 0;
	/**
	 * Menu item ids used by the menu methods. There is no id 2.
	 */
	private final static int men2 = 1;
	private final static int men3 = 3;
	private final static int men4 = 4;
	private final static int men5 = 5;
	private final static int men6 = 6;	
	private final static int men7 = 7;
	private final static int men8 = 8;
	private final static int men9 = 9;
	private final static int men10 = 10;
	private final static int men11 = 11;
	private final static int men12 = 12;
	private final static int men13 = 13;
	private final static int men14 = 14;
	private final static int men15 = 15;

	
	/**
	 * Each press adds 10 to both. The first press is under the 11-degree compass threshold, and a
	 * second press brings the change to 20, so the compass updates.
	 */
	private void add()
	{
		mySpeed += 10;
		myBearing +=10;
	}

	/**
	 * Lowers the target speed by 10 and turns the bearing by 10.
	 */
	private void rest()
	{
		mySpeed -= 10;
		myBearing +=10;
	}

	/**
	 * Writes the fields that runapp reads on the next tick. Location callbacks arrive on the
	 * looper of the thread that called requestLocationUpdates in onCreate.
	 */
	public class MyLocationListener implements LocationListener
	{
		@Override
		public void onLocationChanged(Location loc)
		{
			// Latitude and longitude are stored scaled by one million.
			actLatitude = loc.getLatitude() * 1000000;
			actLongitude = loc.getLongitude() * 1000000;

			if (loc != null)
			{
				// When a fix has no bearing, the last bearing is kept.
				if (loc.hasBearing())
				{
					myBearing = loc.getBearing();
				}

				if (loc.hasSpeed())
				{
					if (mph)
					{
						// Converts m/s to mph and rounds to a whole number, since multiplying by
						// 10 and dividing by 10 leaves the value unchanged. 10 m/s gives 22.37,
						// stored as 22.
						mySpeed = Math.round((float) (loc.getSpeed() * 2.2369362920544 * 10 / 10));
					}
					else
					{
						// Converts m/s to km/h: 10 m/s gives 36.
						mySpeed = Math.round(loc.getSpeed() * 3.6 * 10 / 10);
					}
				}
			}
		}

		@Override
		public void onProviderDisabled(String arg0)
		{
			Toast.makeText(getApplicationContext(), "Gps Disabled", Toast.LENGTH_SHORT).show();
			// drawText shows the notice from the next redraw while this flag is set.
			GPSDisabled = true;

		}

		@Override
		public void onProviderEnabled(String arg0)
		{
			Toast.makeText(getApplicationContext(), "Gps Enabled", Toast.LENGTH_SHORT).show();
			// The speed text comes back on the next redraw.
			GPSDisabled = false;

		}

		@Override
		public void onStatusChanged(String arg0, int arg1, Bundle arg2)
		{}

	}
	
	/**
	 * This method show a pop up windows to the xbox image. 
	 * 
	 */
	
	public void trackpop()
	{
		// Builds an image dialog. Yes opens the link through ACTION_VIEW, and startActivity throws
		// ActivityNotFoundException if no app handles it.
		popUp = new ImageView(this);
	
		popUp.setImageResource(R.drawable.xboximagen);
	
		Builder builder = new AlertDialog.Builder(this);
	
		builder.setTitle("Xbox in your Face. FREE!.");
		builder.setMessage("Share your gamertag with friends.");
		builder.setView(popUp);
		builder.setIcon(R.drawable.xboxface);
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface arg0, int arg1)
			{
				Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://market.android.com/details?id=com.xbox#?t=W251bGwsMSwyLDIxMiwiY29tLnhib3giXQ.."));
				startActivity(goToMarket);
			}                                                                                         
		});
	
		// AlertDialog buttons dismiss the dialog themselves, so an empty handler just closes it.
		builder.setNegativeButton("NO",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0,int arg1) 
			{
	
			}
		});
		builder.show();
	}
	
	/**
	 * This method show a pop up windows to the app information. 
	 * 
	 */
	
	public void AboutPOP()
	{
		// Builds the about dialog with an image. Its neutral button opens a store link through
		// ACTION_VIEW, and Close only dismisses.
		popUp = new ImageView(this);
	
		popUp.setImageResource(R.drawable.yo);
	
		Builder builder = new AlertDialog.Builder(this);
	
		builder.setTitle("My Speedometer");
		builder.setMessage("Thank you for try  My Speedometer. if you like it please don't forget to +1 me and rate the app. If you have any problem withthis app please contact me support@mail.example");
		builder.setView(popUp);
		builder.setIcon(R.drawable.ic_launcher);
		builder.setNeutralButton("Rate this APP.", new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface arg0, int arg1)
			{
				Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://market.android.com/details?id=net.trackmelite.GoogleMaps&feature=search_result"));
				startActivity(goToMarket);
			}                                                                                         
		});
	
		builder.setNegativeButton("Close",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0,int arg1) 
			{
				
			}
		});
		builder.show();
	}
	
	public void FREEPop()
	{
		// The video is built from an android.resource URI with a package name and raw resource id.
		// It starts playing before the dialog that holds it is shown.
		popUpMedia = new VideoView(this);
		popUpMedia.setVideoURI(Uri.parse("android.resource://net.trackmelite.GoogleMaps/" + R.raw.trackmyride));
        popUpMedia.requestFocus();
		popUpMedia.start();
		
	
		Builder builder = new AlertDialog.Builder(this);
	
		builder.setTitle("Track my ride FREE.");
		builder.setMessage("\n Try - Track my ride Free and record your trip speed location and rotation to play it later and or export to a KML file.");
		builder.setView(popUpMedia);
		builder.setIcon(R.drawable.trackmyrideicon);
		// Three buttons: two open store links through ACTION_VIEW, and Close only dismisses.
		builder.setNeutralButton("Get free vrsion.", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface arg0, int arg1)
			{
				Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://market.android.com/details?id=net.trackmelite.GoogleMaps&hl=en"));
				startActivity(goToMarket);
			}                                                                                         
		});
		builder.setPositiveButton("Get the full version.", new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface arg0, int arg1)
			{
				Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://market.android.com/details?id=net.trackme.GoogleMaps&hl=en"));
				startActivity(goToMarket);
			}                                                                                         
		});
	
		builder.setNegativeButton("Close",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0,int arg1) 
			{
				
			}
		});
		builder.show();
	}

}
