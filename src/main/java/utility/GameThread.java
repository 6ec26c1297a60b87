package utility;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import ci.christmasballoonbash.GameCanvas;

/**
 * Frame loop: while running, draws GameCanvas on the surface's canvas and posts it, about 60 frames
 * a second. Drawing holds the view's lock, as its touch handling does.
 */
public class GameThread extends Thread {

	private final SurfaceHolder holder;
	private final GameCanvas gameCanvas;
	private volatile boolean running;

	public GameThread(SurfaceHolder holder, GameCanvas gameCanvas) {
		this.holder = holder;
		this.gameCanvas = gameCanvas;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public void run() {
		while (running) {
			// This is null while the surface is not ready, and then the frame is skipped.
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				try {
					synchronized (gameCanvas) {
						gameCanvas.onDraw(canvas);
					}
				} finally {
					// This sits in finally so that a draw that throws still releases the surface.
					holder.unlockCanvasAndPost(canvas);
				}
			}
			try {
				// The sleep comes on top of drawing time, so 60 frames a second is the most.
				sleep(16);
			} catch (InterruptedException e) {
			}
		}
	}
}
