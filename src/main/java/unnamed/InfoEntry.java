package unnamed;

/**
 * Info entry with action 0. It shows only when the share helper needs a refresh.
 */
final class InfoEntry extends HomeEntry
{
    InfoEntry(HomeAdapter adapter, int icon, String label)
    {
        super(adapter, 0, icon, label);
    }

    public final boolean isVisible()
    {
        boolean visible;
        // isVisible also switches the icon, active or plain depending on the cache. This side
        // effect runs on the background filtering thread.
        if(adapter.activity.infoManager.needsRefresh())
        {
            if(adapter.activity.infoManager.hasValidCache())
                iconResId = DrawableResources.ic_home_info_active;
            else
                iconResId = DrawableResources.ic_home_info;
            visible = true;
        } else
        {
            visible = false;
        }
        return visible;
    }
}
