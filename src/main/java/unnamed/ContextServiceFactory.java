/*
 * Caches one service per application context and creates it on first request; keys are held
 * weakly, so an entry goes away once its context is collected.
 */
package unnamed;

import android.content.Context;

import java.util.WeakHashMap;

public abstract class ContextServiceFactory {

    WeakHashMap services = new WeakHashMap();

    protected abstract ContextService createService(Context context);

    public final ContextService getService(Context context) {
        // Every activity context maps to its application context, so all activities of an app
        // share one service.
        ContextService service = (ContextService)this.services.get(context.getApplicationContext());
        if(service == null) {
            service = this.createService(context.getApplicationContext());
            this.services.put(context.getApplicationContext(), service);
        }

        return service;
    }
}
