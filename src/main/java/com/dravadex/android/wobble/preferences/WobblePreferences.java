/*
 * Preferences screen that gives each preference its click or change listener, keeps the credits
 * and premium rows in step with the OfferService taken from AppManager, and starts a CacheSizeTask
 * once the screen is built. onCreate registers this activity with the tracker, cache manager and
 * app manager, and as a CreditsListener; onDestroy undoes each of these and cancels the task.
 * Credit changes come in through onCreditsChanged and are handed to the UI thread. Three numbered
 * dialogs are built on demand, and static getters expose private fields to code outside the class.
 */
package com.dravadex.android.wobble.preferences;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

import unnamed.AdsPreferenceListener;
import unnamed.AnalyticsPreferenceListener;
import unnamed.AnalyticsTracker;
import unnamed.AppManager;
import unnamed.CacheManager;
import unnamed.CacheSizeTask;
import unnamed.ClearCacheClickListener;
import unnamed.CreditsListener;
import unnamed.DialogCancelListener;
import unnamed.Licence;
import unnamed.LicenceFactory;
import unnamed.LibraryClickListener;
import unnamed.LayoutIds;
import unnamed.OfferService;
import unnamed.OrderHelpListener;
import unnamed.OrderNumberListener;
import unnamed.PrefsRunnable;
import unnamed.RegisterClickListener;
import unnamed.ResourceIds;
import unnamed.StringResources;
import unnamed.TaskCancelListener;
import unnamed.ToggleClickListener;

public class WobblePreferences extends SherlockPreferenceActivity implements CreditsListener {

	
	private Preference licenceCodePreference;
	
	private Preference premiumPreference;
	
	private Preference clearCachePreference;
	
	private OfferService billing;

	public AsyncTask backgroundTask;
	
	private AppManager premiumManager;

	private AnalyticsTracker tracker;

	private AsyncTask checkTask;

	private Licence premiumInfo;

	private CacheManager dataManager;

	private Preference creditsPreference;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Each manager gets activityCreated here and the matching activityDestroyed in onDestroy,
		// so these calls must stay paired.
		tracker = AnalyticsTracker.initInstance(this);
		tracker.activityCreated(this);

		dataManager = CacheManager.getInstance(getApplicationContext());
		dataManager.activityCreated(this);
		
		// The preferences must be inflated before any findPreference call below, or those calls
		// return null.
		addPreferencesFromResource(unnamed.ResourceIds.preferences);
		
		premiumManager = AppManager.getInstance(this);
		premiumManager.activityCreated(this);

		billing = premiumManager.settings;
		// Registered so that credit changes refresh the rows; onDestroy removes it again so this
		// activity is not called once it is gone.
		billing.addListener((CreditsListener) this);
		
		premiumInfo = LicenceFactory.create().getLicence();

		licenceCodePreference = findPreference("licenceCodePref");
		premiumPreference = findPreference("premiumPref");
		creditsPreference = findPreference("creditsPref");
		
		creditsPreference.setOnPreferenceClickListener(new ToggleClickListener(this));
		
		PreferenceCategory premiumCategory = (PreferenceCategory) findPreference("premiumCat");

		// The licence-code row is taken out of its category, so it never shows on this screen,
		// although the field still holds it.
		premiumCategory.removePreference(licenceCodePreference);
		premiumPreference.setOnPreferenceClickListener(new RegisterClickListener(this));
		
		CheckBoxPreference disableAdsPreference = (CheckBoxPreference) findPreference("disableAdsPref");
		disableAdsPreference.setOnPreferenceChangeListener(new AdsPreferenceListener(this));
		
		CheckBoxPreference disableAnalyticsPreference = (CheckBoxPreference) findPreference("DISABLE_ANALYTICS");
		disableAnalyticsPreference.setOnPreferenceChangeListener(new AnalyticsPreferenceListener(this));

		clearCachePreference = findPreference("clearCachePref");
		clearCachePreference.setOnPreferenceClickListener(new ClearCacheClickListener(this));

		Preference libraryPrefs = findPreference("libraryPrefScreen");
		libraryPrefs.setOnPreferenceClickListener(new LibraryClickListener(this));

		// The task is kept in checkTask so that onDestroy can cancel it.
		startLoading();

		// Fills the credits and premium rows once at start; later updates arrive through
		// onCreditsChanged.
		updatePremiumStatus();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		billing.removeListener(this);
		premiumManager.activityDestroyed(this);

		tracker.activityDestroyed(this);

		if (checkTask != null) {
			checkTask.cancel(true);		
		}
		dataManager.activityDestroyed(this);
	}

	public final void startLoading() {
		checkTask = new CacheSizeTask(this);
		checkTask.execute(new Void[0]);
	}

	public final void updatePremiumStatus() {
		// Integer.MAX_VALUE counts as unlimited and is shown as the infinity sign: 2147483647
		// credits gives a title with ∞, while 12 credits gives 12.
		int credits = billing.getCredits();
		creditsPreference.setTitle(getString(unnamed.StringResources.pref_credits_balance, credits == Integer.MAX_VALUE ? "∞" : String.valueOf(credits)));
		
		// Selectability is set in both branches because this runs again on each credit change; an
		// unlimited balance makes the row unselectable, so its click listener cannot fire.
		if (billing.isUnlimited()) {
			premiumPreference.setSelectable(false);
			premiumPreference.setSummary(unnamed.StringResources.pref_premium_on);
		} else {
			premiumPreference.setSelectable(true);
			premiumPreference.setSummary(unnamed.StringResources.pref_premium_off);
		}
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder builder;
		ProgressDialog progress;
		switch (id) {
		case 1:
			builder = new AlertDialog.Builder(this);
			builder.setTitle(unnamed.StringResources.order_number);
			builder.setMessage(unnamed.StringResources.order_number_message);
			builder.setView(getLayoutInflater().inflate(unnamed.LayoutIds.order_number_layout, null));
			builder.setNeutralButton(unnamed.StringResources.help, new OrderHelpListener(this));
			builder.setPositiveButton(android.R.string.ok, new OrderNumberListener(this));
			return builder.create();
			
		case 2:
			progress = new ProgressDialog(this);
			progress.setMessage(getString(unnamed.StringResources.checking_number));
			return progress;
 
		case 3:
			progress = new ProgressDialog(this);
			progress.setMessage(getString(unnamed.StringResources.clearing_cache));
			progress.setButton(getString(unnamed.StringResources.cancel), new DialogCancelListener(this));
			// The cancel button and a back-key cancel each get a listener, so both ways of leaving
			// the dialog are handled.
			progress.setOnCancelListener(new TaskCancelListener(this));
			return progress;
			
		}
		return super.onCreateDialog(id);
	}

	@Override
	public final void onRefreshStarted() {
	}

	@Override
	public final void onCreditsChanged(int oldCredits, int newCredits) {
		// Preference views must be changed on the UI thread, so the refresh is posted there and
		// does not run on whichever thread reports the change.
		runOnUiThread(new PrefsRunnable(this));
	}

	@Override
	public final void onCreditsLoaded() {
	}

	public static OfferService getBilling(WobblePreferences preferences) {
		return preferences.billing;
	}

	public static AnalyticsTracker getTracker(WobblePreferences preferences) {
		return preferences.tracker;
	}

	public static CacheManager getDataManager(WobblePreferences preferences) {
		return preferences.dataManager;
	}

	public static Preference getClearCachePreference(WobblePreferences preferences) {
		return preferences.clearCachePreference;
	}

}
