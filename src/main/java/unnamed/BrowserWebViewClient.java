/*
 * Keeps http and https links inside the browser's WebView and starts any other scheme as an
 * ACTION_VIEW intent from the browser activity.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class BrowserWebViewClient extends WebViewClient {
    
    final BrowserLayout layout;
    
    BrowserWebViewClient(BrowserLayout layout) {
        this.layout = layout;
    }

    public final boolean shouldOverrideUrlLoading(WebView webView, String urlString) {
        Uri uri = Uri.parse(urlString);
        // A link with no scheme loads in the WebView like an http one, while links such as mailto
        // or tel leave the WebView.
        if( uri.getScheme() != null && !uri.getScheme().equals("http") && !uri.getScheme().equals("https") ) {
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            // A scheme that no installed app handles is ignored.
            try {
                this.layout.browser.startActivity(i);
            } catch (ActivityNotFoundException e) {
            }
        }
        else {
            webView.loadUrl(urlString);
        }
        // Returning true tells WebView this method handled the navigation itself, including the
        // loadUrl above.
        return true;
    }

    public final void onPageFinished(WebView view, String url) {

    }
}
