/*
 * Dialog click handler that stores 0 in the interface's q under the key held in first, where the
 * confirm handlers store 1.
 */
package unnamed;

import android.content.DialogInterface;

import com.mobclix.android.sdk.MobclixJavascriptInterface;

public final class DialogCancelCallback extends DialogClickListener {
    final MobclixJavascriptInterface jsInterface;

    public DialogCancelCallback(MobclixJavascriptInterface mobclixJavascriptInterface, Object obj) {
        super(obj);
        this.jsInterface = mobclixJavascriptInterface;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // first must be an Integer, or the cast throws ClassCastException.
        this.jsInterface.q.put((Integer) this.first, Integer.valueOf(0));
    }
}
