/*
 * Checks the rules of play by the static state left in Game, GameCanvas and MainActivity. That
 * state outlives each test, so each one starts from Fresh.menu, a launch, and taps on the menu's
 * play button and the level grid's first cell. Balloons are laid out by hand with Fresh.balloon.
 */
package ci.christmasballoonbash;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class GameplayTest {

	float W, H;

	@Before
	public void playLevelOne() {
		Fresh.menu();
		Phone.launch();
		W = GameCanvas.screenWidth;
		H = GameCanvas.screenHeight;
		Phone.tap(W * 0.5f, H * 0.55f);
		Fresh.cell(1);
		assertEquals("play", Phone.page());
	}

	void tapBalloon() {
		// A twelfth of the width past the left edge is the middle of a balloon a sixth of the
		// screen wide, the size LaunchTest expects.
		Phone.tap(Game.X_Pos.get(0) + W / 12, Game.Y_Pos.get(0) + H / 14);
	}

	@Test
	public void theGridPlaysUnlockedLevelsOnly() {
		Fresh.menu();
		// Unlocks level 2 only: the locked cell 3 leaves the grid showing, while cell 2 starts
		// play at that level.
		MainActivity.maingamelevel = 2;
		Phone.tap(W * 0.5f, H * 0.55f);
		assertEquals("level select", Phone.page());
		Fresh.cell(3);
		assertEquals("level select", Phone.page());
		Fresh.cell(2);
		assertEquals("play", Phone.page());
		assertEquals(2, MainActivity.gameLevel);
	}

	@Test
	public void balloonsRiseAndATapPopsOneWithAnimationSoundAndPoints() {
		Fresh.balloon(3, W * 0.3f, H * 0.5f);
		Phone.frames(1);
		assertTrue(Game.Y_Pos.get(0) < H * 0.5f);
		tapBalloon();
		assertEquals(30, Game.score);
		assertEquals(30, GameCanvas.totalscr);
		assertTrue(GameCanvas.Spritepage);
		// The test expects every balloon to be moved below the bottom edge after a pop.
		for (float y : Game.Y_Pos)
			assertTrue(y > H);
		ShadowSoundPool pool = Shadow.extract(SoundManager.soundPool);
		assertTrue(pool.wasResourcePlayed(R.raw.pop));
	}

	@Test
	public void eachColourHasItsPointsAndTheGiftAndDangerBalloonsTheirLives() {
		// Points by colour index 0 to 7; colour 3 gave the 30 checked above.
		int[] points = { 10, 15, 20, 30, 40, 50, 70, 100 };
		for (int c = 0; c < 8; c++) {
			Game.life = 4;
			int before = Game.score;
			Fresh.balloon(c, W * 0.3f, H * 0.5f);
			tapBalloon();
			assertEquals(points[c], Game.score - before);
			// Lives start at 4 each time so a change shows both ways: colour 5 adds one, colour 6
			// takes one, and the rest leave them.
			assertEquals(c == 5 ? 5 : c == 6 ? 3 : 4, Game.life);
		}
		Fresh.balloon(5, W * 0.3f, H * 0.5f);
		tapBalloon();
		assertEquals(5, Game.life);
	}

	@Test
	public void escapesCostALifeEverySeventeenMinusLevel() {
		MainActivity.gameLevel = 16;
		// A balloon one balloon height above y 0 is wholly off the top, so one frame counts it as
		// escaped; at level 16, 17 minus 16 is 1, so each escape costs a life.
		Fresh.balloon(0, W * 0.3f, -GameCanvas.balloonheight);
		Phone.frames(1);
		assertEquals(4, Game.life);
		MainActivity.gameLevel = 1;
		// At level 1 a life goes every 16 escapes: from 14, one escape reaches 15 and keeps the
		// lives, and the next reaches 16 and costs one.
		GameCanvas.gameobj.upwardcount = 14;
		Fresh.balloon(0, W * 0.3f, -GameCanvas.balloonheight);
		Phone.frames(1);
		assertEquals(4, Game.life);
		Fresh.balloon(0, W * 0.3f, -GameCanvas.balloonheight);
		Phone.frames(1);
		assertEquals(3, Game.life);
	}

	@Test
	public void tappingTheFlyingObstacleCostsALife() {
		Game g = GameCanvas.gameobj;
		g.obstacle = true;
		g.obsxpos = W * 0.5f;
		g.obsypos = H * 0.6f;
		Phone.tap(W * 0.5f + g.imgwidth / 2, H * 0.6f + g.imgheight / 2);
		assertEquals(4, Game.life);
		assertFalse(g.obstacle);
	}

	@Test
	public void pauseHoldsTheBalloonsUntilResumeAndLeavingTheAppPauses() {
		Fresh.balloon(0, W * 0.3f, H * 0.5f);
		Phone.tap(W * 0.05f, H * 0.04f);
		Phone.frames(2);
		assertEquals("play (paused)", Phone.page());
		assertEquals(H * 0.5f, Game.Y_Pos.get(0), 0);
		Phone.tap(W * 0.5f, H * 0.4f);
		Phone.frames(1);
		assertEquals("play", Phone.page());
		assertTrue(Game.Y_Pos.get(0) < H * 0.5f);
		Phone.controller.pause();
		assertTrue(Game.pause);
	}

	void completeLevel() {
		// Ten below the current level's target, indexed from level 1; the colour 0 balloon is
		// worth 10, so popping it reaches the target exactly.
		Game.score = Game.targetArray[MainActivity.gameLevel - 1] - 10;
		Fresh.balloon(0, W * 0.3f, H * 0.5f);
		tapBalloon();
		Phone.frames(1);
	}

	@Test
	public void reachingTheTargetUnlocksTheNextLevelWhoseNextPlaysItAndBackLeaves() {
		completeLevel();
		assertEquals("level complete", Phone.page());
		assertEquals(2, MainActivity.gameLevel);
		assertEquals(2, MainActivity.maingamelevel);
		Game.life = 3;
		Phone.tap(W * 0.75f, H * 0.65f);
		assertEquals("play", Phone.page());
		assertEquals(5, Game.life);
		completeLevel();
		Phone.tap(W * 0.25f, H * 0.65f);
		assertEquals("main menu", Phone.page());
		assertEquals(0, GameCanvas.totalscr);
		assertEquals(3, MainActivity.maingamelevel);
	}

	@Test
	public void replayingAnEarlierLevelUnlocksNothingNew() {
		MainActivity.maingamelevel = 5;
		completeLevel();
		assertEquals(2, MainActivity.gameLevel);
		assertEquals(5, MainActivity.maingamelevel);
	}

	@Test
	public void theLastLevelEndsOnTheTrophy() {
		// Completing level 16 moves gameLevel to 17, which Phone.page reports as the trophy.
		MainActivity.gameLevel = MainActivity.maingamelevel = 16;
		completeLevel();
		Phone.frames(3);
		assertEquals("trophy", Phone.page());
		int gold = Phone.screen.getPixel((int) (W * 0.1f + W / 16), (int) (H * 0.45f + H / 40));
		assertEquals(0xFFFFC800, gold);
	}

	@Test
	public void losingTheLastLifeEndsTheGameWhoseRetryAndHomeWork() {
		// x 0.8 is Retry, which replays with the total cleared; x 0.15 is Home, which keeps the
		// total.
		for (float x : new float[] { 0.8f, 0.15f }) {
			MainActivity.gameLevel = 16;
			Game.life = 1;
			GameCanvas.totalscr = 500;
			Fresh.balloon(0, W * 0.3f, -GameCanvas.balloonheight);
			Phone.frames(2);
			assertEquals("game over", Phone.page());
			Phone.tap(W * x, H * 0.65f);
			assertEquals(5, Game.life);
			assertEquals(x == 0.8f ? "play" : "main menu", Phone.page());
			assertEquals(x == 0.8f ? 0 : 500, GameCanvas.totalscr);
		}
	}
}
