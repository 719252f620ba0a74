/*
 * Error listener installed by AdWebView.prepareVideo that tears down the detached video: it stops
 * playback, hides the custom view by reflection, and removes the VideoView from the window.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.WindowManager;

final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    final AdWebView webView;

    VideoErrorListener(AdWebView adWebView) {
        this.webView = adWebView;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        // Each step has its own try, so a failure such as a customView that is already null does
        // not skip the later steps.
        try {
            this.webView.videoView.stopPlayback();
        } catch (Exception e) {
        }
        try {
            this.webView.customView.getClass().getMethod("onCustomViewHidden", new Class[0]).invoke(this.webView.customView, new Object[0]);
            this.webView.customView = null;
        } catch (Exception e2) {
            e2.toString();
        }
        try {
            ((WindowManager) this.webView.getAdContext().getSystemService("window")).removeView(this.webView.videoView);
            this.webView.videoView = null;
        } catch (Exception e3) {
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true;
    }
}
