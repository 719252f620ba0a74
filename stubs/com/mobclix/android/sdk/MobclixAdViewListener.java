/*
 * Stand-in for the Mobclix ad SDK's banner listener (the ad service is not rebuilt): the callbacks
 * that AdsManager implements, under the SDK's one-letter names.
 */
package com.mobclix.android.sdk;

public interface MobclixAdViewListener {
    /** An ad loaded. */
    void d();

    /** Loading failed with an error code. */
    void a(int errorCode);

    /** The banner asks to hide the home-ad button. */
    void e();

    /** Keywords for ad requests. */
    String f();

    /** Query for ad requests. */
    String g();

    /** The banner was clicked. */
    void h();

    /** Open an allocation; true when handled. */
    boolean b(int allocation);
}
