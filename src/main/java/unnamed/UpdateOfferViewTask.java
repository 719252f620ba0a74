/*
 * Syncs the offer dialog fragment's panel with its current offer: it hides the panel when there is
 * none, and otherwise fills the credits, description and title texts. The icon is shown only when
 * an icon URL exists. It touches views, so it must run on the UI thread.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.dravadex.offers.OfferDialogFragment;

public final class UpdateOfferViewTask implements Runnable {
   final OfferDialogFragment fragment;

   public UpdateOfferViewTask(OfferDialogFragment fragment) {
      this.fragment = fragment;
   }

   public final void run() {
      fragment.offerPanel.setVisibility(fragment.offer == null ? View.GONE : View.VISIBLE);
      if (fragment.offer != null) {
         fragment.creditsText.setText(String.format("Earn %d Credits", fragment.offer.credits));
         fragment.descriptionText.setText(fragment.offer.description);
         fragment.titleText.setText(fragment.offer.title);
         if (fragment.offer.iconUrl != null) {
            fragment.iconView.setVisibility(View.VISIBLE);
            fragment.iconView.setImageURI(Uri.parse(fragment.offer.iconUrl));
         } else {
            fragment.iconView.setVisibility(View.GONE);
         }
      }
   }
}
