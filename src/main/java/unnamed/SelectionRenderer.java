/*
 * Draws a selection rectangle with its resize handles onto a canvas. The decoded handle bitmap and
 * two stroke paints are built once in the constructor and reused on every draw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

public final class SelectionRenderer
{
	private Bitmap handleBitmap;
	private Paint normalPaint;
	private Paint selectedPaint;

	public SelectionRenderer(Context context)
	{
		handleBitmap = BitmapFactory.decodeResource(context.getResources(), DrawableRes.resize_handle);

		// setColor also sets the alpha, so each alpha is set after its color.
		normalPaint = new Paint();
		normalPaint.setColor(Color.GRAY);
		normalPaint.setAlpha(150);
		normalPaint.setStyle(Paint.Style.STROKE);

		selectedPaint = new Paint();
		selectedPaint.setColor(Color.GREEN);
		selectedPaint.setAlpha(200);
		selectedPaint.setStyle(Paint.Style.STROKE);
		// Dashes of 3 pixels on and 3 off, starting at phase 0.
		selectedPaint.setPathEffect(new DashPathEffect(new float[]
		{ 3f, 3f }, 0));
	}

	public final void draw(Canvas theCanvas, WobbleSelection theSelection)
	{
		RectF bounds = theSelection.bounds;

		// A changed selection gets the green dashed outline; an unchanged one gets the plain grey
		// outline.
		if (theSelection.changed)
		{
			theCanvas.drawRect(bounds, selectedPaint);
		}
		else
		{
			theCanvas.drawRect(bounds, normalPaint);
		}

		for (SelectionHandle handle : theSelection.handles)
		{
			// Each handle's x and y is the bitmap's top-left corner, not its centre. A null paint
			// draws the bitmap unfiltered at full opacity.
			theCanvas.drawBitmap(handleBitmap, handle.x, handle.y, null);
		}
	}
}
