/*
 * Stand-in for the analytics client (Google Analytics for Android v1 shape; the service is not
 * rebuilt): the members that AnalyticsTracker calls. It sends nothing.
 */
package unnamed;

import android.content.Context;

public final class TrackerClient {
    private static final TrackerClient INSTANCE = new TrackerClient();

    private TrackerClient() {
    }

    public static TrackerClient getInstance() {
        return INSTANCE;
    }

    public void start(String accountId, Context context) {
    }

    public void setProductVersion(String version, String code) {
    }

    public void trackEvent(String category, String action, String label, int value) {
    }

    public void trackPageView(String page) {
    }

    public boolean dispatch() {
        return false;
    }

    public void stop() {
    }
}
