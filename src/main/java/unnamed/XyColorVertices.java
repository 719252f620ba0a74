package unnamed;

/**
 * Writes source vertices in any layout into the 3-float layout, dropping z and texture
 * coordinates.
 */
public final class XyColorVertices extends VertexData {
	protected XyColorVertices() {
		super(Strip.POSITION);
	}

	@Override
	protected final void setVertices (int index, float[] vertices, int offset, int numVertices, float subdivWidth) {
		// offset here is the layout of the source, not a start position; reading always begins at
		// vertices[0].
		int i = index * floatsPerVertex; // dest index
		int size = numVertices * offset;
		int j = 0; // source index

		switch(offset) {
			// Same layout: numVertices times 3 floats are copied straight to the destination at i.
			case Strip.POSITION : System.arraycopy(vertices, 0, this.vertices, i, size); break;
			// Reads 4 floats and writes 3 on each pass. For example, 10 vertices read 40 floats
			// and write 30.
			case Strip.POSITION_RGBA : while (j < size) {
				this.vertices[i++] = vertices[j++]; /* x */ this.vertices[i++] = vertices[j++]; /* y */
				j++; // skip z
				this.vertices[i++] = vertices[j++]; /* color */
			} break;
			// This layout has no z, so the third source float is already the color.
			case Strip.POSITION_RGBA_UV0 : while (j < size) {
				this.vertices[i++] = vertices[j++]; /* x */ this.vertices[i++] = vertices[j++]; /* y */
				this.vertices[i++] = vertices[j++]; /* color */
				j += 2; // skip texture coordinates
			} break;
			case Strip.POSITION_RGBA_UV0_NORMAL : while (j < size) {
				this.vertices[i++] = vertices[j++]; /* x */ this.vertices[i++] = vertices[j++]; /* y */
				j++; // skip z
				this.vertices[i++] = vertices[j++]; /* color */
				j += 2; // skip texture coordinates
			} break;
			// An unknown source layout writes nothing.
			default : break;
		}
	}
}
