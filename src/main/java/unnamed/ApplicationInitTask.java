/*
 * Runs the application's ads-setting sync on an AsyncTask worker thread, keeping it off the main
 * thread; the task yields null and has no post-execute step.
 */
package unnamed;

import android.os.AsyncTask;

import com.dravadex.android.wobble.WobbleApplication;

public final class ApplicationInitTask extends AsyncTask {
    final WobbleApplication application;

    public ApplicationInitTask(WobbleApplication app) {
        application = app;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return initialize();
    }

    private Void initialize() {
        application.syncAdsSetting();
        return null;
    }
}
