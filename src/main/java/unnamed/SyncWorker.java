/*
 * Background thread that takes rate and report requests off the owner's pending queue and calls
 * the API for each, passing any returned file to the owner's refreshFile. The queue also serves as
 * the lock and wait monitor, so the worker only wakes when something notifies on it or interrupts
 * the thread. quit clears running and interrupts any wait.
 */
package unnamed;

import android.util.Log;

final class SyncWorker extends Thread {
    final RequestQueue owner;
    private boolean running;

    SyncWorker(RequestQueue owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        running = true;
        while (running) {
            try {
                PendingRequest request;
                synchronized (owner.pending) {
                    // The loop rechecks after each wakeup, so a spurious wakeup goes back to
                    // waiting and a quit falls through to the return below.
                    while (running && owner.pending.isEmpty()) {
                        owner.pending.wait();
                    }
                    if (!running) {
                        return;
                    }
                    request = (PendingRequest) owner.pending.poll();
                }

                // Kind 1 rates the file with its current myRating, kind 2 reports it; any other kind
                // is just recycled.
                switch (request.kind) {
                    case 1:
                        LibraryFile file = owner.api.rateFile(request.file, request.file.myRating);
                        // interrupted() tests and clears this thread's flag; when it is set, the
                        // result is dropped and the request is requeued for another try, and
                        // continue skips recycling it.
                        if (!interrupted()) {
                            if (file != null) {
                                owner.owner.refreshFile(file);
                            }
                        } else {
                            synchronized (owner.pending) {
                                owner.pending.offer(request);
                                continue;
                            }
                        }
                        break;
                    case 2:
                        LibraryFile reportedFile = owner.api.reportFile(request.file, request.reason);
                        if (!interrupted()) {
                            if (reportedFile != null) {
                                owner.owner.refreshFile(reportedFile);
                            }
                        } else {
                            synchronized (owner.pending) {
                                owner.pending.offer(request);
                                continue;
                            }
                        }
                        break;
                }
                owner.requestFactory.recycle(request.clear());

            } catch (InterruptedException e) {
            } catch (Exception e) {
                // A request whose API call throws is logged and then neither requeued nor
                // recycled.
                Log.e("SyncRunnable", e.getMessage(), e);
            }
        }
    }

    public final void quit() {
        running = false;
        interrupt();
    }
}
