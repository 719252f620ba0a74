/*
 * Stand-in for the Mobclix ad SDK's entry point (the ad service is not rebuilt): only the member that
 * AdsManager calls. It starts nothing and loads no ads.
 */
package com.mobclix.android.sdk;

import android.app.Activity;

public final class Mobclix {
    private Mobclix() {
    }

    /** Starts the SDK for an activity. */
    public static void a(Activity activity) {
    }
}
