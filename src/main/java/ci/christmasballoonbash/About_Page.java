/*
 * Draws a static about screen: a large yellow heading centred near the top of the background, then
 * each newline-separated line of the info text centred below it, and passes taps to the ad
 * display. The constructor only stores the screen size and prepares the heading paint. draw
 * resizes and recolours the shared GameCanvas paints on every call, so those paints must exist
 * before the first draw.
 */
package ci.christmasballoonbash;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import utility.AddDisplay;

public class About_Page 
{
	float w,h;
	int width,height;
	String infotext;
	Paint abtpaint;
	
	public About_Page(int x,int y)
	{
		w=x;
		h=y;
		
		infotext="Christmas Balloon Bash \n" +
				" Powered by \n"+
				" Example Studio \n"+
				" Copyright\u00a9"+" 2014-2015 "; 
		
		abtpaint=new Paint();
		// The heading size scales with width, so a 1000 px wide screen gets 150 px text.
		abtpaint.setTextSize(w*0.15f);
		abtpaint.setARGB(255, 255, 255,0);
		abtpaint.setTypeface(GameCanvas.type);
		abtpaint.setFilterBitmap(true);
		abtpaint.setSubpixelText(true);
		abtpaint.setAntiAlias(true);
	}
	
	public void draw(Canvas canvas)
	{
		GameCanvas.paint1.setTextSize(w*0.06f);
		GameCanvas.paint1.setARGB(255, 0, 0, 255);
		GameCanvas.paint2.setTextSize(w*0.06f);
		GameCanvas.paint2.setARGB(255, 255, 255,0);
		
		canvas.drawBitmap(GameCanvas.BG3, 0, 0, null);

		// The text is centred by subtracting half its measured width from the screen midpoint.
		canvas.drawText("About ", ((w*0.5f)-(abtpaint.measureText("About"))/2), h*0.3f, abtpaint);

		// Each line is drawn twice, once per paint, for an outlined look
		String[] str = infotext.split("\n");
		for (int i = 0; i < str.length; i++)
		{
			canvas.drawText(str[i],w/2-GameCanvas.paint1.measureText(str[i])/2,h*0.42f+w*0.1f*i,GameCanvas.paint2);
			canvas.drawText(str[i],w/2-GameCanvas.paint2.measureText(str[i])/2,h*0.42f+w*0.1f*i,GameCanvas.paint1);
		}
		AddDisplay.Draw_Add(canvas,0,1,w,h);
	}
	public void onTouchEvent(MotionEvent ev)
	{
		  switch (ev.getAction())
		  {
                case MotionEvent.ACTION_DOWN:
				AddDisplay.onTouchEvent(ev,0,1,w,h);
				break;
		  }
	}
}
