/*
 * Handles the OK button of the save-as dialog. The name field is read at click time, so edits made
 * after the dialog opened are included, and the name is passed with the entry to the activity's
 * saveAsEntry.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.dravadex.android.wobble.store.ExifStore;
import com.dravadex.android.wobble.store.StoreActivity;

final class SaveAsClickListener implements DialogInterface.OnClickListener {

    final EditText nameField;
    final StoreActivity activity;
    final ExifStore.Entry entry;

    public final void onClick(DialogInterface dialog, int which) {
        String name = nameField.getText().toString();
        activity.saveAsEntry(entry, name);
    }

    SaveAsClickListener(EditText editText, StoreActivity activity, ExifStore.Entry entry) {
        super();
        nameField = editText;
        this.activity = activity;
        this.entry = entry;
    }
}
