/*
 * Runnable that hides the given offer dialog fragment's progress view by setting it to GONE. It
 * touches a View, so it must run on the UI thread.
 */
package unnamed;

import android.view.View;

import com.dravadex.offers.OfferDialogFragment;

public final class HideProgressTask implements Runnable {
   final OfferDialogFragment fragment;

   public HideProgressTask(OfferDialogFragment fragment) {
      this.fragment = fragment;
   }

   public final void run() {
      OfferDialogFragment.getProgressView(fragment).setVisibility(View.GONE);
   }
}
