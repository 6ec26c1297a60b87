/*
 * Requests one leaderboard period from the score server over HTTP GET and passes the response body
 * to an XMLParser. Every outcome ends in a ReadXML call, so the parser's static data is always
 * replaced. A non-200 status or an exception passes an empty string, which the parser turns into a
 * single NA record.
 */
package leaderBoard;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import utility.Ads;
import utility.Defaultdata;

/**
 * Class for fetching Score Board
 */
public class ScoreGet {
	public static final String DATE_FORMAT_NOW = "yyyy-MM-dd";
XMLParser xmlparserObj = new XMLParser();
	
	Calendar cal = Calendar.getInstance();
	SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
	/**
	 * Initial date text in yyyy-MM-dd form. getScore recomputes it before each request.
	 */
	String DATE = sdf.format(cal.getTime());
	public static String AppUserAgent;
	
	
	public void getScore(String scoreFlag,String pid_arg,String rec_arg)
	{
		// Refreshed on every call, so a long-lived instance always sends the current date.
		DATE = sdf.format(Calendar.getInstance().getTime());
		 HttpClient hc;
		 HttpResponse rp;
		 String url=null;
		// The flag chooses only the sort value: day, week, month or year. Any other flag leaves
		// url null.
		if(scoreFlag.equals("day"))
			url=Defaultdata.scoreServer+"/AdsFetch/getscore.aspx?Pid="+Defaultdata.pid_game+"&Date="+DATE.toString()+"&sort=day&totalRec="+rec_arg;
		
		if(scoreFlag.equals("week"))
		{
			System.out.println("week called");
			 url=Defaultdata.scoreServer+"/AdsFetch/getscore.aspx?Pid="+Defaultdata.pid_game+"&Date="+DATE.toString()+"&sort=week&totalRec="+rec_arg;
		}
		if(scoreFlag.equals("month"))
			 url=Defaultdata.scoreServer+"/AdsFetch/getscore.aspx?Pid="+Defaultdata.pid_game+"&Date="+DATE.toString()+"&sort=month&totalRec="+rec_arg;
		if(scoreFlag.equals("year"))
			url=Defaultdata.scoreServer+"/AdsFetch/getscore.aspx?Pid="+Defaultdata.pid_game+"&Date="+DATE.toString()+"&sort=year&totalRec="+rec_arg;
		String entity;
		try {
			 hc=new DefaultHttpClient();
			 HttpGet request = new HttpGet(url);
			 request.setHeader("User-Agent",Ads.AppUserAgent);
			 rp=hc.execute(request);
			// Only status 200 passes the body to the parser. Any other status is treated like an
			// empty reply.
			if (rp.getStatusLine().getStatusCode() == 200) {
			entity=EntityUtils.toString(rp.getEntity());
				xmlparserObj.ReadXML(entity);
			} else {
				entity="";
				xmlparserObj.ReadXML(entity);


			}
		}

		catch (Exception e) {

			// Network or parse failures also reset the parser to the NA placeholder, so the screen
			// never keeps a previous period's data.
			entity="";
			xmlparserObj.ReadXML(entity);
			e.printStackTrace();
		}
	} 
}
