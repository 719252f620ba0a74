/*
 * Base RelativeLayout for native creatives. The constructor builds the layout on the creative's
 * context, moves the view held in creative.a.F out of any parent it has and into this layout, and
 * then sets that view's a flag to false and its b flag to true. Subclasses scale sizes with
 * toPixels, read colors from JSON with parseColor and override recycle2 to free their bitmaps.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.mobclix.android.sdk.MobclixCreative;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CreativeLayout extends RelativeLayout {
    public MobclixCreative creative = null;
    /**
     * Maps the alignment names used in JSON to gravity flags; a name not in the map gives null.
     */
    protected HashMap alignments = new HashMap();

    public CreativeLayout(MobclixCreative creative) {
        super(creative.getContext());
        alignments.put("center", Gravity.CENTER);
        alignments.put("left", Gravity.LEFT | Gravity.CENTER_VERTICAL);
        alignments.put("right", Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        this.creative = creative;

        try {
            // A view may have only one parent and addView throws if it already has one, so it is
            // detached first; any exception here is swallowed.
            ViewParent v = this.creative.a.F.getParent();
            if (v != null) {
                ((ViewGroup) v).removeView(this.creative.a.F);
            }
            this.addView(this.creative.a.F);
        } catch (Exception e) {
        }
        this.creative.a.F.a = false;
        this.creative.a.F.b = true;
    }

    public final MobclixCreative getCreative() {
        return this.creative;
    }

    /**
     * Multiplies by creative.a.u and truncates toward zero; for example, 48 with a factor of 1.5
     * gives 72, and 5 gives 7.
     */
    final int toPixels(int i) {
        return (int) (i * this.creative.a.u);
    }

    /**
     * Needs all four keys a, r, g and b. If any is missing or not an int it returns 0, which is
     * fully transparent black.
     */
    public static int parseColor(JSONObject color) {
        try {
            return Color.argb(color.getInt("a"), color.getInt("r"), color.getInt("g"), color.getInt("b"));
        } catch (JSONException e) { }
        return 0;
    }
    
    /**
     * Does nothing here; the image-based subclasses override it to recycle their bitmaps.
     */
    public void recycle2() {   }

}
