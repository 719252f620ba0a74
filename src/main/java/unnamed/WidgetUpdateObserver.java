/*
 * Refreshes one app widget whenever the watched content changes: each notification calls the
 * provider's onUpdate for the single stored appWidgetId, fetching the AppWidgetManager from the
 * stored context at that moment.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import com.dravadex.android.wobble.widget.WobbleWidgetProvider;

public final class WidgetUpdateObserver extends ContentObserver {
    final  WobbleWidgetProvider provider;
    final Context context;
    final int appWidgetId;

    public WidgetUpdateObserver(WobbleWidgetProvider widgetProvider, Handler handler, Context context, int appWidgetId) {
        super(handler);
        provider = widgetProvider;
        this.context = context;
        this.appWidgetId = appWidgetId;
    }


    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // A one-element array limits the update to this observer's widget.
        provider.onUpdate(context, appWidgetManager, new int[] {
                appWidgetId
            });
    }
}
