/*
 * Dialog button listener that tells the limit dialog's downloader to exit downloads; the
 * downloader is looked up through DownloadLimitDialog.getDownloader on each click.
 */
package unnamed;

import android.content.DialogInterface;

import com.dravadex.android.wobble.dialogs.DownloadLimitDialog;

public final class DownloadLimitConfirmListener
    implements android.content.DialogInterface.OnClickListener
{
    final DownloadLimitDialog dialog;

    public DownloadLimitConfirmListener(DownloadLimitDialog downloadlimitdialog)
    {
        dialog = downloadlimitdialog;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        DownloadLimitDialog.getDownloader(dialog).exitDownloads();
    }
}
