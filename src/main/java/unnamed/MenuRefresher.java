/*
 * Runnable wrapper that makes a MenuManager update its menu state whenever it runs, so the update
 * can be posted or scheduled.
 */
package unnamed;

import com.dravadex.android.wobble.edit.MenuManager;

public final class MenuRefresher
    implements Runnable 
{
    final MenuManager manager;

    public MenuRefresher(MenuManager menumanager)
    {
        manager = menumanager;
    }

    @Override
    public final void run()
    {
        manager.updateMenuState();
    }
}
