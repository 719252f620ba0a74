/*
 * Clears the cache in the background behind dialog 3. When it is done it dismisses that dialog and
 * reloads the screen through startLoading.
 */
package unnamed;

import android.os.AsyncTask;

import com.dravadex.android.wobble.preferences.WobblePreferences;

final class ClearCacheTask extends AsyncTask<Void, Integer, Void>
{
	final ClearCacheClickListener owner;

	ClearCacheTask(ClearCacheClickListener owner)
	{
		this.owner = owner;
	}

	protected final Void doInBackground(Void... params)
	{
		return clearCache();
	}

	protected final void onPostExecute(Void result)
	{
		finish();
	}

	protected final void onPreExecute()
	{
		// This runs on the UI thread before the worker starts, so the dialog is up while clearing
		// runs.
		this.owner.preferences.showDialog(3);
	}

	private Void clearCache()
	{
		// The callback lets the data manager stop early once the shared task is cancelled or
		// cleared.
		WobblePreferences.getDataManager(this.owner.preferences).clear(new ClearCacheCallback(this));
		return null;
	}

	private void finish()
	{
		try
		{
			// Activity.dismissDialog throws IllegalArgumentException when no dialog with this id
			// was shown; that case is ignored so reloading still happens.
			this.owner.preferences.dismissDialog(3);
		} catch (IllegalArgumentException e)
		{
		}

		this.owner.preferences.startLoading();
	}
}
