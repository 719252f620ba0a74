/*
 * Filters the adapter's tiles on a worker thread, calling each tile's isVisible there because some
 * of those checks read the file system. Back on the UI thread it swaps in the new list, notifies
 * the adapter and hides the loading panel.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.ArrayList;

final class LoadVisibleEntriesTask extends AsyncTask
{
    final HomeAdapter adapter;

    LoadVisibleEntriesTask(HomeAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }

    @Override
    protected final Object doInBackground(Object[] aobj)
    {
        return filterVisibleEntries();
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        applyEntries((ArrayList)obj);
    }

    private ArrayList filterVisibleEntries()
    {
        ArrayList arraylist;
        arraylist = new ArrayList();
        // The array order is kept, so visible tiles appear in the order HomeAdapter declared them.
        for(HomeEntry homeentry : adapter.entries) {
            if(homeentry.isVisible()) {
                arraylist.add(homeentry);
            }
        }

        return arraylist;
    }

    private void applyEntries(ArrayList arraylist)
    {
        adapter.visibleEntries = arraylist;
        adapter.notifyDataSetChanged();
        adapter.activity.loadingPanel.setVisibility(android.view.View.GONE);
    }
}
