package unnamed;

/**
 * Pixel data handed out by a texture source; the bitmap-backed source never hands one out.
 */
public class PixelMap {
}
