/*
 * Dialog click handler that stores 1 under key 3 in the interface's q and then calls
 * contactsAddContact with the three stored values cast to String.
 */
package unnamed;

import android.content.DialogInterface;

import com.mobclix.android.sdk.MobclixJavascriptInterface;

public final class ContactsAddContactClick extends DialogClickListener {
    final MobclixJavascriptInterface jsInterface;

    public ContactsAddContactClick(MobclixJavascriptInterface mobclixJavascriptInterface, Object obj, Object obj2, Object obj3) {
        super(obj, obj2, obj3);
        this.jsInterface = mobclixJavascriptInterface;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Written before the call, so contactsAddContact sees the key 3 entry.
        this.jsInterface.q.put(Integer.valueOf(3), Integer.valueOf(1));
        this.jsInterface.contactsAddContact((String) this.first, (String) this.second, (String) this.third);
    }
}
