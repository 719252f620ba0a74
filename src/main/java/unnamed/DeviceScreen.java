/*
 * Reads the default display's metrics and the resource configuration once, at construction, and
 * serves the display density and screen-size category from those stored values.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class DeviceScreen
{

    private Context                  context;
    private DisplayMetrics           metrics;
    private android.content.res.Configuration configuration;

    public DeviceScreen(Context context)
    {
        this.context = context;
        metrics = new DisplayMetrics();
        ((WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        configuration = this.context.getResources().getConfiguration();
    }

    public final int getDensityDpi()
    {
        return metrics.densityDpi;
    }

    public final int getScreenLayoutSize()
    {
        // The mask keeps only the size bits of screenLayout, so the result compares directly with
        // the SCREENLAYOUT_SIZE_* constants.
        return configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK; 
    }


}
