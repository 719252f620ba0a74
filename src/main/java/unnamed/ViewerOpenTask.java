/*
 * Runnable that passes a URI to the WobbleViewer activity hosting the given downloader fragment.
 */
package unnamed;

import android.net.Uri;

import com.dravadex.android.wobble.dialogs.DownloaderFragment;
import com.dravadex.android.wobble.view.WobbleViewer;

public final class ViewerOpenTask
    implements Runnable 
{
    final DownloaderFragment fragment;
    final Uri uri;

    public ViewerOpenTask(DownloaderFragment fragment, Uri uri)
    {
        this.fragment = fragment;
        this.uri = uri;
    }

    /**
     * When this runs, the fragment's activity must be attached and must be a WobbleViewer;
     * otherwise the cast or the call fails.
     */
    @Override
    public final void run()
    {
        ((WobbleViewer) (fragment.getActivity())).handleUri(uri);
    }
}
