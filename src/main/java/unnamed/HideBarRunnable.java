/*
 * Runnable that hides the viewer's action bar, and does nothing when the bar is already hidden.
 */
package unnamed;

import com.dravadex.android.wobble.view.WobbleViewer;

public final class HideBarRunnable implements Runnable {
    final WobbleViewer viewer;

    public HideBarRunnable(WobbleViewer viewer) {
        this.viewer = viewer;
    }

    public final void run() {
        if (this.viewer.actionBar.isShowing()) {
            this.viewer.actionBar.hide();
        }
    }
}
