/*
 * Holds a resize request for the interface's b. run calls resize on b cast to ResizableAdView, and
 * the end of the animation calls adFinishedResizing on the interface.
 */
package unnamed;

import android.view.animation.Animation;

import com.mobclix.android.sdk.MobclixJavascriptInterface;

public final class ResizeAnimationListener implements Animation.AnimationListener, Runnable {
    final MobclixJavascriptInterface jsInterface;
    int y;
    int x;
    int width;
    int height;
    int duration;

    public ResizeAnimationListener(MobclixJavascriptInterface mobclixJavascriptInterface, int i, int i2, int i3, int i4, int i5) {
        this.jsInterface = mobclixJavascriptInterface;
        // The constructor takes y before x, but run passes x first to resize, so the argument
        // order differs between the two.
        this.y = i;
        this.x = i2;
        this.width = i3;
        this.height = i4;
        this.duration = i5;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.jsInterface.adFinishedResizing();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void run() {
        ((ResizableAdView) this.jsInterface.b).resize(this.x, this.y, this.width, this.height, this.duration);
    }
}
