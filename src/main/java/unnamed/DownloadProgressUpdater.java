/*
 * Runnable that puts a "downloading" message, with the given byte size formatted, into the
 * downloader fragment's message view when run.
 */
package unnamed;

import com.dravadex.android.wobble.dialogs.DownloaderFragment;

public final class DownloadProgressUpdater
    implements Runnable 
{
    final DownloaderFragment fragment;
    final long size;

    public DownloadProgressUpdater(DownloaderFragment fragment, long size)
    {
        this.fragment = fragment;
        this.size = size;
    }

    @Override
    public final void run()
    {
        // A detached fragment has no activity, so the update is skipped instead of reading
        // resources or touching its view.
        if (fragment.getActivity() != null)
        {
            DownloaderFragment.getMessageView(fragment).setText(fragment.getString(StringResources.downloading, new Object[] {
                ByteFormatter.formatSize((int)size)
            }));
        }
    }
}
