/*
 * Forwards a click in the content rating dialog to the dialog's target fragment, which must be an
 * UploadFragment, passing the clicked item's index as the chosen rating.
 */
package unnamed;

import android.content.DialogInterface;

import com.dravadex.wobble.library.uploader.ContentRatingDialog;
import com.dravadex.wobble.library.uploader.UploadFragment;

public final class RatingClickListener implements DialogInterface.OnClickListener {
    final ContentRatingDialog dialog;

    public RatingClickListener(ContentRatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((UploadFragment) this.dialog.getTargetFragment()).chooseRatingAndUpload(which);
    }
}
