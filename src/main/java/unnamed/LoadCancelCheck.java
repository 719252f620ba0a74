/*
 * Progress callback for HTTP image loads that only handles cancellation. It reports the load
 * cancelled once the loading thread has been interrupted, and it ignores length and progress;
 * Thread.interrupted also clears the flag.
 */
package unnamed;

final class LoadCancelCheck
    implements ProgressCallback
{
    final BitmapLoadCallable task;

    LoadCancelCheck(BitmapLoadCallable bitmapLoadCallable)
    {
        task = bitmapLoadCallable;
    }

    @Override
    public final boolean isCancelled()
    {
        return Thread.interrupted();
    }

    @Override
    public final void onContentLength(long length) { };

    @Override
    public final void onProgress(long bytes) { }

}
