package unnamed;

import android.net.Uri;

import com.dravadex.android.wobble.dialogs.DownloaderFragment;
import com.dravadex.android.wobble.view.WobbleViewer;

public final class ViewerOpenTask
    implements Runnable 
{
    final DownloaderFragment fragment;
    final Uri uri;

    public ViewerOpenTask(DownloaderFragment downloaderfragment, Uri uri1)
    {
        fragment = downloaderfragment;
        uri = uri1;
    }

    @Override
    public final void run()
    {
        ((WobbleViewer) (fragment.getActivity())).handleUri(uri);
    }
}
