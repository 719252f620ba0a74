/*
 * Answers the OK button of a JavaScript alert dialog by confirming the JsResult held as the first
 * value, so the page's script goes on.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class AlertOkListener extends DialogClickListener {
    final CreativeChromeClient client;
    AlertOkListener(CreativeChromeClient client, Object first) {
        super(first);
        this.client = client;
    }
    public final void onClick(DialogInterface dialog,
            int which) {
        ((JsResult)this.first).confirm();
    }
}
