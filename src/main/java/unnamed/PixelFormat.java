package unnamed;

/**
 * Pixel layouts of texture data.
 */
public enum PixelFormat {
    /**
     * RGB565 is 16 bits per pixel with no alpha. RGBA8888 is 32 bits with alpha.
     */
    RGB565, RGBA8888
}
