/*
 * Pooled record of one queued server update: kind 1 is a rating, kind 2 a report with its reason.
 */
package unnamed;

public class PendingRequest {
	public int kind;
	public LibraryFile file;
	public int reason;

	public final PendingRequest setRating(LibraryFile file) {
		this.kind = 1;
		this.file = file;
		return this;
	}

	public final PendingRequest setReport(LibraryFile file, int reason) {
		this.kind = 2;
		this.reason = reason;
		this.file = file;
		return this;
	}

	public final PendingRequest clear() {
		this.file = null;
		return this;
	}
}
