/*
 * Dialog button listener that finishes the activity hosting the download limit dialog, closing
 * that screen without touching the downloader.
 */
package unnamed;

import android.content.DialogInterface;

import com.dravadex.android.wobble.dialogs.DownloadLimitDialog;

public final class DownloadLimitOkListener
    implements android.content.DialogInterface.OnClickListener
{
    final DownloadLimitDialog dialog;

    public DownloadLimitOkListener(DownloadLimitDialog downloadlimitdialog)
    {
        dialog = downloadlimitdialog;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialog.getActivity().finish();
    }
}
