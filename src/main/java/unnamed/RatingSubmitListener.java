package unnamed;

import android.content.DialogInterface;
import android.widget.RatingBar;

import com.dravadex.wobble.library.details.DetailsFragment;
import com.dravadex.wobble.library.view.FileRatingDialog;

/**
 * OK of the rating dialog: sends the chosen stars (1 to 5) to the details fragment; no stars, no
 * vote.
 */
public final class RatingSubmitListener implements DialogInterface.OnClickListener {
    final FileRatingDialog dialog;
    final RatingBar ratingBar;

    public RatingSubmitListener(FileRatingDialog dialog, RatingBar ratingBar) {
        this.dialog = dialog;
        this.ratingBar = ratingBar;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        // The cast drops fractions, so 3.5 stars sends 3, and half a star becomes 0, which sends
        // no vote.
        int rating = (int) ratingBar.getRating();
        // The target fragment must be a DetailsFragment, or the cast below throws.
        if (rating > 0) {
            ((DetailsFragment) dialog.getTargetFragment()).rateEntry(rating);
        }
    }
}
