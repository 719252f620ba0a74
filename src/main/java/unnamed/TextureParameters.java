/*
 * Texture options that default to nearest filtering, edge-clamped wrapping on both axes, no
 * mipmaps, and null pixel format, internal format and data type.
 */
package unnamed;

public final class TextureParameters extends Holder
{
    public PixelFormat pixelFormat = null;

    public boolean generateMipmaps = false;

    public Skin internalFormat = null;

    public TextureData dataType = null;

    public FilterMode minFilter = FilterMode.Nearest;

    public FilterMode magFilter = FilterMode.Nearest;

    public WrapMode wrapS = WrapMode.ClampToEdge;

    public WrapMode wrapT = WrapMode.ClampToEdge;
}
