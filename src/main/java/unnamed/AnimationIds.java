/*
 * Named int constants, one per animation name; the class holds no logic.
 */
package unnamed;

public final class AnimationIds {
  public static final int rotate = 2130968576;
  public static final int slide_in_top = 2130968577;
}
