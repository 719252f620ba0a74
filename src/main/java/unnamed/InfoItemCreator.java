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
		
		// The fields must be read in exactly the order the writer put them; a mismatch silently
		// shifts every later value.
		InfoItem.setCode(item, source.readInt());
		// Any value other than 1 reads as false.
		InfoItem.setImportant(item, source.readInt() == 1); // int to bool
		InfoItem.setRead(item, source.readInt() == 1); // int to bool
		InfoItem.setItemId(item, source.readString());
		InfoItem.setTitle(item, source.readString());
		InfoItem.setMessage(item, source.readString());
		InfoItem.setActionUrl(item, source.readString());
		InfoItem.setActionTitle(item, source.readString());
		// The date is stored as epoch milliseconds.
		InfoItem.setDate(item, new Date(source.readLong()));
		return item;
	}

	private static InfoItem[] newInfoItemArray(final int size) {
		return new InfoItem[size];
	}
}
