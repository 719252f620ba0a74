/*
 * Draws each wobble as a scaled bitmap. A wobble's on-screen bounds are cached in its tag and
 * recomputed only when the wobble is marked dirty. WorldRenderer sets the dirty flag for every
 * wobble whenever the viewport changes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.dravadex.android.wobble.model.Wobble;

public final class WobbleRenderer
{
	private Context context;
	private Paint paint;
	private Rect bitmapBounds;
	private Bitmap wobbleBitmap;
	/**
	 * Package-visible so WorldRenderer can swap the viewport without building a new renderer.
	 */
	ViewTransform viewport;
	/**
	 * Reused scratch point for coordinate conversions, which avoids an allocation on every update.
	 */
	private Point scratchPoint = new Point();

	public WobbleRenderer(Context theContext, ViewTransform theViewport)
	{
		this.context = theContext;
		this.viewport = theViewport;
		this.wobbleBitmap = BitmapFactory.decodeResource(context.getResources(), DrawableRes.wobble);
		// The source rectangle covers the whole bitmap, so drawBitmap scales the full image into
		// each wobble's bounds.
		this.bitmapBounds = new Rect(0, 0, wobbleBitmap.getWidth(), wobbleBitmap.getHeight());

		this.paint = new Paint();
		this.paint.setAntiAlias(true);
		this.paint.setFlags(paint.getFlags() | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
	}

	/**
	 * Recomputes the cached bounds. The centre is mapped from view to image space, and the size is
	 * unscaled separately, because a size must not pick up the viewport offset.
	 */
	private void updateWobble(Wobble theWobble)
	{
		if (theWobble.tag == null)
		{
			// The cache object is created lazily on first update and then reused.
			theWobble.tag = new WobbleBounds();
		}

		WobbleBounds wobbleBounds = (WobbleBounds) theWobble.tag;

		scratchPoint.set(theWobble.center);
		viewport.viewToImage(scratchPoint, scratchPoint);
		wobbleBounds.setPosition(scratchPoint);

		scratchPoint.set(theWobble.size);
		viewport.unscalePoint(scratchPoint, scratchPoint);
		wobbleBounds.setSize(scratchPoint);

		wobbleBounds.updateBounds();
		// Cleared only after the bounds are rebuilt, so the next draw uses the cache.
		theWobble.dirty = false;
	}

	public final void draw(Canvas theCanvas, Wobble theWobble)
	{
		// Locking the wobble keeps the dirty check and the rebuild together, against other code
		// that synchronizes on the same wobble.
		synchronized (theWobble)
		{
			if (theWobble.dirty)
			{
				updateWobble(theWobble);
			}
		}

		// The paint is shared by all wobbles, so alpha must be set on every draw: 200 if selected,
		// 130 otherwise.
		paint.setAlpha(theWobble.selected ? 200 : 130);

		// The tag is set either in this draw call or in an earlier one that found the wobble
		// dirty.
		theCanvas.drawBitmap(this.wobbleBitmap, this.bitmapBounds, ((WobbleBounds) theWobble.tag).bounds, this.paint);
	}
}
