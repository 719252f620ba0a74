package unnamed;

import android.app.backup.BackupManager;

final class ModernBackupHelper extends DataBackupHelper {
    @Override
    // Notifies the Android backup service that the package's data changed.
    public final void dataChanged(String packageName) {
        // Static form; the backup service asks the app for data later.
        BackupManager.dataChanged(packageName);
    }
}
