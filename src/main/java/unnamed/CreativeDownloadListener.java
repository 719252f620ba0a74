/*
 * Opens some downloads from a web ad in an external video viewer. Inline ads ignore all downloads.
 * For a full-screen ad whose web view is visible and that has a creative, the download goes ahead
 * only if a.a() and Mobclix.e(a.q) both return true; that path also runs MobclixCreative.f and
 * stores the current time in MobclixAdView.n. Only four video MIME types open a viewer, and any
 * other type is dropped.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.mobclix.android.sdk.Mobclix;
import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixCreative;

final class CreativeDownloadListener implements DownloadListener {
    final WebAdView creativeView;

    CreativeDownloadListener(WebAdView creativeView) {
        this.creativeView = creativeView;
    }

    public final void onDownloadStart(String url, String userAgent, String contentDisposition,
            String mimeType, long contentLength) {
        try {
            if(!WebAdView.getWebView(this.creativeView).fullScreenAd) return;
                // A hidden web view or a null creative skips the checks and goes straight to the
                // MIME type test.
                if(!WebAdView.getWebView(this.creativeView).hidden && this.creativeView.creative != null)
                {
                    if (!this.creativeView.creative.a.a()) {
                        return;
                    }
                    Mobclix.E();
                    if (!Mobclix.e(this.creativeView.creative.a.q)) {
                        return;
                    }
                    MobclixCreative.f(this.creativeView.creative);
                    MobclixAdView.n.put(this.creativeView.creative.a.q, System.currentTimeMillis());                
                }
            if (mimeType.equals("video/mp4") || mimeType.equals("video/3gp")
                    || mimeType.equals("video/m4v") || mimeType.equals("video/quicktime"))
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), "video/*");
                WebAdView.getWebView(this.creativeView).getAdContext().startActivity(intent);
            }
        } catch(Exception ex) { }
    }
}
