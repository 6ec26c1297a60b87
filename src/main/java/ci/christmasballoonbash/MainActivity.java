/*
 * Runs the balloon game in a full-screen, screen-on window and feeds ad data into static fields on
 * Ads: the WebView user agent, the telephony device ID, and an advertising ID fetched on a
 * background thread. It also restores and saves the player's level progress through activity
 * preferences, using the static gameLevel and maingamelevel that the level-select page reads and
 * changes. The back key walks the static page flags on GameCanvas back to the main menu, and on
 * the menu it offers exit or rating. The ad timer runs between onResume and onPause, and every
 * pause writes progress to preferences.
 */
package ci.christmasballoonbash;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import utility.Ads;
import utility.Defaultdata;

public class MainActivity extends Activity {
	
	private String UserAgent;
	WebView mwebView;
	Ads objAds = Ads.getInstance();
	AudioManager audio;
	/**
	 * gameLevel is the level chosen to play and maingamelevel the highest level unlocked. Both
	 * start at 1 until getState finds a saved value.
	 */
	public static int gameLevel = 1,maingamelevel=1;
	/**
	 * Replaced with a fresh Game whenever the player backs out of gameplay, so the next round
	 * starts clean.
	 */
	private Game gameobj2;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
		WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_main); 
		//Getting UserAgent from Webview
		mwebView = (WebView) findViewById(R.id.webView1);
		// In this class the WebView is used only to read the browser user agent that ad requests
		// will send.
		UserAgent=mwebView.getSettings().getUserAgentString();
		Ads.AppUserAgent=UserAgent;
		Defaultdata.store(getApplicationContext());
		
		//Audio Manager initialization
		this.audio = (AudioManager) getSystemService(AUDIO_SERVICE);
		
		//Creating object of Game Class
		this.gameobj2 = new Game(GameCanvas.screenWidth, GameCanvas.screenHeight);
		
		//Getting IMEI of Mobile from API
		TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
		Ads.IMEI=telephonyManager.getDeviceId();
		
		//Getting advertising ID in thread
		try{
			
			// Returns as soon as the thread starts, so Ads.gaid is filled in some time after
			// onCreate, not by the end of it.
			getIdThread();
		}catch(IllegalStateException e){
			e.printStackTrace();
		}
		
		// Runs after setup and overwrites both level fields when a saved level exists.
		getState();

	}
	
	
	//Thread for getting advertising ID
		public void getIdThread() {

			try{
			// The advertising ID lookup blocks and is refused on the main thread, so it runs here
			// instead.
			Thread t = new Thread(new Runnable() {

				public void run() {
					synchronized (this) {
						AdvertisingIdClient.Info adInfo = null;
						try {
 
				            try {
								adInfo = AdvertisingIdClient.getAdvertisingIdInfo(MainActivity.this.getBaseContext());
							} catch (IllegalStateException e) {
								
								e.printStackTrace();
							} catch (GooglePlayServicesRepairableException e) {
								
								e.printStackTrace();
							}
 
				        } catch (IOException e) {
							
						}catch(GooglePlayServicesNotAvailableException e){
							
						}
				        
						// If the lookup failed, adInfo is still null and getId throws; the catch
						// leaves Ads.gaid unchanged.
						try {
							Ads.gaid=adInfo.getId();
						} catch (Exception e) {
						}
					}
				}
			});
			

			t.start();
			}catch(Exception e){}

		}

		/**
		 * The level is stored as a string, so it is parsed back into both fields; with no saved
		 * key both stay at 1.
		 */
		public void getState(){
			SharedPreferences preferences = getPreferences(MODE_PRIVATE);
			if(preferences.contains("currentLevel")){
				gameLevel = Integer.parseInt(preferences.getString("currentLevel",null));
				maingamelevel=Integer.parseInt(preferences.getString("currentLevel",null));
			} 
			}
		public void saveState(){
			SharedPreferences preferences = getPreferences(MODE_PRIVATE);
			 
			SharedPreferences.Editor editor = preferences.edit();
			// Stores the larger of the two levels, so replaying an earlier level never lowers
			// saved progress; with maingamelevel 5 and gameLevel 3 it stores "5".
			if(gameLevel>maingamelevel)
			{editor.putString("currentLevel", String.valueOf(gameLevel));
		    editor.commit();
			}else{
				editor.putString("currentLevel", String.valueOf(maingamelevel));
			    editor.commit();
			}
			}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The repeat-count check makes a held back key act once, and the flags are tested in a
		// fixed order, so the first page flag set wins.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (GameCanvas.AboutPage) {
				GameCanvas.AboutPage = false;
				GameCanvas.Mainmenupage = true;
			} else if (GameCanvas.HelpPage) {
				GameCanvas.HelpPage = false;
				GameCanvas.Mainmenupage = true;
			} else if (GameCanvas.GamePlayPage) {
				// Leaving gameplay resets lives to 5, both scores to 0 and Target to true, then
				// builds a new Game, so a later play starts from scratch.
				GameCanvas.GamePlayPage = false;
				gameobj2.destroy2();
				Game.life=5;
				GameCanvas.totalscr=0;
				Game.score=0;
				Game.Target=true;
				gameobj2 = new Game(GameCanvas.screenWidth, GameCanvas.screenHeight);
				// Also clears a level-finish overlay that may have been showing when back was
				// pressed.
				if (Game.Levelfinishpage) {
					Game.Levelfinishpage = false;
				}
				GameCanvas.Mainmenupage = true;
			} 
			else if (GameCanvas.NewLevelPage) {
				GameCanvas.NewLevelPage = false;
				GameCanvas.Mainmenupage = true;
			} 
			else if (GameCanvas.ScorePage) {
				GameCanvas.ScorePage = false;
				GameCanvas.Mainmenupage = true;
			} 
			else if (GameCanvas.Mainmenupage) {
				AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
				// Not cancelable, so the user must pick one of the three buttons; No just closes
				// the dialog and stays on the menu.
				alertbox.setCancelable(false);
				alertbox.setMessage(R.string.WantExit);
				alertbox.setPositiveButton(R.string.Yes,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								exit();
							}
						});
				alertbox.setNeutralButton(R.string.RateIt,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Opens the rating page in another app, then saves and ends the
								// process.
								Intent rateIntent = new Intent(Intent.ACTION_VIEW,
										Uri.parse(Defaultdata.RateUrl));
								startActivity(rateIntent);
								exit();

							}
						});

				alertbox.setNegativeButton(R.string.No,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
						});
				alertbox.show();
			}
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			
			// Volume keys are handled by hand because this method returns true for every key,
			// which stops the system's default volume handling.
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
		}
		return true;
	}
	
	/**
	 * Saves progress first, then finishes the activity and ends the whole process.
	 */
	public void exit() {
		saveState();
		finish();
		System.exit(0);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The ad timer runs only while the activity is in the foreground.
		objAds.startTimer();
	}

	@Override
	protected void onPause() {
		super.onPause();
		objAds.stopTimer();
		// Flags the game as paused and saves progress each time the app leaves the foreground.
		Game.pause=true;
		saveState();
	}
	

}
