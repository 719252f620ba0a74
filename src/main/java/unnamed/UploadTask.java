/*
 * Drives one upload. onPreExecute shows the progress dialog, doInBackground returns the
 * LibraryFile from doUpload or null, and onPostExecute or onCancelled dismisses the dialog and
 * reports. The dialog field is set in onPreExecute before either end callback reads it.
 */
package unnamed;

import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.dravadex.wobble.library.LibraryDetailsActivity;
import com.dravadex.wobble.library.uploader.UploadFragment;
import com.dravadex.wobble.library.uploader.UploadProgressDialog;

/**
 * Runs UploadFragment.doUpload off the UI thread behind a progress dialog whose cancel stops it.
 * A finished upload is kept in the local library and shown in the details screen.
 */
public final class UploadTask extends AsyncTask {
    final UploadFragment fragment;
    private UploadProgressDialog dialog;

    public UploadTask(UploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected final void onPreExecute() {
        dialog = new UploadProgressDialog();
        dialog.setTargetFragment(fragment, 0);
        dialog.show(fragment.getFragmentManager(), "upload-progress");
    }

    @Override
    protected final Object doInBackground(Object... args) {
        return fragment.doUpload();
    }

    @Override
    protected final void onPostExecute(Object result) {
        dialog.dismiss();
        FragmentActivity activity = fragment.getActivity();
        // The fragment may have lost its activity by the time the upload ends. With no activity
        // there is nothing to start or toast, so the result is dropped.
        if (activity == null) {
            return;
        }
        LibraryFile file = (LibraryFile) result;
        // A null result from doUpload counts as failure and gets the error toast.
        if (file != null) {
            UploadFragment.getController(fragment).insertFile(file);
            LibraryDetailsActivity.start(activity, file, fragment.streamUri);
            activity.finish();
        } else {
            Toast.makeText(activity, LibraryStrings.upload_error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected final void onCancelled() {
        dialog.dismiss();
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), LibraryStrings.upload_canceled, Toast.LENGTH_LONG).show();
        }
    }
}
