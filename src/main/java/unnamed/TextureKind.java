package unnamed;

/**
 * How texture data is delivered: as a pixel map or uploaded by the data itself.
 */
public enum TextureKind {
    /**
     * Reordering the constants changes their ordinal() values.
     */
    Pixmap, Compressed
}
