/*
 * Builds an indexed triangle mesh from a set of points. triangulate passes sourceVertices to
 * poly2tri and turns each resulting Delaunay triangle into a MeshFace whose corners are shared
 * MeshVertex objects kept in vertices. putIndices then writes three shorts per face and
 * putVertices three floats per vertex into the given buffers. triangulate must run before the put
 * methods, and putVertices consumes the vertex offsets.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.poly2tri.Poly2Tri;
import org.poly2tri.triangulation.TriangulationPoint;
import org.poly2tri.triangulation.delaunay.DelaunayTriangle;
import org.poly2tri.triangulation.point.TPoint;
import org.poly2tri.triangulation.sets.PointSet;

public final class MeshBuilder {
  public ArrayList faces = new ArrayList();
  public ArrayList vertices = new ArrayList();
  public ArrayList sourceVertices = new ArrayList();

  public final void triangulate() {
    // Convert vectors to tri points
    ArrayList points = new ArrayList();
    for (Iterator iterator = sourceVertices.iterator(); iterator.hasNext();) {
      MeshVertex vertex = (MeshVertex)iterator.next();
      points.add(new TPoint(vertex.x, vertex.y, vertex.z));
    }

    // Triangulate
    PointSet triangulation = new PointSet(points);
    Poly2Tri.triangulate(triangulation);
    List triangles = triangulation.getTriangles();

    // Convert tris to faces, sharing one vertex per point
    HashMap vertexByPoint = new HashMap();
    MeshFace face = null;
    // The face is added in the update clause, after the loop body has built it from the current
    // triangle.
    for (Iterator iterator = triangles.iterator(); iterator.hasNext(); faces.add(face)) {
      DelaunayTriangle triangle = (DelaunayTriangle)iterator.next();
      TriangulationPoint corners[] = triangle.points;
      MeshVertex v1 = findOrAddVertex(corners[0], vertexByPoint, vertices);
      MeshVertex v2 = findOrAddVertex(corners[1], vertexByPoint, vertices);
      MeshVertex v3 = findOrAddVertex(corners[2], vertexByPoint, vertices);
      face = new MeshFace(v1, v2, v3);
    }

  }

  private static MeshVertex findOrAddVertex(TriangulationPoint point, HashMap map, ArrayList vertices) {
    if (!map.containsKey(point)) {
      MeshVertex vertex = new MeshVertex((float) point.getX(), (float) point.getY(), (float) point.getZ());
      // The index is the vertex's position in vertices, which is the value putIndices writes.
      vertex.index = vertices.size();
      vertices.add(vertex);
      map.put(point, vertex);
    }
    return (MeshVertex)map.get(point);
  }

  /**
   * Appends at the buffer's current position, whereas putVertices rewinds to 0; the buffer needs
   * room for 3 shorts per face.
   */
  public final void putIndices(ShortBuffer buffer) {
    MeshFace face = null;
    for (Iterator iterator =faces.iterator(); iterator.hasNext();) {
      face = (MeshFace)iterator.next();
      // Each index is cast to short, which holds values up to 32767.
      buffer.put((short)face.vertexA.index);
      buffer.put((short)face.vertexB.index);
      buffer.put((short)face.vertexC.index);
    }

  }

  public final void putVertices(FloatBuffer buffer) {
    // Writing starts at position 0 and overwrites earlier contents; the buffer needs room for 3
    // floats per vertex.
    buffer.position(0);
    MeshVertex vertex = null;
    // z is written in the update clause, after x and y in the body, which gives x, y, z order for
    // each vertex.
    for (Iterator iterator =vertices.iterator(); iterator.hasNext(); buffer.put(vertex.z)) {
      vertex = (MeshVertex)iterator.next();
      buffer.put(vertex.x
          + vertex.offsetX);
      buffer.put(vertex.y
          + vertex.offsetY);
      // Offsets are applied only once because they are zeroed after writing: x 2 with offsetX 0.5
      // writes 2.5 on this call and 2 on the next unless a new offset is set.
      vertex.offsetY = 0.0F;
      vertex.offsetX = 0.0F;
    }

  }
}
