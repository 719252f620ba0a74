/*
 * Builds the context service that AppManager.getInstance receives: each createService call
 * constructs a new AppManager for the given context.
 */
package unnamed;

import android.content.Context;

final class AppFactory extends ContextServiceFactory {

    @Override
    public final ContextService createService(Context context) {
        return createInstance(context);
    }
    
    private static AppManager createInstance(Context context) {
        return new AppManager(context);
    }
    
}
