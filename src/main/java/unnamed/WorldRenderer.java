/*
 * Paints a world: first its image through the current viewport, then every wobble on top through
 * WobbleRenderer. It holds the viewport that both it and WobbleRenderer use, and marks wobbles
 * dirty whenever that viewport is replaced.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.dravadex.android.wobble.model.Wobble;
import com.dravadex.android.wobble.model.WobbleWorld;

import java.util.ArrayList;
import java.util.Iterator;

public final class WorldRenderer
{
	private Context context;
	private Paint paint;
	private ViewTransform viewport;
	private WobbleRenderer wobbleRenderer;
	private WobbleWorld world;

	public WorldRenderer(Context theContext, ViewTransform theViewport)
	{
		this.context = theContext;
		this.viewport = theViewport;
		this.paint = new Paint();
		this.paint.setFlags(this.paint.getFlags() | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
		this.wobbleRenderer = new WobbleRenderer(this.context, this.viewport);
	}

	/**
	 * The wobble renderer gets the same viewport, and every wobble is marked dirty so its cached
	 * bounds are rebuilt for the new mapping on the next draw.
	 */
	public final void setViewport(ViewTransform theViewport)
	{
		this.viewport = theViewport;
		this.wobbleRenderer.viewport = theViewport;
		invalidateAll();
	}

	/**
	 * No wobbles are invalidated here; a wobble keeps any cached bounds it already has.
	 */
	public final void setWorld(WobbleWorld theWorld)
	{
		this.world = theWorld;
	}

	public final void draw(Canvas theCanvas)
	{
		// Nothing is drawn until a world with a bitmap is set.
		if (this.world != null && world.bitmap != null)
		{
			// The viewport rectangle is the source area of the bitmap and imageBounds is the
			// destination on the canvas.
			theCanvas.drawBitmap(world.bitmap, this.viewport.viewport, this.viewport.imageBounds, this.paint);

			// Wobbles are drawn in list order, so later wobbles cover earlier ones.
			for (Wobble wobble : (ArrayList<Wobble>) this.world.wobbles)
			{
				this.wobbleRenderer.draw(theCanvas, wobble);
			}
		}
	}

	/**
	 * Only sets flags. The work happens lazily in WobbleRenderer.draw, and only for wobbles that
	 * are actually drawn.
	 */
	public final void invalidateAll()
	{
		if (this.world != null)
		{
			Iterator iterator = this.world.wobbles.iterator();
			while (iterator.hasNext())
			{
				((Wobble) iterator.next()).dirty = true;
			}
		}
	}

	public final void release()
	{
		this.context = null;
	}
}
