/*
 * Click handler for the crop screen's rotate button; all the work is done by CropActivity.rotate
 * on its activity.
 */
package unnamed;

import android.view.View;

import com.dravadex.android.crop.CropActivity;

public final class RotateClickListener implements View.OnClickListener{
		final CropActivity activity;
	public RotateClickListener(CropActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		CropActivity.rotate(this.activity);
	}
}
