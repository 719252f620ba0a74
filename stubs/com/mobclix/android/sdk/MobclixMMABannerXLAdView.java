/*
 * Stand-in for the Mobclix banner view (the ad service is not rebuilt): a plain empty View with the
 * members that AdsManager and AdsCollapseTask call. No ad is ever requested or shown.
 */
package com.mobclix.android.sdk;

import android.app.Activity;
import android.view.View;

public class MobclixMMABannerXLAdView extends View {
    private MobclixAdViewListener listener;
    private boolean paused;

    public MobclixMMABannerXLAdView(Activity activity) {
        super(activity);
    }

    public void setShouldRotate(boolean rotate) {
    }

    /** Adds the listener. */
    public void a(MobclixAdViewListener listener) {
        this.listener = listener;
    }

    /** Pauses the banner. */
    public void c() {
        paused = true;
    }

    /** Resumes the banner. */
    public void d() {
        paused = false;
    }

    /** Destroys the banner. */
    public void f() {
        listener = null;
    }
}
