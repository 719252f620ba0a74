/*
 * Contract for objects that expose a long progress value and accept a progress listener.
 */
package unnamed;

public interface ProgressSource
{
    long getProgress();
    void setProgressListener(ProgressListener progresslistener);
}
