/*
 * Draws the help screen: the shared BG3 background, a centred title, the help text one line at a
 * time, and an ad strip drawn by AddDisplay. On touch down, the same arguments as in draw are
 * passed to AddDisplay. The shared GameCanvas paints are changed for the text, and their typeface
 * is set back to GameCanvas.type afterward.
 */
package ci.christmasballoonbash;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;

import utility.AddDisplay;

public class Help_Page 
{
	String  infotext;
    Paint  abtpaint ;
    int height,width;
    float w,h;
	/**
	 * Stores the screen width and height as floats for layout; the title paint uses 9% of the
	 * width.
	 */
	public Help_Page (int w, int h)
	{
		this.w=w;
		this.h=h;
		
		 abtpaint = new Paint();
		abtpaint.setTextSize(w * .09f);
		abtpaint.setARGB(255, 255, 255, 0);
		abtpaint.setTypeface(GameCanvas.type);
		abtpaint.setFilterBitmap(true);
		abtpaint.setSubpixelText(true);
		abtpaint.setAntiAlias(true);
		
	
		infotext="Help: Tap on the balloons over\n the screen to earn points.\n" +
				" Be cautious not to touch the \n" +
				" danger balloon and the\n" +
				" flying butterflies which \n" +
				" will result in loss of a \n" +
				" life and try to tap the \n" +
				" balloon with gift \n"+
				" which will increase your life.\n" +
				" Don’t let any of the balloons\n" +
				" to pass the game board.\n ";
		
	}

	public void  draw(Canvas canvas)
	{
		GameCanvas.paint1.setUnderlineText(false);
		GameCanvas.paint1.setTextSize(w * 0.06f);
		GameCanvas.paint1.setTypeface(Typeface.DEFAULT_BOLD);
		GameCanvas.paint1.setColor(Color.YELLOW);
		
		// -------------Borders----------------
		GameCanvas.paint2.setTextSize(w * 0.06f);
		GameCanvas.paint2.setTypeface(Typeface.DEFAULT_BOLD);
		GameCanvas.paint2.setColor(Color.BLACK);
		GameCanvas.paint2.setStrokeWidth(2);

		canvas.drawBitmap(GameCanvas.BG3, 0, 0, null);

		canvas.drawText("Help",w*0.5f-abtpaint.measureText("Help")/2,h*0.18f,abtpaint);
		// Line i goes at y = h*0.26 + w*0.08*i. For example, on 1080x1920 the first line is at
		// 499.2 and the second at 585.6.
		String[] str = infotext.split("\n");
		  
	    
	   for(int i=0; i<str.length;i++)
	   	{
	   	  // Each x is centred using the width measured by the other paint; the widths match
	   	  // because both paints were just given the same size and typeface.
	   	  canvas.drawText(str[i],w/2-GameCanvas.paint1.measureText(str[i])/2,h*0.26f + w * 0.08f * i,GameCanvas.paint2);
	   	  canvas.drawText(str[i],w/2-GameCanvas.paint2.measureText(str[i])/2,h*0.26f + w * 0.08f * i,GameCanvas.paint1);
	   	}
			
	   AddDisplay.Draw_Add(canvas, 0, 1, w, h);
			// Only the typeface is set back; the text size, colour and stroke changes stay on the
			// shared paints.
			GameCanvas.paint2.setTypeface(GameCanvas.type);
			GameCanvas.paint1.setTypeface(GameCanvas.type);
		
	}
	 public void onTouchEvent(MotionEvent event) 
		{
		 final int action = event.getAction();
			// The mask drops the pointer index bits; only ACTION_DOWN does anything, and every
			// other action is ignored.
			switch (action & MotionEvent.ACTION_MASK)
			{
			case MotionEvent.ACTION_DOWN:
				
				AddDisplay.onTouchEvent(event, 0,1, w, h);
				
			}
		}
		
}
