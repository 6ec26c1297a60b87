/*
 * Fetches the day, week and month leaderboards on a background thread and flattens each into a
 * list that ScoreDisplay reads. It also shows a name-entry dialog that submits the current score.
 * Each fetch goes through ScoreGet, which parses into XMLParser's static objScore and Arrlen. Each
 * Process method copies those out right away, before the next fetch overwrites them. Submission
 * runs on its own thread and resets GameCanvas.totalscr afterwards.
 */
package leaderBoard;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import ci.christmasballoonbash.GameCanvas;
import ci.christmasballoonbash.R;

import java.util.ArrayList;

import utility.Defaultdata;

/**
 * Class for fetching Score Board
 */

public class ScoreFetch {

	/**
	 * One shared fetcher. Its parser output lands in XMLParser's static fields.
	 */
	static ScoreGet scoregetObj = new ScoreGet();
	public static Thread t;
	
	/**
	 * Flat lists of triples in the order name, score, country, one triple per record. They are
	 * written by the fetch thread and read by the drawing code without locking.
	 */
	public static ArrayList<String> list1 = new ArrayList<String>();
	public static ArrayList<String> list2 = new ArrayList<String>();
	public static ArrayList<String> list3 = new ArrayList<String>();	

	public static void Score_Thread() 
	{
		try {

			// The three fetches run one after another on the same thread. Each copy step must
			// finish before the next fetch replaces XMLParser's data.
			t = new Thread(new Runnable() {

				@Override
				public void run() {
					synchronized (this) {

							Process1("day");
							Process2("week");
							Process3("month");
						
						
					}
				}
			});
			
			t.start();
		} 
		catch (Exception e) {
			 
		}
	}

	/**
	 * Calls getScore for the given period, then copies Arrlen records from XMLParser.objScore. A
	 * failed fetch yields the single NA record. Process2 and Process3 do the same into list2 and
	 * list3.
	 */
	private static void Process1(String flag) {

		scoregetObj.getScore(flag,Defaultdata.pid_game,Defaultdata.score_row);
		list1.clear();
		for (int i = 0; i < XMLParser.Arrlen; i++) 
		{
			list1.add(XMLParser.objScore[i].GetName());
			list1.add(XMLParser.objScore[i].GetScore());
			list1.add(XMLParser.objScore[i].GetCountry());
		}
	}

	private static void Process2(String flag) {

		scoregetObj.getScore(flag,Defaultdata.pid_game,Defaultdata.score_row);
		list2.clear();
		for (int i = 0; i < XMLParser.Arrlen; i++) {
		
			list2.add(XMLParser.objScore[i].GetName());
			list2.add(XMLParser.objScore[i].GetScore());
			list2.add(XMLParser.objScore[i].GetCountry());

		}

	}

	private static void Process3(String flag) {

		scoregetObj.getScore(flag,Defaultdata.pid_game,Defaultdata.score_row);
		list3.clear();
		for (int i = 0; i < XMLParser.Arrlen; i++) {
		
			list3.add(XMLParser.objScore[i].GetName());
			list3.add(XMLParser.objScore[i].GetScore());
			list3.add(XMLParser.objScore[i].GetCountry());

		}
	}
	
	/**
	 * Builds a titleless dialog with a transparent background from the custom_enter_name layout
	 * and shows the current totalscr. Tapping submit starts threadSubmit with the typed name and
	 * closes the dialog.
	 */
	public static void submitdailoge(){
		
		final Dialog dialog = new Dialog(GameCanvas.newcontext);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_enter_name);

        Button click = (Button) dialog.findViewById(R.id.submitButton);
        final EditText name = (EditText)  dialog.findViewById(R.id.enterName);
        TextView score = (TextView) dialog.findViewById(R.id.score);
        score.setText(""+GameCanvas.totalscr);
     
        // if button is clicked, submit the name and close the custom dialog
        click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	String username = name.getText().toString();
            	threadSubmit(username);
                dialog.dismiss();
            }
        });
 
        dialog.show();
		
		
	}
	

/**
 * Runs submitProcess off the calling thread, so the network request does not block the UI.
 */
public static void threadSubmit(final String name) {
		
		try {
			Thread t = new Thread(new Runnable() {

				@Override
				public void run() {
					synchronized (this) {
						submitProcess(name);
					}
				}
			});
			t.start();
		} catch (Exception e) {
			
		}
	}


	/**
	 * Normalizes the name, sends the score and then zeroes totalscr. For example, "  Santa Claus
	 * Jr " trims to "Santa Claus Jr", cuts to "Santa Clau" and becomes "Santa_Clau".
	 */
	public static void submitProcess(String name) {


		// parseInt throws if pid_game is not numeric, and that ends this thread before anything is
		// submitted.
		int pid = Integer.parseInt(Defaultdata.pid_game);
		String userName = name.trim();
		if (userName.length() == 0)
			userName = "NA";
		if (userName.length() > 10) {
			userName = userName.substring(0, 10);
		}
		userName = userName.replace(" ", "_");

		ScoreSubmission scoresubObj = new ScoreSubmission();

		scoresubObj.submitScore(userName, pid, GameCanvas.totalscr);
		// The reset happens after submitScore returns, whether or not the server accepted the
		// score.
		GameCanvas.totalscr=0;
	}
}
