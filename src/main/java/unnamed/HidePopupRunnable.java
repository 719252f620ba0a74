package unnamed;

import com.dravadex.android.wobble.view.WobbleViewer;

/**
 * Hides the viewer's action bar, but only if it is showing.
 */
public final class HidePopupRunnable implements Runnable {
    final WobbleViewer viewer;

    public HidePopupRunnable(WobbleViewer viewer) {
        this.viewer = viewer;
    }

    public final void run() {
        if (this.viewer.actionBar.isShowing()) {
            this.viewer.actionBar.hide();
        }
    }
}
