package unnamed;

/**
 * Licence details as reported by the licence server.
 */
public final class LicenceInfo {
	/**
	 * A new instance has all three fields null, so status starts as null, not NONE.
	 */
	public LicenceStatus status;
	public String owner;
	public String message;
}
