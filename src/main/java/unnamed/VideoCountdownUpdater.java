/*
 * Sets TapjoyVideoView.e's text to TapjoyVideoView.d's value followed by " seconds", for example
 * "5 seconds".
 */
package unnamed;

import com.tapjoy.TapjoyVideoView;

public final class VideoCountdownUpdater implements Runnable
{
	final TapjoyVideoView videoView;

	public VideoCountdownUpdater(TapjoyVideoView view)
	{
		this.videoView = view;
	}

	@Override
	public final void run()
	{
		TapjoyVideoView.e(videoView).setText(TapjoyVideoView.d(videoView) + " seconds");
	}
}
