/*
 * Renders the visible part of a source bitmap into a square RGB565 texture bitmap and maps bitmap
 * coordinates to texture coordinates. The constructor picks the size and draws once. toU, toV and
 * normalizeRect then convert against the same viewRect that was stretched over the texture.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

public final class WobbleTexture extends BitmapTextureData {
	private Rect bitmapRect = new Rect();
	private FitViewport source;
	private Paint paint;
	private float rectWidth;
	private float rectHeight;
	  public WobbleTexture(FitViewport fitViewport, Bitmap bitmap) {
	    // Displays with a scale above 1 get a 1024-pixel texture, and all others get 512.
	    if (DisplayUtils.getScale() > 1.0F)
	    {
	        super.height = 1024;
	        super.width = 1024;
	    } else
	    {
	    	super.height = 512;
	    	super.width = 512;
	    }
	    source = fitViewport;
	    paint = new Paint();
	    paint.setAntiAlias(true);
	    paint.setFlags(Paint.FILTER_BITMAP_FLAG | paint.getFlags());
	    renderBitmap(bitmap);
	  }

	@Override
	public final PixelFormat getFormat() {
		return PixelFormat.RGB565;
	}

	  private void renderBitmap(Bitmap bitmap)
	  {
	    bitmapRect.set(source.viewRect);
	    rectWidth = bitmapRect.width();
	    rectHeight = bitmapRect.height();
	    Rect textRect = new Rect(0, 0, width, height);
	    if(super.bitmap == null) {
	    	super.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
	    }
	    Canvas canvas = new Canvas(super.bitmap);
	    // A recycled source is logged and skipped, which leaves the texture bitmap undrawn.
	    if(bitmap.isRecycled())
	        Log.e("WobbleTexture", "image already recycled");
	    else
	    	canvas.drawBitmap(bitmap, source.viewRect, textRect, paint);
	  }

	public final float toU(float u) {
		// For example, a viewRect with left 100 and width 400 maps x=300 to 0.5.
		return (u - (float)bitmapRect.left) / rectWidth;
	}

	public final float toV(float v) {
		return (v - (float)bitmapRect.top) / rectHeight;
	}

	public final RectF normalizeRect(Rect rect, RectF result) {
		// normalizeRect fills and returns the caller's RectF instead of allocating a new one.
		result.left = (float)(rect.left - bitmapRect.left) / rectWidth;
		result.top = (float)(rect.top - bitmapRect.top) / rectHeight;
		result.right = (float)(rect.right - bitmapRect.left) / rectWidth;
		result.bottom = (float)(rect.bottom - bitmapRect.top) / rectHeight;
		return result;
	}
	public final void releaseBitmap() {
	    if(bitmap != null)
	      bitmap.recycle();
	  }
}
