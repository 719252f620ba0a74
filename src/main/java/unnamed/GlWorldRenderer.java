/*
 * Renders a WobbleWorld with GL. setWorld builds a frame loop that runs the pan gesture, the scene
 * updater and the redraw action, and drawFrame applies any pending projection or clear-color
 * change before it draws the scene. The FitViewport reports each recomputed transform through
 * onTransformChanged. That call only sets projectionDirty, so the projection is reloaded at the
 * start of the next drawFrame. onResume and onPause register or unregister sensors and resume or
 * pause the loop and scene, and release unbinds touch and tears down the loop, scene and world.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;

import com.dravadex.android.wobble.model.WobbleWorld;

import javax.microedition.khronos.opengles.GL10;

public final class GlWorldRenderer implements RendererCallbacks, TransformListener {
    public WobbleWorld world;
    /**
     * Serves as the loop's frame rate in setWorld and, in RedrawAction, as the idle-frame count
     * after which the loop pauses.
     */
    public int threshold;
    protected FitViewport viewport;
    protected boolean projectionDirty;
    protected WobbleSimulator interaction;
    public TouchHandler touchHandler;
    /**
     * Notified after each frame that has a world, so a thread waiting on it can continue once that
     * frame is drawn.
     */
    protected Object lock;
    private RenderFeature sceneUpdater;
    private PanGesture panGesture;
    private GameLoop frameLoop;
    private SensorRegistry sensors;
    private RedrawAction redrawAction;
    private boolean initialized;
    private int backgroundColor;
    WobbleScene scene;
    private boolean colorDirty;

    public GlWorldRenderer(Context context) {
        this.threshold = 30;
        this.lock = new Object();
        this.backgroundColor = Color.BLACK;
        this.redrawAction = new RedrawAction(this);
        this.sensors = new SensorRegistry(context);
        this.viewport = new FitViewport(new Rect(), new Rect());
        // Every non-degenerate viewport update now sets projectionDirty through
        // onTransformChanged.
        this.viewport.listener = this;
        this.touchHandler = new TouchHandler(this.viewport);
    }

    @Override
    public final void attach() {
        Registry.input.addListener(this.touchHandler);
    }

    @Override
    public final void release() {
        this.touchHandler.unbind();
        if (this.frameLoop != null) {
            this.frameLoop.stop();
        }
        if (this.scene != null) {
            this.scene.release();
        }
        if (this.world != null) {
            this.world.destroy();
        }
    }

    @Override
    public final void onResume() {
        this.sensors.registerSensors();
        if (this.frameLoop != null) {
            this.frameLoop.resumeLoop();
            // setWorld creates frameLoop and scene together, so a non-null loop means a scene
            // exists.
            this.scene.setRunning(true);
        }
    }

    @Override
    public final void onPause() {
        this.sensors.unregister();
        if (this.frameLoop != null) {
            this.scene.setRunning(false);
            this.frameLoop.pauseLoop();
        }
    }

    @Override
    public final void drawFrame() {
        if (this.world != null) {
            GlContext gl = Registry.gl;
            if (this.projectionDirty) {
                this.projectionDirty = false;
                gl.matrixMode(GL10.GL_PROJECTION);
                gl.loadIdentity();
                Rect r = this.viewport.displayRect;
                gl.ortho(r.left, r.right, r.bottom, r.top);
            }
            if (this.colorDirty) {
                this.colorDirty = false;
                applyBackgroundColor(gl);
            }
            gl.glDisable(GL10.GL_DITHER);
            gl.glDisable(GL10.GL_DEPTH_TEST);
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
            gl.matrixMode(GL10.GL_MODELVIEW);
            gl.loadIdentity();
            gl.enableClientState(GL10.GL_VERTEX_ARRAY);
            gl.enableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            gl.glActiveTexture(GL10.GL_TEXTURE0);
            if (this.scene != null) {
                // initGl runs once for each scene on the drawing thread; setWorld clears
                // initialized whenever it builds a new scene.
                if (!this.initialized) {
                    this.scene.initGl();
                    this.initialized = true;
                }
                this.scene.draw();
            }
            synchronized (this.lock) {
                this.lock.notify();
            }
        }
    }

    private void applyBackgroundColor(GlContext gl) {
        // Converts the 0..255 color channels to the 0..1 range GL expects, with alpha forced to 1;
        // for example 0xFF8000 gives 1.0, about 0.502 and 0.0.
        gl.glClearColor(Color.red(this.backgroundColor) / 255.0f,
                Color.green(this.backgroundColor) / 255.0f,
                Color.blue(this.backgroundColor) / 255.0f,
                1.0f);
    }

    @Override
    public final void onSizeChanged(int width, int height) {
        // setImageSize below runs updateMatrix, which can set the flag again through
        // onTransformChanged, so the next frame may reload this same projection.
        this.projectionDirty = false;
        // The surface size becomes the FitViewport's image rect, while the world's crop bounds set
        // in setWorld are its view rect, so displayRect is the world region widened to the
        // surface's aspect.
        this.viewport.setImageSize(width, height);
        GlContext gl = Registry.gl;
        gl.glViewport(0, 0, width, height);
        gl.matrixMode(GL10.GL_PROJECTION);
        gl.loadIdentity();
        Rect r = this.viewport.displayRect;
        gl.ortho(r.left, r.right, r.bottom, r.top);
    }

    public final void setBackgroundColor(int color) {
        // The color is only recorded here; drawFrame applies it with glClearColor on the next
        // frame.
        this.backgroundColor = color;
        this.colorDirty = true;
    }

    /**
     * Destroys the current world, stops its loop and releases its scene, then builds a new
     * simulator, gesture, scene and loop from a copy of source.
     */
    public final void setWorld(WobbleWorld source) {
        if (this.world != null) {
            this.world.destroy();
        }
        this.world = new WobbleWorld(source);
        if (this.frameLoop != null) {
            this.frameLoop.stop();
        }
        if (this.scene != null) {
            this.scene.release();
        }
        this.frameLoop = new GameLoop();
        // The frame rate and the idle limit in RedrawAction both come from threshold.
        this.frameLoop.setFps(this.threshold);
        this.interaction = new WobbleSimulator(this.world, this.frameLoop);
        this.panGesture = new PanGesture(this.interaction);
        // Sensor readings reach the pan gesture's listener, which collects deltas until the loop
        // runs the gesture.
        this.sensors.register(this.panGesture.gestureListener);
        this.touchHandler.bind(this.world, this.interaction);
        // The world's crop bounds become the viewport's view rect; this recomputes displayRect and
        // marks the projection dirty.
        this.viewport.setViewRect(this.world.cropBounds);
        // The new scene gets its GL resources on the next frame.
        this.initialized = false;
        this.scene = new WobbleScene(this.world, this.viewport);
        // The scene starts stopped and onResume sets it running.
        this.scene.setRunning(false);
        this.scene.prepare();
        this.sceneUpdater = new RenderFeature(this.scene);
        // RedrawAction, the last task passed here, pauses this loop once the simulator has been
        // idle for more than threshold frames.
        this.frameLoop.start(this.panGesture, this.sceneUpdater, this.redrawAction);
    }

    @Override
    public final void onTransformChanged() {
        this.projectionDirty = true;
    }
}
