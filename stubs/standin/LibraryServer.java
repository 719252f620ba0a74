/*
 * Stand-in for the online library's server that LibraryClient (library_url), FileUploader (the
 * upload URL the server hands out) and the details screen (library_content_url) talk to: a small
 * HTTP server on this machine that keeps in one folder the files it is sent.
 *   POST /files-api  a protobuf FileRequest, answered with a FileReply: LIST (published files under
 *                    the filter's content rating, moderated ones only unless asked, sorted, paged),
 *                    ADD_FILE (a new unpublished record plus the upload URL and form fields), RATE
 *                    (one vote per user), REPORT_FILE, PUBLISH_FILE (only once its .wbl is stored).
 *   POST /upload     multipart form: the part "file" is stored under the form field "key".
 *   GET  /files/...  the stored files; a .wbl download counts as a download.
 * Users without an id get one in the reply. The wire format is written and read here with
 * protobuf's CodedInputStream/CodedOutputStream.
 */
package standin;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LibraryServer {
    // request types and sort orders, by wire number
    static final int LIST = 0, ADD_FILE = 1, RATE = 3, REPORT_FILE = 4, PUBLISH_FILE = 9;
    static final int POPULAR = 0, JUST_IN = 1, RECENTLY_POPULAR = 2, TOP_RATED = 3;
    static final long RECENT_MS = 7L * 24 * 3600 * 1000;

    /** One library file. */
    static final class Record {
        long id;
        String comment = "", tag = "", creatorId = "", creatorName = "";
        int contentRating, fileSize, downloads, reports;
        boolean published, moderated;
        long created;
        final Map<String, Integer> votes = new HashMap<>();

        float rating() {
            int sum = 0;
            for (int v : votes.values()) sum += v;
            return votes.isEmpty() ? 0f : (float) sum / votes.size();
        }
    }

    private final HttpServer server;
    private final File folder;
    private final Map<Long, Record> records = new LinkedHashMap<>();
    private final Map<String, Long> tagIds = new HashMap<>();
    private long nextId = 1;
    private int nextUser = 1;

    /** Serves on localhost:port (0 takes a free port), keeping files in a new temporary folder. */
    public LibraryServer(int port) throws IOException {
        this(port, Files.createTempDirectory("library-server").toFile());
    }

    /** Serves on localhost:port (0 takes a free port), keeping the files sent in folder. */
    public LibraryServer(int port, File folder) throws IOException {
        this.folder = folder;
        folder.mkdirs();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/files-api", this::handleApi);
        server.createContext("/upload", this::handleUpload);
        server.createContext("/files/", this::handleFile);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Adds a published file with its .wbl, as an upload and publish would; returns its id. */
    public synchronized long addFile(String comment, String tag, int contentRating, boolean moderated, byte[] wbl)
            throws IOException {
        Record r = newRecord(comment, tag, contentRating, wbl.length, "", "");
        store(r.id + "/file.wbl", wbl);
        r.published = true;
        r.moderated = moderated;
        return r.id;
    }

    /** Marks a file as checked by a moderator. */
    public synchronized void setModerated(long id, boolean moderated) {
        records.get(id).moderated = moderated;
    }

    public synchronized boolean isPublished(long id) {
        return records.get(id).published;
    }

    public synchronized float getRating(long id) {
        return records.get(id).rating();
    }

    public synchronized int getReports(long id) {
        return records.get(id).reports;
    }

    public synchronized int getDownloads(long id) {
        return records.get(id).downloads;
    }

    /** The stored file at a key such as "3/file.wbl", or null. */
    public byte[] getStoredFile(String key) throws IOException {
        File f = new File(folder, key);
        return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
    }

    private Record newRecord(String comment, String tag, int contentRating, int fileSize, String uid, String name) {
        Record r = new Record();
        r.id = nextId++;
        r.comment = comment;
        r.tag = tag;
        r.contentRating = contentRating;
        r.fileSize = fileSize;
        r.creatorId = uid;
        r.creatorName = name;
        r.created = System.currentTimeMillis();
        records.put(r.id, r);
        if (!tag.isEmpty() && !tagIds.containsKey(tag)) tagIds.put(tag, (long) tagIds.size() + 1);
        return r;
    }

    private void store(String key, byte[] data) throws IOException {
        File f = new File(folder, key).getCanonicalFile();
        if (!f.getPath().startsWith(folder.getCanonicalPath() + File.separator)) throw new IOException("bad key " + key);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), data);
    }

    // ---- POST /files-api ---------------------------------------------------------------------

    /** The fields of a FileRequest that the server reads. */
    static final class Request {
        int type, sort, offset, limit = 25, rating, reason;
        int maxRating = 2;
        boolean showUnmoderated = true;
        String uid = "", name = "";
        boolean hasUid;
        long fileId;
        String comment = "", tag = "";
        int contentRating, fileSize;
    }

    private void handleApi(HttpExchange ex) throws IOException {
        byte[] reply;
        try {
            Request q = parseRequest(CodedInputStream.newInstance(readAll(ex.getRequestBody())));
            reply = answer(q, "http://" + ex.getRequestHeaders().getFirst("Host"));
        } catch (IOException e) {
            reply = failure("bad request: " + e.getMessage(), null);
        }
        send(ex, 200, "application/octet-stream", reply);
    }

    private synchronized byte[] answer(Request q, String base) throws IOException {
        String[] user = null;
        if (!q.hasUid) {
            q.uid = "user" + nextUser++;
            user = new String[] {q.uid, q.name};
        }
        Record r = q.type == LIST || q.type == ADD_FILE ? null : records.get(q.fileId);
        if (q.type != LIST && q.type != ADD_FILE && r == null) return failure("no file " + q.fileId, user);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(buf);
        switch (q.type) {
            case LIST: {
                List<Record> list = new ArrayList<>();
                for (Record f : records.values()) {
                    if (f.published && f.contentRating <= q.maxRating && (q.showUnmoderated || f.moderated)) list.add(f);
                }
                list.sort(order(q.sort));
                writeHead(out, user);
                for (int i = q.offset; i < Math.min(list.size(), q.offset + q.limit); i++) writeFile(out, 4, list.get(i), base);
                break;
            }
            case ADD_FILE: {
                Record f = newRecord(q.comment, q.tag, q.contentRating, q.fileSize, q.uid, q.name);
                writeHead(out, user);
                writeFile(out, 4, f, base);
                out.writeString(16, base + "/upload");
                out.writeString(17, "key");
                out.writeString(17, f.id + "/file.wbl");
                out.writeString(18, "key");
                out.writeString(18, f.id + "/thumb.png");
                out.writeString(19, "key");
                out.writeString(19, f.id + "/preview.png");
                break;
            }
            case RATE:
                if (q.rating < 1 || q.rating > 5) return failure("rating out of range", user);
                r.votes.put(q.uid, q.rating);
                writeHead(out, user);
                writeFile(out, 4, r, base);
                break;
            case REPORT_FILE:
                r.reports++;
                writeHead(out, user);
                writeFile(out, 4, r, base);
                break;
            case PUBLISH_FILE:
                if (!new File(folder, r.id + "/file.wbl").isFile()) return failure("file not uploaded", user);
                r.published = true;
                writeHead(out, user);
                writeFile(out, 4, r, base);
                break;
            default:
                return failure("unsupported request " + q.type, user);
        }
        out.flush();
        return buf.toByteArray();
    }

    private static Comparator<Record> order(int sort) {
        Comparator<Record> newest = Comparator.comparingLong((Record f) -> f.created).reversed()
                .thenComparing(Comparator.comparingLong((Record f) -> f.id).reversed());
        switch (sort) {
            case JUST_IN:
                return newest;
            case TOP_RATED:
                return Comparator.comparingDouble((Record f) -> f.rating()).reversed().thenComparing(newest);
            case RECENTLY_POPULAR: {
                long since = System.currentTimeMillis() - RECENT_MS;
                return Comparator.comparing((Record f) -> f.created < since)
                        .thenComparing(Comparator.comparingInt((Record f) -> f.downloads).reversed()).thenComparing(newest);
            }
            default:
                return Comparator.comparingInt((Record f) -> f.downloads).reversed().thenComparing(newest);
        }
    }

    private static void writeHead(CodedOutputStream out, String[] user) throws IOException {
        out.writeBool(1, true);
        if (user != null) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            CodedOutputStream u = CodedOutputStream.newInstance(b);
            u.writeString(1, user[0]);
            if (!user[1].isEmpty()) u.writeString(2, user[1]);
            u.flush();
            out.writeBytes(3, ByteString.copyFrom(b.toByteArray()));
        }
    }

    private static byte[] failure(String message, String[] user) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(buf);
        out.writeBool(1, false);
        out.writeString(2, message);
        out.flush();
        return buf.toByteArray();
    }

    /** FileInfo: 1 id, 2 content rating, 3 tags, 4 comment, 5 file path, 6 thumb url, 7 rating, ... */
    private void writeFile(CodedOutputStream out, int field, Record f, String base) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        CodedOutputStream o = CodedOutputStream.newInstance(b);
        o.writeInt64(1, f.id);
        o.writeInt32(2, f.contentRating);
        if (!f.tag.isEmpty()) {
            ByteArrayOutputStream t = new ByteArrayOutputStream();
            CodedOutputStream to = CodedOutputStream.newInstance(t);
            to.writeInt64(1, tagIds.get(f.tag));
            to.writeInt32(2, f.contentRating);
            to.writeString(3, f.tag);
            to.flush();
            o.writeBytes(3, ByteString.copyFrom(t.toByteArray()));
        }
        o.writeString(4, f.comment);
        o.writeString(5, "/files/" + f.id + "/file.wbl");
        o.writeString(6, base + "/files/" + f.id + "/thumb.png");
        o.writeFloat(7, f.rating());
        o.writeInt64(8, f.created);
        o.writeInt32(9, f.downloads);
        o.writeInt32(10, f.fileSize);
        o.writeString(11, f.creatorId);
        o.writeString(12, base + "/files/" + f.id + "/preview.png");
        o.writeBool(13, f.moderated);
        o.writeInt32(14, 0);
        o.writeString(15, f.tag);
        o.writeInt32(16, f.votes.size());
        o.writeString(17, f.creatorName);
        o.flush();
        out.writeBytes(field, ByteString.copyFrom(b.toByteArray()));
    }

    static Request parseRequest(CodedInputStream in) throws IOException {
        Request q = new Request();
        for (int tag; (tag = in.readTag()) != 0; ) {
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1: q.type = in.readEnum(); break;
                case 2: {
                    CodedInputStream u = CodedInputStream.newInstance(in.readBytes().toByteArray());
                    for (int t; (t = u.readTag()) != 0; ) {
                        int n = WireFormat.getTagFieldNumber(t);
                        if (n == 1) { q.uid = u.readString(); q.hasUid = true; }
                        else if (n == 2) q.name = u.readString();
                        else u.skipField(t);
                    }
                    break;
                }
                case 3: q.sort = in.readEnum(); break;
                case 4: {
                    CodedInputStream f = CodedInputStream.newInstance(in.readBytes().toByteArray());
                    for (int t; (t = f.readTag()) != 0; ) {
                        int n = WireFormat.getTagFieldNumber(t);
                        if (n == 1) q.maxRating = f.readInt32();
                        else if (n == 2) q.showUnmoderated = f.readBool();
                        else f.skipField(t);
                    }
                    break;
                }
                case 5: {
                    CodedInputStream f = CodedInputStream.newInstance(in.readBytes().toByteArray());
                    for (int t; (t = f.readTag()) != 0; ) {
                        switch (WireFormat.getTagFieldNumber(t)) {
                            case 1: q.fileId = f.readInt64(); break;
                            case 2: q.contentRating = f.readInt32(); break;
                            case 4: q.comment = f.readString(); break;
                            case 10: q.fileSize = f.readInt32(); break;
                            case 15: q.tag = f.readString(); break;
                            default: f.skipField(t);
                        }
                    }
                    break;
                }
                case 6: q.offset = in.readInt32(); break;
                case 7: q.limit = in.readInt32(); break;
                case 8: q.rating = in.readInt32(); break;
                case 9: q.reason = in.readInt32(); break;
                default: in.skipField(tag);
            }
        }
        return q;
    }

    // ---- POST /upload ------------------------------------------------------------------------

    private void handleUpload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (!"POST".equals(ex.getRequestMethod()) || b < 0) {
            send(ex, 400, "text/plain", "multipart form expected".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String boundary = type.substring(b + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) boundary = boundary.substring(0, semi);
        Map<String, byte[]> parts = parseMultipart(readAll(ex.getRequestBody()), boundary);
        byte[] key = parts.get("key");
        byte[] file = parts.get("file");
        if (key == null || file == null) {
            send(ex, 400, "text/plain", "key and file expected".getBytes(StandardCharsets.UTF_8));
            return;
        }
        try {
            store(new String(key, StandardCharsets.UTF_8), file);
        } catch (IOException e) {
            send(ex, 400, "text/plain", e.getMessage().getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 204, null, null);
    }

    /** Parts of a multipart/form-data body, by form name. */
    static Map<String, byte[]> parseMultipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.ISO_8859_1);
            int n = headers.indexOf("name=\"");
            if (n >= 0) {
                String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
                int dataEnd = next - 2; // the CRLF before the delimiter
                byte[] data = new byte[Math.max(0, dataEnd - (headerEnd + 4))];
                System.arraycopy(body, headerEnd + 4, data, 0, data.length);
                parts.put(name, data);
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---- GET /files/... ----------------------------------------------------------------------

    private void handleFile(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath().substring("/files/".length());
        byte[] data = null;
        try {
            File f = new File(folder, key).getCanonicalFile();
            if (f.getPath().startsWith(folder.getCanonicalPath() + File.separator) && f.isFile()) data = Files.readAllBytes(f.toPath());
        } catch (IOException e) {
            data = null;
        }
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (key.endsWith(".wbl")) {
            synchronized (this) {
                try {
                    Record r = records.get(Long.parseLong(key.substring(0, key.indexOf('/'))));
                    if (r != null) r.downloads++;
                } catch (NumberFormatException e) {
                    // not a record's file
                }
            }
        }
        send(ex, 200, key.endsWith(".png") ? "image/png" : "application/andwobble", data);
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        // no idle connection outlives an exchange, so a stopped server refuses at once
        ex.getResponseHeaders().set("Connection", "close");
        if (body == null) {
            ex.sendResponseHeaders(code, -1);
        } else {
            ex.sendResponseHeaders(code, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }
}
