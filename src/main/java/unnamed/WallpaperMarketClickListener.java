/*
 * Dialog button listener that opens the wallpaper market link, taken from string resources, in a
 * VIEW intent wrapped in a chooser titled with the browse_market string.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dravadex.android.wobble.dialogs.WallpaperDialog;

public final class WallpaperMarketClickListener
    implements android.content.DialogInterface.OnClickListener
{
    final WallpaperDialog dialog;

    public WallpaperMarketClickListener(WallpaperDialog wallpaperdialog)
    {
        dialog = wallpaperdialog;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // The dialog must still be attached to an activity when clicked, since the activity is
        // used both to start the intent and to read both strings.
        dialog.getActivity().startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(dialog.getActivity().getString(StringResources.market_wallpaper_url))), dialog.getActivity().getString(StringResources.browse_market)));
    }
}
