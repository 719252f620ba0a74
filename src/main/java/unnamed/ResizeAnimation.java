/*
 * Resizes a view's layout width and height linearly from start values to end values as the
 * animation runs.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.mobclix.android.sdk.MobclixBrowserActivity;

public final class ResizeAnimation extends Animation {
    
    float startWidth, startHeight, widthDelta, heightDelta;
    View view;
    final MobclixBrowserActivity activity;
    
    ResizeAnimation(MobclixBrowserActivity activity, View which, float startW, float endW, float startH, float endH) {
        this.activity = activity;
        view = which;
        startHeight = startH;
        // Storing deltas lets each frame compute start plus delta times progress; e.g. height 100
        // to 300 at progress 0.25 gives 150.
        heightDelta = endH - startHeight;
        startWidth = startW;
        widthDelta = endW - startWidth;
    }
    
    protected final void applyTransformation(float percent, Transformation t) {
        super.applyTransformation(percent, t);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The cast to int truncates, and setLayoutParams is called again on each frame so the view
        // lays itself out at the new size.
        params.height = (int)(startHeight + (heightDelta*percent));
        params.width = (int)(startWidth + (widthDelta*percent));
        view.setLayoutParams(params);
    }

}
