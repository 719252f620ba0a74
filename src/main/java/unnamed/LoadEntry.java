/*
 * Home tile with action 2 that appears only when the app folder exists and holds at least one name
 * ending in .wbl, found through WblFileFilter.
 */
package unnamed;

final class LoadEntry extends HomeEntry
{
    LoadEntry(HomeAdapter adapter, int iconResId, String label)
    {
        super(adapter, 2, iconResId, label);
    }

    @Override
    public final boolean isVisible()
    {
        boolean visible;
        if(AppPaths.appDir.exists() && AppPaths.appDir.list(new WblFileFilter(this)).length != 0)
            visible = true;
        else
            visible = false;
        return visible;
    }
}
