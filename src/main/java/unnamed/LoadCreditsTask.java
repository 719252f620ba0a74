/*
 * Runs on OfferService's executor to fetch the server balance and apply it. A null result leaves
 * the local balance untouched, and exceptions are only logged.
 */
package unnamed;

import android.util.Log;

final class LoadCreditsTask implements Runnable {
   final OfferService service;

   LoadCreditsTask(OfferService service) {
      this.service = service;
   }
   
	@Override
	public final void run() {
		try {
			final Integer value = service.client.loadCredits();
			if (value != null) {
				service.applyServerCredits(value);
			}
		} catch(Exception e) {
			Log.e("OfferService", e.getMessage(), e);
		}
	}
}
