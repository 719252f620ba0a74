/*
 * Receives the total length, per-chunk byte counts and cancellation checks during a download.
 */
package unnamed;

public interface ProgressCallback {
    void onContentLength(long length);

    boolean isCancelled();

    void onProgress(long bytes);
}
