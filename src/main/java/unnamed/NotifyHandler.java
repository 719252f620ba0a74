/*
 * Ignores any bitmap set on it and only sends message 0 to the handler obtained from the owner's
 * activity.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.mobclix.android.sdk.MobclixBrowserActivity;

final class NotifyHandler extends BitmapHandler
{
  final AdViewHolder owner;
 
  
  NotifyHandler(AdViewHolder paramAdViewHolder){this.owner = paramAdViewHolder;}


  public final void handleMessage(Message paramMessage)
  {
	  Handler localHandler = MobclixBrowserActivity.a(this.owner.activity);
	  localHandler.sendEmptyMessage(0);
  }
}
