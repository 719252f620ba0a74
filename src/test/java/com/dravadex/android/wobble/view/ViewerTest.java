/*
 * Robolectric tests, with native graphics, for the viewer activity. They load worlds from a file,
 * the default URI or an HTTP URL, animate wobbles after touches and accelerometer shakes, and
 * cover the menu actions, the background colour preference and the download limit dialog. open()
 * builds the activity to visible and keeps its controller so tearDown can pause, stop and destroy
 * it. serve() starts a local HTTP server that tearDown stops. Loading and rendering run on real
 * threads, while Robolectric's clock only moves when told, so idle() both sleeps and advances the
 * main looper by the same time. Drawing is observed through the frames, drawCalls and clearColor
 * values on fragment().gl.
 */
package com.dravadex.android.wobble.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.SubMenu;
import com.dravadex.android.wobble.HomeActivity;
import com.dravadex.android.wobble.dialogs.DownloaderFragment;
import com.dravadex.android.wobble.edit.ShareImageActionProvider;
import com.dravadex.android.wobble.edit.WobbleEditor;
import com.dravadex.android.wobble.model.Wobble;
import com.dravadex.android.wobble.model.WobbleWorld;
import com.dravadex.android.wobble.store.ExifStore;
import com.dravadex.android.wobble.store.StoreActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPaths;
import unnamed.FirstRunHelper;
import unnamed.IdRes;
import unnamed.OfferService;
import unnamed.StringResources;
import unnamed.MenuRes;

/** The viewer (WobbleViewer): the wobble animation on the stand-in renderer host, and downloads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewerTest {
	Context context;
	/**
	 * controller and server stay null until a test opens a viewer or serves a file, which is why
	 * tearDown checks them.
	 */
	ActivityController<WobbleViewer> controller;
	WobbleViewer viewer;
	HttpServer server;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		if (controller != null)
			controller.pause().stop().destroy();
		if (server != null)
			server.stop(0);
	}

	/** A 200x100 picture with one wobble in its middle, written as a .wbl file. */
	static File writeWorld(Context context, String name) throws Exception {
		WobbleWorld world = new WobbleWorld();
		Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.RED);
		world.setBitmap(b, null);
		Wobble w = new Wobble();
		w.setRect(100, 50, 60, 40);
		world.addWobble(w);
		// Written into the cache directory, so each test gets its own file by name.
		File f = new File(context.getCacheDir(), name);
		ExifStore.save(world, f);
		return f;
	}

	/** Lets real threads run for ms and moves the (Robolectric) clock that the loop reads along. */
	static void idle(long ms) throws InterruptedException {
		// The sleep lets real threads progress. idleFor then runs every main-looper message that
		// became due within the same span of fake time.
		Thread.sleep(ms);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	WobbleViewer open(Intent intent) {
		controller = Robolectric.buildActivity(WobbleViewer.class, intent).setup().visible();
		viewer = controller.get();
		// Runs whatever the setup posted before the test looks at the viewer.
		shadowOf(Looper.getMainLooper()).idle();
		return viewer;
	}

	WobbleViewer openFile(File f) {
		return open(new Intent(Intent.ACTION_VIEW, Uri.fromFile(f), context, WobbleViewer.class));
	}

	ViewerFragment fragment() {
		// The viewer panel is found by its fragment tag, "viewer-panel".
		return (ViewerFragment) viewer.getSupportFragmentManager().findFragmentByTag("viewer-panel");
	}

	WobbleWorld waitForWorld() throws Exception {
		// Up to 500 passes of 10 ms, about 5 s; the assert fails the test if no world was loaded.
		for (int i = 0; i < 500 && viewer.getWorld() == null; i++)
			idle(10);
		assertNotNull(viewer.getWorld());
		return viewer.getWorld();
	}

	float motion() {
		// The largest absolute velocity component over all wobbles, so it is 0 only when every
		// wobble is at rest.
		float m = 0;
		for (Object o : viewer.getWorld().wobbles)
			m = Math.max(m, Math.max(Math.abs(((Wobble) o).velocityX), Math.abs(((Wobble) o).velocityY)));
		return m;
	}

	/** Waits (bounded) until a wobble moves, and returns the largest speed seen. */
	float waitForMotion() throws Exception {
		float moved = 0;
		// Up to 250 passes of 20 ms, stopping once the speed passes 0.01. The maximum seen is
		// returned, so a wobble that moved and then settled still counts.
		for (int i = 0; i < 250 && moved < 0.01f; i++) {
			idle(20);
			moved = Math.max(moved, motion());
		}
		return moved;
	}

	/** Waits until no frame has been drawn for 300 ms, i.e. the loop has paused at rest. */
	void waitForRest() throws Exception {
		// Starting at -1 means the first reading never matches. The method returns once two
		// readings 300 ms apart are equal, and 60 passes allow about 18 s.
		int frames = -1;
		for (int i = 0; i < 60; i++) {
			int now = fragment().gl.frames.get();
			if (now == frames)
				return;
			frames = now;
			idle(300);
		}
		throw new AssertionError("the loop never came to rest");
	}

	void touch(View v, int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		// Down time and event time are both "now", and the meta state is 0.
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	MenuBuilder menu() {
		MenuBuilder m = new MenuBuilder(viewer);
		// Inflates the viewer's menu into a fresh MenuBuilder rather than reading the activity's
		// own menu.
		viewer.getSupportMenuInflater().inflate(MenuRes.viewer, m);
		return m;
	}

	@Test
	public void wobblesMoveAfterATouchOrAShakeAndComeToRest() throws Exception {
		SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// Registering an accelerometer gives the viewer a sensor to listen to, so the shake below
		// has a target.
		shadowOf(sensors).addSensor(accelerometer);
		// Taken before opening so the action-bar timeout later is measured from the start.
		long opened = SystemClock.uptimeMillis();
		openFile(writeWorld(context, "w.wbl"));
		WobbleWorld world = waitForWorld();
		assertEquals(1, world.wobbles.size());
		ViewerFragment f = fragment();
		// The GL view is the first child of the fragment's view, and it must already have been
		// laid out.
		View glView = ((android.view.ViewGroup) f.getView()).getChildAt(0);
		assertTrue(glView.getWidth() > 0);

		// still wobbles: frames are drawn until the idle check pauses the loop
		waitForRest();
		assertTrue(f.gl.frames.get() > 0);
		// At rest every velocity is within 0.002 of zero.
		assertEquals(0f, motion(), 0.002f);
		int frames = f.gl.frames.get();
		int draws = f.gl.drawCalls.get();

		// a touch beside the wobble pulls it: the loop wakes and the wobble moves
		touch(glView, MotionEvent.ACTION_DOWN, 2, 2);
		touch(glView, MotionEvent.ACTION_UP, 2, 2);
		float moved = waitForMotion();
		assertTrue("wobble moved: " + moved, moved > 0.01f);
		// the scene draws its background quad and the wobble mesh on each frame
		assertTrue(f.gl.frames.get() > frames);
		assertTrue(f.gl.drawCalls.get() >= draws + 2);

		// ... and settles again
		waitForRest();
		assertEquals(0f, motion(), 0.002f);

		// a shake (a jump in the accelerometer reading) wakes the loop and moves it too
		for (float x : new float[] {3, 0})
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {x, 0, 0}).build());
		moved = waitForMotion();
		assertTrue("wobble shaken: " + moved, moved > 0.01f);

		// the action bar hid after 3.5 s without input and a touch brings it back
		while (SystemClock.uptimeMillis() - opened < 4000)
			idle(100);
		for (int i = 0; i < 50 && viewer.actionBar.isShowing(); i++)
			idle(100);
		assertFalse(viewer.actionBar.isShowing());
		// The touch goes to the decor view, not the GL view, and still brings the bar back.
		touch(viewer.getWindow().getDecorView(), MotionEvent.ACTION_DOWN, 5, 5);
		idle(50);
		assertTrue(viewer.actionBar.isShowing());
	}

	@Test
	public void theWorldReloadedOnReturnIsDrawn() throws Exception {
		File f = writeWorld(context, "r.wbl");
		openFile(f);
		WobbleWorld first = waitForWorld();
		waitForRest();
		// the file changes while the viewer is away, so coming back loads the world again
		controller.pause().stop();
		// The change is announced on the file's URI while the viewer is stopped, and restart and
		// resume then follow.
		context.getContentResolver().notifyChange(Uri.fromFile(f), null);
		idle(0);
		controller.restart().resume();
		// Compares by identity: a reload gives a new WobbleWorld object.
		for (int i = 0; i < 500 && viewer.getWorld() == first; i++)
			idle(10);
		assertTrue(viewer.getWorld() != first);
		int draws = fragment().gl.drawCalls.get();
		View glView = ((android.view.ViewGroup) fragment().getView()).getChildAt(0);
		touch(glView, MotionEvent.ACTION_DOWN, 2, 2);
		touch(glView, MotionEvent.ACTION_UP, 2, 2);
		assertTrue(waitForMotion() > 0.01f);
		// The reloaded world must be drawn, with at least two more draw calls after the touch.
		assertTrue(fragment().gl.drawCalls.get() >= draws + 2);
	}

	@Test
	public void viewIntentsReachTheViewerAndNoDataShowsTheWorkingWorld() throws Exception {
		for (Intent view : new Intent[] {
				new Intent(Intent.ACTION_VIEW).setDataAndType(AppPaths.defaultUri, "application/andwobble"),
				new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File("/sdcard/a.wbl"))),
				// an earlier dot in the path
				new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost:8732/files/v1.2/beach.day.wbl"))})
			assertEquals(WobbleViewer.class.getName(), context.getPackageManager().resolveActivity(view, 0).activityInfo.name);
		AppPaths.defaultFile.getParentFile().mkdirs();
		Files.copy(writeWorld(context, "default.wbl").toPath(), AppPaths.defaultFile.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		// With no data in the intent, the viewer falls back to AppPaths.defaultUri, which holds
		// the world copied in above.
		open(new Intent(context, WobbleViewer.class));
		assertEquals(AppPaths.defaultUri, viewer.worldUri);
		assertEquals(1, waitForWorld().wobbles.size());
	}

	@Test
	public void loadSaveShareAndHomeStartTheirScreens() throws Exception {
		openFile(writeWorld(context, "m.wbl"));
		waitForWorld();
		MenuBuilder m = menu();
		// The menu is prepared first, as the activity would before showing it.
		viewer.onPrepareOptionsMenu(m);
		assertTrue(viewer.onOptionsItemSelected(m.findItem(IdRes.menu_load_save)));
		Intent store = shadowOf(viewer).getNextStartedActivity();
		assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
		// The store is opened in save-only mode and carries the current world under the same extra
		// key that the store tests use.
		assertTrue(store.getBooleanExtra("SAVE_ONLY", false));
		assertNotNull(store.getParcelableExtra("com.dravadex.android.wobble2.WOBBLE_WORLD_EXTRA"));

		// share lists the apps taking a world (the library's uploader here) and sends it to the chosen one
		SubMenu targets = new MenuBuilder(viewer).addSubMenu("share");
		((ShareImageActionProvider) m.findItem(IdRes.menu_share).getActionProvider()).onPrepareSubMenu(targets);
		// Picks the first target in the submenu.
		targets.performIdentifierAction(0, 0);
		Intent sent = null;
		// The send starts only after background work, so it is polled for up to about 5 s.
		for (int i = 0; i < 500 && sent == null; i++) {
			idle(10);
			sent = shadowOf(viewer).getNextStartedActivity();
		}
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));

		assertTrue(viewer.onOptionsItemSelected(m.add(0, android.R.id.home, 0, "home")));
		Intent home = shadowOf(viewer).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		// Going home clears the task, so the flags must be exactly NEW_TASK and CLEAR_TASK.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
	}

	@Test
	public void backgroundColourPreferenceReachesTheRenderer() throws Exception {
		openFile(writeWorld(context, "c.wbl"));
		waitForWorld();
		// commit writes synchronously, so the value is stored before the touch that wakes the
		// renderer.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("bgColorPref", Color.BLUE).commit();
		float[] c = clearColourAfterATouch();
		// Color.BLUE gives a red component of 0 and a blue component of 1 in the clear colour.
		assertEquals(0f, c[0], 0f);
		assertEquals(1f, c[2], 0f);
		// ... and still after the viewer is re-created (a rotation)
		controller.recreate();
		viewer = controller.get();
		waitForWorld();
		assertEquals(1f, clearColourAfterATouch()[2], 0f);
	}

	/** Touches the GL view and waits (bounded) for a frame cleared in blue: the colour goes on the next frame. */
	float[] clearColourAfterATouch() throws Exception {
		touch(((android.view.ViewGroup) fragment().getView()).getChildAt(0), MotionEvent.ACTION_DOWN, 2, 2);
		float[] c = null;
		// Up to 250 passes of 20 ms. The last colour is returned even if it never turned blue, so
		// the caller's assert reports the failure.
		for (int i = 0; i < 250; i++) {
			idle(20);
			c = fragment().gl.clearColor;
			if (c != null && c[2] == 1f)
				break;
		}
		return c;
	}

	@Test
	public void missingFileShowsTheErrorAndTheNoImageView() throws Exception {
		// The file is never created, so the load fails.
		openFile(new File(context.getCacheDir(), "none.wbl"));
		View noImage = null;
		for (int i = 0; i < 500; i++) {
			idle(10);
			noImage = fragment().getView().findViewById(IdRes.noImageView);
			// Polls for up to 5 s until the no-image view becomes visible.
			if (noImage.getVisibility() == View.VISIBLE)
				break;
		}
		assertEquals(View.VISIBLE, noImage.getVisibility());
		assertEquals(context.getString(StringResources.error_loading_image), ShadowToast.getTextOfLatestToast());
		// A failed load leaves no world on the viewer.
		assertNull(viewer.getWorld());
	}

	@Test
	public void editReturnsToTheEditorThatOpenedTheViewer() throws Exception {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(writeWorld(context, "e.wbl")), context, WobbleViewer.class);
		// The source extra names the editor, and Edit then finishes with RESULT_OK instead of
		// starting a new editor.
		intent.putExtra("com.dravadex.android.wobble2.SOURCE_EXTRA", WobbleEditor.class.getName());
		open(intent);
		waitForWorld();
		assertTrue(viewer.onOptionsItemSelected(menu().findItem(IdRes.menu_edit)));
		assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void editOpensTheEditorOnTheWorld() throws Exception {
		File f = writeWorld(context, "o.wbl");
		openFile(f);
		waitForWorld();
		assertTrue(viewer.onOptionsItemSelected(menu().findItem(IdRes.menu_edit)));
		Intent next = null;
		// Without a source extra, Edit starts the editor with the world's data. The start is
		// polled for since it comes after background work.
		for (int i = 0; i < 500 && next == null; i++) {
			idle(10);
			next = shadowOf(viewer).getNextStartedActivity();
		}
		assertEquals(WobbleEditor.class.getName(), next.getComponent().getClassName());
		assertNotNull(next.getData());
	}

	/** A test-local HTTP server handing out the given file. */
	String serve(File f) throws Exception {
		byte[] bytes = Files.readAllBytes(f.toPath());
		// Port 0 lets the system pick a free port, which getAddress reports below.
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		// Every path is answered with status 200, the exact content length and the file's bytes.
		server.createContext("/", ex -> {
			ex.sendResponseHeaders(200, bytes.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		// The URL's path ends in d.wbl on whatever port was assigned.
		return "http://localhost:" + server.getAddress().getPort() + "/d.wbl";
	}

	AlertDialog limitDialog() throws Exception {
		// Polls up to 3 s for the limit dialog to be the latest dialog.
		for (int i = 0; i < 300 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++)
			idle(10);
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void downloadByUrlUsesAFreeDownloadAndShowsTheWorld() throws Exception {
		String url = serve(writeWorld(context, "d.wbl"));
		OfferService offers = OfferService.getInstance(context);
		// A fresh install starts with 3 free downloads.
		assertEquals(3, offers.remainingQuota("wbl-downloads"));
		open(new Intent(Intent.ACTION_VIEW, Uri.parse(url), context, WobbleViewer.class));
		// A URL intent adds the downloader panel to the viewer.
		assertNotNull(viewer.getSupportFragmentManager().findFragmentByTag("downloader-panel"));

		AlertDialog dialog = limitDialog();
		((CheckBox) dialog.findViewById(IdRes.cbDisable)).setChecked(true);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		WobbleWorld world = waitForWorld();
		assertEquals(1, world.wobbles.size());
		assertTrue(FirstRunHelper.hasFlag(viewer, "disableDownloadLimitDialog"));
		// The download uses one free download, 3 going to 2, and the balance stays at 0.
		assertEquals(2, offers.remainingQuota("wbl-downloads"));
		assertEquals(0, offers.getCredits());
	}

	@Test
	public void downloadWithoutQuotaOrCreditsShowsOffersInstead() throws Exception {
		String url = serve(writeWorld(context, "q.wbl"));
		OfferService offers = OfferService.getInstance(context);
		// Records the current time and a used count of 3 for the downloads quota, so no free
		// download is left. With no credits, confirming finishes the viewer without a world.
		offers.storeTime("wbl-downloads", System.currentTimeMillis());
		offers.storeTime("wbl-downloads_quota", 3);
		open(new Intent(Intent.ACTION_VIEW, Uri.parse(url), context, WobbleViewer.class));
		limitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(viewer.isFinishing());
		assertNull(viewer.getWorld());
	}

	@Test
	public void downloadAfterTheFreeQuotaCostsACredit() throws Exception {
		String url = serve(writeWorld(context, "p.wbl"));
		OfferService offers = OfferService.getInstance(context);
		offers.storeTime("wbl-downloads", System.currentTimeMillis());
		offers.storeTime("wbl-downloads_quota", 3);
		offers.adjustCredits(-2, null);
		open(new Intent(Intent.ACTION_VIEW, Uri.parse(url), context, WobbleViewer.class));
		limitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForWorld();
		// The balance is polled because the charge may land after the world appears, and it must
		// end at 1.
		for (int i = 0; i < 300 && offers.getCredits() != 1; i++)
			idle(10);
		assertEquals(1, offers.getCredits());
	}

	@Test
	public void cancellingTheLimitDialogClosesTheViewer() throws Exception {
		String url = serve(writeWorld(context, "x.wbl"));
		open(new Intent(Intent.ACTION_VIEW, Uri.parse(url), context, WobbleViewer.class));
		// The negative button closes the viewer.
		limitDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void earnCreditsInTheLimitDialogOpensTheOffers() throws Exception {
		String url = serve(writeWorld(context, "y.wbl"));
		open(new Intent(Intent.ACTION_VIEW, Uri.parse(url), context, WobbleViewer.class));
		// The neutral button starts the offers screen and finishes the viewer.
		limitDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle(0);
		assertEquals("com.dravadex.offers.OfferActivity", shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void fullDiskShowsNoSpaceLeft() throws Exception {
		openFile(writeWorld(context, "n.wbl"));
		// Handing the viewer the no-space URI must show the no-space toast and finish it.
		viewer.handleUri(DownloaderFragment.NO_SPACE_URI);
		assertEquals(context.getString(StringResources.error_no_space_left), ShadowToast.getTextOfLatestToast());
		assertTrue(viewer.isFinishing());
	}
}
