/*
 * Copies the tag at the clicked list position into the upload fragment that the tags dialog
 * targets.
 */
package unnamed;

import android.content.DialogInterface;

import com.dravadex.wobble.library.uploader.TagsDialog;
import com.dravadex.wobble.library.uploader.UploadFragment;

/**
 * Puts the picked tag into the uploader's tag field.
 */
public final class TagChoiceListener implements DialogInterface.OnClickListener {
    final TagsDialog dialog;

    public TagChoiceListener(TagsDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * which is the clicked item's index, so it must lie within the dialog's tag array.
     */
    @Override
    public final void onClick(DialogInterface d, int which) {
        ((UploadFragment) dialog.getTargetFragment()).setTagText(TagsDialog.getTags(dialog)[which]);
    }
}
