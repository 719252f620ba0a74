/*
 * Rebuilds one home-screen widget from its saved world: run loads the world behind the widget's
 * URI, builds a click intent that opens it, renders the world to a bitmap and pushes the
 * RemoteViews to the AppWidgetManager. Failures are logged and reported to AnalyticsTracker rather
 * than rethrown.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.RemoteViews;

import com.dravadex.android.wobble.model.WobbleWorld;
import com.dravadex.android.wobble.widget.WobbleWidgetProvider;

public final class WidgetUpdateTask implements Runnable {
    final  WobbleWidgetProvider provider;
    final int appWidgetId;
    final Context context;
    final AppWidgetManager appWidgetManager;

     public WidgetUpdateTask(WobbleWidgetProvider provider, int appWidgetId, Context context, AppWidgetManager appWidgetManager) {
        this.provider = provider;
        this.appWidgetId = appWidgetId;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
    }


    @Override
    public final void run() {
    	RemoteViews remoteView;
        try {
        	Uri uri = WobbleWidgetProvider.getWorldUri(appWidgetId);
            WobbleWorld world = new WobbleWorld();
            provider.loadWorld(context, uri, world);
            WobbleWidgetProvider.getLogTag();
            StringBuilder sb = new StringBuilder();
            sb.append("update widget, worldUri: ");
            sb.append(uri);
            // An empty world, with no wobbles, opens with the EDIT action; any other world opens
            // with VIEW.
            Intent intent = new Intent(world.wobbles.isEmpty() ? "android.intent.action.EDIT" : "android.intent.action.VIEW");
            intent.setDataAndType(uri, "application/andwobble");
            StringBuilder namesb = new StringBuilder();
            namesb.append("Widget ");
            namesb.append(appWidgetId);
            // The extras name the world "Widget <id>", e.g. "Widget 7", and give the same URI as
            // the place to save it.
            intent.putExtra("com.dravadex.android.wobble2.WORLD_NAME_EXTRA", namesb.toString());
            intent.putExtra("com.dravadex.android.wobble2.SAVE_URI_EXTRA", uri);
            // Request code 0 and immutable, as the target SDK requires: for the same intent, an
            // existing PendingIntent can be reused.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            remoteView = new RemoteViews(context.getPackageName(), LayoutRes.widget);
            remoteView.setOnClickPendingIntent(IdRes.contentImage, pendingIntent);
            // The inner catch keeps a rendering failure from losing the click handler: the widget
            // is still updated, just without a new image.
            try
            {
                remoteView.setImageViewBitmap(IdRes.contentImage, WobbleWidgetProvider.getWidgetBitmap(provider, context, world));
            }
            catch(Throwable throwable)
            {
                android.util.Log.e("UpdateAppWidget", throwable.getMessage(), throwable);
                AnalyticsTracker.initInstance(context).trackException("WidgetProvider.getWidgetBitmap", throwable);
            }
            appWidgetManager.updateAppWidget(appWidgetId, remoteView);
            return;
        }
        catch(Throwable throwable2)
        {
            // A failure before the bitmap step, such as while loading the world, skips the widget
            // update entirely.
            android.util.Log.e("UpdateAppWidget", throwable2.getMessage(), throwable2);
            AnalyticsTracker.initInstance(context).trackException("WidgetProvider.updateAppWidget", throwable2);
        }
        return;
    }

}
