package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dravadex.wobble.library.details.DetailsFragment;
import com.dravadex.wobble.library.view.FileAbuseDialog;

/**
 * OK of the abuse dialog: reports the entry with the checked reason; with none checked nothing is
 * sent.
 */
public final class AbuseSubmitListener implements DialogInterface.OnClickListener {
    final FileAbuseDialog dialog;

    /**
     * The dialog's target fragment must be a DetailsFragment, or the cast in onClick fails.
     */
    public AbuseSubmitListener(FileAbuseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        // With nothing checked this is -1 (ListView.INVALID_POSITION). Otherwise the reason is the
        // checked row's index.
        int reason = ((AlertDialog) d).getListView().getCheckedItemPosition();
        if (reason >= 0) {
            ((DetailsFragment) dialog.getTargetFragment()).reportEntry(reason);
        }
    }
}
