package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

import com.dravadex.android.wobble.model.WobbleWorld;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * The viewer's GL scene: the world's image as one textured quad over the crop bounds, then the
 * wobble meshes. Each frame is drawn when the loop asks for it, or on every call while running.
 */
public final class WobbleScene extends PausableWorker {
	private WobbleWorld world;
	private FitViewport viewport;
	private WobbleTexture texture;
	private WobbleBatcher batcher;
	private FloatBuffer quadVertices;
	private FloatBuffer quadTexCoords;
	private ShortBuffer quadIndices;
	private int textureId;

	public WobbleScene(WobbleWorld wobbleWorld, FitViewport fitViewport) {
		world = wobbleWorld;
		viewport = fitViewport;
	}

	/**
	 * While running, frames are drawn without waiting for the loop's request.
	 */
	public final void setRunning(boolean running) {
		setContinuous(running);
	}

	public final void prepare() {
		texture = new WobbleTexture(viewport, world.bitmap);
		batcher = new WobbleBatcher(world.wobbles, texture);
		// The background quad covers the crop bounds in world coordinates, y growing downward.
		Rect r = viewport.viewRect;
		RectF uv = texture.normalizeRect(r, new RectF());
		quadVertices = floatBuffer(new float[] {r.left, r.top, 0f, r.right, r.top, 0f, r.left, r.bottom, 0f, r.right, r.bottom, 0f});
		quadTexCoords = floatBuffer(new float[] {uv.left, uv.top, uv.right, uv.top, uv.left, uv.bottom, uv.right, uv.bottom});
		ByteBuffer bytes = ByteBuffer.allocateDirect(6 * 2);
		bytes.order(ByteOrder.nativeOrder());
		quadIndices = bytes.asShortBuffer();
		quadIndices.put(new short[] {0, 1, 2, 2, 1, 3});
		((Buffer) quadIndices).position(0);
	}

	private static FloatBuffer floatBuffer(float[] values) {
		ByteBuffer bytes = ByteBuffer.allocateDirect(values.length * 4);
		bytes.order(ByteOrder.nativeOrder());
		FloatBuffer buffer = bytes.asFloatBuffer();
		buffer.put(values);
		((Buffer) buffer).position(0);
		return buffer;
	}

	/**
	 * Runs on the GL thread before the first frame: uploads the texture and starts the worker.
	 */
	public final void initGl() {
		GlContext gl = Registry.boundsAdjuster;
		textureId = gl.genTexture();
		gl.glBindTexture(3553, textureId);
		gl.glTexParameterf(3553, 10241, 9729f);
		gl.glTexParameterf(3553, 10240, 9729f);
		texture.upload();
		startWork();
	}

	public final void draw() {
		awaitWork();
	}

	@Override
	protected final void doWork() {
		GlContext gl = Registry.boundsAdjuster;
		gl.glEnable(3553);
		gl.glBindTexture(3553, textureId);
		gl.vertexPointer(3, 0, quadVertices);
		gl.texCoordPointer(2, 0, quadTexCoords);
		gl.glDrawElements(4, 6, 5123, quadIndices);
		batcher.draw(gl);
	}

	/**
	 * Stops the worker, then recycles the texture bitmap.
	 */
	public final void release() {
		stopWork();
		if (texture != null) {
			texture.releaseBitmap();
			texture = null;
		}
	}
}
