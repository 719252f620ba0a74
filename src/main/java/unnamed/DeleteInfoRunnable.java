/*
 * Runnable that removes one info item from the activity's store; the store is read from the
 * activity when the runnable runs, not when it is built.
 */
package unnamed;

import com.dravadex.android.info.InfoActivity;
import com.dravadex.android.info.model.InfoItem;

public final class DeleteInfoRunnable implements Runnable{
	final InfoActivity activity;
	final InfoItem item;

	public DeleteInfoRunnable(InfoActivity activity, InfoItem item){
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void run() {
		activity.store.removeItem(item);
	}
}
