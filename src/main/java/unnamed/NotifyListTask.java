/*
 * Posted to the manager's handler: it appends a page to the list, advancing its offset by count,
 * then notifies library listeners.
 */
package unnamed;

import java.util.ArrayList;

final class NotifyListTask implements Runnable {
	final LibraryManager owner;

	final FileList list;
	final ArrayList items;
	final int count;

	NotifyListTask(
			LibraryManager owner,
			FileList list,
			ArrayList items,
			int count) {
		this.owner = owner;

		this.list = list;
		this.items = items;
		this.count = count;
	}

	@Override
	public final void run() {
		// append items to list
		list.appendItems(items, count);

		// notify manager
		owner.notifyReset();
	}
}
