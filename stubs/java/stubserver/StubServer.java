// Stand-in for the app's backend server (the real service can't be had): a small HTTP server on 127.0.0.1 that
// answers every endpoint of the app's net/ApiService that the app calls and its upload URL, over an in-memory Store
// seeded from stubserver/seed.json. Answers: HTTP 200 with {"code":"200","message":"...","data":...}; "401" = missing
// or bad token. Also serves its media (/media/...) and uploaded files (/files/..., with HTTP Range).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    static final String UPLOAD_PATH = "/api/common/file/public/uploadFile";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final int port;
    private final Store store;
    private final Map<String, Call.Handler> routes = new HashMap<String, Call.Handler>();
    private HttpServer server;
    private ExecutorService pool;

    /** port 0 picks a free port. */
    public StubServer(int port) {
        this.port = port;
        this.store = Store.loadSeed();
        AccountApi.register(routes);
        WorksApi.register(routes);
        Social.register(routes);
        MoneyApi.register(routes);
        CatalogApi.register(routes);
    }

    public synchronized StubServer start() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        pool = Executors.newFixedThreadPool(8);
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
        store.baseUrl = url();
        return this;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (pool != null) pool.shutdownNow();
        server = null;
        pool = null;
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public Store store() { return store; }

    public static void main(String[] args) {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println(s.url());
    }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.equals(UPLOAD_PATH)) {
                upload(ex, readAll(ex.getRequestBody()));
            } else if (path.startsWith("/api/")) {
                api(ex, path.substring("/api/".length()), readAll(ex.getRequestBody()));
            } else if (method.equals("GET") && path.startsWith("/media/")) {
                InputStream in = StubServer.class.getResourceAsStream("/stubserver" + path);
                if (in == null || path.contains("..")) notFound(ex);
                else serveBytes(ex, readAll(in), mimeOf(path));
            } else if (method.equals("GET") && path.startsWith("/files/")) {
                Store.StoredFile f;
                synchronized (store) { f = store.files.get(path); }
                if (f == null) notFound(ex);
                else serveBytes(ex, f.bytes, f.mime);
            } else {
                notFound(ex);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try { send(ex, 500, "text/plain; charset=utf-8", "server error".getBytes(StandardCharsets.UTF_8)); } catch (IOException ignored) { }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, byte[] raw) throws IOException {
        JsonObject body = parseBody(raw);
        String code = "200", message = "操作成功";
        Object data = null;
        Call.Handler h = routes.get(path);
        if (h == null) {
            code = "404";
            message = "接口不存在";
        } else {
            synchronized (store) {
                try {
                    store.tick();
                    data = h.handle(new Call(store, body, store.session(ex.getRequestHeaders().getFirst("token"))));
                } catch (Call.ApiError e) {
                    code = e.code;
                    message = e.getMessage();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    code = "500";
                    message = "服务器开小差了，请稍后再试";
                }
            }
        }
        if (!"200".equals(code)) System.out.println("[stubserver] " + path + " -> " + code + " " + message);
        sendEnvelope(ex, code, message, data);
    }

    /** The raw body as JSON whatever the Content-Type; anything else is {}. */
    static JsonObject parseBody(byte[] raw) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) { }
        return new JsonObject();
    }

    private static void sendEnvelope(HttpExchange ex, String code, String message, Object data) throws IOException {
        Map<String, Object> env = Views.map();
        env.put("code", code);
        env.put("message", message);
        env.put("data", data);
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    /** Multipart upload: every file part is stored; data = the URL of the first one, served back by GET. */
    private void upload(HttpExchange ex, byte[] raw) throws IOException {
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher m = ct == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
        if (m == null || !m.find()) {
            sendEnvelope(ex, "400", "上传格式不正确", null);
            return;
        }
        List<String> urls = new ArrayList<String>();
        synchronized (store) {
            for (Part p : parseMultipart(raw, m.group(1))) {
                if (p.filename == null) continue;
                Store.StoredFile f = new Store.StoredFile();
                String ext = extOf(p.filename);
                f.path = "/files/" + store.nextId("file") + ext;
                f.name = p.filename;
                f.mime = p.contentType != null && !p.contentType.startsWith("application/octet-stream") ? p.contentType : mimeOf(ext);
                f.bytes = p.data;
                store.files.put(f.path, f);
                urls.add(store.abs(f.path));
            }
        }
        if (urls.isEmpty()) sendEnvelope(ex, "400", "请选择要上传的文件", null);
        else sendEnvelope(ex, "200", "上传成功", urls.get(0));
    }

    static class Part { String name, filename, contentType; byte[] data; }

    static List<Part> parseMultipart(byte[] raw, String boundary) {
        List<Part> parts = new ArrayList<Part>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(raw, delim, start);
            if (headerEnd < 0 || next < 0) break;
            Part p = new Part();
            String headers = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    p.name = attr(line, "name");
                    p.filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            int dataEnd = next - 2; // the CRLF before the next delimiter
            int dataStart = headerEnd + 4;
            p.data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(raw, dataStart, p.data, 0, p.data.length);
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static String attr(String header, String name) {
        Matcher m = Pattern.compile("(?:^|[;\\s])" + name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** GET of a whole file, or of one "Range: bytes=a-b" part (206). */
    private static void serveBytes(HttpExchange ex, byte[] data, String mime) throws IOException {
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = 0, to = data.length - 1, status = 200;
        if (range != null) {
            Matcher m = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range.trim());
            if (m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
                if (m.group(1).isEmpty()) {
                    from = Math.max(0, data.length - Integer.parseInt(m.group(2)));
                } else {
                    from = Integer.parseInt(m.group(1));
                    if (!m.group(2).isEmpty()) to = Math.min(to, Integer.parseInt(m.group(2)));
                }
                if (from >= data.length || from > to) {
                    ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                    ex.sendResponseHeaders(416, -1);
                    return;
                }
                status = 206;
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
            }
        }
        byte[] out = new byte[to - from + 1];
        System.arraycopy(data, from, out, 0, out.length);
        send(ex, status, mime, out);
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String mime, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", mime);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    static String extOf(String name) {
        int dot = name.lastIndexOf('.');
        return dot >= 0 && name.length() - dot <= 6 ? name.substring(dot).toLowerCase() : "";
    }

    static String mimeOf(String path) {
        String ext = extOf(path);
        Map<String, String> types = new HashMap<String, String>();
        types.put(".png", "image/png");
        types.put(".jpg", "image/jpeg");
        types.put(".jpeg", "image/jpeg");
        types.put(".gif", "image/gif");
        types.put(".webp", "image/webp");
        types.put(".mp4", "video/mp4");
        types.put(".apk", "application/vnd.android.package-archive");
        String t = types.get(ext);
        return t == null ? "application/octet-stream" : t;
    }
}
