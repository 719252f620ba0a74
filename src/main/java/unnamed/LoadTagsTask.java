/*
 * Runs the slow part of opening the upload form in the background and fills the form on the UI
 * thread. doInBackground asks the fragment's controller for the tag choices, adds the tags saved
 * in preferences to usedTags, and decodes a preview and a thumbnail of the stream into the
 * fragment's fields. onPostExecute then marks the tags loaded and calls populateForm.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.dravadex.wobble.library.uploader.UploadFragment;

import java.util.Arrays;

/**
 * Prepares the upload form off the UI thread: the tag choices, the tags used before, and the
 * preview and thumbnail of the stream. Then fills the form.
 */
public final class LoadTagsTask extends AsyncTask {
    final UploadFragment fragment;
    final Context context;

    public LoadTagsTask(UploadFragment fragment) {
        this.fragment = fragment;
        // Read in the constructor, while the fragment is still attached, since getActivity()
        // returns null once it is detached.
        this.context = fragment.getActivity().getApplicationContext();
    }

    @Override
    protected final Object doInBackground(Object... args) {
        fragment.tags = UploadFragment.getController(fragment).getTags();
        String used = PreferenceManager.getDefaultSharedPreferences(context).getString("AndWobbleLibrary.usedTags", "");
        if (!TextUtils.isEmpty(used)) {
            fragment.usedTags.addAll(Arrays.asList(used.split("-#--#-")));
        }
        try {
            fragment.preview = BitmapLoader.decodeUri(context.getContentResolver(), fragment.streamUri);
        } catch (java.io.FileNotFoundException e) {
            fragment.preview = null;
        }
        fragment.thumbnail = ImageManager.createThumbnail(context, fragment.streamUri);
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (!isCancelled()) {
            fragment.tagsLoaded = true;
            fragment.populateForm();
        }
    }
}
