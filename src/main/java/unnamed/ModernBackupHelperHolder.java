/*
 * Holds the shared ModernBackupHelper that DataBackupHelper.getInstance returns from Froyo on.
 */
package unnamed;

final class ModernBackupHelperHolder {
    static final DataBackupHelper instance = new ModernBackupHelper();
}
