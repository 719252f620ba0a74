package unnamed;

/**
 * Collection of mathematical functions to deal with Angles.
 */
public final class AngleUtils {
  private static boolean debug = false;
  
  /**
   * Get the angle in radian of the specific vector.
   *
   * @param vec the vector.
   * @return the angle in radian.
   */
  static public float angleOf(final Point vec) {
    final float angle = (float) Math.atan2(vec.y, vec.x);
    // atan2 returns values in (-pi, pi]; adding 2*pi maps negatives into [0, 2*pi), e.g. -pi/2
    // becomes 3*pi/2.
    return angle < 0 ? (float) Math.PI * 2 + angle : angle;
  }

  
}
