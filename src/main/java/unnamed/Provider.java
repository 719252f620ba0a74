package unnamed;

/**
 * Single-method interface for objects that hand out a ProvidedItem on request.
 */
public interface Provider {
    public ProvidedItem provide();
}
