/*
 * Click handler that finishes the crop screen with RESULT_OK and returns, in the result intent,
 * the crop view's current rectangle under "rect" and the rotation under "rotation".
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dravadex.android.crop.CropActivity;

public final class SaveClickListener implements View.OnClickListener {
  final CropActivity activity;

  public SaveClickListener(CropActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    Intent data = new Intent();
    // "rect" is the same key that LoadResultRunnable reads from the starting intent.
    data.putExtra("rect", CropActivity.getCropView(this.activity).getRect());
    data.putExtra("rotation", CropActivity.getRotation(this.activity));
    this.activity.setResult(Activity.RESULT_OK, data);
    this.activity.finish();
  }
}
