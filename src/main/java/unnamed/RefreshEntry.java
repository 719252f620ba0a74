/*
 * Home tile with action 1 that is shown only while the default .wbl file in the hidden defaults
 * folder exists.
 */
package unnamed;

final class RefreshEntry extends HomeEntry
{
    RefreshEntry(HomeAdapter adapter, int iconResId, String label)
    {
        super(adapter, 1, iconResId, label);
    }

    @Override
    public final boolean isVisible()
    {
        return AppPaths.defaultFile.exists();
    }
}
