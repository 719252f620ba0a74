package com.dravadex.android.wobble.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import com.dravadex.android.wobble.model.WobbleWorld;
import com.dravadex.android.wobble.store.ExifStore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.BitmapLoader;
import unnamed.WidgetUpdateObserver;
import unnamed.WidgetUpdateTask;

/**
 * Home-screen widget showing one world, kept at content://com.dravadex.wobble/widget/&lt;id&gt;.
 * Each widget is updated on a worker thread and again whenever its world is saved.
 */
public class WobbleWidgetProvider extends AppWidgetProvider {
	private static final String TAG = "WobbleWidgetProvider";

	/** Side of the widget picture in pixels. */
	private static final int BITMAP_SIZE = 256;

	/**
	 * One thread, so updates run one at a time in the order queued.
	 */
	private static final ExecutorService worker = Executors.newSingleThreadExecutor();

	/** One observer per widget id, kept across the short-lived provider instances. */
	private static final SparseArray<WidgetUpdateObserver> observers = new SparseArray<WidgetUpdateObserver>();

	public static Uri getWorldUri(int appWidgetId) {
		return Uri.parse("content://com.dravadex.wobble/widget/" + appWidgetId);
	}

	public static String getLogTag() {
		return TAG;
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		// The application context outlives this short-lived provider, so observers are tied to it.
		Context app = context.getApplicationContext();
		for (int id : appWidgetIds) {
			// SparseArray is not thread-safe, so every access holds this lock.
			synchronized (observers) {
				// One observer per id. A repeated update only queues another redraw.
				if (observers.get(id) == null) {
					// Change callbacks arrive on the main thread.
					WidgetUpdateObserver observer = new WidgetUpdateObserver(this, new Handler(Looper.getMainLooper()), app, id);
					// false: only changes to this exact uri notify.
					app.getContentResolver().registerContentObserver(getWorldUri(id), false, observer);
					observers.put(id, observer);
				}
			}
			worker.execute(new WidgetUpdateTask(this, id, app, appWidgetManager));
		}
	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		Context app = context.getApplicationContext();
		for (int id : appWidgetIds) {
			synchronized (observers) {
				WidgetUpdateObserver observer = observers.get(id);
				if (observer != null) {
					app.getContentResolver().unregisterContentObserver(observer);
					observers.remove(id);
				}
			}
			// Deletes the world whether or not an observer was found.
			app.getContentResolver().delete(getWorldUri(id), null, null);
		}
	}

	/**
	 * Loads the widget's world; a new widget has no file yet, so its world stays empty.
	 */
	public void loadWorld(Context context, Uri uri, WobbleWorld world) {
		try {
			ExifStore.load(context.getContentResolver(), uri, world);
		} catch (Exception e) {
			// A missing world is expected for a new widget, so it is only logged.
			Log.i(TAG, "no world for " + uri + ": " + e);
			// Both uris point at the widget, so a later save goes to the widget's uri.
			world.sourceUri = uri;
			world.outputUri = uri;
		}
	}

	/**
	 * The world's crop of its picture, scaled to fill a square; a plain black square when the
	 * world has no picture.
	 */
	public static Bitmap getWidgetBitmap(WobbleWidgetProvider provider, Context context, WobbleWorld world) {
		Bitmap result = Bitmap.createBitmap(BITMAP_SIZE, BITMAP_SIZE, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawColor(Color.BLACK);
		if (!BitmapLoader.isBitmapEmpty(world.bitmap)) {
			Rect src = new Rect(world.cropBounds);
			// An empty crop means the whole picture.
			if (src.isEmpty()) {
				src.set(0, 0, world.bitmap.getWidth(), world.bitmap.getHeight());
			}
			// Centre crop to a square.
			int side = Math.min(src.width(), src.height());
			int left = src.centerX() - side / 2;
			int top = src.centerY() - side / 2;
			src.set(left, top, left + side, top + side);
			// Filtering smooths the scaling.
			canvas.drawBitmap(world.bitmap, src, new Rect(0, 0, BITMAP_SIZE, BITMAP_SIZE), new Paint(Paint.FILTER_BITMAP_FLAG));
		}
		return result;
	}
}
