/*
 * Home tile with action 4 that offers ways to earn credits; it is listed only while the activity's
 * credit store does not report unlimited credits.
 */
package unnamed;

final class CreditsEntry extends HomeEntry
{
    CreditsEntry(HomeAdapter adapter, int iconResId, String label)
    {
        super(adapter, 4, iconResId, label);
    }

    @Override
    public final boolean isVisible()
    {
        return !adapter.activity.creditStore.isUnlimited();
    }
}
