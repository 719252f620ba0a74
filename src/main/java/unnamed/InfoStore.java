/*
 * Keeps the in-memory list of info items, an index by item id and an unread flag. These are backed
 * by InfoItemDao, and the eTag and last sync time by the "INFO" shared preferences. The
 * constructor opens the DAO and loads both, so the store is ready at once. sync, addAndNotify,
 * removeItem and markRead change memory and the table together, then tell the InfoManager
 * listener. Items are deduplicated by item id. close should be the last call, since later writes
 * use the cleared DAO field.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravadex.android.info.model.InfoItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

/**
 * Internal manager for info messages.
 */
public final class InfoStore {
	ArrayList items;
	HashMap itemsById;
	public Date lastSync;
	private InfoManager listener;
	private boolean hasUnread;
	private InfoItemDao database;
	private String eTag;
	
	public InfoStore(final Context context, InfoManager listener) {
		this.listener = listener;
		database = new InfoItemDao(context);
		database.open();
		loadState(context);
	}

	@Override
	protected final void finalize() throws Throwable {
		super.finalize();
		if(database != null) {
			database.close();
			database = null;
		}
	}
	
	public final ArrayList getItems() {
		return items;
	}
	
	public final void sync(Context context, InfoResponse response) {
		// The eTag and sync time are saved before any item is inserted, so they are persisted even
		// if an insert throws partway through.
		eTag = response.eTag;
		lastSync = new Date();
		saveState(context);
		
		// response.items must be non-null; parseResponse sets it on every response it returns.
		for (Object element : response.items) {
			insertItem(context, (InfoItem) element);
		}
		if(items != null && !items.isEmpty()) {
			// Only sync sorts; items added through addAndNotify stay at the end of the list until
			// the next sync.
			Collections.sort(items, new InfoItemComparator(this));
		}
		listener.notifyListeners();
	}
	
	public final void addAndNotify(Context context, InfoItem item) {
		insertItem(context, item);
		listener.notifyListeners();
	}
	
	private void insertItem(Context context, InfoItem item) {
		// A known id is skipped entirely: no row, no unread change and no toast, so the stored
		// copy's read state survives a resync.
		if(!itemsById.containsKey(item.getItemId())) {
			items.add(item);
			itemsById.put(item.getItemId(), item);
			database.insert(item);
			
			if(!item.isRead()) {
				hasUnread = true;
			}
			if(item.isImportant()) {
				listener.showItemToast(context, item);
			}
		}
	}
	
	public final void removeItem(InfoItem item) {
		// The item's id must be stored; the instance found by id, not the argument, is what leaves
		// the list and the table.
		InfoItem removed = (InfoItem) itemsById.remove(item.getItemId());
		items.remove(removed);
		updateUnreadFlag();
		database.delete(removed);
		listener.notifyListeners();
	}

	public final void markRead(InfoItem item) {
		InfoItem stored = (InfoItem) itemsById.get(item.getItemId());
		stored.setRead(true);
		// The flag is recomputed by scanning every item rather than cleared, because other unread
		// items may remain.
		updateUnreadFlag();
		database.update(stored);
		listener.notifyListeners();
	}
	
	private void updateUnreadFlag() {
		hasUnread = false;
		for (Object element : items) {
			InfoItem item = (InfoItem) element;
			if(!item.isRead()) {
				hasUnread = true;
				break;
			}
		}
	}
	
	public final boolean hasUnread() {
		return hasUnread;
	}
	
	public final boolean isEmpty() {
		return items.isEmpty();
	}
	
	public final String getETag() {
		return eTag;
	}
	
	/**
	 * Load notifications from cache
	 */
	private synchronized void loadState(final Context context) {
		items = database.getAll();
		itemsById = new HashMap();
		hasUnread = false;
		for (Object element : items) {
			InfoItem item = (InfoItem) element;
			itemsById.put(item.getItemId(), item);
			if(!item.isRead()) {
				hasUnread = true;
			}
		}
		
		SharedPreferences prefs = context.getSharedPreferences("INFO", 0);
		// Passing the current eTag as the default keeps it null when nothing was saved.
		eTag = prefs.getString("eTag", eTag);
		if(prefs.contains("lastSync")) {
			// The contains check keeps a missing value from becoming the 0 default, which would
			// read as a sync at the epoch.
			lastSync = new Date(prefs.getLong("lastSync", 0));
		}
	}
	
	private void saveState(final Context context) {
		SharedPreferences prefs = context.getSharedPreferences("INFO", 0);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("eTag", eTag);
		if(lastSync != null) {
			editor.putLong("lastSync", lastSync.getTime());
		}
		// commit writes synchronously and blocks the calling thread until the preferences are
		// stored.
		editor.commit();
	}

	public final void close() {
		if(database != null) {
			database.close();
			database = null;
		}
	}

}
