/*
 * Shows the level-select grid, four rows by four columns of buttons. Levels up to
 * MainActivity.maingamelevel show their number and higher ones show a lock. A tap on an unlocked
 * button sets MainActivity.gameLevel and switches GameCanvas to the gameplay page. Building the
 * page raises maingamelevel to gameLevel when gameLevel is higher, so finishing a level unlocks
 * it.
 */
package ci.christmasballoonbash;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import utility.AddDisplay;

public class NewLevel_Page {
	int width, height;
	float w, h;
	/**
	 * Page offset for numbering: with flag 0 the grid shows levels 1 to 16.
	 */
	int flag = 0;
	public static int pv = 0;
	public int lc = 12;
	public static boolean newbtn = false, newbtn1 = false;

	public NewLevel_Page(int w, int h) {

		this.w = w;
		this.h = h;
		// Constructing the page is what records newly reached levels as unlocked.
		if(MainActivity.gameLevel>=MainActivity.maingamelevel)
			MainActivity.maingamelevel=MainActivity.gameLevel;
	}

	public void draw(Canvas canvas) {
		float s_height = h * 1.0F / 3.0F, cell_height = s_height / 8.0F;
		float h2=h/2.0F,w2=w/2.0F;
		int l_no = 1 + (16 * flag);
		GameCanvas.paint1.setTextSize(cell_height);
		GameCanvas.paint1.setColor(Color.BLACK);
		GameCanvas.paint1.setTypeface(GameCanvas.type);
	
		GameCanvas.paint2.setTextSize(cell_height);
		GameCanvas.paint2.setColor(Color.WHITE);
		GameCanvas.paint2.setStyle(Paint.Style.STROKE);
		GameCanvas.paint2.setStrokeWidth(2F);
		GameCanvas.paint2.setTypeface(GameCanvas.type);
		canvas.drawBitmap(GameCanvas.BG1,0, 0, null);
		
		// Rows start at 0.1h, 0.3h, 0.5h and 0.7h, and columns use the same fractions of w.
		for (float i1 = h * 0.1F; i1 <= h * 0.8F; i1 += h * 0.2F) {
			for (float i2 = w * 0.1F; i2 <= w * 0.8F; i2 += w * 0.2F) {

				if (l_no <= MainActivity.maingamelevel) {
					canvas.drawBitmap(GameCanvas.levelbtn,i2, i1,  null);
					// The number is drawn twice at the same spot: a white stroke outline, then a
					// black fill over it. It sits about 0.05w right of the button's left edge,
					// centered on that point.
					canvas.drawText(String.valueOf(l_no), i2 - (GameCanvas.paint2.measureText(String.valueOf(l_no)) / 2.0F) + (w2 * 0.10F),  i1 + (h2 * 0.12F),
							GameCanvas.paint2);
					canvas.drawText(String.valueOf(l_no), i2 - (GameCanvas.paint1.measureText(String.valueOf(l_no)) / 2.0F) + (w2 * 0.10F),  i1 + (h2 * 0.12F),
							GameCanvas.paint1);
				}
				if (l_no > MainActivity.maingamelevel) {
					canvas.drawBitmap(GameCanvas.levellockbtn,i2,i1,null);
				}

				l_no += 1;
			}
		}
		
		AddDisplay.Draw_Add(canvas, 0, 1, w, h);

	}

	public void onTouchEvent(MotionEvent ev) {

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN: 			{
			float x = ev.getX(), y = ev.getY();
			ButtonClicked(x, y);
			AddDisplay.onTouchEvent(ev, 0, 1, w, h);
			break;
		}
		}
	}

	private void ButtonClicked(float x, float y) {

		// Taps outside the grid area are ignored without scanning the buttons.
		if (x > w * 0.1 && x < w * 0.9 && y >= h * 0.1 && y < h * 0.9) {

			float h2=h/2.0F,w2=w/2.0F;
			// Starts one below the first drawn number and is raised before each check, so it
			// matches the number draw gives the same cell.
			int levelnumber = 0 + (16 * flag);
			
			for (float i1 = h * 0.1F; i1 <= h * 0.8F; i1 += h * 0.2F) {
				for (float i2 = w * 0.1F; i2 <= w * 0.8F; i2 += w * 0.2F) {
					levelnumber += 1;
					if (levelnumber <= MainActivity.maingamelevel) {
							// Each hit box spans 0.15w by 0.1h from the button's top-left corner;
							// with w=1000, a button at x=100 covers 100–250.
							if (x > (i2) && x <= 0.3F*w2+(i2) && y > (i1) && y <= 0.2F*h2+(i1)) {
								MainActivity.gameLevel = levelnumber;
								GameCanvas.NewLevelPage = false;
								GameCanvas.GamePlayPage = true;

							}

					}

				}
			}
		}

	}

}
