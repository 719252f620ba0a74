/*
 * Stand-in for the licence manager of LicenceActivity: the licence server and its PayPal payment
 * service, which are not rebuilt. It always refuses: there is no licence, every code is rejected
 * and a payment never starts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class LicenceManager {
    private static LicenceManager instance;

    private final List<LicenceListener> listeners = new ArrayList<LicenceListener>();
    private final LicenceInfo info = new LicenceInfo();
    private String code;

    private LicenceManager() {
        info.status = LicenceStatus.NONE;
    }

    public static synchronized LicenceManager getInstance(Context context) {
        if (instance == null) {
            instance = new LicenceManager();
        }
        return instance;
    }

    public void addListener(LicenceListener listener) {
        listeners.add(listener);
    }

    public void removeListener(LicenceListener listener) {
        listeners.remove(listener);
    }

    public LicenceStatus getStatus() {
        return info.status;
    }

    /** The check is refused: a code that was sent is rejected, and no licence is granted. */
    public void checkStatus(boolean force) {
        if (code != null) {
            info.message = "The licence code " + code + " was not accepted.";
        }
        for (LicenceListener listener : new ArrayList<LicenceListener>(listeners)) {
            listener.onLicenceChecked(this, false);
        }
    }

    public boolean hasLicence() {
        return false;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public LicenceInfo getInfo() {
        return info;
    }

    /** The payment service is not available: the checkout never starts. */
    public boolean startPayment(Activity activity, int requestCode) {
        return false;
    }

    /** A payment is never registered. */
    public void registerPayment(Activity activity, String payKey) {
    }
}
