/*
 * Runs on the UI thread after credits change. It starts a new tile filtering and notifies the
 * adapter at once, before that task completes.
 */
package unnamed;

final class RefreshAdapterOnChangeRunnable
    implements Runnable
{
    final HomeAdapter adapter;

    RefreshAdapterOnChangeRunnable(HomeAdapter homeadapter)
    {
        adapter = homeadapter;
    }

    @Override
    public final void run()
    {
        adapter.reloadEntries();
        adapter.notifyDataSetChanged();
    }
}
