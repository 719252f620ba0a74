package unnamed;

import com.dravadex.wobble.library.view.FileListFragment;

/**
 * Stands in for the entries while the list is hidden: it holds no rows.
 */
public final class PlaceholderListAdapter extends EntryListAdapter {
	public PlaceholderListAdapter(FileListFragment fragment) {
		super(fragment);
	}

	@Override
	public int getCount() {
		// A count of zero means the list shows no rows, whatever the base adapter holds.
		return 0;
	}
}
