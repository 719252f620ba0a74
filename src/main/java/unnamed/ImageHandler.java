/*
 * Sizes the owner's image view from the bitmap set on this handler, passing each dimension through
 * MobclixBrowserActivity.a together with the activity. It shows the image fitted to the center and
 * then sends message 0 to the activity's handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mobclix.android.sdk.MobclixBrowserActivity;

final class ImageHandler extends BitmapHandler
{
  final AdViewHolder owner;
 
  
  ImageHandler(AdViewHolder owner){this.owner = owner;}


  public final void handleMessage(Message message)
  {
    if (this.bitmap != null)
    {
      int width = this.bitmap.getWidth();
      int height = this.bitmap.getHeight();
      int scaledWidth = MobclixBrowserActivity.a(this.owner.activity, width);
      int scaledHeight = MobclixBrowserActivity.a(this.owner.activity, height);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(scaledWidth, scaledHeight);
      this.owner.imageView.setLayoutParams(layoutParams);
      this.owner.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      this.owner.imageView.setImageBitmap(this.bitmap);
    }
    // Sent even when bitmap is null, so the waiting step goes on without an image.
    Handler handler = MobclixBrowserActivity.a(this.owner.activity);
    handler.sendEmptyMessage(0);
  }
}
