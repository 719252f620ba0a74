/*
 * Saves the activity's current world to a .wbl file off the UI thread. onPreExecute shows dialog
 * 4303, and doInBackground writes the file and yields a Uri or null. onPostExecute then dismisses
 * the dialog and either shows the error toast or reports success and finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dravadex.android.wobble.store.ExifStore;
import com.dravadex.android.wobble.store.StoreActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class SaveTask extends AsyncTask {

    final StoreActivity activity;
    final ExifStore.Entry entry;
    final String name;

    public SaveTask(StoreActivity activity, ExifStore.Entry entry, String name) {
        super();
        this.activity = activity;
        this.entry = entry;
        this.name = name;
    }

    @Override
    protected final Object doInBackground(Object params[]) {
        return saveFile();
    }

    @Override
    protected final void onPostExecute(Object result) {
        showResult((Uri)result);
    }

    @Override
    protected final void onPreExecute() {
        activity.showDialog(4303);
    }

    private Uri saveFile() {
        Uri uri = null;
        try {
            File file;
            // A new entry gets a freshly created, uniquely named file in storeDir; an existing
            // entry is written over at its uri's path.
            if(entry.uri == null)
                file = File.createTempFile(StoreActivity.toFileBaseName(name), ".wbl", activity.storeDir);
            else
                file = new File(entry.uri.getEncodedPath());
            StoreActivity.getWorld(activity).title = name;
            // The world is saved only when it has a bitmap. A missing thumbnail is loaded first,
            // and if none results, uri stays null and the error toast is shown.
            if(StoreActivity.getWorld(activity).bitmap == null)
                StoreActivity.getWorld(activity).bitmap = WorldStore.loadThumbnail(activity.getApplicationContext(), StoreActivity.getWorld(activity));
            if(StoreActivity.getWorld(activity).bitmap != null) {
                ExifStore.save(StoreActivity.getWorld(activity), file);
                if(entry.uri != null) {
                    // Renaming to a new temporary name built from the new title lets an
                    // overwritten entry take its new name.
                    File renamed = File.createTempFile(StoreActivity.toFileBaseName(name), ".wbl", activity.storeDir);
                    // When the rename fails the world stays saved under the old name.
                    if(file.renameTo(renamed))
                        file = renamed;
                    else
                        renamed.delete();
                }
                // A new entry returns the world's sourceUri; an existing entry returns the uri of
                // the file as finally named.
                uri = entry.uri == null ? StoreActivity.getWorld(activity).sourceUri : Uri.fromFile(file);
            }
        }
        catch(FileNotFoundException e) {
            e.printStackTrace();
        }
        catch(IOException e) {
            // Write failures are printed and leave uri null.
            e.printStackTrace();
        }
        return uri;
    }

    private void showResult(Uri uri) {
    try {
    // dismissDialog throws IllegalArgumentException when no dialog 4303 has been shown; the
    // exception is reported and the result is still handled.
    activity.dismissDialog(4303);
    }
    catch (IllegalArgumentException e) {
        ExceptionReporter.reportException(e);
    }
        if(uri == null) {
            activity.saveErrorToast.show();
        }
        else {
            Toast.makeText(activity, activity.getString(StringResources.saved)  + " " + name, Toast.LENGTH_SHORT).show();
            // RESULT_OK tells the caller that the save succeeded before the activity closes.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
