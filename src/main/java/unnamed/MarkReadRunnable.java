/*
 * Runnable that marks one info item as read in the activity's store, reading the store from the
 * activity when it runs.
 */
package unnamed;

import com.dravadex.android.info.InfoActivity;
import com.dravadex.android.info.model.InfoItem;

public final class MarkReadRunnable implements Runnable{
	final InfoActivity activity;
	final InfoItem item;

	public MarkReadRunnable(InfoActivity activity, InfoItem item){
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void run() {
		activity.store.markRead(item);
	}
}
