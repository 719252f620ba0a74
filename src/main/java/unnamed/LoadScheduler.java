package unnamed;

import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs at most one load per list on a pool of 3 threads. Loads that fail for lack of connection
 * are parked until the tracker calls resumePending.
 */
public final class LoadScheduler implements UpdateListener {
	ReusablePool taskFactory = ReusablePool.of(LoadTask.class);
	/**
	 * Lists are keyed by reference, not by equals.
	 */
	Map activeTasks = new IdentityHashMap();
	HashSet pendingTasks = new HashSet();

	private LoadingStateTracker tracker;
	ExecutorService executor;

	LibraryClient api;
	LibraryManager library;

	public LoadScheduler(LibraryManager library) {
        this.library = library;

        this.tracker = library.counter;

        // create a thread pool for running load tasks
        executor = Executors.newFixedThreadPool(3);

        // listen to connection events
        tracker.addListener(this);
	}

	public final void shutdown() {
		// stop all tasks
		executor.shutdownNow();

		// clear pending tasks
		pendingTasks.clear();
	}

	public final synchronized void updateTask(FileList list, boolean cancel) {
		// check whether we need to cancel the task
		if (cancel) {
			// remove any active tasks for this list
			LoadTask activeTask = (LoadTask) activeTasks.remove(list);
			if (activeTask != null) {
				// cancel running task
				activeTask.cancel();

				// remove from pending list
				pendingTasks.remove(activeTask);
			}
		}

		// check if a task is already running
		if (!activeTasks.containsKey(list)) {
			// start new task
			LoadTask task = ((LoadTask)taskFactory.obtain()).start(
					this,
					list);

			// add to active map
			activeTasks.put(list, task);

			// increment counter
			tracker.acquire();

			// run task in thread pool
			executor.execute(task);
		}
	}

	final synchronized void onTaskFinished(
			LoadTask task,
			boolean postpone) {
		if (postpone) {
			// add to pending
			pendingTasks.add(task);

			// A parked task stays in activeTasks, so no second load starts for that list until it
			// reruns.
			tracker.releaseLater();
		} else {
			// remove from active list, unless a newer task for the list has replaced it
			activeTasks.remove(task.list, task);

			// reset task and return it to the pool
			taskFactory.recycle(task.release());

			// decrement counter
			tracker.release();
		}
	}

	@Override
	public final synchronized void resumePending() {
		// Each rerun reads the list's loadedCount afresh when it starts.
		for (LoadTask task : (Iterable<LoadTask>) pendingTasks) {
			// increment counter
			tracker.acquire();

			// run task in thread pool
			executor.execute(task);
		}
		pendingTasks.clear();
	}
}
