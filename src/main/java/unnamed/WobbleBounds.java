/*
 * Holds a wobble's centre and half-size and turns them into an integer Rect. Call setSize and
 * setPosition before updateBounds, which alone refreshes bounds, width and height.
 */
package unnamed;

import android.graphics.Rect;

public final class WobbleBounds {
	float halfWidth;
	float halfHeight;
	public int width;
	public int height;
	public Rect bounds;
	public float positionX;
	public float positionY;

	public WobbleBounds() {
		bounds = new Rect();
	}

	public final void setSize(Point wobbleSize) {
		halfWidth = wobbleSize.x / 2.0F;
		halfHeight = wobbleSize.y / 2.0F;
	}

	public final void setPosition(Point point) {
		positionX = point.x;
		positionY = point.y;
	}

	public final void updateBounds() {
		// Adding 0.5 before the cast rounds: a centre of 10 with size 5 gives 8 to 13.
		bounds.set((int)(0.5F + (positionX - halfWidth)), (int)(0.5F + (positionY - halfHeight)), (int)(0.5F + (positionX + halfWidth)), (int)(0.5F + (positionY + halfHeight)));
		width = bounds.width();
		height = bounds.height();
	}
}
