/*
 * A Parcelable.Creator that rebuilds ColorPreference.SavedState from a Parcel and makes arrays of
 * it, as Android requires when restoring preference state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravadex.android.preference.ColorPreference;

// Parcelable.Creator that restores ColorPreference.SavedState objects.
public final class ColorPreferenceStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createSavedState(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return newSavedStateArray(size);
    }

    private static ColorPreference.SavedState createSavedState(Parcel parcel) {
        return new ColorPreference.SavedState(parcel);
    }

    /**
     * The array holds only nulls of the requested length, for the Parcel machinery to fill.
     */
    private static ColorPreference.SavedState[] newSavedStateArray(int size) {
        return new ColorPreference.SavedState[size];
    }
}
