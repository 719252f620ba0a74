package unnamed;

/**
 * Marker for the licence that {@link LicenceFactory} hands out.
 */
public interface Licence {
}
