/*
 * Draws the main menu: a background, falling ice sprites and an ad banner, with taps in fixed
 * screen-fraction regions turned into page switches through the static flags on GameCanvas. Each
 * ice item lives at one index across four parallel static lists, which draw reads and update_ice
 * moves, removes and refills. The constructor seeds the lists and sizes the title text before the
 * first draw.
 */
package ci.christmasballoonbash;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Random;

import leaderBoard.ScoreFetch;

import utility.AddDisplay;
import utility.Defaultdata;

public class Main_menu {

	int i;
	float w, h;

	public Main_menu(float w, float h) {

		this.w = w;
		this.h = h;
		initialize_values();
		// Fits the text "PlAY" to 80–90% of 0.4w by changing paint1's size.
		GameCanvas.textsize = resizetext(GameCanvas.textsize, w * 0.4F, GameCanvas.paint1,
				"PlAY");
	}

	static Random random = new Random();
	/**
	 * Parallel lists share one index per ice item. They are static, so items persist and build up
	 * across Main_menu instances.
	 */
	public static ArrayList<Float> X_Pos = new ArrayList<Float>();
	public static ArrayList<Float> Y_Pos = new ArrayList<Float>();
	public static ArrayList<Float> Speed = new ArrayList<Float>();
	public static ArrayList<Integer> BitmapValue = new ArrayList<Integer>();

	public void initialize_values() {
		
		// Each batch adds between 0 and 49 items, so a batch can be empty.
		int count=random.nextInt(50);
		for (int i = 0; i < count; i++) {
			float speedRan  = random.nextInt(5)+1;
			int bitmapran = random.nextInt(5);
			// With w=1000, x falls in 20 to 999, keeping items off the far left edge.
			float xRan = random.nextInt((int) (w * 0.98F))+ w*0.02F;
			// With h=1000, y falls in -800 to -1, so items start above the screen and fall into
			// view.
			float yran = random.nextInt((int) (h * 0.80F))	- h * 0.8F;
			BitmapValue.add(bitmapran);
			X_Pos.add(xRan);
			Y_Pos.add(yran);
			Speed.add(speedRan);
		}

	}

	public void draw(Canvas canvas) {

		GameCanvas.paint1.setARGB(255, 255, 255, 0);
		GameCanvas.paint1.setTextSize(GameCanvas.textsize);
		GameCanvas.paint1.setTypeface(GameCanvas.type);

		// Overrides the size set just above, so menu text scales with screen height.
		GameCanvas.paint1.setTextSize(h*0.07F);
		GameCanvas.paint2.setTextSize(h*0.07F);
		GameCanvas.paint2.setColor(Color.BLUE);
		GameCanvas.paint2.setStyle(Paint.Style.STROKE);
		GameCanvas.paint2.setStrokeWidth(5F);
		GameCanvas.paint2.setTypeface(GameCanvas.type);
		
		canvas.drawBitmap(GameCanvas.BG4,0, 0, null);
		
		for (i = 0; i < X_Pos.size(); i++) {
			try {
			
				// The sprite index from BitmapValue is 0–4, so GameCanvas.ice needs at least five
				// bitmaps. A removal in update_ice shifts later items down one index, so the next
				// item skips its move for that frame; any exception is swallowed.
				canvas.drawBitmap(GameCanvas.ice[BitmapValue.get(i)],X_Pos.get(i), Y_Pos.get(i), null);
					update_ice(i);
			
			} catch (Exception e) {
			}

		}
		AddDisplay.Draw_Add(canvas, 0, 1, w, h);
		
	}

	private void update_ice(int i) {

		float tempy = Y_Pos.get(i);
		// Each frame adds the item's speed (1–5) plus 0.005h; with h=800 that is 5 to 9 pixels.
		tempy += Speed.get(i) + h * 0.005F;
		Y_Pos.set(i, tempy);
		if (Y_Pos.get(i) >= h + h * 0.1F) {
			// All four lists lose the same index so they stay aligned; an item is dropped once it
			// is 10% of the height below the screen.
			Y_Pos.remove(i);
			X_Pos.remove(i);
			BitmapValue.remove(i);
			Speed.remove(i);
			// Refills with another random batch whenever fewer than 30 items remain.
			if (X_Pos.size() < 30)
			initialize_values();
		}
		

	}
	
	public synchronized boolean onTouchEvent(MotionEvent ev) {
		
		switch(ev.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		{
			float x=ev.getX(),y=ev.getY();
			AddDisplay.onTouchEvent(ev, 0, 1, w, h);
			ButtonClicked(x, y);
			
			break;
		}
		}
		return true;
		
	}

	private void ButtonClicked(float x, float y) {
		
	// The Play button covers 0.37–0.63w by 0.48–0.65h. Four more buttons sit in a row at
	// 0.78–0.87h.
	if(x>w*0.37&&x<w*0.63&&y>=h*0.48&&y<=h*0.65)
	{
		GameCanvas.Mainmenupage = false;
		GameCanvas.NewLevelPage = true;
		
	}
	else if(x>w*0.15&&x<w*0.29&&y>=h*0.78&&y<=h*0.87)
	{
		GameCanvas.Mainmenupage = false;
		GameCanvas.AboutPage = true;
		
	}
	else if(x>w*0.32&&x<w*0.47&&y>=h*0.78&&y<=h*0.87)
	{
		GameCanvas.Mainmenupage = false;
		GameCanvas.HelpPage = true;	
	}
	else if(x>w*0.50&&x<w*0.65&&y>=h*0.78&&y<=h*0.87)
	{
		// Opens the default link in another app through GameCanvas.newcontext and leaves the menu
		// flags unchanged.
		Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Defaultdata.defaultUrl));	
		GameCanvas.newcontext.startActivity(viewIntent);
	}
	else if(x>w*0.68&&x<w*0.83&&y>=h*0.78&&y<=h*0.87)
	{
		GameCanvas.Mainmenupage = false;
		GameCanvas.ScorePage = true;
		// Also starts the score fetch when switching to the score page.
		ScoreFetch.Score_Thread();
	}
		
	}
	

	/**
	 * Changes the size in 0.1 steps until the text width falls within 80–90% of width. It sets the
	 * size on the paint as it goes and returns the final value.
	 */
	private float resizetext(float t_size, float width, Paint paint, String str) {
		if (paint.measureText(str) > (width * 0.90)) {
			while (paint.measureText(str) > (width * 0.90)) {
				t_size -= 0.1;
				paint.setTextSize(t_size);
			}
		} else if (paint.measureText(str) < (width * 0.80)) {
			while (paint.measureText(str) < (width * 0.80)) {
				t_size += 0.1;
				paint.setTextSize(t_size);
			}
		}
		return t_size;
	}

}
