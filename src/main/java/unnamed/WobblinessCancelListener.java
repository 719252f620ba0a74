/*
 * Cancel button listener for the wobbliness dialog that dismisses it without applying any value.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class WobblinessCancelListener
        implements android.view.View.OnClickListener
{
    final WobblinessDialogFactory owner;
    final Dialog dialog;

    WobblinessCancelListener(WobblinessDialogFactory factory, Dialog dialog)
    {
        owner = factory;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }
}
