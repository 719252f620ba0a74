/*
 * The concrete factory that ContextServiceFactory calls to build one AnalyticsTracker for each
 * application context it has not seen yet.
 */
package unnamed;

import android.content.Context;

final class AnalyticsTrackerFactory extends ContextServiceFactory {
    @Override // implements the abstract method in ContextServiceFactory
    public final ContextService createService(Context context) {
        return newTracker(context);
    }

    private static AnalyticsTracker newTracker(Context context) {
        return new AnalyticsTracker(context);
    }
}
