package com.dravadex.android.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dravadex.android.controller.bounds.RectBoundsController;

import unnamed.BitmapLoader;
import unnamed.BoundsListener;
import unnamed.SelectableBounds;

/**
 * Shows the (rotated) image fitted to the view with a crop rectangle that a finger moves and
 * resizes. The rectangle is kept in image pixels; getRect returns it.
 */
public class CropView extends View implements BoundsListener {
	private Bitmap bitmap;
	private RectF crop = new RectF();
	/**
	 * 0 means no fixed aspect.
	 */
	private float aspect;
	/**
	 * Screen pixels per image pixel.
	 */
	private float scale = 1;
	private RectF imageRect = new RectF();
	private RectF screenRect = new RectF();
	private Matrix matrix = new Matrix();
	private SelectableBounds selection;
	private RectBoundsController controller;
	private Paint dimPaint = new Paint();
	private Paint framePaint = new Paint();

	public CropView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Grows the hit area by 20 dp on every side.
		final float handle = 20 * context.getResources().getDisplayMetrics().density;
		// The corner handles stick out of the rectangle, so the hit area is grown by them.
		selection = new SelectableBounds(context, new RectF(), false) {
			@Override
			public boolean contains(float x, float y) {
				return x >= bounds.left - handle && x <= bounds.right + handle
						&& y >= bounds.top - handle && y <= bounds.bottom + handle;
			}
		};
		selection.setListener(this);
		controller = RectBoundsController.create(context, selection);
		dimPaint.setColor(0x99000000);
		framePaint.setColor(Color.WHITE);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(2);
	}

	public void setSrc(Bitmap src) {
		bitmap = src;
		// Resets the crop to the whole image. setRect must come after this, because fitCrop does
		// nothing without a bitmap.
		crop.set(0, 0, src.getWidth(), src.getHeight());
		layoutImage();
	}

	/**
	 * The rect gives the wanted aspect (the editor's view size): the crop starts as the largest
	 * centred rectangle of that aspect in the image; an empty rect means the whole image.
	 */
	public void setRect(Rect rect) {
		// Example: a 1080x1920 rect gives 0.5625. A null rect or one of zero height gives 0.
		aspect = rect == null || rect.height() <= 0 ? 0 : (float) rect.width() / rect.height();
		fitCrop();
		layoutImage();
	}

	/**
	 * Rotates the image by the given degrees (a multiple of 90), keeping the crop on the same part
	 * of the image.
	 */
	public void rotate(int degrees) {
		if (bitmap == null)
			return;
		// Rotating about the origin moves the image into negative coordinates. Example: 90 degrees
		// sends 400x300 to x -300..0, y 0..400; the translate brings it back to 0..300.
		Matrix m = new Matrix();
		m.postRotate(degrees);
		RectF src = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		m.mapRect(src);
		m.postTranslate(-src.left, -src.top);
		// The crop is mapped by the same matrix, so it stays on the same part of the picture.
		m.mapRect(crop);
		// Rotated only after the matrix is built, since src needs the old width and height.
		bitmap = BitmapLoader.rotate(bitmap, degrees);
		layoutImage();
	}

	public void setRatioLock(boolean locked) {
		selection.keepAspect = locked;
	}

	public Rect getRect() {
		Rect rect = new Rect();
		crop.round(rect);
		// Clips to the image. With no overlap at all, the whole image is returned.
		if (bitmap != null && !rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()))
			rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
		return rect;
	}

	private void fitCrop() {
		if (bitmap == null)
			return;
		float w = bitmap.getWidth();
		float h = bitmap.getHeight();
		if (aspect > 0) {
			// Example: a 400x300 image with aspect 1 gives w 300, so the crop is (50,0,350,300).
			if (w / h > aspect)
				w = h * aspect;
			else
				h = w / aspect;
		}
		crop.set((bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, (bitmap.getWidth() + w) / 2, (bitmap.getHeight() + h) / 2);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		layoutImage();
	}

	/**
	 * Fits the image into the view and puts the crop rectangle on screen.
	 */
	private void layoutImage() {
		// Waits until both the bitmap and the view size are known; onSizeChanged calls again.
		if (bitmap == null || getWidth() == 0 || getHeight() == 0)
			return;
		// Example: view 1000x800, image 2000x1000: scale 0.5, image drawn 1000x500 with top 150.
		scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
		float left = (getWidth() - bitmap.getWidth() * scale) / 2;
		float top = (getHeight() - bitmap.getHeight() * scale) / 2;
		imageRect.set(left, top, left + bitmap.getWidth() * scale, top + bitmap.getHeight() * scale);
		matrix.setScale(scale, scale);
		matrix.postTranslate(left, top);
		matrix.mapRect(screenRect, crop);
		// Bounds are set before the limits; the listener maps any clamped rect back to the crop.
		selection.setMaxBounds(null);
		selection.setBounds(screenRect);
		selection.setMaxBounds(new RectF(imageRect));
		invalidate();
	}

	@Override
	public void onBoundsChanged(RectF bounds) {
		// The inverse of matrix, taking screen bounds back to image pixels.
		crop.set((bounds.left - imageRect.left) / scale, (bounds.top - imageRect.top) / scale,
				(bounds.right - imageRect.left) / scale, (bounds.bottom - imageRect.top) / scale);
		invalidate();
	}

	@Override
	public void onSelectedChanged(boolean selected) {
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return controller.onTouch(this, event) || super.onTouchEvent(event);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (bitmap == null)
			return;
		canvas.drawBitmap(bitmap, matrix, null);
		RectF b = selection.bounds;
		// Four bands dim the image above, below, left and right of the crop.
		canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, b.top, dimPaint);
		canvas.drawRect(imageRect.left, b.bottom, imageRect.right, imageRect.bottom, dimPaint);
		canvas.drawRect(imageRect.left, b.top, b.left, b.bottom, dimPaint);
		canvas.drawRect(b.right, b.top, imageRect.right, b.bottom, dimPaint);
		canvas.drawRect(b, framePaint);
	}
}
