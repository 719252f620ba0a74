/*
 * Sets the upload screen's label text each time the public checkbox changes: checked shows the
 * public info string, unchecked the private one.
 */
package unnamed;

import android.widget.CompoundButton;

import com.dravadex.wobble.library.uploader.UploadFragment;

/**
 * Tells below the public checkbox who will see the upload.
 */
public final class PublicCheckListener implements CompoundButton.OnCheckedChangeListener {
    final UploadFragment fragment;

    public PublicCheckListener(UploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The label is looked up through UploadFragment's static accessor on every change, so the
        // text always follows the box's latest state.
        UploadFragment.getPublicLabel(fragment).setText(isChecked ? LibraryStrings.public_info : LibraryStrings.private_info);
    }
}
