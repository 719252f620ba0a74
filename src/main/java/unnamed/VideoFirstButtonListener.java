/*
 * On click, opens the address at row 0, column 1 of TapjoyVideoView.a().i through an ACTION_VIEW
 * intent started from the video view.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.tapjoy.TapjoyVideoView;

public final class VideoFirstButtonListener implements View.OnClickListener {
	final TapjoyVideoView videoView;

	public VideoFirstButtonListener(TapjoyVideoView tapjoyVideoView)
	{
		this.videoView = tapjoyVideoView;
	}

	@Override
	public final void onClick(View v)
	{
		String url = TapjoyVideoView.a().i[0][1];

		// Uri.parse does not validate, so a bad address only fails when the activity starts.
		Uri buttonUri = Uri.parse(url);
		VideoLog.log("VIDEO", "buton url: " + buttonUri.toString());
		try
		{
			Intent intent = new Intent(Intent.ACTION_VIEW, buttonUri);
			videoView.startActivity(intent);
		}
		catch (Exception e)
		{
			// Start failures, such as no app handling the URI, are logged and not rethrown.
			Log.e("VIDEO BUTTON", "Bad URI " + buttonUri + ": " + e.toString());
		}
	}
}
