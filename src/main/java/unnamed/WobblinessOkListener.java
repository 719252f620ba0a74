/*
 * OK button listener that applies the seek bar value as a fraction, passes whether the checkbox is
 * ticked, then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

final class WobblinessOkListener
        implements android.view.View.OnClickListener
{
    final WobblinessDialogFactory owner;
    final SeekBar bar;
    final CheckBox box;
    final Dialog dialog;

    WobblinessOkListener(WobblinessDialogFactory factory, SeekBar bar, CheckBox box, Dialog dialog)
    {
        owner = factory;
        this.bar = bar;
        this.box = box;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        // For example, progress 35 of max 100 gives 0.35.
        owner.worldController.setWobbliness((float)bar.getProgress() / (float)bar.getMax(), box.isChecked());
        dialog.dismiss();
    }
}
