/*
 * Waits one second, then runs a single cleanup; an interrupt during the wait skips it.
 */
package unnamed;

final class CleanupThread extends Thread {
	final CacheManager manager;
	CleanupThread(CacheManager manager) {
		this.manager = manager;
	}
	@Override
	public void run() {
		try {
			Thread.sleep(1000L);
			manager.cleanup();
		} catch (InterruptedException e) {}
	}
}
