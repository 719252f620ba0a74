/*
 * Creative that shows one image filling its area. The constructor lays out an ImageView and then
 * pushes a thread running ImageDownloader for the URL onto the collection returned by
 * MobclixCreative.e. ImageLoadHandler sets the bitmap once it is delivered, and recycle2 frees it.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mobclix.android.sdk.MobclixCreative;

public final class ImageCreativeView extends CreativeLayout {
    private String imageUrl;
    ImageView imageView;

    public ImageCreativeView(String imageUrl, MobclixCreative creative) {
        super(creative);
        this.imageUrl = imageUrl;
        // The layout has to come first, because the load handler writes into imageView.
        this.layoutImage();
        this.loadImage();
    }

    private void layoutImage() {
        LayoutParams params = new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        this.imageView = new ImageView(this.creative.a.getContext());
        this.imageView.setLayoutParams(params);
        this.addView(this.imageView);
        this.setLayoutParams(new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
    }

    /**
     * The thread is only created and pushed here; this code does not start it.
     */
    private void loadImage() {
        Thread thread = new Thread(new ImageDownloader(
                this.imageUrl, new ImageLoadHandler(this)));
        MobclixCreative.e(this.creative).push(thread);
    }

    public final void recycle2() {
        // Quietly does nothing if no image has been set yet or if the drawable is not a
        // BitmapDrawable.
        try {
            BitmapDrawable bd = (BitmapDrawable) this.imageView.getDrawable();
            bd.getBitmap().recycle();
        } catch (Exception e) {
        }
    }
}
