/*
 * Dialog button listener that reports the checkbox state to its WallpaperLimitDialog, whichever
 * button was clicked.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.dravadex.android.wobble.dialogs.WallpaperLimitDialog;

public final class WallpaperLimitCheckListener
    implements android.content.DialogInterface.OnClickListener
{
    final WallpaperLimitDialog dialog;
    final CheckBox checkBox;

    public WallpaperLimitCheckListener(WallpaperLimitDialog wallpaperlimitdialog, CheckBox checkbox)
    {
        dialog = wallpaperlimitdialog;
        checkBox = checkbox;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // The checkbox is read at click time, so the result reflects its last state and not its
        // state when the listener was built.
        dialog.onLimitResult(checkBox.isChecked());
    }
}
