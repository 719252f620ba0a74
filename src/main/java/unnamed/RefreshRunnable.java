/*
 * UI-thread step for InfoAdapter.refresh: reloads the activity's item list from the store, then
 * tells the list view that the data changed.
 */
package unnamed;

final class RefreshRunnable implements Runnable {
	final InfoAdapter adapter;

	RefreshRunnable(InfoAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		adapter.activity.items = adapter.activity.store.getItems();
		adapter.notifyDataSetChanged();
	}
}
