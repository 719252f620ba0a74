/*
 * Dialog button listener that asks the download limit dialog's downloader to check its quota. It
 * passes whether the checkbox is ticked at the moment of the click, not when the listener was
 * built.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.dravadex.android.wobble.dialogs.DownloadLimitDialog;

public final class DownloadLimitCheckListener
    implements android.content.DialogInterface.OnClickListener
{
    final DownloadLimitDialog dialog;
    final CheckBox checkBox;

    public DownloadLimitCheckListener(DownloadLimitDialog downloadlimitdialog, CheckBox checkbox1)
    {
        dialog = downloadlimitdialog;
        checkBox = checkbox1;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        DownloadLimitDialog.getDownloader(dialog).checkQuota(checkBox.isChecked());
    }
}
