/*
 * Static helpers for finding a resource id by name and for getting a device identifier.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public final class AndroidUtils {
    public static int getResourceId(Context context, String type, String name) {
        // Example: type "drawable" and name "icon" in package p look up "p:drawable/icon"; Android
        // returns 0 when there is no such resource.
        return context.getResources().getIdentifier(context.getPackageName() + ":" + type + "/" + name, null, null);
    }

    public static String getDeviceId(Context context) {
        // Tries the telephony id, then the secure Android id, then a fixed string, so the result
        // is never null.
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
        String deviceId = null;
        if(telephonyManager != null)
            try {
                deviceId = telephonyManager.getDeviceId();
            } catch (SecurityException e) {
                ;
            }


        if(deviceId == null)
            deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");

        if(deviceId == null)
            deviceId = "##";

        return deviceId;
    }

}
