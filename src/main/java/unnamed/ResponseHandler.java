/*
 * Stores the response string from a "success" message in the owning request, or the empty string
 * on "failure", then sends message 0 to owner.handlers.handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class ResponseHandler extends Handler
{
  final AdRequest owner;

  
  ResponseHandler(AdRequest paramAdRequest){this.owner = paramAdRequest;}


public final void handleMessage(Message paramMessage)
  {
    
	String str = paramMessage.getData().getString("type");
    // Any other type leaves response unchanged; a missing type gives null and this call throws.
    if (str.equals("success"))
      this.owner.response = paramMessage.getData().getString("response");
    else if (str.equals("failure"))
      this.owner.response = "";
    Handler localHandler = this.owner.handlers.handler;
    localHandler.sendEmptyMessage(0);
  }
}
