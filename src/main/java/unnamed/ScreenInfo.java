package unnamed;

/**
 * The task queue an execution context hands out.
 */
public interface ScreenInfo {
}
