/*
 * Fetches info messages over HTTP and turns the JSON reply into an InfoResponse. fetch builds the
 * request URL, download reads the whole body as text, and parseResponse reads the eTag and the
 * items array into InfoItem objects. Network and parse failures come back as null rather than as
 * exceptions, so callers must null-check the result.
 */
package unnamed;

import android.util.Log;

import com.dravadex.android.info.model.InfoItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * InfoClient helper methods
 * 
 */
public final class InfoClient {

	private static final String TAG = "InfoClient";
	
	/**
	 * Fetch info messages
	 * @param url
	 * @return {@link InfoResponse} object
	 */
	public static InfoResponse fetch(String url, String appCode, String appVersion, String eTag) {
		// appCode is appended with no separator, so url must already end with the delimiter the
		// server expects; for example "base/" with code "app" and version "1 beta" gives
		// "base/app?v=1+beta". A null appVersion makes URLEncoder.encode throw.
		String requestUrl = url + appCode + "?v=" + URLEncoder.encode(appVersion);
		// A null eTag leaves the parameter off; an empty one still sends "&eTag=".
		if(eTag != null) {
			requestUrl += "&eTag=" + URLEncoder.encode(eTag);
		}
		
		final String body = download(requestUrl);
		// Null here can mean either a failed download or JSON that did not parse.
		return body == null ? null : parseResponse(body);
	}
	
	private static String download(String url) {
		HttpURLConnection connection = null;
		try {
			// This static setting applies to every later HttpURLConnection in the process; the
			// per-instance call below sets the same for this connection.
			HttpURLConnection.setFollowRedirects(true);
			connection = (HttpURLConnection) new URL(url).openConnection();
			// Both limits are 25,000 ms; a timeout raises an IOException, which is logged and ends
			// in a null result.
			connection.setConnectTimeout(1000 * 25);
			connection.setReadTimeout(1000 * 25);
			connection.setInstanceFollowRedirects(true);
			connection.setDoInput(true);
			connection.connect();
			
			// getInputStream throws for HTTP error statuses, so those replies also yield null; the
			// reader uses the platform default charset.
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			StringBuilder content = new StringBuilder();
			String line;
			// readLine drops line terminators, so "{\n}" becomes "{}", which is harmless because
			// newlines in JSON are only whitespace.
			while ((line = reader.readLine())!=null) {
				content.append(line);
			}
			reader.close();
			return content.toString();
		} catch (IOException ex) {
			Log.e(TAG, ex.getMessage(), ex);
		} catch (Exception ex) {
			ExceptionReporter.reportException(ex);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		return null;
	}
	
	private static InfoResponse parseResponse(String body) {
		
		try {
			final InfoResponse response = new InfoResponse();
			final ArrayList<InfoItem> list = new ArrayList<InfoItem>();
			
			// A reply missing "eTag" or "items" throws JSONException, so no partial response is
			// returned.
			final JSONObject rootObject = new JSONObject(body);
			response.eTag = rootObject.getString("eTag");
			final JSONArray items = rootObject.getJSONArray("items");
			for(int i = 0, s = items.length(); i < s; ++i) {
				final JSONObject entry = items.getJSONObject(i);
				if(entry != null) {
					list.add(InfoItem.load(entry));
				}
			}
			response.items = list;
			return response;
		} catch (JSONException e) {
			ExceptionReporter.reportException(e);
		}
		return null;
	}
}
