/*
 * Checks what a launch loads and sets, the splash's hand-over to the menu, and the frame loop's
 * start and stop.
 */
package ci.christmasballoonbash;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utility.Ads;
import utility.Defaultdata;
import utility.SplashScreen;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchLoadsTheGameAndTheSplashHandsOverToTheMenu() throws Exception {
		Fresh.menu();
		GameCanvas.Mainmenupage = false;
		GameCanvas.issplashscreen = true;
		// Cleared so the later non-null check shows that this launch fetched the id.
		Ads.gaid = null;
		Phone.launch();
		for (Bitmap b : new Bitmap[] { GameCanvas.BG1, GameCanvas.BG2, GameCanvas.BG3, GameCanvas.BG4, GameCanvas.cloud1,
				GameCanvas.cloud2, GameCanvas.btn, GameCanvas.btnfull, GameCanvas.mainbtn, GameCanvas.levelbtn,
				GameCanvas.levellockbtn, GameCanvas.win, GameCanvas.pauseimg, GameCanvas.resumeimg, GameCanvas.scorebtn,
				GameCanvas.heartpositive, GameCanvas.heartnegative, GameCanvas.spriteimg, GameCanvas.spriteimg2, GameCanvas.topadd })
			assertNotNull(b);
		for (int i = 0; i < 8; i++)
			assertEquals(GameCanvas.screenWidth / 6, GameCanvas.balloons[i].getWidth());
		for (int i = 0; i < 5; i++)
			assertNotNull(GameCanvas.ice[i]);
		assertNotNull(GameCanvas.type);
		assertNotNull(Ads.AppUserAgent);
		// The package name of the app under test completes the store link.
		assertEquals("market://details?id=ci.christmasballoonbash", Defaultdata.RateUrl);

		// The menu appears on frame SPLASH_FRAMES exactly, not one frame before.
		Phone.frames(SplashScreen.SPLASH_FRAMES - 1);
		assertEquals("splash", Phone.page());
		Phone.frames(1);
		assertEquals("main menu", Phone.page());

		// The id is set asynchronously, so this polls every 10 ms for at most 1000 tries, about 10
		// seconds.
		for (int i = 0; i < 1000 && Ads.gaid == null; i++)
			Thread.sleep(10);
		assertNotNull(Ads.gaid);
	}

	@Test
	public void theSurfaceStartsAndStopsTheFrameLoop() {
		Phone.launch();
		Phone.view.surfaceCreated(Phone.view.getHolder());
		assertTrue(Phone.view.thread.isAlive());
		// isAlive must be false at once, so surfaceDestroyed has to end the thread before it
		// returns.
		Phone.view.surfaceDestroyed(Phone.view.getHolder());
		assertFalse(Phone.view.thread.isAlive());
	}
}
