/*
 * Application entry point that starts ACRA crash reporting, registers itself with the shared
 * AppManager and WorldStore, and runs ApplicationInitTask in the background. onTerminate releases
 * both registrations.
 */
package com.dravadex.android.wobble;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.acra.ACRA;

import unnamed.AnalyticsTracker;
import unnamed.AppManager;
import unnamed.ApplicationInitTask;
import org.acra.annotation.ReportsCrashes;
import unnamed.WorldStore;

/**
 * Wobble Application class, used as main entry point.
 *
 */
@ReportsCrashes(formKey = "")
public class WobbleApplication extends Application {

	AppManager appState;
	WorldStore worldStore;

	@Override
    public void onCreate() {
		// Enable ACRA crash reporting
        ACRA.init(this);
        
        super.onCreate();
		
		appState = AppManager.getInstance(this);
		appState.activityCreated(this);
		worldStore = WorldStore.getInstance(this);
		worldStore.activityCreated(this);
		
		ApplicationInitTask appInit = new ApplicationInitTask(this);
		appInit.execute(new Void[0]);
    }
	
	/**
	 * Acts only when the user has disabled ads. If tryOfferDaily for "ads-disabled" returns false,
	 * the preference is reset to false and committed, and "enableAds" is tracked. Otherwise
	 * "useCredits" is tracked.
	 */
	public final void syncAdsSetting() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		if(prefs.getBoolean("disableAdsPref", false)) {
			AnalyticsTracker tracker = AnalyticsTracker.initInstance(getApplicationContext());
			if(!this.appState.settings.tryOfferDaily("ads-disabled", null)) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("disableAdsPref", false);
				editor.commit();
				tracker.trackView("WobbleApplication", "enableAds");
			} else {
				tracker.trackView("WobbleApplication", "useCredits");
			}
		}
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		appState.activityDestroyed(this);
		worldStore.activityDestroyed(this);
	}

}
