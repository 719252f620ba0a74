/*
 * Base home tile holding an action code for HomeAdapter.onClick, an icon resource and a label,
 * whose null value hides the title. Subclasses override isVisible, which LoadVisibleEntriesTask
 * calls off the UI thread.
 */
package unnamed;

class HomeEntry
{
    final HomeAdapter adapter;
    public int action;
    public int iconResId;
    public String label;

    public HomeEntry(HomeAdapter adapter, int action, int iconResId, String label)
    {
        this.adapter = adapter;
        this.action = action;
        this.iconResId = iconResId;
        this.label = label;
    }

    public boolean isVisible()
    {
        return true;
    }
}
