/*
 * Sends an order code to the billing service in the background. When it finishes, it reports a
 * failure as a toast and closes progress dialog 2, which OrderNumberListener opened.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import com.dravadex.android.wobble.preferences.WobblePreferences;

final class OrderRegistrationTask extends AsyncTask<String, Integer, Boolean>
{
	final OrderNumberListener owner;

	OrderRegistrationTask(OrderNumberListener thisRef)
	{
		this.owner = thisRef;
	}

	protected final Boolean doInBackground(String... params)
	{
		return register(params);
	}

	protected final void onPostExecute(Boolean result)
	{
		showResult(result);
	}

	private Boolean register(String... params)
	{
		OfferService billing = WobblePreferences.getBilling(this.owner.preferences);
		// Only the first parameter is used; OrderNumberListener passes exactly one string.
		return billing.registerCode(params[0]);
	}

	private void showResult(Boolean result)
	{
		if (! result)
		{
			// A successful registration shows no message.
			Toast.makeText(this.owner.preferences, this.owner.preferences.getString(StringResources.not_registered), Toast.LENGTH_LONG).show();
		}

		try
		{
			// Runs whether or not registration succeeded. It ignores the IllegalArgumentException
			// that Activity.dismissDialog throws when dialog 2 is not showing.
			this.owner.preferences.dismissDialog(2);
		} catch (IllegalArgumentException e)
		{
		}
	}
}
