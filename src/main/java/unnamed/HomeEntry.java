package unnamed;

/**
 * A home grid item. The action code selects the click behaviour in HomeAdapter.onClick, and
 * subclasses override isVisible.
 */
class HomeEntry
{
    final HomeAdapter adapter;
    public int action;
    public int iconResId;
    public String label;

    public HomeEntry(HomeAdapter homeadapter, int i, int j, String s)
    {
        adapter = homeadapter;
        action = i;
        iconResId = j;
        label = s;
    }

    public boolean isVisible()
    {
        return true;
    }
}
