/*
 * Checks whether an activity resolves for the app's wallpaper-picker action and, from API level 7,
 * for the system live wallpaper chooser; each check returns false when nothing resolves.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

public final class WallpaperUtils {
        public static boolean isWallpaperPickerAvailable(Context context) {
        final Intent intent = new Intent("com.dravadex.android.wobble2.SET_WALLPAPER");
        PackageManager pm = context.getPackageManager();
        return null != pm.resolveActivity(intent, 0);
    }

    public static boolean isLiveWallpaperAvailable(Context context) {
        // Build.VERSION.SDK holds the API level as a string, so it is parsed before the
        // comparison.
        int ver = Integer.parseInt(Build.VERSION.SDK);
        if (ver >= Build.VERSION_CODES.ECLAIR_MR1) {
            final Intent intent = new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
            PackageManager pm = context.getPackageManager();
            return null != pm.resolveActivity(intent, 0);
        }
        else {
            return false;
        }
    }

}
