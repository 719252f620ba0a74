package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

// Helper class for tracking when an activity is first run, as well as other per-activity flags
public final class FirstRunHelper {
    public static boolean isFirstRun(Activity activity) {
        // Returns true only on the first call for this activity class; the call itself records the
        // run.
        return !checkAndMark(activity, "activityRun");
    }

    private static boolean checkAndMark(Activity activity, String flag) {
        SharedPreferences preferences = activity.getPreferences(0);
        // Keys are per activity class, for example "a.B_#_activityRun", in the activity's own
        // preference file.
        String key = activity.getClass().getCanonicalName() + "_#_" + flag;
        boolean found;
        // Returns whether the key was already stored; stores it if it was not.

        if(!preferences.contains(key)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(key, true);
            editor.commit();
            found = false;
        } else {
            found = true;
        }

        return found;
    }

    // Checks whether the flag has been stored for this activity.
    public static boolean hasFlag(Activity activity, String flag) {
        SharedPreferences pref = activity.getPreferences(0);
        String key = activity.getClass().getCanonicalName() + "_#_" + flag;
        return pref.contains(key);
    }

    // Stores the flag for this activity and notifies the backup service.
    public static void setFlag(Activity activity, String flag) {
        SharedPreferences preferences = activity.getPreferences(0);
        String key = activity.getClass().getCanonicalName() + "_#_" + flag;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, true);
        editor.commit();
        DataBackupHelper.getInstance().notifyDataChanged(activity);
    }
}
