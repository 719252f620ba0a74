package unnamed;

/**
 * Refresh entry with action 1. It is visible only while the default save file exists.
 */
final class RefreshEntry extends HomeEntry
{
    final HomeAdapter adapter3;

    RefreshEntry(HomeAdapter homeadapter, int i, String s)
    {
        super(homeadapter, 1, i, s);
        adapter3 = homeadapter;
    }

    @Override
    public final boolean isVisible()
    {
        return AppPaths.defaultFile.exists();
    }
}
