package com.dravadex.android.wobble.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.SubMenu;
import com.dravadex.android.widget.LazyImageView;
import com.dravadex.android.wobble.edit.ShareImageActionProvider;
import com.dravadex.android.wobble.model.Wobble;
import com.dravadex.android.wobble.model.WobbleWorld;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPaths;
import unnamed.BitmapLoader;
import unnamed.IdRes;
import unnamed.SaveTask;
import unnamed.WorldStore;

/** The gallery (StoreActivity) and the share path through WobbleStoreProvider. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

	/**
	 * Extra key under which store() hands the world to save to the activity.
	 */
	private static final String WORLD_EXTRA = "com.dravadex.android.wobble2.WOBBLE_WORLD_EXTRA";

	private ContentResolver resolver;

	@Before
	public void clearStore() {
		// Refreshed before every test from the application's resolver, so provider calls in one
		// test don't reuse a resolver from another.
		resolver = RuntimeEnvironment.getApplication().getContentResolver();
		// mkdirs runs first because listFiles returns null for a missing directory, and the loop
		// below would then fail.
		AppPaths.appDir.mkdirs();
		for (File f : wbls()) {
			f.delete();
		}
	}

	private static File[] wbls() {
		// Only names ending in .wbl count, so subdirectories such as .defaults and .cache are not
		// counted.
		return AppPaths.appDir.listFiles((dir, name) -> name.endsWith(".wbl"));
	}

	private static WobbleWorld world(String title) throws Exception {
		WobbleWorld world = new WobbleWorld();
		world.bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		world.bitmap.eraseColor(Color.RED);
		world.title = title;
		world.sourceUri = Uri.parse("content://com.dravadex.wobble/default.wbl");
		// the picture, which the store reads when the world arrives without its bitmap
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
		try (OutputStream out = new java.io.FileOutputStream(picture)) {
			// PNG is lossless, so the quality argument 0 has no effect on the stored picture.
			world.bitmap.compress(Bitmap.CompressFormat.PNG, 0, out);
		}
		world.outputUri = Uri.fromFile(picture);
		Wobble wobble = new Wobble();
		// assertSameWorld compares against another world() instead of literal numbers, so the test
		// doesn't depend on how setRect maps its four arguments.
		wobble.setRect(10, 12, 20, 16);
		wobble.wobbliness = 0.25f;
		world.addWobble(wobble);
		return world;
	}

	private static File saved(String name, String title) throws Exception {
		File file = new File(AppPaths.appDir, name);
		// Saving into AppPaths.appDir is what makes the entry appear in the gallery.
		ExifStore.save(world(title), file);
		return file;
	}

	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Up to 600 passes of 25 ms, about 15 s, idling the main looper each time so results
		// posted from background work are handled.
		for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		shadowOf(Looper.getMainLooper()).idle();
		// The final idle and assert make a condition that never came true fail the test instead of
		// passing silently.
		assertTrue(done.getAsBoolean());
	}

	private static ActivityController<StoreActivity> store(WobbleWorld toSave) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class);
		// With null, no world is passed, and the activity opens without one, as the load-only
		// tests use it.
		if (toSave != null) {
			intent.putExtra("com.dravadex.android.wobble2.WORLD_NAME_EXTRA", toSave.title);
			intent.putExtra(WORLD_EXTRA, toSave);
			// handed across as the framework does: the world is parcelled and arrives without its bitmap
			Parcel parcel = Parcel.obtain();
			intent.writeToParcel(parcel, 0);
			parcel.setDataPosition(0);
			// Writing the Intent to a Parcel and reading it back gives extras that must be
			// unparcelled again, which is how a real launch delivers them.
			intent = Intent.CREATOR.createFromParcel(parcel);
			parcel.recycle();
			// Without this class loader the WobbleWorld extra could not be recreated when the
			// activity reads it.
			intent.setExtrasClassLoader(WobbleWorld.class.getClassLoader());
		}
		return Robolectric.buildActivity(StoreActivity.class, intent).setup();
	}

	private static View row(StoreActivity activity, int position) {
		ListView list = (ListView) activity.findViewById(IdRes.gallery);
		// Builds a fresh row view from the adapter rather than reading the one on screen. Clicks
		// on it still go through the listeners the adapter wires up.
		return list.getAdapter().getView(position, null, list);
	}

	/** The LazyImageView thumbnail of a row: the image frame sits at index 0. */
	private static LazyImageView thumbnail(View row) {
		return (LazyImageView) ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(0);
	}

	private static WobbleWorld read(Uri uri) {
		WobbleWorld world = new WobbleWorld();
		ExifStore.load(RuntimeEnvironment.getApplication().getContentResolver(), uri, world);
		return world;
	}

	private static void assertSameWorld(String title, WobbleWorld world) throws Exception {
		assertEquals(title, world.title);
		assertEquals(1, world.wobbles.size());
		// Wobbles are cast because the list holds them as plain objects.
		Wobble wobble = (Wobble) world.wobbles.get(0);
		// world("") builds the same fixed wobble, and its values are the expected ones.
		Wobble expected = (Wobble) world("").wobbles.get(0);
		assertEquals(expected.center.x, wobble.center.x, 0.01);
		assertEquals(expected.size.y, wobble.size.y, 0.01);
		assertEquals(0.25f, wobble.wobbliness, 0.001);
		assertNotNull(world.bitmap);
	}

	@Test
	public void saveModeListsSavedWorldsWithEmptySlotsAndThumbnails() throws Exception {
		saved("a.wbl", "First");
		saved("b.wbl", "Second");
		new File(AppPaths.appDir, ".defaults").mkdirs();
		new File(AppPaths.appDir, ".cache").mkdirs();

		StoreActivity activity = store(world("Mine")).get();
		ListView list = (ListView) activity.findViewById(IdRes.gallery);

		// Two saved worlds plus an empty slot at each end make 4 rows. The two subdirectories add
		// none.
		assertEquals(4, list.getAdapter().getCount());
		String empty = activity.getString(unnamed.StringResources.empty_slot);
		assertEquals(empty, ((TextView) row(activity, 0).findViewById(IdRes.tvName)).getText().toString());
		assertEquals(empty, ((TextView) row(activity, 3).findViewById(IdRes.tvName)).getText().toString());
		View first = row(activity, 1);
		String title = ((TextView) first.findViewById(IdRes.tvName)).getText().toString();
		// The order of the two saved entries is not fixed, so row 1 may show either title.
		assertTrue(title.equals("First") || title.equals("Second"));
		LazyImageView thumb = thumbnail(first);
		waitFor(() -> thumb.bitmap != null);
		assertTrue(thumb.bitmap != BitmapLoader.EMPTY);
		// The loaded thumbnail must not be the EMPTY placeholder, and it is 192 pixels wide.
		assertEquals(192, thumb.bitmap.getWidth());

		// a load that ends after the view was reset is dropped
		thumb.reset();
		thumb.onImageLoaded(Uri.fromFile(new File(AppPaths.appDir, "a.wbl")), BitmapLoader.EMPTY);
		// loadedBitmap stays null because the result arrived after reset().
		assertEquals(null, thumb.loadedBitmap);
	}

	@Test
	public void withoutWritableStorageItSaysNoSdCardAndCloses() {
		// External storage points at a path that doesn't exist, so the activity has nowhere to
		// write.
		ShadowEnvironment.setExternalStorageDirectory(Paths.get("/nonexistent/sdcard"));

		StoreActivity activity = store(null).get();

		assertTrue(activity.isFinishing());
		assertEquals(activity.getString(unnamed.StringResources.error_no_sd_card), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loadButtonReturnsTheFile() throws Exception {
		File file = saved("a.wbl", "First");

		StoreActivity activity = store(null).get();
		// With no world to save, row 0 is the single saved file rather than an empty slot.
		row(activity, 0).findViewById(IdRes.loadBtn).performClick();

		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(Uri.fromFile(file), shadowOf(activity).getResultIntent().getData());

		// the entry dialog's "Load" does the same
		activity = store(null).get();
		thumbnail(row(activity, 0)).performClick();
		// In the entry dialog, item 0 is Load.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals(Uri.fromFile(file), shadowOf(activity).getResultIntent().getData());
	}

	@Test
	public void saveAsIntoAnEmptySlotWritesAWblThatReadsBack() throws Exception {
		StoreActivity activity = store(world("Mine")).get();
		// In save mode, row 0 is an empty slot, so a click on its thumbnail opens the name dialog.
		thumbnail(row(activity, 0)).performClick();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(IdRes.nameBox)).setText("My world!");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The save finishes the activity when it completes, so the wait is on isFinishing.
		waitFor(activity::isFinishing);

		assertEquals(activity.getString(unnamed.StringResources.saved) + " My world!", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		File[] files = wbls();
		assertEquals(1, files.length);
		// The file name is "Myworld" followed by digits, so the space and "!" are dropped from the
		// name while the stored title keeps them.
		assertTrue(files[0].getName(), files[0].getName().matches("Myworld\\d+\\.wbl"));
		assertSameWorld("My world!", read(Uri.fromFile(files[0])));
	}

	@Test
	public void overwriteReplacesAnEntryAndRemoveDeletesOne() throws Exception {
		File old = saved("a.wbl", "Old");
		saved("b.wbl", "Other");

		StoreActivity activity = store(world("Mine")).get();
		// Entry order is not fixed, so the row showing "Old" is chosen; otherwise it must be row
		// 2.
		int index = "Old".equals(((TextView) row(activity, 1).findViewById(IdRes.tvName)).getText().toString()) ? 1 : 2;
		row(activity, index).findViewById(IdRes.saveBtn).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(IdRes.nameBox)).setText("New");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(activity::isFinishing);

		// The overwrite removes the old file and writes one whose name starts with the new title.
		assertFalse(old.exists());
		File[] files = AppPaths.appDir.listFiles((dir, name) -> name.startsWith("New"));
		assertEquals(1, files.length);
		assertSameWorld("New", read(Uri.fromFile(files[0])));

		activity = store(world("Mine")).get();
		thumbnail(row(activity, 1)).performClick();
		ShadowAlertDialog latest = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		latest.clickOnItem(2); // Load, Save, Remove
		// After Remove the gallery has 3 rows, one saved world between two empty slots, and one
		// .wbl file is left.
		assertEquals(3, ((ListView) activity.findViewById(IdRes.gallery)).getAdapter().getCount());
		assertEquals(1, wbls().length);
	}

	@Test
	public void shareSendsAStreamThatTheReceiverCanRead() throws Exception {
		ComponentName receiver = new ComponentName("com.example.mail", "com.example.mail.Compose");
		// Registers an activity that accepts ACTION_SEND for application/andwobble in the DEFAULT
		// category, so the provider's share menu lists it.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(receiver);
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "application/andwobble");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(receiver, filter);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ShareImageActionProvider provider = new ShareImageActionProvider(activity);
		provider.setWorld(world("Shared"));
		SubMenu menu = new MenuBuilder(activity).addSubMenu("share");

		provider.onPrepareSubMenu(menu);
		int item = 0;
		// Searches the submenu for the entry whose title ends in "Compose", the activity
		// registered above.
		while (!menu.getItem(item).getTitle().toString().endsWith("Compose")) {
			item++;
		}
		menu.performIdentifierAction(item, 0);
		// The send is started only after the world has been written, so it is polled for.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals(receiver, sent.getComponent());
		Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
		// The shared stream is a tmp entry on the provider, not a file URI.
		assertTrue(stream.toString().startsWith("content://com.dravadex.wobble/tmp/"));
		assertSameWorld("Shared", read(stream));
		// Deleting the tmp entry through the resolver must make it impossible to open afterwards.
		resolver.delete(stream, null, null);
		try {
			resolver.openInputStream(stream);
			fail("deleted tmp entry still opens");
		} catch (FileNotFoundException expected) {
		}
	}

	@Test
	public void providerPathRules() throws Exception {
		Uri store = Uri.parse("content://com.dravadex.wobble/store/x.wbl");
		// A store/ path maps to a file of the same name in AppPaths.appDir and reads back as
		// written.
		writeTo(store);
		assertTrue(new File(AppPaths.appDir, "x.wbl").isFile());
		assertSameWorld("Written", read(store));

		writeTo(Uri.parse("content://com.dravadex.wobble/default.wbl"));
		// default.wbl maps to AppPaths.defaultFile.
		assertTrue(AppPaths.defaultFile.isFile());

		writeTo(Uri.parse("content://com.dravadex.wobble/widget/7"));
		// widget/7 maps to widget_7.wbl in the app's files directory.
		assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "widget_7.wbl").isFile());

		assertEquals("application/andwobble", resolver.getStreamTypes(store, "*/*")[0]);
		assertEquals(null, resolver.getStreamTypes(store, "image/*"));

		// An encoded ../ escape, an unknown tmp entry and an unknown top-level path must each
		// throw FileNotFoundException.
		for (String refused : new String[] {"store/..%2F..%2Fescape.wbl", "tmp/unknown.wbl", "other"}) {
			try {
				resolver.openInputStream(Uri.parse("content://com.dravadex.wobble/" + refused));
				fail(refused + " opened");
			} catch (FileNotFoundException expected) {
			}
		}
	}

	@Test
	public void overwriteAnswersTheRenamedFile() throws Exception {
		File old = saved("a.wbl", "Old");
		StoreActivity activity = store(world("Mine")).get();

		// Runs SaveTask directly on the entry read from the old file, with a new title. get waits
		// up to 20 s, and its result is the URI of the renamed file.
		Uri uri = (Uri) new SaveTask(activity, ExifStore.readEntry(resolver, old), "New").execute().get(20, TimeUnit.SECONDS);

		assertFalse(old.exists());
		assertSameWorld("New", read(uri));
	}

	@Test
	public void writeWorldToUriWritesTheWorld() throws Exception {
		Uri uri = Uri.parse("content://com.dravadex.wobble/store/written.wbl");

		// Writes through the provider's store/ path, and reading the same URI back must give the
		// world unchanged.
		WorldStore.writeWorldToUri(resolver, uri, world("Written"));

		assertSameWorld("Written", read(uri));
	}

	private void writeTo(Uri uri) throws Exception {
		// Opens the output stream through the resolver, so the provider's path rules decide where
		// the bytes land.
		OutputStream out = resolver.openOutputStream(uri);
		ExifStore.writeTo(world("Written"), out);
	}
}
