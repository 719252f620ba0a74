/*
 * Keeps the current user's id and name in the userInfo shared preferences and exposes them as a
 * LazyStringMessage. Instances come from the factory; the first creation reads the app code and
 * loads stored data, and the last destruction saves it. The device id stands in as the user id
 * when none is stored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class UserManager extends ContextService
{
  private static final ContextServiceFactory factory = new UserManagerFactory();
  private String appCode = null;
  private String fallbackUid = null;
  private UserData userData = new UserData();

  public static UserManager getInstance( Context context )
  {
    return (UserManager) factory.getService( context );
  }

  public UserManager( Context context )
  {
    super( context );
  }

  private void loadUserData()
  {
    SharedPreferences prefs = getContext().getSharedPreferences( "userInfo" , 0 );
    fallbackUid = AndroidUtils.getDeviceId( getContext() );
    // Stored values win; the current fields, null at first, serve as defaults.
    userData.uid = prefs.getString( "uid" , userData.uid );
    userData.name = prefs.getString( "name" , userData.name );
  }

  private void saveUserData()
  {
    SharedPreferences prefs = getContext().getSharedPreferences( "userInfo" , 0 );
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString( "uid" , userData.uid );
    editor.putString( "name" , userData.name );
    // commit writes synchronously.
    editor.commit();
  }

  @Override
  protected final void onFirstCreate( Context context )
  {
    appCode = context.getString( UserStrings.app_code );
    loadUserData();
  }

  @Override
  protected final void onLastDestroy( Context context )
  {
    saveUserData();
  }

  public final LazyStringMessage getUserInfo()
  {
    UserInfoBuilder builder = LazyStringMessage.newBuilder();
    // setAppCode and setDeviceId throw on null, so this must run after onFirstCreate has filled
    // them.
    builder.setAppCode( appCode );
    builder.setDeviceId( fallbackUid );
    if ( userData.uid != null )
    {
      builder.setUid( userData.uid );
    }
    if ( userData.name != null )
    {
      builder.setName( userData.name );
    }
    return builder.build();
  }

  public final void updateUserInfo( LazyStringMessage msg )
  {
    // Only fields present in msg replace the stored ones, and the result is saved at once.
    userData.uid = ( msg.hasUid() ? msg.getUid() : userData.uid );
    userData.name = ( msg.hasName() ? msg.getName() : userData.name );
    saveUserData();
  }

  public final String getCurrentUid()
  {
    return userData.uid == null ? fallbackUid : userData.uid;
  }
}
