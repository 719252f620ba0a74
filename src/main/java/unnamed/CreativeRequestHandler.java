/*
 * Asset loader that builds an ImageBuilder in two phases. startLoading chooses or prepares the
 * image data in renderer. finishLoading wraps that data in a builder and applies the filter and
 * wrap options. The two fields carry state from the first phase to the second, so startLoading
 * must run before finishLoading on the same instance.
 */
package unnamed;

public final class CreativeRequestHandler extends AssetLoaderBase {
    ImageData renderer;
    ImageBuilder cachedBuilder;

    @Override
    public final Object finishLoading(LoadOptions options) {
        return obtainBuilder((ImageLoadOptions) options);
    }

    @Override
    public final void startLoading(String str, LoadOptions options) {
        prepareRenderer(str, (ImageLoadOptions) options);
    }

    private void prepareRenderer(String path, ImageLoadOptions params) {
        PixelFormat format = null;
        // Reads from the file unless the options already carry image data.
        if (params == null || (params != null && params.renderer == null)) {
            this.cachedBuilder = null;
            boolean generateMipmaps = false;
            if (params != null) {
                format = params.format;
                generateMipmaps = params.generateMipmaps;
                this.cachedBuilder = params.builder;
            }
            AssetFile context = resolveFile();
            // Paths containing .etc1 get Etc1ImageData. Other paths get FileImageData over a
            // CimReader result when the path contains .cim, or over a PixelBuffer otherwise. A
            // path such as a.etc1.cim takes the etc1 branch because that test runs first.
            if (!path.contains(".etc1")) {
                this.renderer = new FileImageData(context, path.contains(".cim") ? CimReader.read(context) : new PixelBuffer(context), format, generateMipmaps);
            } else {
                this.renderer = new Etc1ImageData(context, generateMipmaps);
            }
        } else {
            // reuse the data supplied with the options
            this.renderer = params.renderer;
            // Supplied data is prepared only if it is not already, so a shared instance is not
            // prepared twice.
            if (!this.renderer.isPrepared()) {
                this.renderer.prepare();
            }
            this.cachedBuilder = params.builder;
        }
    }

    private ImageBuilder obtainBuilder(ImageLoadOptions params) {
        ImageBuilder builder;
        // A builder passed in the options is reloaded with the new data instead of creating a new
        // one.
        if (this.cachedBuilder != null) {
            builder = this.cachedBuilder;
            builder.load(this.renderer);
        } else {
            builder = new ImageBuilder(this.renderer);
        }
        // Without options, the builder's filter and wrap settings are left untouched.
        if (params != null) {
            builder.setFilter(params.minFilter, params.magFilter);
            builder.setWrap(params.wrapU, params.wrapV);
        }
        return builder;
    }
}
