package com.dravadex.android.wobble.model;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.BitmapLoader;
import unnamed.CallbackList;
import unnamed.Point;
import unnamed.WobbleWorldParcelCreator;
import unnamed.WorldListener;

/**
 * Holds the image, crop, wobbles and save identity of one world and notifies listeners of changes.
 */
public class WobbleWorld implements Parcelable {

	/**
	 * Source file uri.
	 */
	public Uri sourceUri;

	/**
	 * Destination file uri.
	 */
	public Uri outputUri;

	/**
	 * Bitmap of the world's image.
	 */
	public Bitmap bitmap;
	
	/**
	 * Crop rect specified in image coordinates.
	 */
	public Rect cropBounds = new Rect();

	/**
	 * Wobbliness that new wobbles take, saved with the world.
	 */
	public float wobbliness = 0.5f;

	/**
	 * Saved world id, null when the world was not yet saved or was copied from another world.
	 */
	public Long savedId;
	
	public Long parentId;
	
	public String title = "";
	
	public boolean legacy = false;
	
	public ArrayList wobbles = new ArrayList();
	
	/**
	 * Rotation of the loaded image.
	 */
	public int orientation = 0;
	
	/**
	 * Currently selected wobble.
	 */
	public Wobble selectedWobble;
	
	private CallbackList listeners = new CallbackList();

	
	public WobbleWorld() {
	}
	
	/**
	 * savedId and the selection are not copied; wobbles get new Wobble instances. No listeners
	 * exist yet, so these addWobble calls notify nobody.
	 */
	public WobbleWorld(WobbleWorld other) {
		sourceUri = other.sourceUri;
		outputUri = other.outputUri;
		bitmap = other.bitmap;
		cropBounds.set(other.cropBounds);
		wobbliness = other.wobbliness;
		parentId = other.parentId;
		title = other.title;
		legacy = other.legacy;
		orientation = other.orientation;
		
		for (Wobble w : (ArrayList<Wobble>) other.wobbles) {
			addWobble(new Wobble(w));
		}
	}

	public final void addListener(WorldListener listener) {
		listeners.add(listener);
	}
	
	public final synchronized void addWobble(Wobble wobble) {
		wobbles.add(wobble);
		notifyListeners(3);
	}
	
	public final Wobble getLastWobble() {
		return wobbles.isEmpty() ? null : (Wobble) wobbles.get(wobbles.size() - 1);
	}
	
	public final synchronized void removeWobble(Wobble wobble) {
		wobbles.remove(wobble);
		// Clearing the selection already sends event 3, so either branch sends exactly one event.
		if (wobble.selected) {
			setSelectedWobble(null);
		} else {
			notifyListeners(3);
		}
	}
	
	public final synchronized void clearWobbles() {
		wobbles.clear();
		// Sends event 3 twice: once from setSelectedWobble and once below.
		setSelectedWobble(null);
		notifyListeners(3);
	}
	
	/**
	 * The old flag is cleared before the new one is set, so this method leaves at most one wobble
	 * with selected = true.
	 */
	public final void setSelectedWobble(Wobble wobble) {
		if (selectedWobble != null) {
			selectedWobble.selected = false;
		}
		this.selectedWobble = wobble;
		if (selectedWobble != null) {
			selectedWobble.selected = true;
		}
		notifyListeners(3);
	}

	/**
	 * The earliest added wobble containing the point wins.
	 */
	public final Wobble findWobbleAt(Point pos) {
		for (int i = 0; i < wobbles.size(); ++i) {
			if (((Wobble)wobbles.get(i)).containsPoint(pos.x, pos.y)) {
				return (Wobble) wobbles.get(i);
			}
		}
		return null;
	}

	/**
	 * Wobbles are shared with the other world, not copied; orientation and selection are left
	 * unchanged, and only event 1 is sent.
	 */
	public final void copyFrom(WobbleWorld other) {
		sourceUri = other.sourceUri;
		outputUri = other.outputUri;
		wobbliness = other.wobbliness;
		legacy = other.legacy;
		savedId = other.savedId;
		parentId = other.parentId;
		title = other.title;
		bitmap = other.bitmap;
		cropBounds.set(other.cropBounds);
		wobbles.clear();
		for (Wobble w : (ArrayList<Wobble>) other.wobbles) {
			wobbles.add(w);
		}
		notifyListeners(1);
	}
	
	public final void setBitmap(Bitmap b, Rect bounds) {
		if (b != null) {
			// A null bitmap is ignored without notification. The given bounds are stored by
			// reference, not copied.
			cropBounds = (bounds == null) ? new Rect(0, 0, b.getWidth(), b.getHeight()) : bounds;
			bitmap = b;
			notifyListeners(1);
		}
	}
	
	public final void setCropBounds(Rect bounds) {
		// With null bounds, bitmap must already be set.
		cropBounds = (bounds == null) ? new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()) : bounds;
		notifyListeners(2);
	}

	public final void reset() {
		sourceUri = null;
		outputUri = null;
		wobbliness = 0.5f;
		legacy = false;
		savedId = null;
		parentId = null;
		title = "";
		// orientation and cropBounds keep their values.
		bitmap = null;
		clearWobbles();
	}

	/**
	 * Removes all listeners and resets the world state.
	 */
	public final void destroy() {
		listeners.clear();
		reset(); // will clear wobbles and hard references
	}

	/**
	 * Notifies listeners of a change: 1 bitmap, 2 crop bounds, 3 wobbles.
	 */
	public final void notifyListeners(int change) {
		if (listeners != null) {
			for (WorldListener l : (Iterable<WorldListener>) listeners) {
				l.onWorldEvent(this, change);
			}
		}
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// -1 marks a null id, so a stored id of -1 reads back as null. The bitmap is not
		// parcelled; field order must match WobbleWorldParcelCreator.
		dest.writeLong(savedId == null ? -1 : savedId);
		dest.writeLong(parentId == null ? -1 : parentId);
		dest.writeString(title);
		dest.writeParcelable(sourceUri, flags);
		dest.writeParcelable(outputUri, flags);
		dest.writeParcelable(cropBounds, flags);
		dest.writeFloat(wobbliness);
		dest.writeList(wobbles);
		dest.writeInt(orientation);
	}

	public static final Parcelable.Creator CREATOR = new WobbleWorldParcelCreator();
	
	
	public final void setOrientation(int newOrientation) {
		// Angle is taken from the old orientation, e.g. 90 to 180 rotates by 90. orientation is
		// stored, so the next call rotates from the bitmap's current orientation.
		final int angle = newOrientation - orientation;
		
		orientation = newOrientation;
		
		if (angle != 0 && bitmap != null) {
			bitmap = BitmapLoader.rotate(bitmap, angle);

			notifyListeners(1);
		}
	}
	
}
