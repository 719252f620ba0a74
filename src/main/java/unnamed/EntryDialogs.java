/*
 * Builds and refreshes the action menu dialog for one store entry. The labels are created once and
 * kept in the static items, and the selected entry is kept in the static currentEntry, which
 * ItemAdapter and ItemClickListener read. Each call to createDialog or updateDialog points
 * currentEntry at its own entry.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;

import com.dravadex.android.wobble.store.ExifStore;
import com.dravadex.android.wobble.store.StoreActivity;

public final class EntryDialogs {
    
    static DialogItem items[];
    static ExifStore.Entry currentEntry;
    
    public static Dialog createDialog(StoreActivity activity, ExifStore.Entry entry, boolean hideSave, boolean hideLoad) {
        currentEntry = entry;
        // The labels come from the activity of the first call and stay for all later dialogs.
        if(items == null) {
            items = (new DialogItem[] {
                new DialogItem(0, activity.getString(StringResources.load)), 
                    new DialogItem(1, activity.getString(StringResources.save)), 
                    new DialogItem(2, activity.getString(StringResources.remove))
            });
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        ItemAdapter adapter = new ItemAdapter(activity);
        builder.setAdapter(adapter, new ItemClickListener(adapter, activity));
        // A null or empty title shows the platform's untitled string.
        builder.setTitle(TextUtils.isEmpty(entry.title) ? activity.getString(android.R.string.untitled) : entry.title);
        adapter.populate(entry, hideSave, hideLoad);
        return builder.create();
    }
    
    public static void updateDialog(StoreActivity activity, Dialog dialog, ExifStore.Entry entry, boolean hideSave, boolean hideLoad) {
        currentEntry = entry;
        dialog.setTitle(TextUtils.isEmpty(entry.title) ? activity.getString(android.R.string.untitled) : entry.title);
        // Assumes the dialog came from createDialog, whose list adapter is an ItemAdapter.
        ItemAdapter adapter = (ItemAdapter)((AlertDialog)dialog).getListView().getAdapter();
        adapter.populate(entry, hideSave, hideLoad);
    }
    
}
