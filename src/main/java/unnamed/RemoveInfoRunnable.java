package unnamed;

import com.dravadex.android.info.InfoActivity;
import com.dravadex.android.info.model.InfoItem;

/**
 * Marks the given item as read.
 */
public final class RemoveInfoRunnable implements Runnable{
	final InfoActivity activity;
	final InfoItem item;

	public RemoveInfoRunnable(InfoActivity activity, InfoItem item){
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void run() {
		activity.updater.markRead(item);
	}
}
