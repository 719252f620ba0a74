/*
 * UI-thread step after a successful load: it gives the crop view the bitmap and the intent's
 * "rect" extra, redraws the view, applies any saved rotation and dismisses the progress dialog.
 */
package unnamed;

import android.graphics.Rect;

import com.dravadex.android.crop.CropActivity;

final class LoadResultRunnable implements Runnable{
	final LoadImageThread loader;

	LoadResultRunnable(LoadImageThread t){
		this.loader = t;
	}

	@Override
	public final void run(){
		// When the progress dialog is no longer showing, the crop view is left unchanged.
		if (loader.activity.progressDialog.isShowing() &&
				CropActivity.getBitmap(loader.activity) != null){
			CropActivity.getCropView(loader.activity).setSrc(CropActivity.getBitmap(loader.activity));
			CropActivity.getCropView(loader.activity).setRect(
					(Rect) loader.intent.getExtras().getParcelable("rect"));
			CropActivity.getCropView(loader.activity).invalidate();
			// A rotation of 0 is skipped, so rotate only runs for a non-zero value.
			if (CropActivity.getRotation(loader.activity) != 0){
				CropActivity.getCropView(loader.activity).rotate(CropActivity.getRotation(loader.activity));
			}
			loader.activity.progressDialog.dismiss();
		}
	}
}
