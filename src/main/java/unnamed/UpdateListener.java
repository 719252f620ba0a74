package unnamed;

/**
 * Told by LoadingStateTracker.update() that parked loads may run again.
 */
public interface UpdateListener {
	/**
	 * Takes no argument, so it finds the parked loads itself.
	 */
	void resumePending();
}
