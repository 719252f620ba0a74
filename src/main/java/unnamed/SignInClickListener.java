package unnamed;

import android.view.View;

import com.dravadex.android.wobble.dialogs.UpgradeDialog;
import com.dravadex.core.controller.IcsRegisterAccountFragment;

/**
 * Signs in: the account chooser fragment asks for the account to register.
 */
public final class SignInClickListener implements View.OnClickListener {
	final UpgradeDialog dialog;

	public SignInClickListener(UpgradeDialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		// Each click adds a new instance under the tag register-account, with no container view.
		dialog.getFragmentManager().beginTransaction().add(new IcsRegisterAccountFragment(), "register-account").commit();
	}
}
