/*
 * Click listener that setAdContainer attaches to the home-ad button. It runs each handler in the
 * manager's clickListeners with the manager's activity, then the static AdsManager.listener if
 * set.
 */
package unnamed;

import android.view.View;

final class HomeAdClickHandler implements View.OnClickListener {
	final AdsManager owner;

	HomeAdClickHandler(AdsManager adsManager) {
		owner = adsManager;
	}

	@Override
	public final void onClick(View v) {
		for (ActivityHandler listener : owner.clickListeners) {
			listener.handle(owner.activity);
		}
		if (AdsManager.listener != null)
			AdsManager.listener.handle(owner.activity);
	}
}
