package unnamed;

/**
 * Told when the entries of a FileList change.
 */
public interface FileListListener {
	/**
	 * Called after the list's entries change. EntryListAdapter answers with notifyDataSetChanged.
	 */
	void onListChanged();
}
