/*
 * Lists the .wbl files of one directory for a StoreActivity. Each file's entry is read lazily the
 * first time it is shown and cached by its index. Outside compact mode the list has an empty-slot
 * row before the files and another after them.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravadex.android.wobble.store.ExifStore;
import com.dravadex.android.wobble.store.StoreActivity;
import com.dravadex.android.wobble.store.StoreEntryView;

import java.io.File;
import java.io.FilenameFilter;

public final class EntryAdapter extends BaseAdapter {

	private ImageLoader cache;
	private StoreActivity activity;
	private File directory;
	private File files[];
	private ExifStore.Entry entries[];
	private int count;
	private boolean compact;
	private boolean readOnly;
	private FilenameFilter fileFilter;
	private ExifStore.Entry emptySlot;
	
	public final long getItemId(int position) {
		// The id is the file index that getEntry stores in lastModified, not a timestamp.
		return getEntry(position).lastModified;
	}
	
	public final Object getItem(int position) {
		return getEntry(position);
	}
	
	public EntryAdapter(StoreActivity activity, ImageLoader cache, File directory) {
        compact = false;
        readOnly = false;
        emptySlot = new com.dravadex.android.wobble.store.ExifStore.Entry();
	    this.cache = cache;
	    this.activity = activity;
	    this.directory = directory;
	    // The activity's allowLoad flag selects compact mode and saveOnly selects read-only rows;
	    // both are read only once, here.
	    compact = activity.allowLoad;
	    readOnly = activity.saveOnly;
	    emptySlot.title = activity.getString(StringResources.empty_slot);
	    fileFilter = new WblNameFilter(this);
	    reload();
	}
	
	public final void reload() {
	    // listFiles returns null when the directory cannot be listed, and that is treated as an
	    // empty list. The new entries array drops every cached entry, so rows are read again after
	    // a reload.
	    files = directory.listFiles(fileFilter);
	    if(files == null) {
	        files = new File[0];
	    }
	    count = files.length;
	    entries = new ExifStore.Entry[count];
	    notifyDataSetChanged(); 
	}
	
	public final View getView(int position, View convertView, ViewGroup parent) {
	    // A recycled row is reused and only its entry and flags are set again.
	    StoreEntryView entryView = (StoreEntryView)convertView;
	    if(entryView == null)
	        entryView = new StoreEntryView(activity, cache, compact, readOnly);
	    entryView.setEntry(getEntry(position), compact, readOnly);
	    return entryView;
	}
	
	private ExifStore.Entry getEntry(int position) {
	    ExifStore.Entry result;
        // In compact mode the position is the file index. Otherwise positions 0 and count+1 show
        // the empty slot and the rest shift down by one: with 3 files getCount is 5, positions 0
        // and 4 show the empty slot, and positions 1 to 3 show files 0 to 2.
        if(compact || position != 0 && position != count + 1)
        {
            int pos = compact ? position : position - 1;
            if(entries[pos] == null) {
                entries[pos] = ExifStore.readEntry(activity.getContentResolver(), files[pos]);
                // The index is stored in lastModified so that getItemId returns it.
                entries[pos].lastModified = pos;
            }
            result = entries[pos];
        } else {
            result = emptySlot;
        }
	    return result;
	}
	
	public final int getCount() {
	    return compact ? count : count + 2;
	}
	
    public static void noop() {
    }
}
