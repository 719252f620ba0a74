/*
 * Runs the store action for a tapped dialog row against EntryDialogs.currentEntry.
 */
package unnamed;

import android.content.DialogInterface;

import com.dravadex.android.wobble.store.StoreActivity;

final class ItemClickListener implements DialogInterface.OnClickListener {

    final ItemAdapter adapter;
    final StoreActivity activity;

    public final void onClick(DialogInterface dialog, int which) {
        // which is a row position, and the rows change with hidden items, so the item's code picks
        // the action: 0 selects the entry, 1 opens its options, 2 deletes it.
        switch(((DialogItem)adapter.getItem(which)).code) {
        case 0:
            activity.selectEntry(EntryDialogs.currentEntry);
            break;

        case 1:
            activity.showEntryOptions(EntryDialogs.currentEntry);
            break;

        case 2:
            activity.deleteEntry(EntryDialogs.currentEntry);
            break;
        }
    }

    ItemClickListener(ItemAdapter adapter, StoreActivity activity) {
        super();
        this.adapter = adapter;
        this.activity = activity;
    }
}
