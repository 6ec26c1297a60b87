package utility;

import android.content.Context;

/**
 * The game's own settings: the score server and the game's id on it, how many leaderboard rows are fetched and
 * the pages that the main menu and the exit dialog open.
 */
public class Defaultdata {

	public static String pid_game = "1";
	/** Rows the leaderboard shows; ten fit its table. */
	public static String score_row = "10";
	public static String defaultUrl = "http://www.example.com/";
	/** The score server that ScoreGet and ScoreSubmission call. */
	public static String scoreServer = "http://203.0.113.10";
	/** This app's store page, set by store. */
	public static String RateUrl;

	public static void store(Context context) {
		RateUrl = "market://details?id=" + context.getPackageName();
	}
}
