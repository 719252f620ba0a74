/*
 * Fills the 5-float layout (x, y, color and two texture coordinates) from a source in any of the
 * four layouts, where offset gives the source's floats per vertex. It reads the source from index
 * 0, and an unknown layout writes nothing.
 */
package unnamed;

public final class XyColorUvVertices extends VertexData {
	protected XyColorUvVertices() {
		super(Strip.POSITION_RGBA_UV0);
	}

	@Override
	protected final void setVertices (int index, float[] vertices, int offset, int numVertices, float subdivWidth) {
		int i = index * floatsPerVertex; // dest index
		// Counts source floats. For example, with offset 4 and 2 vertices, size is 8, and each
		// pass reads 4 floats and writes 5, giving 10 in total.
		int size = numVertices * offset;
		int j = 0; // source index

		switch(offset) {
			case Strip.POSITION : while (j < size) {
				this.vertices[i++] = vertices[j++]; /* x */ this.vertices[i++] = vertices[j++]; /* y */
				this.vertices[i++] = vertices[j++]; /* color */
				this.vertices[i++] = 0.0F; /* no texture coordinates */
				this.vertices[i++] = 0.0F;
			} break;
			case Strip.POSITION_RGBA : while (j < size) {
				this.vertices[i++] = vertices[j++]; /* x */ this.vertices[i++] = vertices[j++]; /* y */
				j++; // skip z
				this.vertices[i++] = vertices[j++]; /* color */
				this.vertices[i++] = 0.0F; /* no texture coordinates */
				this.vertices[i++] = 0.0F;
			} break;
			// Source and destination match, so one block copy is enough.
			case Strip.POSITION_RGBA_UV0 : System.arraycopy(vertices, 0, this.vertices, i, size); break;
			case Strip.POSITION_RGBA_UV0_NORMAL : while (j < size) {
				this.vertices[i++] = vertices[j++]; /* x */ this.vertices[i++] = vertices[j++]; /* y */
				j++; // skip z
				this.vertices[i++] = vertices[j++]; /* color */
				this.vertices[i++] = vertices[j++]; /* UV0 */
				this.vertices[i++] = vertices[j++]; /* UV0 */
			} break;
			default : break;
		}
	}
}
