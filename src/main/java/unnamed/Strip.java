/*
 * Base for anything drawn as one run of vertices. Subclasses supply the vertices and texture, and
 * markDirty flags the strip for a fresh mesh upload.
 */
package unnamed;

public abstract class Strip  {
	public StripNode batch;

	public VertexSource vertexSource;

	public int vertexCount;
	public int attributeCount= POSITION;

	public boolean dirty;

	public int blendSrc = 770; // GL_SRC_ALPHA
	public int blendDst = 771; // GL_ONE_MINUS_SRC_ALPHA

	public boolean visible = true;
	public int zIndex = 0;

	public float rotation = 0;

	public boolean active;

	// vertex layouts, given as floats per vertex
	public static final int POSITION = 3;
	public static final int POSITION_RGBA = 4;
	public static final int POSITION_RGBA_UV0 = 5;
	public static final int POSITION_RGBA_UV0_NORMAL = 6;

	/**
	 * Releases the batch only on the first change since the last upload, because StripRenderer
	 * clears dirty after it uploads.
	 */
	protected void markDirty() {
		if (!dirty) {
			dirty = true;
			if (batch != null) {
				batch.release();
			}
		}
	}

	public abstract float[] getVertices();
	public abstract Skin getTexture();

}
