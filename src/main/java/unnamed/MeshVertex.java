package unnamed;

/**
 * A mesh point; offsetX/offsetY hold this frame's deformation and index its place in the vertex
 * list.
 */
public final class MeshVertex {
    public float x;
    public float y;
    public float z;
    public float offsetX;
    public float offsetY;
    public int index;

    /**
     * offsetX, offsetY and index start at 0 until set.
     */
    public MeshVertex(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
