package unnamed;

/**
 * Receives the results of the licence manager's checks.
 */
public interface LicenceListener {
	/**
	 * The manager that ran the check is passed in, along with whether the licence holds.
	 */
	void onLicenceChecked(LicenceManager manager, boolean valid);
	void onLicenceError(String message);
}
