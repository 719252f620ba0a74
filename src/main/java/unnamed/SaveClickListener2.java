package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.dravadex.android.wobble.store.ExifStore;
import com.dravadex.android.wobble.store.StoreActivity;

final class SaveClickListener2 implements DialogInterface.OnClickListener {

    final EditText nameField;
    final StoreActivity activity;
    final ExifStore.Entry entry;

    public final void onClick(DialogInterface dialog, int which) {
        String name = nameField.getText().toString();
        activity.saveAsEntry(entry, name);
    }

    SaveClickListener2(EditText editText, StoreActivity activity1, ExifStore.Entry entry1) {
        super();
        nameField = editText;
        activity = activity1;
        entry = entry1;
    }
}
