/*
 * Toggle handler for the crop screen's aspect-ratio lock: it flips the activity's flag and then
 * passes the new value to the crop view so the two stay in step.
 */
package unnamed;

import android.view.View;

import com.dravadex.android.crop.CropActivity;

public final class RatioLockClickListener implements View.OnClickListener {
  final CropActivity activity;

  public RatioLockClickListener(CropActivity activity){
		this.activity = activity;
	}

  @Override
  public final void onClick(View v) {
    CropActivity.setRatioLocked(this.activity, !CropActivity.isRatioLocked(this.activity));
    CropActivity.getCropView(this.activity).setRatioLock(CropActivity.isRatioLocked(this.activity));
  }
}
