/*
 * Callbacks for list updates, single-file changes and filter refreshes.
 */
package unnamed;

public interface LibraryListener {
	void onListUpdated();
	void onFileChanged(LibraryFile local);
	void onRefresh();
}
