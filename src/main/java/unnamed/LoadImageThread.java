/*
 * Worker thread that decodes the image at the given Uri into the crop activity, away from the UI
 * thread. When no bitmap results or the file is not found, it finishes the activity; otherwise it
 * posts a LoadResultRunnable to the UI thread to show the image.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.dravadex.android.crop.CropActivity;

import java.io.FileNotFoundException;

public final class LoadImageThread extends Thread{
 final CropActivity activity;
 final Intent intent;
 final Uri uri;

	public LoadImageThread(CropActivity activity, Uri uri, Intent intent){
		this.activity = activity;
		this.uri = uri;
		this.intent = intent;
	}

	@Override
	public final void run(){
		try{
            // The bitmap is stored on the activity first and then read back, so the null check
            // below tests the value that was stored.
            CropActivity.setBitmap(this.activity, BitmapLoader.loadBitmap(this.activity.getContentResolver(), this.uri));

            if (CropActivity.getBitmap(this.activity) == null){
                this.activity.finish();
            } else {
                this.activity.runOnUiThread(new LoadResultRunnable(this));
            }
        } catch (FileNotFoundException e){
            this.activity.finish();
        }
    }
}
