/*
 * Handles the "Stay on this Page" button of the before-unload dialog by cancelling the JsResult,
 * so the page's navigation is stopped.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class BeforeUnloadStayListener extends DialogClickListener {
    final CreativeChromeClient client;
    BeforeUnloadStayListener(CreativeChromeClient client, Object first) {
        super(first);
        this.client = client;
    }
    public final void onClick(DialogInterface dialog,
            int which) {
        ((JsResult)this.first).cancel();
    }
}
