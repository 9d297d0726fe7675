/*
 * Backend replacement (stand-in for the app's community server): a small HTTP server on the JDK's
 * com.sun.net.httpserver with gson, serving the endpoints of app.util.ApiService at the root from an
 * in-memory Store seeded from stubs/server/seed.json. Failures are HTTP 200 with success:false + msg.
 * Start alone: java -cp <classes>:gson-2.8.9.jar stubserver.StubServer [port]
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class StubServer {
    /** A family of routes; add one instance to FAMILIES. */
    public interface Routes { void register(StubServer s); }

    /** Answers one request with a JSON value (use ok/fail/bean/list) or byte[] (served as PNG). */
    public interface Handler { Object handle(Req r) throws Exception; }

    /** Thrown anywhere in a handler: the reply becomes {success:false,msg}. */
    public static class Fail extends RuntimeException {
        public Fail(String msg) { super(msg); }
    }

    /** The route families; each adds its routes in register(). One line per family. */
    static final List<Routes> FAMILIES = Arrays.asList(
            new StubRoutes(),
            new IntercomRoutes(),
            new AccountRoutes(),
            new DirectoryRoutes(),
            new HouseRoutes(),
            new DoorRoutes(),
            new VisitorRoutes(),
            new CarPayRoutes(),
            new CarRoutes(),
            new ContentRoutes(),
            new PostRoutes(),
            new ParticipationRoutes(),
            new DoorSdkRoutes()
    );

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final Store store;
    /** Binding is approved at once (examineState 2) when set; -Dstub.autoApprove=true. */
    public volatile boolean autoApprove = Boolean.getBoolean("stub.autoApprove");
    final Path filesDir;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final AtomicInteger fileSeq = new AtomicInteger();

    private StubServer(int port) throws IOException {
        store = new Store();
        filesDir = Files.createTempDirectory("stubserver-files");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        for (Routes f : FAMILIES) f.register(this);
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String root() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); }

    /** Registers a route for any verb; path without the leading slash, e.g. "app/aaccount/getSMS". */
    public void on(String path, Handler h) { routes.put(trim(path), h); }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8080);
        StubServer s = start(port);
        System.out.println("stub server at " + s.root());
    }

    // ---- replies ----
    public static JsonObject ok(String msg) { return reply(true, msg); }

    public static JsonObject fail(String msg) { return reply(false, msg); }

    /** success:true with bean (a JsonElement or any object gson can write). */
    public static JsonObject bean(Object bean, String msg) {
        JsonObject o = ok(msg);
        if (bean != null) o.add("bean", GSON.toJsonTree(bean));
        return o;
    }

    /** success:true with list. */
    public static JsonObject list(List<?> rows) {
        JsonObject o = ok("");
        o.add("list", GSON.toJsonTree(rows == null ? new ArrayList<>() : rows));
        return o;
    }

    private static JsonObject reply(boolean success, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("msg", msg == null ? "" : msg);
        return o;
    }

    /** One page of rows: query/field page (1-based) and limit; all rows when page is absent. */
    public static <T> List<T> page(List<T> rows, Req r) {
        if (!r.has("page") || !r.has("limit")) return rows;
        int page = Math.max(1, r.integer("page")), limit = Math.max(1, r.integer("limit"));
        int from = (page - 1) * limit;
        if (from >= rows.size()) return new ArrayList<>();
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + limit)));
    }

    // ---- files ----
    /** Saves bytes as a served file; returns its absolute URL for this request's host. */
    public String saveFile(Req r, String name, byte[] data) throws IOException {
        Path p = filesDir.resolve(name).normalize();
        if (!p.startsWith(filesDir)) throw new Fail("bad file name");
        Files.createDirectories(p.getParent());
        Files.write(p, data);
        return r.root() + "files/" + name;
    }

    /** Saves every upload in part `name`; returns their URLs joined with "&&" ("" when none). */
    public String saveUploads(Req r, String name) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Upload u : r.files(name)) {
            String fn = u.filename == null ? "" : u.filename;
            int dot = fn.lastIndexOf('.');
            String ext = dot >= 0 && fn.length() - dot <= 5 ? fn.substring(dot).replaceAll("[^.A-Za-z0-9]", "") : ".jpg";
            if (sb.length() > 0) sb.append("&&");
            sb.append(saveFile(r, "u" + fileSeq.incrementAndGet() + ext, u.data));
        }
        return sb.toString();
    }

    // ---- plumbing ----
    private static String trim(String path) {
        while (path.startsWith("/")) path = path.substring(1);
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        return path;
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = trim(ex.getRequestURI().getRawPath());
        try {
            if (path.startsWith("files/")) {
                Path p = filesDir.resolve(URLDecoder.decode(path.substring(6), "UTF-8")).normalize();
                if (p.startsWith(filesDir) && Files.isRegularFile(p)) {
                    String n = p.getFileName().toString().toLowerCase();
                    send(ex, 200, n.endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(p));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            Handler h = routes.get(path);
            if (h == null) h = routes.get(path.replaceAll("/[^/]*$", "/*"));
            if (h == null) {
                System.out.println("[stub] 404 " + ex.getRequestMethod() + " /" + path);
                send(ex, 404, "text/plain", ("no route /" + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req(ex, path, port());
            Object out;
            try {
                synchronized (store) { out = h.handle(r); }
            } catch (Fail f) {
                out = fail(f.getMessage());
            }
            Map<String, Object> shown = new LinkedHashMap<>(r.params);
            for (String k : r.params.keySet()) if (k.toLowerCase().matches(".*(psw|password).*")) shown.put(k, "***");
            System.out.println("[stub] " + ex.getRequestMethod() + " /" + path + " " + shown + " -> "
                    + (out instanceof byte[] ? "bytes" : abbreviate(String.valueOf(out))));
            if (out instanceof byte[]) {
                send(ex, 200, "image/png", (byte[]) out);
            } else {
                String json = out instanceof JsonElement ? GSON.toJson((JsonElement) out) : GSON.toJson(out);
                send(ex, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String abbreviate(String s) { return s.length() > 300 ? s.substring(0, 300) + "…" : s; }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    /** An uploaded file part. */
    public static class Upload {
        public final String name, filename, contentType;
        public final byte[] data;

        Upload(String name, String filename, String contentType, byte[] data) {
            this.name = name; this.filename = filename; this.contentType = contentType; this.data = data;
        }
    }

    /** A request: path, params (query + form fields + multipart text parts), files, headers, body. */
    public static class Req {
        public final String method, path, body;
        public final Map<String, List<String>> params = new LinkedHashMap<>();
        public final Map<String, List<Upload>> files = new LinkedHashMap<>();
        private final HttpExchange ex;
        private final int port;

        Req(HttpExchange ex, String path, int port) throws IOException {
            this.ex = ex; this.path = path; this.port = port; this.method = ex.getRequestMethod();
            parseUrlEncoded(ex.getRequestURI().getRawQuery());
            byte[] raw = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type;
            if (type.toLowerCase().startsWith("multipart/")) {
                parseMultipart(raw, type);
                body = "";
            } else {
                body = new String(raw, StandardCharsets.UTF_8);
                if (type.toLowerCase().startsWith("application/x-www-form-urlencoded")) parseUrlEncoded(body);
            }
        }

        /** http://<Host header>/ : the root as the client reached it. */
        public String root() {
            String host = ex.getRequestHeaders().getFirst("Host");
            return "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port : host) + "/";
        }

        public String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        public boolean has(String name) {
            String v = str(name);
            return v != null && !v.isEmpty();
        }

        /** First value of a param, or null. */
        public String str(String name) {
            List<String> v = params.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** Required non-empty param, else Fail(msg). */
        public String need(String name, String msg) {
            if (!has(name)) throw new Fail(msg);
            return str(name);
        }

        /** Int param; missing or not a number -> Fail. */
        public int integer(String name) {
            try {
                return Integer.parseInt(str(name).trim());
            } catch (RuntimeException e) {
                throw new Fail("参数错误: " + name);
            }
        }

        public int integer(String name, int def) { return has(name) ? integer(name) : def; }

        public double number(String name) {
            try {
                return Double.parseDouble(str(name).trim());
            } catch (RuntimeException e) {
                throw new Fail("参数错误: " + name);
            }
        }

        public List<Upload> files(String name) {
            List<Upload> l = files.get(name);
            return l == null ? new ArrayList<Upload>() : l;
        }

        private void add(String k, String v) { params.computeIfAbsent(k, x -> new ArrayList<>()).add(v); }

        private void parseUrlEncoded(String s) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
                add(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }

        /** multipart/form-data or multipart/mixed with form-data dispositions. */
        private void parseMultipart(byte[] raw, String type) {
            String boundary = null;
            for (String p : type.split(";")) {
                p = p.trim();
                if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
            }
            if (boundary == null) return;
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(raw, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
                start += 2; // CRLF
                int next = indexOf(raw, delim, start);
                if (next < 0) break;
                int end = next - 2; // CRLF before the delimiter
                int hdrEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (hdrEnd < 0 || hdrEnd > end) { pos = next; continue; }
                String headers = new String(raw, start, hdrEnd - start, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(raw, hdrEnd + 4, Math.max(hdrEnd + 4, end));
                String name = null, filename = null, ctype = null;
                for (String line : headers.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        name = attr(line, "name");
                        filename = attr(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        ctype = line.substring(13).trim();
                    }
                }
                if (name != null) {
                    if (filename != null) {
                        files.computeIfAbsent(name, x -> new ArrayList<>()).add(new Upload(name, filename, ctype, data));
                    } else {
                        add(name, new String(data, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static String attr(String line, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern
                    .compile("(?i);\\s*" + key + "=(\"([^\"]*)\"|([^;\\s]*))").matcher(line);
            if (!m.find()) return null;
            return m.group(2) != null ? m.group(2) : m.group(3);
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
            return bo.toByteArray();
        }
    }
}
