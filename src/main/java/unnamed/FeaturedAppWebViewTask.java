/*
 * Sleeps about 200 ms on a background thread, then on the UI thread runs the page's
 * window.onorientationchange() in the object that TapjoyFeaturedAppWebView.a returns.
 */
package unnamed;

import android.os.AsyncTask;

import com.tapjoy.TapjoyFeaturedAppWebView;

public final class FeaturedAppWebViewTask extends AsyncTask
{
	final TapjoyFeaturedAppWebView webView;

	private FeaturedAppWebViewTask(TapjoyFeaturedAppWebView v)
	{
		this.webView = v;
	}

	/**
	 * The byte argument is ignored, and this constructor only delegates to the private one.
	 */
	public FeaturedAppWebViewTask(TapjoyFeaturedAppWebView webView, byte p2)
	{
		this(webView);
	}

	@Override
	protected final Object doInBackground(Object[] keywords)
	{
		return sleepBriefly();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		notifyOrientationChange();
	}

	private static Boolean sleepBriefly()
	{
		try
		{
			Thread.sleep(200);
		}
		catch (InterruptedException e)
		{
			// An interruption only prints a stack trace, so the task still returns true and
			// onPostExecute still runs.
			e.printStackTrace();
		}

		return Boolean.valueOf(true);
	}

	private void notifyOrientationChange()
	{
		// When that object is null, the JavaScript call is skipped.
		if (TapjoyFeaturedAppWebView.a(webView) != null)
		{
			TapjoyFeaturedAppWebView.a(webView).loadUrl("javascript:window.onorientationchange();");
		}
	}
}
