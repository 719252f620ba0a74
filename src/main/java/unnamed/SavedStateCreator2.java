package unnamed;

import android.os.Parcel;

import com.dravadex.android.widget.ColorPicker;

/**
 * Parcelable creator that rebuilds ColorPicker.SavedState from a parcel and allocates typed arrays
 * for it.
 */
public final class SavedStateCreator2
    implements android.os.Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return createSavedState(parcel);
    }

    @Override
    public final Object[] newArray(int i)
    {
    	
    	return createSavedStateArray(i);
    }

    private static ColorPicker.SavedState createSavedState(Parcel parcel)
    {
        return new ColorPicker.SavedState(parcel);
    }

    /**
     * Returns an array of nulls; the framework fills it.
     */
    private static ColorPicker.SavedState[] createSavedStateArray(int i)
    {
        return new ColorPicker.SavedState[i];
    }
}
