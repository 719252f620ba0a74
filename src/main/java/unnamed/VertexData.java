/*
 * A growable float buffer of vertices in one Strip layout. size counts vertices, and
 * floatsPerVertex is fixed by the subclass that create returns. insert replaces a run of count
 * vertices with numVertices converted ones and repeats the first and last of them at either end.
 * Subclasses convert each source layout in setVertices.
 */
package unnamed;

public abstract class VertexData  {

	public float vertices[];
	public int size = 0;

	public static VertexData create(int attrs) {
		switch(attrs) {
			case Strip.POSITION : return new XyColorVertices();
			case Strip.POSITION_RGBA : return new XyzColorVertices();
			case Strip.POSITION_RGBA_UV0 : return new XyColorUvVertices();
			case Strip.POSITION_RGBA_UV0_NORMAL : return new XyzColorUvVertices();
		}

		throw new IllegalArgumentException();
	}

	protected VertexData(int attributes) {
		floatsPerVertex = attributes;
	}

	public int floatsPerVertex;

	/**
	 * capacity is in vertices: with 5 floats per vertex, a capacity of 8 needs 40 floats.
	 */
	public final void ensureCapacity(int capacity) {
		if (vertices == null || floatsPerVertex * capacity > vertices.length)
			grow(capacity);
	}

	private void grow(int newCapacity) {
		float[] newArray = new float[floatsPerVertex * newCapacity];
		if (vertices != null && size > 0) System.arraycopy(vertices, 0, newArray, 0, size * floatsPerVertex);
		vertices = newArray;
	}

	private void copyVertex(int to, int from) {
		System.arraycopy(vertices, floatsPerVertex * from, vertices, floatsPerVertex * to, floatsPerVertex);
	}

	public final void insert (int index, int count, float[] vertices, int offset, int numVertices, float subdivWidth) {
		shiftAndResize(index, count, numVertices + 2); // two extra slots for the duplicated first and last vertex
		setVertices(index + 1, vertices, offset, numVertices, subdivWidth);
		copyVertex(index, index + 1);
		copyVertex(index + numVertices + 1, index + numVertices);
	}

	public final void insertVertices(int index, int count) {
		shiftAndResize(index, count, 0);
	}

	/**
	 * Moves the tail after the old run so it follows the new run, then adjusts size. For example,
	 * with size 10, start 2, old 3 and new 6, vertices 5 to 9 move to 8 to 12 and size becomes 13.
	 */
	private void shiftAndResize (int start, int oldLength, int newLength) {
		ensureCapacity(size - oldLength + newLength);
		if (oldLength != newLength) copyRange(start + oldLength, start + newLength);
		size = size + newLength - oldLength;
	}

	private void copyRange (int from, int to) {
		if (from != to && size > from)
			System.arraycopy(vertices, floatsPerVertex * from, vertices, floatsPerVertex * to, (size - from) * floatsPerVertex);
	}

	protected abstract void setVertices (int index, float[] vertices, int offset, int numVertices, float subdivWidth);

}
