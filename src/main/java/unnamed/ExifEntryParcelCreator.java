/*
 * Rebuilds ExifStore.Entry objects from a Parcel. The reads form the wire format, and the write
 * side must use the same order and types.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.dravadex.android.wobble.store.ExifStore;

public final class ExifEntryParcelCreator implements Parcelable.Creator<ExifStore.Entry>
{
	@Override
	public final ExifStore.Entry createFromParcel(Parcel theParcel)
	{
		return readEntry(theParcel);
	}

	@Override
	public final ExifStore.Entry[] newArray(int size)
	{
		return newEntryArray(size);
	}

	private static ExifStore.Entry readEntry(Parcel theParcel)
	{
		ExifStore.Entry theEntry = new ExifStore.Entry();
		theEntry.lastModified = theParcel.readLong();
		theEntry.title = theParcel.readString();
		// The URI goes through the parcel as a string; a null string gives a null uri instead of
		// an exception from Uri.parse.
		String uriString = theParcel.readString();
		theEntry.uri = uriString == null ? null : Uri.parse(uriString);
		// The flag is stored as a byte. Only 1 means true; any other value reads as false.
		theEntry.unreadable = theParcel.readByte() == 1;
		return theEntry;
	}

	private static ExifStore.Entry[] newEntryArray(int size)
	{
		return new ExifStore.Entry[size];
	}
}
