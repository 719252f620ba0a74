/*
 * Stand-in for the account registry of the sign-in service (UpgradeDialog,
 * IcsRegisterAccountFragment), which is not rebuilt: it only keeps the chosen account name.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class AccountRegistry {
    private static AccountRegistry instance;

    private String accountName;

    public static synchronized AccountRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new AccountRegistry();
        }
        return instance;
    }

    public void attach(Activity activity) {
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
