/*
 * Shows info items in a list and a detail dialog, and hands the user's choices to background work.
 * onCreate turns on the title-bar spinner and starts InfoLoadTask with this activity. The shown
 * code never assigns manager, adapter, store, tracker, registered or items, and onDestroy uses
 * tracker, manager and adapter only when registered is true. A list click stores the item in
 * selectedItem, queues a mark-read task and shows managed dialog 1, which onCreateDialog builds
 * once and onPrepareDialog refreshes each time it is shown. The dialog buttons open the item's
 * action URL, queue a delete, or just close.
 */
package com.dravadex.android.info;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dravadex.android.info.model.InfoItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.DeleteInfoRunnable;
import unnamed.AnalyticsTracker;
import unnamed.InfoAdapter;
import unnamed.InfoLoadTask;
import unnamed.InfoManager;
import unnamed.InfoStore;
import unnamed.InfoLayouts;
import unnamed.MarkReadRunnable;
import unnamed.InfoStrings;
import unnamed.InfoIds;

public class InfoActivity extends ListActivity implements DialogInterface.OnClickListener {

	public InfoManager manager;
	public InfoAdapter adapter;
	public InfoStore store;
	public AnalyticsTracker tracker;
	public boolean registered;
	public ArrayList items;

	/**
	 * Pattern gives a two-digit day and month and a four-digit year, separated by slashes.
	 */
	public SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

	/**
	 * Item behind the dialog; the dialog methods and onClick all read it, so it must be set before
	 * showDialog(1) runs or before a restored dialog is rebuilt.
	 */
	InfoItem selectedItem;

	/**
	 * One worker thread runs tasks in submission order, so a mark-read queued on click always runs
	 * before a delete queued from that item's dialog.
	 */
	private ExecutorService executor = Executors.newSingleThreadExecutor();
	private AsyncTask loadTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before the activity's content is set, so this comes
		// first.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setProgressBarIndeterminateVisibility(true);

		// The containsKey guard leaves selectedItem null on a first launch; after recreation it
		// restores the item that a reshown dialog needs.
		if (savedInstanceState != null && savedInstanceState.containsKey("selectedItem")) {
			selectedItem = savedInstanceState.getParcelable("selectedItem");
		}

		loadTask = new InfoLoadTask(this);
		loadTask.execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		loadTask.cancel(true);
		// shutdownNow interrupts a running mark-read or delete and drops queued ones, so they may
		// never run.
		executor.shutdownNow();
		if (registered) {
			tracker.activityDestroyed(this);
			manager.removeListener(adapter);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (selectedItem != null) {
			outState.putParcelable("selectedItem", selectedItem);
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		selectedItem = adapter.getInfoItem(position);
		executor.execute(new MarkReadRunnable(this, selectedItem));
		showDialog(1);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		// Only dialog id 1 is built here; any other id goes to the superclass.
		if (id == 1) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(selectedItem.getTitle());
			builder.setIcon(android.R.drawable.ic_dialog_info);
			TextView details = (TextView) getLayoutInflater().inflate(
					InfoLayouts.info_details, null);
			details.setText(selectedItem.getMessage());
			builder.setView(details);
			// A null listener makes Close only dismiss the dialog.
			builder.setPositiveButton(InfoStrings.close, null);
			builder.setNegativeButton(InfoStrings.delete, this);
			// A neutral button is added only for items that have an action URL.
			if (selectedItem.getActionUrl() != null) {
				builder.setNeutralButton(selectedItem.getActionTitle(), this);
			}
			dialog = builder.create();
		} else {
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_NEUTRAL:
			// The event is tracked before the chooser opens, with the URL as its label.
			tracker.trackEvent("InfoActivity", "actionUrl", selectedItem.getActionUrl(), 0);
			startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(selectedItem.getActionUrl())), 
					getString(InfoStrings.action_handler)));
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			executor.execute(new DeleteInfoRunnable(this, selectedItem));
			break;
		}
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		// Because a managed dialog is reused, every item-specific part is refreshed here rather
		// than in onCreateDialog.
		if (id == 1) {
			AlertDialog ad = (AlertDialog) dialog;
			ad.setTitle(selectedItem.getTitle());
			((TextView) ad.findViewById(InfoIds.tvDetails)).setText(selectedItem.getMessage());

			// Once the dialog exists its neutral button view does too, hidden when it was built
			// without one, so setButton below binds the click for the new item.
			Button neutral = ad.getButton(AlertDialog.BUTTON_NEUTRAL);
			if (neutral == null) {
				if (selectedItem.getActionUrl() != null) {
					ad.setButton(AlertDialog.BUTTON_NEUTRAL, selectedItem.getActionTitle(), this);
				}
			} else {
				// Hides the neutral button for an item without a URL and shows it again for one
				// that has a URL.
				neutral.setVisibility(selectedItem.getActionUrl() == null ? View.GONE : View.VISIBLE);
				if (selectedItem.getActionUrl() != null) {
					neutral.setText(selectedItem.getActionTitle());
					ad.setButton(AlertDialog.BUTTON_NEUTRAL, selectedItem.getActionTitle(), this);
				}
			}
		}
	}
}
