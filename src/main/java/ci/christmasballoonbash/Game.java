/*
 * Runs one level of the balloon game, redrawn frame by frame through Draw, which also moves
 * everything through updatecloud, update_balloon and updateobstacle. Balloons live in four static
 * parallel lists that share one index per balloon. initialize_values appends a wave to these
 * lists, and update_balloon and balloonclicked remove entries from them. Lives, the per-level
 * score and screen flags are static and shared with GameCanvas, Level_Finish and the rest of the
 * game. Touches go through onTouchEvent to balloonclicked, which handles popping, pausing and the
 * game-over buttons.
 */
package ci.christmasballoonbash;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Random;

import leaderBoard.ScoreFetch;

import utility.AddDisplay;

public class Game 
{
	float imgheight,imgwidth;
	/**
	 * While true, the target banner is drawn until s counts 200 frames.
	 */
	static boolean Target=true;
	static int score;
	static int bescaped;
	static int btouched;
	static int life;
	/**
	 * r1 holds the balloon count for the next wave and is kept between calls when the level falls
	 * outside every band.
	 */
	int r1,ranobs;
	Random r=new Random();
	long s=0; 
	float velocity,velocity1,velocity2;
	float dir1,dir2,dir3;
	static boolean movingcloud = true;
	static boolean pause=false;
	static boolean update=false;
	float SW,SH;
	int target1;
	int framecount;
	static boolean leveluncomplete=false;
	static boolean Levelfinishpage=false;
	Rect src;
	int i;
	boolean obstacle=false;	
	float cloudwidth;
	int alter=0;
	float xpos1;
	float ypos1;
	Bitmap cloud;
	ArrayList<Float> speed1=new ArrayList<Float>();
	ArrayList<Float> speed2=new ArrayList<Float>();
	ArrayList<Float> speed3=new ArrayList<Float>();
	Paint rectpaint;
	int upwardcount;
	static boolean movingright=true;
	static boolean movingleft=false;
	static boolean movingright1=false;
	static boolean movingleft1=true;
	int counter=1;
	static public int totalscore;
	 /**
	  * Entry i of X_Pos, Y_Pos, Speed and BitmapValue together describe one balloon, so every add
	  * or remove must touch all four lists at the same index.
	  */
	 public static ArrayList<Float> X_Pos = new ArrayList<Float>();
	 public static ArrayList<Float> Y_Pos  = new ArrayList<Float>();
	 public static ArrayList<Float> Speed  = new ArrayList<Float>();
	 public static ArrayList<Integer> BitmapValue  = new ArrayList<Integer>();
	float obsxpos,obsypos;
	 
	/**
	 * Indexed by gameLevel-1, so its 16 entries cover levels 1 to 16.
	 */
	public static int targetArray[]= {2500,3000,4000,5000,6000,7000,8000,9000,
		10000,8000,9000,7000,8000,9000,10000,11000};
	private Sprite_Animation Animation;
	private Level_Finish lf;

	/**
	 * The first wave is spawned from the current MainActivity.gameLevel before the counters are
	 * reset.
	 */
	public Game(float width, float height) 
	{
		SW=width;
		SH=height;
		GameCanvas.paint1.setTextSize(SW*0.05f);
		GameCanvas.paint2.setTextSize(SW*0.05f);
		initialize_values();
		rectpaint=new Paint();
		rectpaint.setColor(Color.BLACK);
		rectpaint.setAlpha(150);
		
		life=5;
		score=0;
		totalscore=0;
		btouched=0;
		bescaped=0;
		upwardcount=0;
		Animation=new Sprite_Animation(SW,SH);
		lf=new Level_Finish(SW,SH);
		cloudwidth=GameCanvas.cloud1.getWidth();
		xpos1=SW+cloudwidth;
		ypos1=SW*0.2f;
		cloud=GameCanvas.cloud1;
		imgheight=GameCanvas.spriteimg2.getHeight();
		// The obstacle sprite sheet is a horizontal strip of eight frames, so one frame is a strip
		// of that width.
		imgwidth=GameCanvas.spriteimg2.getWidth()/8;
		obsxpos=SW+imgwidth;
		obsypos=SH*0.7f;
	}
	public void Draw(Canvas canvas) 
	{
		canvas.drawBitmap(GameCanvas.BG2, 0, 0, null);
		
		if(life>0)
		{
			try
			{
				if(Target)
				{
					// For example, level 1 reads index 0 and shows a target of 2500.
					target1 = targetArray[MainActivity.gameLevel-1];
					canvas.drawText("Target ="+target1, SW*.3f, SH*.3f, GameCanvas.paint2);
					canvas.drawText("Target ="+target1, SW*.3f, SH*.3f, GameCanvas.paint1);
					s++;
					if(s == 200)
					{
						Target = false;
						s = 0;
					}
				}
			}
			catch (Exception e) 
			{
							
			}
			
			try
			{
				canvas.drawBitmap(cloud, xpos1, ypos1, null);
				updatecloud();
			}
			catch (Exception e) {
								
			}
			
			// This loop uses the field i, and update_balloon may remove the entry at i from all
			// four lists.
			for(i=0;i<X_Pos.size();i++)
			{
				try
				{
					canvas.drawBitmap(GameCanvas.balloons[BitmapValue.get(i)], X_Pos.get(i),  Y_Pos.get(i), null);
					update_balloon(i);	
				}
				catch(Exception e)
				{
					
				}
				
			}
			if(obstacle)
			{
				try
				{
					counter = counter+1;
					
					// Advance the obstacle sprite frame every other draw
					if(counter%2 == 0)
					{
					// Frame n is taken from n*imgwidth to (n+1)*imgwidth; with a 60 px frame,
					// frame 3 covers x 180 to 240.
					src=new Rect((int)(framecount*imgwidth), 0, (int)(framecount*imgwidth+imgwidth), (int)imgheight);
					framecount++;
					}
					RectF dst=new RectF(obsxpos, obsypos, obsxpos+imgwidth, obsypos+imgheight);
					canvas.drawBitmap(GameCanvas.spriteimg2, src, dst, null);
					updateobstacle();
					// Resetting after frame 7 keeps the source rectangle inside the eight-frame
					// strip.
					if(framecount>7)
					{
						framecount=0;
						counter=1;
					}
				}
				catch (Exception e) 
				{
						
				}
			}
		}
		
		// While lives are zero, the wave and the obstacle are cleared on every frame, so nothing
		// moves behind the game-over panel.
		if(life<=0)
		{
			leveluncomplete=true;
			destroy2();
		}
		if(leveluncomplete && life<=0)
		{
			GameCanvas.paint2.setColor(Color.DKGRAY);
			GameCanvas.paint2.setStrokeWidth(0);
			RectF rectF2 = new RectF((SW*0.0f),SH*0.50f,SW,SH*0.65f);
			canvas.drawRect(rectF2, rectpaint);
			canvas.drawText("Sorry The Game is Over ", SW*.13f,SH*.54f, GameCanvas.paint2);
			canvas.drawText("Sorry The Game is Over ", SW*.13f,SH*.54f, GameCanvas.paint1);
			canvas.drawText("You Are in short of life ", SW*.13f,SH*.57f, GameCanvas.paint2);
			canvas.drawText("You Are in short of life ", SW*.13f,SH*.57f, GameCanvas.paint1);
			
			// These three button positions must match the hit boxes in balloonclicked: Home on the
			// left, Submit in the middle, Retry on the right.
			canvas.drawBitmap(GameCanvas.btn, SW*.025f, SH*.6f,null);
			canvas.drawText("Home", SW*.10f,SH*.66f, GameCanvas.paint2);

			canvas.drawBitmap(GameCanvas.btn, SW*.35f, SH*.625f,null);
			canvas.drawText("Submit", SW*.41f,SH*.685f, GameCanvas.paint2);
		
			canvas.drawBitmap(GameCanvas.btn, SW*.675f, SH*.6f,null);
			canvas.drawText("Retry", SW*.745f,SH*.66f, GameCanvas.paint2);
			// paint2 is set back to blue with a stroke of 5 so that later text keeps its usual
			// look.
			GameCanvas.paint2.setColor(Color.BLUE);
			GameCanvas.paint2.setStrokeWidth(5);
		}
		
		RectF rectF = new RectF((SW*0.0f),(SH*0.0f),SW,SH*0.08f);
		GameCanvas.paint1.setARGB(255, 255, 255, 0);
		GameCanvas.paint2.setColor(Color.BLUE);
		GameCanvas.paint1.setTextSize(SW*0.05f);
		GameCanvas.paint2.setTextSize(SW*0.05f);
		canvas.drawRect(rectF, rectpaint);
		canvas.drawBitmap(GameCanvas.pauseimg, SW*0.0f, SH*0.0f, null);
		canvas.drawText("Score :"+GameCanvas.totalscr,SW*0.15f,SH*0.06f,GameCanvas.paint1);
		for(int i=1;i<=5;i++)
		{
			if(i<=life)
				canvas.drawBitmap(GameCanvas.heartpositive,(float)(SW*0.5+GameCanvas.heartpositive.getWidth()*i+i*SW*0.01),SH*0.01f,null);
			else
				canvas.drawBitmap(GameCanvas.heartnegative,(float)(SW*0.5+GameCanvas.heartnegative.getWidth()*i+i*SW*0.01),SH*0.01f,null);		
		}
		
		if(pause)
		{
			canvas.drawBitmap(GameCanvas.resumeimg, SW*0.4f, SH*0.3f, null);
		}
		
		if(obstacle == false && Levelfinishpage == false)
		{
			// An obstacle appears with a 1 in 500 chance on each frame while none is showing and
			// no level-finish page is up.
			ranobs = r.nextInt(500);
			if(ranobs == 5)
			{
				obstacle =  true;
			}
		}
		if(GameCanvas.Spritepage)
		{
			Animation.draw(canvas);
		}
		// score counts only the current level and is zeroed by destroy(). GameCanvas.totalscr
		// keeps the running total across levels. Past the last level there is no target, so the
		// trophy overlay stays.
		if(MainActivity.gameLevel<=targetArray.length && score>=targetArray[MainActivity.gameLevel-1])
		{
			MainActivity.gameLevel++;
			// Unlocks the next level; replaying an earlier level unlocks nothing new.
			MainActivity.maingamelevel=Math.max(MainActivity.maingamelevel, MainActivity.gameLevel);
			destroy();
		}
		if(Levelfinishpage)
		{
			lf.draw(canvas);
		}
		AddDisplay.Draw_Add(canvas,0,1,SW,SH);
	}

	/**
	 * The wrap check runs before the move, so the obstacle goes 2 px left and 0.5 px up per
	 * unpaused frame. Once it is fully off the left edge, it goes back to the right edge. It also
	 * drops back to 70% of the height if it has climbed into the top 20%.
	 */
	private void updateobstacle() 
	{
		if(obsxpos<=-imgwidth)
		{
			obstacle=false;
			obsxpos=(SW+imgwidth);
			if(obsypos<=SH*.2f)
			{
				obsypos=SH*0.7f;
			}
		}
		if(!pause)
		{
			obsxpos=obsxpos-2;
			obsypos=obsypos-.5f;
		}
		
	}

	/**
	 * Each call first sets the cloud image and height from alter, then moves the cloud 1 px left.
	 * The wrap depends on xpos1, which starts at SW+cloudwidth, stepping down by 1 until it equals
	 * -cloudwidth; it then returns to the right and alter switches clouds.
	 */
	private void updatecloud() 
	{
		
		if(alter==0)
		{
			cloud=GameCanvas.cloud1;
			ypos1=SH*0.2f;
			movingcloud=true;
		}
		else if(alter==1)
		{
			cloud=GameCanvas.cloud2;
			ypos1=SH*0.3f;
			movingcloud=true;
		}
		if(movingcloud)
		{
			xpos1=xpos1-1f;
			if(xpos1==-cloudwidth)
			{
				movingcloud=false;
				xpos1=(SW+cloudwidth);
				if(alter==0)
				{
					alter=1;
				}
				else if(alter==1)
				{
					alter=0;
				}
			}
		}
	}
	/**
	 * Used when the target is reached: clears the wave and the per-level score and shows the
	 * level-finish page.
	 */
	private void destroy()
	{
		Levelfinishpage=true;
		Y_Pos.clear();
		X_Pos.clear();
		BitmapValue.clear();
		Speed.clear();
		obstacle=false;
		score=0;
	}
	/**
	 * Like destroy, but leaves Levelfinishpage alone; it is used on game over.
	 */
	public void destroy2()
	{
		
		Y_Pos.clear();
		X_Pos.clear();
		BitmapValue.clear();
		Speed.clear();
		obstacle=false;
		score=0;
	}
	/**
	 * The level band sets both the wave size and the base speed. For level 5, r1 is 2 to 5
	 * balloons and the speed is nextInt(2)+5, which is 5 or 6. For level 8, r1 is 3 to 6 and the
	 * speed is 6 or 7. All balloons in one wave share a single speed.
	 */
	public void initialize_values()
	{
		int speedRan=r.nextInt(5)+1;
		if(MainActivity.gameLevel>=1 && MainActivity.gameLevel<=3)
		{
			r1 = r.nextInt(3)+2;
			speedRan=r.nextInt(3-1)+MainActivity.gameLevel;
		}
		else if(MainActivity.gameLevel>=4 && MainActivity.gameLevel<=6)
		{
			r1 = r.nextInt(4)+2;
			speedRan=r.nextInt(3-1)+MainActivity.gameLevel;
		}
		else if(MainActivity.gameLevel>=7 && MainActivity.gameLevel<=9)
		{
			r1 = r.nextInt(4)+3;
			speedRan=r.nextInt(3-1)+MainActivity.gameLevel-2;
		}else if(MainActivity.gameLevel>=10 && MainActivity.gameLevel<=12)
		{
			r1 = r.nextInt(5)+3;
			speedRan=r.nextInt(3-1)+MainActivity.gameLevel-3;
		}
		else if(MainActivity.gameLevel>=13 && MainActivity.gameLevel<=16)
		{
			r1 = r.nextInt(6)+3;
			speedRan=r.nextInt(3-1)+MainActivity.gameLevel-4;
		}

		for (int i=0; i<r1; i++)
		{
			int bitmapran=r.nextInt(7);
			// Candidate x lies in [0.1*SW, 0.8*SW).
			float xRan=r.nextInt((int)(SW*.7f))+SW*.1f;
			
			// Re-roll the x position while it is too close to an existing balloon
			if( X_Pos.size() > 0)
			{
				for(int k=0;k<X_Pos.size();k++)
				{
					
					// This re-rolls until the candidate is more than 10% of the width away from
					// balloon k.
					while(xRan>=(X_Pos.get(k)-SW*.1f) && xRan<=(X_Pos.get(k)+SW*.1f))
					{
						xRan=r.nextInt((int)(SW*.7f))+SW*.1f;
					}
				}
			}
			BitmapValue.add(bitmapran);
			X_Pos.add( xRan );
			// New balloons start one balloon height below the bottom edge and rise into view.
			Y_Pos.add(SH+GameCanvas.balloonheight);
			Speed.add((float) speedRan);
		}
	}

	/**
	 * The sway direction flags are static, so all balloons in the same half of the screen share
	 * one direction.
	 */
	public void update_balloon(int i) 
	{
		if( pause ==false )
		{
			float tempy = Y_Pos.get(i);
			// Each frame the balloon rises by its speed plus 0.5% of the height; with SH 1920 and
			// speed 3 that is 3 + 9.6 = 12.6 px.
			tempy = ( tempy - Speed.get(i) - (SH*0.005f) );
			Y_Pos.set(i, tempy);
			float tempx = X_Pos.get(i);
			// Balloons sway sideways within the half of the screen they are in
			if(tempx<=SW-GameCanvas.balloonwidth && tempx>=SW/2-GameCanvas.balloonwidth/12)
			{
				if(movingright)
				{
					tempx=tempx+2;
					if(tempx>=SW-GameCanvas.balloonwidth)
					{
						movingright=false;
						movingleft=true;
					}
				}
				if(movingleft)
				{
					tempx=tempx-2;
					if(tempx<=SW/2+GameCanvas.balloonwidth/12)
					{
						movingleft=false;
						movingright=true;
					}
				}
			}
			else if(tempx>=(0) && tempx<=((SW/2)-(GameCanvas.balloonwidth/12)))
			{
				if(movingright1)
				{
					tempx=tempx+2;
					if(tempx>=(SW/2)-(GameCanvas.balloonwidth/12))
					{
						movingright1=false;
						movingleft1=true;
					}
				}
				if(movingleft1)
				{
					tempx=tempx-2;
					if(tempx<=(0) || tempx<=(GameCanvas.balloonwidth/12+0))
					{
						movingleft1=false;
						movingright1=true;
					}
				}
			}
			X_Pos.set(i, tempx);
			
			if( Y_Pos.get(i) <= -GameCanvas.balloonheight)
			{
				upwardcount++;
				bescaped++;
				// A life is lost after every 17-gameLevel escapes; for example, every 16 at level
				// 1 and every 4 at level 13.
				if(upwardcount>=(17-MainActivity.gameLevel))
				{
					life--;
					upwardcount=0;
				}
				Y_Pos.remove(i);
				X_Pos.remove(i);
				BitmapValue.remove(i);
				Speed.remove(i);
				// A new wave is appended once fewer than two balloons remain, so the screen never
				// empties.
				if(X_Pos.size() < 2)
				{
					initialize_values();
				}
			}
			
		}
		
	}
	
	public void onTouchEvent(MotionEvent ev) 
	{
		  switch (ev.getAction())
		  {
                case MotionEvent.ACTION_DOWN:
					
					float x=ev.getX();
					float y=ev.getY();
					// The ad display and balloonclicked both get every press, and the level-finish
					// page also gets it while that page is shown.
					AddDisplay.onTouchEvent(ev,0,1,SW,SH);
					balloonclicked(x,y);
					
					if(Levelfinishpage)
					{
						lf.onTouchEvent(ev);
					}
					
					break;
		   }
	}
	
	private void balloonclicked(float x, float y) 
	{
		try
		{
			if(obstacle && !pause)
			{
				// Tapping the obstacle costs a life and sends it back to the right edge, as
				// updateobstacle does.
				if( x >= obsxpos && x <= obsxpos + imgwidth && y  >= obsypos && y <= obsypos + imgheight)
				{
					life--;
					obstacle=false;
					obsxpos=(SW+imgwidth);
					if(obsypos<=SH*.2f)
					{
						obsypos=SH*0.7f;
					}	
				}
			}
			// The pause button is the top-left 10% by 8% of the screen; resuming needs a tap in
			// the area under the resume image.
			if(x>=SW*0.0f && x<=SW*0.1f && y>=SH*0.0f && y<=SH*0.08f)
			{
				pause=true;
			}
			if(pause&&x>=SW*0.4f && x<=SW*0.75f && y>=SH*.3f && y<=SH*.55f)
			{
				pause=false;
			}
			
			if(leveluncomplete)
			{
				if(x>=SW*0.025f && x<=SW*.325f && y>=SH*.6f && y<=SH*0.7f)
				{
					leveluncomplete=false;
					GameCanvas.GamePlayPage=false;
					initialize_values();
					life = 5;
					GameCanvas.Mainmenupage=true;
				}
				
				else if(x>=SW*0.675f && x<=SW*.975f && y>=SH*.6f && y<=SH*0.7f)
				{
					leveluncomplete=false;
					initialize_values();
					life = 5;
					score = 0;
					
					GameCanvas.totalscr=0;
					Target=true;
				}
				else if(x>=SW*0.35f && x<=SW*.675f && y>=SH*.625f && y<=SH*0.725f)
				{
					leveluncomplete=false;
					
					// Submit opens the score dialog only above 1000 total points. It then replaces
					// the running Game with a fresh one and returns to the main menu.
					if(GameCanvas.totalscr>1000)
					{
						ScoreFetch.submitdailoge();
					}
					GameCanvas.gameobj=new Game(SW, SH);
					GameCanvas.GamePlayPage=false;
					
					Target=true;
					GameCanvas.Mainmenupage=true;
					
				}
			}
			if( X_Pos.size()>0)
			{
				if( pause == false)
				{
					for(int i=0;i<X_Pos.size();i++)
					{
						// A balloon's hit box starts at its top-left position and spans SW/6 by
						// SH/7.
						if( x >= X_Pos.get(i)&& x <= X_Pos.get(i)+SW/6.0f && y  > Y_Pos.get(i) && y < Y_Pos.get(i) + SH/7.0f)
						{
							btouched++;
							int c = BitmapValue.get(i);
							Animation.touched(X_Pos.get(i),Y_Pos.get(i),c);
							GameCanvas.Spritepage=true;
							SoundManager.playSound(1, 1.0f);
							Y_Pos.remove(i);
							X_Pos.remove(i);
							BitmapValue.remove(i);
							Speed.remove(i);
							// Points grow with the balloon image index. Index 5 also gives back a
							// life, up to five, and index 6 takes one away.
							if(c==0)
							{
								GameCanvas.totalscr=GameCanvas.totalscr+10;
								score = score + 10;
							}
							else if(c==1)
							{
								GameCanvas.totalscr=GameCanvas.totalscr+15;
								score = score + 15;
							}
							else if(c==2)
							{
								GameCanvas.totalscr=GameCanvas.totalscr+20;
								score = score + 20;
							}
							
							else if(c==3)
							{
								GameCanvas.totalscr=GameCanvas.totalscr+30;
								score = score +30;
							}
							else if(c==4)
							{
								GameCanvas.totalscr=GameCanvas.totalscr+40;
								score = score+40;
							}
							else if(c==5)
							{
								GameCanvas.totalscr=GameCanvas.totalscr+50;
								score = score+50;
								if(life<5)
								{
									life++;
								}
							}
							else if(c==6)
							{
								GameCanvas.totalscr=GameCanvas.totalscr+70;
								score = score+70;
								life--;
							}
							else if(c==7)
							{
								GameCanvas.totalscr=GameCanvas.totalscr+100;
								score = score+100;
							}
							if(X_Pos.size() < 2)
							{
										
								initialize_values();	
							}
						}
					}		
				}			
			}
		}
		catch (Exception e) {
							
		}
			
	}
}
