/*
 * Builds and refreshes the dialog that asks for a name before an entry is saved. createSaveDialog
 * gives the text field the id nameBox so that updateSaveDialog can find it again when the dialog
 * is reused for another entry; SaveAsClickListener reads that field when OK is pressed.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;

import com.dravadex.android.wobble.store.ExifStore;
import com.dravadex.android.wobble.store.StoreActivity;

public final class SaveAsDialogs {

    public static Dialog createSaveDialog(StoreActivity activity, ExifStore.Entry entry, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true).setTitle(".");
        // An entry with a uri already exists, so the title marks the save as an overwrite and
        // shows a null title as empty.
        if(entry.uri != null)
            builder.setTitle((new StringBuilder()).append(activity.getString(StringResources.overwrite)).append(" ").append(entry.title == null ? "" : entry.title).toString());
        else
            builder.setTitle(StringResources.save_as);
        EditText titleEditBox = new EditText(activity);
        titleEditBox.setId(IdRes.nameBox);
        titleEditBox.setText(title);
        builder.setView(titleEditBox);
        builder.setPositiveButton(android.R.string.ok, new SaveAsClickListener(titleEditBox, activity, entry));
        builder.setNegativeButton(android.R.string.cancel, null);
        return builder.create();
    }
    
    public static void updateSaveDialog(StoreActivity activity, Dialog dialog, ExifStore.Entry entry) {
        if(entry.uri != null)
            dialog.setTitle((new StringBuilder()).append(activity.getString(StringResources.overwrite)).append(" ").append(entry.title == null ? "" : entry.title).toString());
        else
            dialog.setTitle(StringResources.save_as);
        EditText titleEditBox = (EditText)dialog.findViewById(IdRes.nameBox);
        // On reuse the field shows the entry's own title rather than a supplied name.
        titleEditBox.setText(entry.title == null ? "" : entry.title);
    }
    
}
