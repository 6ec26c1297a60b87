/*
 * Draws the leaderboard screen, with a background, three tab buttons, grid lines, up to one page
 * of name/score/country rows from the list of the selected tab, the column headers and an ad
 * strip. It also turns touch-downs into tab changes. Score_Canvas is called to paint each frame
 * and onTouchEvent is called for input. The two share the static dispflag and buttonFrames, which
 * click writes and Score_Canvas reads. Row data comes from the ScoreFetch lists, which a
 * background thread fills, and the row count comes from XMLParser.Arrlen.
 */
package leaderBoard;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import ci.christmasballoonbash.GameCanvas;

import utility.AddDisplay;

/**
 * Class for drawing week,month and day score Leaderboard
 */
public class ScoreDisplay
{
	/**
	 * Public flag for callers. Nothing in this class reads or writes it.
	 */
	public static boolean isScorePage=false;
	/**
	 * Selects the tab whose list is drawn: 0 is list1 (day), 1 is list2 (week) and 2 is list3
	 * (month). Only click changes it. It starts at 0, so the day tab shows first.
	 */
	static int dispflag=0;	
	/**
	 * Sprite frame for each tab button, with 1 marking the selected tab. click keeps exactly one
	 * entry at 1, matching dispflag.
	 */
	static int[] buttonFrames = new int[] { 1, 0, 0 };
	static Paint bitmapPaint = new Paint();
	
	static Paint scorep=new Paint();
	
	/**
	 * Paints one full frame in a fixed order: background, buttons, lines, rows, labels, then the
	 * ad. Later layers draw over earlier ones. yvar is the vertical offset of the current row and
	 * resets on every call.
	 */
	public static void Score_Canvas(Canvas canvas)
	{
		float yvar=0;
		canvas.drawBitmap(GameCanvas.BG3, 0,0,bitmapPaint);//background
		
		//********Setting Paint attributes**********************
		scorep.setSubpixelText(true);
		scorep.setAntiAlias(true);
		scorep.setFilterBitmap(true);
		
		// scorep is shared and gets a different size and color later in this method, so both are
		// set again at the start of every frame.
		scorep.setColor(Color.rgb(102, 0, 0));
		scorep.setTypeface(GameCanvas.type);
		scorep.setTextSize(GameCanvas.screenHeight/36);
		
		// The three button rectangles span 8–35%, 36–63% and 64–91% of the width, all between 8%
		// and 18% of the height. click tests these same ranges, so a change here must be mirrored
		// there.
		Button_Rect(canvas,GameCanvas.screenWidth*0.08f, GameCanvas.screenHeight*0.08f, GameCanvas.screenWidth*0.35f, GameCanvas.screenHeight*0.18f,buttonFrames[0]);
		Button_Rect(canvas,GameCanvas.screenWidth*0.36f, GameCanvas.screenHeight*0.08f, GameCanvas.screenWidth*0.63f, GameCanvas.screenHeight*0.18f,buttonFrames[1]);
		Button_Rect(canvas,GameCanvas.screenWidth*0.64f, GameCanvas.screenHeight*0.08f, GameCanvas.screenWidth*0.91f, GameCanvas.screenHeight*0.18f,buttonFrames[2]);
		
		
		// Horizontal rules at 26.5% and 89% of the height bound the table. The two vertical rules
		// at 36.5% and 68.5% of the width split it into columns.
		canvas.drawLine(0,GameCanvas.screenHeight*0.265f,GameCanvas.screenWidth,GameCanvas.screenHeight*0.265f,scorep);
		canvas.drawLine(GameCanvas.screenWidth*0.365f, GameCanvas.screenHeight*0.265f, GameCanvas.screenWidth*0.365f, GameCanvas.screenHeight*0.89f, scorep);
		canvas.drawLine(GameCanvas.screenWidth*0.685f, GameCanvas.screenHeight*0.265f, GameCanvas.screenWidth*0.685f, GameCanvas.screenHeight*0.89f, scorep);
		canvas.drawLine(0,GameCanvas.screenHeight*0.89f,GameCanvas.screenWidth,GameCanvas.screenHeight*0.89f,scorep);
		
		
		
	
		try
		{
		// Rows are drawn only when the first entry of list1 is not the NA placeholder, even when
		// another tab is selected. If list1 is empty, get throws, and the empty catch skips the
		// rows for this frame.
		if(ScoreFetch.list1.get(0)!="NA")
		{
			
				if(dispflag==0)
				{
					// The loop count is XMLParser.Arrlen, the record count of the most recent
					// parse, not the size of the list. If the list is shorter, get throws and the
					// catch stops drawing the remaining rows.
					for(int j=0;j<XMLParser.Arrlen;j++)
					{
						// Each row takes three consecutive entries: name at j*3, score at j*3+1
						// and country at j*3+2. Each text is centered by subtracting half its
						// measured width from its column center. For example, at a width of 480
						// the first center is 100.8, so a 40 px name starts at x 80.8.
						canvas.drawText(""+ScoreFetch.list1.get(j*3),(float) ((GameCanvas.screenWidth*0.21)-(scorep.measureText(ScoreFetch.list1.get(j*3))/2)),(float) (GameCanvas.screenHeight*0.30+yvar),scorep);
						canvas.drawText(""+ScoreFetch.list1.get(j*3+1),(float)((GameCanvas.screenWidth*0.49)-(scorep.measureText(ScoreFetch.list1.get(j*3+1))/2)),(float) (GameCanvas.screenHeight*0.30+yvar),scorep);
						canvas.drawText(""+ScoreFetch.list1.get(j*3+2),(float)((GameCanvas.screenWidth*0.77)-(scorep.measureText(ScoreFetch.list1.get(j*3+2))/2)),(float) (GameCanvas.screenHeight*0.30+yvar),scorep);
						// Rows start at 30% of the height and step down by 6.4%. On an 800 px
						// screen the baselines are 240, 291.2, 342.4 and so on.
						yvar+=GameCanvas.screenHeight*0.064;
					}
				}
				else if(dispflag==1)
				{
					for(int j=0;j<XMLParser.Arrlen;j++)
					{

						canvas.drawText(""+ScoreFetch.list2.get(j*3),(float) ((GameCanvas.screenWidth*0.21)-(scorep.measureText(ScoreFetch.list2.get(j*3))/2)),(float) (GameCanvas.screenHeight*0.30+yvar),scorep);
						canvas.drawText(""+ScoreFetch.list2.get(j*3+1),(float) ((GameCanvas.screenWidth*0.49)-(scorep.measureText(ScoreFetch.list2.get(j*3+1))/2)),(float) (GameCanvas.screenHeight*0.30+yvar),scorep);
						canvas.drawText(""+ScoreFetch.list2.get(j*3+2),(float) ((GameCanvas.screenWidth*0.77)-(scorep.measureText(ScoreFetch.list2.get(j*3+2))/2)),(float) (GameCanvas.screenHeight*0.30+yvar),scorep);
						yvar+=GameCanvas.screenHeight*0.064;
					}
				}
				
				else if(dispflag==2)
				{
					for(int j=0;j<XMLParser.Arrlen;j++)
					{

						canvas.drawText(""+ScoreFetch.list3.get(j*3),(float) ((GameCanvas.screenWidth*0.21)-(scorep.measureText(ScoreFetch.list3.get(j*3))/2)),(float) (GameCanvas.screenHeight*0.30+yvar),scorep);
						canvas.drawText(""+ScoreFetch.list3.get(j*3+1),(float) ((GameCanvas.screenWidth*0.49)-(scorep.measureText(ScoreFetch.list3.get(j*3+1))/2)),(float) (GameCanvas.screenHeight*0.30+yvar),scorep);
						canvas.drawText(""+ScoreFetch.list3.get(j*3+2),(float) ((GameCanvas.screenWidth*0.77)-(scorep.measureText(ScoreFetch.list3.get(j*3+2))/2)),(float) (GameCanvas.screenHeight*0.30+yvar),scorep);
						yvar+=GameCanvas.screenHeight*0.064;
					}
				}
			}
			
			
		}catch(Exception e)
		{
			
		}
		
		// The labels are drawn after the rows in a larger size. Tab labels sit inside the buttons,
		// and column headers sit just above the first rule.
		scorep.setTextSize(GameCanvas.screenHeight/32);
		scorep.setColor(Color.YELLOW);
		canvas.drawText("DAY", GameCanvas.screenWidth*0.21f-(scorep.measureText("DAY")/2), GameCanvas.screenHeight*0.17f, scorep);
		canvas.drawText("WEEK", GameCanvas.screenWidth*0.49f-(scorep.measureText("WEEK")/2), GameCanvas.screenHeight*0.17f, scorep);
		canvas.drawText("MONTH", GameCanvas.screenWidth*0.77f-(scorep.measureText("MONTH")/2), GameCanvas.screenHeight*0.17f, scorep);

		scorep.setColor(Color.WHITE);
		canvas.drawText("NAME", GameCanvas.screenWidth*0.22f-(scorep.measureText("NAME")/2), GameCanvas.screenHeight*0.25f, scorep);
		canvas.drawText("SCORE", GameCanvas.screenWidth*0.52f-(scorep.measureText("SCORE")/2), GameCanvas.screenHeight*0.25f, scorep);
		canvas.drawText("COUNTRY", GameCanvas.screenWidth*0.82f-(scorep.measureText("COUNTRY")/2), GameCanvas.screenHeight*0.25f, scorep);
		
		// Restores the row color before the ad is drawn.
		scorep.setColor(Color.rgb(102, 0, 0));
		AddDisplay.Draw_Add(canvas,0,1,GameCanvas.screenWidth,GameCanvas.screenHeight);
		
		
	}
	

	
/**
 * Reacts only to ACTION_DOWN. It runs the tab hit test and then forwards the event to the ad area.
 * It always returns true, so every event is consumed.
 */
public static boolean onTouchEvent(MotionEvent event) 
	{
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			 // The coordinates are truncated to whole pixels before the float hit test.
			 float mx = (int)event.getX();
			 float my = (int)event.getY();
				 
					click(mx,my);
					AddDisplay.onTouchEvent(event, 0,1, GameCanvas.screenWidth, GameCanvas.screenHeight);
			break;
			
			}
		return true;
	}
	
	/**
	 * scorebtn is treated as a sheet two frames wide. frame 0 takes the left half and frame 1 the
	 * right half, and either is stretched into the given rectangle.
	 */
	private static void Button_Rect(Canvas canvas, float x1, float y1, float x2, float y2, 
			int frame) {
		// For a 200 px wide sheet, frame 1 gives a source x range of 100 to 200 and frame 0 gives
		// 0 to 100.
		Rect src = new Rect(GameCanvas.scorebtn.getWidth() * frame/2, 0, 
				(GameCanvas.scorebtn.getWidth() * frame/2) + (GameCanvas.scorebtn.getWidth()/2), 
				GameCanvas.scorebtn.getHeight());
		
		Rect dst = new Rect((int) x1, (int) y1, (int) x2, (int) y2);
		canvas.drawBitmap(GameCanvas.scorebtn, src, dst, bitmapPaint);
		
	}
	
	/*************************Method to fix day,week,month page*******************************************/
	private static void click( float mx, float my ){
		
		// The three tests cover the same areas as the button rectangles drawn in Score_Canvas. A
		// point outside all of them leaves dispflag and buttonFrames unchanged.
		if(mx >= GameCanvas.screenWidth*.08 && mx <= GameCanvas.screenWidth*.35&&my >= GameCanvas.screenHeight*.08  && my <= GameCanvas.screenHeight*.18  )
		{
			dispflag=0;
			buttonFrames[0] =1;buttonFrames[1] =0;buttonFrames[2] =0;
		}
		if(mx >= GameCanvas.screenWidth*.36 && mx <= GameCanvas.screenWidth*.63 && my >= GameCanvas.screenHeight*.08 && my <= GameCanvas.screenHeight*.18 )
		{
			dispflag=1;
			 buttonFrames[0] =0;buttonFrames[1] =1;buttonFrames[2] =0;
		}
		if(mx >= GameCanvas.screenWidth*.64 && mx <= GameCanvas.screenWidth*.91 && my >= GameCanvas.screenHeight*.08 && my <=  GameCanvas.screenHeight*.18 )
		{
			dispflag=2;
			 buttonFrames[0] =0;buttonFrames[1] =0 ;buttonFrames[2] =1;
		}
	}

}
