/*
 * Adapts the ProgressCallback given to HttpLoader.load to CopyProgressListener, passing each
 * progress count and cancellation check straight to it.
 */
package unnamed;

final class LoaderProgressAdapter implements CopyProgressListener {
    final HttpLoader loader;
    final ProgressCallback listener;

    LoaderProgressAdapter(HttpLoader loader, ProgressCallback listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public final void onProgress(long bytes) {
        this.listener.onProgress(bytes);
    }

    @Override
    public final boolean isCancelled() {
        return this.listener.isCancelled();
    }
}
