package com.dravadex.android.wobble.model;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.Point;
import unnamed.WobbleParcelCreator;

/**
 * A wobble is an ellipse given by center and full size (width, height), plus wobbliness, velocity
 * and selection state.
 */
public class Wobble implements Parcelable {

	public Point center = new Point();
	
	
	public Point size = new Point();
	
	/**
	 * Bounding rect.
	 */
	public RectF bounds = new RectF();
	
	
	public float wobbliness;

	public float velocityX;
	
	public float velocityY;
	
	/**
	 * Indicates that wobble parameters changed.
	 */
	public boolean dirty;

	/**
	 * Indicates that wobble is selected.
	 */
	public boolean selected;
	
	public Long selectedFlag;
	
	public Object tag;
	
	
	public Wobble() {
	}
	
	/**
	 * Copies geometry, wobbliness and velocity only; selected, selectedFlag and tag are left at
	 * their defaults, and the copy starts dirty.
	 */
	public Wobble(Wobble other) {
		center.set(other.center);
		size.set(other.size);
		bounds.set(other.bounds);
		wobbliness = other.wobbliness;
		velocityX = other.velocityX;
		velocityY = other.velocityY;
		
		dirty = true;
	}
	
	public final void setRect(float x, float y, float width, float height) {
		center.setXY(x, y);
		size.setXY(width, height);
		// Bounds is axis-aligned and ignores rotation; center (10,20) with size (4,6) gives
		// (8,17)-(12,23).
		bounds.set(x - width/2, y - height/2, x + width/2, y + height/2);
		dirty = true;
	}

	public final boolean containsPoint(float x, float y) {
		return normalizedDistance(x, y) <= 1;
	}
	
	/**
	 * Calculate normalized distance from center of wobble. Values lower than or equal to 1 indicate that point is inside of ellipse.
	 */
	private float normalizedDistance(float x, float y) {
		// Ellipse test with semi-axes size/2: for size (4,2), a point 2 right of center gives 1,
		// so it is inside. A zero size gives Infinity or NaN, so containsPoint returns false.
		return ( (x - center.x) * 2 / size.x ) * ( (x - center.x) * 2 / size.x ) +
				( (y - center.y) * 2 / size.y ) * ( (y - center.y) * 2 / size.y );
	}

	/**
	 * Size is shrunk to the limit first so the center is placed using the clamped extent. Only
	 * center and size change here, not bounds. Returns true when anything was adjusted.
	 */
	private boolean clampToBounds(float limitLeft, float limitTop, float limitRight, float limitBottom) {
		final float w = size.x;
		final float h = size.y;
		final float left = center.x - w / 2;
		final float top = center.y - h / 2;
		
		if (left < limitLeft || top < limitTop || left + w > limitRight || top + h > limitBottom) {			
			float rw = w;
			float rh = h;
			if (w > limitRight - limitLeft) {
				rw = size.x = limitRight - limitLeft;
			}
			if (h > limitBottom - limitTop) {
				rh = size.y = limitBottom - limitTop;
			}
			if (left < limitLeft) {
				center.x = limitLeft + rw / 2;
			} else if (left + rw > limitRight) {
				center.x = limitRight - rw / 2;
			}
			if (top < limitTop) {
				center.y = limitTop + rh / 2;
			} else if (top + rh > limitBottom) {
				center.y = limitBottom - rh / 2;
			}
			
			dirty = true;
			return true;
		}
		
		return false;
	}
	
	public final boolean clampToRect(Rect limit) {
		return clampToBounds(limit.left, limit.top, limit.right, limit.bottom);
	}

	public final boolean intersects(Wobble other) {
		return RectF.intersects(bounds, other.bounds);
	}

	//
	// Parcelable
	//
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// -1 stands for null, else the flag value is written. This field order
		// must match WobbleParcelCreator's read order; bounds, dirty and tag are not parcelled.
		dest.writeLong(selectedFlag == null ? -1 : selectedFlag);
		dest.writeFloat(center.x);
		dest.writeFloat(center.y);
		dest.writeFloat(size.x);
		dest.writeFloat(size.y);
		dest.writeByte(selected ? (byte)1 : (byte)0);
		dest.writeFloat(velocityX);
		dest.writeFloat(velocityY);
		dest.writeFloat(wobbliness);
	}

	public static Parcelable.Creator CREATOR = new WobbleParcelCreator();
	
}
