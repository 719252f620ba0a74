/*
 * Click listener that showAdsInto attaches to the home-ad button. It passes the activity given at
 * construction, not the manager's field, to each clickListeners handler and then to the static
 * listener.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

final class HomeAdClickListener implements View.OnClickListener {
	final AdsManager owner;
	final Activity activity;

	HomeAdClickListener(AdsManager adsManager, Activity activity) {
		owner = adsManager;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		for (ActivityHandler listener : owner.clickListeners) {
			listener.handle(activity);
		}
		if (AdsManager.listener != null)
			AdsManager.listener.handle(activity);
	}
}
