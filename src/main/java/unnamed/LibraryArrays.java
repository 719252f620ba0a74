/*
 * Named int constants, one per array name, kept as fixed values with no behaviour or state.
 */
package unnamed;

public final class LibraryArrays {
  public static final int content_rating_values = 2131558402;
  public static final int default_tags = 2131558405;
  public static final int market_content_rating_array = 2131558403;
  public static final int market_content_rating_values = 2131558404;
  public static final int abuse_reason = 2131558406;
  public static final int content_rating_array = 2131558401;
  public static final int content_rating_array_header = 2131558400;
}
