/*
 * Click handler that ends the crop screen without a selection: it reports a cancelled result to
 * the caller and then closes the activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.dravadex.android.crop.CropActivity;

public final class CancelClickListener implements View.OnClickListener {
  final CropActivity activity;

  public CancelClickListener(CropActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    this.activity.setResult(Activity.RESULT_CANCELED);
    this.activity.finish();
  }
}
