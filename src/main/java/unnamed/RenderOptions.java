package unnamed;

/**
 * Settings the renderer host reads when it is set up.
 */
public class RenderOptions {
    /**
     * All four default to true; change them before the host is set up.
     */
    public boolean continuousRender = true;
    public boolean sensorsEnabled = true;
    public boolean touchEnabled = true;
    public boolean useDepthTest = true;
}
