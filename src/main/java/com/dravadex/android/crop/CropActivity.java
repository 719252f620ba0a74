/*
 * Hosts a CropView for the image in the intent. onCreate reads the start rotation, shows a
 * progress dialog and starts LoadImageThread with the data uri and the whole intent. It then wires
 * the OK, cancel, rotate and aspect buttons to listeners that each get this activity. Static
 * accessors give those helpers the bitmap, the view, the rotation and the ratio-lock flag, and the
 * dialog is dismissed on destroy if it is still showing.
 */
package com.dravadex.android.crop;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;

import unnamed.CancelClickListener;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.LoadImageThread;
import unnamed.RatioLockClickListener;
import unnamed.RotateClickListener;
import unnamed.SaveClickListener;
import unnamed.StringResources;

/**
 * Crops and rotates an image: data is the image, extras "rect" (the wanted aspect) and "rotation"
 * (the start angle). OK returns "rect" in rotated-image pixels and "rotation".
 */
public class CropActivity extends Activity {
	public ProgressDialog progressDialog;
	private Bitmap bitmap;
	private CropView cropView;
	private int rotation;
	private boolean ratioLocked;

	public static void setBitmap(CropActivity activity, Bitmap bitmap) {
		activity.bitmap = bitmap;
	}

	public static Bitmap getBitmap(CropActivity activity) {
		return activity.bitmap;
	}

	public static CropView getCropView(CropActivity activity) {
		return activity.cropView;
	}

	public static int getRotation(CropActivity activity) {
		return activity.rotation;
	}

	public static void setRatioLocked(CropActivity activity, boolean locked) {
		activity.ratioLocked = locked;
	}

	public static boolean isRatioLocked(CropActivity activity) {
		return activity.ratioLocked;
	}

	/**
	 * Keeps rotation in 0..270: from 270, (270 + 90) % 360 gives 0. The view turns by the same 90
	 * degrees, so the two stay in step.
	 */
	public static void rotate(CropActivity activity) {
		activity.rotation = (activity.rotation + 90) % 360;
		activity.cropView.rotate(90);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.crop);
		cropView = (CropView) findViewById(IdRes.cropView);
		rotation = getIntent().getIntExtra("rotation", 0);

		// The last two flags make it indeterminate and not cancellable, so it stays up until code
		// dismisses it.
		progressDialog = ProgressDialog.show(this, null, getString(StringResources.loading), true, false);
		new LoadImageThread(this, getIntent().getData(), getIntent()).start();

		findViewById(IdRes.okButton).setOnClickListener(new SaveClickListener(this));
		findViewById(IdRes.cancelButton).setOnClickListener(new CancelClickListener(this));
		findViewById(IdRes.rotateButton).setOnClickListener(new RotateClickListener(this));
		findViewById(IdRes.aspectButton).setOnClickListener(new RatioLockClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// Only a dialog that is still showing is dismissed; one already closed is left alone.
		if (progressDialog.isShowing())
			progressDialog.dismiss();
		super.onDestroy();
	}
}
