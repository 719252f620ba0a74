/*
 * Keeps the wobbliness seek bar's secondary progress in step with the apply-all checkbox.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.SeekBar;

final class WobblinessCheckListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{
    final WobblinessDialogFactory owner;
    final SeekBar bar;

    WobblinessCheckListener(WobblinessDialogFactory factory, SeekBar bar)
    {
        this.owner = factory;
        this.bar = bar;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked)
    {
        // Checked shows the overall wobbliness and unchecked the current one, both as a truncated
        // percent; for example, 0.357 becomes 35.
        if (checked)
        {
            bar.setSecondaryProgress((int)(100F * owner.worldController.getWobbliness()));
        } else
        {
            bar.setSecondaryProgress((int)(100F * owner.worldController.getCurrentWobbliness()));
        }
    }
}
