/*
 * Tracks whether the editor's world has changed, and saves or loads it through the editor's world
 * store. Any world event marks it dirty. saveIfDirty queues one save and clears the flag, and
 * loadWorld copies a stored world into the editor's world and clears it too. All three methods
 * synchronize on this object, so an event cannot interleave with a save check or a load.
 */
package unnamed;

import android.net.Uri;

import com.dravadex.android.wobble.edit.WobbleEditor;
import com.dravadex.android.wobble.model.WobbleWorld;

import java.io.IOException;

public final class WorldSaver
    implements WorldListener
{
    public boolean dirty;
    final WobbleEditor editor;

    public WorldSaver(WobbleEditor wobbleEditor)
    {
        editor = wobbleEditor;
        // Starts dirty, so the first saveIfDirty with a bitmap saves even if no event has arrived.
        dirty = true;
    }

    @Override
    public final synchronized void onWorldEvent(WobbleWorld wobbleworld, int event)
    {
        dirty = true;
    }

    public final synchronized void saveIfDirty()
    {
        // Nothing is queued while the world has no bitmap, and the flag stays set until there is
        // one.
        if(editor.world.bitmap != null && dirty)
        {
            // Cleared before queuing, so any event after this marks the world for a later save.
            dirty = false;
            WobbleEditor.getWorldStore(editor).enqueueSave(editor.world);
        }
    }

    public final synchronized boolean loadWorld(Uri uri)
    {
        WobbleWorld wobbleworld;
        try
        {
            wobbleworld = WobbleEditor.getWorldStore(editor).openWorld(uri);
            if(wobbleworld == null)
                return false;
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
            return false;
        }
        // Reached only when a world was opened; on null or an IOException, the flag and the
        // editor's world are left as they were.
        dirty = false;
        editor.world.copyFrom(wobbleworld);
        return true;
    }
}
