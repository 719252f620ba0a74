/*
 * Stand-in for the account licence state of the sign-in service (UpgradeDialog,
 * IcsRegisterAccountFragment), which is not rebuilt. It refuses: the account is the one the
 * AccountRegistry stand-in holds, and an upgrade is never granted.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class LicenceState {
    private static LicenceState instance;

    private final Context context;

    public static final class Info {
        public String accountName;
    }

    private LicenceState(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized LicenceState getInstance(Context context) {
        if (instance == null) {
            instance = new LicenceState(context);
        }
        return instance;
    }

    public Info getInfo() {
        final Info info = new Info();
        info.accountName = AccountRegistry.getInstance(context).getAccountName();
        return info;
    }

    /** Registration without an account chooser: the service is not there, nothing is registered. */
    public void registerAccount(Activity activity) {
    }

    /** The upgrade is refused. */
    public boolean upgrade(Activity activity) {
        return false;
    }
}
