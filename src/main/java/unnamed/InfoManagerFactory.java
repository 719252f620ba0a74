/*
 * Factory used by InfoManager.getInstance; createService builds a new InfoManager for the given
 * context.
 */
package unnamed;

import android.content.Context;

final class InfoManagerFactory extends ContextServiceFactory {
	@Override
	public final ContextService createService(Context context) {
		return createInfoManager(context);
	}

	private static InfoManager createInfoManager(Context context) {
		return new InfoManager(context);
	}
}
