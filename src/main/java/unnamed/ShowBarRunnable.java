/*
 * Runnable that calls showBarAndScheduleHide on the viewer it was built with.
 */
package unnamed;

import com.dravadex.android.wobble.view.WobbleViewer;

public final class ShowBarRunnable implements Runnable {
    final WobbleViewer viewer;

    public ShowBarRunnable(WobbleViewer viewer) {
        this.viewer = viewer;
    }

    public final void run() {
        this.viewer.showBarAndScheduleHide();
    }
}
