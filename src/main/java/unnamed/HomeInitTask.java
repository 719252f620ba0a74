/*
 * initialize runs on the worker thread. It fills the activity's shared fields (tracker, info
 * manager, app state, credit store and ads manager) and registers the activity and the adapter as
 * listeners. When the task completes normally, onInitFinished sets dataLoaded, starts tracking and
 * ads, and triggers the first tile filtering. On cancellation the same method removes the
 * listeners and reports the activity destroyed to the app state. dataLoaded is set only on the
 * success path.
 */
package unnamed;

import android.os.AsyncTask;

import com.dravadex.android.wobble.HomeActivity;

/**
 * Builds the home screen's managers off the main thread, then wires up the UI in onPostExecute,
 * or undoes the listeners in onCancelled.
 */
public final class HomeInitTask extends AsyncTask
{
    final HomeActivity activity;

    public HomeInitTask(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return initialize();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        onInitFinished();
    }

    @Override
    protected final void onCancelled(Object result)
    {
        // A task cancelled before it ran set up nothing to undo.
        if(activity.infoManager != null)
            onInitFinished();
    }

    private Void initialize()
    {
        // Order matters: infoManager and creditStore must exist before listeners are registered,
        // and creditStore comes from appState.settings.
        activity.statsTracker = AnalyticsTracker.initInstance(activity.getApplicationContext());
        
        activity.infoManager = InfoManager.getInstance(activity);
        activity.appState = AppManager.getInstance(activity.getApplicationContext());
        activity.appState.activityCreated(activity);
        activity.creditStore = activity.appState.settings;
        activity.bannerManager = new AdsManager(activity);
        activity.infoManager.fetchInfoIfNeeded(activity);
        activity.infoManager.addListener(activity);
        activity.infoManager.addListener(activity.adapter);
        activity.creditStore.addListener(activity.adapter);
        // The first-steps item is added only when FirstRunHelper reports a first run.
        if(FirstRunHelper.isFirstRun(activity))
            activity.infoManager.addLocalItem(activity, "startUpMsg", activity.getString(StringResources.firstSteps_title), activity.getString(StringResources.firstSteps_message), activity.getString(StringResources.firstSteps_url), activity.getString(StringResources.view));
        return null;
    }

    private void onInitFinished()
    {
        // isCancelled is false on the onPostExecute path and true on the onCancelled path, so this
        // one method either completes the setup or rolls it back.
        if(isCancelled())
        {
            activity.infoManager.removeListener(activity);
            activity.infoManager.removeListener(activity.adapter);
            activity.creditStore.removeListener(activity.adapter);
            // This pairs with the activityCreated call made in initialize.
            activity.appState.activityDestroyed(activity);
        } else
        {
            activity.dataLoaded = true;
            activity.statsTracker.activityCreated(activity);
            activity.bannerManager.showAds(activity);
            // Tile filtering waits until this point because InfoEntry and CreditsEntry read
            // infoManager and creditStore, which exist only after initialize.
            activity.adapter.reloadEntries();
            // getInfoItem can return null, hence the check; the item's visibility follows whether
            // the info manager has items.
            if(HomeActivity.getInfoItem(activity) != null)
                HomeActivity.getInfoItem(activity).setVisible(activity.infoManager.hasItems());
        }
    }
}
