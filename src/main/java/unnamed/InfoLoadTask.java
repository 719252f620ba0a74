/*
 * AsyncTask that sets up the info screen. In the background it gets the tracker and manager,
 * creates the adapter, registers it as a listener, starts a fetch if one is due and loads the
 * current items into the activity's fields. Back on the UI thread it either shuts the manager down
 * when the task was cancelled or attaches the adapter and an empty-list message, then hides the
 * progress spinner.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.TextView;

import com.dravadex.android.info.InfoActivity;

public final class InfoLoadTask extends AsyncTask {
final InfoActivity activity;

	public InfoLoadTask(InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadInfo();
	}

	@Override
	protected final void onPostExecute(Object result) {
		showInfo();
	}

	private Void loadInfo() {
		activity.tracker = AnalyticsTracker.initInstance(activity.getApplicationContext());
		activity.manager = InfoManager.getInstance(activity.getApplicationContext());
		activity.adapter = new InfoAdapter(activity, (byte) 0);
		// The adapter is registered before the fetch is started, so a fetch that completes can
		// already reach it.
		activity.manager.addListener(activity.adapter);
		activity.manager.fetchInfoIfNeeded(activity);
		activity.store = activity.manager.getStore();
		activity.items = activity.store.getItems();
		return null;
	}

	private void showInfo() {
		// On cancellation the prepared state is not attached, and the manager's executor and store
		// are closed.
		if (isCancelled()) {
			activity.manager.shutdown();
			return;
		}
		activity.registered = true;
		activity.tracker.activityCreated(activity);
		activity.setListAdapter(activity.adapter);

		TextView emptyView = new TextView(activity);
		emptyView.setText(InfoStrings.no_info);
		activity.getListView().setEmptyView(emptyView);

		activity.setProgressBarIndeterminateVisibility(false);
	}
}
