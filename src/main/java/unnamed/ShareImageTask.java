/*
 * Writes a world into a new entry of the app's temporary store in the background, then sends it
 * with an ACTION_SEND intent. IntentUtils.shareWorld passes the world both to the constructor and
 * as the execute argument. writeWorld uses the argument, while the intent's title comes from the
 * field. Dialog 1014 is shown during the write. A failed write gives a null Uri and an error
 * toast; otherwise the intent goes straight to the given activity, or through a chooser when none
 * was given.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.dravadex.android.wobble.model.WobbleWorld;
import com.dravadex.android.wobble.store.WobbleStoreProvider;

import java.io.IOException;
import java.io.OutputStream;

final class ShareImageTask extends AsyncTask {
    final Activity activity;
    final WobbleWorld world;
    final ResolveInfo info;

    ShareImageTask(Activity context, WobbleWorld _world, ResolveInfo _packageToShare) {
        super();
        this.activity = context;
        this.world = _world;
        this.info = _packageToShare;
    }

    protected final Object doInBackground(Object[] worlds) {
        // The cast requires execute to receive a WobbleWorld array; a plain Object array would
        // fail here.
        return writeWorld((WobbleWorld[]) worlds);
    }

    protected final void onPostExecute(Object newUri) {
        shareImage((Uri) newUri);
    }

    protected final void onPreExecute() {
        activity.showDialog(1014);
    }


    private Uri writeWorld(WobbleWorld... worlds) {
        WobbleWorld world = worlds[0];
        // Inserting empty values makes the provider create the entry and return its Uri; the world
        // data is then written through that Uri.
        Uri newUri = activity.getContentResolver().insert(WobbleStoreProvider.tmpUri, new ContentValues());
        try {
            OutputStream out = activity.getContentResolver().openOutputStream(newUri);
            WorldStore.writeWorldToStream(out, world);
        }
        catch (IOException e) {
            ExceptionReporter.reportException(e);
            Log.e("TaskUtils.share", e.getMessage(), e);
            newUri = null;
        }
        return newUri;
    }

    private void shareImage(Uri newUri) {
        try {
            activity.dismissDialog(1014);
        }
        catch (IllegalArgumentException e) {
            ExceptionReporter.reportException(e);
        }
        if (newUri == null) {
            Toast.makeText(this.activity, StringResources.error_saving_image, Toast.LENGTH_LONG).show();
        }
        else {
            final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            // With this custom type, the chooser offers only apps whose filters accept it.
            intent.setType("application/andwobble");
            intent.putExtra(android.content.Intent.EXTRA_STREAM, newUri);
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "AndWobble image");
            intent.putExtra(android.content.Intent.EXTRA_TITLE, world.title);
            String text = this.activity.getString(StringResources.send_mail_text);
            intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
            if (null == this.info) {
                final String title = this.activity.getString(StringResources.share);
                final Intent chooser = Intent.createChooser(intent, title);
                this.activity.startActivity(chooser);
            }
            else {
                // Targets the chosen component directly, so no chooser appears.
                intent.setClassName(this.info.activityInfo.packageName, this.info.activityInfo.name);
                this.activity.startActivity(intent);
            }
        }
    }

}
