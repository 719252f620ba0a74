/*
 * Shared service, obtained through a factory, that owns the info store and a single background
 * thread for fetches. fetchInfoIfNeeded queues a FetchInfoRunnable when no sync has happened or
 * the last one is more than a day old, and no fetch is running; that runnable saves the response
 * through saveInfo and clears the loading flag. Registered RefreshListeners are told to refresh
 * through notifyListeners. shutdown stops the executor and closes the store.
 */
package unnamed;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.dravadex.android.info.InfoActivity;
import com.dravadex.android.info.model.InfoItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class InfoManager extends ContextService {
	private static ContextServiceFactory factory = new InfoManagerFactory();
	ArrayList listeners = new ArrayList();
	/**
	 * True from the moment a fetch is queued until FetchInfoRunnable finishes, which stops a
	 * second fetch from being queued meanwhile.
	 */
	boolean loading = false;
	InfoStore store;
	private ExecutorService executor;

	public static InfoManager getInstance(Context context) {
		return (InfoManager) factory.getService(context);
	}

	InfoManager(Context context) {
		super(context);
		store = new InfoStore(context, this);
		// A single-thread executor runs queued fetches one at a time, in the order they were
		// submitted.
		executor = Executors.newSingleThreadExecutor();
	}

	public final void fetchInfoIfNeeded(Context context) {
		// Example: a lastSync 25 hours old is earlier than now minus 24 hours, so a fetch is
		// queued if none is loading; a lastSync 23 hours old queues nothing.
		if ((store.lastSync == null
				|| store.lastSync.getTime() < (System.currentTimeMillis() - AlarmManager.INTERVAL_DAY)) && !loading) {
			loading = true;
			executor.execute(new FetchInfoRunnable(this, context));
		}
	}

	@Override
	protected final void onFirstStart(Context context) {
		fetchInfoIfNeeded(context);
	}

	public final synchronized void shutdown() {
		executor.shutdownNow();
		store.close();
	}

	final synchronized void saveInfo(Context context, InfoResponse response) {
		if(context != null) {
			store.sync(context, response);
		}
	}

	/**
	 * Only an Activity can post to the UI thread, so any other kind of context shows no toast.
	 */
	public final void showItemToast(Context context, InfoItem item) {
		if(context != null && context instanceof Activity) {
			((Activity)context).runOnUiThread(new ShowToastRunnable(this, context, item));
		}
	}

	public final boolean hasItems() {
		return !store.isEmpty();
	}

	public final boolean hasUnread() {
		return store.hasUnread();
	}

	public final void addListener(RefreshListener listener) {
		listeners.add(listener);
	}

	public final void removeListener(RefreshListener listener) {
		listeners.remove(listener);
	}

	public final InfoStore getStore() {
		return store;
	}

	public static void openInfoActivity(Activity activity) {
		activity.startActivity(new Intent(activity, InfoActivity.class));
	}

	public final void notifyListeners() {
		// Calls refresh on each listener in the order they were added; the loop body is empty
		// because the call sits in the update clause.
		for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((RefreshListener) iterator.next())
				.refresh())
			;
	}

	public final void addLocalItem(Context context, String itemId, String title, String message, String actionUrl, String actionTitle) {
		InfoItem item = new InfoItem();
		item.setItemId(itemId);
		item.setTitle(title);
		item.setMessage(message);
		item.setActionTitle(actionTitle);
		item.setActionUrl(actionUrl);
		// The item carries only the fields set above, and the rest keep InfoItem's defaults; the
		// store receives it together with the context.
		store.addAndNotify(context, item);
	}

}
