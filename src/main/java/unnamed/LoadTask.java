package unnamed;

import java.util.ArrayList;

/**
 * Pooled runnable that fetches one page at the list's current loadedCount. start binds it to a
 * list and release unbinds it.
 */
public class LoadTask implements Runnable {
	FileList list;
	LoadScheduler manager;

	private boolean cancelled;

	@Override
	public void run() {
        ArrayList files = manager.api.listFiles(
        		list.query,
        		list.loadedCount);

        // check whether task has been cancelled
        if (cancelled) {
        	manager.onTaskFinished(this, false);
        } else if (files == null) {
    		// no connection

        	// postpone request
        	manager.onTaskFinished(this, true);
    	} else {
	        // check whether all items have been loaded
	        final int itemCount = files.size();
	        if (itemCount < LibraryClient.PAGE_SIZE) {
	        	// last page reached
	        	list.exhausted = true;
	        }

	        // check whether good to continue
	        if (!cancelled) {
		        // update manager
		        manager.library.onItemsLoaded(list, files);
	        }

	        // done
	        manager.onTaskFinished(this, false);
	    }
	}

    public final void cancel() {
        cancelled = true;
	}

	public final LoadTask start(
			LoadScheduler manager, FileList list) {
		this.manager = manager;
		this.list = list;

		this.cancelled = false;

		return this;
	}

	public final LoadTask release() {
		manager = null;
		list = null;

		return this;
	}
}
