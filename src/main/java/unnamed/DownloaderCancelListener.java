/*
 * Click listener for the downloader fragment's cancel control; it finishes the fragment's hosting
 * activity.
 */
package unnamed;

import android.view.View;

import com.dravadex.android.wobble.dialogs.DownloaderFragment;

public final class DownloaderCancelListener
    implements android.view.View.OnClickListener
{
    final DownloaderFragment fragment;

    public DownloaderCancelListener(DownloaderFragment downloaderfragment)
    {
        fragment = downloaderfragment;
    }

    @Override
    public final void onClick(View view)
    {
        fragment.getActivity().finish();
    }
}
