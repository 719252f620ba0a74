package unnamed;

import com.dravadex.android.info.InfoActivity;
import com.dravadex.android.info.model.InfoItem;

/**
 * Removes the given item from the store.
 */
public final class AddInfoRunnable implements Runnable{
	final InfoActivity activity;
	final InfoItem item;

	public AddInfoRunnable(InfoActivity activity, InfoItem item){
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void run() {
		activity.updater.removeItem(item);
	}
}
