/*
 * When run, refreshes the library activity's views and then shows or hides its error view
 * according to the loader counter's state. It does nothing until both pager and loader exist.
 */
package unnamed;

import android.view.View;

import com.dravadex.wobble.library.WobbleLibraryActivity;

public final class LibraryPanelUpdater implements Runnable {
    final WobbleLibraryActivity activity;
    
    public LibraryPanelUpdater(WobbleLibraryActivity libraryActivity) {
        activity = libraryActivity;
    }
    
    @Override
    public final void run() {
        if (activity.pager != null && activity.loader != null) {
            activity.updateViews();
            // State 2 starts errorViewAnimation on the error view and shows it, state 0 hides it,
            // and state 1 leaves it as it is. The isShown checks stop each run from restarting the
            // animation.
            if (activity.loader.counter.state == 2 && !activity.errorView.isShown()) {
                activity.errorView.startAnimation(activity.errorViewAnimation);
                activity.errorView.setVisibility(View.VISIBLE);
            } else if (activity.loader.counter.state == 0 && activity.errorView.isShown()) activity.errorView.setVisibility(View.GONE);
        }
    }
}
