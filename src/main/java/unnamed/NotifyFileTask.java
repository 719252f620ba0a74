/*
 * Posted to the manager's handler so file-change callbacks run on the handler's thread.
 */
package unnamed;

final class NotifyFileTask implements Runnable {
	final LibraryManager owner;

	final LibraryFile file;

	NotifyFileTask(LibraryManager owner, LibraryFile file) {
		this.owner = owner;

		this.file = file;
	}

	@Override
	public final void run() {
		owner.notifyFileChanged(file);
	}
}
