package utility;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * Stand-in for the ad service's banner (stubs/): it draws nothing and lets every touch pass to the
 * page.
 */
public class AddDisplay {

	public static void Draw_Add(Canvas canvas, int position, int type, float w, float h) {
	}

	public static void onTouchEvent(MotionEvent event, int position, int type, float w, float h) {
	}
}
