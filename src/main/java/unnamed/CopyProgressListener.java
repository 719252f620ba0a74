/*
 * A callback that StreamCopier polls for cancellation and tells how many bytes each chunk copied.
 */
package unnamed;

public interface CopyProgressListener {
    void onProgress(long bytes);

    boolean isCancelled();
}
