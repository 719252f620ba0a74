package unnamed;

/**
 * Info entry with action 0. It shows only when the share helper needs a refresh.
 */
final class InfoEntry extends HomeEntry
{
    final HomeAdapter adapter2;

    InfoEntry(HomeAdapter adapter, int icon, String label)
    {
        super(adapter, 0, icon, label);
        adapter2 = adapter;
    }

    public final boolean isVisible()
    {
        boolean visible;
        // isVisible also switches the icon, active or plain depending on the cache. This side
        // effect runs on the background filtering thread.
        if(adapter2.activity.shareHelper.needsRefresh())
        {
            if(adapter2.activity.shareHelper.hasValidCache())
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
