/*
 * Rebuilds an InfoItem from a Parcel and makes typed arrays for the Parcelable machinery.
 * readInfoItem reads code, important, read, id, title, message, action URL, action title and date
 * in that fixed order. The writer must use the same order, or values land in the wrong fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravadex.android.info.model.InfoItem;

import java.util.Date;

public final class InfoItemCreator implements Parcelable.Creator {
	
	@Override
	public final Object createFromParcel(final Parcel source) {
		return readInfoItem(source);
	}

	@Override
	public final Object[] newArray(final int size) {
		return newInfoItemArray(size);
	}

	private static InfoItem readInfoItem(Parcel source) {
		final InfoItem item = new InfoItem();
		
		item.setCode(source.readInt());
		item.setImportant(source.readInt() == 1); // int to bool
		item.setRead(source.readInt() == 1); // int to bool
		item.setItemId(source.readString());
		item.setTitle(source.readString());
		item.setMessage(source.readString());
		item.setActionUrl(source.readString());
		item.setActionTitle(source.readString());
		item.setDate(new Date(source.readLong()));
		return item;
	}

	private static InfoItem[] newInfoItemArray(final int size) {
		return new InfoItem[size];
	}
}
