/*
 * Click handler shared by the licence panel's buttons, which it tells apart by identity. OK
 * finishes the activity; every other view is tracked as a Licence view and opens help_url with
 * "licence" appended.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.dravadex.android.licence.LicenceActivity;

/**
 * Buttons of the licence panel: OK closes the screen, register and manage open the licence help page.
 */
public final class LicenceClickListener implements View.OnClickListener {
	final LicenceActivity activity;
	final Button btnOk;
	final Button btnRegister;
	final Button btnManage;

	public LicenceClickListener(LicenceActivity activity, Button btnOk, Button btnRegister, Button btnManage) {
		this.activity = activity;
		this.btnOk = btnOk;
		this.btnRegister = btnRegister;
		this.btnManage = btnManage;
	}

	public final void onClick(View v) {
		if (v == btnOk) {
			activity.finish();
		} else {
			// Any view other than btnRegister is tracked as manage, not only btnManage.
			LicenceActivity.getTracker(activity).trackView("Licence", v == btnRegister ? "register" : "manage");
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(StringResources.help_url) + "licence")));
		}
	}
}
