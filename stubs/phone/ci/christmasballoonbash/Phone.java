package ci.christmasballoonbash;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;

import leaderBoard.ScoreFetch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import scoreserver.ScoreServer;
import utility.Defaultdata;

/**
 * Phone stand-in (stubs/): Robolectric is the device. It starts the score server stand-in, launches
 * MainActivity on a phone-sized portrait screen, then plays the commands of the file named by
 * -Dscript, one a line, and prints one status line after each.
 * Run: mvn -B test -Dtest=Phone -Dscript=stubs/phone/example.txt
 * Commands: frames N, tap X Y, tap balloon (the first one in view but the danger balloon), key
 * back|volume_up|volume_down, dialog WORD, name TEXT, pause, resume, wait MS, shot NAME
 * (target/NAME.png), repeat N COMMAND; COMMAND... Tests drive the game through the same methods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Phone {

	public static ActivityController<MainActivity> controller;
	public static MainActivity activity;
	public static GameCanvas view;
	static Bitmap screen;

	public static void launch() {
		ShadowDialog.reset();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		view = (GameCanvas) root.getChildAt(1);
		screen = Bitmap.createBitmap(GameCanvas.screenWidth, GameCanvas.screenHeight, Bitmap.Config.ARGB_8888);
	}

	/** Draws n frames as GameThread does, letting the main looper run after each. */
	public static void frames(int n) {
		Canvas canvas = new Canvas(screen);
		for (int i = 0; i < n; i++) {
			synchronized (view) {
				view.onDraw(canvas);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	public static void tap(float x, float y) {
		long t = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
			view.dispatchTouchEvent(e);
			e.recycle();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** As a player would: taps the first balloon in view that is not the danger balloon. */
	static void tapBalloon() {
		float w = GameCanvas.screenWidth, h = GameCanvas.screenHeight;
		for (int i = 0; i < Game.X_Pos.size(); i++)
			if (Game.BitmapValue.get(i) != 6 && Game.Y_Pos.get(i) > h * 0.1f && Game.Y_Pos.get(i) < h * 6 / 7) {
				tap(Game.X_Pos.get(i) + w / 12, Game.Y_Pos.get(i) + h / 14);
				return;
			}
	}

	public static void key(int code) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Presses the button labelled word on the open alert dialog. */
	public static void dialog(String word) {
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE })
			if (d.getButton(which).getText().toString().equalsIgnoreCase(word))
				d.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Types text into the name dialog and presses its submit button. */
	public static void name(String text) {
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.enterName)).setText(text);
		((Button) d.findViewById(R.id.submitButton)).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void shot(String name) throws IOException {
		Files.createDirectories(Paths.get("target"));
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	public static String page() {
		if (GameCanvas.issplashscreen) return "splash";
		if (GameCanvas.GamePlayPage) {
			if (Game.Levelfinishpage) return MainActivity.gameLevel > 16 ? "trophy" : "level complete";
			if (Game.leveluncomplete) return "game over";
			return Game.pause ? "play (paused)" : "play";
		}
		if (GameCanvas.Mainmenupage) return "main menu";
		if (GameCanvas.HelpPage) return "help";
		if (GameCanvas.AboutPage) return "about";
		if (GameCanvas.NewLevelPage) return "level select";
		if (GameCanvas.ScorePage) return "scores";
		return "none";
	}

	public static String status() {
		Intent started = shadowOf(activity).getNextStartedActivity();
		Dialog d = ShadowDialog.getLatestDialog();
		AudioManager audio = activity.getSystemService(AudioManager.class);
		return "page=" + page() + " level=" + MainActivity.gameLevel + " unlocked=" + MainActivity.maingamelevel
				+ " score=" + Game.score + " total=" + GameCanvas.totalscr + " lives=" + Game.life
				+ " volume=" + audio.getStreamVolume(AudioManager.STREAM_MUSIC)
				+ (GameCanvas.ScorePage ? " day=" + ScoreFetch.list1 + " week=" + ScoreFetch.list2 + " month=" + ScoreFetch.list3 : "")
				+ (d != null && d.isShowing() ? " dialog=open" : "")
				+ (started != null ? " link=" + started.getDataString() : "");
	}

	@Test
	public void run() throws Exception {
		Defaultdata.scoreServer = new ScoreServer().url;
		launch();
		activity.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
		// Yes and Rate it end the app through System.exit: the last line is printed as it exits.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission p) {
			}

			@Override
			public void checkExit(int code) {
				System.out.println("exit: " + status() + " saved level="
						+ activity.getPreferences(MainActivity.MODE_PRIVATE).getString("currentLevel", "none"));
				System.out.flush();
			}
		});
		System.out.println("launch: " + status());
		try {
			for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
				if (line.trim().isEmpty() || line.trim().startsWith("#")) continue;
				play(line);
				System.out.println(line.trim() + ": " + status());
			}
		} finally {
			System.setSecurityManager(null);
		}
	}

	static void play(String line) throws Exception {
		String[] w = line.trim().split("\\s+", 2);
		String arg = w.length > 1 ? w[1] : "";
		switch (w[0]) {
		case "frames": frames(Integer.parseInt(arg)); break;
		case "repeat":
			String[] r = arg.split("\\s+", 2);
			for (int i = 0; i < Integer.parseInt(r[0]); i++)
				for (String c : r[1].split(";")) play(c);
			break;
		case "tap":
			if (arg.equals("balloon")) { tapBalloon(); break; }
			String[] xy = arg.split("\\s+"); tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1])); break;
		case "key": key(arg.equals("back") ? KeyEvent.KEYCODE_BACK
				: arg.equals("volume_up") ? KeyEvent.KEYCODE_VOLUME_UP : KeyEvent.KEYCODE_VOLUME_DOWN); break;
		case "dialog": dialog(arg); break;
		case "name": name(arg); break;
		case "pause": controller.pause(); break;
		case "resume": controller.resume(); break;
		case "wait": Thread.sleep(Long.parseLong(arg)); shadowOf(Looper.getMainLooper()).idle(); break;
		case "shot": shot(arg); break;
		default: throw new IllegalArgumentException("unknown command: " + line);
		}
	}
}
