/*
 * Checks the menu's page buttons, the back and volume keys, the exit dialog and the saving of the
 * unlocked level. It does this by tapping fixed fractions of the screen and reading Phone.page and
 * the pixels of the drawn frame.
 */
package ci.christmasballoonbash;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import utility.Defaultdata;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	float W, H;

	@Before
	public void menu() {
		Fresh.menu();
		Phone.launch();
		W = GameCanvas.screenWidth;
		H = GameCanvas.screenHeight;
	}

	@Test
	public void aboutAndHelpPagesAreDrawn() {
		String[] pages = { "about", "help" };
		// About and help sit on the bottom button row, at 82% of the height.
		float[] xs = { 0.22f, 0.4f };
		for (int i = 0; i < 2; i++) {
			Fresh.menu();
			Phone.tap(W * xs[i], H * 0.82f);
			Phone.frames(1);
			assertEquals(pages[i], Phone.page());
			// A pixel near the bottom-left corner must be the pages' background colour.
			assertEquals(Color.rgb(111, 168, 220), Phone.screen.getPixel(1, (int) H - 2));
		}
	}

	@Test
	public void theFourthButtonOpensTheDefaultLink() {
		Phone.tap(W * 0.57f, H * 0.82f);
		Intent link = shadowOf(Phone.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals(Defaultdata.defaultUrl, link.getDataString());
	}

	@Test
	public void backReturnsFromEveryPageToTheMenuAndFromPlayToAFreshRound() {
		// Opens about, help and the level grid in turn.
		float[][] taps = { { 0.22f, 0.82f }, { 0.4f, 0.82f }, { 0.5f, 0.55f } };
		for (float[] t : taps) {
			Fresh.menu();
			Phone.tap(W * t[0], H * t[1]);
			assertNotEquals("main menu", Phone.page());
			Phone.key(KeyEvent.KEYCODE_BACK);
			assertEquals("main menu", Phone.page());
		}
		GameCanvas.Mainmenupage = false;
		// Set directly, as the scores button starts a server fetch.
		GameCanvas.ScorePage = true;
		Phone.key(KeyEvent.KEYCODE_BACK);
		assertEquals("main menu", Phone.page());

		Fresh.menu();
		GameCanvas.Mainmenupage = false;
		GameCanvas.GamePlayPage = true;
		Game.life = 2;
		Game.score = 300;
		GameCanvas.totalscr = 900;
		// Emptied first, so balloons found after back show that the round was laid out anew.
		Game.X_Pos.clear();
		Phone.key(KeyEvent.KEYCODE_BACK);
		assertEquals("main menu", Phone.page());
		assertEquals(5, Game.life);
		assertEquals(0, Game.score);
		assertEquals(0, GameCanvas.totalscr);
		assertFalse(Game.X_Pos.isEmpty());
	}

	@Test
	public void backOnTheMenuAsksToExitAndNoStays() {
		Phone.key(KeyEvent.KEYCODE_BACK);
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		Phone.dialog("No");
		assertFalse(d.isShowing());
		// No must close the dialog without finishing the activity.
		assertFalse(Phone.activity.isFinishing());
		assertEquals("main menu", Phone.page());
	}

	@Test
	public void volumeKeysRaiseAndLowerTheMusicVolume() {
		AudioManager audio = Phone.activity.getSystemService(AudioManager.class);
		// From 5, two presses up give 7 and one down gives 6: one step per press.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		Phone.key(KeyEvent.KEYCODE_VOLUME_UP);
		Phone.key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		Phone.key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void theHigherLevelIsSavedOnPauseAndRestoredAtTheNextLaunch() {
		// Pairs of current and unlocked level; the larger is expected back, 5 for the first pair
		// and 4 for the second.
		int[][] cases = { { 5, 3 }, { 2, 4 } };
		for (int[] c : cases) {
			MainActivity.gameLevel = c[0];
			MainActivity.maingamelevel = c[1];
			// Pausing saves the level; stop and destroy then end this activity before relaunching.
			Phone.controller.pause().stop().destroy();
			Fresh.menu();
			Phone.launch();
			int kept = Math.max(c[0], c[1]);
			assertEquals(kept, MainActivity.maingamelevel);
			Phone.tap(W * 0.5f, H * 0.55f);
			// The restored level's cell must start play at that level.
			Fresh.cell(kept);
			assertEquals("play", Phone.page());
			assertEquals(kept, MainActivity.gameLevel);
		}
	}
}
