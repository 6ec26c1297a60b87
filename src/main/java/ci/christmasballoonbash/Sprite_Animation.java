/*
 * Plays a short burst animation from a sprite sheet of five frame columns and eight color rows.
 * touched sets the position and row, then draw shows that row's frames at balloon size until the
 * last frame clears GameCanvas.Spritepage.
 */
package ci.christmasballoonbash;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

public class Sprite_Animation {

	
	float w,h,spritewidth,spriteheight,xpos,ypos;
	int frameCounter=0,counter=2,ballooncolor;
	Rect src;
	String color1;
	
	public Sprite_Animation(float spw,float sph)
	{
		h=sph;
		w=spw;
		// Integer division of the sheet size splits it into 8 rows and 5 columns.
		spriteheight=GameCanvas.spriteimg.getHeight()/8;
		spritewidth=GameCanvas.spriteimg.getWidth()/5;
		
		
	}
	
public void draw(Canvas canvas){
	
	counter++;

	// The frame advances every third draw call; after frame 4, the last column, the animation
	// resets and clears Spritepage.
	if(counter%3==0)
	{
	src=new Rect((int)(frameCounter*spritewidth), (int)(ballooncolor*spriteheight), (int)(frameCounter*spritewidth+spritewidth),(int)(ballooncolor*spriteheight+spriteheight));
	frameCounter++;
	}

	
	// Each frame is scaled to GameCanvas's balloon size at the touched position.
	RectF dst=new RectF(xpos, ypos,xpos+(GameCanvas.balloonwidth), ypos+(GameCanvas.balloonheight));
	canvas.drawBitmap(GameCanvas.spriteimg, src, dst, null);
	if(frameCounter>4)
	{
		frameCounter=0;
		GameCanvas.Spritepage=false;
		// Resetting to 2 makes the next draw's increment reach 3, so frame 0 is selected at once.
		counter=2;
	}
		
}

public void touched(float xp,float yp,int c)
{
	xpos=xp;
	ypos=yp;
	// Selects the sheet row and must be 0–7.
	ballooncolor=c;
	System.out.println(xpos);
	System.out.println(ypos);
	System.out.println(ballooncolor);
}
	
	
}
