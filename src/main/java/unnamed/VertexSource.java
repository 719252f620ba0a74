/*
 * When set on a Strip, StripRenderer uploads these vertices instead of the strip's own.
 */
package unnamed;

public interface VertexSource {

	public float[] getVertices();

}
