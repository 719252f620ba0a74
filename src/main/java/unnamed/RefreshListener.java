package unnamed;

/**
 * Told when the info items have changed.
 */
public interface RefreshListener {
    /**
     * Called with no arguments, so the listener re-reads the items itself.
     */
    void refresh();
}
