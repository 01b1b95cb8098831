// Stand-in for the shop backend: an in-memory HTTP server on 127.0.0.1 (routing under /backend/api/, the
// {"error","status","data"} envelope, Bearer tokens, JSON, form and multipart bodies).
package stubs.server;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.*;
import javax.imageio.ImageIO;

/**
 * Runs a loopback HTTP server whose one synchronized handler splits the path after /backend/api/
 * into segments and picks the first registered route whose method matches and whose pattern has
 * the same segment count, with * matching any single segment. It then maps a Bearer token to a
 * user and reads a JSON, form or multipart body into the request. The handler's result is sent
 * back as JSON; a null result gives 404, an exception gives 500, and a byte array is sent as a PNG
 * image.
 */
public final class StubServer {
    static final int NONE = 0, OPT = 1, AUTH = 2;
    private static final String BASE = "/backend/api/";

    interface Handler { Object handle(Req r) throws Exception; }
    private record Route(String method, String[] pat, int auth, Handler h) {}

    /** One request: path segments, body fields (JSON, form or multipart text parts), file parts and the caller. */
    static final class Req {
        String[] seg;
        JsonObject body = new JsonObject();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        JsonObject user;
        int uid() { return user == null ? 0 : Store.i(user, "id"); }
        String s(String k) {
            JsonElement e = body.get(k);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }
        int i(String k) { return (int) Store.d(s(k)); }
        int seg(int n) { return n < seg.length ? (int) Store.d(seg[n]) : 0; }
        String rest(int n) { return n < seg.length ? String.join("/", Arrays.copyOfRange(seg, n, seg.length)) : ""; }
    }

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    final Store db;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        db = new Store(this);
        Accounts.register(this);
        Catalog.register(this);
        Orders.register(this);
        on("GET", "img/*", NONE, r -> png(r.seg[1]));
        on("GET", "files/*/*", NONE, r -> db.files.get(r.seg[1] + "/" + r.seg[2]));
        Orders.seedOrders(this);
        http.createContext("/", this::serve);
        http.start();
    }

    public static StubServer start(int port) throws IOException { return new StubServer(port); }
    public String root() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }
    public String baseUrl() { return root() + "backend/api/"; }
    public String googleBaseUrl() { return root() + "maps/api/"; }
    public synchronized String lastOtp(String mobile) { return db.lastOtp.get(mobile); }
    public synchronized String device(String deviceId) { return db.devices.get(deviceId); }
    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("Shop backend stand-in at " + s.baseUrl());
        System.out.println("Reverse geocoding at " + s.googleBaseUrl() + "geocode/json");
    }

    void on(String method, String path, int auth, Handler h) { routes.add(new Route(method, path.split("/", -1), auth, h)); }

    static JsonObject ok(String status, Object data) {
        JsonObject j = Store.o("error", false, "status", status);
        if (data != null) j.add("data", Store.el(data));
        return j;
    }
    static JsonObject err(String status) { return Store.o("error", true, "status", status); }

    private synchronized void serve(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            String path = ex.getRequestURI().getPath();
            String rel = path.startsWith(BASE) ? path.substring(BASE.length()) : path.substring(1);
            Req r = new Req();
            r.seg = rel.split("/", -1);
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) form(q, r.query);
            Route route = routes.stream().filter(x -> x.method.equals(ex.getRequestMethod()) && match(x.pat, r.seg)).findFirst().orElse(null);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) {
                Integer uid = db.tokens.get(auth.substring(7).trim());
                r.user = uid == null ? null : db.user(uid);
            }
            if (route == null) { code = 404; out = err("Not found: " + ex.getRequestMethod() + " " + rel); }
            else if (route.auth == AUTH && r.user == null) { code = 401; out = err("Unauthenticated"); }
            else {
                parseBody(ex, r);
                out = route.h.handle(r);
                if (out == null) { code = 404; out = err("Not found"); }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = err("Server error: " + e);
        }
        byte[] b = out instanceof byte[] ? (byte[]) out : out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    private static boolean match(String[] pat, String[] seg) {
        if (pat.length != seg.length) return false;
        for (int n = 0; n < pat.length; n++) if (!pat[n].equals("*") && !pat[n].equals(seg[n])) return false;
        return true;
    }

    private static void parseBody(HttpExchange ex, Req r) throws IOException {
        byte[] b = ex.getRequestBody().readAllBytes();
        String type = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "").toLowerCase(Locale.ROOT);
        if (type.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) multipart(b, m.group(1), r);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> f = new HashMap<>();
            form(new String(b, StandardCharsets.UTF_8), f);
            f.forEach(r.body::addProperty);
        } else if (b.length > 0) {
            JsonElement e = JsonParser.parseString(new String(b, StandardCharsets.UTF_8));
            if (e.isJsonObject()) r.body = e.getAsJsonObject();
        }
    }

    private static void form(String s, Map<String, String> to) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int e = kv.indexOf('=');
            to.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), StandardCharsets.UTF_8), e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] b, String boundary, Req r) {
        byte[] dash = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int p = indexOf(b, dash, 0);
        while (p >= 0) {
            int s = p + dash.length;
            if (s + 1 < b.length && b[s] == '-' && b[s + 1] == '-') break;
            int h = indexOf(b, gap, s), next = h < 0 ? -1 : indexOf(b, dash, h + 4);
            if (next < 0) break;
            String head = new String(b, s, h - s, StandardCharsets.UTF_8);
            byte[] value = Arrays.copyOfRange(b, h + 4, Math.max(h + 4, next - 2));
            String name = attr(head, "name"), file = attr(head, "filename");
            if (name != null) {
                if (file != null) r.files.put(name, value);
                else r.body.addProperty(name, new String(value, StandardCharsets.UTF_8));
            }
            p = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] pat, int from) {
        outer:
        for (int n = Math.max(0, from); n <= b.length - pat.length; n++) {
            for (int k = 0; k < pat.length; k++) if (b[n + k] != pat[k]) continue outer;
            return n;
        }
        return -1;
    }

    /** A small solid-colour placeholder image whose colour follows its name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bo);
        return bo.toByteArray();
    }
}
