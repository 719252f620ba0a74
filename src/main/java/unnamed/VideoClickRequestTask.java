/*
 * Sends a GET to field b of TapjoyVideoView.a() and, if the reply contains OK, calls
 * TapjoyVideoView.c.
 */
package unnamed;

import com.tapjoy.TapjoyVideoView;

public final class VideoClickRequestTask implements Runnable {
	final TapjoyVideoView videoView;

	public VideoClickRequestTask(TapjoyVideoView view)
	{
		this.videoView = view;
	}

	@Override
	public final void run()
	{
		HttpClient httpClient = new HttpClient();
		String result = HttpClient.get(TapjoyVideoView.a().b);
		// Null or other replies are ignored, and OK may appear anywhere in the text.
		if (result != null && result.contains("OK"))
		{
			VideoLog.log("VIDEO", "CLICK REQUEST SUCCESS!");
			TapjoyVideoView.c(videoView);
		}
	}
}
