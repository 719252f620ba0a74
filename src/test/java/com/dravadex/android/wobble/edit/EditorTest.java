/*
 * Drives WobbleEditor in Robolectric with native graphics. open builds the activity from an intent
 * and pumps the main looper until the editor reports initialized; the tests then act through its
 * MenuManager, synthetic touch events, dialogs and faked activity results, and check the world
 * model and the working file. Saves land asynchronously, so saved polls the working file through
 * ExifStore.load until it holds the expected number of wobbles. setUp deletes that file before
 * each test so an earlier save cannot satisfy those polls. The last tests exercise the .wbl
 * storage directly: ExifStore round trips, ChunkFileIO text chunks, WorldXml and bitmap rotation.
 */
package com.dravadex.android.wobble.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.dravadex.android.crop.CropActivity;
import com.dravadex.android.wobble.HomeActivity;
import com.dravadex.android.wobble.model.Wobble;
import com.dravadex.android.wobble.model.WobbleWorld;
import com.dravadex.android.wobble.store.ExifStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppPaths;
import unnamed.CacheManager;
import unnamed.ChunkFileIO;
import unnamed.IdRes;
import unnamed.StringResources;

/** The editor (WobbleEditor) and the .wbl format it autosaves through WorldStore and ExifStore. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
	/**
	 * Extra naming where the editor saves. openPicture points it at the working file;
	 * aSaveThatFails points it at a content URI and expects the save-failed alert.
	 */
	static final String SAVE_URI = "com.dravadex.android.wobble2.SAVE_URI_EXTRA";

	Context context;
	/**
	 * Set by open and read by the helpers below; a test that calls open again replaces both this
	 * and editor.
	 */
	ActivityController<WobbleEditor> controller;
	WobbleEditor editor;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		// File.length returns 0 for a missing file, so after this delete saved() treats the file
		// as not yet written.
		AppPaths.defaultFile.delete();
	}

	/**
	 * Writes a single-colour PNG into the cache directory and returns its file URI. PNG is
	 * lossless and ignores the quality argument, so the image decodes to exactly w×h. Reusing a
	 * name overwrites the earlier file.
	 */
	public static Uri writeImage(Context context, String name, int w, int h, int color) throws Exception {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		File f = new File(context.getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 0, out);
		}
		return Uri.fromFile(f);
	}

	/**
	 * The sleep comes first so background threads can post their results; the idle then runs
	 * everything queued on the main looper.
	 */
	public static void idle(long ms) throws InterruptedException {
		Thread.sleep(ms);
		shadowOf(Looper.getMainLooper()).idle();
	}

	WobbleEditor open(Intent intent) throws Exception {
		// the window is shown once loaded: showing it creates the action bar menu, which ends the hint
		controller = Robolectric.buildActivity(WobbleEditor.class, intent).create().start().postCreate(null).resume();
		editor = controller.get();
		// Up to 1500 polls of 10 ms, about 15 s. The assert below fails the test rather than let
		// it continue with a half-loaded editor.
		for (int i = 0; i < 1500 && !editor.initialized; i++)
			idle(10);
		assertTrue(editor.initialized);
		controller.visible();
		// idle(0) runs the work posted by showing the window without waiting.
		idle(0);
		return editor;
	}

	/**
	 * The common starting point: a 640×480 blue picture as the data, with the working file as the
	 * save target.
	 */
	WobbleEditor openPicture() throws Exception {
		Intent intent = new Intent(context, WobbleEditor.class);
		intent.setData(writeImage(context, "pic.png", 640, 480, Color.BLUE));
		intent.putExtra(SAVE_URI, AppPaths.defaultUri);
		return open(intent);
	}

	/** Reads the working file back, waiting for the save thread to write what the test expects. */
	WobbleWorld saved(int wobbles) throws Exception {
		WobbleWorld world = null;
		for (int i = 0; i < 1500; i++) {
			idle(10);
			// Either no save has landed yet or the file is still empty.
			if (AppPaths.defaultFile.length() == 0)
				continue;
			world = new WobbleWorld();
			try {
				ExifStore.load(context.getContentResolver(), Uri.fromFile(AppPaths.defaultFile), world);
			} catch (Exception e) {
				// A file caught mid-write can fail to parse; the loop retries instead of failing.
				continue;
			}
			if (world.wobbles.size() == wobbles)
				return world;
		}
		// After the polls run out this returns the last world that parsed (null if none did), so
		// the caller's assertions report the mismatch.
		return world;
	}

	MenuManager menu() {
		return WobbleEditor.getMenuManager(editor);
	}

	/**
	 * Calls create then prepare, the order the framework uses, so item visibility reflects the
	 * world as it is at this call.
	 */
	MenuBuilder optionsMenu() {
		MenuBuilder m = new MenuBuilder(editor);
		menu().onCreateOptionsMenu(m, new MenuInflater(editor));
		menu().onPrepareOptionsMenu(m);
		return m;
	}

	void click(MenuBuilder m, int id) {
		click(m.findItem(id));
	}

	/**
	 * Asserts the manager handled the item, then idles so any UI work it posted runs before the
	 * test checks state.
	 */
	void click(MenuItem item) {
		assertTrue(menu().onOptionsItemSelected(item));
		idle0();
	}

	static void idle0() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * A single-pointer event whose down time equals its event time, sent through the editor view's
	 * own dispatch so its hit testing applies. Recycling returns the event to the framework's
	 * pool.
	 */
	void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		WobbleEditor.getEditorView(editor).dispatchTouchEvent(e);
		e.recycle();
	}

	/**
	 * Down, a move to the midpoint, a move to the end, then up; dragging (100,200) to (60,200)
	 * passes through (80,200). The view sees intermediate moves as it would from a finger.
	 */
	void drag(float x0, float y0, float x1, float y1) {
		touch(MotionEvent.ACTION_DOWN, x0, y0);
		touch(MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2);
		touch(MotionEvent.ACTION_MOVE, x1, y1);
		touch(MotionEvent.ACTION_UP, x1, y1);
		idle0();
	}

	/** The wobble's bounding rect on screen, mapped by the editor view's own transform. */
	RectF onScreen(Wobble w) {
		// Builds the axis-aligned bounds from centre and size; a wobble at (40,30) sized (20,16)
		// gives (30,22)–(50,38). The mapping writes its result back into the same RectF.
		RectF r = new RectF(w.center.x - w.size.x / 2, w.center.y - w.size.y / 2, w.center.x + w.size.x / 2, w.center.y + w.size.y / 2);
		return WobbleEditor.getEditorView(editor).worldLayout.viewToImageRect(r, r);
	}

	@Test
	public void opensPickedImageShowsItAndSavesTheWorkingWorld() throws Exception {
		openPicture();

		assertEquals(640, editor.world.bitmap.getWidth());
		assertEquals(new Rect(0, 0, 640, 480), editor.world.cropBounds);
		assertEquals(AppPaths.defaultUri, editor.world.sourceUri);
		assertEquals(View.GONE, editor.loadingPanel.getVisibility());
		assertEquals(View.VISIBLE, WobbleEditor.getEditorView(editor).getVisibility());
		// The first open shows the press-menu hint as a toast.
		assertEquals(editor.getString(StringResources.press_menu), ShadowToast.getTextOfLatestToast());
		// the load forces a save: the working file is a PNG whose chunks read back
		WobbleWorld saved = saved(0);
		assertEquals(640, saved.bitmap.getWidth());
		assertEquals(new Rect(0, 0, 640, 480), saved.cropBounds);
	}

	@Test
	public void anEditResultWithoutDataKeepsThePicture() throws Exception {
		openPicture();
		editor.navigator.startEditActivity(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
		Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
		// RESULT_OK with a null data intent; the editor must leave the 640-wide picture in place.
		shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, null);
		idle0();
		assertEquals(640, editor.world.bitmap.getWidth());
	}

	@Test
	public void leavingBeforeTheLoadEndsReleasesTheHelpersTheEditorRegistered() throws Exception {
		Intent intent = new Intent(context, WobbleEditor.class);
		intent.setData(writeImage(context, "pic.png", 640, 480, Color.BLUE));
		// Only create runs, so the background load has not finished when destroy is called.
		controller = Robolectric.buildActivity(WobbleEditor.class, intent).create();
		assertFalse(controller.get().initialized);
		controller.destroy();
		// the shared cache service counts the activities registered with it; none is left
		assertEquals(0, (int) ReflectionHelpers.getField(CacheManager.getInstance(context), "createCount"));
	}

	@Test
	public void editsAreAutosavedAndReopenedFromEditIntentAndRecent() throws Exception {
		openPicture();
		MenuBuilder m = optionsMenu();
		// Adding a wobble selects it, which is how the test gets hold of the new one.
		click(m, IdRes.menu_wobble_add);
		Wobble added = editor.world.selectedWobble;
		assertNotNull(added);
		// Pausing makes the editor save, and saved(1) waits for a file holding that one wobble.
		controller.pause();
		assertEquals(1, saved(1).wobbles.size());
		// a drag and a wobbliness change send world events now, so they reach the file too
		controller.resume();
		RectF r = onScreen(added);
		drag(r.centerX(), r.centerY(), r.centerX() + 10, r.centerY() + 6);
		editor.worldController.setWobbliness(0.2f, true);
		controller.pause();
		WobbleWorld saved = null;
		// A file from the first save already holds one wobble, so saved(1) alone could return it.
		// This loop repeats the wait until the world-level wobbliness reads 0.2, which only the
		// later save carries.
		for (int i = 0; i < 500 && (saved == null || saved.wobbliness != 0.2f); i++)
			saved = saved(1);
		Wobble back = (Wobble) saved.wobbles.get(0);
		// Compares against the in-memory wobble after the drag, so this checks that the moved
		// centre reached the file.
		assertEquals(added.center.x, back.center.x, 0.01f);
		assertEquals(0.2f, back.wobbliness, 0.001f);
		controller.destroy();

		// An ACTION_EDIT with the app's MIME type must resolve through the manifest to the editor;
		// setClassName then makes the intent explicit, as the resolver would.
		Intent edit = new Intent(Intent.ACTION_EDIT);
		edit.setDataAndType(AppPaths.defaultUri, "application/andwobble");
		ResolveInfo info = context.getPackageManager().resolveActivity(edit, PackageManager.MATCH_DEFAULT_ONLY);
		assertEquals(WobbleEditor.class.getName(), info.activityInfo.name);
		edit.setClassName(context, info.activityInfo.name);
		// Cleared so the count below counts only toasts from this second open.
		ShadowToast.reset();
		open(edit);
		assertEquals(0, ShadowToast.shownToastCount()); // the menu hint showed once only
		assertEquals(1, editor.world.wobbles.size());
		assertEquals(AppPaths.defaultUri, editor.world.sourceUri);
		controller.pause().stop().destroy();

		// An intent with no data reopens the working file, with its wobble and 640-wide bitmap.
		open(new Intent(context, WobbleEditor.class));
		assertEquals(1, editor.world.wobbles.size());
		assertEquals(640, editor.world.bitmap.getWidth());
	}

	@Test
	public void touchSelectsMovesResizesAndMenuRemovesAWobble() throws Exception {
		openPicture();
		MenuBuilder m = optionsMenu();
		click(m, IdRes.menu_wobble_add);
		Wobble w = editor.world.selectedWobble;
		RectF r = onScreen(w);

		touch(MotionEvent.ACTION_DOWN, 5, 5); // empty space deselects
		touch(MotionEvent.ACTION_UP, 5, 5);
		assertNull(editor.world.selectedWobble);

		float cx = w.center.x;
		// Pressing on the wobble's centre and moving 20 px right both selects it and moves it.
		drag(r.centerX(), r.centerY(), r.centerX() + 20, r.centerY());
		assertSame(w, editor.world.selectedWobble);
		assertTrue(w.center.x > cx);

		// the bottom-right handle, just inside the wobble's ellipse
		r = onScreen(w);
		float width = w.size.x;
		// Starts 12 px inside the bottom-right corner of the bounds and ends 8 px outside it, 20
		// px further in both x and y.
		drag(r.right - 12, r.bottom - 12, r.right + 8, r.bottom + 8);
		assertTrue(w.size.x > width);

		// Remove is shown while a wobble is selected and hidden once the world is empty, read from
		// the same menu object.
		assertTrue(m.findItem(IdRes.menu_wobble_remove).isVisible());
		click(m, IdRes.menu_wobble_remove);
		assertTrue(editor.world.wobbles.isEmpty());
		assertFalse(m.findItem(IdRes.menu_wobble_remove).isVisible());
	}

	@Test
	public void twoFingersResizeAWobbleWhereMultiTouchExists() throws Exception {
		// Declared before openPicture, so it is in place for anything the editor checks while
		// starting.
		shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, true);
		openPicture();
		click(optionsMenu(), IdRes.menu_wobble_add);
		Wobble w = editor.world.selectedWobble;
		RectF r = onScreen(w);
		float width = w.size.x;
		float cx = r.centerX(), cy = r.centerY();
		View view = WobbleEditor.getEditorView(editor);
		long t = SystemClock.uptimeMillis();
		// The first finger goes down 10 px left of centre; the pointer-down action below encodes
		// pointer index 1 in its index bits.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx - 10, cy, 0));
		view.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx, cy, 10));
		// The fingers go from 20 px apart (half 10) to 40 px apart (half 20), a spread ratio of 2,
		// so the width is expected to double within 10%.
		view.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_MOVE, cx, cy, 20));
		view.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx, cy, 20));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, cx - 20, cy, 0));
		assertEquals(2 * width, w.size.x, width * 0.1f);
	}

	/**
	 * Builds a two-pointer event with ids 0 and 1 placed symmetrically at cx±half on one
	 * horizontal line. The obtain arguments after the coordinates are meta state, button state, x
	 * and y precision (1), device id, edge flags, source and flags.
	 */
	static MotionEvent twoFingers(long t, int action, float cx, float cy, float half) {
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
		for (int i = 0; i < 2; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = i == 0 ? cx - half : cx + half;
			coords[i].y = cy;
			coords[i].pressure = 1;
			// Pressure and contact size are set to 1 for both pointers.
			coords[i].size = 1;
		}
		return MotionEvent.obtain(t, t, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void wobblinessDialogSetsTheSelectedOrAllWobbles() throws Exception {
		openPicture();
		MenuBuilder m = optionsMenu();
		click(m, IdRes.menu_wobble_add);
		click(m, IdRes.menu_wobble_add);
		Wobble first = (Wobble) editor.world.wobbles.get(0);
		Wobble second = editor.world.selectedWobble;

		click(m, IdRes.menu_wobble_setting);
		// The settings menu item opens the dialog, found here as the latest one shown.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((CheckBox) dialog.findViewById(IdRes.cbApplyAll)).setChecked(false);
		((SeekBar) dialog.findViewById(IdRes.seekBar)).setProgress(80);
		dialog.findViewById(IdRes.okBtn).performClick();
		// Progress 80 gives 0.8 on the selected wobble only, with apply-all unchecked; the other
		// wobble keeps the 0.5 it started with.
		assertEquals(0.8f, second.wobbliness, 0.001f);
		assertEquals(0.5f, first.wobbliness, 0.001f);

		click(m, IdRes.menu_wobble_setting);
		((CheckBox) dialog.findViewById(IdRes.cbApplyAll)).setChecked(true);
		((SeekBar) dialog.findViewById(IdRes.seekBar)).setProgress(30);
		dialog.findViewById(IdRes.okBtn).performClick();
		// With apply-all checked, progress 30 sets 0.3 on the world and on each wobble.
		assertEquals(0.3f, editor.world.wobbliness, 0.001f);
		assertEquals(0.3f, first.wobbliness, 0.001f);
		// No pause has happened, so the test reads the saver's dirty flag instead of the file.
		assertTrue(editor.worldSaver.dirty);
	}

	@Test
	public void zoomButtonsZoomAndADragOutsideWobblesPans() throws Exception {
		openPicture();
		EditorView view = WobbleEditor.getEditorView(editor);
		assertEquals(View.VISIBLE, editor.findViewById(IdRes.btnZoomIn).getVisibility());
		editor.findViewById(IdRes.btnZoomIn).performClick();
		// One zoom-in step takes the zoom from 1 to 0.75; one zoom-out step takes it back to 1.
		assertEquals(0.75f, view.worldLayout.zoom, 0.001f);
		// A copy, so the comparison still sees a change if the layout updates its Rect in place.
		Rect before = new Rect(view.worldLayout.viewport);
		// No wobbles were added, so this 40 px leftward drag lands on empty space and pans.
		drag(100, 200, 60, 200);
		assertNotEquals(before, view.worldLayout.viewport);
		editor.findViewById(IdRes.btnZoomOut).performClick();
		assertEquals(1f, view.worldLayout.zoom, 0.001f);
	}

	/**
	 * Registers a resolve result for exactly this intent, so PackageManager queries for it return
	 * the app; the label shows up in submenu titles.
	 */
	static void addApp(Context context, Intent intent, String cls, String label) {
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = "org.example";
		app.activityInfo.name = cls;
		app.nonLocalizedLabel = label;
		shadowOf(context.getPackageManager()).addResolveInfoForIntent(intent, app);
	}

	@Test
	public void newImageFromAGalleryAppOrTheCameraReplacesThePicture() throws Exception {
		addApp(context, new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), "org.example.Pick", "Gallery");
		addApp(context, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), "org.example.Camera", "Camera");
		openPicture();
		MenuBuilder m = optionsMenu();
		click(m, IdRes.menu_wobble_add);

		MenuItem item = m.findItem(IdRes.menu_new_image);
		NewImageActionProvider provider = (NewImageActionProvider) item.getActionProvider();
		SubMenu sub = m.addSubMenu("new");
		// Filling the submenu is what lists the registered gallery app; it is the last item,
		// titled from the app's label.
		provider.onPrepareSubMenu(sub);
		MenuItem pickItem = sub.getItem(sub.size() - 1);
		assertEquals("Pick from Gallery", pickItem.getTitle().toString());
		provider.onMenuItemClick(pickItem);

		Intent started = shadowOf(editor).getNextStartedActivityForResult().intent;
		// The pick is sent explicitly to the chosen app's component.
		assertEquals(new ComponentName("org.example", "org.example.Pick"), started.getComponent());
		Uri photo = writeImage(context, "new.png", 300, 200, Color.GREEN);
		shadowOf(editor).receiveResult(started, Activity.RESULT_OK, new Intent().setData(photo));
		idle0();
		assertEquals(300, editor.world.bitmap.getWidth());
		// A new image replaces the bitmap and clears the wobbles; outputUri becomes the new photo
		// while sourceUri stays on the working file, so autosave still targets it.
		assertTrue(editor.world.wobbles.isEmpty());
		assertEquals(photo, editor.world.outputUri);
		assertEquals(AppPaths.defaultUri, editor.world.sourceUri);

		// the camera writes to the file it was given and returns no data
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertEquals("Capture using Camera", sub.findItem(1000).getTitle().toString());
		provider.onMenuItemClick(sub.findItem(1000));
		// The capture request wraps the camera intent in EXTRA_INTENT; that inner intent's
		// EXTRA_OUTPUT is the file the test writes a 160×120 PNG to, playing the camera.
		ShadowActivity.IntentForResult capture = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(2911, capture.requestCode);
		Uri output = ((Intent) capture.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		Bitmap shot = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(output.getPath())) {
			shot.compress(Bitmap.CompressFormat.PNG, 0, out);
		}
		shadowOf(editor).receiveResult(capture.intent, Activity.RESULT_OK, null);
		idle0();
		assertEquals(160, editor.world.bitmap.getWidth());
		assertEquals(output, editor.world.outputUri);
	}

	@Test
	public void menuItemsFollowTheWorldAndStartTheirScreens() throws Exception {
		addApp(context, new Intent(Intent.ACTION_SEND).setType("application/andwobble"), "org.example.Mail", "Mail");
		openPicture();
		MenuBuilder m = optionsMenu();
		// Before any wobble exists, preview, share and wobble settings are hidden while add and
		// crop are shown; adding one wobble reveals the three.
		assertTrue(m.findItem(IdRes.menu_wobble_add).isVisible());
		assertTrue(m.findItem(IdRes.menu_crop).isVisible());
		assertFalse(m.findItem(IdRes.menu_preview).isVisible());
		assertFalse(m.findItem(IdRes.menu_share).isVisible());
		assertFalse(m.findItem(IdRes.menu_wobble_setting).isVisible());
		click(m, IdRes.menu_wobble_add);
		assertTrue(m.findItem(IdRes.menu_preview).isVisible());
		assertTrue(m.findItem(IdRes.menu_share).isVisible());
		assertTrue(m.findItem(IdRes.menu_wobble_setting).isVisible());

		click(m, IdRes.menu_crop);
		Intent crop = shadowOf(editor).getNextStartedActivity();
		assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
		// The crop screen gets the region to crop as the "rect" extra.
		assertNotNull(crop.getParcelableExtra("rect"));
		click(m, IdRes.menu_preview);
		assertEquals("com.dravadex.android.wobble.view.WobbleViewer", shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
		click(m, IdRes.menu_set_wallpaper);
		assertNotNull(editor.getSupportFragmentManager().findFragmentByTag("wallpaper-dialog"));
		// An item made on the spot with android.R.id.home stands for the action bar's home button,
		// which must start HomeActivity.
		click(m.add(0, android.R.id.home, 0, "home"));
		assertEquals(HomeActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

		// share: the submenu's app receives the world as a stream from the provider
		ShareImageActionProvider share = (ShareImageActionProvider) m.findItem(IdRes.menu_share).getActionProvider();
		SubMenu apps = m.addSubMenu("share");
		share.onPrepareSubMenu(apps);
		// The first entry is the Mail app registered at the top of the test.
		assertTrue(share.onMenuItemClick(apps.getItem(0)));
		Intent sent = null;
		// The share intent starts only after background work, so the test polls for it up to 1500
		// × 10 ms.
		for (int i = 0; i < 1500 && sent == null; i++) {
			idle(10);
			sent = shadowOf(editor).getNextStartedActivity();
		}
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("org.example.Mail", sent.getComponent().getClassName());
		// The stream is a content URI under the app's tmp path, not the file itself.
		assertTrue(sent.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://com.dravadex.wobble/tmp/"));

		// load/save: the gallery's result opens the chosen world, still autosaved to the working file
		click(m, IdRes.menu_load_save);
		Intent store = shadowOf(editor).getNextStartedActivityForResult().intent;
		assertEquals("com.dravadex.android.wobble.store.StoreActivity", store.getComponent().getClassName());
		File chosen = new File(context.getCacheDir(), "chosen.wbl");
		// sampleWorld saved as a .wbl in the cache plays the world the gallery returns.
		ExifStore.save(sampleWorld(), chosen);
		shadowOf(editor).receiveResult(store, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
		// The loading panel shows right after the result; the loop waits for it to hide.
		assertEquals(View.VISIBLE, editor.loadingPanel.getVisibility());
		for (int i = 0; i < 1500 && editor.loadingPanel.getVisibility() == View.VISIBLE; i++)
			idle(10);
		assertEquals("Beach", editor.world.title);
		assertEquals(120, editor.world.bitmap.getWidth());
		assertEquals(1, editor.world.wobbles.size());
		// The chosen world's title, bitmap and wobble are loaded, but sourceUri stays on the
		// working file.
		assertEquals(AppPaths.defaultUri, editor.world.sourceUri);
	}

	@Test
	public void aSaveThatFailsStartsTheSaveFailedAlert() throws Exception {
		Intent intent = new Intent(context, WobbleEditor.class);
		intent.setData(writeImage(context, "pic.png", 64, 48, Color.RED));
		// The save target is a content URI, whose save this test expects to fail.
		intent.putExtra(SAVE_URI, Uri.parse("content://com.dravadex.wobble/tmp"));
		open(intent);
		Intent alert = null;
		for (int i = 0; i < 1500 && alert == null; i++) {
			idle(10);
			// The alert is looked for among activities started on the application, not on the
			// editor.
			alert = shadowOf((android.app.Application) context).getNextStartedActivity();
		}
		assertEquals("com.dravadex.android.wobble2.SAVE_FAILED", alert.getAction());
	}

	// --- the .wbl format ---

	static WobbleWorld sampleWorld() {
		WobbleWorld world = new WobbleWorld();
		world.setBitmap(Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888), new Rect(10, 5, 110, 75));
		world.title = "Beach";
		world.wobbliness = 0.7f;
		Wobble w = new Wobble();
		w.setRect(40, 30, 20, 16);
		w.wobbliness = 0.25f;
		world.addWobble(w);
		return world;
	}

	/**
	 * Checks bitmap width and the wobble against fixed numbers, so it fits only worlds made by
	 * sampleWorld.
	 */
	static void assertSameWorld(WobbleWorld expected, WobbleWorld actual) {
		assertEquals(expected.title, actual.title);
		assertEquals(expected.cropBounds, actual.cropBounds);
		assertEquals(expected.wobbliness, actual.wobbliness, 0.001f);
		assertEquals(120, actual.bitmap.getWidth());
		assertEquals(1, actual.wobbles.size());
		Wobble w = (Wobble) actual.wobbles.get(0);
		assertEquals(40, w.center.x, 0.001f);
		assertEquals(16, w.size.y, 0.001f);
		assertEquals(0.25f, w.wobbliness, 0.001f);
	}

	@Test
	public void wblRoundTripKeepsWobblesTitleAndCrop() throws Exception {
		// Writes the same world through both save paths, a stream and a file, and each must load
		// back whole and not marked legacy.
		WobbleWorld world = sampleWorld();
		File streamed = new File(context.getCacheDir(), "streamed.wbl");
		try (FileOutputStream out = new FileOutputStream(streamed)) {
			ExifStore.writeTo(world, out);
		}
		File inPlace = new File(context.getCacheDir(), "inplace.wbl");
		ExifStore.save(world, inPlace);

		for (File f : new File[] { streamed, inPlace }) {
			WobbleWorld back = new WobbleWorld();
			ExifStore.load(context.getContentResolver(), Uri.fromFile(f), back);
			assertSameWorld(world, back);
			assertFalse(back.legacy);
		}
	}

	@Test
	public void chunkRulesReplaceOldTextToleratePlainImagesAndMarkNewerVersions() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ExifStore.writeTo(sampleWorld(), png);
		Map<String, String> next = new HashMap<String, String>();
		next.put("TITLE", "Other");
		next.put("VERSION", "2");
		ByteArrayOutputStream rewritten = new ByteArrayOutputStream();
		// copyChunks writes the map's text chunks in place of the old ones; readChunks then
		// returns exactly that map, so the original keys are gone.
		ChunkFileIO.copyChunks(new ByteArrayInputStream(png.toByteArray()), rewritten, next);
		assertEquals(next, ChunkFileIO.readChunks(new ByteArrayInputStream(rewritten.toByteArray())));

		File newer = new File(context.getCacheDir(), "newer.wbl");
		try (FileOutputStream out = new FileOutputStream(newer)) {
			out.write(rewritten.toByteArray());
		}
		WobbleWorld world = new WobbleWorld();
		ExifStore.load(context.getContentResolver(), Uri.fromFile(newer), world);
		// VERSION 2 makes the load mark the world legacy, yet the 120-wide image still loads.
		assertTrue(world.legacy);
		assertEquals(120, world.bitmap.getWidth());

		Bitmap photo = Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888);
		File jpeg = new File(context.getCacheDir(), "photo.jpg");
		try (FileOutputStream out = new FileOutputStream(jpeg)) {
			photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		WobbleWorld plain = new WobbleWorld();
		ExifStore.load(context.getContentResolver(), Uri.fromFile(jpeg), plain);
		// A JPEG with no chunks loads as a plain picture: crop is the whole image, there are no
		// wobbles and it is not legacy.
		assertEquals(new Rect(0, 0, 50, 40), plain.cropBounds);
		assertTrue(plain.wobbles.isEmpty());
		assertFalse(plain.legacy);
	}

	@Test
	public void wblKeepsImageDataAfterEarlyTextStoresNonAsciiTextAndOmitsAMissingViewport() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		sampleWorld().bitmap.compress(Bitmap.CompressFormat.PNG, 0, png);
		byte[] image = png.toByteArray();
		// A tEXt payload is a keyword, a NUL separator, then the text; the CRC covers the chunk
		// type and data, as the PNG format requires.
		byte[] text = "Comment\0early".getBytes();
		java.util.zip.CRC32 crc = new java.util.zip.CRC32();
		crc.update("tEXt".getBytes());
		crc.update(text);
		File early = new File(context.getCacheDir(), "early.png");
		try (java.io.DataOutputStream out = new java.io.DataOutputStream(new FileOutputStream(early))) {
			// 33 bytes is the 8-byte signature plus IHDR's 25 (4 length, 4 type, 13 data, 4 CRC),
			// so the text chunk lands before the image data.
			out.write(image, 0, 33); // signature and IHDR, then a text chunk before the image data
			out.writeInt(text.length);
			out.writeBytes("tEXt");
			out.write(text);
			out.writeInt((int) crc.getValue());
			out.write(image, 33, image.length - 33);
		}
		Map<String, String> title = new HashMap<String, String>();
		title.put("TITLE", "Café");
		ChunkFileIO.updateFile(early, title);
		// The rewritten file still decodes at 120 wide, so the image data after the early text
		// chunk survived the update.
		assertEquals(120, android.graphics.BitmapFactory.decodeFile(early.getPath()).getWidth());
		// Non-ASCII text must read back unchanged.
		assertEquals("Café", ChunkFileIO.readChunks(new java.io.FileInputStream(early)).get("TITLE"));

		WobbleWorld bare = new WobbleWorld();
		// The XML has no viewport, and toXml must not write one.
		unnamed.WorldXml.fromXml("<world name=\"Bare\" wobbliness=\"0.5\"><wobbles/></world>", bare, null);
		assertFalse(unnamed.WorldXml.toXml(bare).contains("viewport"));
	}

	@Test
	public void aSecondCropRotationTurnsFromTheFirst() throws Exception {
		WobbleWorld world = sampleWorld();
		world.sourceUri = Uri.fromFile(new File(context.getCacheDir(), "turned.wbl"));
		world.outputUri = world.sourceUri;
		// The bitmap starts at 120×80; the expected width of 80 means it ends on its side after
		// the two calls, not upright.
		world.setOrientation(90);
		world.setOrientation(90);
		assertEquals(80, world.bitmap.getWidth());
	}
}
