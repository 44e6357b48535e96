package com.dy120.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * A working replacement of the app's back-end (https://res.clinic-cloud.example:10112/cloud/hosplatdoctor/
 * and https://api.example:10112/cloud/...), which can't be had here. It listens on 127.0.0.1:10112
 * over TLS, keeps its data in memory ({@link Store}, seeded with a small data set) and answers
 * with the envelope the app reads: {"code":"1","message","errCode","data"} on success, another
 * code with errCode and message for a business error, errCode 401 for a missing or unknown token.
 *
 * Endpoints live in a route table (full path to handler); each group of endpoints is a class with
 * a static register(StubServer) (see {@link LoginApi}) added to the constructor below.
 */
public final class StubServer {
    public static final int PORT = 10112;
    /** Loopback address it listens on; a build may pick another (the pom's stub.address). */
    public static final String ADDRESS = System.getProperty("stub.address", "127.0.0.1");
    public static final String PASSWORD = "changeit";
    /** Path prefixes of the app's base URLs. */
    public static final String HOSPLAT = "/cloud/hosplatdoctor/";
    public static final String NET_INQUIRY = "/cloud/netInquiry/";
    public static final String DOCTOR_CENTER = "/cloud/doctorcenter/";
    public static final String MEDICAL_ORDERS = "/cloud/medicalOrders/";
    public static final String IM_SYS = "/cloud/imsys/";

    /** Does what one endpoint does; returns the envelope's data (any object, or null). */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A business error: answered with HTTP 200, code "0", this errCode and message. */
    public static final class Fail extends RuntimeException {
        public final int errCode;

        public Fail(int errCode, String message) {
            super(message);
            this.errCode = errCode;
        }
    }

    public static Fail fail(int errCode, String message) {
        return new Fail(errCode, message);
    }

    /** One request: JSON body (an empty object when there is none), query and the login session. */
    public static final class Req {
        public final String method;
        public final String path;
        public final JsonObject body;
        public final Map<String, String> query;
        public final String token;
        /** The logged-in session of the token; null on open routes called without a token. */
        public final Store.Session session;

        /** The bytes of an uploaded file (a multipart request's file part), else null. */
        public final byte[] file;

        Req(String method, String path, JsonObject body, Map<String, String> query, String token, Store.Session session, byte[] file) {
            this.file = file;
            this.method = method;
            this.path = path;
            this.body = body;
            this.query = query;
            this.token = token;
            this.session = session;
        }

        /** A field of the body, else of the query; null when absent or JSON null. */
        public String str(String name) {
            JsonElement e = body.get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return query.get(name);
        }

        /** A field that must be there and not blank. */
        public String need(String name) {
            String v = str(name);
            if (v == null || v.isBlank()) throw fail(1000001, "参数" + name + "不能为空");
            return v.trim();
        }

        public int integer(String name, int def) {
            String v = str(name);
            try {
                return v == null || v.isBlank() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw fail(1000002, "参数" + name + "格式错误");
            }
        }

        public boolean bool(String name) {
            return Boolean.parseBoolean(str(name));
        }

        /** The account of the session (routes that need a token always have one). */
        public Store.Account account() {
            return session.account;
        }

        /** One page of items, from pageNum/pageSize (or currentPage/page): {list, total, pageNum, pageSize}. */
        public JsonObject page(List<?> items) {
            int num = Math.max(1, integer("pageNum", integer("currentPage", integer("page", 1))));
            int size = Math.max(1, integer("pageSize", 20));
            int from = Math.min(items.size(), (num - 1) * size);
            return Json.obj("list", items.subList(from, Math.min(items.size(), from + size)),
                    "total", items.size(), "pageNum", num, "pageSize", size);
        }
    }

    private record Route(Handler handler, boolean open) {}

    /** Files served under /files/, by the path of their address (voice clips, uploads, the app's new version). */
    static final Map<String, byte[]> files = new HashMap<>();

    private final Map<String, Route> routes = new HashMap<>();
    public final Store store = new Store();
    private HttpsServer server;

    public StubServer() {
        LoginApi.register(this);
        // Image upload (UploadUtils): keeps the file and answers its address, under its name.
        route(HOSPLAT + "minio/upload", r -> {
            String path = "/files/" + java.util.UUID.randomUUID() + "/" + r.need("fileName").replace('\\', '/');
            files.put(path, r.file);
            return "https://res.clinic-cloud.example:10112" + path;
        });
        OrdersApi.register(this);
        PresApi.register(this);
        HomeApi.register(this);
        EmrApi.register(this);
        WorkApi.register(this);
        ImApi.register(this);
        ExamApi.register(this);
    }

    /** An endpoint that needs no token (login, SMS code, slider, password reset). */
    public void open(String path, Handler h) {
        routes.put(path, new Route(h, true));
    }

    /** An endpoint that needs the token issued at login. */
    public void route(String path, Handler h) {
        routes.put(path, new Route(h, false));
    }

    public void start(String keystore, int port) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        // The first provider's TLS: under Robolectric that is Conscrypt, and the JDK's own (SunJSSE)
        // can't start there (its EC groups, set up through Conscrypt, fail on binary curves).
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        tls.createSSLEngine(); // sets the provider's TLS classes up now, under the providers of now
        server = HttpsServer.create(new InetSocketAddress(ADDRESS, port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::exchange);
        server.start();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void exchange(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            file(ex, path);
            return;
        }
        int status = 200;
        JsonObject out;
        try {
            Route route = routes.get(path);
            if (route == null) {
                status = 404;
                throw fail(404, "没有这个接口: " + path);
            }
            byte[] bytes = ex.getRequestBody().readAllBytes(), file = null;
            String raw = new String(bytes, StandardCharsets.UTF_8);
            JsonObject body = new JsonObject();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                // A file upload: the handler gets the file part's name, size and bytes.
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(raw);
                String octets = new String(bytes, StandardCharsets.ISO_8859_1);
                int start = octets.indexOf("\r\n\r\n", octets.indexOf("filename=")) + 4;
                int end = octets.indexOf("\r\n--" + type.substring(type.indexOf("boundary=") + 9), start);
                file = java.util.Arrays.copyOfRange(bytes, start, Math.max(start, end));
                body = Json.obj("fileName", name.find() ? name.group(1) : null, "size", file.length);
            } else if (!raw.isBlank()) {
                try {
                    body = JsonParser.parseString(raw).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw fail(1000000, "请求体不是JSON对象");
                }
            }
            String token = ex.getRequestHeaders().getFirst("token");
            synchronized (store) {
                Store.Session session = token == null ? null : store.sessions.get(token);
                if (!route.open && session == null) throw fail(401, token == null ? "未登录" : "登录已失效，请重新登录");
                Object data = route.handler.handle(new Req(ex.getRequestMethod(), path, body, query(ex), token, session, file));
                out = Json.obj("code", "1", "message", "success", "errCode", "0", "data", data);
            }
        } catch (Fail f) {
            out = Json.obj("code", "0", "message", f.getMessage(), "errCode", String.valueOf(f.errCode));
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = Json.obj("code", "0", "message", "服务器错误: " + e, "errCode", "500");
        }
        System.out.println(ex.getRequestMethod() + " " + path + " -> " + status + " " + out.get("code").getAsString()
                + ("1".equals(out.get("code").getAsString()) ? "" : " " + out.get("errCode").getAsString() + " " + out.get("message").getAsString()));
        try (OutputStream os = ex.getResponseBody()) {
            byte[] bytes = Json.GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(status, bytes.length);
            os.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** GET of a file the server keeps; 404 when it has none there. */
    private void file(HttpExchange ex, String path) {
        byte[] bytes;
        synchronized (store) {
            bytes = files.get(path);
        }
        System.out.println(ex.getRequestMethod() + " " + path + " -> " + (bytes == null ? 404 : 200));
        try (OutputStream os = ex.getResponseBody()) {
            if (bytes == null) {
                ex.sendResponseHeaders(404, -1);
            } else {
                String type = java.net.URLConnection.guessContentTypeFromName(path);
                ex.getResponseHeaders().set("Content-Type", type != null ? type : path.endsWith(".amr") ? "audio/amr" : "application/octet-stream");
                ex.sendResponseHeaders(200, bytes.length);
                os.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    // ---- one shared instance per JVM, for tests (called by reflection, so only JDK types) ----

    private static StubServer shared;

    /**
     * "start" (arg: key store path) starts the shared server unless it runs; "reset" puts its data
     * back to the seed; "sms" (arg: a phone number, or null for any) gives the last SMS code issued;
     * "captcha" (arg: a phone number, or null for any) gives the gap's x of the latest slide captcha.
     */
    public static synchronized String control(String command, String arg) throws Exception {
        switch (command) {
            case "start":
                // Another test run on this machine may hold the port: wait for it (10 minutes at most).
                long giveUp = System.currentTimeMillis() + 600_000;
                for (boolean told = false; shared == null; told = true) {
                    StubServer s = new StubServer();
                    try {
                        s.start(arg, PORT);
                        shared = s;
                    } catch (java.net.BindException e) {
                        if (System.currentTimeMillis() > giveUp) throw e;
                        if (!told) System.out.println("Port " + PORT + " is taken (another test run?); waiting for it");
                        Thread.sleep(2000);
                    }
                }
                return "https://" + ADDRESS + ":" + PORT;
            case "reset":
                synchronized (shared.store) {
                    shared.store.reset();
                }
                return null;
            case "sms":
                synchronized (shared.store) {
                    return arg == null ? shared.store.lastSmsCode : shared.store.lastSmsByPhone.get(arg);
                }
            case "captcha":
                synchronized (shared.store) {
                    return shared.store.captchas.values().stream().filter(c -> arg == null || c.phone.equals(arg))
                            .max(java.util.Comparator.comparingLong(c -> c.expiresAt))
                            .map(c -> String.valueOf(c.gapX)).orElse(null);
                }
            default:
                throw new IllegalArgumentException(command);
        }
    }

    public static void main(String[] args) throws Exception {
        String keystore = args.length > 0 ? args[0] : "target/server.p12";
        StubServer s = new StubServer();
        s.start(keystore, PORT);
        Store.Account a = s.store.accounts.values().iterator().next();
        System.out.println("Back-end replacement listening on https://" + ADDRESS + ":" + PORT
                + " (res.clinic-cloud.example, api.example), " + s.routes.size() + " endpoints; seeded account "
                + a.accountNo + " / " + Store.SEED_PASSWORD);
        Thread.currentThread().join();
    }
}
