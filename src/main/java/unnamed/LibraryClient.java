/*
 * Talks to the library server by posting serialized request messages over HTTP and parsing the
 * replies. Each public call builds a ForumRequest with the user's location and a request type,
 * sends it through sendRequest, and turns the reply into LibraryFile objects or an UploadTarget.
 * Each of them returns null when the request fails or the reply reports no success. Only list
 * requests are cached; a successful list reply is kept for an hour. Every send is counted on the
 * shared loading tracker.
 */
package unnamed;

import android.text.format.DateUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class LibraryClient {
    private String URL;

    // number of files in a list request
    static final int PAGE_SIZE = 25;

    // expiration time for list requests in the cache
    private static final long expiration = DateUtils.HOUR_IN_MILLIS;

    private CacheManager cacheStore;
    private UserManager accountStore;
    private LibraryManager library;
    private LoadingStateTracker connectionCounter;

    public LibraryClient(LibraryManager library, UserManager accountStore, CacheManager cacheStore) {
        this.library = library;
        this.connectionCounter = library.counter;
        this.accountStore = accountStore;
        this.cacheStore = cacheStore;
        this.URL = library.getContext().getString(R.string.library_url);
    }

    /**
     * The server's showUnmoderated flag is the inverse of the local onlyModerated preference.
     */
    private static LongListMessage toFilter(DisplayPrefs prefs) {
        return LongListMessage.newBuilder()
        	.setMaxContentRating(prefs.maxContentRating)
        	.setShowUnmoderated(!prefs.onlyModerated)
        	.build();
    }

    /**
     * Fetches up to PAGE_SIZE files starting at offset, under the current display filter. It
     * returns null on an I/O error or a failed reply, which LoadTask treats as no connection and
     * postpones. A short or empty list marks the end.
     */
    public final ArrayList listFiles(SortOrder sort, int offset) {
        ForumRequest request = ForumRequest.newBuilder()
            .setLocation(accountStore.getUserInfo())
            .setType(RequestType.LIST)
            .setFilter(toFilter(library.filter))
            .setSortOrder(sort)
            .setStartIndex(offset)
            .setLimit(PAGE_SIZE)
            .build();

        try {
            // send request
            ForumReply reply = sendRequest(URL, request, expiration);

            ArrayList result = null;
            if (reply == null || !reply.getSuccess()) {
                Log.e("LibraryClient", "listFilesFailed: "
                        + (reply == null ? null : reply.getMessageText()));
            } else {
                List<RecordMessage> files = reply.getEntries();

                // populate list
                result = new ArrayList();
                for (RecordMessage info : files) {
                    result.add(new LibraryFile(info));
                }
            }

            // return result
            return result;
        } catch (IOException e) {
            // swallow exception
            Log.e("LibraryClient", e.getMessage(), e);
        }

        return null;
    }

    /**
     * Sends one rating for a file, identified only by its remote id. It returns the server's copy
     * of the first reply entry, or null on failure or an empty reply.
     */
    public final LibraryFile rateFile(LibraryFile file, int rating) {
        LibraryFile result = null;

        // build request
        ForumRequest request = ForumRequest.newBuilder()
            .setLocation(accountStore.getUserInfo())
            .setType(RequestType.RATE)
            .setRating(rating)
            .addItem(toFileInfo(file))
            .build();

        // send request
        try {
            ForumReply reply = sendRequest(URL, request, 0L);
            if (reply == null || !reply.getSuccess()) {
                Log.e("LibraryClient", "rate failed:: "
                        + (reply == null ? null : reply.getMessageText()));
            } else {
                // update user info
                if (reply.hasLocation()) {
                	// The reply can carry refreshed user info, which is stored before the entries
                	// are read.
                	accountStore.updateUserInfo(reply.getLocation());
                }

                if (reply.getEntryCount() != 0) {
                    result = new LibraryFile(reply.getFirstEntry());
                }
            }
        } catch (IOException e) {
            // swallow exception
            Log.e("LibraryClient", e.getMessage(), e);
        }

        return result;
    }

	/**
	 * Same exchange as rateFile, but it sends a report reason instead of a rating.
	 */
	public final LibraryFile reportFile(
			LibraryFile file, int reason) {
    		LibraryFile result = null;

    		// build request
    		ForumRequest request = ForumRequest.newBuilder()
    		.setLocation(accountStore.getUserInfo())
    		.setType(RequestType.REPORT_FILE)
    		.setReason(reason)
    		.addItem(toFileInfo(file))
    		.build();

    		// send request
    		try {
    			ForumReply reply = sendRequest(URL, request, 0L);
    			if (reply == null || !reply.getSuccess()) {
    				Log.e("LibraryClient", "reportAbuse failed:: "
    						+ (reply == null ? null : reply.getMessageText()));
    			} else {
    				// update user info
    				if (reply.hasLocation()) {
                    	accountStore.updateUserInfo(reply.getLocation());
                    }

    				if (reply.getEntryCount() != 0) {
    					result = new LibraryFile(reply.getFirstEntry());
    				}
    			}
    		} catch (IOException e) {
    			// swallow exception
    			Log.e("LibraryClient", e.getMessage(), e);
    		}

    		return result;
    	}

    /**
     * When expiration is positive, a cached reply is returned if one exists and parses; an entry
     * that fails to parse falls through to the network. A non-2xx status logs the error body and
     * throws IOException. The tracker is acquired first and released in finally, so every path,
     * including the cached return, releases it exactly once.
     */
    private ForumReply sendRequest(
    		String uri,
            ForumRequest request,
            long expiration) throws IOException {
        ForumReply reply = null;

        connectionCounter.acquire();

        HttpURLConnection conn = null;
        try {
            // check cache
            if (expiration > 0) {
                CacheEntry entry = cacheStore.getEntry(cacheKey(uri, request), null);
                if (entry != null) {
                    // parse cached reply
                    try {
                        return ForumReply.parseFrom(entry.getBytes());
                    } catch (Exception e) {
                        // unable to parse reply from cache data
                        Log.w("LibraryClient", e.getMessage());
                    }
                }
            }

            // not in cache, send request to server
            conn = (HttpURLConnection) new URL(uri).openConnection();
            // Connect and read each time out after 15 seconds.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setInstanceFollowRedirects(true);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");

            // connect and send request
            conn.connect();
            OutputStream out = conn.getOutputStream();
            // The body is the request's raw serialized bytes.
            request.writeTo(out);
            out.close();

            int responseCode = conn.getResponseCode();
            if (responseCode / 100 != 2) {
                Log.e("LibraryClient", "response code: " + responseCode);

                // The body of an error reply comes through the error stream, which is null without one.
                InputStream error = conn.getErrorStream();
                if (error != null) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(error));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        Log.e("LibraryClient", line);
                    }
                }
                // signal server error
                throw new IOException("server returned error code: " + responseCode);
            }

            // read reply from server
            reply = ForumReply.parseFrom(conn.getInputStream());

            // add reply data to cache (if enabled)
            if (expiration > 0 && reply.getSuccess()) {
                // Stored with an absolute expiry of now plus the expiration, one hour for list
                // requests.
                cacheStore.putInMemory(
                	cacheKey(uri, request),
                    null,
                    reply.toByteArray(),
                    new Date(System.currentTimeMillis() + expiration));
            }
        } finally {
            if (conn != null) conn.disconnect();

            connectionCounter.release();
        }

        return reply;
    }

    /**
     * Used for both lookup and storing, so the two keys must stay identical for a cached reply to
     * be found.
     */
    private static String cacheKey(String uri, ForumRequest request) {
        return new StringBuilder(uri)
        .append(request.toByteString())
        .toString();
    }

    /**
     * Registers a new file with the server and learns where to upload it. The comment is sent as
     * the name, the file size narrowed to int as the rank, the content rating as the count, and
     * the tag as the owner. It returns null on failure.
     */
    public final UploadTarget addFile(String comment, String tag, int contentRating, long fileSize) {
    	UploadTarget result = null;

    	// build request
    	ForumRequest request = ForumRequest.newBuilder()
    	.setLocation(accountStore.getUserInfo())
    	.setType(RequestType.ADD_FILE)
    	.addItem(
    			RecordMessage.newBuilder()
			        .setName(comment)
			        .setRank((int)fileSize)
			        .setCount(contentRating)
			        .setOwner(tag)
			        .build())
    	.build();

    	// send request
    	try {
    		ForumReply reply = sendRequest(URL, request, 0L);
    		if (reply == null || !reply.getSuccess()) {
    			Log.e("LibraryClient", "addFile failed: "
    					+ (reply == null ? null : reply.getMessageText()));
    		} else {

    			// update user info
    			if (reply.hasLocation()) {
                	accountStore.updateUserInfo(reply.getLocation());
                }

	    		result = new UploadTarget();
	    		result.file = new LibraryFile(reply.getFirstEntry());
	    		result.uploadUrl = reply.getUploadUrl();
	    		// Each field list arrives flat as alternating keys and values and is turned into a
	    		// map of form fields.
	    		result.fileFields = toMap(reply.getFileFieldList());
	    		result.previewFields = toMap(reply.getPreviewFieldList());
	    		result.thumbFields = toMap(reply.getThumbFieldList());

    		}
    	} catch (IOException e) {
    		// swallow exception
    		Log.e("LibraryClient", e.getMessage(), e);
    	}

    	return result;
    }

	/**
	 * Reads the list in pairs: [a, 1, b, 2] gives {a=1, b=2}. A null list gives an empty map. An
	 * odd length throws IndexOutOfBoundsException at the last key.
	 */
	private static HashMap toMap(List list) {
		HashMap map = new HashMap();
		if (list != null) {
			final int len = list.size();
			for (int i = 0; i < len; i += 2) {
				map.put(list.get(i), list.get(i + 1));
			}
		}
		return map;
	}

	/**
	 * Asks the server to publish the file; the reply is handled the same way as in rateFile.
	 */
	public final LibraryFile publishFile(LibraryFile file) {
    	LibraryFile result = null;

    	ForumRequest request = ForumRequest.newBuilder()
    	.setLocation(accountStore.getUserInfo())
    	.setType(RequestType.PUBLISH_FILE)
    	.addItem(toFileInfo(file))
    	.build();

    	// send request
    	try {
    		ForumReply reply = sendRequest(URL, request, 0L);
    		if (reply == null || !reply.getSuccess()) {
    			Log.e("LibraryClient", "publishFile failed:: "
    					+ (reply == null ? null : reply.getMessageText()));
    		} else {
    			// update user info
    			if (reply.hasLocation()) {
                	accountStore.updateUserInfo(reply.getLocation());
                }

    			if (reply.getEntryCount() != 0) {
    				result = new LibraryFile(reply.getFirstEntry());
    			}
    		}
    	} catch (IOException e) {
    		// swallow exception
    		Log.e("LibraryClient", e.getMessage(), e);
    	}

    	return result;
    }

	/**
	 * Only the remote id is sent, so the server identifies the file by it alone.
	 */
	private static RecordMessage toFileInfo(
			LibraryFile file) {
		return RecordMessage.newBuilder()
    	.setSequence(file.remoteId)
    	.build();
	}
}
