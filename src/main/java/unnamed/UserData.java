/*
 * Holds the user id and name that UserManager persists.
 */
package unnamed;

public final class UserData
{
  public String uid;
  public String name;
}
