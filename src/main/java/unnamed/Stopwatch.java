/*
 * Measures elapsed milliseconds from the uptime clock or, when built with a parent, from the
 * parent's elapsed time, so pausing a parent also stops its children. A pause freezes the reading,
 * and resume moves the base forward by the paused span.
 */
package unnamed;

public final class Stopwatch {
    public static final ClockSource clock = new SystemClockSource();
    public static Stopwatch DEFAULT = new Stopwatch();
    private ClockSource clockSource;
    private long pausedAt;
    private long baseTime;
    private Stopwatch parent;

    public Stopwatch() {
        clockSource = clock;
        pausedAt = 0L;
        reset();
    }

    public Stopwatch(Stopwatch parent) {
        clockSource = clock;
        pausedAt = 0L;
        this.parent = parent;
        reset();
    }

    public final void reset() {
        pausedAt = 0L;
        baseTime = parent == null ? clockSource.now() : parent.elapsed();
    }

    public final void pause() {
        pausedAt = parent == null ? clockSource.now() : parent.elapsed();
    }

    public final void resume() {
        if(pausedAt != 0L) {
            long prev = baseTime;
            // shift the base so the paused interval is not counted
            baseTime = (parent == null ? clockSource.now() : parent.elapsed()) - pausedAt + prev;
            pausedAt = 0L;
        }
    }

    public final long elapsed() {
        return (pausedAt == 0L ? (parent == null ? clockSource.now() : parent.elapsed()) : pausedAt) - baseTime;
    }
}
