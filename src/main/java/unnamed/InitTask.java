/*
 * Runs the library manager's startup off the main thread: it loads display settings, opens the
 * database, clears queued requests and subscribes to preference changes. If the task was not
 * cancelled, it then sets the manager's loaded flag under the manager's lock and wakes threads
 * blocked in waitUntilReady.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

final class InitTask extends AsyncTask {
	final LibraryManager owner;

	InitTask(LibraryManager owner) {
		super();

		this.owner = owner;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return initialize();
	}

	@Override
	protected final void onPostExecute(Object result) {
		onInitialized();
	}

	private Void initialize() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(owner.getContext());
		owner.loadSettings(prefs);

		// open database in background
		owner.database = new LibraryDbHelper(owner.getContext());

		owner.requestQueue.clearPending();

		// listen to settings changes
		prefs.registerOnSharedPreferenceChangeListener(owner);
		return null;
	}

	private void onInitialized() {
		if (isCancelled()) {
			owner.database.shutdown();
		} else {
			synchronized (owner) {
				owner.loaded = true;
				owner.notifyAll();
			}
		}
	}
}
