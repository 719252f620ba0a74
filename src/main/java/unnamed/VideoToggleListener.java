/*
 * Click listener that passes each click on to TapjoyVideoView.b with the video view it was built
 * for.
 */
package unnamed;

import android.view.View;

import com.tapjoy.TapjoyVideoView;

public final class VideoToggleListener implements View.OnClickListener {
	final TapjoyVideoView videoView;

	public VideoToggleListener(TapjoyVideoView view)
	{
		this.videoView = view;
	}

	@Override
	public final void onClick(View v)
	{
		TapjoyVideoView.b(videoView);
	}
}
