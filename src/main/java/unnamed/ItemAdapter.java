/*
 * Fills the dialog list from EntryDialogs.items, which createDialog must have built first.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.dravadex.android.wobble.store.ExifStore;

final class ItemAdapter extends ArrayAdapter {

    ExifStore.Entry entry;

    public final void populate(ExifStore.Entry entry, boolean hideSave, boolean hideLoad) {
        this.entry = entry;
        clear();
        // Load and remove need a stored uri, so a new entry with hideSave false lists only save.
        if(entry.uri != null && !hideLoad)
            add(EntryDialogs.items[0]);
        if(!hideSave)
            add(EntryDialogs.items[1]);
        if(entry.uri != null)
            add(EntryDialogs.items[2]);
    }

    public ItemAdapter(Context context) {
        super(context, android.R.layout.select_dialog_item);
    }
}
