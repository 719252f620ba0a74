/*
 * Handles confirmation of the order-number dialog. It shows progress dialog 2, reads the typed
 * code, and hands it to a background registration task.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.dravadex.android.wobble.preferences.WobblePreferences;

public final class OrderNumberListener implements DialogInterface.OnClickListener
{
	final WobblePreferences preferences;

	public OrderNumberListener(WobblePreferences owner)
	{
		this.preferences = owner;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		this.preferences.showDialog(2);

		// The dialog passed in is the AlertDialog that holds the input field, so the field is
		// looked up inside it.
		EditText etOrder = (EditText) ((AlertDialog) dialog).findViewById(IdRes.etOrderNumber);
		String orderNumber = etOrder.getText().toString();

		// The code is registered off the UI thread; OrderRegistrationTask dismisses dialog 2 once
		// it finishes.
		new OrderRegistrationTask(this).execute(orderNumber);
	}
}
