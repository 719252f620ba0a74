/*
 * Logs a warning after formatting the message with one argument through String.format.
 */
package unnamed;

import android.util.Log;

// Logs formatted warnings.
public final class WarningLogger {
    private static CallbackList listeners = new CallbackList();

    public static void warn(String tag, String format, Object arg) {
        Log.w(tag, String.format(format, arg));
    }
}
