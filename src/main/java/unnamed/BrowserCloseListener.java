/*
 * Handles clicks on the minimal browser's close button by finishing the layout's browser activity.
 */
package unnamed;

import android.view.View;

final class BrowserCloseListener implements View.OnClickListener {
    
    final BrowserLayout layout;
    
    BrowserCloseListener(BrowserLayout layout) {
        this.layout = layout;
    }
    
    public final void onClick(View v) {
        layout.browser.finish();
    }
}
