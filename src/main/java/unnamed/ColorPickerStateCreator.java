/*
 * createFromParcel passes the parcel straight to the ColorPicker.SavedState constructor, which
 * does all the reading. newArray returns an array of the requested length, which Java fills with
 * nulls.
 */
package unnamed;

import android.os.Parcel;

import com.dravadex.android.widget.ColorPicker;

/**
 * Parcelable creator that rebuilds ColorPicker.SavedState from a parcel and allocates typed arrays
 * for it.
 */
public final class ColorPickerStateCreator
    implements android.os.Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return createSavedState(parcel);
    }

    @Override
    public final Object[] newArray(int size)
    {
    	
    	return createSavedStateArray(size);
    }

    private static ColorPicker.SavedState createSavedState(Parcel parcel)
    {
        return new ColorPicker.SavedState(parcel);
    }

    private static ColorPicker.SavedState[] createSavedStateArray(int size)
    {
        return new ColorPicker.SavedState[size];
    }
}
