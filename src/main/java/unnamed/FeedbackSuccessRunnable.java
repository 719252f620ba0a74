/*
 * Runnable that FeedbackPostTask posts to the UI thread after a 200 response; it calls a on the
 * task's listener.
 */
package unnamed;

final class FeedbackSuccessRunnable implements Runnable {
    final FeedbackPostTask task;

    FeedbackSuccessRunnable(FeedbackPostTask feedbackTask) {
        this.task = feedbackTask;
    }

    @Override
    public final void run() {
        this.task.listener.a();
    }
}
