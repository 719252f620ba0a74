/*
 * Sends one GET to a stored URL with a User-Agent taken from Mobclix.E().z(), without reading the
 * response, and swallows any exception.
 */
package unnamed;

import com.mobclix.android.sdk.Mobclix;
import com.mobclix.android.sdk.MobclixCreative;

import java.net.HttpURLConnection;
import java.net.URL;

public final class PingRunnable
  implements Runnable
{
  private String url;
  final MobclixCreative creative;
  
  PingRunnable(MobclixCreative paramMobclixCreative, String paramString)
  {
	  this.creative=paramMobclixCreative;
	  this.url = paramString;
  }
  

  public final void run()
  {
	  HttpURLConnection localHttpURLConnection = null;
    try
    {
      URL localURL = new URL(this.url);
      localHttpURLConnection = (HttpURLConnection)localURL.openConnection();
      localHttpURLConnection.setRequestMethod("GET");
      localHttpURLConnection.setRequestProperty("User-Agent", Mobclix.E().z());
      // connect() only opens the request; nothing is read, and the finally block disconnects
      // whether or not it succeeded.
      localHttpURLConnection.connect();
    }
    catch (Exception localException){ 
    }
    finally {
    	if (localHttpURLConnection != null)
    		localHttpURLConnection.disconnect();
    }

  }
}
