package unnamed;

import android.content.DialogInterface;

import com.tapjoy.TapjoyVideoView;

// Closes the video view when the dialog button is clicked.
public final class VideoDismissListener implements DialogInterface.OnClickListener {

	final TapjoyVideoView videoView;

	public VideoDismissListener(TapjoyVideoView tapjoyVideoView)
	{
		this.videoView = tapjoyVideoView;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int whichButton)
	{
		// Any button closes the view; whichButton is not checked.
		videoView.finish();
	}
}
