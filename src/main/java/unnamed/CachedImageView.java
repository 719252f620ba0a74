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

  public CachedImageView(MobclixCreative paramMobclixCreative){
	  
	  super(paramMobclixCreative);
	  loadImage();
  }

  
  private void loadImage()
  {
    try
    {
      Bitmap localBitmap = BitmapFactory.decodeStream(this.creative.a.getContext().openFileInput(this.creative.a.q+"_mc_cached_custom_ad.png"));
      RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
      localLayoutParams.addRule(15);
      this.imageView = new ImageView(this.creative.a.getContext());
      this.imageView.setLayoutParams(localLayoutParams);
      this.imageView.setImageBitmap(localBitmap);
      addView(this.imageView);
      setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
    } catch (Exception localException){}

    getCreative().d.sendEmptyMessage(0);
}
  
final void recycle2()  {
    try  {

      ((BitmapDrawable)this.imageView.getDrawable()).getBitmap().recycle();
    }
    catch (Exception localException)
    {
    }
  }

}
