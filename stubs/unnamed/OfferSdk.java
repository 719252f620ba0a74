/*
 * Stand-in for the Tapjoy-style offers SDK (the offer service is not rebuilt): only the members that
 * the app calls. It answers unpaid: there is never an offer and no credits are earned.
 */
package unnamed;

import android.content.Context;

public final class OfferSdk {
    private static OfferSdk instance;
    private static String userId;

    private OfferSdk() {
    }

    public static synchronized void init(Context context, String appId, String secretKey) {
        if (instance == null) {
            instance = new OfferSdk();
        }
    }

    public static synchronized OfferSdk getInstance() {
        return instance;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void reset() {
        userId = null;
    }

    /** Asks for a featured offer; the stand-in has none and reports an error. */
    public static void requestOffer(OfferLoadListener listener) {
        listener.onError("no offer available");
    }

    /** Opens the offer wall; the stand-in has no offers to show. */
    public static boolean showOffers(Context context) {
        return false;
    }
}
