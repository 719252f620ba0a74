/*
 * Holds three ids with the upper half 0x7f05, numbered 0x0000 to 0x0002 in field order.
 */
package unnamed;

public final class ResourceIds {

  public static final int library_preferences = 0x7f050000;

  public static final int preferences = 0x7f050001;

  public static final int wobble_widget = 0x7f050002;
}
