package unnamed;

/**
 * Credits entry with action 4. It is hidden once credits are unlimited.
 */
final class CreditsEntry extends HomeEntry
{
    final HomeAdapter adapter5;

    CreditsEntry(HomeAdapter homeadapter, int i, String s)
    {
        super(homeadapter, 4, i, s);
        adapter5 = homeadapter;
    }

    @Override
    public final boolean isVisible()
    {
        return !adapter5.activity.creditStore.isUnlimited();
    }
}
