/*
 * Appends the bitmap set on this handler, if there is one, to the owner's images list, then sends
 * message 0 to the activity's handler whether or not a bitmap was added.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.mobclix.android.sdk.MobclixBrowserActivity;

final class ListAddHandler extends BitmapHandler
{
  final AdViewHolder owner;
 
  
  ListAddHandler(AdViewHolder paramAdViewHolder){this.owner = paramAdViewHolder;}


  public final void handleMessage(Message paramMessage)
  {
    if (this.bitmap != null)
      this.owner.images.add(this.bitmap);
    Handler localHandler = MobclixBrowserActivity.a(this.owner.activity);
    localHandler.sendEmptyMessage(0);
  }
}
