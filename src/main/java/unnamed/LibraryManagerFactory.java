/*
 * Factory the service holder uses to build a LibraryManager for a context.
 */
package unnamed;

import android.content.Context;

final class LibraryManagerFactory extends ContextServiceFactory {
	@Override
	protected final ContextService createService(Context context) {
	    return newManager(context);
	}

	private static LibraryManager newManager(Context context) {
	    return new LibraryManager(context);
	}
}
