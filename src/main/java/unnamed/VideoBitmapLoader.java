/*
 * Downloads an image from the address string TapjoyVideoView.a returns for the view, decodes it,
 * and hands the bitmap back through TapjoyVideoView.a.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tapjoy.TapjoyVideoView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class VideoBitmapLoader implements Runnable
{
	final TapjoyVideoView videoView;

	public VideoBitmapLoader(TapjoyVideoView view)
	{
		this.videoView = view;
	}

	@Override
	public final void run()
	{
		try
		{
			URL url = new URL(TapjoyVideoView.a(videoView));
			URLConnection conn = url.openConnection();
			// Connecting may take at most 15 s and each read at most 25 s, and a timeout ends in
			// the catch below.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(25000);
			conn.connect();
			Bitmap bitmap;
			// try-with-resources closes the stream even when decoding throws.
			try (InputStream in = conn.getInputStream()) {
				bitmap = BitmapFactory.decodeStream(in);
			}
			TapjoyVideoView.a(videoView, bitmap);
		}
		catch (Exception e)
		{
			// Any failure, including a malformed address, is only logged, and no bitmap is passed
			// to the view.
			VideoLog.log("VIDEO", "e: " + e.toString());
			return;
		}
	}
}
