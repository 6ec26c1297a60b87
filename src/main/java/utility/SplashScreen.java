package utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import ci.christmasballoonbash.GameCanvas;
import ci.christmasballoonbash.R;

/**
 * The splash: the game's name on a plain background for SPLASH_FRAMES frames, after which it
 * hands over to the main menu by itself.
 */
public class SplashScreen {

	public static final int SPLASH_FRAMES = 60;
	private final String title;
	private final Paint paint = new Paint();
	private int frames;

	public SplashScreen(Context context, int w, int h) {
		title = context.getString(R.string.app_name);
		paint.setTypeface(GameCanvas.type);
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
		// The text size scales with the width: a 1080-pixel-wide screen gives 70.2.
		paint.setTextSize(w * 0.065f);
	}

	public void SplashCanvas(Canvas canvas, int w, int h) {
		canvas.drawColor(Color.rgb(11, 31, 58));
		// The title is centred across the width. h / 2 is its baseline, so the text sits just
		// above the middle.
		canvas.drawText(title, (w - paint.measureText(title)) / 2, h / 2, paint);
		// This counts frames, not time. Resetting frames lets a later splash run its full length.
		if (++frames >= SPLASH_FRAMES) {
			frames = 0;
			GameCanvas.issplashscreen = false;
			GameCanvas.Mainmenupage = true;
		}
	}
}
