/*
 * Background job that downloads info for the manager, sending the store's ETag along, saves any
 * response through the manager, and then clears the manager's loading flag so a later
 * fetchInfoIfNeeded call can queue another fetch.
 */
package unnamed;

import android.content.Context;

final class FetchInfoRunnable implements Runnable {
    final InfoManager manager;
    final Context context;

	FetchInfoRunnable(InfoManager manager, Context context) {
		this.manager = manager;
        this.context = context;
	}

	@Override
    public final void run() {
        InfoResponse response = InfoClient
                .fetch(context.getString(InfoStrings.info_url), context.getString(InfoStrings.app_code),
                        context.getString(InfoStrings.app_version), manager.store.getETag());

        // A null response skips saving, but control still reaches the flag reset below.
        if(context != null && response != null) {
            manager.saveInfo(context, response);
        }

        manager.loading = false;
	}
}
