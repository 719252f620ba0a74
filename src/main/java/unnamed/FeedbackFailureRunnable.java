/*
 * Runnable that FeedbackPostTask posts to the UI thread; it calls b on the task's listener.
 */
package unnamed;

final class FeedbackFailureRunnable implements Runnable {
    final FeedbackPostTask task;

    FeedbackFailureRunnable(FeedbackPostTask feedbackTask) {
        this.task = feedbackTask;
    }

    @Override
    public final void run() {
        this.task.listener.b();
    }
}
