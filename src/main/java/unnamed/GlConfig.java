/*
 * A fixed OpenGL buffer configuration: RGB565 colour, 16-bit depth, and no alpha, stencil or
 * multisampling. toString gives a readable summary.
 */
package unnamed;

// contains configuration data for OpenGL buffers.
public final class GlConfig {
    public final int redSize = 5;
    public final int greenSize = 6;
    public final int blueSize = 5;
    public final int alphaSize = 0;
    public final int depthSize = 16;
    public final int stencilSize = 0;
    public final int samples = 0;
    public final boolean coverageSampling = false;

    @Override
    public final String toString() {
        // Example output begins "r: 5, g: 6, b: 5, a: 0, depth: 16".
        return "r: " + this.redSize + ", g: " + this.greenSize + ", b: " + this.blueSize + ", a: " + this.alphaSize + ", depth: " + this.depthSize + ", stencil: " + this.stencilSize + ", num samples: " + this.samples + ", coverage sampling: " + this.coverageSampling;
    }
}
