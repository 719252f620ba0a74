/*
 * Holds a cached world through a soft reference and watches its sourceUri. When the collector
 * frees the world, or a change not flagged as self-caused arrives, getWorld returns null, and
 * WorldStore.findWorld then drops this observer so the world is loaded again.
 */
package unnamed;

import android.database.ContentObserver;

import com.dravadex.android.wobble.model.WobbleWorld;

import java.lang.ref.SoftReference;

final class WorldObserver extends ContentObserver {

    final WorldStore owner;
    private SoftReference worldRef;

    public WorldObserver(WorldStore store, WobbleWorld world) {
        super(store.handler);
        owner = store;
        worldRef = new SoftReference(world);
        // Registration happens at construction, so every instance must later be released through
        // unregister.
        store.resolver.registerContentObserver(world.sourceUri, false, this);
    }

    public final void unregister() {
        owner.resolver.unregisterContentObserver(this);
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        if(!selfChange)
            worldRef.clear();
    }

    public final WobbleWorld getWorld() {
        return (WobbleWorld)worldRef.get();
    }
}
