/*
 * Returns the hardware serial number that the platform reports through Build.
 */
package unnamed;

import android.os.Build;

public final class DeviceSerial
{
	public static String getSerialNumber()
	{
		return Build.SERIAL;
	}
}
