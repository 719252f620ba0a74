package unnamed;

/**
 * The log target an execution context hands out.
 */
public interface Logger {
}
