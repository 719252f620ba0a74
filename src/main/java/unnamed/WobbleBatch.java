/*
 * Packs a group of wobbles into one shared triangle mesh and draws it with a single indexed call.
 * The constructor builds every wobble's vertices, triangulates once, sizes direct native-order
 * buffers and fills indices and texture coordinates one time. Each draw then lets every shape
 * displace vertices and re-uploads only the positions.
 */
package unnamed;

import com.dravadex.android.wobble.model.Wobble;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

public final class WobbleBatch {
	private WobbleShape[] parts;
	private MeshBuilder mesh;
	private int vertexCount;
	private int indexCount;
	private FloatBuffer vertexBuffer;
	private FloatBuffer texCoordBuffer;
	private ShortBuffer indexBuffer;

	public WobbleBatch(ArrayList wobbles, WobbleTexture texture) {
		mesh = new MeshBuilder();
		parts = new WobbleShape[wobbles.size()];
		int i = 0;
		WobbleShape shape;
		Wobble wobble;
		for(Iterator wobblesIterator = wobbles.iterator(); wobblesIterator.hasNext() ; parts[i++] = shape) {
			wobble = (Wobble)wobblesIterator.next();
			shape = new WobbleShape(wobble);
			shape.buildVertices(mesh);
		}

		mesh.triangulate();
		vertexCount = mesh.vertices.size();
		indexCount = mesh.faces.size();
		// Buffer sizes are in bytes: 3 floats of 4 bytes per position, 2 floats per texture
		// coordinate, and 3 shorts of 2 bytes per face, so 10 faces need 60 bytes.
		ByteBuffer verticesByteBuffer = ByteBuffer.allocateDirect(vertexCount * 3 * 4);
		verticesByteBuffer.order(ByteOrder.nativeOrder());
		vertexBuffer = verticesByteBuffer.asFloatBuffer();
		verticesByteBuffer = ByteBuffer.allocateDirect(vertexCount * 2 * 4);
		verticesByteBuffer.order(ByteOrder.nativeOrder());
		texCoordBuffer = verticesByteBuffer.asFloatBuffer();
		verticesByteBuffer = ByteBuffer.allocateDirect(indexCount * 2 * 3);
		verticesByteBuffer.order(ByteOrder.nativeOrder());
		indexBuffer = verticesByteBuffer.asShortBuffer();
		mesh.putIndices(indexBuffer);
		for(Iterator meshIterator = mesh.vertices.iterator(); meshIterator.hasNext();) {
			MeshVertex vert = (MeshVertex)meshIterator.next();
			// Texture coordinates are taken from vertex positions once, here, and are never
			// recomputed.
			texCoordBuffer.put(texture.toU(vert.x));
			texCoordBuffer.put(texture.toV(vert.y));
		}

		((Buffer)indexBuffer).position(0);
		((Buffer)texCoordBuffer).position(0);
	}

	public final void draw(GlContext gl) {
		for(WobbleShape shape:parts) {
			shape.applyForces(mesh.vertices);
		}
		// Positions are rewritten every frame, and the position must be reset before the buffer is
		// handed to GL, which reads from the current position.
		mesh.putVertices(vertexBuffer);
		((Buffer)vertexBuffer).position(0);
		gl.glFrontFace(GL10.GL_CCW);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.vertexPointer(3, 0, vertexBuffer);
		gl.texCoordPointer(2, 0, texCoordBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, indexCount * 3, GL10.GL_UNSIGNED_SHORT, indexBuffer);
	}
}
