/*
 * Handles a web ad's JavaScript dialogs and custom-view requests using the state of the
 * WebAdView's web view. Each dialog callback shows a modal AlertDialog only when that web view's
 * fullScreenAd flag is set, and wires its buttons to small listener classes that answer the
 * JsResult; otherwise it answers at once. All four dialog callbacks return true, so WebView shows
 * no dialog of its own. onShowCustomView stores the callback on the web view and then shows
 * FrameLayout views, with full-screen ads first passing the creative's a.a() and Mobclix.e checks.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.mobclix.android.sdk.Mobclix;
import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixCreative;

final class CreativeChromeClient extends android.webkit.WebChromeClient {
    final WebAdView creativeView;

    CreativeChromeClient(WebAdView creativeView) {
        this.creativeView = creativeView;
    }

    public final boolean onJsAlert(WebView webView, String url, String message,
            JsResult result) {
        // When the ad is not full screen no dialog is shown and the result is answered at once, so
        // the page's script goes on.
        if(WebAdView.getWebView(this.creativeView).fullScreenAd) {
            // An AlertDialog needs a window owned by an activity, so it is built on the ad's
            // activity context rather than on the web view's.
            AlertDialog.Builder dialog = new AlertDialog.Builder(WebAdView.getWebView(this.creativeView).getActivityContext());
            // The dialog can't be cancelled, so back or outside taps can't close it while the
            // JsResult is still unanswered; the only way out is the OK button.
            dialog.setMessage(message).setCancelable(false);
            dialog.setPositiveButton(android.R.string.ok,
                    new AlertOkListener(this, result));
            dialog.create().show();
        } else {
            result.confirm();
        }
        return true;
    }
    public final boolean onJsConfirm(WebView webView, String url,
            String message, JsResult result) {
        // Same full-screen gate as onJsAlert; inline ads get no confirm dialog and a cancel answer.
        if(WebAdView.getWebView(this.creativeView).fullScreenAd) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(WebAdView.getWebView(this.creativeView).getActivityContext());
            // Both buttons answer the same JsResult, one with confirm and one with cancel, so
            // every way out of the dialog resolves the script's call.
            dialog.setMessage(message).setCancelable(false);
            dialog.setPositiveButton(android.R.string.ok,
                    new ConfirmOkListener(this, result));
            dialog.setNegativeButton(android.R.string.cancel,
                    new ConfirmCancelListener(this, result));
            dialog.create().show();
        } else {
            result.cancel();
        }
        return true;
    }

    public final boolean onJsBeforeUnload(WebView webView, String url,
            String message, JsResult result) {
        // Inline ads confirm at once, so navigation goes ahead without asking; full-screen ads ask
        // with fixed English button labels.
        if(WebAdView.getWebView(this.creativeView).fullScreenAd) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(WebAdView.getWebView(this.creativeView).getActivityContext());
            dialog.setMessage(message).setTitle("Confirm Navigation").setCancelable(
                    false);
            dialog.setPositiveButton("Leave this Page",
                    new BeforeUnloadLeaveListener(this, result));
            dialog.setNegativeButton("Stay on this Page",
                    new BeforeUnloadStayListener(this, result));
            dialog.create().show();
        } else {
            result.confirm();
        }
        return true;
    }

    public final boolean onJsPrompt(WebView webView, String url,
            String message, String defaultValue, JsPromptResult result) {
        // A full-screen ad gets an input box, and its text is read only when OK is pressed,
        // through PromptOkListener.
        if(WebAdView.getWebView(this.creativeView).fullScreenAd) {
            Context context = WebAdView.getWebView(this.creativeView).getActivityContext();
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            EditText input = new EditText(context);
            // With a null default value the input box starts empty.
            if (defaultValue != null) {
                input.setText(defaultValue);
            }
            dialog.setMessage(message).setView(input).setCancelable(false).setPositiveButton(
                    android.R.string.ok, new PromptOkListener(this, result, input)).setNegativeButton(
                    android.R.string.cancel, new PromptCancelListener(this, result));
            dialog.create().show();
        } else {
            // Inline ads cancel the prompt, so the script's prompt() call returns null.
            result.cancel();
        }
        return true;
    }

    /**
     * Shows a view that the page asks to present, such as a video. Inline ads show it at once.
     * Full-screen ads show it with its callback if no creative is bound, or if the web view is
     * hidden, or if the click checks pass; when the checks fail it is still shown, but without the
     * callback.
     */
    public final void onShowCustomView(View view,
            WebChromeClient.CustomViewCallback customViewCallback) {

        // Any exception from here on is swallowed, so the view may simply not be shown.
        try {
            // Stored before any return, so the web view holds the callback on every path, even
            // those that show the view without passing it.
            WebAdView.getWebView(this.creativeView).customViewCallback = customViewCallback;
            // Inline ads show only FrameLayout views, through the one-argument showCustomView, and
            // skip every check below.
            if(!WebAdView.getWebView(this.creativeView).fullScreenAd) {
                if (view instanceof FrameLayout) {
                    WebAdView.getWebView(this.creativeView).showCustomView(view);
                }
                return;
            }
            // Runs only for full-screen ads and before the creative null check below, and it uses
            // the web view's creative rather than this view's.
            WebAdView.getWebView(this.creativeView).creative.checkPermissionsForUserInteraction("null", "error");

            // With no creative bound to this view there is nothing to check, so the FrameLayout is
            // shown with its callback.
            if(this.creativeView.creative == null) 
            {
                if (view instanceof FrameLayout) {
                    WebAdView.getWebView(this.creativeView).showCustomView(view,
                            customViewCallback);
                }
                return;
            }

            // A hidden web view skips the checks and falls through to show the view with its
            // callback.
            if (!WebAdView.getWebView(this.creativeView).hidden && this.creativeView.creative != null)
            {
                boolean clickAllowed = false;
                // clickAllowed stays false unless a.a() returns true and then Mobclix.e returns
                // true for key a.q; for example, if a.a() is false the view is shown without its
                // callback and the method returns.
                if (this.creativeView.creative.a.a()) {
                    Mobclix.E();
                    clickAllowed = Mobclix.e(this.creativeView.creative.a.q);
                }
                if (!clickAllowed) {
                    if (view instanceof FrameLayout) {
                        WebAdView.getWebView(this.creativeView).showCustomView(view);
                    }
                    return;
                }
                // Runs only on the allowed path: MobclixCreative.f is applied to the creative and
                // the current time in milliseconds is stored in MobclixAdView.n under a.q.
                MobclixCreative.f(this.creativeView.creative);
                MobclixAdView.n.put(this.creativeView.creative.a.q, System.currentTimeMillis());                
            }
            // A full-screen ad arrives here when its web view is hidden or when the checks passed,
            // and only then is the callback handed over.
            if (view instanceof FrameLayout) {
                WebAdView.getWebView(this.creativeView).showCustomView(view, customViewCallback);
            }
        } catch(Exception ex) { }
    }
}
