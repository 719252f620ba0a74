/*
 * Logs a throwable at error level under the tag ExceptionHandler and passes it to the
 * AnalyticsTracker instance when one exists.
 */
package unnamed;

import android.util.Log;

public final class ExceptionReporter {
    public static String handlerClassName = "com.nullwire.trace.ExceptionsHandler";

    public static void reportException(Throwable ex) {
        Log.e("ExceptionHandler", ex.getMessage(), ex);
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        if (tracker != null) {
            tracker.trackException("Exceptionhandler", ex);
        }
    }
}
