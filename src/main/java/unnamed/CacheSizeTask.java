/*
 * Works out the cache size off the main thread and shows it as the summary of the clear-cache
 * preference. The summary reads "calculating" until the data manager's size comes back.
 */
package unnamed;

import android.os.AsyncTask;

import com.dravadex.android.wobble.preferences.WobblePreferences;

public final class CacheSizeTask extends AsyncTask<Object, Integer, Long>
{
	final WobblePreferences preferences;

	public CacheSizeTask(WobblePreferences owner)
	{
		this.preferences = owner;
	}

	protected final Long doInBackground(Object... params)
	{
		return computeCacheSize();
	}

	protected final void onPostExecute(Long result)
	{
		showCacheSize(result);
	}

	protected final void onPreExecute()
	{
		// This runs on the UI thread before doInBackground, so the placeholder appears before the
		// size is known.
		WobblePreferences.getClearCachePreference(this.preferences).setSummary(StringResources.pref_calculating_cache);
	}

	private Long computeCacheSize()
	{
		// This runs on the worker thread, so it must not touch views.
		return WobblePreferences.getDataManager(this.preferences).getCacheSize();
	}

	private void showCacheSize(Long size)
	{
		// A cancelled task leaves the summary alone, so a stale result cannot overwrite newer
		// text.
		if (!isCancelled())
		{
			WobblePreferences.getClearCachePreference(this.preferences).setSummary(this.preferences.getString(StringResources.pref_cache_size, ByteFormatter.formatSize(size, "0 B")));
		}
	}
}
