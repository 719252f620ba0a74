/*
 * Stand-in for the maker's info ("news") server that InfoClient reads (info_url): a small HTTP server
 * on this machine. It serves, per app code, the items it was given as
 * {"eTag":...,"items":[...]}; the eTag changes whenever the items change, and a request that sends the
 * current eTag back gets an empty item list.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InfoServer {
    private final HttpServer server;
    private final Map<String, List<String>> items = new HashMap<>();
    private final Map<String, Integer> versions = new HashMap<>();
    private final List<String> requests = new ArrayList<>();

    /** Starts serving GET /info/{appCode} on localhost; port 0 takes a free port. */
    public InfoServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/info/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Adds an item, given as a JSON object, to the list of an app code. */
    public synchronized void addItem(String appCode, String itemJson) {
        items.computeIfAbsent(appCode, k -> new ArrayList<>()).add(itemJson);
        versions.merge(appCode, 1, Integer::sum);
    }

    /** The request URIs received so far, oldest first. */
    public synchronized List<String> getRequests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized String eTag(String appCode) {
        return appCode + "-" + versions.getOrDefault(appCode, 0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String appCode = URLDecoder.decode(path.substring("/info/".length()), "UTF-8");
        String query = exchange.getRequestURI().getRawQuery();
        String sentTag = null;
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("eTag=")) {
                    sentTag = URLDecoder.decode(pair.substring(5), "UTF-8");
                }
            }
        }
        StringBuilder body = new StringBuilder();
        synchronized (this) {
            requests.add(exchange.getRequestURI().toString());
            String tag = eTag(appCode);
            List<String> list = tag.equals(sentTag) ? new ArrayList<>() : items.getOrDefault(appCode, new ArrayList<>());
            body.append("{\"eTag\":\"").append(tag).append("\",\"items\":[").append(String.join(",", list)).append("]}");
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
