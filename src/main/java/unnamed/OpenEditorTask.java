/*
 * Gets a Uri for the viewer's world in the background and opens that Uri in WobbleEditor.
 * onPreExecute shows dialog 1014, and doInBackground either reuses a writable world Uri or saves
 * the world. onPostExecute then dismisses the dialog, starts the editor with the Uri and finishes
 * the viewer. The viewer is held weakly, so each step does nothing once it has been collected.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.dravadex.android.wobble.edit.WobbleEditor;
import com.dravadex.android.wobble.view.WobbleViewer;

import java.lang.ref.WeakReference;

public final class OpenEditorTask extends AsyncTask {
    /**
     * A weak reference, so a pending task does not keep the activity reachable.
     */
    WeakReference viewerRef;

    protected final Object doInBackground(Object[] params) {
        return resolveImageUri();
    }

    protected final void onPostExecute(Object imageUri) {
        openEditor((Uri) imageUri);
    }

    public OpenEditorTask(WobbleViewer viewer) {
        super();
        this.viewerRef = new WeakReference(viewer);
    }

    protected final void onPreExecute() {
        final WobbleViewer viewer = (WobbleViewer) this.viewerRef.get();
        if (null != viewer) {
            viewer.showDialog(1014);
        }
    }

    private Uri resolveImageUri() {
        WobbleViewer viewer = (WobbleViewer) this.viewerRef.get();
        final Uri imageUri;
        // A collected viewer gives no Uri. A writable world Uri is reused as it is; otherwise the
        // world is saved first.
        if (null == viewer) {
            imageUri = null;
        }
        else if (UriUtils.isWritableUri(viewer.worldUri)) {
            imageUri = viewer.worldUri;
        }
        else {
            // Saving runs on the worker thread; a null result means the editor is not opened.
            imageUri = viewer.saveWorld();
        }
        return imageUri;
    }

    private void openEditor(Uri imageUri) {
        if (!isCancelled()) {
            final WobbleViewer viewer = (WobbleViewer) this.viewerRef.get();
            if (null != viewer) {
                try {
                    // dismissDialog throws IllegalArgumentException if the dialog was not shown
                    // through showDialog on this activity; the error is reported and the editor
                    // still opens.
                    viewer.dismissDialog(1014);
                }
                catch (IllegalArgumentException e) {
                    ExceptionReporter.reportException(e);
                }
                if (null != imageUri) {
                    Intent intent = new Intent(viewer.getApplicationContext(), WobbleEditor.class);
                    intent.setData(imageUri);
                    // If an editor is already in the task, the activities above it are cleared.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    viewer.startActivity(intent);
                    viewer.finish();
                }
            }
        }
    }

}
