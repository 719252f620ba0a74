/*
 * Runnable that makes the given offer dialog fragment reload its offers through the fragment
 * class's static reloadOffers helper.
 */
package unnamed;

import com.dravadex.offers.OfferDialogFragment;

public final class ReloadOffersTask implements Runnable {
   final OfferDialogFragment fragment;

   public ReloadOffersTask(OfferDialogFragment fragment) {
      this.fragment = fragment;
   }

   public final void run() {
      OfferDialogFragment.reloadOffers(fragment);
   }
}
