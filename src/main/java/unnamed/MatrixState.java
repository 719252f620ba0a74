/*
 * Bundles a Matrix4 with an int version that starts at zero.
 */
package unnamed;

import com.badlogic.gdx.math.Matrix4;

public class MatrixState {
  public Matrix4 matrix = new Matrix4();
  public int version = 0;
}
