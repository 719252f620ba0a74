/*
 * Looks up a library file by remote id on a background thread through the fragment's controller,
 * then shows it in the fragment on the UI thread unless nothing was found or the task was
 * cancelled.
 */
package unnamed;

import android.os.AsyncTask;

import com.dravadex.wobble.library.details.DetailsFragment;

public final class FileLoadTask extends AsyncTask {
    final DetailsFragment fragment;

    public FileLoadTask(DetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    protected final Object doInBackground(Object[] args) {
        // The first execute argument must be the remote id as a Long.
        return loadFile((Long) args[0]);
    }

    @Override
    protected final void onPostExecute(Object result) {
        showFile((LibraryFile) result);
    }

    private LibraryFile loadFile(Long... args) {
        return fragment.controller.findFileByRemoteId(args[0].longValue());
    }

    private void showFile(LibraryFile file) {
        if (file != null && !isCancelled()) {
            fragment.showEntry(file);
        }
    }
}
