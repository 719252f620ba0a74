/*
 * Dialog button listener that opens the wallpaper URL, taken from string resources, in a VIEW
 * intent wrapped in a chooser titled with the choose_browser string.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dravadex.android.wobble.dialogs.WallpaperDialog;

public final class WallpaperUrlClickListener
    implements android.content.DialogInterface.OnClickListener
{
    final WallpaperDialog dialog;

    public WallpaperUrlClickListener(WallpaperDialog wallpaperdialog)
    {
        dialog = wallpaperdialog;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Wrapping the intent in a chooser makes Android show the app picker each time instead of
        // using a default handler.
        dialog.getActivity().startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(dialog.getActivity().getString(StringResources.wallpaper_url))), dialog.getActivity().getString(StringResources.choose_browser)));
    }
}
