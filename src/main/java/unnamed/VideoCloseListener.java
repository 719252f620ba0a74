/*
 * Click listener that calls finish on the video view it was built with whenever its view is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.tapjoy.TapjoyVideoView;

public final class VideoCloseListener implements View.OnClickListener {
	final TapjoyVideoView videoView;
	
	public VideoCloseListener(TapjoyVideoView view)
	{
		this.videoView = view;
	}

	@Override
	public final void onClick(View v)
	{
		videoView.finish();
	}
};
