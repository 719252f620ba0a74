package unnamed;

import android.content.Context;
import android.os.Build;

// Helper class for reporting changes to preferences. This information is used to update a copy in the Android backup service.
public class DataBackupHelper {
    DataBackupHelper() {
    }

    public static DataBackupHelper getInstance() {
        // BackupManager exists from API 8 on; older devices get a helper that does nothing.
        return Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.FROYO? LegacyBackupHelperHolder.instance : ModernBackupHelperHolder.instance;
    }

    public void dataChanged(String packageName) {
    }

    public final void notifyDataChanged(Context context) {
        dataChanged(context.getPackageName());
    }
}
