/*
 * Queue of rating and report updates for the server. The library manager fills it, and a
 * SyncWorker thread started in the constructor drains it. Requests come from a reuse pool, and the
 * pending list serves as its own lock.
 */
package unnamed;

import java.util.LinkedList;

public final class RequestQueue {
	ReusablePool requestFactory = ReusablePool.of(PendingRequest.class);
	LinkedList pending = new LinkedList();

	LibraryManager owner;

	private SyncWorker worker;

	LibraryClient api;

	public RequestQueue(LibraryManager owner) {
		// init
		this.owner = owner;

		// start worker thread
		worker = new SyncWorker(this);
		worker.start();
	}

	public final void stop() {
		if (worker != null) {
			// cancel worker
			worker.quit();

			// destroy worker
			this.worker = null;
		}
	}

	public final void clearPending() {
		synchronized (pending) {
			pending.clear();
		}
	}

	public final void enqueueRating(LibraryFile file) {
		enqueue(
				((PendingRequest) requestFactory.obtain()).setRating(
						file
					)
				);
	}

	public final void enqueueReport(LibraryFile file, int reason) {
		enqueue(
				((PendingRequest) requestFactory.obtain()).setReport(
						file,
						reason
					)
				);
	}

	private void enqueue(PendingRequest request) {
		// add request to queue
		synchronized (pending) {
			pending.add(request);
			// Wakes one thread waiting on the pending list.
			pending.notify();
		}
	}
}
