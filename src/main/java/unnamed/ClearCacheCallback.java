/*
 * Progress sink for clearing the cache; its only work is reporting cancellation.
 */
package unnamed;

final class ClearCacheCallback implements CopyProgressListener
{
	final ClearCacheTask owner;

	ClearCacheCallback(ClearCacheTask owner)
	{
		this.owner = owner;
	}

	public final void onProgress(long progress)
	{
	}

	public final boolean isCancelled()
	{
		// A missing shared task counts as cancelled too, so clearing stops once the task reference
		// is dropped.
		return this.owner.owner.preferences.backgroundTask == null || this.owner.owner.preferences.backgroundTask.isCancelled();
	}
}
