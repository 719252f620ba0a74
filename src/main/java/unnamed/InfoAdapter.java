/*
 * List adapter that shows the activity's info items, reading the activity's items list directly on
 * each call instead of keeping its own copy. Each row shows the title and formatted date; unread
 * items are drawn bold and important titles red. As a RefreshListener registered with InfoManager,
 * it posts a RefreshRunnable to the UI thread, which reloads the list from the store and redraws
 * the rows.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravadex.android.info.InfoActivity;
import com.dravadex.android.info.model.InfoItem;

public final class InfoAdapter extends BaseAdapter implements RefreshListener { final InfoActivity activity;

	private InfoAdapter(InfoActivity activity) {
		this.activity = activity;
	}

	/**
	 * Constructor used by InfoLoadTask; the byte argument is ignored and the call only delegates
	 * to the private constructor.
	 */
	InfoAdapter(InfoActivity activity, byte marker){
		this(activity);
	}

	@Override
	public final Object getItem(int position) {
		return getInfoItem(position);
	}

	@Override
	public final int getCount() {
		return activity.items.size();
	}

	public final InfoItem getInfoItem(int position) {
		return (InfoItem) activity.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so an id names a slot, not a particular item, and
		// changes when the items list is reloaded.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled row when the list offers one, inflating the item layout only when
		// convertView is null.
		View view = (convertView == null) ? activity.getLayoutInflater().inflate(InfoLayouts.info_item, null) : convertView;

		InfoItem item = (InfoItem) activity.items.get(position);

		TextView title = (TextView)view.findViewById(InfoIds.tvTitle);
		TextView date = (TextView)view.findViewById(InfoIds.tvDate);

		title.setText(item.getTitle());
		date.setText(activity.dateFormat.format(item.getDate()));

		title.setTextColor(item.isImportant() ? Color.RED : Color.WHITE);
		title.setTypeface(null, item.isRead() ? Typeface.NORMAL : Typeface.BOLD);
		date.setTypeface(null, item.isRead() ? Typeface.NORMAL : Typeface.BOLD);

		return view;
	}

	@Override
	public final void refresh() {
		// Posts the reload to the UI thread, so refresh can be called from any thread.
		activity.runOnUiThread(new RefreshRunnable(this));
	}
}
