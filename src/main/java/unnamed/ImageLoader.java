/*
 * Queues full-image and thumbnail loads onto two thread pools. Http and https URLs with no cache
 * entry go to the four-thread network pool, and everything else goes to the two-thread local pool.
 * The cache check uses kind null for full images and "thumb" for thumbnails, and it runs on the
 * caller's thread, so it may evict expired entries. The pools are created on first creation and
 * shut down on last destroy, after which both load methods return null.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.webkit.URLUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class ImageLoader extends ContextService {

    private static ContextServiceFactory factory = new ImageLoaderFactory();
    public static ImageLoader getInstance(Context context) {
    	return (ImageLoader)factory.getService(context);
    }
	public ImageLoader(Context context, CacheManager cacheManager) { super(context); this.cacheManager = cacheManager; }

    @Override
    protected void onFirstCreate(Context context) {
        super.onFirstCreate(context);
        // The cache manager is notified about the same context lifecycle as this loader.
        cacheManager.activityCreated(context);
        localPool = Executors.newFixedThreadPool(2);
        networkPool = Executors.newFixedThreadPool(4);
        destroyed = false;
    }

    public final Future loadImage(Uri uri, ImageListener imageListener) {
    	Future result = null;
    	if(destroyed) {
    		return result;
    	}
    	String url = uri.toString();
		// A cached http URL counts as local work, since no network fetch should be needed.
		if((URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) && cacheManager.getEntry(url, null) == null) {
			result = networkPool.submit(new BitmapLoadCallable(this, uri, false, imageListener));
		} else {
			result = localPool.submit(new BitmapLoadCallable(this, uri, false, imageListener));
		}
    	return result;
    }

    public final Future loadThumbnail(Uri uri, ImageListener imageListener) {
        Future result;
    	if(destroyed) {
    		result = null;
    	} else {
    		String url = uri.toString();
    		if((URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) && cacheManager.getEntry(url, "thumb") == null) {
    			result = networkPool.submit(new BitmapLoadCallable(this, uri, true, imageListener));
    		} else {
    			result = localPool.submit(new BitmapLoadCallable(this, uri, true, imageListener));
    		}
    	}
        return result;
    }

    @Override
    protected void onLastDestroy(Context context) {
        super.onLastDestroy(context);
    	// Set before shutting down so later load calls return null rather than submitting to a
    	// stopped pool; shutdownNow also interrupts running loads.
    	destroyed = true;
    	localPool.shutdownNow();
    	networkPool.shutdownNow();
    	cacheManager.activityDestroyed(context);
    }

	boolean destroyed = false;

    ExecutorService localPool;
	ExecutorService networkPool;
	CacheManager cacheManager;
	HttpLoader listener;
}
