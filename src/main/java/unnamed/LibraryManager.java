/*
 * Per-context service that coordinates library files between the server client, the local database
 * and an in-memory cache of up to 500 files. Startup runs in InitTask, and methods that need the
 * database block in waitUntilReady until it ends. Lists ask for pages through updateList,
 * LoadScheduler runs those requests, and onItemsLoaded merges each result with its cached or
 * stored copy before posting the append to the handler's thread. Rating and report changes are
 * saved locally, queued for the server through RequestQueue and announced to listeners.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.util.LruCache;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public final class LibraryManager extends ContextService implements SharedPreferences.OnSharedPreferenceChangeListener {

	// state
	public LoadingStateTracker counter;
	/**
	 * waitUntilReady keeps waiting while both flags are false; InitTask sets loaded under this
	 * object's lock.
	 */
	boolean loaded;
	boolean destroyed;
	AsyncTask loadTask;

	// loaders
	LoadScheduler tasks;

	RequestQueue requestQueue;

	// utilities
	public LibraryClient api;

	private UserManager accountStore;
	private CacheManager cacheStore;

	LibraryDbHelper database;

	private Handler handler;

	private CallbackList listeners = new CallbackList();

	public DisplayPrefs filter = new DisplayPrefs();

	/**
	 * Keyed by remote id. mergeFile and findFileByRemoteId return the cached instance, so every
	 * list showing an id shares one LibraryFile object.
	 */
	LruCache cache = new LruCache(500);

	private static ContextServiceFactory holder = new LibraryManagerFactory();
	public static LibraryManager getInstance(Context context) {
		return (LibraryManager) holder.getService(context);
	}

	public LibraryManager(Context context) {
		super(context);

		// disable HTTP keep-alive
        System.setProperty("http.keepAlive", "false");
	}

	@Override
	protected final void onFirstCreate(Context context) {
		super.onFirstCreate(context);

		this.destroyed = false;

		counter = new LoadingStateTracker();

		// Created on the thread running onFirstCreate; notifications posted to it run on that
		// thread.
		handler = new Handler();

		// create services
		accountStore = UserManager.getInstance(context);
		accountStore.activityCreated(context);

		cacheStore = CacheManager.getInstance(context);
		cacheStore.activityCreated(context);

		// create utilities
		api = new LibraryClient(this, accountStore, cacheStore);
		tasks = new LoadScheduler(this);
		tasks.api = api;

		// create background worker
		requestQueue = new RequestQueue(this);
		requestQueue.api = api;

		// start load task
		loadTask = new InitTask(this).execute();
	}

	@Override
	protected final void onLastDestroy(Context context) {
		super.onLastDestroy(context);

		// shutdown
		this.destroyed = true;
		requestQueue.stop();
		accountStore.activityDestroyed(context);
		cacheStore.activityDestroyed(context);
		tasks.shutdown();

		// cancel(true) returns false once the task has finished, and then the database it opened
		// is shut down here.
		if (!loadTask.cancel(true)) {
			// shutdown db
			database.shutdown();
		}

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		prefs.unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// Only the two display-filter keys reload settings; other preference changes are ignored.
		if ("onlyModeratedPref".equals(key) || "contentRatingPref".equals(key)) {
			loadSettings(prefs);

			// update list filters
			notifyAllChanged();
		}
	}

	final void loadSettings(SharedPreferences prefs) {
		// init display filter
		filter.maxContentRating = Integer.parseInt(
				prefs.getString(
						"contentRatingPref", "2"
				)
		);
		// The current value is the default, so a missing key keeps it.
		filter.onlyModerated = prefs.getBoolean(
				"onlyModeratedPref", filter.onlyModerated
		);
	}

	/**
	 * The unlocked first check skips locking once loaded, and the loop guards against spurious
	 * wakeups. An interrupt ends the wait early and the caller goes on.
	 */
	private void waitUntilReady() {
		if (!loaded && !destroyed) {
	    	synchronized (this) {
	    		try {
	    			while (!loaded && !destroyed) {
	    				wait();
	    			}
	    		} catch (InterruptedException e) {
	        		// swallow exception
	        		Log.e("LibraryManager", e.getMessage(), e);
	        	}
			}
	    }
	}


    public final synchronized void addListener(LibraryListener listener) {
        listeners.add(listener);
    }

    public final synchronized void removeListener(LibraryListener listener) {
        listeners.remove(listener);
    }

	public final void updateList(FileList list, boolean invalidate) {
		// ignore requests after shutdown
    	if (!destroyed) {
    		// wait for initialization
    		waitUntilReady();

    		// fire request
    		tasks.updateTask(list, invalidate);
    	}
	}

	/**
	 * Merges a server copy into the one shared local instance. On a cache miss it checks the
	 * database; a stored file is marked stored, takes the server fields and is written back, and
	 * otherwise the remote object itself becomes the local copy. On a cache hit, server data is
	 * copied in, and the file is written only if stored. Single refreshes also post a change
	 * notification.
	 */
	private synchronized LibraryFile mergeFile(
			LibraryFile remote, boolean batch) {
		LibraryFile local = (LibraryFile) cache.get(remote.remoteId);
		if (local == null) {
			local = database.findFileByRemoteId(remote.remoteId);
			if (local == null) {
				local = remote;
			} else {
				// restore flag
				local.stored = true;

				// replace information with server data
				local.copyFrom(remote);

				// save to disk
				database.updateFile(local);
			}

			// put in cache
			cache.put(local.remoteId, local);
		} else {
			// replace information with server data
			local.copyFrom(remote);

			// save to disk
			if (local.stored) {
				database.updateFile(local);
			}

			// notify listeners when individually refreshing files
			if (!batch) {
				// schedule notification on the handler's thread
				handler.post(
						new NotifyFileTask(this, local));
			}
		}
		return local;
	}

	/**
	 * Blocks until ready, then on a cache miss loads the file from the database into the cache; it
	 * returns null after destroy or for an unknown id.
	 */
	public final LibraryFile findFileByRemoteId(long id) {
		if (destroyed) {
			return null;
		}
		waitUntilReady();
		synchronized (this) {
			LibraryFile file = (LibraryFile) cache.get(id);
			if (file == null) {
				file = database.findFileByRemoteId(id);
				if (file != null) {
					cache.put(file.remoteId, file);
				}
			}
			return file;
		}
	}

	/**
	 * Looks only in the cache and does not wait, so it returns null for files not yet cached.
	 */
	public final LibraryFile getFile(long id) {
		return !destroyed ? (LibraryFile) cache.get(id) : null;
	}

	final void onItemsLoaded(FileList list, ArrayList remoteFiles) {
		if (!destroyed) {
			// merge remote files into local list
			final int len = remoteFiles.size();
			for (int i = 0; i < len; i++) {
				// Replaced in place so the page holds the shared instances.
				remoteFiles.set(
						i,
						mergeFile(
								(LibraryFile) remoteFiles.get(i), true));
			}

			// drop items reported as abused
			for (Iterator j = remoteFiles.iterator(); j.hasNext(); ) {
				LibraryFile file = (LibraryFile)j.next();
				if (file.abused) {
					j.remove();
				}
			}

			// len was taken before filtering, so the list offset grows by the whole page: if 25
			// files arrive and 2 are abused, 23 are appended and loadedCount rises by 25.
			if (remoteFiles != null) {
				// update list
				handler.post(
						new NotifyListTask(
								this,
								list,
								remoteFiles,
								len));
			}
		}
	}

	final void refreshFile(LibraryFile remote) {
		if (!destroyed) {
			mergeFile(remote, false);
		}
	}

	final synchronized void notifyReset() {
		for (LibraryListener listener : (Iterable<LibraryListener>) listeners) {
			listener.onListUpdated();
		}
	}

	private synchronized void notifyAllChanged() {
		for (LibraryListener listener : (Iterable<LibraryListener>) listeners) {
			listener.onRefresh();
		}
	}

	final synchronized void notifyFileChanged(LibraryFile file) {
		for (LibraryListener listener : (Iterable<LibraryListener>) listeners) {
			listener.onFileChanged(file);
		}
	}

	/**
	 * Falls back to the built-in default tags when the database returns none.
	 */
	public final String[] getTags() {
		if (!destroyed) {
			waitUntilReady();

			String[] names = database.getTopTagNames();
			if (names == null) {
				names = getContext().getResources().getStringArray(LibraryArrays.default_tags);
			}

			return names;
		} else {
			return null;
		}
	}

	public final void insertFile(LibraryFile file) {
		if (!destroyed) {
			// wait for initialization
    		waitUntilReady();

    		// update local entry
			database.insertFile(file);
			file.stored = true;
			cache.put(file.remoteId, file);

			// notify listeners
			notifyFileChanged(file);
		}
	}

	/**
	 * New average over one more vote: rating 4 over 3 votes plus a new 2 gives (4*3+2)/(3+1);
	 * ratingCount itself is not changed here.
	 */
	public final void setRating(LibraryFile file, int rating) {
		if (!destroyed) {
			file.myRating = rating;
			file.rating = (file.rating * file.ratingCount + rating)
				/ (file.ratingCount + 1);
			if (file.stored) {
				database.updateFile(file);
			} else {
				// A file not yet stored is inserted and flagged, so later changes go through
				// updateFile.
				database.insertFile(file);
				file.stored = true;
			}

			// queue for remote update
			requestQueue.enqueueRating(file);

			// update local list
			notifyFileChanged(file);
		}
	}

	public final void setReported(LibraryFile file, int reason) {
		if (!destroyed) {
			file.abused = true;
			if (file.stored) {
				database.updateFile(file);
			} else {
				database.insertFile(file);
				file.stored = true;
			}

			// queue for remote update
			requestQueue.enqueueReport(file, reason);

			// update local list
			notifyFileChanged(file);
		}
	}
}
