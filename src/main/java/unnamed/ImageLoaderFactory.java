/*
 * Gives each ImageLoader the cache manager from CacheManager.getInstance, which is in default
 * mode.
 */
package unnamed;

import android.content.Context;

final class ImageLoaderFactory extends ContextServiceFactory {
	@Override
    protected ContextService createService(Context context) {
		return createLoader(context);
	}
	
	private static ImageLoader createLoader(Context context) {
		return new ImageLoader(context, CacheManager.getInstance(context));
	}
}
