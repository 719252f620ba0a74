/*
 * Binds a FileList's entries to list rows for a FileListFragment. setData moves the adapter's
 * listener registration to the new list, and each change the list reports triggers
 * notifyDataSetChanged, so the view asks again for the count and the rows. Rows are inflated once
 * and then recycled, with their thumbnail view kept in the row's tag.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dravadex.android.widget.LazyImageView;
import com.dravadex.wobble.library.view.FileListFragment;

/**
 * Rows of one FileList: thumbnail, comment, rating and downloads. Asking for a row near the end
 * makes the list load its next page.
 */
public class EntryListAdapter extends BaseAdapter implements FileListListener {
	final FileListFragment fragment;
	FileList list;

	public EntryListAdapter(FileListFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Unregistering from the old list first keeps it from refreshing this adapter once it has been
	 * replaced; null leaves the adapter empty.
	 */
	public final void setData(FileList data) {
		if (list != null) {
			list.removeListener(this);
		}
		list = data;
		if (list != null) {
			list.addListener(this);
		}
		notifyDataSetChanged();
	}

	public final void release() {
		setData(null);
	}

	@Override
	public final void onListChanged() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	public final LibraryFile getEntry(int position) {
		return list == null ? null : list.getItem(position);
	}

	@Override
	public Object getItem(int position) {
		return getEntry(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change whenever entries shift.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = LayoutInflater.from(parent.getContext()).inflate(LibraryLayouts.list_item, parent, false);
			// Each inflated row gets one LazyImageView, which shares the fragment's image loader.
			LazyImageView thumb = new LazyImageView(parent.getContext(), fragment.imageLoader, true);
			((FrameLayout) row.findViewById(LibraryIds.imageContainer)).addView(thumb);
			row.setTag(thumb);
		}
		LibraryFile entry = getEntry(position);
		// A null entry leaves the row's views as they were.
		if (entry != null) {
			LazyImageView thumb = (LazyImageView) row.getTag();
			if (!TextUtils.isEmpty(entry.thumbPath)) {
				thumb.setImageURI(Uri.parse(entry.thumbPath));
			}
			((TextView) row.findViewById(LibraryIds.tvComment)).setText(entry.description);
			((RatingBar) row.findViewById(LibraryIds.ratingBar)).setRating(entry.rating);
			((TextView) row.findViewById(LibraryIds.tvDownloads)).setText(String.valueOf(entry.downloads));
		}
		return row;
	}
}
