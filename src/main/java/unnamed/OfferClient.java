/*
 * Implements the credits operations by POSTing a serialized Request to a single server URL and
 * parsing a Reply from the response body. Each request carries the user info from UserManager as
 * its payload. A reply's detail, when present, is written back into UserManager before the result
 * is read. A successful reply yields the count of its first item, or 0 when it has no items.
 * Failed replies, non-2xx statuses and I/O errors yield null.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class OfferClient implements CreditsClient {

   private String url;
   private UserManager settings;

   public OfferClient(String serverUrl, UserManager settings) {
      this.url = serverUrl;
      this.settings = settings;
   }

   @Override
   public final Integer useCredits(int count) {
      Request request = prepareRequest(OperationType.USE_CURRENCY, count);

      Reply reply = send(request);
      return handleResponse(reply);
   }

   @Override
   public final Integer loadCredits() {
      // The balance request carries no item; the 0 is ignored because only USE_CURRENCY adds one.
      Request request = prepareRequest(OperationType.GET_BALANCE, 0);

      Reply reply = send(request);
      return handleResponse(reply);
   }

   @Override
   public final Integer register(String order) {
      Request request = buildRequest(OperationType.REGISTER_ORDER_NUMBER , 0);

      Reply reply = send(request);
      return handleResponse(reply);
   }

   private Integer handleResponse(Reply reply) {
      Integer credits = null;
      if (reply != null) {
         // The detail is stored even when the flag reports failure, so user info follows the
         // server either way.
         if (reply.hasDetail()) {
            settings.updateUserInfo(reply.getDetail());
         }
         if (reply.getFlag()) {
            credits = 0;
            // A successful reply without items still reads as a balance of 0, unlike a failure,
            // which gives null.
            if (reply.getItemsCount() > 0) {
               Item item = reply.getFirstItem();
               credits = item.getCount();
            }
         } else {
            Log.e("OfferClient", "request failed: " + reply.getMessage());
         }
      }
      return credits;
   }

   private Request prepareRequest(OperationType type, int count) {
      Request request = buildRequest(type, count);
      return request;
   }

   private Request buildRequest(OperationType type, int count) {
      RequestBuilder requestBuilder = Request.newBuilder();
      requestBuilder.setType(type);
      requestBuilder.setPayload(settings.getUserInfo());

      // Only spending attaches an Item carrying the count; other types send just the type and
      // payload.
      if (type == OperationType.USE_CURRENCY) {
         ItemBuilder itemBuilder = Item.newBuilder();
         itemBuilder.setCount(count);
         requestBuilder.addItems(itemBuilder.build());
      }

      return requestBuilder.build();
   }

   private Reply send(Request request) {
      HttpURLConnection connection = null;
      try {
         URL urlSpec = new URL(url);
         connection = (HttpURLConnection) urlSpec.openConnection();
         connection.setConnectTimeout(25000);
         connection.setReadTimeout(25000);
         connection.setInstanceFollowRedirects(true);
         connection.setDoOutput(true);
         connection.setRequestMethod("POST");

         connection.connect();

         // The body is written only after connect, and the stream is closed before
         // getResponseCode, which waits for the server's reply.
         OutputStream os = connection.getOutputStream();
         request.writeTo(os);
         os.close();

         final int rc = connection.getResponseCode();
         if (rc / 100 == 2) {
            InputStream is = connection.getInputStream();
            Reply reply = Reply.parseFrom(is);
            return reply;
         } else {
            Log.e("OfferClient", "response code: " + rc);
            return null;
         }
      } catch (IOException e) {
         Log.e("OfferClient", e.getMessage(), e);
      } finally {
         if (connection != null) {
            connection.disconnect();
         }
      }
      return null;
   }

}
