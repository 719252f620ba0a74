/*
 * Fragment that downloads an image from the URL in its arguments, shows progress, and then hands
 * the result to ViewerOpenTask. When the activity is created, it either shows DownloadLimitDialog
 * targeting itself or goes straight to checkQuota. checkQuota starts loader 0 only if free quota
 * or a credit remains, and otherwise shows offers and finishes the activity. The loader reports
 * progress through the ProgressCallback methods, and isCancelled reports detachment as
 * cancellation. Every manager registration made in onCreate is undone in onDestroy.
 */
package com.dravadex.android.wobble.dialogs;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.HashMap;

import unnamed.AnalyticsTracker;
import unnamed.AppManager;
import unnamed.CacheEntry;
import unnamed.CacheManager;
import unnamed.DownloadImageLoader;
import unnamed.DownloadProgressUpdater;
import unnamed.DownloaderCancelListener;
import unnamed.FirstRunHelper;
import unnamed.HttpLoader;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.ProgressCallback;
import unnamed.ProgressHandler;
import unnamed.ViewerOpenTask;

/**
 * Fragment displaying downloader progress bar and Cancel button
 * 
 */
public class DownloaderFragment extends Fragment implements LoaderCallbacks, ProgressCallback {
	
	/**
	 * Compared by reference in finishDownload. It skips quota accounting but is still passed to
	 * the viewer task.
	 */
	public static final Uri NO_SPACE_URI = Uri.parse("content://no.space.left");
	
	private TextView messageView;
	private ProgressBar progressBar;
	private TextView progressNumberView;
	private String progressFormat;
	private TextView progressPercentView;
	private NumberFormat percentFormat;
	private Handler progressHandler;
	private Button cancelButton;
	public HashMap headers;
	public HttpLoader fileDownloader;
	CacheManager eventHub;
	AnalyticsTracker statsTracker;
	AppManager appState;
	/**
	 * Read in finishDownload, where its onDisk flag decides whether a finished download is counted
	 * against the quota.
	 */
	public CacheEntry networkState;
	Handler handler;
	boolean detached = false; //set on detach, reported to the downloader as cancellation

	/**
	 * These static accessors expose the private views and formats outside the class. Each returns
	 * null until onCreateView has run.
	 */
	public static ProgressBar getProgressBar(DownloaderFragment fragment) {
		return fragment.progressBar;
	}

	public static String getProgressFormat(DownloaderFragment fragment) {
		return fragment.progressFormat;
	}

	public static TextView getProgressNumberView(DownloaderFragment fragment) {
		return fragment.progressNumberView;
	}

	public static NumberFormat getPercentFormat(DownloaderFragment fragment) {
		return fragment.percentFormat;
	}

	public static TextView getProgressPercentView(DownloaderFragment fragment) {
		return fragment.progressPercentView;
	}

	public static TextView getMessageView(DownloaderFragment fragment) {
		return fragment.messageView;
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		finishDownload((Uri) data);	
	}

	public static DownloaderFragment newInstance(Uri uri) {
	    DownloaderFragment f = new DownloaderFragment();
	    Bundle args = new Bundle();
	    // Stored as a string under "URL_KEY". checkQuota passes these same arguments to
	    // initLoader, and onCreateLoader reads the key back.
	    args.putString("URL_KEY", uri.toString());
	    f.setArguments(args);
	    return f;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    headers = new HashMap();
		headers.put("User-Agent", "AndWobble2");
		// Each activityCreated call here has a matching activityDestroyed call in onDestroy.
		eventHub = CacheManager.getInstance(getActivity());
		eventHub.activityCreated(getActivity());
		fileDownloader = new HttpLoader(this.eventHub);
		statsTracker = AnalyticsTracker.initInstance(getActivity());
	    statsTracker.activityCreated(getActivity());
		appState = AppManager.getInstance(getActivity());
		appState.activityCreated(getActivity());
		handler = new Handler();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		eventHub.activityDestroyed(getActivity());
		appState.activityDestroyed(getActivity());
		statsTracker.activityDestroyed(getActivity());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Clearing the flag means a fragment that was detached and then reattached stops reporting
		// cancellation.
		this.detached = false;
		// The dialog is shown only on a limited plan when the user has not set the skip flag.
		// Otherwise the quota is checked directly, without saving the flag.
		if (!appState.settings.isUnlimited() && !FirstRunHelper.hasFlag(getActivity(), "disableDownloadLimitDialog")) { 
			DownloadLimitDialog dialog = new DownloadLimitDialog();
			dialog.setTargetFragment(this, /*requestCode=*/ 0);
			dialog.show(getActivity().getSupportFragmentManager(), "download-limit-dialog");
		} else {
			checkQuota(false);
		} 		
	}
	
	/**
	 * When saveFlag is true, the "disableDownloadLimitDialog" flag is saved so later downloads
	 * skip the dialog. For example, a remaining quota of 0 with hasCredits(1) false shows offers
	 * and finishes the activity. The method does nothing once the fragment has lost its activity.
	 */
	public final void checkQuota(boolean saveFlag) {
		if (getActivity() != null) {
			if (saveFlag) {
				FirstRunHelper.setFlag(getActivity(), "disableDownloadLimitDialog");
			} 
			if (appState.settings.remainingQuota("wbl-downloads") > 0 || appState.settings.hasCredits(1)) {
				// Loader id 0. If a loader with that id already exists, the LoaderManager reuses
				// it.
				this.getLoaderManager().initLoader(0, getArguments(), this);
			} else {
				appState.settings.showOffers(getActivity(), true);
				getActivity().finish();
			}
		}
	}
	
	@Override 
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		progressHandler = new ProgressHandler(this);		
		View view = inflater.inflate(LayoutRes.download_view, null); 
		messageView = (TextView) view.findViewById(IdRes.tvMsg);
		progressBar = (ProgressBar) view.findViewById(IdRes.progress);
		// The bar stays indeterminate with a max of 1 until onContentLength supplies a positive
		// length.
		progressBar.setMax(1);
		progressBar.setIndeterminate(true);
		progressNumberView = (TextView) view.findViewById(IdRes.progress_number);
        progressFormat = "%d/%d";
        progressPercentView = (TextView) view.findViewById(IdRes.progress_percent);
        // No fraction digits, so a fraction of 0.456 is shown as "46%".
        percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMaximumFractionDigits(0);
        cancelButton = (Button) view.findViewById(IdRes.cancelBtn);		
		cancelButton.setOnClickListener(new DownloaderCancelListener(this));
        return view; 
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		detached = true;
	}

	@Override
	public Loader onCreateLoader(int id, Bundle args) {	
		String urlString = args.getString("URL_KEY");
		return new DownloadImageLoader(this, getActivity(), urlString);
	}

	/**
	 * Does nothing without an activity. For a real result saved to disk, the event label reads the
	 * remaining quota before tryLimitedOffer runs: with 1 free download left, the label is
	 * "freeQuota". Null and NO_SPACE_URI results still reach ViewerOpenTask.
	 */
	private void finishDownload(Uri result) {
		if (getActivity() != null) {
			if (result != null && result != DownloaderFragment.NO_SPACE_URI) {
				if (networkState.onDisk) {
					statsTracker.trackEvent("WobbleViewer", "useCredits", (appState.settings.remainingQuota("wbl-downloads") > 0) ? "freeQuota" : "paid", 0);
					appState.settings.tryLimitedOffer("wbl-downloads", getActivity());
				}
			} 
			// The handler was created in onCreate, so the task runs on that thread 10 ms later.
			handler.postDelayed(new ViewerOpenTask(this, result), 10);
		}
	}

	@Override
	public void onLoaderReset(Loader loader) {
	}
	
	@Override  
	public final void onProgress(long totalLoaded) {  
		// Calls that arrive before onCreateView has built the bar are ignored.
		if(progressBar != null) {
			// The value is cast to int and added to the current progress rather than replacing it.
			progressBar.incrementProgressBy((int)totalLoaded);  
			// The text views are refreshed through ProgressHandler with an empty message 0, not
			// here.
			requestProgressUpdate();  
		}
	}  

	@Override  
	public final void onContentLength(final long totalLength) {  
		if(getActivity() != null) { 
			// A length of 0 or less keeps the bar indeterminate. Otherwise the max is the length
			// plus one, so 2048 gives 2049.
			if (totalLength > 0 && progressBar != null) {
				progressBar.setIndeterminate(false);
				progressBar.setMax((int) totalLength + 1);
				// The text views are updated through runOnUiThread.
				getActivity().runOnUiThread(new DownloadProgressUpdater(this, totalLength));
			} 
		}
	}  
	
	private void requestProgressUpdate() {  
		progressHandler.sendEmptyMessage(0);  
	} 

	@Override  
	public final boolean isCancelled() {  
		return detached;  
	}

	/**
	 * Unlike checkQuota's exhausted path, this calls showOffers with false before finishing the
	 * activity.
	 */
	public final void exitDownloads() {
		appState.settings.showOffers(getActivity(), false);
		getActivity().finish();
	}
	
	/**
	 * Uses the same "wbl-downloads" key as checkQuota and finishDownload. DownloadLimitDialog
	 * displays this value.
	 */
	public final int getFreeQuota() {
		return appState.settings.remainingQuota("wbl-downloads");
	}
}
