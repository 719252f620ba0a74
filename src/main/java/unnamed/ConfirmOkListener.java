/*
 * Handles the OK button of a JavaScript confirm dialog by confirming the JsResult, so the script's
 * confirm() call returns true.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class ConfirmOkListener extends DialogClickListener {
    final CreativeChromeClient client;
    ConfirmOkListener(CreativeChromeClient client, Object first) {
        super(first);
        this.client = client;
    }
    public final void onClick(DialogInterface dialog,
            int which) {
        ((JsResult)this.first).confirm();
    }
}
