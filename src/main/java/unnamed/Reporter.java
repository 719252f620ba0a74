package unnamed;

import android.app.Activity;

/**
 * Process-wide hook that activities register with when they are created; the default one does
 * nothing.
 */
public class Reporter {
    /**
     * Package-private, so only classes in this package can create or subclass Reporter.
     */
    Reporter() {
    }

    public static Reporter getInstance() {
        return AdapterHolder.reporter;
    }

    public void register(Activity activity) {
    }
}
