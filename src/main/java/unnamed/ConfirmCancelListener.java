/*
 * Handles the Cancel button of a JavaScript confirm dialog by cancelling the JsResult, so the
 * script's confirm() call returns false.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class ConfirmCancelListener extends DialogClickListener {
    final CreativeChromeClient client;
    ConfirmCancelListener(CreativeChromeClient client, Object first) {
        super(first);
        this.client = client;
    }
    public final void onClick(DialogInterface dialog,
            int which) {
        ((JsResult)this.first).cancel();
    }
}
