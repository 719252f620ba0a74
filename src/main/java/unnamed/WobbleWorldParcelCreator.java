/*
 * Rebuilds a WobbleWorld from a Parcel. The read order is the wire format: two ids, the title, two
 * URIs, the crop rectangle, wobbliness, the wobble list, then orientation.
 */
package unnamed;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.dravadex.android.wobble.model.Wobble;
import com.dravadex.android.wobble.model.WobbleWorld;

public final class WobbleWorldParcelCreator implements Parcelable.Creator<WobbleWorld>
{
	@Override
	public final WobbleWorld createFromParcel(Parcel theParcel)
	{
		return readWobbleWorld(theParcel);
	}

	@Override
	public final WobbleWorld[] newArray(int size)
	{
		return newWobbleWorldArray(size);
	}

	private static WobbleWorld readWobbleWorld(Parcel theParcel)
	{
		WobbleWorld theWorld = new WobbleWorld();
		theWorld.savedId = theParcel.readLong();

		// -1 marks an unsaved world and is read back as null. For example, writing null as -1 and
		// reading it back gives null again.
		if (theWorld.savedId.equals(-1L))
		{
			theWorld.savedId = null;
		}

		theWorld.parentId = theParcel.readLong();

		// The parent id uses the same -1 marker for no value.
		if (theWorld.parentId.equals(-1L))
		{
			theWorld.parentId = null;
		}

		theWorld.title = theParcel.readString();
		// Uri's class loader is passed so the Parcelable can be found when it is read back.
		theWorld.sourceUri = theParcel.readParcelable(Uri.class.getClassLoader());
		theWorld.outputUri = theParcel.readParcelable(Uri.class.getClassLoader());
		theWorld.cropBounds = theParcel.readParcelable(Rect.class.getClassLoader());
		theWorld.wobbliness = theParcel.readFloat();
		// The list elements are Wobble parcelables, so Wobble's class loader is needed to create
		// them.
		theWorld.wobbles = theParcel.readArrayList(Wobble.class.getClassLoader());
		theWorld.orientation = theParcel.readInt();
		return theWorld;
	}

	private static WobbleWorld[] newWobbleWorldArray(int size)
	{
		return new WobbleWorld[size];
	}
}
