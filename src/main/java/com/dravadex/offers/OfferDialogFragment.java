/*
 * Shows the credit balance and a featured offer from OfferService, the shared service fetched in
 * onAttach. The fragment is registered as a listener from onStart to onStop. onStart fills in the
 * balance, queues the fragment as an offer callback and asks for a credits refresh. Each service
 * callback is handed to the UI thread through post, where the task classes update the views held
 * in the public fields. A click on the balance refreshes credits, and the offer wall button opens
 * the SDK's offers.
 */
package com.dravadex.offers;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockDialogFragment;

import unnamed.CreditsListener;
import unnamed.HideProgressTask;
import unnamed.LayoutIds;
import unnamed.OfferCallback;
import unnamed.OfferInfo;
import unnamed.OfferSdk;
import unnamed.OfferService;
import unnamed.ReloadOffersTask;
import unnamed.StringResources;
import unnamed.UpdateOfferViewTask;
import unnamed.ViewIds;

/**
 * Earn credits: the balance (click to reload), the offer wall button and the featured offer.
 * Shown as a dialog on large screens, or inside {@link OfferActivity}.
 */
public class OfferDialogFragment extends SherlockDialogFragment implements CreditsListener, OfferCallback, View.OnClickListener {
	public View offerPanel;
	public OfferInfo offer;
	public TextView creditsText;
	public TextView descriptionText;
	public TextView titleText;
	public ImageView iconView;

	private TextView balanceText;
	private View progressView;
	private OfferService service;

	public OfferDialogFragment() {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		service = OfferService.getInstance(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// getDialog is non-null only when the fragment is shown as a dialog, so the title is set
		// just in that case, and the layout is chosen to match.
		if (getShowsDialog()) {
			getDialog().setTitle(StringResources.earn_credits);
		}
		final View view = inflater.inflate(getShowsDialog() ? LayoutIds.offer_dialog : LayoutIds.offer_activity, container, false);
		balanceText = (TextView)view.findViewById(ViewIds.tvCredits);
		progressView = view.findViewById(ViewIds.pbReload);
		offerPanel = view.findViewById(ViewIds.featuredBtn);
		iconView = (ImageView)view.findViewById(ViewIds.featuredIconCt);
		titleText = (TextView)view.findViewById(ViewIds.featuredTitle);
		descriptionText = (TextView)view.findViewById(ViewIds.featuredDescription);
		creditsText = (TextView)view.findViewById(ViewIds.featuredPrice);
		balanceText.setOnClickListener(this);
		view.findViewById(ViewIds.tapjoyBtn).setOnClickListener(this);
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		service.addListener(this);
		reloadOffers(this);
		service.refreshCredits();
	}

	@Override
	public void onStop() {
		// Pairs with addListener in onStart, so a stopped fragment gets no credit events.
		service.removeListener(this);
		super.onStop();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.tapjoyBtn) {
			OfferSdk.showOffers(getActivity());
		} else {
			service.refreshCredits();
		}
	}

	/** Shows the balance and asks for a featured offer. */
	public static void reloadOffers(OfferDialogFragment fragment) {
		// balanceText is null until onCreateView has run, so a call before the views exist does
		// nothing.
		if (fragment.balanceText == null) {
			return;
		}
		fragment.balanceText.setText(fragment.service.isUnlimited() ? fragment.getString(StringResources.unlimited) : String.valueOf(fragment.service.getCredits()));
		fragment.service.addCallback(fragment);
	}

	public static View getProgressView(OfferDialogFragment fragment) {
		return fragment.progressView;
	}

	/**
	 * With no activity, as when the fragment is detached, the task is dropped, so late callbacks
	 * touch no views.
	 */
	private void post(Runnable task) {
		final Activity activity = getActivity();
		if (activity != null) {
			activity.runOnUiThread(task);
		}
	}

	@Override
	public void onCreditsChanged(int oldCredits, int newCredits) {
		post(new ReloadOffersTask(this));
	}

	@Override
	public void onRefreshStarted() {
		post(new Runnable() {
			@Override
			public void run() {
				progressView.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	public void onCreditsLoaded() {
		post(new HideProgressTask(this));
	}

	@Override
	public void onOffer(OfferInfo offerInfo) {
		// The offer is stored even when there is no panel; the view update is posted only once the
		// views exist.
		offer = offerInfo;
		if (offerPanel != null) {
			post(new UpdateOfferViewTask(this));
		}
	}
}
