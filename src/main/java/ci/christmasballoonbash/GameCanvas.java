/*
 * Loads and scales the shared images, paints and font once in the constructor, builds the page
 * objects, and draws and routes touches for whichever page is active. Screen state lives in static
 * fields that other classes read and change: the page flags pick what onDraw paints and which
 * object onTouchEvent calls, and pages such as Help_Page and Level_Finish use paint1, paint2, BG3,
 * btn and win directly. The page objects are built after the typeface and paints are set, because
 * their constructors read GameCanvas.type. The surface callbacks start a GameThread when the
 * surface appears and wait for it to end when the surface goes away.
 */
package ci.christmasballoonbash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import leaderBoard.ScoreDisplay;

import utility.GameThread;
import utility.SplashScreen;

public class GameCanvas extends SurfaceView implements
		SurfaceHolder.Callback {
	/**
	 * Replaced by a new GameThread each time the surface is created; surfaceDestroyed stops the
	 * current one.
	 */
	public GameThread thread;

	/**
	 * Running score shown by Level_Finish; its Back button sets this to 0, while its Next button
	 * keeps it, so the score carries across levels.
	 */
	public static int totalscr=0;

	/**
	 * Only issplashscreen starts true, so the first frames show the splash screen alone over the
	 * blue fill.
	 */
	public static boolean GamePlayPage=false,Spritepage=false,Mainmenupage=false,HelpPage=false,AboutPage=false,ScorePage=false,NewLevelPage=false,issplashscreen=true;

	static Bitmap BG1, BG2,cloud1,cloud2,pauseimg,resumeimg,
			win,heartpositive,heartnegative;

	/**
	 * Holds eight balloon images, indexes 0 to 7, each scaled to screenWidth/6 by screenHeight/7.
	 */
	public static Bitmap balloons[] = new Bitmap[8], scorebtn, BG3=null;

	static Bitmap BG4,spriteimg;

	public static Bitmap topadd;

	/**
	 * Taken from balloons[1] after scaling, e.g. 1080x1920 gives 180x274.
	 */
	public static float balloonheight, balloonwidth;
	static Bitmap btn,levelbtn,levellockbtn,mainbtn,btnfull;
	public static Paint paint1,paint2;

	static float textsize;
	public static Typeface type;
	public static int screenHeight, screenWidth;
	public static Game gameobj;

	 private SplashScreen splashobj;
	 private Main_menu mainmenuobj;
	 private About_Page aboutobj;
	 private Help_Page helpobj;
	 private NewLevel_Page levelobj;
	/**
	 * These five images are kept at their decoded size and are not scaled to the screen.
	 */
	public static Bitmap[] ice = new Bitmap[5];

	/**
	 * Static copy of the constructor's context, readable by code that has no context of its own.
	 */
	public static Context newcontext;

	 static Bitmap spriteimg2;

	public GameCanvas(Context context, AttributeSet attrs) {
		super(context, attrs);

		getHolder().addCallback(this);
		setFocusable(true);

		// Initialize the context here
		GameCanvas.newcontext = context;

		// Every size below comes from the display metrics, not from the view's own size. For
		// example, 1080x1920 gives a btn of 324x192 (0.3*1080 and 0.1*1920).
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		screenHeight = metrics.heightPixels;
		screenWidth = metrics.widthPixels;

		type=Typeface.createFromAsset(context.getAssets(), "CooperBlackStd.otf");
		 splashobj=new SplashScreen(context,screenWidth,screenHeight);

		// Each image is decoded and then replaced by a scaled copy with filtering off; the scaled
		// copy is the one that is kept.
		BG3 = BitmapFactory.decodeResource(this.getResources(), R.drawable.bg3);
		BG3 = Bitmap.createScaledBitmap(BG3, screenWidth, screenHeight	,false);

		BG1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.levelbg);
		BG1 = Bitmap.createScaledBitmap(BG1, screenWidth,
				screenHeight, false);

		BG2 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.bgf1);
		BG2 = Bitmap.createScaledBitmap(BG2, screenWidth, screenHeight	,false);


		BG4 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.blitz);
		BG4 = Bitmap.createScaledBitmap(BG4, screenWidth,screenHeight, false);

		cloud1 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.cloud3);
		// Both clouds are one third of the width and one eighth of the height, for example 360x240
		// on 1080x1920.
		cloud1 = Bitmap.createScaledBitmap(cloud1, screenWidth/3, screenHeight/8	,false);

		cloud2 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.cloud2);
		cloud2 = Bitmap.createScaledBitmap(cloud2, screenWidth/3, screenHeight/8	,false);


		btn = BitmapFactory.decodeResource(this.getResources(), R.drawable.button);
		btn = Bitmap.createScaledBitmap(btn, (int) (screenWidth * .3f),
				(int)(screenHeight*.1f), false);

		// Same drawable as btn but twice as wide, at 0.6 of the width.
		btnfull = BitmapFactory.decodeResource(this.getResources(), R.drawable.button);
		btnfull = Bitmap.createScaledBitmap(btnfull, (int) (screenWidth * .6f),
				(int)(screenHeight*.1f), false);

		mainbtn = BitmapFactory.decodeResource(this.getResources(), R.drawable.blitzbutton);
		mainbtn = Bitmap.createScaledBitmap(mainbtn, (int) (screenWidth * .5f),
				(int)(screenHeight*.08f), false);

		levelbtn = BitmapFactory.decodeResource(this.getResources(), R.drawable.levelunlockbtn);
		levelbtn = Bitmap.createScaledBitmap(levelbtn, (int) (screenWidth * .15f),
				(int)(screenHeight*.1f), false);

		levellockbtn= BitmapFactory.decodeResource(this.getResources(), R.drawable.levellockbtn);
		levellockbtn= Bitmap.createScaledBitmap(levellockbtn, (int) (screenWidth * .15f),
				(int)(screenHeight*.1f), false);

		win= BitmapFactory.decodeResource(this.getResources(),R.drawable.win2);
		win = Bitmap.createScaledBitmap(win, screenWidth/8, screenHeight/4	,false);

		pauseimg=BitmapFactory.decodeResource(this.getResources(),R.drawable.pauseorang);
		pauseimg=Bitmap.createScaledBitmap(pauseimg, screenWidth/10, screenHeight/12,false);


		resumeimg=BitmapFactory.decodeResource(this.getResources(),R.drawable.playorang);
		resumeimg=Bitmap.createScaledBitmap(resumeimg, (int)(screenWidth*0.35),(int)(screenHeight*0.25),false);

		// Kept at decoded size, like ice, the two sprite images and topadd below.
		scorebtn =BitmapFactory.decodeResource(this.getResources(),R.drawable.test);

		balloons[0] = BitmapFactory.decodeResource(this.getResources(), R.drawable.bal1);
		balloons[0] = Bitmap.createScaledBitmap(balloons[0], screenWidth/6, screenHeight/7	,false);


		balloons[1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.bal2);
		balloons[1] = Bitmap.createScaledBitmap(balloons[1], screenWidth/6, screenHeight/7	,false);


		balloons[2] = BitmapFactory.decodeResource(this.getResources(),R.drawable.bal3);
		balloons[2] = Bitmap.createScaledBitmap(balloons[2], screenWidth/6, screenHeight/7	,false);


		balloons[3] = BitmapFactory.decodeResource(this.getResources(),R.drawable.bal4);
		balloons[3] = Bitmap.createScaledBitmap(balloons[3], screenWidth/6, screenHeight/7	,false);


		balloons[4] = BitmapFactory.decodeResource(this.getResources(),R.drawable.bal5);
		balloons[4]  = Bitmap.createScaledBitmap(balloons[4], screenWidth/6, screenHeight/7	,false);

		balloons[5] = BitmapFactory.decodeResource(this.getResources(),R.drawable.b6);
		balloons[5]  = Bitmap.createScaledBitmap(balloons[5], screenWidth/6, screenHeight/7	,false);


		balloons[6] = BitmapFactory.decodeResource(this.getResources(),R.drawable.b7);
		balloons[6]  = Bitmap.createScaledBitmap(balloons[6], screenWidth/6, screenHeight/7	,false);


		balloons[7] = BitmapFactory.decodeResource(this.getResources(),R.drawable.bal8);
		balloons[7]  = Bitmap.createScaledBitmap(balloons[7], screenWidth/6, screenHeight/7	,false);


		ice[0] = BitmapFactory.decodeResource(this.getResources(), R.drawable.s1);

		ice[1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.s2);

		ice[2] = BitmapFactory.decodeResource(this.getResources(),R.drawable.s3);

		ice[3] = BitmapFactory.decodeResource(this.getResources(),R.drawable.s4);

		ice[4] = BitmapFactory.decodeResource(this.getResources(),R.drawable.s5);


		heartpositive = BitmapFactory.decodeResource(this.getResources(),R.drawable.heartred);
		heartpositive = Bitmap.createScaledBitmap(heartpositive, screenWidth/14, screenHeight/16	,false);

		heartnegative = BitmapFactory.decodeResource(this.getResources(),R.drawable.heartblack);
		heartnegative = Bitmap.createScaledBitmap(heartnegative, screenWidth/14, screenHeight/16	,false);

		spriteimg=BitmapFactory.decodeResource(this.getResources(), R.drawable.sp4);
		spriteimg2=BitmapFactory.decodeResource(this.getResources(), R.drawable.flyingspritev);
		topadd=BitmapFactory.decodeResource(this.getResources(), R.drawable.topadd);

		paint1= new Paint();
		paint2= new Paint();

		// For example, 1080 pixels wide gives textsize 32.4, while paint1 is set to 54 (5%) below.
		textsize = screenWidth * .03f;
		paint2.setTypeface(type);
        paint1.setTypeface(type);

		// paint1 is opaque yellow and paint2 blue; pages draw the same text with paint2 and then
		// paint1 at one spot. Pages also change these shared paints, so their size and colour
		// depend on the last page that drew.
		paint1.setARGB(255, 255, 255, 0);
		paint2.setColor(Color.BLUE);

		paint1.setSubpixelText(true);
		paint1.setAntiAlias(true);
		paint1.setTextSize(screenWidth * .05f);
		paint1.setFilterBitmap(true);

		paint2.setStrokeWidth(5);
		paint2.setSubpixelText(true);
		paint2.setAntiAlias(true);
		paint2.setFilterBitmap(true);


		// Must follow the scaling of balloons[1], or the raw bitmap size would be stored.
		balloonheight=balloons[1].getHeight();
		balloonwidth = balloons[1].getWidth();

		 // Pages are built after the screen size, typeface and paints are set, since they size
		 // themselves from these values.
		 mainmenuobj=new Main_menu(screenWidth, screenHeight);
		 aboutobj=new About_Page(screenWidth, screenHeight);
		 helpobj=new Help_Page(screenWidth, screenHeight);
		 gameobj   = new Game(screenWidth,screenHeight);
		 levelobj  =new NewLevel_Page(screenWidth, screenHeight);

		
		// The instance is fetched first, and the context is handed to initSounds before loadSounds
		// runs.
		SoundManager.getInstance();
		SoundManager.initSounds(context);
	    SoundManager.loadSounds();
	}

	/**
	 * Left empty, so a size change after creation does not rescale any image.
	 */
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	/**
	 * The running flag is set before start so the thread's loop runs from its first pass.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		thread = new GameThread(getHolder(), this);
		thread.setRunning(true);
		thread.start();
	}

	/**
	 * Sets the running flag off, then joins and retries after each interrupt until the thread has
	 * finished. This keeps the thread from drawing on the surface after this method returns.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Stop the drawing of game if thread is destroyed.
		boolean retry = true;
		thread.setRunning(false);
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}

	}

	/**
	 * Fills blue, draws the splash screen over it when flagged, then at most one page: the first
	 * true flag in the order game, main menu, help, about, new level, score. Any exception thrown
	 * while drawing is caught and ends the frame early.
	 */
	@Override
	public void onDraw(Canvas canvas) {

		try{
		super.onDraw(canvas);		
		canvas.drawColor(Color.BLUE);

		if(issplashscreen)splashobj.SplashCanvas(canvas,screenWidth,screenHeight);

		if(GamePlayPage){ gameobj.Draw(canvas);

		}
		else if(Mainmenupage)mainmenuobj.draw(canvas);
		else if (HelpPage)helpobj.draw(canvas);
		else if (AboutPage)aboutobj.draw(canvas);
		else if (NewLevelPage)levelobj.draw(canvas);
		else if (ScorePage)ScoreDisplay.Score_Canvas(canvas);

	}
		catch(Exception e){}
	}


	/**
	 * Sends the event to the first page whose flag is true, in the order game, main menu, new
	 * level, score, help, about; the splash and about states otherwise get nothing. It always
	 * returns true, so the view keeps receiving the rest of each gesture.
	 */
	@Override
	public synchronized boolean onTouchEvent(MotionEvent event) {

		if(GamePlayPage)gameobj.onTouchEvent(event);
		else if(Mainmenupage)mainmenuobj.onTouchEvent(event);
		else if (NewLevelPage)levelobj.onTouchEvent(event);

		else if(GamePlayPage)gameobj.onTouchEvent(event);
	    else if (ScorePage) ScoreDisplay.onTouchEvent(event);
	    else if (HelpPage)helpobj.onTouchEvent(event);
	    else if (AboutPage)aboutobj.onTouchEvent(event);


		   return true;
	}

}
