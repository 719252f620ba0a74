/*
 * Handles the prompt dialog's OK button by confirming the JsPromptResult with the text currently
 * in the EditText, which prompt() then returns.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

final class PromptOkListener extends DialogClickListener {
    final CreativeChromeClient client;
    PromptOkListener(CreativeChromeClient client, Object first,
            Object second) {
        super(first, second);
        this.client = client;
    }
    public final void onClick(DialogInterface dialog,
            int which) {
        // Reads the text at click time, so any edits the user made in the dialog are included.
        String value = ((EditText)this.second).getText().toString();
        ((JsPromptResult)this.first).confirm(value);
    }
}
