/*
 * Dialog click handler that stores 1 under key 2 in the interface's q and then calls
 * contactsGetContact with the two stored values cast to String.
 */
package unnamed;

import android.content.DialogInterface;

import com.mobclix.android.sdk.MobclixJavascriptInterface;

public final class ContactsGetContactClick extends DialogClickListener {
    final MobclixJavascriptInterface jsInterface;

    public ContactsGetContactClick(MobclixJavascriptInterface mobclixJavascriptInterface, Object obj, Object obj2) {
        super(obj, obj2);
        this.jsInterface = mobclixJavascriptInterface;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Written before the call, so contactsGetContact sees the key 2 entry.
        this.jsInterface.q.put(Integer.valueOf(2), Integer.valueOf(1));
        this.jsInterface.contactsGetContact((String) this.first, (String) this.second);
    }
}
