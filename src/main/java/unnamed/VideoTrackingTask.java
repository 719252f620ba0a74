/*
 * Passes field a of TapjoyVideoView.a() to the shared Tracker, but only while TapjoyVideoView.f
 * returns true for this view.
 */
package unnamed;

import com.tapjoy.TapjoyVideoView;

public final class VideoTrackingTask implements Runnable {
	final TapjoyVideoView videoView;

	public VideoTrackingTask(TapjoyVideoView view)
	{
		this.videoView = view;
	}

	@Override
	public final void run()
	{
		if (TapjoyVideoView.f(videoView))
		{
			Tracker.getInstance().track(TapjoyVideoView.a().a);
		}
	}
}
