package unnamed;

/**
 * What the renderer host calls: attach once the surface exists, the size, each frame, pause,
 * resume and release.
 */
public interface RendererCallbacks {
    void attach();

    void onSizeChanged(int width, int height);

    /**
     * Runs once per frame, so its work is paid on every frame.
     */
    void drawFrame();

    void onPause();

    void onResume();

    void release();
}
