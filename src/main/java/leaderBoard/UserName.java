/*
 * Activity that shows the score-entry layout with the static score_ and normalizes a typed name on
 * a background thread.
 */
package leaderBoard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import ci.christmasballoonbash.R;

import utility.Defaultdata;

/**
 * Class for accepting user name for new High Score
 */

public class UserName extends Activity{

	/**
	 * Latest normalized name. It is static, so it stays after the activity finishes.
	 */
	static public  String userName;
int pid;
	/**
	 * Score shown when the activity is created. It is read only in onCreate, so it must be set
	 * before the activity starts.
	 */
	public static int score_ = 0;
	
	public static boolean closeFruit=false;

	TextView txtView;
	ScoreSubmission scoresubObj;

	Button submit;
	EditText name,country;
	
	@Override
	public void onCreate(Bundle onInstance){
		super.onCreate(onInstance);
		closeFruit=false;

		scoresubObj = new ScoreSubmission();

		setContentView(R.layout.custom_enter_name);
		txtView = (TextView) findViewById(R.id.score);
		name = (EditText) findViewById(R.id.enterName);
		// The layout is the same one used by ScoreFetch.submitdailoge, so it must contain the
		// score and enterName views.
		txtView.setText(Integer.toString(score_)); 
		
	}
	/**
	 * Starts the background step and finishes the activity at once, without waiting for that
	 * thread.
	 */
	public void submit_name(View v){
		threadSubmit();
		finish();
	}

	public void threadSubmit() {
		try {

			// start your thread
			Thread t = new Thread(new Runnable() {

				@Override
				public void run() {
					synchronized (this) {
						submitProcess();
					}
				}
			});
			t.start();
		} catch (Exception e) {
			System.out.println("Tinvokeapp: Exception Found = " + e);}
	}


				/**
				 * Applies the same rules as ScoreFetch.submitProcess: trim, empty becomes "NA",
				 * keep at most 10 characters, then turn spaces into underscores. For example, "Jo
				 * Ann" becomes "Jo_Ann".
				 */
				public void submitProcess() {

			pid = Integer.parseInt(Defaultdata.pid_game);
			userName = name.getText().toString().trim();
			if (userName.length() == 0)
				userName = "NA";
			if (userName.length() > 10) {
				userName = userName.substring(0, 10);
			}
			userName = userName.replace(" ", "_");
	
}

}
