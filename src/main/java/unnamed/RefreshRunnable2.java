package unnamed;

import com.dravadex.android.wobble.view.WobbleViewer;

/**
 * Shows the viewer's bar and schedules it to hide again.
 */
public final class RefreshRunnable2 implements Runnable {
    final WobbleViewer viewer;

    public RefreshRunnable2(WobbleViewer viewer) {
        this.viewer = viewer;
    }

    public final void run() {
        this.viewer.showBarAndScheduleHide();
    }
}
