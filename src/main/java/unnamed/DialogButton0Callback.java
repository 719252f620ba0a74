/*
 * Dialog click handler that, when first holds a callback id, loads into the interface's l the
 * result of callback for that id with the arguments 0 and the quoted second value.
 */
package unnamed;

import android.content.DialogInterface;

import com.mobclix.android.sdk.MobclixJavascriptInterface;

public final class DialogButton0Callback extends DialogClickListener {
    final MobclixJavascriptInterface jsInterface;

    public DialogButton0Callback(MobclixJavascriptInterface mobclixJavascriptInterface, Object obj, Object obj2) {
        super(obj, obj2);
        this.jsInterface = mobclixJavascriptInterface;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.first != null) {
            // With second set to ok, the argument string is 0, 'ok'. A null first makes the click
            // do nothing.
            this.jsInterface.l.loadUrl(this.jsInterface.callback((String) this.first, "0, '" + ((String) this.second) + "'", false));
        }
    }
}
