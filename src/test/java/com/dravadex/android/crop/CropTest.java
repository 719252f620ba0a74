/*
 * Robolectric tests that open the crop screen from a running editor, act on it with clicks and
 * synthetic touches, and check what returns to the editor's world. openCrop must run first. It
 * starts the editor on a generated 400x200 blue image, waits for it to initialise, selects the
 * crop menu item and starts CropActivity with the intent the editor requested. finish hands the
 * crop's result to the editor through its shadow. screen maps image coordinates to view pixels for
 * touch positions.
 */
package com.dravadex.android.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.MenuInflater;
import com.dravadex.android.wobble.edit.EditorTest;
import com.dravadex.android.wobble.edit.WobbleEditor;
import com.dravadex.android.wobble.model.WobbleWorld;
import com.dravadex.android.wobble.store.ExifStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppPaths;
import unnamed.IdRes;

/** CropActivity, started from the editor's crop item, and its result applied to the editor's world. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest {
	ActivityController<WobbleEditor> editorController;
	WobbleEditor editor;
	Intent cropIntent;
	CropActivity crop;

	void openCrop() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WobbleEditor.class);
		intent.setData(EditorTest.writeImage(RuntimeEnvironment.getApplication(), "crop.png", 400, 200, Color.BLUE));
		intent.putExtra("com.dravadex.android.wobble2.SAVE_URI_EXTRA", AppPaths.defaultUri);
		editorController = Robolectric.buildActivity(WobbleEditor.class, intent).setup().visible();
		editor = editorController.get();
		// Idles up to 1500 times through EditorTest.idle(10) until the editor reports initialized,
		// so the menu below acts on a loaded world.
		for (int i = 0; i < 1500 && !editor.initialized; i++)
			EditorTest.idle(10);
		// Builds the options menu by hand and selects the crop item as a tap would, so the editor
		// starts CropActivity for a result.
		MenuBuilder m = new MenuBuilder(editor);
		WobbleEditor.getMenuManager(editor).onCreateOptionsMenu(m, new MenuInflater(editor));
		WobbleEditor.getMenuManager(editor).onOptionsItemSelected(m.findItem(IdRes.menu_crop));
		// Kept so finish can route the crop's answer back to this same request.
		cropIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
		crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().visible().get();
		// The crop screen shows a progress dialog while it loads. The loop waits for it to close,
		// and the final idle drains whatever is still queued.
		for (int i = 0; i < 1500 && crop.progressDialog.isShowing(); i++)
			EditorTest.idle(10);
		EditorTest.idle(0);
	}

	/** Clicks a crop button and hands the crop's result back to the editor. */
	void finish(int button) {
		crop.findViewById(button).performClick();
		ShadowActivity s = shadowOf(crop);
		// The result code and intent are what the crop set when the button was clicked.
		// receiveResult delivers them to the editor as the answer to cropIntent.
		shadowOf(editor).receiveResult(cropIntent, s.getResultCode(), s.getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
	}

	void drag(float x0, float y0, float x1, float y1) {
		CropView view = CropActivity.getCropView(crop);
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x1, y1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1, y1, 0));
	}

	/** The crop rect on screen: the image is fitted to the view and centred. */
	float[] screen(Rect r) {
		CropView view = CropActivity.getCropView(crop);
		Bitmap b = CropActivity.getBitmap(crop);
		// Fit scale is the smaller of the two ratios. Example: an 800x600 view with the 400x200
		// image gives s = min(2, 3) = 2, an 800x400 image area and a top margin of (600-400)/2 =
		// 100. s is returned last so tests can turn screen distances into image units.
		float s = Math.min((float) view.getWidth() / b.getWidth(), (float) view.getHeight() / b.getHeight());
		float left = (view.getWidth() - b.getWidth() * s) / 2, top = (view.getHeight() - b.getHeight() * s) / 2;
		return new float[] { left + r.left * s, top + r.top * s, left + r.right * s, top + r.bottom * s, s };
	}

	@Test
	public void aCroppedRegionComesBackIntoTheEditorsWorld() throws Exception {
		openCrop();
		Rect start = CropActivity.getCropView(crop).getRect();
		float[] r = screen(start);
		// the top-left corner handle moves in by 20 screen pixels
		drag(r[0], r[1], r[0] + 20, r[1] + 20);
		Rect cropped = CropActivity.getCropView(crop).getRect();
		// r[4] is the scale, so 20 screen pixels move the left edge by about 20/s image pixels.
		// The 1.5 tolerance absorbs rounding to whole pixels.
		assertEquals(start.left + 20 / r[4], cropped.left, 1.5f);
		assertEquals(start.bottom, cropped.bottom);
		finish(IdRes.okButton);
		assertEquals(cropped, editor.world.cropBounds);
		// the autosave keeps the crop
		editorController.pause();
		WobbleWorld saved = new WobbleWorld();
		// The save runs off the main thread after pause. Each pass reloads the default file until
		// its crop matches, giving up after 1500 tries.
		for (int i = 0; i < 1500 && !cropped.equals(saved.cropBounds); i++) {
			EditorTest.idle(10);
			try {
				ExifStore.load(editor.getContentResolver(), Uri.fromFile(AppPaths.defaultFile), saved);
			} catch (Exception e) {
				// the save thread is still writing
			}
		}
		assertEquals(cropped, saved.cropBounds);
	}

	@Test
	public void rotateTurnsTheImageAndTheEditorFollows() throws Exception {
		openCrop();
		crop.findViewById(IdRes.rotateButton).performClick();
		assertEquals(90, CropActivity.getRotation(crop));
		Rect rect = CropActivity.getCropView(crop).getRect();
		finish(IdRes.okButton);
		// A 90-degree turn makes the editor's 400x200 bitmap 200x400.
		assertEquals(200, editor.world.bitmap.getWidth());
		assertEquals(400, editor.world.bitmap.getHeight());
		assertEquals(rect, editor.world.cropBounds);
	}

	@Test
	public void ratioLockKeepsTheAspect() throws Exception {
		openCrop();
		crop.findViewById(IdRes.aspectButton).performClick();
		Rect start = CropActivity.getCropView(crop).getRect();
		// r[2] and r[3] are the bottom-right corner on screen. The drag below starts 2 pixels
		// inside it so the down lands on that corner.
		float[] r = screen(start);
		// a corner drag towards the centre shrinks the rect without changing its shape
		drag(r[2] - 2, r[3] - 2, r[2] - 40, r[3] - 10);
		Rect locked = CropActivity.getCropView(crop).getRect();
		assertNotEquals(start, locked);
		assertEquals((float) start.width() / start.height(), (float) locked.width() / locked.height(), 0.05f);
	}

	@Test
	public void cancelLeavesTheWorldAsItWas() throws Exception {
		openCrop();
		Rect before = new Rect(editor.world.cropBounds);
		Bitmap bitmap = editor.world.bitmap;
		crop.findViewById(IdRes.rotateButton).performClick();
		finish(IdRes.cancelButton);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
		assertEquals(before, editor.world.cropBounds);
		// assertSame requires the very same bitmap object, so a cancelled rotation must not have
		// replaced the image.
		assertSame(bitmap, editor.world.bitmap);
	}
}
