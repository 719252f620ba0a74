/*
 * The states a licence can take, as held in LicenceInfo.status.
 */
package unnamed;

public enum LicenceStatus {
	NONE, PENDING, VALID, DISABLED
}
