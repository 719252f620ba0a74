package unnamed;

/**
 * Thrown when texture data cannot be used.
 */
public class GraphicsException extends RuntimeException {
    /**
     * Unchecked, so GL code can throw it without declaring it.
     */
    public GraphicsException(String message) {
        super(message);
    }
}
