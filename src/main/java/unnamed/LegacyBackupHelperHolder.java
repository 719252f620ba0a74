/*
 * Holds the base DataBackupHelper, whose dataChanged does nothing; it is used before Froyo.
 */
package unnamed;

final class LegacyBackupHelperHolder {
    static final DataBackupHelper instance = new DataBackupHelper();
}
