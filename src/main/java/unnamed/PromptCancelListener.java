/*
 * Handles the prompt dialog's Cancel button by cancelling the JsPromptResult, so the page's
 * prompt() call returns null.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

final class PromptCancelListener extends DialogClickListener {
    final CreativeChromeClient client;
    PromptCancelListener(CreativeChromeClient client, Object first) {
        super(first);
        this.client = client;
    }
    public final void onClick(DialogInterface dialog,
            int which) {
        ((JsPromptResult)this.first).cancel();
    }
}
