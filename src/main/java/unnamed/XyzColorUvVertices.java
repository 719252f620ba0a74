/*
 * Fills the 6-float layout (x, y, z, color and two texture coordinates) from a source in any of
 * the four layouts. Sources without z get subdivWidth as z, and sources without texture
 * coordinates get zeros.
 */
package unnamed;

public final class XyzColorUvVertices extends VertexData {
	protected XyzColorUvVertices() {
		super(Strip.POSITION_RGBA_UV0_NORMAL);
	}

	@Override
	protected final void setVertices (int index, float[] vertices, int offset, int numVertices, float subdivWidth) {
		int i = index * floatsPerVertex; // dest index
		// Counts source floats. For example, with offset 3 and 2 vertices, size is 6, and each
		// pass reads 3 floats and writes 6, giving 12 in total.
		int size = numVertices * offset;
		int j = 0; // source index

		switch(offset) {
			case Strip.POSITION : while (j < size) {
				this.vertices[i++] = vertices[j++]; /* x */ this.vertices[i++] = vertices[j++]; /* y */
				this.vertices[i++] = subdivWidth; /* z */
				this.vertices[i++] = vertices[j++]; /* color */
				this.vertices[i++] = 0.0F; /* no texture coordinates */
				this.vertices[i++] = 0.0F;
			} break;
			case Strip.POSITION_RGBA : while (j < size) {
				this.vertices[i++] = vertices[j++]; /* x */ this.vertices[i++] = vertices[j++]; /* y */
				this.vertices[i++] = vertices[j++]; /* z */ this.vertices[i++] = vertices[j++]; /* color */
				this.vertices[i++] = 0.0F; /* no texture coordinates */
				this.vertices[i++] = 0.0F;
			} break;
			case Strip.POSITION_RGBA_UV0 : while (j < size) {
				this.vertices[i++] = vertices[j++]; /* x */ this.vertices[i++] = vertices[j++]; /* y */
				this.vertices[i++] = subdivWidth; /* z */
				this.vertices[i++] = vertices[j++]; /* color */
				this.vertices[i++] = vertices[j++]; /* UV0 */
				this.vertices[i++] = vertices[j++]; /* UV0 */
			} break;
			// Source and destination match, so one block copy is enough.
			case Strip.POSITION_RGBA_UV0_NORMAL : System.arraycopy(vertices, 0, this.vertices, i, size); break;
			default : break;
		}
	}
}
