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

    public HomeInitTask(HomeActivity homeactivity)
    {
        activity = homeactivity;
    }

    @Override
    protected final Object doInBackground(Object[] aobj)
    {
        Void void1 = initialize();
        return void1;
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        onInitFinished();
    }

    @Override
    protected final void onCancelled(Object obj)
    {
        // A task cancelled before it ran set up nothing to undo.
        if(activity.shareHelper != null)
            onInitFinished();
    }

    private Void initialize()
    {
        // Order matters: shareHelper and creditStore must exist before listeners are registered,
        // and creditStore comes from appState.settings.
        activity.statsTracker = AnalyticsTracker.initInstance(activity.getApplicationContext());
        
        activity.shareHelper = InfoManager.getInstance(activity);
        activity.appState = AppManager.getInstance(activity.getApplicationContext());
        activity.appState.activityCreated(activity);
        activity.creditStore = activity.appState.settings;
        activity.bannerManager = new AdsManager(activity);
        activity.shareHelper.fetchInfoIfNeeded(activity);
        activity.shareHelper.addListener(activity);
        activity.shareHelper.addListener(activity.adapter);
        activity.creditStore.addListener(activity.adapter);
        // The welcome item is added only on first run.
        if(FirstRunHelper.isFirstRun(activity))
            activity.shareHelper.addLocalItem(activity, "startUpMsg", activity.getString(StringResources.firstSteps_title), activity.getString(StringResources.firstSteps_message), activity.getString(StringResources.firstSteps_url), activity.getString(StringResources.view));
        return null;
    }

    private void onInitFinished()
    {
        // When cancelled, the listeners and attachment registered in initialize are removed so the
        // activity is not kept alive by them.
        if(isCancelled())
        {
            activity.shareHelper.removeListener(activity);
            activity.shareHelper.removeListener(activity.adapter);
            activity.creditStore.removeListener(activity.adapter);
            activity.appState.activityDestroyed(activity);
        } else
        {
            // Marks the data as loaded before the adapter reloads its entries.
            activity.dataLoaded = true;
            activity.statsTracker.activityCreated(activity);
            activity.bannerManager.showAds(activity);
            activity.adapter.reloadEntries();
            if(HomeActivity.getInfoItem(activity) != null)
                HomeActivity.getInfoItem(activity).setVisible(activity.shareHelper.needsRefresh());
        }
    }
}
