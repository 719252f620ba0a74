/*
 * Builds each CacheManager with whatever storageMode currently holds.
 */
package unnamed;

import android.content.Context;

final class CacheManagerFactory extends ContextServiceFactory {
	@Override
    public ContextService createService(Context context) {
		return createManager(context);
	}
	
	private static CacheManager createManager(Context context) {
		return new CacheManager(context, CacheManager.storageMode);
	}
}
