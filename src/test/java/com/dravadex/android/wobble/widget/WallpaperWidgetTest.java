/*
 * Robolectric tests cover the wallpaper path from the viewer menu and WallpaperFragment, the
 * editor opened for a wallpaper, and the home-screen widget provider. Helpers build a one-wobble
 * green world and register activities for the wallpaper actions in the shadow package manager.
 * Because loading and widget updates run off the main thread, helpers poll with short real sleeps
 * plus main-looper idling. Credit balances and the free-window time stamps live in OfferService,
 * which tests set directly. tearDown destroys the viewer and deletes every WobbleWidgetProvider
 * widget so no widget observers carry over.
 */
package com.dravadex.android.wobble.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.dravadex.android.wobble.edit.WobbleEditor;
import com.dravadex.android.wobble.model.Wobble;
import com.dravadex.android.wobble.model.WobbleWorld;
import com.dravadex.android.wobble.store.ExifStore;
import com.dravadex.android.wobble.utils.WallpaperFragment;
import com.dravadex.android.wobble.view.WobbleViewer;

import java.io.File;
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
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPaths;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.OfferService;
import unnamed.StringResources;
import unnamed.WorldStore;
import unnamed.MenuRes;

/** Set as wallpaper (WallpaperFragment) and the home-screen widget (WobbleWidgetProvider). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperWidgetTest {
	/**
	 * Action of the intent that hands a world to the wallpaper app; wallpaperIntent matches
	 * started intents against it.
	 */
	static final String SET_WALLPAPER = "com.dravadex.android.wobble2.SET_WALLPAPER";
	Application app;
	/**
	 * Only openViewer sets this, so it stays null in tests that never open the viewer, which is
	 * why tearDown checks it.
	 */
	ActivityController<WobbleViewer> controller;
	WobbleViewer viewer;
	OfferService offers;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Singleton holding the credit balance and the wallpaper time stamps, fetched for the
		// current application.
		offers = OfferService.getInstance(app);
	}

	@After
	public void tearDown() {
		// The editor test destroys its own controller, so only the viewer is handled here.
		if (controller != null)
			controller.pause().stop().destroy();
		// widgets' observers are kept per id for the process: drop this test's ones
		new WobbleWidgetProvider().onDeleted(app, AppWidgetManager.getInstance(app).getAppWidgetIds(new ComponentName(app, WobbleWidgetProvider.class)));
	}

	/**
	 * Sleeps in real time so worker threads can progress, then advances the paused main looper by
	 * the same span to run tasks posted in it; idle(0) just runs what is already due.
	 */
	static void idle(long ms) throws InterruptedException {
		Thread.sleep(ms);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * A 200x100 all-green bitmap with the given number of wobbles, each with the same rect (100,
	 * 50, 60, 40); wobbles = 0 gives a bare picture.
	 */
	static WobbleWorld world(int wobbles) {
		WobbleWorld world = new WobbleWorld();
		Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.GREEN);
		world.setBitmap(b, null);
		for (int i = 0; i < wobbles; i++) {
			Wobble w = new Wobble();
			w.setRect(100, 50, 60, 40);
			world.addWobble(w);
		}
		return world;
	}

	/** The live-wallpaper app, another program reached by intents only (and the system's chooser). */
	void installWallpaperApp() {
		// Registers the system chooser action too, so both implicit intents resolve.
		install(SET_WALLPAPER, "android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
	}

	/**
	 * For each action, registers an activity whose class name is the action string, with a
	 * DEFAULT-category filter, so implicit intents carrying that action resolve;
	 * addActivityIfNotPresent keeps repeated installs from adding duplicates.
	 */
	void install(String... actions) {
		for (String action : actions) {
			ComponentName c = new ComponentName("com.dravadex.android.wobble.wallpaper", action);
			shadowOf(app.getPackageManager()).addActivityIfNotPresent(c);
			IntentFilter filter = new IntentFilter(action);
			filter.addCategory(Intent.CATEGORY_DEFAULT);
			shadowOf(app.getPackageManager()).addIntentFilterForActivity(c, filter);
		}
	}

	/**
	 * The world loads asynchronously, so this polls up to 500 times at 10 ms (about 5 s) until
	 * getWorld is non-null; the assert fails the test if it never loads.
	 */
	WobbleViewer openViewer() throws Exception {
		File f = new File(app.getCacheDir(), "wp.wbl");
		ExifStore.save(world(1), f);
		controller = Robolectric.buildActivity(WobbleViewer.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(f), app, WobbleViewer.class)).setup().visible();
		viewer = controller.get();
		for (int i = 0; i < 500 && viewer.getWorld() == null; i++)
			idle(10);
		assertNotNull(viewer.getWorld());
		return viewer;
	}

	/**
	 * Drains started activities, dropping any without the SET_WALLPAPER action, for up to 300
	 * tries of 10 ms; null means none arrived in about 3 s, which the no-credit case relies on.
	 */
	Intent wallpaperIntent() throws Exception {
		for (int i = 0; i < 300; i++) {
			Intent next = shadowOf(app).getNextStartedActivity();
			if (next != null && SET_WALLPAPER.equals(next.getAction()))
				return next;
			idle(10);
		}
		return null;
	}

	/** Waits for the shown dialog (not the progress one) and clicks the button. */
	void answerDialog(int button) throws Exception {
		// ProgressDialog extends AlertDialog, so it must be excluded explicitly; after 500 tries
		// the latest dialog is clicked regardless.
		for (int i = 0; i < 500 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& ShadowDialog.getLatestDialog().isShowing() && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)); i++)
			idle(10);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		// Runs the click handlers posted to the main looper.
		idle(0);
	}

	/**
	 * The wallpaper limit dialog is confirmed with its positive button.
	 */
	void answerLimitDialog() throws Exception {
		answerDialog(DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void setAsWallpaperFromTheViewerSavesTheWorldAndSendsItForFree() throws Exception {
		installWallpaperApp();
		// Deleting the working file first means the length check below proves this path wrote it.
		AppPaths.defaultFile.delete();
		openViewer();
		MenuBuilder menu = new MenuBuilder(viewer);
		viewer.getSupportMenuInflater().inflate(MenuRes.viewer, menu);
		// Called after inflating so the viewer can set item visibility; with the wallpaper app
		// installed the item shows.
		viewer.onCreateOptionsMenu(menu);
		assertTrue(menu.findItem(IdRes.menu_set_wallpaper).isVisible());

		assertTrue(viewer.onOptionsItemSelected(menu.findItem(IdRes.menu_set_wallpaper)));
		answerLimitDialog();
		Intent sent = wallpaperIntent();
		assertNotNull(sent);
		// the file world was saved as the working world first, then sent with the colour
		assertTrue(AppPaths.defaultFile.length() > 0);
		WobbleWorld world = sent.getParcelableExtra("com.dravadex.android.wobble2.WOBBLE_WORLD_EXTRA");
		assertEquals(AppPaths.defaultUri, world.sourceUri);
		assertEquals(1, world.wobbles.size());
		assertEquals(Color.BLACK, sent.getIntExtra("com.dravadex.android.wobble2.BG_COLOR_EXTRA", 0));
		// The balance stays at zero, so this first wallpaper was not charged.
		assertEquals(0, offers.getCredits());
	}

	@Test
	public void afterTheFreeWindowAWallpaperCostsACreditElseOffersAreShown() throws Exception {
		installWallpaperApp();
		openViewer();
		long now = System.currentTimeMillis();
		// The free stamp is now and the last wallpaper 121 s back; the test expects this to count
		// as outside the free window, so a credit is taken.
		offers.storeTime("wallpaper_free", now);
		offers.storeTime("wallpaper", now - 121000);
		// A negative adjustment adds credits here: the balance goes 0 → 1, then the wallpaper
		// spends it back to 0.
		offers.adjustCredits(-1, null);
		WallpaperFragment.showWallpaper(viewer, viewer.getWorld());
		answerLimitDialog();
		assertNotNull(wallpaperIntent());
		assertEquals(0, offers.getCredits());

		// no credits left once the window has passed again: offers instead of the wallpaper
		offers.storeTime("wallpaper", now - 121000);
		WallpaperFragment.showWallpaper(viewer, viewer.getWorld());
		answerLimitDialog();
		assertNull(wallpaperIntent());
	}

	@Test
	public void withoutTheWallpaperAppTheDialogOffersTheMarketAndDownloadLinks() throws Exception {
		// Only the chooser is registered, so the viewer finds no wallpaper app and the menu item
		// leads to the install dialog.
		install("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
		openViewer();
		MenuBuilder menu = new MenuBuilder(viewer);
		viewer.onCreateOptionsMenu(menu);
		// Paired by index: the positive button opens the market link and the neutral one the
		// download link.
		int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL};
		int[] urls = {StringResources.market_wallpaper_url, StringResources.wallpaper_url};
		for (int i = 0; i < 2; i++) {
			// Remembers the previous dialog so the wait below detects the new one from the second
			// round.
			Dialog before = ShadowDialog.getLatestDialog();
			assertTrue(viewer.onOptionsItemSelected(menu.findItem(IdRes.menu_set_wallpaper)));
			for (int w = 0; w < 500 && ShadowDialog.getLatestDialog() == before; w++)
				idle(10);
			answerDialog(buttons[i]);
			Intent chooser = shadowOf(app).getNextStartedActivity();
			for (int w = 0; w < 500 && chooser == null; w++) {
				idle(10);
				chooser = shadowOf(app).getNextStartedActivity();
			}
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			// Links go through ACTION_CHOOSER, with the VIEW intent carried in EXTRA_INTENT.
			Intent link = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Uri.parse(app.getString(urls[i])), link.getData());
		}
	}

	@Test
	public void theEditorOpenedForTheWallpaperLoadsOnlyAfterTheLimitCheck() throws Exception {
		File f = new File(app.getCacheDir(), "ed.wbl");
		ExifStore.save(world(1), f);
		Intent intent = new Intent(app, WobbleEditor.class).setData(Uri.fromFile(f));
		// With the WALLPAPER source, the editor holds its load until the limit dialog is answered.
		intent.putExtra("com.dravadex.android.wobble2.SOURCE_EXTRA", "WALLPAPER");
		ActivityController<WobbleEditor> editor = Robolectric.buildActivity(WobbleEditor.class, intent).create().start().postCreate(null).resume();
		idle(0);
		// Still uninitialised right after resume, proving the load waits on the dialog.
		assertFalse(editor.get().initialized);
		answerLimitDialog();
		for (int i = 0; i < 500 && !editor.get().initialized; i++)
			idle(10);
		assertTrue(editor.get().initialized);
		assertEquals(1, editor.get().world.wobbles.size());
		// This controller is local, so tearDown would not destroy it.
		editor.pause().stop().destroy();
	}

	ShadowAppWidgetManager widgets() {
		return shadowOf(AppWidgetManager.getInstance(app));
	}

	/** Waits for the widget's update on the worker thread and clicks its picture. */
	Intent clickWidget(int id, Intent previous) throws Exception {
		for (int i = 0; i < 500; i++) {
			idle(10);
			View v = widgets().getViewFor(id);
			ImageView image = v == null ? null : (ImageView) v.findViewById(IdRes.contentImage);
			if (image != null && image.getDrawable() instanceof BitmapDrawable) {
				image.performClick();
				Intent next = shadowOf(app).getNextStartedActivity();
				if (next != null && (previous == null || !next.getAction().equals(previous.getAction())))
					return next;
			}
		}
		return null;
	}

	@Test
	public void newWidgetShowsAPictureAndOpensTheEditorOnItsWorld() throws Exception {
		// createWidget builds the widget from the given layout through the provider.
		int id = widgets().createWidget(WobbleWidgetProvider.class, LayoutRes.widget);
		Intent click = clickWidget(id, null);
		assertEquals(Intent.ACTION_EDIT, click.getAction());
		assertEquals(WobbleWidgetProvider.getWorldUri(id), click.getData());
		assertEquals("application/andwobble", click.getType());
		// The name is built from the id, e.g. id 3 gives "Widget 3".
		assertEquals("Widget " + id, click.getStringExtra("com.dravadex.android.wobble2.WORLD_NAME_EXTRA"));
	}

	@Test
	public void savingTheWidgetWorldRefreshesTheWidget() throws Exception {
		int id = widgets().createWidget(WobbleWidgetProvider.class, LayoutRes.widget);
		Intent edit = clickWidget(id, null);
		assertEquals(Intent.ACTION_EDIT, edit.getAction());

		WobbleWorld world = world(1);
		world.sourceUri = WobbleWidgetProvider.getWorldUri(id);
		// Saving at the widget's URI makes the widget refresh, so the next click opens VIEW
		// instead of EDIT.
		WorldStore.getInstance(app).saveWorld(world);
		Intent view = clickWidget(id, edit);
		assertEquals(Intent.ACTION_VIEW, view.getAction());

		// a deleted widget's world is removed
		new WobbleWidgetProvider().onDeleted(app, new int[] {id});
		// The widget's world is stored as widget_<id>.wbl in the files directory.
		assertFalse(new File(app.getFilesDir(), "widget_" + id + ".wbl").exists());
	}
}
