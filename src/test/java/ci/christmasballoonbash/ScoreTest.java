/*
 * Checks score submission and the leaderboard against a local ScoreServer. Each test starts a
 * fresh server, points Defaultdata.scoreServer at it before launching and stops it after, so no
 * scores carry over. Scores are read back through the game's ScoreGet and XMLParser, and the page
 * through ScoreFetch's lists and drawn pixels.
 */
package ci.christmasballoonbash;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.graphics.Color;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import leaderBoard.ScoreFetch;
import leaderBoard.ScoreGet;
import leaderBoard.UserName;
import leaderBoard.XMLParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import scoreserver.ScoreServer;
import utility.Defaultdata;

@RunWith(RobolectricTestRunner.class)
public class ScoreTest {

	ScoreServer server;
	float W, H;

	@Before
	public void start() throws Exception {
		server = new ScoreServer();
		Defaultdata.scoreServer = server.url;
		Fresh.menu();
		Phone.launch();
		W = GameCanvas.screenWidth;
		H = GameCanvas.screenHeight;
	}

	@After
	public void stop() {
		server.stop();
	}

	/** The names that the server lists for today, through the game's own request and parser. */
	static String today() {
		// Fills the static XMLParser.objScore and Arrlen, which the loop then reads.
		new ScoreGet().getScore("day", Defaultdata.pid_game, Defaultdata.score_row);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < XMLParser.Arrlen; i++)
			names.append(XMLParser.objScore[i].GetName()).append(' ');
		return names.toString().trim();
	}

	void gameOverWith(int total) {
		GameCanvas.Mainmenupage = false;
		GameCanvas.GamePlayPage = true;
		// Level 16 and one life make the escape end the game within two frames; the total is set
		// only then, before tapping the middle button.
		MainActivity.gameLevel = 16;
		Game.life = 1;
		Fresh.balloon(0, W * 0.3f, -GameCanvas.balloonheight);
		Phone.frames(2);
		GameCanvas.totalscr = total;
		Phone.tap(W * 0.5f, H * 0.67f);
	}

	/** Whether the first row of the leaderboard's table has anything drawn in its name column. */
	boolean firstRowShown() {
		Phone.frames(1);
		// The name column spans 2% to 34% of the width and 27% to 31% of the height; any pixel not
		// in the background colour counts.
		for (int x = (int) (W * 0.02f); x < W * 0.34f; x++)
			for (int y = (int) (H * 0.27f); y < H * 0.31f; y++)
				if (Phone.screen.getPixel(x, y) != Color.rgb(111, 168, 220))
					return true;
		return false;
	}

	void openScores() throws InterruptedException {
		Phone.tap(W * 0.75f, H * 0.82f);
		ScoreFetch.t.join();
		assertEquals("scores", Phone.page());
	}

	@Test
	public void submitSendsTheNamedScoreOverAThousandToTheServer() throws Exception {
		// A total of exactly 1000 goes back to the menu with no name dialog; 1500 opens it.
		gameOverWith(1000);
		assertEquals("main menu", Phone.page());
		assertNull(ShadowDialog.getLatestDialog());

		gameOverWith(1500);
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("1500", ((TextView) d.findViewById(R.id.score)).getText().toString());
		// Trimmed to Santa Claus Jr, spaces made underscores, then cut to ten characters:
		// Santa_Clau.
		Phone.name("  Santa Claus Jr  ");
		// The total returns to 0 once the submission is done, polled up to 500 times at 20 ms, 10
		// seconds in all.
		for (int i = 0; i < 500 && GameCanvas.totalscr != 0; i++)
			Thread.sleep(20);
		assertEquals(0, GameCanvas.totalscr);
		assertEquals("Santa_Clau", today());
	}

	@Test
	public void submittedNamesAreTrimmedCutToTenWithUnderscoresAndNAWhenEmpty() {
		String[] names = { "  ", " elf ", "snow man", "abcdefghijklm" };
		for (int i = 0; i < names.length; i++) {
			// Falling totals from 5000 make the server's best-first order match the order of
			// submission.
			GameCanvas.totalscr = 5000 - i;
			ScoreFetch.submitProcess(names[i]);
		}
		assertEquals("NA elf snow_man abcdefghij", today());
	}

	@Test
	public void theOlderNameScreenShowsTheScoreAndReadsTheTypedName() {
		UserName.score_ = 1200;
		UserName screen = Robolectric.buildActivity(UserName.class).setup().get();
		assertEquals("1200", ((TextView) screen.findViewById(R.id.score)).getText().toString());
		((EditText) screen.findViewById(R.id.enterName)).setText(" jack frost ");
		screen.submitProcess();
		assertEquals("jack_frost", UserName.userName);
	}

	@Test
	public void theLeaderboardListsTheServersRowsOnEachTabAndTheNewestOnTheNextOpening() throws Exception {
		// One submission appears on the day, week and month lists alike.
		GameCanvas.totalscr = 2000;
		ScoreFetch.submitProcess("rudolph");
		openScores();
		for (List<String> list : List.of(ScoreFetch.list1, ScoreFetch.list2, ScoreFetch.list3))
			assertEquals("[rudolph, 2000, Local]", list.toString());
		for (float tab : new float[] { 0.2f, 0.5f, 0.8f }) {
			Phone.tap(W * tab, H * 0.13f);
			assertTrue(firstRowShown());
		}
		Phone.key(KeyEvent.KEYCODE_BACK);
		// Each opening fetches again, so the new higher score leads the list.
		GameCanvas.totalscr = 3000;
		ScoreFetch.submitProcess("dasher");
		openScores();
		assertEquals("[dasher, 3000, Local, rudolph, 2000, Local]", ScoreFetch.list1.toString());
	}

	@Test
	public void theParserReadsRecordsAndAnEmptyOrUnreachableServerListsNothing() throws Exception {
		XMLParser parser = new XMLParser();
		// Records are split on ~ and fields on #; the second parse replaces the first, leaving one
		// record.
		parser.ReadXML("a#30#X~b#20#Y~c#10#Z");
		assertEquals(3, XMLParser.Arrlen);
		assertEquals("b", XMLParser.objScore[1].GetName());
		assertEquals("10", XMLParser.objScore[2].GetScore());
		parser.ReadXML("d#5#W");
		assertEquals(1, XMLParser.Arrlen);
		assertEquals("W", XMLParser.objScore[0].GetCountry());

		// An empty answer fills each list with NA and draws no row; a stopped server gives the
		// same.
		openScores();
		assertEquals("[NA, NA, NA]", ScoreFetch.list1.toString());
		assertFalse(firstRowShown());
		Phone.key(KeyEvent.KEYCODE_BACK);
		server.stop();
		openScores();
		assertEquals("[NA, NA, NA]", ScoreFetch.list3.toString());
		assertFalse(firstRowShown());
	}
}
