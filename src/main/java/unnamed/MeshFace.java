/*
 * Triangle of three mesh vertices; MeshBuilder writes the indices of the vertices in A, B, C
 * order.
 */
package unnamed;

public final class MeshFace {
  public MeshVertex vertexA;
  public MeshVertex vertexB;
  public MeshVertex vertexC;


  public MeshFace(MeshVertex a, MeshVertex b, MeshVertex c) {
    vertexA = a;
    vertexB = b;
    vertexC = c;
  }

  public MeshFace() {
  }
}
