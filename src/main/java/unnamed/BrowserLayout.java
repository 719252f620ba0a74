/*
 * Builds an in-app browser from a JSON string with url, cachedHTML and browserType keys, falling
 * back for each key to a fixed URL, no cached HTML and the standard type. It fills itself with a
 * JavaScript-enabled WebView and routes progress to BrowserChromeClient and link handling to
 * BrowserWebViewClient. It loads the cached HTML against the URL as its base when there is any,
 * and the URL itself otherwise. The minimal type adds a round close button at the top left, and
 * any setup failure finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.ArcShape;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mobclix.android.sdk.MobclixBrowserActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class BrowserLayout extends RelativeLayout {

    private String url;
    /**
     * These initial values matter: when packedExtras is not valid JSON only url is reassigned, so
     * the empty HTML and standard type stay in force.
     */
    private String cachedHtml= "";
    private String browserType = "standard";
    private WebView webView;
    final MobclixBrowserActivity browser;
    Activity activity;

    public BrowserLayout(MobclixBrowserActivity browser, Activity activity, String packedExtras) {
        super(activity);
        this.browser = browser;

        try {

            this.activity = activity;
            try {
                // Malformed JSON throws JSONException here and leaves only url set.
                JSONObject json = new JSONObject(packedExtras);
                try {
                    // Each key has its own try, so one missing key keeps the others; e.g. JSON
                    // with only url keeps that URL with no cached HTML and the standard type.
                    this.url = json.getString("url");
                } catch(Exception e) {
                    this.url = "http://www.mobclix.com";
                }
                try {
                    this.cachedHtml = json.getString("cachedHTML");
                } catch(Exception e) {
                    this.cachedHtml = "";
                }
                try {
                    this.browserType = json.getString("browserType");
                } catch(Exception e) {
                    this.browserType = "standard";
                }
            } catch(JSONException e) {
                this.url = "http://www.mobclix.com";
            }

            webView = new WebView(activity);
            // Shows the browser activity's progress bar, which BrowserChromeClient then drives
            // through the activity's setProgress.
            browser.setProgressBarVisibility(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new BrowserWebViewClient(this));
            webView.setWebChromeClient(new BrowserChromeClient(this));
            webView.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
            if(cachedHtml.equals("")) {
                webView.loadUrl(this.url);
            } else {
                // Relative links and resources in the cached HTML resolve against url; the content
                // is declared UTF-8 and no history URL is given.
                webView.loadDataWithBaseURL(this.url, cachedHtml, "text/html", "utf-8", null);
            }
            this.addView(webView);

            if(browserType.equals("minimal")) {
                LayoutParams closeBtnLayout = new LayoutParams(MobclixBrowserActivity.a(browser, 30), MobclixBrowserActivity.a(browser, 30));
                closeBtnLayout.setMargins(
                        MobclixBrowserActivity.a(browser, 5), MobclixBrowserActivity.a(browser, 5),
                        0, 0);
                ImageView closeBtn = new ImageView(browser);
                closeBtn.setLayoutParams(closeBtnLayout);
                closeBtn.setImageResource(android.R.drawable.ic_notification_clear_all);
                // A full 360 degree arc fills an oval, giving the close button a round background.
                ShapeDrawable bg = new ShapeDrawable(new ArcShape(0,360));
                bg.setPadding(
                        MobclixBrowserActivity.a(browser, -7),
                        MobclixBrowserActivity.a(browser, -7),
                        MobclixBrowserActivity.a(browser, -7),
                        MobclixBrowserActivity.a(browser, -7));
                closeBtn.setBackgroundDrawable(bg);
                closeBtn.setOnClickListener(new BrowserCloseListener(this));
                // Added after the WebView, so RelativeLayout draws it on top.
                this.addView(closeBtn);
            }
        } catch(Exception e) {
            // Any failure during setup finishes the activity passed in.
            activity.finish();
        }

    }

    /**
     * Returns null if construction failed before the WebView was created.
     */
    public static WebView webViewOf(BrowserLayout layout) {
        return layout.getWebView();
    }

    private WebView getWebView() {
        return webView;
    }
}
