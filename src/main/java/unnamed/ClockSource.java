package unnamed;

/**
 * A source of milliseconds for Stopwatch.
 */
public interface ClockSource {
    /**
     * Values are milliseconds, the unit Stopwatch reads.
     */
    long now();
}
