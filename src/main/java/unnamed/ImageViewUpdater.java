/*
 * Runnable that puts a LazyImageView's newly loaded bitmap on screen. A real bitmap is shown
 * center-cropped with the optional background, while null or the shared EMPTY result falls back to
 * the centered placeholder.
 */
package unnamed;

import com.dravadex.android.widget.LazyImageView;

public final class ImageViewUpdater
    implements Runnable
{
    final LazyImageView imageView;

    public ImageViewUpdater(LazyImageView imageView)
    {
        this.imageView = imageView;
    }

    public final void run()
    {
        imageView.setAnimation(null);
        if(imageView.loadedBitmap != null && imageView.loadedBitmap != BitmapLoader.EMPTY)
        {
            imageView.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(imageView.loadedBitmap);
            if(imageView.backgroundRes > 0)
                imageView.setBackgroundResource(imageView.backgroundRes);
        } else
        {
            imageView.setImageDrawable(imageView.placeholder);
            imageView.setScaleType(android.widget.ImageView.ScaleType.CENTER);
        }
        // The previous bitmap is recycled only when it differs from the new one and is not the
        // shared EMPTY instance, which other views may still hold.
        if(imageView.bitmap != null && imageView.bitmap != imageView.loadedBitmap && imageView.bitmap != BitmapLoader.EMPTY)
        	imageView.bitmap.recycle();
        imageView.bitmap = imageView.loadedBitmap;
        // Clearing loadedBitmap marks the result as used; bitmap now holds the image on screen.
        imageView.loadedBitmap = null;
    }
}
