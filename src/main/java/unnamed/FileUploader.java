/*
 * Sends a file as a multipart HTTP POST and reports whether the server answered with a 2xx status.
 * Each entry of fields becomes a text part, and the stream becomes a part named "file". An
 * IOException is passed to the exception reporter, and the method then returns false.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;

public final class FileUploader {
	public static boolean postFile(
			String url,
			InputStream in, long contentLength,
            String mime, String fileName, HashMap fields) {
        // init
        boolean result = false;
        HttpPost request = null;

        HttpClient client = new DefaultHttpClient();
        request = new HttpPost(url);
        try {
            // add entity
            MultipartEntity entity = new MultipartEntity();

            // add fields
            for (Iterator itr = fields.entrySet().iterator(); itr.hasNext(); ) {
                Map.Entry field = (Map.Entry)itr.next();
                // Keys and values are cast to String, so a map holding other types throws
                // ClassCastException here, which is not caught.
                entity.addPart((String)field.getKey(), new StringBody((String)field.getValue()));
            }

            // add file
            entity.addPart("file", new UploadBody(in, mime, fileName, contentLength));

            request.setEntity(entity);
            // Turns off the Expect: 100-continue handshake, so the body follows the headers at
            // once.
            request.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);

            // send file to server
            HttpResponse response = client.execute(request);
            StatusLine status = response.getStatusLine();

            HttpEntity respEntity = response.getEntity();
            if (respEntity != null) {
                // The response body is read and discarded, which consumes the entity.
                EntityUtils.toString(respEntity);
            }

            // check status
            if (status.getStatusCode() / 100 == 2) {
                // done
                result = true;
            }
        } catch (IOException e) {
            ExceptionReporter.reportException(e);
        }

        return result;
    }
}
