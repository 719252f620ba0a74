/*
 * Marker interface that adds nothing to EventSource apart from a separate type name.
 */
package unnamed;

public interface TrackedEventListener extends EventSource {
}
