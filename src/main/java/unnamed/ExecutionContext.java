/*
 * Interface for posting runnables, tagged debug, warning and error logging, and access to a
 * logger, Graphics and ScreenInfo.
 */
package unnamed;

public interface ExecutionContext
{
    Graphics getHandler();

    void post(Runnable runnable);

    void logDebug(String tag, String message);

    void logError(String tag, String message, Throwable throwable);

    Logger getLogger();

    void logWarning(String tag, String message);

    ScreenInfo getTaskQueue();
}
