/*
 * Timer task that reads the last known fixes from the gps and network providers through the
 * location object's b and passes the newer one, or null, to c.a.
 */
package unnamed;

import android.location.Location;

import com.mobclix.android.sdk.MobclixLocation;

import java.util.TimerTask;

public final class LastKnownLocationTask extends TimerTask {
    final MobclixLocation mobclixLocation;

    public LastKnownLocationTask(MobclixLocation mobclixLocation) {
        this.mobclixLocation = mobclixLocation;
    }

    @Override
    public final void run() {
        try {
            Location lastKnownLocation;
            Location location = null;
            // Flags d and e decide which providers are asked; a provider that is not asked counts
            // as having no fix.
            if (this.mobclixLocation.d) {
                lastKnownLocation = this.mobclixLocation.b.getLastKnownLocation("gps");
            } else {
                lastKnownLocation = null;
            }
            if (this.mobclixLocation.e) {
                location = this.mobclixLocation.b.getLastKnownLocation("network");
            }
            // report the newer of the two fixes, or whichever one exists
            if (lastKnownLocation == null || location == null) {
                if (lastKnownLocation != null) {
                    this.mobclixLocation.c.a(lastKnownLocation);
                } else if (location != null) {
                    this.mobclixLocation.c.a(location);
                } else {
                    // Null is passed on when neither provider gives a fix.
                    this.mobclixLocation.c.a(null);
                }
            } else if (lastKnownLocation.getTime() > location.getTime()) {
                this.mobclixLocation.c.a(lastKnownLocation);
            } else {
                this.mobclixLocation.c.a(location);
            }
        } catch (Exception e) {
        }
    }
}
