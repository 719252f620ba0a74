/*
 * Posted by the manager's e() callback, this hides the home-ad button and plays the manager's
 * slide-down animation, unless ads are disabled or the button is not in use.
 */
package unnamed;

import android.view.View;

final class HomeAdHideTask implements Runnable {
	final AdsManager owner;

	HomeAdHideTask(AdsManager adsManager) {
		owner = adsManager;
	}

	@Override
	public final void run() {
		if (!owner.adsDisabled && owner.showHomeAd) {
			View homeAd = owner.activity.findViewById(ViewIds.homeAd);
			if (homeAd != null) {
				homeAd.setVisibility(View.GONE);
				homeAd.startAnimation(owner.hideAnimation);
			}
		}
	}
}
