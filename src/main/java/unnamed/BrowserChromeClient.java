/*
 * Feeds WebView load progress to the layout's activity progress bar.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class BrowserChromeClient extends WebChromeClient {
    
    final BrowserLayout layout;
    
    BrowserChromeClient(BrowserLayout layout) {
        this.layout = layout;
    }
    
    public final void onProgressChanged(WebView webView, int newProgress) {
        // WebView reports 0 to 100, while Activity.setProgress expects 0 to 10000, so 50 becomes
        // 5000.
        this.layout.activity.setProgress(newProgress*100);
    }
}
