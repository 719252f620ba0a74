/*
 * Location listener that, on a fix, cancels, purges and clears the location object's a, passes the
 * fix to c.a, and then unregisters itself and the listener in f from b.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.mobclix.android.sdk.MobclixLocation;

public final class LocationUpdateListener implements LocationListener {
    final MobclixLocation mobclixLocation;

    public LocationUpdateListener(MobclixLocation mobclixLocation) {
        this.mobclixLocation = mobclixLocation;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // The two try blocks are separate, so unregistering still runs when the report throws.
        try {
            if (this.mobclixLocation.a != null) {
                this.mobclixLocation.a.cancel();
                this.mobclixLocation.a.purge();
                this.mobclixLocation.a = null;
            }
            this.mobclixLocation.c.a(location);
        } catch (Exception e) {
        }
        try {
            // Removing both this and f from b stops updates to both listeners after the first fix.
            this.mobclixLocation.b.removeUpdates(this);
            this.mobclixLocation.b.removeUpdates(this.mobclixLocation.f);
        } catch (Exception e2) {
        }
    }

    @Override
    public final void onProviderDisabled(String str) {
    }

    @Override
    public final void onProviderEnabled(String str) {
    }

    @Override
    public final void onStatusChanged(String str, int i, Bundle bundle) {
    }
}
