package unnamed;

/**
 * Info entry with action 0. It shows only when the info manager has items.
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
        // isVisible also switches the icon, active or plain depending on unread items. This side
        // effect runs on the background filtering thread.
        if(adapter.activity.infoManager.hasItems())
        {
            if(adapter.activity.infoManager.hasUnread())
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
