/*
 * Starts the offers web view activity with the user id and URL parameters from OffersConfig,
 * logging the user id first.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.tapjoy.TJCOffersWebView;

public final class TapjoyOffersLauncher {
    String userId;
    int offerCount;
    private String userParams;
    private String urlParams;
    Context context;

    public TapjoyOffersLauncher(Context context) {
        this.userParams = "";
        this.urlParams = "";
        this.offerCount = 0;
        this.userId = null;
        this.context = context;
    }

    public final void showOffers() {
        OfferLog.log("TapjoyOffers", "Showing offers with userID: " + OffersConfig.getUserId());
        // The user id and URL parameters come from OffersConfig, not from this object's fields.
        Intent intent = new Intent(this.context, TJCOffersWebView.class);
        intent.setFlags(268435456);
        intent.putExtra("USER_ID", OffersConfig.getUserId());
        intent.putExtra("URL_PARAMS", OffersConfig.getUrlParams());
        this.context.startActivity(intent);
    }
}
