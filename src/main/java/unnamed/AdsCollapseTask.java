/*
 * Posted by AdsManager.disableAds onto the ad container, this collapses the ad area: it calls c()
 * on any banner, hides both ad views and clears the content padding.
 */
package unnamed;

import android.view.View;

final class AdsCollapseTask implements Runnable {
	final AdsManager owner;

	AdsCollapseTask(AdsManager adsManager) {
		owner = adsManager;
	}

	@Override
	public final void run() {
		if(owner.adView!=null){
			owner.adView.c();
		}
		owner.adContainer.setVisibility(View.GONE);
		if(owner.contentContainer!=null)
			owner.contentContainer.setPadding(0,0,0,0);
		owner.activity.findViewById(ViewIds.homeAd).setVisibility(View.GONE);
	}
}
