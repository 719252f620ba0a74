/*
 * Saves the viewer's world in the background and then shows the wallpaper fragment for it, with
 * dialog 1014 shown during the save. The viewer is held weakly. If the viewer has been collected,
 * or the save returns a null Uri, the wallpaper step is skipped. A dismissal that throws
 * IllegalArgumentException is reported rather than propagated.
 */
package unnamed;

import android.net.Uri;
import android.os.AsyncTask;

import com.dravadex.android.wobble.utils.WallpaperFragment;
import com.dravadex.android.wobble.view.WobbleViewer;

import java.lang.ref.WeakReference;

public final class SetWallpaperTask extends AsyncTask {
    WeakReference viewerRef;

    protected final Object doInBackground(Object[] params) {
        return captureImageUri();
    }

    protected final void onPostExecute(final Object worldUri) {
        setWallpaper((Uri) worldUri);
    }

    public SetWallpaperTask(WobbleViewer viewer) {
        super();
        this.viewerRef = new WeakReference(viewer);
    }

    protected final void onPreExecute() {
        final WobbleViewer viewer = (WobbleViewer) this.viewerRef.get();
        if (null != viewer) {
            viewer.showDialog(1014);
        }
    }

    private Uri captureImageUri() {
        WobbleViewer viewer = (WobbleViewer) this.viewerRef.get();
        return viewer != null ? viewer.saveWorld() : null;
    }

    private void setWallpaper(Uri imageUri) {
        if (!isCancelled()) {
            final WobbleViewer viewer = (WobbleViewer) this.viewerRef.get();
            if (null != viewer) {
                if (null != imageUri) {
                    // The saved Uri only decides whether this step runs; the fragment is given the
                    // world itself.
                    WallpaperFragment.showWallpaper(viewer, viewer.getWorld());
                }
                try {
                    viewer.dismissDialog(1014);
                }
                catch (IllegalArgumentException e) {
                    ExceptionReporter.reportException(e);
                }
            }
        }
    }

}
