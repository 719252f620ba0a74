package unnamed;

/**
 * Told when LoadingStateTracker.state changes.
 */
public interface StateCallback {
    /**
     * Carries no value, so the callee reads the new state itself.
     */
    void onStateChanged();
}
