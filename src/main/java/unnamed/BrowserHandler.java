/*
 * Handler that ignores what each message carries: any message it handles just calls a() on the
 * browser activity passed to its constructor.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.mobclix.android.sdk.MobclixBrowserActivity;

public final class BrowserHandler extends Handler
{  
	  final MobclixBrowserActivity activity;

	  public BrowserHandler(MobclixBrowserActivity activity){this.activity= activity;}
  
	  public final void handleMessage(Message message)
	  {
	    this.activity.a();
	  }
}
