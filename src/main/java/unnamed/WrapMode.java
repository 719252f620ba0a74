package unnamed;

/**
 * Texture wrap modes.
 */
public enum WrapMode {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinal().
     */
    ClampToEdge, Repeat
}
