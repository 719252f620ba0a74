package unnamed;

import android.os.Handler;
import android.os.Message;

import com.mobclix.android.sdk.MobclixBrowserActivity;

public final class ActivityHandler2 extends Handler
{  
	  final MobclixBrowserActivity activity;

	  public ActivityHandler2(MobclixBrowserActivity paramMobclixBrowserActivity){this.activity= paramMobclixBrowserActivity;}
  
	  public final void handleMessage(Message paramMessage)
	  {
	    this.activity.a();
	  }
}
