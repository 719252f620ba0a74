/*
 * Support-library loader that downloads one URL to a file through the fragment's file downloader
 * and yields a file Uri. The download state is stored back on the fragment, which also supplies
 * the headers and serves as the progress callback. Each start forces a fresh load, and stopping
 * cancels it.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.AsyncTaskLoader;
import android.util.Log;

import com.dravadex.android.wobble.dialogs.DownloaderFragment;

import java.io.File;
import java.io.IOException;

public final class DownloadImageLoader extends AsyncTaskLoader
{
    final DownloaderFragment fragment;
    final String url;

    public DownloadImageLoader(DownloaderFragment fragment, Context context, String url)
    {
        super(context);
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final Object loadInBackground()
    {
        return downloadImage();
    }

    @Override
    protected final void onStartLoading()
    {
        forceLoad();
    }

    private Uri downloadImage()
    {
        Uri uri;
        try {
            fragment.networkState = fragment.fileDownloader.load(url, fragment.headers, -1L, fragment);
            // A null state means the download failed without an exception, and the loader then
            // yields null.
            if(fragment.networkState == null)
            {
                Log.e("DownloaderDialog", "Error downloading image");
                uri = null;
            } else
            {
                uri = Uri.fromFile(new File(fragment.networkState.getPath()));
            }
        }
        catch(IOException ioexception)
        {
        	Log.e("DownloaderDialog", "Error loading image", ioexception);
        	String message = ioexception.getMessage();
            // An IOException whose message contains "No space left" maps to the fragment's
            // NO_SPACE_URI marker, so the caller can tell a full disk from other failures. Any
            // other failure, including a null message, yields null.
            if(message == null || !message.contains("No space left"))
            	uri = null;
            else
            	uri = DownloaderFragment.NO_SPACE_URI;
        }
        
        return uri;
    }

    @Override
    protected final void onStopLoading()
    {
        super.onStopLoading();
        cancelLoad();
    }
}
