/*
 * Starts the save-failed activity on the thread that runs the store's handler after SaveThread
 * posts this notifier. When no activity handles the intent, the error is only logged.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

final class SaveFailedNotifier implements Runnable {

    final SaveThread owner;
    final Intent intent;

    public final void run() {
        try {
            owner.owner.getContext().startActivity(intent);
        }
        catch(ActivityNotFoundException e) {
            Log.e("Store", e.getMessage(), e);
        }
    }

    SaveFailedNotifier(SaveThread saveThread, Intent intent) {
        super();
        owner = saveThread;
        this.intent = intent;
    }
}
