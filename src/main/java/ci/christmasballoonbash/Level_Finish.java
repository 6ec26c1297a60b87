/*
 * Draws the overlay shown when a level ends: a translucent black cover over the whole screen, then
 * either the trophy with the total score or the level stats with Back and Next buttons. The
 * completed level number c is recomputed from MainActivity.gameLevel on each draw, and the touch
 * handler uses the value from the last draw. The buttons reset static state in Game and
 * GameCanvas, either to return to the main menu or to start play again.
 */
package ci.christmasballoonbash;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import utility.AddDisplay;

public class Level_Finish 
{
	Paint recpaint,lvl1,lvl;
	
    private Game gameobj1;
    /**
     * Set in draw as MainActivity.gameLevel - 1; for example, gameLevel 4 gives "Level 3
     * Completed".
     */
    int c;
	float sw,sh;
	
	public Level_Finish(float w, float h)
	{
		sw =w;
		sh = h;
		recpaint = new Paint();
		recpaint.setColor(Color.BLACK);
		// Alpha 150 of 255 lets the frame underneath show through the black cover.
		recpaint.setAlpha(150);
		
		lvl1 = new Paint();
		lvl1.setTextSize(w * .08f);
		lvl1.setColor(Color.BLUE);
		lvl1.setTypeface(GameCanvas.type);
		lvl1.setFilterBitmap(true);
		lvl1.setSubpixelText(true);
		lvl1.setAntiAlias(true);
		lvl1.setStrokeWidth(5);
		lvl1.setFilterBitmap(true);
		
		lvl = new Paint();
		lvl.setTextSize(w * .08f);
		lvl.setARGB(255, 255, 255, 0);
		lvl.setTypeface(GameCanvas.type);
		lvl.setFilterBitmap(true);
		lvl.setSubpixelText(true);
		lvl.setAntiAlias(true);
		
	}

	 public void draw(Canvas canvas) 
	{
		// Covers the full screen, from (0,0) to (sw,sh).
		RectF rect = new RectF(sw *0.0f, sh*0.0f, sw,sh);
		canvas.drawRect(rect,recpaint);
		c=MainActivity.gameLevel-1;
		  GameCanvas.paint1.setARGB(255, 255, 255, 0);
		  GameCanvas.paint2.setColor(Color.BLUE);
          GameCanvas.paint1.setTextSize(sw*0.05f);
          GameCanvas.paint1.setTextSize(sw*0.05f);
          
          
		// last level finished: show the trophy and the final score only
		if(c==16){
			      canvas.drawBitmap(GameCanvas.win, sw*0.1f, sh*0.45f, null);
			      canvas.drawText("Your Score= " + GameCanvas.totalscr,(sw * .5f)- GameCanvas.paint2.measureText("Your Score= " + GameCanvas.totalscr) / 2, sh*0.41f, GameCanvas.paint2);
	              canvas.drawText("Your Score= " + GameCanvas.totalscr,(sw * .5f)- GameCanvas.paint1.measureText("Your Score= " + GameCanvas.totalscr) / 2, sh*0.41f, GameCanvas.paint1);
			

		}
		else{
			// lvl1 (blue) and then lvl (yellow) draw the same text at the same spot; both use 0.08
			// of the width.
			canvas.drawText("Level "+c +" Completed ",(sw * .5f)- lvl1.measureText("Level "+c +" Completed ") / 2, sh*0.35f, lvl1);
		    canvas.drawText("Level "+c +" Completed ",(sw * .5f)- lvl.measureText("Level "+c +" Completed ") / 2, sh*0.35f, lvl);
		    canvas.drawText("Your Score= " + GameCanvas.totalscr,(sw * .5f)- GameCanvas.paint2.measureText("Your Score= " + GameCanvas.totalscr) / 2, sh*0.41f, GameCanvas.paint2);
            canvas.drawText("Your Score= " + GameCanvas.totalscr,(sw * .5f)- GameCanvas.paint1.measureText("Your Score= " + GameCanvas.totalscr) / 2, sh*0.41f, GameCanvas.paint1);
  		  	canvas.drawText("Ballon Touched = "+ Game.btouched,(sw * .5f)- GameCanvas.paint2.measureText("Ballon Touched = " + Game.btouched) / 2, sh*0.47f, GameCanvas.paint2);
		  	canvas.drawText("Ballon Touched = "+ Game.btouched,(sw * .5f)- GameCanvas.paint1.measureText("Ballon Touched = " + Game.btouched) / 2, sh*0.47f, GameCanvas.paint1);
		  	canvas.drawText("Ballon Escaped = "+ Game.bescaped,(sw * .5f)- GameCanvas.paint2.measureText("Ballon Escaped = " + Game.bescaped) / 2, sh*0.53f, GameCanvas.paint2);
		    canvas.drawText("Ballon Escaped = "+ Game.bescaped,(sw * .5f)- GameCanvas.paint1.measureText("Ballon Escaped = " + Game.bescaped) / 2, sh*0.53f, GameCanvas.paint1);
		  	// btn is 0.3 of the width by 0.1 of the height, so the buttons span x 0.1 to 0.4 and
		  	// 0.6 to 0.9 and y 0.6 to 0.7, the same boxes that balloonclicked tests.
		  	canvas.drawBitmap(GameCanvas.btn, sw*0.1f, sh*0.6f, null);
		  	canvas.drawBitmap(GameCanvas.btn, sw*0.6f, sh*0.6f, null);
		  	// Labels sit at fixed offsets inside the buttons rather than being measured and
		  	// centred.
		  	canvas.drawText("Back" ,sw*0.18f, sh*0.66f, GameCanvas.paint2);
		  	canvas.drawText("Back" ,sw*0.18f, sh*0.66f, GameCanvas.paint1);
            canvas.drawText("Next" ,sw*0.68f, sh*0.66f, GameCanvas.paint2);
		  	canvas.drawText("Next" ,sw*0.68f, sh*0.66f, GameCanvas.paint1);
		}
			
	     AddDisplay.Draw_Add(canvas, 0, 1, sw, sh);
	}
	
	 
	public void onTouchEvent(MotionEvent event) 
	{
		final int action = event.getAction();
		switch (action & MotionEvent.ACTION_MASK)
		{
		 case MotionEvent.ACTION_DOWN:

			 float xpos=event.getX();
			 float ypos=event.getY();

			 // Every touch down is first tested against the buttons and then passed to AddDisplay.
			 balloonclicked(xpos,ypos);
			 AddDisplay.onTouchEvent(event, 0,1, sw, sh);

			 
			 break;
	         }
	}
	
	/**
	 * Tests the tap against the Back and Next boxes, with the edges included. It acts only when c
	 * is below 16, so on the trophy screen, where no buttons are drawn, taps change nothing.
	 */
	private void  balloonclicked(float xpos,float ypos)
	{
					
			 if(xpos>=sw*0.1f && xpos<=sw*0.4f && ypos>=sh*0.6f && ypos<=sh*0.7f)
			 {   if( c<16)
				{Game.Levelfinishpage=false;
				 gameobj1   = new Game(sw,sh);
				 GameCanvas.totalscr=0;
				 GameCanvas.GamePlayPage=false;
				 GameCanvas.Mainmenupage=true;
				}               
			 }
			 else if(xpos>=sw*0.6f && xpos<=sw*0.9f && ypos>=sh*0.6f && ypos<=sh*0.7f)
			{if(c<16){
				  // Next sets lives back to 5, builds a fresh Game and sets Game.Target, keeping
				  // GameCanvas.totalscr so the score keeps adding up.
				  Game.Levelfinishpage=false;
				  GameCanvas.GamePlayPage=true;
                  Game.life=5;
				  gameobj1   = new Game(sw,sh);
				  Game.Target=true;
				  }              
			}
	}
}
