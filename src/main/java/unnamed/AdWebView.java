/*
 * WebView that shows one ad's HTML and reports its lifecycle back to the ad objects. The first
 * draw calls the creative's f and then the JavaScript interface's adDidDisplay. The first touch
 * calls the creative's g or the full-screen ad's c. resetState clears these flags so both
 * callbacks can fire again. HTML5 video takes two steps: showVideo records this view and the video
 * frame and starts the browser activity, and prepareVideo then takes the VideoView out of that
 * frame and hands teardown to VideoErrorListener.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.mobclix.android.sdk.Mobclix;
import com.mobclix.android.sdk.MobclixBrowserActivity;
import com.mobclix.android.sdk.MobclixCreative;
import com.mobclix.android.sdk.MobclixFullScreenAdView;
import com.mobclix.android.sdk.MobclixJavascriptInterface;

import java.lang.ref.SoftReference;

public final class AdWebView extends WebView implements View.OnTouchListener {
    public MobclixCreative creative = null;
    MobclixFullScreenAdView fullScreenAd = null;
    boolean initialized = false;
    public boolean displayed = false;
    /**
     * Set by the first touch, so onTouch forwards at most one touch per display cycle; only
     * resetState clears it.
     */
    boolean touched = false;
    MobclixJavascriptInterface javascriptInterface = null;
    private String html = null;
    /**
     * Kept as a plain Object and used only by reflection: prepareVideo and VideoErrorListener call
     * its no-argument onCustomViewHidden method and then null it.
     */
    public Object customView = null;
    VideoView videoView = null;
    public boolean videoPlaying = false;

    public AdWebView(MobclixCreative mobclixCreative) {
        // The WebView itself is built on the application context, while getAdContext still returns
        // creative.a's own context for starting activities and getting the window service.
        super(mobclixCreative.a.getContext().getApplicationContext());
        this.creative = mobclixCreative;
        setOnTouchListener(this);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }

    /**
     * Unlike the creative constructor, this one leaves the scrollbar settings as they are.
     */
    public AdWebView(MobclixFullScreenAdView mobclixFullScreenAdView) {
        super(mobclixFullScreenAdView.a().getApplicationContext());
        this.fullScreenAd = mobclixFullScreenAdView;
        setOnTouchListener(this);
    }

    public final Context getAdContext() {
        // Checks creative.a's context first, then the full-screen ad's a(), and falls back to this
        // view's own context when neither is set.
        return this.creative != null ? this.creative.a.getContext() : this.fullScreenAd != null ? this.fullScreenAd.a() : getContext();
    }

    public final Context getDisplayContext() {
        Context adContext = getAdContext();
        // Uses the context of the interface's b only when both the interface and its b are set;
        // otherwise it uses the ad context.
        return (this.javascriptInterface == null || this.javascriptInterface.b == null) ? adContext : this.javascriptInterface.b.getContext();
    }

    public final void setJavascriptInterface(MobclixJavascriptInterface mobclixJavascriptInterface) {
        this.javascriptInterface = mobclixJavascriptInterface;
    }

    public final MobclixJavascriptInterface getJavascriptInterface() {
        return this.javascriptInterface;
    }

    public final void setHtml(String str) {
        this.html = str;
    }

    public final void loadHtml() {
        try {
            // Base and history URLs are null. If setHtml was never called, html is null and is
            // passed on as is. Any exception from loading is dropped.
            loadDataWithBaseURL(null, this.html, "text/html", "utf-8", null);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // displayed is latched before the callbacks run, so a throwing f is not retried on the
        // next draw, and the callbacks fire once until resetState.
        if (!this.displayed) {
            this.displayed = true;
            // In the full-screen case creative is null; the resulting exception is dropped here,
            // and adDidDisplay still runs.
            try {
                this.creative.f();
            } catch (Exception e) {
            }
            if (this.javascriptInterface != null) {
                this.javascriptInterface.adDidDisplay();
            }
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            // Only the first touch is forwarded. touched is set after the try even if a callback
            // throws, so a failed forward is not repeated.
            if (!this.touched) {
                if (this.creative != null) {
                    this.creative.g();
                }
                if (this.fullScreenAd != null) {
                    this.fullScreenAd.c();
                }
            }
        } catch (Exception e) {
        }
        this.touched = true;
        // Returning false does not consume the event, so the WebView goes on to handle the touch
        // itself.
        return false;
    }

    final void showVideo(View view, Object obj) {
        // Both are soft references, so readers such as PhotoUploadTask must check get() for null,
        // as it does.
        Mobclix.E().v = new SoftReference(this);
        Mobclix.E().w = new SoftReference(view);
        Intent intent = new Intent();
        String packageName = getContext().getPackageName();
        // The extra key is the package name plus .type; for package com.example the key is
        // com.example.type and its value is html5Video.
        intent.setClassName(packageName, MobclixBrowserActivity.class.getName()).putExtra(packageName + ".type", "html5Video");
        getAdContext().startActivity(intent);
        // customView is stored only after startActivity returns; prepareVideo and
        // VideoErrorListener later use it to hide the custom view.
        this.customView = obj;
    }

    final void prepareVideo(View view) {
        // Requires view to be a FrameLayout whose focused child is a VideoView; otherwise the cast
        // throws to the caller.
        this.videoView = (VideoView) ((FrameLayout) view).getFocusedChild();
        // Build.VERSION.SDK is parsed as an int. Below 9, playback stops and the custom view is
        // hidden at once. The method returns whether or not the reflective call succeeds, and
        // customView stays set if that call fails.
        if (Integer.parseInt(Build.VERSION.SDK) < 9) {
            this.videoView.stopPlayback();
            try {
                this.customView.getClass().getMethod("onCustomViewHidden", new Class[0]).invoke(this.customView, new Object[0]);
                this.customView = null;
                return;
            } catch (Exception e) {
                return;
            }
        }
        // detach the video and play a failing URL so the error listener hides the custom view
        ((FrameLayout) view).removeView(this.videoView);
        this.videoView.setOnErrorListener(new VideoErrorListener(this));
        this.videoView.setVideoURI(Uri.parse("http://a.mobclix.com/fail"));
        // The view gets size 0 by 0 and a 1 by 1 window slot; VideoErrorListener later removes it
        // from the window manager it gets through getAdContext.
        this.videoView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        ((WindowManager) getAdContext().getSystemService("window")).addView(this.videoView, new WindowManager.LayoutParams(1, 1));
        this.videoView.setMediaController(null);
        this.videoView.start();
        this.videoView.stopPlayback();
        this.videoPlaying = true;
    }

    final void resetState() {
        // Scroll position, history and the in-memory cache are cleared; clearCache(false) keeps
        // files on disk. javascriptInterface must be set, or this throws before the flags are
        // cleared.
        scrollTo(0, 0);
        clearHistory();
        clearCache(false);
        this.javascriptInterface.reset();
        this.initialized = false;
        this.displayed = false;
        this.touched = false;
    }
}
