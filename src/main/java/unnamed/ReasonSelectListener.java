package unnamed;

import android.content.DialogInterface;

import com.dravadex.wobble.library.view.FileAbuseDialog;

/**
 * Choice of an abuse reason. The dialog's list keeps the checked item, which AbuseSubmitListener
 * reads on OK, so nothing more happens here.
 */
public final class ReasonSelectListener implements DialogInterface.OnClickListener {
    final FileAbuseDialog dialog;

    public ReasonSelectListener(FileAbuseDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * which is the tapped position; it is not stored because the list already keeps it.
     */
    @Override
    public final void onClick(DialogInterface d, int which) {
    }
}
