/*
 * Background writer for WorldStore. It waits on the pendingWorlds set, takes one world at a time
 * and commits it, and reports a failed write by posting a SaveFailedNotifier to the store's
 * handler.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.dravadex.android.wobble.model.WobbleWorld;

import java.io.IOException;

final class SaveThread extends Thread {

    final WorldStore owner;

    @Override
    public final void run() {
        do {
            try {
                WobbleWorld world;
                synchronized(owner.pendingWorlds) {
                    // The world is removed inside the lock but committed outside it, so
                    // enqueueSave is not blocked during the write. Because the queue is a set, a
                    // world queued twice before it is taken is written once.
                    for(; owner.pendingWorlds.isEmpty(); owner.pendingWorlds.wait());
                    world = (WobbleWorld)owner.pendingWorlds.iterator().next();
                    owner.pendingWorlds.remove(world);
                }
                try {
                    owner.commitWorld(world);
                }
                catch(IOException e) {
                    Log.e("Store", e.getMessage(), e);
                    // The intent carries the world and its uri as extras, and NEW_TASK lets it
                    // start from a context that is not an activity.
                    Intent intent = new Intent("com.dravadex.android.wobble2.SAVE_FAILED");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("com.dravadex.android.wobble2.WOBBLE_WORLD_EXTRA", world);
                    intent.putExtra("com.dravadex.android.wobble2.SAVE_URI_EXTRA", world.sourceUri);
                    owner.handler.post(new SaveFailedNotifier(this, intent));
                }
            }
            catch(InterruptedException e) {
                // Only wait() throws this, so an interrupt from onLastDestroy ends the thread the
                // next time the queue is empty.
                return;
            }
        } while(true);
    }

    SaveThread(WorldStore worldStore) {
        super();
        owner = worldStore;
    }
}
