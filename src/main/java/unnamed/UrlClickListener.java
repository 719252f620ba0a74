/*
 * When the view is clicked, opens the stored URL with a VIEW intent through the stored context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class UrlClickListener
  implements View.OnClickListener
{
  private String url;
  private Context context;
  final AdViewHolder owner;
  
  public UrlClickListener(AdViewHolder paramAdViewHolder,Context paramContext, String paramString)
  {
	  this.owner = paramAdViewHolder;
	  this.context = paramContext;
	  this.url = paramString;
  }

  public final void onClick(View paramView)
  {
	  Uri localUri=Uri.parse(this.url);
	  Intent localIntent = new Intent("android.intent.action.VIEW",localUri);
	  // Nothing catches failures here, so a URL that no activity can handle throws
	  // ActivityNotFoundException out of onClick.
	  this.context.startActivity(localIntent);
  }
}
