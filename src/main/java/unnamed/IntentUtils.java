/*
 * Static helpers that start activities: they open the download and help pages in a browser, share
 * a world through a background ShareImageTask, and launch the camera to write a photo to a cache
 * file Uri. capturePhoto returns that Uri so the caller can read the photo when a result with
 * request code 2911 arrives. It returns null and shows a toast when external storage is not
 * mounted or no Uri could be created.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.dravadex.android.wobble.model.WobbleWorld;

import java.io.File;

public final class IntentUtils {

    /* ACTIVITIES INVOCATIONS */

    public static void openDownloadPage(Activity activity) {
        String url = activity.getString(StringResources.download_url);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void shareWorld(Activity context, WobbleWorld world, ResolveInfo packageToShare) {
        ShareImageTask task = new ShareImageTask(context, world, packageToShare);
        // doInBackground casts its arguments to WobbleWorld[]
        task.execute(new WobbleWorld[]{world});
    }

    public static void openHelpPage(Context context, String path) {
        // path is appended as it is to the help base URL, with no separator added.
        String url = context.getString(StringResources.help_url) + path;
        // A chooser is wrapped around the intent so the user picks a browser each time.
        Intent chooser = Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                context.getString(StringResources.choose_browser));
        context.startActivity(chooser);
    }


    private static boolean isSdCardMounted() {
        String sdState = Environment.getExternalStorageState();
        // Only the fully mounted state passes; storage mounted read-only gives a different state
        // and counts as missing.
        return sdState.equals(Environment.MEDIA_MOUNTED);
    }

    public static Uri capturePhoto(Activity activity) {
        if (isSdCardMounted()) {
            Intent capturePhotoIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            File appDir = new File(AppPaths.externalAppRoot);
            if (!appDir.exists()) {
                appDir.mkdirs();
            }

            CacheManager cacheManager = CacheManager.getInstance(activity);
            Uri photoUri = cacheManager.createFileUri("camera", ".jpg");
            if (photoUri != null) {
                // With EXTRA_OUTPUT the camera writes the full image to photoUri rather than
                // returning a small bitmap in the result.
                capturePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                activity.startActivityForResult(
                        Intent.createChooser(capturePhotoIntent, activity.getString(StringResources.capture_photo)), 2911);
                return photoUri;
            } else {
                Toast.makeText(activity, StringResources.error_capture, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity, StringResources.error_no_sd_card, Toast.LENGTH_LONG).show();
        }
        return null;
    }
}
