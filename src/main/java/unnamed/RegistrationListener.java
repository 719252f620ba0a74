package unnamed;

/**
 * Receives the progress of an account registration.
 */
public interface RegistrationListener {
	/**
	 * Each change carries a status and an icon value together.
	 */
	void onStatusChanged(int status, int icon);
	void onCompleted();
	void onCancelled();
}
