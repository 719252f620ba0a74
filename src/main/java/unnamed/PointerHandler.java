package unnamed;

/**
 * The host's touch input: it passes pointer events to the listeners added here.
 */
public interface PointerHandler {
    /**
     * Nothing here removes a listener once it has been added.
     */
    void addListener(TouchListener listener);
}
