package unnamed;

public class PendingRequest {
	public int kind;
	public LibraryFile file;
	public int rating;

	public final PendingRequest setUpdate(LibraryFile file) {
		this.kind = 1;
		this.file = file;
		return this;
	}

	public final PendingRequest setRating(LibraryFile file, int rating) {
		this.kind = 2;
		this.rating = rating;
		this.file = file;
		return this;
	}

	public final PendingRequest clear() {
		this.file = null;
		return this;
	}
}
