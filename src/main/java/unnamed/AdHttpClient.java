/*
 * Builds one GET request for a URL with its Cookie header taken from Mobclix.k and its User-Agent
 * from Mobclix.H().z(). fetchResponse runs the request and then hands this client's cookie store
 * and the URL to Mobclix.a.
 */
package unnamed;

import com.mobclix.android.sdk.Mobclix;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public final class AdHttpClient extends DefaultHttpClient {

    String url;
    HttpGet request;

    public AdHttpClient(String url) {
        this.url = url;
        this.request = new HttpGet(this.url);
        this.request.setHeader("Cookie", Mobclix.k(this.url));
        this.request.setHeader("User-Agent", Mobclix.H().z());
    }

    /**
     * Returns null only when execute throws; a throw from Mobclix.a is swallowed after the
     * response has already been kept.
     */
    public final HttpResponse fetchResponse() {
        HttpResponse response = null;
        try {
            response = super.execute(request);
            Mobclix.a(this.getCookieStore(), this.url);
        } catch(Throwable e) {

        }
        return response;
    }
}
