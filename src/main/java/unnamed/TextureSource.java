package unnamed;

/**
 * Data for one texture: its size and format, and how it is put into GL.
 */
public interface TextureSource {
    /**
     * The kind decides whether consumePixmap or upload applies to this source.
     */
    TextureKind getType();

    boolean isPrepared();

    void prepare();

    PixelMap consumePixmap();

    boolean disposePixmap();

    void upload();

    int getWidth();

    int getHeight();

    PixelFormat getFormat();

    boolean useMipMaps();

    boolean isManaged();

    void dispose();
}
