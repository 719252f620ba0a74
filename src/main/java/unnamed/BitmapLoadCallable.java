/*
 * Loads one image as a Callable for an executor. http and https URIs go through a cached HTTP
 * fetch and are decoded with a sample size chosen from the entry size and a byte budget. Other
 * URIs are read as a thumbnail or decoded through the content resolver. Failures are logged and
 * leave the shared BitmapLoader.EMPTY result. The callback, if one was given, is called from the
 * finally block with whatever result was reached.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.URLUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.concurrent.Callable;

final class BitmapLoadCallable implements Callable
{
    final ImageLoader loader;
    private boolean thumbnail;
    private Uri uri;
    private ImageListener callback;

    @Override
    public final Object call() throws IOException
    {
        return loadBitmap();
    }

    public BitmapLoadCallable(ImageLoader loader, Uri uri, boolean thumbnail, ImageListener callback)
    {
        this.loader = loader;
        this.uri = uri;
        this.thumbnail = thumbnail;
        this.callback = callback;
    }

    private Bitmap loadBitmap()
        throws IOException
    {
        InputStream in = null;
        Bitmap bitmap;
        int maxBytes;
        long size;
        bitmap = BitmapLoader.EMPTY;
        try
        {
            String s = uri.toString();
            if(URLUtil.isHttpUrl(s) || URLUtil.isHttpsUrl(s))
            {
                // The HttpLoader is created on first use and kept on the ImageLoader, so later
                // callables share it and its cache manager.
                if(loader.listener == null) { loader.listener = new HttpLoader(loader.cacheManager); }
                // cached entries are kept for 14 days
                CacheEntry cacheentry = loader.listener.load(s, null, 0x48190800L, new LoadCancelCheck(this));
                // A null entry leaves bitmap as EMPTY, and no error is logged.
                if(cacheentry != null)
                {
                    in = cacheentry.openStream();
                    // This is the byte budget for choosing the sample size: 0x400000 is 4 MiB for
                    // full images and 0x40000 is 256 KiB for thumbnails.
                    maxBytes = 0x400000;
                    if(true == thumbnail)
                        maxBytes = 0x40000;
                    size = cacheentry.getSize();
                    bitmap = BitmapLoader.decodeStream(in, BitmapLoader.sampleSize(size, maxBytes));
                }
            }
            else if(thumbnail)
                bitmap = ImageManager.getThumbnail(loader.getContext(), uri);
            else {
                bitmap = BitmapLoader.decodeUri(loader.getContext().getContentResolver(), uri);
            }
        }
        catch (FileNotFoundException filenotfoundexception)
        {
            Log.e("ImageCallable", filenotfoundexception.getMessage(), filenotfoundexception);
        }
        catch (SocketTimeoutException sockettimeoutexception)
        {
            Log.e("ImageCallable", sockettimeoutexception.getMessage(), sockettimeoutexception);
        }
        catch(Throwable throwable)
        {
            // Only unexpected errors also go to analytics; missing files and socket timeouts are
            // just logged.
            Log.e("ImageCallable", throwable.getMessage(), throwable);
            AnalyticsTracker.initInstance(loader.getContext()).trackException("ImageProvider.ImageCallable", throwable);
        }
        finally
        {
            // The stream is closed before the callback runs, so listeners never see an open entry.
            if(in != null)
                in.close();
            if(callback != null)
                callback.onImageLoaded(uri, bitmap);
        }

        return bitmap;
    }
}
