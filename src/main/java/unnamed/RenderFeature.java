/*
 * Task in phase queue 3 that asks graphics to render each frame and, while the worker is waiting
 * in awaitWork, blocks the game thread until the worker has done that frame's work.
 */
package unnamed;

import android.util.Log;

public final class RenderFeature extends Task {
	private Stopwatch frameTimer;
	private int frameCount;
	private PausableWorker worker;
	private Object lock;

	public RenderFeature(PausableWorker worker) {
		super(3);
		this.frameTimer = new Stopwatch(Stopwatch.DEFAULT);
		this.frameCount = 0;
		this.worker = worker;
		this.lock = worker.lock;

		graphics = Registry.graphics;
		graphics.setContinuousRendering(false);
	}

	private Graphics graphics;

	@Override
	public final void run(GameLoop loop) {
		if(++this.frameCount == 100) {
			this.frameTimer.reset();
			this.frameCount = 0;
		}

		graphics.requestRendering();
		synchronized(this.lock) {
			// request a frame and wait until the worker has drawn it
			while(this.worker.waiting) {
				this.worker.frameRequested = true;
				this.lock.notify();

				try {
					this.lock.wait();
				} catch (InterruptedException e) {
					Log.e("GdxRenderFeature", e.getMessage(), e);
				}
			}

		}
	}
}
