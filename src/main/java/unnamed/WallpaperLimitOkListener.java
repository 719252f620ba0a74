/*
 * Dialog button listener that tells its WallpaperLimitDialog the target was accepted, ignoring the
 * button index the click carries.
 */
package unnamed;

import android.content.DialogInterface;

import com.dravadex.android.wobble.dialogs.WallpaperLimitDialog;

public final class WallpaperLimitOkListener
    implements android.content.DialogInterface.OnClickListener 
{
    final WallpaperLimitDialog dialog;

    public WallpaperLimitOkListener(WallpaperLimitDialog wallpaperlimitdialog)
    {
        dialog = wallpaperlimitdialog;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialog.notifyTargetAccepted();
    }
}
