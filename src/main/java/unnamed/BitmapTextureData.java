/*
 * Uploads a bitmap into the currently bound GL texture, borrowing one from an allocator when no
 * bitmap is set and returning it afterwards. The texture-source queries give fixed answers: it
 * reports itself prepared and managed, uses RGBA8888, and has no pixmap to consume. With mipmaps
 * on, upload halves the image at each level and writes each scaled copy as the next level.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import javax.microedition.khronos.opengles.GL10;

public class BitmapTextureData implements TextureSource {
    public int width;
    public int height;
    public Bitmap bitmap = null;

    /**
     * Shared by every instance; ownedAllocator starts as this one.
     */
    public static final BitmapAllocator allocator = new DefaultBitmapAllocator();
    private BitmapAllocator ownedAllocator = allocator;

    protected boolean useMipMaps;

    /**
     * The default filter is Nearest, so useMipMaps takes whatever Nearest's isMipMap() reports.
     */
    public BitmapTextureData() {
        this(FilterMode.Nearest);
    }

    private BitmapTextureData(FilterMode filter) {
        this.useMipMaps = filter.isMipMap();
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final TextureKind getType() {
        return TextureKind.Compressed;
    }

    @Override
    public final boolean disposePixmap() {
        return false;
    }

    @Override
    public PixelFormat getFormat() {
        return PixelFormat.RGBA8888;
    }

    @Override
    public final boolean useMipMaps() {
        return this.useMipMaps;
    }

    @Override
    public final boolean isManaged() {
        return true;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final boolean isPrepared() {
        return true;
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final PixelMap consumePixmap() {
        return null;
    }

    @Override
    public final void upload() {
        Bitmap uploadedBitmap = this.bitmap;
        // A borrowed bitmap sets this texture's size, so the subImage test below is false for it.
        if(uploadedBitmap == null) {
            uploadedBitmap = this.ownedAllocator.allocate();
            this.width = uploadedBitmap.getWidth();
            this.height = uploadedBitmap.getHeight();
        }

        int height = uploadedBitmap.getHeight();
        int width = uploadedBitmap.getWidth();
        // A bitmap narrower than the recorded width is written into the existing texture with
        // texSubImage2D instead of redefining it; for example, a recorded width of 64 and a
        // 32-wide bitmap give a sub-image write.
        boolean subImage = width < this.width;
        if(!MathHelper.isPowerOfTwo(uploadedBitmap.getWidth()) || !MathHelper.isPowerOfTwo(uploadedBitmap.getHeight())) {
            throw new GraphicsException("Dimensions have to be a power of two " + uploadedBitmap.getWidth() + " : " + uploadedBitmap.getHeight());
        } else {
            int level = 0;
            Bitmap previousBitmap = uploadedBitmap;

            // upload the bitmap and, with mipmaps, its halved copies as further levels
            while(height > 0 || width > 0 && level < 4) {
                if(subImage) {
                    GLUtils.texSubImage2D(GL10.GL_TEXTURE_2D, level, 0, 0, previousBitmap);
                } else {
                    GLUtils.texImage2D(GL10.GL_TEXTURE_2D, level, previousBitmap, 0);
                }

                // Stops once a side reaches 1, or when mipmaps are off, so without mipmaps only
                // level 0 is written.
                if(height == 1 || width == 1 || !this.useMipMaps) {
                    break;
                }

                ++level;
                if(height > 1) {
                    height /= 2;
                }

                if(width > 1) {
                    width /= 2;
                }

                // Example: a 64x16 bitmap gives 32x8, then 16x4, and each copy is scaled from the
                // previous level.
                Bitmap depthBitmap = Bitmap.createScaledBitmap(previousBitmap, width, height, true);
                // Level 1's source is the caller's or borrowed bitmap, which is left alone; from
                // level 2 on, the source is a copy made here and is recycled once it has been
                // scaled.
                if(level > 1) {
                    previousBitmap.recycle();
                }

                previousBitmap = depthBitmap;
            }

            // Only a borrowed bitmap goes back to the allocator; a bitmap set by the caller stays
            // the caller's.
            if(this.bitmap == null) {
                this.ownedAllocator.release(uploadedBitmap);
            }

        }
    }
}
