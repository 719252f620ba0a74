/*
 * Per-context cache and saver for worlds, keyed by their source Uri. openWorld reuses a cached
 * world or loads one. saveWorld writes at once and enqueueSave hands the world to SaveThread, and
 * both first merge it into the cached copy through mergeWorld. commitWorld writes the data,
 * notifies observers of the uri and broadcasts that the world was saved. pendingWorlds is shared
 * with SaveThread and guarded by its own monitor, and commitWorld is synchronized so direct and
 * queued saves never write at the same time.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.dravadex.android.wobble.model.WobbleWorld;
import com.dravadex.android.wobble.store.ExifStore;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class WorldStore extends ContextService {
	
	private static ContextServiceFactory factory = new WorldStoreFactory();

    ContentResolver resolver;
    Handler handler;
    private Thread saveThread;
    /**
     * Worlds waiting for SaveThread, guarded by synchronizing on the set itself.
     */
    HashSet pendingWorlds = new HashSet();
    private HashMap observers = new HashMap(); // <Uri, WorldObserver>
	
    private WorldStore(Context context) {
        super(context);
    }

    public static WorldStore getInstance(Context context) {
        return (WorldStore)factory.getService(context);
    }

    @Override
    protected final void onFirstCreate(Context ctx) {
        // new Handler() binds to the looper of the thread that runs onFirstCreate, so observer
        // callbacks and save-failure notices run on that thread.
        handler = new Handler();
        resolver = ctx.getContentResolver();

        saveThread = new SaveThread(this);
        saveThread.start();
    }

    @Override
    protected final void onLastDestroy(Context ctx) {
        for(Iterator i = observers.values().iterator(); i.hasNext();) {
            WorldObserver worldObserver = (WorldObserver)i.next();
            worldObserver.unregister();
        }

        observers.clear();
        // The save thread exits at its next wait on an empty queue.
        saveThread.interrupt();
    }

    private void putWorld(WobbleWorld world) {
        observers.put(world.sourceUri, new WorldObserver(this, world));
    }

    private WobbleWorld findWorld(Uri uri) {
        WobbleWorld world;
        WorldObserver observer = (WorldObserver)observers.get(uri);
        // null means the uri is not cached. A cleared soft reference means the world was collected
        // or changed from outside, and the stale observer is dropped so the next load registers a
        // fresh one.
        if(observer == null) {
            world = null;
        } else {
            world = observer.getWorld();
            if(world == null) {
                observers.remove(uri);
                observer.unregister();
            }
        }
        return world;
    }

    public static void writeWorldToStream(OutputStream out, WobbleWorld world) throws IOException {
        // A world without a bitmap is silently not written.
        if(world.bitmap != null)
            ExifStore.writeTo(world, out);
    }

    public static void writeWorldToUri(ContentResolver resolver, Uri uri, WobbleWorld world) throws IOException {
        if(world.bitmap != null)
            try(OutputStream out = resolver.openOutputStream(uri)) {
                ExifStore.writeTo(world, out);
            }
    }

    public final void enqueueSave(WobbleWorld world) {
        world = mergeWorld(world);
        synchronized(pendingWorlds) {
            pendingWorlds.add(world);
            pendingWorlds.notify();
        }
    }

    public final Uri saveWorld(WobbleWorld world) throws IOException {
        world = mergeWorld(world);
        commitWorld(world);
        return world.sourceUri;
    }

    private WobbleWorld mergeWorld(WobbleWorld world) {
        WobbleWorld merged;
        // A world with no source is saved to AppPaths.defaultUri.
        if(world.sourceUri == null)
            world.sourceUri = AppPaths.defaultUri;
        WobbleWorld existingWorld = findWorld(world.sourceUri);
        // There are three cases. The cached instance itself is returned as it is. A different
        // cached instance takes the new data, so its holders see the update. With nothing cached,
        // a copy is cached and returned, so the caller's object never becomes the cached one.
        if(existingWorld == null || existingWorld == world) {
            merged = world;
        } else {
            existingWorld.copyFrom(world);
            merged = existingWorld;
        }
        if(existingWorld == null) {
            merged = new WobbleWorld(merged);
            putWorld(merged);
        }
        return merged;
    }

    final synchronized void commitWorld(WobbleWorld world) throws IOException {
        // The observer is looked up before writing and passed to notifyChange as the originator of
        // the change.
        WorldObserver worldObserver = (WorldObserver)observers.get(world.sourceUri);
        ExifStore.writeTo(world, resolver.openOutputStream(world.sourceUri));
        resolver.notifyChange(world.sourceUri, worldObserver);
        // The broadcast carries the uri with the type application/andwobble in the default
        // category.
        Intent intent = new Intent("com.dravadex.android.wobble2.WORLD_SAVED");
        intent.setDataAndType(world.sourceUri, "application/andwobble");
        intent.addCategory("android.intent.category.DEFAULT");
        getContext().sendBroadcast(intent);
    }

    public final WobbleWorld openWorld(Uri uri) throws IOException {
        WobbleWorld world = findWorld(uri);
        // A freshly loaded world is cached before the legacy check, so a legacy world is still
        // returned.
        if(world == null) {
            world = new WobbleWorld();
            ExifStore.load(resolver, uri, world);
            putWorld(world);
            if(world.legacy) {
                Intent intent = new Intent("com.dravadex.android.wobble2.WRONG_VERSION");
                // NEW_TASK lets startActivity run from a context that is not an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    getContext().startActivity(intent);
                }
                catch(ActivityNotFoundException e) {
                    Log.e("Store", e.getMessage(), e);
                }
            }
        }
        return world;
    }

    public static Bitmap loadThumbnail(Context ctx, WobbleWorld world) throws FileNotFoundException {
        // The output uri is preferred, with the source uri as the fallback.
        return BitmapLoader.loadBitmap(ctx.getContentResolver(), world.outputUri == null ? world.sourceUri : world.outputUri);
    }

    /**
     * Package-visible constructor for WorldStoreFactory; the byte is ignored.
     */
    WorldStore(Context ctx, byte b) {
        this(ctx);
    }
}
