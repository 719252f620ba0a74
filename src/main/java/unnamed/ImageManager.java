/*
 * Produces 192×192 thumbnails and caches them as JPEG under the image Uri with kind "thumb".
 * getThumbnail looks in the cache first. On a miss or a failed decode it decodes the source
 * through the content resolver, scales the shorter side to 192, crops the center, and stores the
 * result with the 14-day default expiry.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;

public final class ImageManager {
	private static Uri storeThumbnail(Context context, Uri uri, Bitmap bitmap, String kind) {
		Uri thumbUri = null;
		if (bitmap != null) {
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			// JPEG at quality 95; the bytes go to putBytes keyed by the source Uri string.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream);
			byte[] bytes = stream.toByteArray();
			CacheManager manager = CacheManager.getInstance(context);
			CacheEntry entry = manager.putBytes(uri.toString(), kind, bytes, CacheManager.getDefaultExpiry());
			if(entry != null) {
				// The returned Uri is built from the stored file's path, not from a content Uri.
				thumbUri = Uri.parse(entry.getPath());
			}
		}
		return thumbUri;
	}

	/**
	 * Returns the cached thumbnail for the uri, creating and caching one if needed.
	 */
	public static Bitmap getThumbnail(Context context, Uri uri) {
		Bitmap bitmap = null;
		
		CacheManager cacheManager = CacheManager.getInstance(context);
		// check if thumbnail already stored locally and return it
		CacheEntry entry = cacheManager.getEntry(uri.toString(), "thumb");
		if (entry != null) {
			try {
				bitmap = BitmapLoader.decodeStream(entry.openStream(), 1);
			} catch (FileNotFoundException e) {
				Log.e("ImageManager.getThumbnail", e.getMessage(), e);
			}
		}
		
		// if not found, create one
		if (bitmap == null) {
			// Storing happens even when createThumbnail returns null, and in that case
			// storeThumbnail saves nothing.
			bitmap = createThumbnail(context, uri);
			
			// store bitmap for future use
			storeThumbnail(context, uri, bitmap, "thumb");
		}
		
		return bitmap;
	}

	public static Bitmap createThumbnail(Context context, Uri uri) {
		ContentResolver resolver = context.getContentResolver();
		Bitmap source = BitmapLoader.decodeUri(resolver, uri, ThumbnailSize, 65536);
		return makeThumbnail(source);
	}

    private static Bitmap makeThumbnail(Bitmap source) {
		if (source == null)
			return null;
		
		// scale image to best fit
		float scale;
		// Scales so the shorter side becomes 192; for example, 400×300 gives 192/300 = 0.64.
		if(source.getWidth() < source.getHeight()) {
			scale = ((float)ThumbnailSize) / source.getWidth();
		}
		else {
			scale = ((float)ThumbnailSize) / source.getHeight();
		}
		
		Matrix scaleMatrix = new Matrix();
		scaleMatrix.setScale(scale, scale);
		
		return scaleAndCrop(scaleMatrix, source);
	}
    
	private static final int ThumbnailSize = 192;
	
	/**
	 * Recycles source whenever a new bitmap replaces it, so callers must not use the source
	 * afterwards. Scaling is skipped when the factor lies in [0.9, 1.0]; for example, 200×210
	 * gives 0.96 and is cropped unscaled.
	 */
	private static Bitmap scaleAndCrop(Matrix scaleMatrix, Bitmap source) {
		Bitmap bitmap;
		
		// calculate the quality scale
		Matrix qualityMatrix = null;
		float scale;
		float currentAspect = ((float)source.getWidth()) / source.getHeight();
		if(currentAspect > 1) {
			scale = ((float) ThumbnailSize) / source.getHeight();
			if(scale < ThumbnailQualityScale || scale > ThumbnailQualityScale + 0.1F) {
				// Reuses and overwrites the caller's matrix with the same shorter-side factor.
				qualityMatrix = qualityMatrix == null ? scaleMatrix : qualityMatrix;
				qualityMatrix.setScale(scale, scale);
			}
		}
		else {
			scale = ((float) ThumbnailSize) / source.getWidth();
			if(scale < ThumbnailQualityScale || scale > ThumbnailQualityScale + 0.1F) {
				qualityMatrix = qualityMatrix == null ? scaleMatrix : qualityMatrix;
				qualityMatrix.setScale(scale, scale);
			}
		}
		
		if(qualityMatrix != null) {
			bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), qualityMatrix, true);
		}
		else {
			bitmap = source;
		}
		if (bitmap != source)
			source.recycle();
		
		source = bitmap;
	
		// Centers the 192-pixel crop: 400×300 scaled to 256×192 gives xDiff (256−192)/2 = 32 and
		// yDiff 0.
		int xDiff = Math.max(0, (source.getWidth() - ThumbnailSize));
	    xDiff = xDiff> 0 ? xDiff / 2 : 0;
	    int yDiff = Math.max(0, (source.getHeight() - ThumbnailSize));
	    yDiff = yDiff> 0 ? yDiff / 2 : 0;
	 
	    // Create a bitmap the size of the scaled view...
	    bitmap = Bitmap.createBitmap(source, xDiff, yDiff, ThumbnailSize, ThumbnailSize);
		if(bitmap != source)
			source.recycle();
	    
		return bitmap;
	}

	private static final float ThumbnailQualityScale = 0.9F;

}
