/*
 * Talks to a credits server over HTTP GET. Each CreditsClient operation builds a signed query URL,
 * fetches the response body, and reads the credit count from a JSON reply. The query carries the
 * app code, the device id, a millisecond timestamp, and an optional count and order. Its signature
 * is the MD5 hex of those same values joined by colons behind a fixed prefix. Network errors,
 * non-2xx statuses and JSON errors all yield null rather than an exception, so callers must treat
 * null as an unknown result.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public final class LicenceClient implements CreditsClient {

   private String appCode;
   private String deviceId;
   private String serverUrl;

   public LicenceClient(Context context, String appCode, String serverUrl) {
      this.appCode = appCode;
      this.serverUrl = serverUrl;
      // The device id is read once at construction and reused in every request.
      this.deviceId = AndroidUtils.getDeviceId(context);
   }

   @Override
   public final Integer useCredits(int count) {
      // The count goes into both the c parameter and the signed string.
      String uri = buildUrl("/api/suse", count, null);
      String rsp = fetch(uri);

      Integer credits = null;
      String msg = "use response: " + rsp;
      if (rsp != null) {
         try {
            JSONObject o = new JSONObject(rsp);
            // A reply whose success flag is false leaves credits null. So does a missing or
            // non-numeric field: its JSONException is reported and swallowed.
            if (o.getBoolean("success")) {
               credits = o.getInt("credits");
            }
         } catch (JSONException e) {
            ExceptionReporter.reportException(e);
         }
      }
      return credits;
   }

   @Override
   public final Integer loadCredits() {
      String uri = buildUrl("/api/sget", null, null);
      String rsp = fetch(uri);

      Integer credits = null;
      String msg = "load response: " + rsp;
      if (rsp != null) {
         try {
            JSONObject o = new JSONObject(rsp);
            if (o.getBoolean("success")) {
               credits = o.getInt("credits");
            }
         } catch (JSONException e) {
            ExceptionReporter.reportException(e);
         }
      }
      return credits;
   }

   @Override
   public final Integer register(String order) {
      // The order is URL-encoded before it enters the query and the signature, so the signature
      // covers the encoded text, not the raw order.
      String uri = buildUrl("/api/sreg", null, URLEncoder.encode(order));
      String rsp = fetch(uri);

      Integer credits = null;
      String msg = "register response: " + rsp;
      if (rsp != null) {
         try {
            JSONObject o = new JSONObject(rsp);
            if (o.getBoolean("success")) {
               credits = o.getInt("credits");
            }
         } catch (JSONException e) {
            ExceptionReporter.reportException(e);
         }
      }
      return credits;
   }

   /**
    * The result is serverUrl, then path, then '?', then the query, with nothing inserted between
    * them.
    */
   private String buildUrl(String path, Integer count, String code) {
      StringBuilder sb = new StringBuilder(serverUrl);
      sb.append(path).append('?');
      String q = buildQuery(appCode, deviceId, count, code);
      sb.append(q);
      return sb.toString();
   }

   /**
    * Builds the query and its signature in lockstep: every value appended to sb is also appended
    * to hm, with colons between fields. Example with count 5 and no code: the query is
    * app=A&id=D&t=T&c=5&v=H, where H is the MD5 of the prefix followed by A:D:T:5:. The colon
    * after the count slot is written even when count is null, so each field keeps a fixed position
    * in the signed string.
    */
   private static String buildQuery(String appCode, String deviceId, Integer count,
         String code) {
      StringBuilder sb = new StringBuilder();
      sb.append("app=").append(appCode).append("&id=").append(deviceId);

      StringBuilder hm = new StringBuilder();
      hm.append("SIGNING_SALT_PLACEHOLDER:").append(appCode).append(':')
            .append(deviceId).append(':');

      // The timestamp makes the signature differ between calls unless they fall in the same
      // millisecond.
      long t = System.currentTimeMillis();
      sb.append("&t=").append(t);
      hm.append(t).append(':');
      if (count != null) {
         sb.append("&c=").append(count);
         hm.append(count);
      }
      hm.append(':');
      if (code != null) {
         sb.append("&o=").append(code);
         hm.append(code);
      }
      String hash = md5Hex(hm.toString());
      sb.append("&v=").append(hash);

      return sb.toString();
   }

   private static String fetch(String uri) {
      HttpURLConnection c = null;

      String msg = "load: " + uri;
      try {
         // setFollowRedirects is static, so it changes the default for every HttpURLConnection in
         // the process, not just this one.
         HttpURLConnection.setFollowRedirects(true);
         c = (HttpURLConnection) new URL(uri).openConnection();
         c.setConnectTimeout(25000);
         c.setReadTimeout(25000);
         c.setInstanceFollowRedirects(true);
         c.setDoInput(true);

         c.connect();

         final int rc = c.getResponseCode();
         // Any 2xx status counts as success. A 204 with no body, for example, returns an empty
         // string; that string then fails JSON parsing and ends as null.
         if (rc / 100 == 2) {
            final int BUFF_SIZE = 1024;
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                  c.getInputStream()), BUFF_SIZE);
            StringBuilder buff = new StringBuilder();
            String line;

            // readLine strips line breaks, so a multi-line body is joined into one line, which
            // JSON parsing accepts.
            while ((line = reader.readLine()) != null) {
               buff.append(line);
            }
            return buff.toString();
         } else {
            String err = "responseCode: " + rc;

            return null;
         }
      } catch (IOException e) {
         Log.e("LicenceClient", e.getMessage(), e);
      } catch (Exception e) {
         ExceptionReporter.reportException(e);
      } finally {
         // disconnect runs on every path, including the returns inside the try block.
         if (c != null) {
            c.disconnect();
         }
      }
      return null;
   }

   private static String md5Hex(String src) {
      try {
         MessageDigest md = MessageDigest.getInstance("MD5");
         md.update(src.getBytes(), 0, src.length());
         // BigInteger drops leading zero digits, so the loop left-pads the result to the 32 hex
         // digits of a 128-bit digest. For example, a digest starting with byte 0x0a would
         // otherwise print with only 31 digits.
         String hash = new BigInteger(1, md.digest()).toString(16);
         while (hash.length() < 32) {
            hash = "0" + hash;
         }
         return hash;
      } catch (NoSuchAlgorithmException e) {
         // Java platforms must provide MD5, so this exception is only wrapped, not handled.
         throw new RuntimeException(e);
      }
   }
}
