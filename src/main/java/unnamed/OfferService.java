/*
 * Keeps the app's credit balance, mirrored in the OFFERS_INFO preferences and synced with a server
 * through a CreditsClient, and gates paid features per named track. Instances come from a shared
 * ContextServiceFactory. On first create it picks a LicenceClient or an OfferClient from
 * useLicence, starts a single-thread executor for server calls, and loads the stored balance.
 * Spending lowers the local balance at once and queues a server call, while a refresh fetches the
 * server balance and overwrites the local one. It also queues OfferCallbacks until the offer SDK
 * delivers an offer, giving up after three errors in a row.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.dravadex.offers.OfferActivity;
import com.dravadex.offers.OfferDialogFragment;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class OfferService extends ContextService implements OfferLoadListener {
	private CallbackList<CreditsListener> listeners = new CallbackList<CreditsListener>();
	private static ContextServiceFactory factory = new OfferServiceFactory();

	/**
	 * Set in onFirstCreate; the tasks read it directly, so they must not run before then.
	 */
	CreditsClient client;
	private String deviceId;
	/**
	 * Local balance; Integer.MAX_VALUE stands for unlimited, and adjustCredits then skips
	 * spending.
	 */
	int credits;
	private boolean unlimited;
	/**
	 * One task instance, reused by every refresh.
	 */
	private Runnable loadTask = new LoadCreditsTask(this);

	/**
	 * Read only in onFirstCreate, so changing it later does not change the chosen client.
	 */
	@Deprecated
	public static boolean useLicence = false;

	public static synchronized OfferService getInstance(final Context context) {
		return (OfferService)factory.getService(context);
	}

	private final UserManager settings;
	ExecutorService executor;

	// constructor
	public OfferService(final Context context) {
		super(context);
		this.settings = UserManager.getInstance(getContext());
	}

	@Override
	protected final void onFirstCreate(final Context context) {
		super.onFirstCreate(context);
		this.settings.activityCreated(context);

		this.deviceId = AndroidUtils.getDeviceId(context);
		// A single thread keeps server calls in submission order, so a spend queued before a
		// refresh reaches the server first.
		this.executor = Executors.newSingleThreadExecutor();
		
		OfferSdk.init(getContext(), getContext().getString(R.string.tapjoy_app_id), getContext().getString(R.string.tapjoy_secret_key));
		// LicenceClient identifies the user by device id and OfferClient by the user manager's
		// current uid; the SDK user id follows the same choice.
		if(useLicence) {
			client = new LicenceClient(context, context.getString(R.string.offer_app_code), context.getString(R.string.offer_server_url));
			OfferSdk.getInstance();
			OfferSdk.setUserId(deviceId);
		} else {
			client = new OfferClient(context.getString(R.string.offer_server_url), this.settings);
			OfferSdk.getInstance();
			OfferSdk.setUserId(this.settings.getCurrentUid());
		}

		
		// loadCredits may queue a refresh, so the executor must exist before this call.
		loadCredits();		
	}
	
	@Override
	protected final void onFirstStart(Context context) {
		super.onFirstStart(context);
		// When no balance was stored, a second fetch is queued right behind the one loadCredits
		// queued.
		refreshCredits();
	}
	
	@Override
	protected final void onLastDestroy(Context context) {
		super.onLastDestroy(context);
		// shutdownNow discards tasks not yet started, so queued spends or refreshes are dropped.
		executor.shutdownNow();
		this.settings.activityDestroyed(context);
	}

	/**
	 * Add new listener for credits changes.
	 */
	public final void addListener(CreditsListener listener) {
		listeners.add(listener);
	}

	public final void removeListener(CreditsListener listener) {
		listeners.remove(listener);
	}

	public final void clearUnlimited() {
		this.unlimited = false;
	}

	/**
	 * Example: with credits 2, hasCredits(2) is true and hasCredits(3) is false.
	 */
	public final boolean hasCredits(int count) {
		return unlimited || credits >= count;
	}

	public final void showOffers(final Activity activity, boolean showNoCreditsToast) {
		if (showNoCreditsToast) {
			Toast.makeText(activity, R.string.not_enough_credits, Toast.LENGTH_LONG).show();
		}
		
		final DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// show dialog fragment if screen is large
		final int minW = 600;
		// Compares the longer screen side in dp with 600. For example, 1280 px at density 2.0 is
		// 640 dp, so a fragment activity of the checked type gets the dialog; anything else opens
		// OfferActivity.
		if (Math.max(metrics.widthPixels, metrics.heightPixels) / metrics.density > minW && activity instanceof SherlockFragmentActivity) {
			new OfferDialogFragment().show(((SherlockFragmentActivity)activity).getSupportFragmentManager(), "offer-dialog");
		} else {
			activity.startActivity(new Intent(getContext(), OfferActivity.class));
		}
	}

	/**
	 * The track key holds the last use time and track_quota holds that day's use count, with days
	 * counted in UTC from the epoch. Example: a last use today with 2 stored gives 1, and a last
	 * use yesterday gives 3.
	 */
	public final int remainingQuota(String track) {
		int quota;
		long time = getStoredTime(track);
		if( time / 86400000L == System.currentTimeMillis() / 86400000L)
			quota = (int)(3L - getStoredTime(track + "_quota"));
		else
			quota = 3;
		return quota;
	}

	/**
	 * Allows three free uses per track per UTC day. Example: with 1 use today, quota is 2, the
	 * stored count becomes 2, and the time is refreshed. Once all three are used, each further
	 * call spends one credit and returns true.
	 */
	public final boolean tryLimitedOffer(String track, Activity activity) {
		boolean offer = false;
		int quota;
		long time = getStoredTime(track);
		if( time / 86400000L == System.currentTimeMillis() / 86400000L)
			quota = (int)getStoredTime(track + "_quota");
		else
			quota = 0;
		quota = 3 - quota;
		if (quota <= 0) {
			// use currency directly for each try when quota reached
			adjustCredits(1, activity);
			offer = true;
		} else if(quota > 0) {
			// quota is available, decrease it and store the time
			storeTime(track + "_quota", 3 - quota + 1);
			storeTime(track, System.currentTimeMillis());
			offer = true;
		} else if(hasCredits(1 - quota)) {
			// quota is over - decrease the balance (lower than 0)
			storeTime(track + "_quota", 3);
			storeTime(track, System.currentTimeMillis());
			adjustCredits(1 - quota, activity);
			offer = true;
		}
		return offer;
	}

	/**
	 * Charges one credit and stamps the time when the track is due, that is, when its last payment
	 * is older than interval. Within the interval it returns true without charging. It returns
	 * false only when payment is due and hasCredits(1) fails.
	 */
	private boolean tryOfferAfterInterval(String track, long interval, Activity activity) {
		boolean offer = true;
		final long time = getStoredTime(track);
		// a track never paid for has no stored time and must be paid for, whatever the interval
		if(time == 0 || time + interval < System.currentTimeMillis()) {
			if(hasCredits(1)) {
				storeTime(track, System.currentTimeMillis());
				adjustCredits(1, activity);
			} else {
				offer = false;
			}
		}
		return offer;
	}

	public final boolean tryOfferDaily(String track, Activity activity) {
		return tryOfferAfterInterval(track, 86400000L, activity);
	}

	public final boolean tryOfferPermanent(String track, Activity activity) {
		// The 100-year interval makes one payment last indefinitely. The product is computed in
		// long because the last factor is a long literal.
		return tryOfferAfterInterval(track, 100 * 365 * 86400000L, activity);
	}

	/**
	 * A positive delta spends and a negative one earns. Example: credits 5 with delta 2 gives 3
	 * and a remaining-credits toast; delta -10 gives 15 and an earned toast. Listeners fire on the
	 * caller's thread before the server call runs.
	 */
	public final int adjustCredits(int delta, Activity activity) {
		if(!unlimited && credits != Integer.MAX_VALUE) {
			final int old = credits;
			credits -= delta;
			// The server's returned balance is discarded; a later refresh overwrites the local
			// value.
			this.executor.submit(new UseCreditsTask(this, delta));
			for(CreditsListener listener : (Iterable<CreditsListener>) listeners) {
				listener.onCreditsChanged(old, credits);
			}
			saveCredits();
		}
		if (activity != null && credits != Integer.MAX_VALUE) {
			if(delta < 0)
				Toast.makeText(activity, activity.getString(R.string.credits_earned, String.valueOf(-delta)), Toast.LENGTH_LONG).show();
			else
				Toast.makeText(activity, activity.getString(R.string.remaining_credits, String.valueOf(credits)), Toast.LENGTH_LONG).show();
		}
		
		return credits;
	}

	/**
	 * Calls the client synchronously, so it blocks on the network and must not run on Android's
	 * main thread.
	 */
	public final boolean registerCode(String code) {
		final Integer value = this.client.register(code);
		if(value == null) {
			return false;
		}
		setCredits(value);
		return true;
	}
	
	public final int getCredits() {
		return credits;
	}

	/**
	 * When unlimited, it reports MAX_VALUE at once. Otherwise the load runs on the executor, and
	 * listeners receive onCreditsLoaded later from that thread.
	 */
	public final void refreshCredits() {
		for(CreditsListener listener : (Iterable<CreditsListener>) listeners) {
			listener.onRefreshStarted();
		}
		if(this.unlimited) {
			credits = Integer.MAX_VALUE;
			applyServerCredits(credits);
		} else {
			this.executor.submit(loadTask);
		}
	}
	
	final void applyServerCredits(final int value) {
		setCredits(value);
		for(CreditsListener listener : (Iterable<CreditsListener>) listeners) {
			listener.onCreditsLoaded();
		}
	}
	
	private void setCredits(final int value) {
		if(!unlimited) {
			final int old = credits;
			credits = value;
			for(CreditsListener listener : (Iterable<CreditsListener>) listeners) {
				listener.onCreditsChanged(old, value);
			}
			saveCredits();
		}
	}
	
	/**
	 * With no stored value, the balance starts at 0 and a server refresh is queued. On either
	 * path, listeners then get onCreditsChanged(0, credits).
	 */
	private void loadCredits() {
		if (unlimited) {
			credits = Integer.MAX_VALUE;
		} else {
			final SharedPreferences prefs = getContext().getSharedPreferences("OFFERS_INFO", Context.MODE_PRIVATE);
			if ( prefs.contains("credits")) {
				credits = prefs.getInt("credits", 0);
			} else {
				credits = 0;
				refreshCredits();
			}
		}
		for(CreditsListener listener : (Iterable<CreditsListener>) listeners) {
			listener.onCreditsChanged(0, credits);
		}
		String msg = "load credits: " + credits;
	}

	public final long getStoredTime(String track) {
		final long time;
		final SharedPreferences prefs = getContext().getSharedPreferences("OFFERS_INFO", Context.MODE_PRIVATE);
		// A missing key reads as 0, which the offer methods treat as never used.
		time = prefs.getLong(track, 0);
		return time;
	}

	public final void storeTime(String track, long time) {
		final SharedPreferences.Editor prefs = getContext().getSharedPreferences("OFFERS_INFO", Context.MODE_PRIVATE).edit();
		prefs.putLong(track, time);
		// commit writes synchronously on the calling thread.
		prefs.commit();
	}

	private void saveCredits() {
		if(!unlimited) {
			final SharedPreferences.Editor prefs = getContext().getSharedPreferences("OFFERS_INFO", Context.MODE_PRIVATE).edit();
			prefs.putInt("credits", credits);
			prefs.commit();		
		}
	}

	
	public static void resetOfferTracking() {
		OfferSdk.getInstance();
		OfferSdk.reset();
	}

	public final boolean isUnlimited() {
		// Judged by the balance rather than the flag, so MAX_VALUE from any source counts as
		// unlimited.
		return credits == Integer.MAX_VALUE;
	}

	private LinkedList pendingCallbacks = new LinkedList();
	private OfferInfo offerInfo;
	private int failureCount, shownCount;
	
	/**
	 * Dispatches at once if an offer is already loaded; otherwise dispatchPending asks the SDK for
	 * one.
	 */
	public final void addCallback(OfferCallback callback) {
		if(callback != null)
			pendingCallbacks.add(callback);
		if(!pendingCallbacks.isEmpty()) {
			dispatchPending();
		}
	}
	
	/**
	 * Hands the current offer to queued callbacks in order until the queue empties or shownCount
	 * reaches showLimit, where 0 means no limit. Example: limit 2, shown 0, three queued: two
	 * callbacks get the offer, shownCount becomes 2, and the third triggers a new SDK request.
	 */
	private void dispatchPending() {
		if(offerInfo != null && (offerInfo.showLimit == 0 || shownCount < offerInfo.showLimit)) {
			do {
				OfferCallback callback = (OfferCallback)pendingCallbacks.poll();
				if(callback == null)
					break;
				callback.onOffer(offerInfo);
			} while(offerInfo.showLimit == 0 || ++shownCount < offerInfo.showLimit);
		}
		if(!pendingCallbacks.isEmpty()) {
			OfferSdk.getInstance();
			OfferSdk.requestOffer(this);
		}
	}
	
	@Override
	public final void onFeaturedAppLoaded(OfferInfo info) {
		// A new offer resets both counters, so its own show limit starts from zero.
		offerInfo = info;
		shownCount = 0;
		failureCount = 0;
		dispatchPending();
	}
	
	@Override
	public final void onError(String error) {
		Log.w("OfferService", error);
		// The first two errors in a row retry through dispatchPending; the third resets the
		// counter and drops all queued callbacks without calling them.
		if(++failureCount < 3) {
			dispatchPending();
		} else {
			failureCount = 0;
			pendingCallbacks.clear();
		}
	}

}
