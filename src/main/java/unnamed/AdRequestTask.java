/*
 * Downloads one ad response with AdHttpClient and reports the outcome to a Handler as a Message
 * whose Bundle has type success or failure. Success carries the whole body under response. Failure
 * carries errorCode: -999998 when the thread was interrupted while reading, the
 * X-Mobclix-Suballocation value for a 251 status without a body, and -503 otherwise. The URL can
 * be replaced through setUrl before each run.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.mobclix.android.sdk.Mobclix;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.TimerTask;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

public class AdRequestTask extends TimerTask implements Runnable {

    private Handler handler;
    private String url;

    AdRequestTask(String url, Handler handler) {
        this.url = url;
        this.handler = handler;
    }

    /**
     * Calls Mobclix.H().C() before fetching; a null response from AdHttpClient throws at getEntity
     * and is reported as -503 by the catch.
     */
    public void run() {
        Mobclix.H().C();
        if(url.equals("")) {
            sendFailure(-503);
        }
        HttpResponse response;

        // Lines are joined without separators, so line breaks in the body are dropped.
        String adResponse = "";
        BufferedReader input = null;
        try {
            AdHttpClient client = new AdHttpClient(url);
            response = client.fetchResponse();
            HttpEntity responseEntity = response.getEntity();
            int responseStatus = response.getStatusLine().getStatusCode();

            // Statuses 200 and 251 both count as success when a body exists; a 404, or a 251
            // without a body, goes to the switch below.
            if((responseStatus == 200 || responseStatus == 251) && (responseEntity != null)) {
                input = new BufferedReader(new InputStreamReader(responseEntity.getContent()), 8000);
                String line = input.readLine();
                while(line != null) {
                    adResponse += line;
                    line = input.readLine();
                }

                responseEntity.consumeContent();
                // Checked only after the whole body is read and consumed; Thread.interrupted also
                // clears the interrupt flag as it tests it.
                if (Thread.interrupted()) {
                    // The task was cancelled while the response was being read.
                    sendFailure(-999998);
                } else if(!adResponse.equals("")) {
                    Message msg = new Message();
                    Bundle data = new Bundle();
                    data.putString("type", "success");
                    data.putString("response", adResponse);
                    msg.setData(data);
                    this.handler.sendMessage(msg);
                } else {
                    // An empty body is a failure even with status 200.
                    sendFailure(-503);
                }
            } else {
                switch(responseStatus) {
                    case 251:
                        // The header's integer becomes the error code, e.g. a header of 7 posts
                        // errorCode 7; a missing header leaves -503, and a non-numeric one throws
                        // and ends up as -503 in the catch.
                        Header suballocation = response.getFirstHeader("X-Mobclix-Suballocation");
                        int subId = -503;
                        if(suballocation != null) {
                            String value = suballocation.getValue();
                            if(value != null) {
                                subId = Integer.parseInt(value);
                            }
                        }
                        sendFailure(subId);
                        break;
                    default:
                        sendFailure(-503);
                        break;
                }
            }
        }
        catch (Throwable e) {
            // Network errors, parse errors and a null response all end here with the same code.
            sendFailure(-503);
            return;
        } finally {
            try {
                // Close errors are ignored, including when no reader was ever opened.
                input.close();
            } catch(Exception e) {

            }
        }
    }

    /**
     * Also used by AdRefreshTask for its own failure codes, so every outcome reaches the handler
     * in the same Bundle shape.
     */
    protected final void sendFailure(int errId) {

        Message errMsg = new Message();
        Bundle errData = new Bundle();

        errData.putString("type", "failure");
        errData.putInt("errorCode", errId);

        errMsg.setData(errData);
        handler.sendMessage(errMsg);
    }

    /**
     * Package-private so AdRefreshTask can point the task at a fresh URL just before each run.
     */
    final void setUrl(String url) {
        this.url = url;
    }

}
