/*
 * Runnable that reads an image file, recompresses it in memory as JPEG at quality 50, and POSTs
 * the bytes to a URL. On a 2xx status it loads into l the result of the interface's callback for
 * id z, when z is set. On any failure it reports through photoCanceled on the interface of the
 * AdWebView held in the shared v reference. In both cases it then clears the interface's j.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mobclix.android.sdk.Mobclix;
import com.mobclix.android.sdk.MobclixJavascriptInterface;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class PhotoUploadTask implements Runnable {
    final MobclixJavascriptInterface jsInterface;
    private String url;
    private String path;

    public PhotoUploadTask(MobclixJavascriptInterface mobclixJavascriptInterface, String str, String str2) {
        this.jsInterface = mobclixJavascriptInterface;
        // Parameter order is interface, path, url: the second argument is the file path and the
        // third is the upload URL.
        this.url = str2;
        this.path = str;
    }

    @Override
    public final void run() {
        HttpURLConnection httpURLConnection = null;
        try {
            // decodeFile returns null for an unreadable or non-image file, so compress then throws
            // and the failure path runs.
            Bitmap decodeFile = BitmapFactory.decodeFile(new File(this.path).getAbsolutePath());
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            decodeFile.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
            httpURLConnection = (HttpURLConnection) new URL(this.url).openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.connect();
            DataOutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
            byteArrayOutputStream.writeTo(dataOutputStream);
            dataOutputStream.flush();
            dataOutputStream.close();
            byteArrayOutputStream.close();
            System.gc();
            // Integer division groups status codes: 200 to 299 give 2 and pass, while 302 gives 3
            // and is thrown into the catch below.
            if (httpURLConnection.getResponseCode() / 100 != 2) {
                throw new IOException("Upload answered " + httpURLConnection.getResponseCode());
            }
            if (this.jsInterface.z != null) {
                this.jsInterface.l.loadUrl(this.jsInterface.callback(this.jsInterface.z, "", false));
            }
        } catch (Exception e) {
            // v must still hold a live AdWebView, as set by showVideo; otherwise the failure is
            // dropped without a report.
            if (!(Mobclix.E().v == null || Mobclix.E().v.get() == null)) {
                ((AdWebView) Mobclix.E().v.get()).getJavascriptInterface().photoCanceled(e.toString());
                ((AdWebView) Mobclix.E().v.get()).getJavascriptInterface().photoCanceled("Error processing photo.");
            }
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        // Placed after the try, so j is cleared after success and failure alike.
        this.jsInterface.j = null;
    }
}
