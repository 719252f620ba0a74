/*
 * Shows the licence screen: when the manager holds a licence it shows the code, owner text and
 * register or manage buttons, and otherwise it shows payment and code-entry panels. On creation it
 * registers as a listener of the LicenceManager and, if the status is PENDING, starts a check
 * behind a progress dialog. The waiting flag records whether that dialog is showing and is kept
 * across recreation in the saved state. The listener callbacks close the dialog and rebuild the
 * views on the UI thread. onCreateDialog builds every dialog by id, and onDestroy unregisters the
 * listener and asks for another check.
 */
package com.dravadex.android.licence;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dravadex.android.licence.view.PanelView;

import unnamed.AnalyticsTracker;
import unnamed.CodeConfirmListener;
import unnamed.HelpListener;
import unnamed.LicenceClickListener;
import unnamed.LicenceConsoleListener;
import unnamed.LicenceErrorTask;
import unnamed.LicenceIds;
import unnamed.LicenceInfo;
import unnamed.LicenceLayouts;
import unnamed.LicenceListener;
import unnamed.LicenceManager;
import unnamed.LicenceStatus;
import unnamed.LicenceStrings;
import unnamed.LinkUtils;
import unnamed.NoLicenceClickListener;
import unnamed.StringResources;
import unnamed.UpdateViewsTask;
import unnamed.ViewIds;

public class LicenceActivity extends Activity implements OnCancelListener, LicenceListener {
	
	/**
	 * Ids for showDialog, dismissDialog and onCreateDialog; each must be distinct, since a managed
	 * dialog is cached per id.
	 */
	private static final int DLG_PROGRESS = 1;
	private static final int DLG_ENTER_CODE = 2;
	private static final int DLG_PAYPAL = 3;
	private static final int DLG_FAILURE = 4;
	private static final int DLG_BAD_CONNECTION = 5;

	private LicenceManager licenceManager;
	
	/**
	 * True while the DLG_PROGRESS dialog is showing for a pending check; it decides whether the
	 * callbacks may dismiss that dialog.
	 */
	private boolean waiting;
	private AnalyticsTracker tracker;
	
	/**
	 * Static accessors that take the activity as an argument, giving outside code its manager, its
	 * tracker and a way to set waiting.
	 */
	public static LicenceManager getLicenceManager(LicenceActivity activity) {
		return activity.licenceManager;
	}
	
	public static void markWaiting(LicenceActivity activity) {
		activity.waiting = true;
	}
	
	public static AnalyticsTracker getTracker(LicenceActivity activity) {
		return activity.tracker;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The tracker is set up first because the view-building methods and onDestroy use it.
		tracker = AnalyticsTracker.initInstance(this);
		tracker.activityCreated(this);
		
		// Restored before the pending check so that a recreated activity does not call showDialog
		// a second time; the Activity restores a managed dialog that is already open by itself.
		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey(BUNDLE_WAITING)) waiting = savedInstanceState.getBoolean(BUNDLE_WAITING);
		}
		
		licenceManager = LicenceManager.getInstance(this);
		// Registered before checkStatus runs, so the result of that check reaches onLicenceChecked
		// or onLicenceError.
		licenceManager.addListener((LicenceListener) this);
		
		if (licenceManager.getStatus() == LicenceStatus.PENDING) {
			if (!waiting) {
				waiting = true;
				showDialog(DLG_PROGRESS);
			}
			// start checking the licence status
			licenceManager.checkStatus(true);
		} 
		
		// Runs on every create, so the screen shows the current state while a check is still
		// running; onLicenceChecked rebuilds it afterwards.
		updateViews();
	}
	
	private static final String BUNDLE_WAITING = "waiting";
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(BUNDLE_WAITING, waiting);
	}
	
	/**
	 * Each call replaces the whole content view and binds new listeners, so it can safely run
	 * again after every check.
	 */
	public final void updateViews() {
		if (licenceManager.hasLicence()) initLicenceViews();
		else initNoLicenceViews();
	}
	
	/**
	 * Shows the info text and at most one of register and manage: PENDING hides both, no owner
	 * shows register, and an owner shows manage together with the owner name.
	 */
	private void initLicenceViews() {
		tracker.trackView("Licence", "initLicenceViews");
		setContentView(LicenceLayouts.licence);
		
		View codeLayout = findViewById(LicenceIds.codeLayout);
		TextView codeView = (TextView) findViewById(LicenceIds.codeView);
		TextView tvInfo = (TextView) findViewById(LicenceIds.tvInfo);
		findViewById(ViewIds.btnsPanel);
		Button btnOk = (Button) findViewById(LicenceIds.btnOk);
		Button btnRegister = (Button) findViewById(LicenceIds.btnRegister);
		Button btnManage = (Button) findViewById(LicenceIds.btnManage);
		
		String code = licenceManager.getCode();
		// With no code, the whole code section is hidden and its footer is not linkified.
		if (code == null) {
			codeLayout.setVisibility(View.GONE);
		} else {
			codeView.setText(code);
			LinkUtils.linkify((TextView) findViewById(LicenceIds.lcFoot), getString(StringResources.help_url));
		}
		
		LicenceInfo info = licenceManager.getInfo();
		if (info.status == LicenceStatus.PENDING) {
			tvInfo.setText(LicenceStrings.pending_info);
			btnRegister.setVisibility(View.GONE);
			btnManage.setVisibility(View.GONE);
		} else {
			if (info.owner == null) {
				tvInfo.setText(LicenceStrings.no_owner_info);
				btnManage.setVisibility(View.GONE);
			} else {
				tvInfo.setText(getString(LicenceStrings.owner_info, info.owner));
				btnRegister.setVisibility(View.GONE);
			}
		}
		
		// Linkified after the branch because setText above replaces any earlier text.
		LinkUtils.linkify(tvInfo, getString(StringResources.help_url));
		
		// A single listener instance serves all three buttons and is given references to each of
		// them.
		LicenceClickListener onClickListener = new LicenceClickListener(this, btnOk, btnRegister, btnManage);
		btnOk.setOnClickListener(onClickListener);
		btnRegister.setOnClickListener(onClickListener);
		btnManage.setOnClickListener(onClickListener);
	}
	
	/**
	 * Builds the screen for the no-licence case: two titled panels plus cancel and help buttons,
	 * all sharing one listener.
	 */
	private void initNoLicenceViews() {
		tracker.trackView("Licence", "initNoLicenceViews");
		setContentView(LicenceLayouts.no_licence);
		
		TextView tvInfo = (TextView) findViewById(LicenceIds.tvInfo);
		TextView tvMessage = (TextView) findViewById(ViewIds.tvMessage);
		PanelView paypalPanel = (PanelView) findViewById(LicenceIds.paypalPanel);
		PanelView codePanel = (PanelView) findViewById(LicenceIds.codePanel);
		Button btnCancel = ((Button) findViewById(LicenceIds.btnCancel));
		Button btnHelp = ((Button) findViewById(LicenceIds.btnHelp));
		
		initNoLicenceInfo(tvInfo, tvMessage);
		
		paypalPanel.setTitle(LicenceStrings.paypal_title);
		paypalPanel.setDetails(LicenceStrings.paypal_info);
		codePanel.setTitle(LicenceStrings.code_title);
		codePanel.setDetails(LicenceStrings.code_info);
		
		NoLicenceClickListener onClickListener = new NoLicenceClickListener(this, paypalPanel, codePanel, btnCancel, btnHelp);
		paypalPanel.setOnClickListener(onClickListener);
		codePanel.setOnClickListener(onClickListener);
		btnCancel.setOnClickListener(onClickListener);
		btnHelp.setOnClickListener(onClickListener);
	}

	private void initNoLicenceInfo(TextView info, TextView message) {
		// The DISABLED text gets LinkMovementMethod so that links already in the resource can be
		// clicked; any other status gets the general text, linked to the help URL.
		if (licenceManager.getStatus() == LicenceStatus.DISABLED) {
			info.setText(LicenceStrings.licence_disabled_info);
			info.setMovementMethod(LinkMovementMethod.getInstance());
		} else {
			info.setText(LicenceStrings.no_licence_info);
			LinkUtils.linkify(info, getString(StringResources.help_url));
		}
		
		LicenceInfo licenceInfo = licenceManager.getInfo();
		if (licenceInfo.message == null) {
			message.setVisibility(View.GONE);
		} else {
			message.setText(licenceInfo.message);
			message.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistered first so that no callback reaches a destroyed activity; the check requested
		// next runs with no screen watching it.
		licenceManager.removeListener((LicenceListener) this);
		licenceManager.checkStatus(true);
		tracker.activityDestroyed(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// result of the PayPal payment activity
		if (requestCode == 7324) {
			if (resultCode == RESULT_OK) {
				tracker.trackEvent("Licence", "paypalResult", "OK", 0);
				licenceManager.registerPayment(this, data.getStringExtra("com.paypal.android.PAY_KEY"));
				finish();
			} else if (resultCode == 2) {
				tracker.trackEvent("Licence", "paypalResult", "FAILURE", 0);
				showDialog(DLG_FAILURE);
			}
		}
	}
	
	@Override
	public final void onLicenceChecked(LicenceManager manager, boolean valid) {
		// dismissDialog is only safe for a dialog that is showing, so the call is guarded by
		// waiting.
		if (waiting) dismissDialog(DLG_PROGRESS);
		waiting = false;
		// runOnUiThread runs the rebuild at once on the UI thread and queues it from any other
		// thread.
		runOnUiThread(new UpdateViewsTask(this));
	}

	@Override
	public final void onLicenceError(String contactingLicenceServer) {
		// Errors are reported only while the progress dialog is up; errors from the check in
		// onDestroy, or after the user has cancelled, are dropped.
		if (waiting) {
			dismissDialog(DLG_PROGRESS);
			waiting = false;
			runOnUiThread(new LicenceErrorTask(this, contactingLicenceServer));
		} 
	}

	@Override
	protected Dialog onCreateDialog(final int id) {
		final Dialog dialog;
		switch (id) {
		case DLG_PROGRESS:
			ProgressDialog d = new ProgressDialog(this);
			d.setMessage(getString(LicenceStrings.contacting_licence_server));
			// Only the progress dialog can clear waiting through onCancel; after a cancel, the
			// later callbacks neither dismiss it nor report errors.
			d.setOnCancelListener(this);
			dialog = d;
			break;
		case DLG_ENTER_CODE:
			AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
			builder1.setTitle(LicenceStrings.code_dialog_title);
			final View parent = getLayoutInflater().inflate(LicenceLayouts.code_dialog, null);
			final EditText code = (EditText) parent.findViewById(LicenceIds.input);
			code.setText(licenceManager.getCode());
			builder1.setView(parent);
			builder1.setPositiveButton(android.R.string.ok, new CodeConfirmListener(this, code));
			builder1.setNeutralButton(LicenceStrings.licence_console_btn, new LicenceConsoleListener(this));
			dialog = builder1.create();
			break;
		case DLG_PAYPAL:
			// Reuses the variable d; this dialog has no cancel listener.
			d = new ProgressDialog(this);
			d.setMessage(getString(LicenceStrings.initializing_paypal));
			dialog = d;
			break;
		case DLG_FAILURE:
			AlertDialog.Builder failureDialog = new AlertDialog.Builder(this);
			failureDialog.setTitle(LicenceStrings.failure_dialog_title);
			failureDialog.setMessage(LicenceStrings.failure_dialog_message);
			// A null listener means OK only closes the dialog.
			failureDialog.setPositiveButton(android.R.string.ok, null);
			failureDialog.setNeutralButton(StringResources.help_btn, new HelpListener(this));
			dialog = failureDialog.create();
			break;
		case DLG_BAD_CONNECTION:
			AlertDialog.Builder badConnection = new AlertDialog.Builder(this);
			badConnection.setTitle(LicenceStrings.connection_dialog_title);
			badConnection.setMessage(LicenceStrings.connection_dialog_message);
			badConnection.setPositiveButton(android.R.string.ok, null);
			dialog = badConnection.create();
			break;
		default:
			// Any unknown id falls through to the base class.
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		waiting = false;
	}
}
