/*
 * Reads milliseconds since boot, not counting deep sleep.
 */
package unnamed;

import android.os.SystemClock;

final class SystemClockSource implements ClockSource {
    @Override
    public final long now() {
        return SystemClock.uptimeMillis();
    }
}
