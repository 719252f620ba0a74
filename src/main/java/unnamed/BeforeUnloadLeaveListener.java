/*
 * Handles the "Leave this Page" button of the before-unload dialog by confirming the JsResult,
 * which lets the page navigate away.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class BeforeUnloadLeaveListener extends DialogClickListener {
    final CreativeChromeClient client;
    BeforeUnloadLeaveListener(CreativeChromeClient client, Object first) {
        super(first);
        this.client = client;
    }
    public final void onClick(DialogInterface dialog,
            int which) {
        ((JsResult)this.first).confirm();
    }
}
