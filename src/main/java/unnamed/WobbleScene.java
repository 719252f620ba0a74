/*
 * Owns the GL resources for a wobble frame. prepare builds the texture, the batcher and direct
 * buffers for a quad over the view rect. initGl creates and fills the GL texture and starts the
 * worker, and draw waits while doWork renders the quad and then the batches. release stops the
 * worker and frees the bitmap. prepare must run before initGl, which uses its texture, and initGl
 * before any draw.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

import com.dravadex.android.wobble.model.WobbleWorld;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the background quad and then the wobble batches, reusing one texture upload across
 * prepares.
 */
public final class WobbleScene extends PausableWorker {
	private WobbleTexture texture;
	private WobbleBatcher batcher;
	private WobbleWorld world;
	private FitViewport viewport;
	/**
	 * GL texture name from genTexture in initGl; doWork binds it on every frame.
	 */
	private int textureId;
	private RectF rectF;
	private FloatBuffer quadVertices;
	private FloatBuffer quadTexCoords;
	private ShortBuffer quadIndices;

	public WobbleScene(WobbleWorld wobbleWorld, FitViewport fitViewport) {
		rectF = new RectF();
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
		// The background quad covers the view rect in world coordinates, y growing downward.
		Rect r = viewport.viewRect;
		// normalizeRect fills rectF from the view rect. Its corners become the quad's texture
		// coordinates, in the same corner order as the vertices below.
		texture.normalizeRect(r, rectF);
		quadVertices = floatBuffer(new float[] {r.left, r.top, 0f, r.right, r.top, 0f, r.left, r.bottom, 0f, r.right, r.bottom, 0f});
		quadTexCoords = floatBuffer(new float[] {rectF.left, rectF.top, rectF.right, rectF.top, rectF.left, rectF.bottom, rectF.right, rectF.bottom});
		// Six shorts of two bytes each make two triangles. (0,1,2) and (2,1,3) share the top-right
		// and bottom-left corners.
		ByteBuffer bytes = ByteBuffer.allocateDirect(6 * 2);
		bytes.order(ByteOrder.nativeOrder());
		quadIndices = bytes.asShortBuffer();
		quadIndices.put(new short[] {0, 1, 2, 2, 1, 3});
		((Buffer) quadIndices).position(0);
	}

	private static FloatBuffer floatBuffer(float[] values) {
		// Direct buffer in native byte order, four bytes per float, as GL pointer calls read it.
		// The position is reset to 0 so reading starts at the first value.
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
		GlContext gl = Registry.gl;
		textureId = gl.genTexture();
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		texture.upload();
		startWork();
	}

	public final void draw() {
		awaitWork();
	}

	@Override
	protected final void doWork() {
		GlContext gl = Registry.gl;
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		// Vertices have three components and texture coordinates two; a stride of 0 means tightly
		// packed.
		gl.vertexPointer(3, 0, quadVertices);
		gl.texCoordPointer(2, 0, quadTexCoords);
		gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, quadIndices);
		batcher.draw(gl);
	}

	public final void release() {
		stopWork();
		// The null check lets release run when prepare never did, or run a second time.
		if(texture != null) {
			texture.releaseBitmap();
			texture = null;
		}
	}
}
