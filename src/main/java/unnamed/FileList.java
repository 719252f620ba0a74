/*
 * Holds a growing, paged list of library files for one sort order and asks the library manager for
 * more pages as the reader gets near the end. The constructor starts the first load, and getItem
 * starts later ones. When a page arrives, appendItems adds it, clears the loading flag and tells
 * listeners. onItemChanged either restarts loading from offset zero or drops one item that is
 * abused or rated above the current limit.
 */
package unnamed;

import java.util.ArrayList;

public final class FileList {
	private CallbackList listeners = new CallbackList();

	private ArrayList items = new ArrayList();
	public boolean loading;
	public boolean exhausted;
	public int loadedCount;
	public final SortOrder query;

	private LibraryManager library;

	public FileList(LibraryManager library, SortOrder query) {
		this.library = library;

        this.query = query;

        requestMore(false);
    }

    public final void addListener(FileListListener listener) {
        listeners.add(listener);
    }

    public final void removeListener(FileListListener listener) {
        listeners.remove(listener);
    }

    public final synchronized int size() {
        return items.size();
    }

    public final synchronized LibraryFile getItem(int i) {
    	// is a request already pending?
    	if (!loading) {
	        // should we send a request?
	        if (!exhausted && (i > items.size() - 10)) {
	        	// yes
	        	requestMore(false);
	        }
    	}

        return (i >= 0 && i < items.size())
        	? (LibraryFile)items.get(i)
        	: null;
    }

    private void requestMore(boolean force) {
    	// Set before the call so getItem does not send a second request while this one is pending;
    	// appendItems clears it.
    	loading = true;

    	library.updateList(this, force);
    }

    public final synchronized void appendItems(
    		ArrayList items, int requested) {
    	// update loaded list entries
    	this.items.addAll(items);

    	// update loaded count
    	loadedCount += requested;

    	// notify listeners
        loading = false;
        for (FileListListener listener : (Iterable<FileListListener>) listeners) {
            listener.onListChanged();
        }
    }

    public final synchronized void onItemChanged(
    		LibraryFile item, boolean reset) {
    	if (reset) {
    		// clear current entries
	        items.clear();

	        // reset stats
	        loadedCount = 0;
	        exhausted = false;

	        // begin load
	        requestMore(true);
	    } else {
	    	// hide abused items and items above the allowed content rating
	    	if (item != null
	    			&& (item.abused
	    					|| item.contentRating > library.filter.maxContentRating)) {
	    		items.remove(item);
	    	}
	    }

        // notify listeners
        for (FileListListener listener : (Iterable<FileListListener>) listeners) {
            listener.onListChanged();
        }
    }

    public final synchronized void flush() {
    }
}
