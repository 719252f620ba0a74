package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes, samples and rotates bitmaps. EMPTY is the shared marker for "no image", which is never
 * recycled.
 */
public final class BitmapLoader {

	/**
	 * Created once at class load. isBitmapEmpty recognises it by reference, not by content.
	 */
	public static final Bitmap EMPTY = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

	// Memory cap for a full image: 2 million pixels (8 MiB as ARGB_8888).
	private static final int MAX_PIXELS = 0x200000;

	/**
	 * Loads the whole image at uri, sampled down by powers of two to at most MAX_PIXELS. The same
	 * uri always gives the same pixel size.
	 */
	public static Bitmap loadBitmap(ContentResolver resolver, Uri uri) throws FileNotFoundException {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// A minSide of 1 lets sampling continue until the image fits MAX_PIXELS or a side would
		// drop below one pixel.
		opts.inSampleSize = sampleSize(resolver, uri, 1, MAX_PIXELS);
		return decode(resolver.openInputStream(uri), opts);
	}

	public static Bitmap decodeUri(ContentResolver resolver, Uri uri) throws FileNotFoundException {
		return loadBitmap(resolver, uri);
	}

	/**
	 * Decodes with the largest sample size that keeps both sides at least minSide pixels, or, for
	 * larger images, with the one that keeps at most maxPixels. Returns null when the uri can't be
	 * read.
	 */
	public static Bitmap decodeUri(ContentResolver resolver, Uri uri, int minSide, int maxPixels) {
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inSampleSize = sampleSize(resolver, uri, minSide, maxPixels);
			return decode(resolver.openInputStream(uri), opts);
		} catch (FileNotFoundException e) {
			return null;
		}
	}

	public static Bitmap decodeStream(InputStream in, int sampleSize) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inSampleSize = sampleSize;
		return decode(in, opts);
	}

	/**
	 * Sample size for a compressed image of the given byte size so that it decodes to about
	 * maxBytes.
	 */
	public static int sampleSize(long size, int maxBytes) {
		int sample = 1;
		// Each doubling divides the estimate by four. Example: size 10,000,000 and maxBytes
		// 1,000,000 give 10,000,000, then 2,500,000, then 625,000, so 4 is returned.
		while (size / ((long) sample * sample) > maxBytes)
			sample *= 2;
		return sample;
	}

	public static Bitmap rotate(Bitmap bitmap, int degrees) {
		// Any multiple of 360, negative ones too, returns the input itself. Otherwise a new bitmap
		// is returned and the input is not recycled.
		if (degrees % 360 == 0)
			return bitmap;
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	public static boolean isBitmapEmpty(Bitmap bitmap) {
		return bitmap == null || bitmap == EMPTY || bitmap.isRecycled()
				|| bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
	}

	private static int sampleSize(ContentResolver resolver, Uri uri, int minSide, int maxPixels) throws FileNotFoundException {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		// The first pass reads only the header into outWidth and outHeight. This stream is closed
		// afterwards, so the uri is opened again for the real decode.
		decode(resolver.openInputStream(uri), bounds);
		int sample = 1;
		long w = bounds.outWidth;
		long h = bounds.outHeight;
		// The second test stops before the short side would fall below minSide, so the result can
		// still exceed maxPixels. Example: 4000x3000 with maxPixels 0x200000 (2,097,152): sample 2
		// gives 3,000,000 pixels and sample 4 gives 750,000, so 4 is used.
		while ((w / sample) * (h / sample) > maxPixels
				&& Math.min(w, h) / (sample * 2) >= minSide)
			sample *= 2;
		return sample;
	}

	private static Bitmap decode(InputStream in, BitmapFactory.Options opts) {
		if (in == null)
			return null;
		try {
			return BitmapFactory.decodeStream(in, null, opts);
		} finally {
			// Closed in finally, so the stream is released even when decoding throws.
			try {
				in.close();
			} catch (IOException e) {
				// nothing to do
			}
		}
	}
}
