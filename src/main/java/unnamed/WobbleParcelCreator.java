/*
 * Rebuilds Wobble objects from a Parcel. Fields are read in a fixed order that the write side must
 * match exactly.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravadex.android.wobble.model.Wobble;

public final class WobbleParcelCreator implements Parcelable.Creator<Wobble>
{
	@Override
	public final Wobble createFromParcel(Parcel theParcel)
	{
		return readWobble(theParcel);
	}

	@Override
	public final Wobble[] newArray(int size)
	{
		return newWobbleArray(size);
	}

	private static Wobble readWobble(Parcel theParcel)
	{
		Wobble theWobble = new Wobble();
		theWobble.selectedFlag = theParcel.readLong();

		// A -1 read from the parcel is the marker for no value, so it comes back as null.
		if (theWobble.selectedFlag == -1)
		{
			theWobble.selectedFlag = null;
		}

		// The four floats are read left to right as setRect's four arguments. WorldXml passes them
		// in the same order: centre x, centre y, size x, size y.
		theWobble.setRect(theParcel.readFloat(), theParcel.readFloat(), theParcel.readFloat(), theParcel.readFloat());
		// Only a byte of 1 means selected.
		theWobble.selected = theParcel.readByte() == 1;
		theWobble.velocityX = theParcel.readFloat();
		theWobble.velocityY = theParcel.readFloat();
		theWobble.wobbliness = theParcel.readFloat();

		return theWobble;
	}

	private static Wobble[] newWobbleArray(int size)
	{
		return new Wobble[size];
	}
}
