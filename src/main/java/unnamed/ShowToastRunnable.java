/*
 * Runnable that InfoManager.showItemToast posts to the UI thread, where it shows the item's title
 * as a long toast using the given context.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.dravadex.android.info.model.InfoItem;

final class ShowToastRunnable implements Runnable {
	final InfoManager manager;
    final Context context;
    final InfoItem item;

	ShowToastRunnable(InfoManager manager, Context context, InfoItem item) {
		this.manager = manager;
        this.context = context;
        this.item = item;
	}

	@Override
	public final void run() {
        Toast.makeText(context, item.getTitle(), Toast.LENGTH_LONG).show();
	}
}
