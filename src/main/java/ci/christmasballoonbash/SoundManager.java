/*
 * Holds one SoundPool and maps the game's sound numbers to the ids the pool gives on loading.
 * Calls must come in order: initSounds, then loadSounds, then playSound, since the pool and
 * context stay null until initSounds runs.
 */
package ci.christmasballoonbash;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Plays the game's sounds from one SoundPool on the music stream; sound 1 is the balloon pop.
 */
public class SoundManager {

	private static SoundManager instance;
	static SoundPool soundPool;
	private static Context context;
	private static final SparseIntArray sounds = new SparseIntArray();

	public static synchronized SoundManager getInstance() {
		if (instance == null)
			instance = new SoundManager();
		return instance;
	}

	public static void initSounds(Context theContext) {
		context = theContext;
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	}

	public static void loadSounds() {
		sounds.put(1, soundPool.load(context, R.raw.pop, 1));
	}

	public static void playSound(int index, float speed) {
		// An index that was never loaded yields id 0 from the SparseIntArray.
		soundPool.play(sounds.get(index), 1.0f, 1.0f, 1, 0, speed);
	}
}
