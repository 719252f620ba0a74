/*
 * Loads an image for a URI through ImageLoader and shows a spinning progress ring until the result
 * arrives. setImageURI cancels any earlier request, records the new URI and asks for a thumbnail
 * when useCache is set, or the full image otherwise, passing this view as the listener.
 * onImageLoaded keeps only results for the current URI, parks them in loadedBitmap and posts
 * ImageViewUpdater to a Handler made in the constructor. reset and clearImage drop the request and
 * recycle the held bitmap.
 */
package com.dravadex.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import java.util.concurrent.Future;

import unnamed.AnimationIds;
import unnamed.BitmapLoader;
import unnamed.DrawableIds;
import unnamed.ImageListener;
import unnamed.ImageLoader;
import unnamed.ImageViewUpdater;

/**
 * ImageView that loads its image asynchronously from a URI.
 */
public class LazyImageView extends ImageView implements ImageListener {
	
	// bitmap delivered by the loader, not yet shown
	public Bitmap loadedBitmap;

	// bitmap currently set to view
	public Bitmap bitmap;
	
	// image shown after reset
	public Drawable placeholder;
	
	private ImageLoader imageLoader;
	
	private Future loadRequest;
	
	private Runnable updateRunnable = new ImageViewUpdater(this);
	
	private boolean useCache;
	
	private Uri uri;

	public int backgroundRes;

	private Handler handler;

	RotateAnimation spinAnimation;
	
	public LazyImageView(Context context, ImageLoader imageLoader, boolean useCache) {
		super(context);
		this.imageLoader = imageLoader;
		this.useCache = useCache;
		spinAnimation = (RotateAnimation) AnimationUtils.loadAnimation(context, AnimationIds.rotate);
		spinAnimation.setInterpolator(new LinearInterpolator());
		placeholder = context.getResources().getDrawable(DrawableIds.no_image);
		// A no-argument Handler binds to the Looper of the thread that constructs the view, so
		// posted updates run there.
		handler = new Handler();
	}
	
	@Override
	public void setBackgroundResource(int resid) { 
		// Records resid so onAttachedToWindow can restore it after resetBackground has cleared the
		// view's background.
		backgroundRes = resid;
		super.setBackgroundResource(resid);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		
		// When the view returns to a window with a bitmap, any leftover spin animation is cleared
		// and the image and background are reapplied.
		if (bitmap != null) {
			setAnimation(null);
			setImageBitmap(bitmap);
			// 0 means no background was recorded.
			if (backgroundRes > 0) {
				setBackgroundResource(backgroundRes);
			}
		}
	}

	@Override
	public final void onImageLoaded(Uri uri, Bitmap bitmap) {
		// A result for an older URI, or one that arrives after reset has set uri to null, fails
		// this check and is dropped.
		if (uri.equals(this.uri)) {
			loadedBitmap = bitmap;
			if (!handler.post(updateRunnable)) {
				
			}
		}
	}
	
	/**
	 * Sets image for given URI and removes previous image if any.
	 */
	@Override
	public void setImageURI(Uri uri) {
		// Passing the same non-null URI again does nothing, so a rebind does not restart loading;
		// null clears the image without showing the placeholder, unlike reset.
		if (uri == null || !uri.equals(this.uri)) {
			clearImage();
			this.uri = uri;
			if (uri != null) {
				setImageResource(DrawableIds.progress_ring);
				startAnimation(spinAnimation);
				if (useCache) {
					loadRequest = imageLoader.loadThumbnail(uri, this);
				} else {
					loadRequest = imageLoader.loadImage(uri, this);
				}
			}
		}
	}
	
	/**
	 * Clears current image.
	 */
	public final void reset() {
		uri = null;
		clearImage();
		setImageDrawable(placeholder);
		setScaleType(ScaleType.CENTER);
	}	
	
	private void clearImage() {
		if (loadRequest != null && !loadRequest.isCancelled()) {
			loadRequest.cancel(true);
		}
		loadRequest = null;
		resetBackground(this);
		setImageBitmap(null);
		// BitmapLoader.EMPTY is never recycled here.
		if (bitmap != null && bitmap != BitmapLoader.EMPTY) {
			bitmap.recycle();
			bitmap = null;
		}
	}
	
	/**
	 * Clears View background without changing the remembered background resource.
	 */
	private static void resetBackground(final LazyImageView view) {
		// Calls the superclass directly through the helper, bypassing the override that would
		// otherwise overwrite backgroundRes with 0.
		view.setSuperBackgroundResource(0);
	}

	private void setSuperBackgroundResource(int resid) {
		super.setBackgroundResource(resid);
	}
}
