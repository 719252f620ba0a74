/*
 * Pairs a GL matrix mode with a working MatrixState; current starts as that state's own Matrix4
 * object.
 */
package unnamed;

import com.badlogic.gdx.math.Matrix4;

public final class MatrixStack {
  private static ReusablePool pool = ReusablePool.of(MatrixState.class);
  ObjectQueue stack = new ObjectQueue();
  public MatrixState state = new MatrixState();
  public int mode;
  public Matrix4 current;
  
  public MatrixStack(int mode) {
    this.mode = mode;
    this.current = state.matrix;
  }
}
