/*
 * Keeps at most one banner view per manager and ties it to the host activity's lifecycle. showAds,
 * showAdsInto or setAdContainer build the layout holding the banner and home-ad button, and
 * onResume, onPause and onDestroy forward to the banner. The preference listener and onResume
 * switch the manager off through disableAds, which posts AdsCollapseTask on the ad container or
 * defers it through pendingDisable until the next onResume. The helper Runnables and click
 * listeners read adsDisabled, showHomeAd, adContainer and clickListeners directly from this
 * object.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.mobclix.android.sdk.Mobclix;
import com.mobclix.android.sdk.MobclixAdViewListener;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;

import java.util.ArrayList;

/**
 * Wraps an activity's content in a layout holding a Mobclix banner and a home-ad button.
 * Ads are dropped once the "disableAdsPref" preference is set.
 */
public final class AdsManager implements SharedPreferences.OnSharedPreferenceChangeListener, MobclixAdViewListener {
	/**
	 * Slides 50 pixels down over 500 ms. It is built only while ads are enabled, and
	 * HomeAdHideTask plays it on the home-ad button.
	 */
	TranslateAnimation hideAnimation;
	MobclixMMABannerXLAdView adView;
	/**
	 * The same instance is posted on every e() callback.
	 */
	private Runnable hideAdTask = new HomeAdHideTask(this);
	ViewGroup adContainer, contentContainer;
	Activity activity;
	/**
	 * Handlers run with the activity when the home-ad button is clicked, before the static
	 * listener.
	 */
	CallbackList<ActivityHandler> clickListeners = new CallbackList<ActivityHandler>();
	private SharedPreferences prefs;
	/**
	 * Read from the preference at construction and only ever set to true, by disableAds; once set,
	 * the ad setup paths skip their work.
	 */
	boolean adsDisabled;
	/**
	 * Must be set before showAdsInto or setAdContainer wires the button; false hides the button
	 * instead of attaching a click listener.
	 */
	public boolean showHomeAd = true;
	private View adsLayout;
	/**
	 * Set when the collapse task could not be posted; onResume clears it and calls disableAds
	 * again.
	 */
	boolean pendingDisable;

	/**
	 * Static, so it is shared by every manager; it runs after the per-manager clickListeners.
	 */
	public static ActivityHandler listener;

	/**
	 * Registers for preference changes, so onDestroy must be called to unregister.
	 */
	public AdsManager(Activity activity) {
		this.activity = activity;
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		adsDisabled = prefs.getBoolean("disableAdsPref", false);
		prefs.registerOnSharedPreferenceChangeListener(this);
	}
	/**
	 * Performs the same Mobclix setup and builds the same animation as showAdsInto, without
	 * touching the layout.
	 */
	public final void initAds() {
		if (!adsDisabled) {
			Mobclix.a(activity);
			hideAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, 50.0f);
			hideAnimation.setDuration(500);
		}
	}

	public final void showAds(Activity activity) {
		showAdsInto(activity, -1);
	}
	/**
	 * A negative contentLayout re-hosts whatever the activity already shows inside ads_layout;
	 * otherwise contentLayout is inflated into it. With ads disabled, only a positive layout is
	 * set directly, so showAds leaves the activity unchanged.
	 */
	public final void showAdsInto(Activity activity, int contentLayout) {
		if (!adsDisabled) {
			Mobclix.a(activity);
			hideAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, 50.0f);
			hideAnimation.setDuration(500);
			if (contentLayout < 0) {
				// A FragmentActivity is looked up under abs__content first, falling back to the
				// platform content frame if that id is absent.
				ViewGroup viewGroup = ((ViewGroup)activity.findViewById(
					(activity instanceof FragmentActivity) ? ViewIds.abs__content : android.R.id.content));
				if (viewGroup == null)  {
					viewGroup = ((ViewGroup)activity.findViewById(android.R.id.content));
				}
				// move the current content views into the ads layout
				ArrayList<View> children=new ArrayList<>();
				for(int i=0;i<viewGroup.getChildCount();i++){
					children.add(viewGroup.getChildAt(i));
				}
				// The children must be detached first, because addView throws for a view that
				// still has a parent.
				viewGroup.removeAllViews();
				activity.setContentView(LayoutIds.ads_layout);
				adsLayout=activity.findViewById(ViewIds.mainAdsContainer);
				contentContainer=(ViewGroup)activity.findViewById(ViewIds.content);
				for(View child : children){
					contentContainer.addView(child);
				}


			}
			else {
				// Inflated without a parent, then set as the whole content; contentLayout goes
				// straight into its content view.
				adsLayout = activity.getLayoutInflater().inflate(LayoutIds.ads_layout, null);
				contentContainer = (ViewGroup) adsLayout.findViewById(ViewIds.content);

				activity.getLayoutInflater().inflate(contentLayout, contentContainer);

				activity.setContentView(adsLayout);
			}
			// Looked up on the activity, so ads_layout must already be its content at this point.
			adContainer=(FrameLayout)activity.findViewById(ViewIds.adContainer);
			if(showHomeAd)
				activity.findViewById(ViewIds.homeAd).setOnClickListener(new HomeAdClickListener(this, activity));
			else
				activity.findViewById(ViewIds.homeAd).setVisibility(View.GONE);
			// getAdView builds the banner on first use and returns the existing one afterwards.
			adContainer.addView(getAdView());
		} else if (contentLayout > 0) {
			activity.setContentView(contentLayout);
		}

	}
	/**
	 * With a container, the ads layout is attached to it, inflated only on the first call and
	 * reused afterwards. With null, the layout is detached and the banner is torn down and its
	 * field cleared.
	 */
	public final void setAdContainer(ViewGroup container) {
		if (!adsDisabled) {
			if (container == null) {
				if (adsLayout != null) {
					((ViewGroup) adsLayout.getParent()).removeView(adsLayout);
					if ( adView != null) {
						adContainer.removeAllViews();
						adView.c();
						adView.f();
						adView = null;
					}
				}
				releaseAdView();
			} else {
				if (adsLayout==null) {
					// Inflated without attaching, so adsLayout is the layout itself and not the container.
					adsLayout = activity.getLayoutInflater().inflate(
							LayoutIds.ads_layout, container, false);
					container.addView(adsLayout);
					adContainer = (FrameLayout) container.findViewById(ViewIds.adContainer);
					if(showHomeAd)
						container.findViewById(ViewIds.homeAd).setOnClickListener(new HomeAdClickHandler(this));
					else
						container.findViewById(ViewIds.homeAd).setVisibility(View.GONE);
				} else {
					// The layout was inflated on an earlier call, so any existing banner is only
					// resumed.
					container.addView(adsLayout);
					resumeAds();
				}
				// After a null detach the banner field is empty, so getAdView builds a fresh
				// banner here.
				adContainer.addView(getAdView());
			}
		}
	}

	/**
	 * Returns null if ads are disabled and no banner was built earlier.
	 */
	private MobclixMMABannerXLAdView getAdView() {

		if (!adsDisabled && adView == null) {
			adView = new MobclixMMABannerXLAdView(activity);

			final float scale = activity.getResources().getDisplayMetrics().density;
			// The height is 50 dp converted to pixels and rounded: at density 1.5, 50 × 1.5 + 0.5
			// = 75.5, truncated to 75.
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT,
					(int) (50 * scale + 0.5f),
					Gravity.CENTER_HORIZONTAL);
			adView.setLayoutParams(layoutParams);
			adView.setBackgroundColor(Color.BLACK);
			adView.setShouldRotate(false);
			adView.a(this);

		}
		return adView;
	}
	private void releaseAdView() {
		if (adView != null) {
			adView.c();
		}
	}

	private void resumeAds() {
		if (adView != null) {
			adView.d();
		}
	}
	/**
	 * Rereads the preference to catch a change made while paused. Otherwise it resumes the banner
	 * only when the ads layout is on screen, and any deferred disable is retried last.
	 */
	public final void onResume(Activity activity) {
		if (!adsDisabled && PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("disableAdsPref", false)) {
			disableAds();
		} else if (!adsDisabled && adsLayout!=null && adsLayout.isShown()) {
			resumeAds();
		}
		// If posting fails again, disableAds sets the flag back to true.
		if(pendingDisable){
			pendingDisable=false;
			disableAds();
		}
	}
	public final void onPause() {
		if (!adsDisabled) {
			releaseAdView();
		}
	}
	/**
	 * Runs even when ads are disabled, so the listener registered in the constructor is always
	 * removed.
	 */
	public final void onDestroy() {
		if(adView!=null){
			adView.f();
			adView=null;
		}
		if(adContainer!=null)
			adContainer.removeAllViews();
		prefs.unregisterOnSharedPreferenceChangeListener(this);
	}
	@Override
	public final void d() {
	}
	@Override
	public final void a(int errorCode) {
		String message = "mobclix load failed " + errorCode;
	}

	@Override
	public final void e() {
		// View.post queues the hide on the UI thread that owns the button.
		adContainer.post(hideAdTask);
	}


	@Override
	public final String f() {
		return activity.getString(StringIds.adKeywords);
	}

	@Override
	public final String g() {
		return "";
	}

	/**
	 * The flag is set before posting, so the collapse task and every guarded method already see
	 * ads as off.
	 */
	private void disableAds() {
		adsDisabled = true;
		AdsCollapseTask collapseTask = new AdsCollapseTask(this);
		// If there is no container yet or posting fails, the collapse is deferred to onResume.
		if (adContainer == null || !adContainer.post(collapseTask))
			pendingDisable=true;
	}
	@Override
	public final void h() {
		AnalyticsTracker.initInstance(activity).trackView("AdsManager", "adClicked");
		// banner clicks are only tracked; the handlers are not invoked here
		for (ActivityHandler listener : clickListeners) {
		}
		if(listener!=null) {
		}
	}

	@Override
	public final boolean b(int allocation) {
		String message = "open allocation: " + allocation;
		return false;
	}

	@Override
	public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Reacts only to the key turning true; setting it back to false does not re-enable ads for
		// this manager.
		if (!adsDisabled && "disableAdsPref".equals(key) && sharedPreferences.getBoolean("disableAdsPref", false)) {
			disableAds();
		}
	}

}
