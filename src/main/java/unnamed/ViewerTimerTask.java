/*
 * Runs on the timer's thread and uses runOnUiThread to post the viewer's hide runnable to the UI
 * thread.
 */
package unnamed;

import com.dravadex.android.wobble.view.WobbleViewer;

import java.util.TimerTask;

public final class ViewerTimerTask extends TimerTask {
    final WobbleViewer viewer;

    public ViewerTimerTask(WobbleViewer viewer) {
        super();
        this.viewer = viewer;
    }

    public final void run() {
        viewer.runOnUiThread(WobbleViewer.getHideRunnable(this.viewer));
    }
}
