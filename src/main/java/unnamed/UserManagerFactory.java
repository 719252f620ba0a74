/*
 * Makes a new UserManager for the given context when ContextServiceFactory asks for one.
 */
package unnamed;

import android.content.Context;

final class UserManagerFactory extends ContextServiceFactory
{
  @Override
  public final ContextService createService( Context context )
  {
    return createManager( context );
  }

  private static UserManager createManager( Context context )
  {
    return new UserManager( context );
  }
}
