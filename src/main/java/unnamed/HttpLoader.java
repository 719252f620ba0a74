/*
 * Fetches an http or https URL with GET, asking the CacheManager first. A cached entry for the URL
 * is returned without network access; otherwise the response body is streamed into the cache and
 * the new entry is returned. Optional headers are sent as request properties. An optional
 * ProgressCallback receives the content length and is wrapped in LoaderProgressAdapter for
 * per-chunk progress and cancellation. A URL that is not http or https throws, as do I/O errors,
 * while non-2xx responses return null unless failOnError is set.
 */
package unnamed;

import android.util.Log;
import android.webkit.URLUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

// simple HTTP loader using HttpUrlConnection
public final class HttpLoader {
    /**
     * When true, a non-2xx status throws IOException instead of returning null.
     */
    public boolean failOnError = false;
    private CacheManager cache;

    public HttpLoader(CacheManager cache) {
        this.cache = cache;
    }

    public final CacheEntry load(String url, HashMap headers, long maxAge, ProgressCallback callback) throws IOException {
        CacheEntry entry = null;

        HttpURLConnection connection;
        String message = "load: " + url;
        if(!URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url)) {
            FileNotFoundException notHttp = new FileNotFoundException("Not http url: " + url);
            Log.e("HttpLoader", notHttp.getMessage(), notHttp);
            AnalyticsTracker.getInstance().trackException("HttpLoader.load", notHttp);
            // rethrow always throws, so this throw statement only marks the branch as ending.
            throw rethrow(notHttp);
        } else {
            // if in cache return entry
            entry = this.cache.getEntry(url, (String)null);
            if(entry == null) {
                connection = null;

                try {
                    connection = (HttpURLConnection)(new URL(url)).openConnection();
                    // Connecting and reading each time out after 15 seconds.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    connection.setInstanceFollowRedirects(true);
                    connection.setRequestMethod("GET");
                    if(headers != null) {
                        Iterator iterator = headers.entrySet().iterator();

                        while(iterator.hasNext()) {
                            Map.Entry header = (Map.Entry)iterator.next();
                            connection.setRequestProperty((String)header.getKey(), (String)header.getValue());
                        }
                    }

                    connection.connect();
                    int responseCode = connection.getResponseCode();
                    // Integer division lets only 200 to 299 pass; for example, 304 and 404 are
                    // rejected.
                    if(responseCode / 100 != 2) {
                        Log.e("HttpLoader", "response code: " + responseCode);
                        if(this.failOnError) {
                            throw new IOException("Server responsed with error code: " + responseCode);
                        }
                        return null;
                    }

                    LoaderProgressAdapter progress = null;
                    if(callback != null) {
                        // getContentLength gives -1 when the server sends no length.
                        callback.onContentLength((long)connection.getContentLength());
                        progress = new LoaderProgressAdapter(this, callback);
                    }

                    Date expires;
                    // maxAge is in milliseconds; zero or less gives the cache a null expiry.
                    if(maxAge > 0L) {
                        expires = new Date();
                        expires.setTime(System.currentTimeMillis() + maxAge);
                    } else {
                        expires = null;
                    }

                    entry = this.cache.put(url, connection.getInputStream(), expires, progress);
                } catch (IOException e) {
                    // IOExceptions propagate; other exceptions are logged and tracked, and entry
                    // stays null and is returned.
                    throw rethrow(e);
                } catch (Exception e) {
                    Log.e("HttpLoader", e.getMessage(), e);
                    AnalyticsTracker.getInstance().trackException("HttpLoader.load", e);
                } finally {
                    if(connection != null) {
                        // Runs on every path, including the early return of null for a bad status.
                        connection.disconnect();
                    }

                }
            }

            return entry;
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception object is thrown unchanged.
        throw (T) thrown;
    }
}
