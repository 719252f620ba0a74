package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mobclix.android.sdk.MobclixBrowserActivity;

final class ImageHandler extends BitmapHandler
{
  final AdViewHolder owner;
 
  
  ImageHandler(AdViewHolder paramAdViewHolder){this.owner = paramAdViewHolder;}


  public final void handleMessage(Message paramMessage)
  {
    if (this.bitmap != null)
    {
      int i = this.bitmap.getWidth();
      int j = this.bitmap.getHeight();
      int k = MobclixBrowserActivity.a(this.owner.activity, i);
      int m = MobclixBrowserActivity.a(this.owner.activity, j);
      LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(k, m);
      this.owner.imageView.setLayoutParams(localLayoutParams);
      this.owner.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      this.owner.imageView.setImageBitmap(this.bitmap);
    }
    Handler handler = MobclixBrowserActivity.a(this.owner.activity);
    handler.sendEmptyMessage(0);
  }
}
