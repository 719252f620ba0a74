/*
 * Shows a creative's image, read from an app-private file named after creative.a.q, filling its
 * parent. It signals the creative's handler d with message 0 whether or not the image could be
 * loaded.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mobclix.android.sdk.MobclixCreative;

public final class CachedImageView extends CreativeLayout
{
  private ImageView imageView;

  public CachedImageView(MobclixCreative creative){
	  
	  super(creative);
	  loadImage();
  }

  
  private void loadImage()
  {
    try
    {
      // With q of "42" the file read is "42_mc_cached_custom_ad.png"; a missing file throws and
      // leaves the layout empty.
      Bitmap bitmap = BitmapFactory.decodeStream(this.creative.a.getContext().openFileInput(this.creative.a.q+"_mc_cached_custom_ad.png"));
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
      layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
      this.imageView = new ImageView(this.creative.a.getContext());
      this.imageView.setLayoutParams(layoutParams);
      this.imageView.setImageBitmap(bitmap);
      addView(this.imageView);
      setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    } catch (Exception e){}

    // Sent outside the try so the creative is signalled even when loading failed.
    getCreative().d.sendEmptyMessage(0);
}
  
/**
 * If loading failed before the image view was made, imageView is null and the thrown exception is
 * swallowed.
 */
final void recycle2()  {
    try  {

      ((BitmapDrawable)this.imageView.getDrawable()).getBitmap().recycle();
    }
    catch (Exception e)
    {
    }
  }

}
