package unnamed;

import android.view.View;

import com.dravadex.android.crop.CropActivity;

/**
 * Closes the crop screen without returning any data.
 */
public final class CancelClickListener implements View.OnClickListener {
  final CropActivity activity;

  public CancelClickListener(CropActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // 0 is Activity.RESULT_CANCELED.
    this.activity.setResult(0);
    this.activity.finish();
  }
}
