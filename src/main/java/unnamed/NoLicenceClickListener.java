/*
 * Click handler shared by the no licence panel's views, which it tells apart by identity. The
 * PayPal panel tracks the choice and starts the payment, the code panel shows dialog 2, cancel
 * finishes the activity and help opens help_url with "licence" appended.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.dravadex.android.licence.LicenceActivity;
import com.dravadex.android.licence.view.PanelView;

/**
 * Buttons of the no licence panel: pay with PayPal, enter a code, cancel or help.
 */
public final class NoLicenceClickListener implements View.OnClickListener {
	final LicenceActivity activity;
	final PanelView paypalPanel;
	final PanelView codePanel;
	final Button btnCancel;
	final Button btnHelp;

	public NoLicenceClickListener(LicenceActivity activity, PanelView paypalPanel, PanelView codePanel, Button btnCancel, Button btnHelp) {
		this.activity = activity;
		this.paypalPanel = paypalPanel;
		this.codePanel = codePanel;
		this.btnCancel = btnCancel;
		this.btnHelp = btnHelp;
	}

	public final void onClick(View v) {
		if (v == paypalPanel) {
			LicenceActivity.getTracker(activity).trackView("Licence", "paypal");
			// Dialog 3 is up while the payment starts; if startPayment returns false it is swapped
			// for dialog 4.
			activity.showDialog(3);
			// the checkout answers with request code 7324 in onActivityResult
			if (!LicenceActivity.getLicenceManager(activity).startPayment(activity, 7324)) {
				activity.dismissDialog(3);
				activity.showDialog(4);
			}
		} else if (v == codePanel) {
			activity.showDialog(2);
		} else if (v == btnCancel) {
			activity.finish();
		} else if (v == btnHelp) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(StringResources.help_url) + "licence")));
		}
	}
}
