/*
 * Sends a name and score to the score server with a single HTTP GET and only logs the outcome.
 */
package leaderBoard;

import android.content.Context;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import utility.Defaultdata;

/**
 * Class for Submitting Score
 */
public class ScoreSubmission 
{
	Context context;

	/**
	 * Success and failure are written to standard output only, and the caller gets no result. Only
	 * IOException is caught here.
	 */
	public void submitScore(String Name,int Pid, int Score) {
		try
		{
		HttpClient hc =new DefaultHttpClient();
		// Only the name is URL-encoded. The score is appended as a decimal integer, and the Pid
		// value comes from Defaultdata.pid_game.
		HttpGet request = new HttpGet(Defaultdata.scoreServer+"/AdsFetch/SubScore.aspx?name="+URLEncoder.encode(Name, "UTF-8")+"&score="+Score+"&Pid="+Defaultdata.pid_game);               
		HttpResponse rp = hc.execute(request);
		if (rp.getStatusLine().getStatusCode() == 200){
			
			System.out.println("Score submitted Successfully");
			System.out.println("Status="+rp.getStatusLine().getStatusCode());
			}
		else{
			System.out.println("Status="+rp.getStatusLine().getStatusCode());
			System.out.println("error in score submission");
			}
			
		
		}
		catch(IOException e) {
			System.out.println("Error in submitScore :"+e.getMessage());
			e.printStackTrace();
		}
		
	}
}
