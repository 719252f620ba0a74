/*
 * Fills the 4-float layout (x, y, z, color) from a source in any of the four layouts. subdivWidth
 * becomes z for sources without z, and texture coordinates in the source are stepped over.
 */
package unnamed;

public final class XyzColorVertices extends VertexData {
	protected XyzColorVertices() {
		super(Strip.POSITION_RGBA);
	}

	@Override
	protected final void setVertices (int index, float[] vertices, int offset, int numVertices, float subdivWidth) {
		int i = index * floatsPerVertex; // dest index
		// Counts source floats. For example, with offset 5 and 2 vertices, size is 10, and each
		// pass reads 5 floats and writes 4, giving 8 in total.
		int size = numVertices * offset;
		int j = 0; // source index

		switch(offset) {
			case Strip.POSITION : while (j < size) {
				this.vertices[i++] = vertices[j++]; /* x */ this.vertices[i++] = vertices[j++]; /* y */
				this.vertices[i++] = subdivWidth; /* z */
				this.vertices[i++] = vertices[j++]; /* color */
			} break;
			case Strip.POSITION_RGBA : System.arraycopy(vertices, 0, this.vertices, i, size); break;
			case Strip.POSITION_RGBA_UV0 : while (j < size) {
				this.vertices[i++] = vertices[j++]; /* x */ this.vertices[i++] = vertices[j++]; /* y */
				this.vertices[i++] = subdivWidth; /* z */
				this.vertices[i++] = vertices[j++]; /* color */
				j += 2; // skip texture coordinates
			} break;
			case Strip.POSITION_RGBA_UV0_NORMAL : while (j < size) {
				this.vertices[i++] = vertices[j++]; /* x */ this.vertices[i++] = vertices[j++]; /* y */
				this.vertices[i++] = vertices[j++]; /* z */ this.vertices[i++] = vertices[j++]; /* color */
				j += 2; // skip texture coordinates
			} break;
			default : break;
		}
	}
}
