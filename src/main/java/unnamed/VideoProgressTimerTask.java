package unnamed;

import com.tapjoy.TapjoyVideoView;

import java.util.TimerTask;

// Posts the view's update runnable to its handler on each timer tick.
public final class VideoProgressTimerTask extends TimerTask {
	final TapjoyVideoView videoView;

	private VideoProgressTimerTask(TapjoyVideoView videoView) {
		this.videoView = videoView;
	}

	/**
	 * The byte argument is ignored; it only selects this public constructor.
	 */
	public VideoProgressTimerTask(TapjoyVideoView view, byte p2) {
		this(view);
	}

	@Override
	public final void run()
	{
		// TimerTask runs on the timer's thread, so the work is posted through d.
		videoView.d.post(videoView.o);
	}
}
