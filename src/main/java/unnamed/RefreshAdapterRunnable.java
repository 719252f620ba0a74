/*
 * UI-thread refresh used by HomeAdapter.refresh. reloadEntries is asynchronous, so this notify
 * shows the old list until the task replaces it.
 */
package unnamed;

final class RefreshAdapterRunnable
    implements Runnable
{
    final HomeAdapter adapter;

    RefreshAdapterRunnable(HomeAdapter homeadapter)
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
