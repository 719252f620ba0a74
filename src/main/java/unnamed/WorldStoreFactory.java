/*
 * Supplies WorldStore instances to ContextServiceFactory through the two-argument constructor,
 * because WorldStore's one-argument constructor is private.
 */
package unnamed;

import android.content.Context;

final class WorldStoreFactory extends ContextServiceFactory {

    @Override
    protected final ContextService createService(Context context) {
        return createInstance(context);
    }
    
    private static WorldStore createInstance(Context context) {
        return new WorldStore(context, (byte)0);
    }
    
}
