package com.dravadex.android.wobble.store;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ExifEntryParcelCreator;

public class ExifStore$Entry implements Parcelable {

	public long lastModified;
	
	public Uri uri;
	
	public String title;
	
	public boolean unreadable;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This field order must match ExifEntryParcelCreator's read order; a null uri is written
		// as a null string.
		dest.writeLong(lastModified);
		dest.writeString(title);
		dest.writeString(uri == null ? null : uri.toString());
		dest.writeByte(unreadable ? (byte)1 : (byte)0);
	}

	public static final Parcelable.Creator CREATOR = new ExifEntryParcelCreator();

	public ExifStore$Entry() {
	}
	
}
