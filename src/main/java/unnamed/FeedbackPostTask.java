/*
 * Runnable that POSTs a text body to a URL and reports the outcome to a listener on an activity's
 * UI thread. A 200 response leads to FeedbackSuccessRunnable; any other status or any exception
 * leads to FeedbackFailureRunnable. Both notifications are skipped while listener or activity is
 * null, and the constructor leaves both null.
 */
package unnamed;

import android.app.Activity;

import com.mobclix.android.sdk.Mobclix;
import com.mobclix.android.sdk.MobclixFeedback;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class FeedbackPostTask implements Runnable {
    Mobclix mobclix = Mobclix.E();
    String url;
    String body;
    Activity activity;
    MobclixFeedback.Listener listener;

    public FeedbackPostTask(String url, String body) {
        this.url = url;
        this.body = body;
        this.activity = null;
        this.listener = null;
    }

    @Override
    public final void run() {
        DataOutputStream dataOutputStream = null;
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(this.url).openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
            // writeBytes keeps only the low byte of each char, so the body is sent as single-byte
            // text.
            dataOutputStream.writeBytes(this.body);
            // Only exactly 200 counts as success; 201 or 204 take the failure path.
            if (httpURLConnection.getResponseCode() == 200) {
                notifySuccess();
            } else {
                notifyFailure();
            }
        } catch (Exception e) {
            // Exceptions from opening, writing or reading the status all end up here, so each run
            // notifies at most once.
            notifyFailure();
        } finally {
            if (dataOutputStream != null) {
                try {
                    // The stream is flushed and closed only after the status was read, and errors
                    // while closing are ignored.
                    dataOutputStream.flush();
                    dataOutputStream.close();
                } catch (Exception e2) {
                }
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }

    private void notifySuccess() {
        if (this.listener != null && this.activity != null) {
            try {
                // The listener call is posted to the UI thread; a failure to post is ignored.
                this.activity.runOnUiThread(new FeedbackSuccessRunnable(this));
            } catch (Exception e) {
            }
        }
    }

    private void notifyFailure() {
        if (this.listener != null && this.activity != null) {
            try {
                this.activity.runOnUiThread(new FeedbackFailureRunnable(this));
            } catch (Exception e) {
            }
        }
    }
}
