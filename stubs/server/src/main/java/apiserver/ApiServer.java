/*
 * A stand-in for the app's API server (the server behind the Retrofit interfaces app.di.ApiService,
 * CampaignApi, OperationApi, PurchaseApi, OrderNoticeApi, DisneyDetailRestApi and the word, schedule,
 * home and popup APIs). It runs on this machine, on 127.0.0.1, on the JDK's com.sun.net.httpserver.
 *
 * Envelope: a success is HTTP 200 with {"code":0,"msg":"ok","data":...} (BaseEntity, UserInfoEntity);
 * a failure is an HTTP 4xx status whose body is {"code":N,"msg":"..."} (ServerErrorEntity,
 * CoroutineError). 10401 = not signed in or token unknown. Null members are left out, so the
 * client's own defaults stand (its Kotlin entities declare many fields non-null).
 * The client signs requests with the header (or the cookie) Authorization: "Basic " + base64(uid:token).
 *
 * State lives in memory (State); the catalogue comes from apiserver/catalogue.json beside it.
 * Nothing is paid: a charge is created and stays unpaid unless a test's own call says otherwise
 * (confirmPayment).
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One endpoint: computes the data part from the request and the state. */
    interface Handler {
        Object handle(Req req) throws ApiError;
    }

    /** A failure answered with an HTTP status and the {code, msg} body. */
    static final class ApiError extends Exception {
        final int status;
        final int code;

        ApiError(int status, int code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }
    }

    /** A body sent as it is, without the envelope (endpoints typed Unit/Any/UserInfoEntity). */
    static final class Raw {
        final JsonElement body;

        Raw(JsonElement body) {
            this.body = body;
        }
    }

    private final HttpServer http;
    private ExecutorService executor;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    final State state;
    private final Logs logs = new Logs();

    private ApiServer(HttpServer http, State state) {
        this.http = http;
        this.state = state;
        Accounts.register(this);
        Catalog.register(this);
        Commerce.register(this);
        Config.register(this);
        logs.register(this);
        http.createContext("/", this::dispatch);
        http.createContext("/v2/streams/", logs::upload);
        http.createContext("/media/", Media::serve);
    }

    /** Starts on 127.0.0.1 on a free port. */
    public static ApiServer start() {
        return start(0);
    }

    public static ApiServer start(int port) {
        try {
            HttpServer http = HttpServer.create(
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            ApiServer server = new ApiServer(http, new State(Catalogue.load(base)));
            server.executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "api-server");
                t.setDaemon(true);
                return t;
            });
            http.setExecutor(server.executor);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("api server could not start", e);
        }
    }

    /** The base URL the app's one base-URL setting takes, e.g. "http://127.0.0.1:41234/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS or voice code sent to this number (what the phone would receive), or null. */
    public String lastSmsCode(String mobile) {
        return state.smsCode(mobile);
    }

    /**
     * A test's own call: marks the order paid, as the payment provider's notice would, and grants
     * what it bought. Nothing else ever pays an order.
     */
    public boolean confirmPayment(String orderId) {
        return state.pay(orderId);
    }

    /**
     * A test's own call: the account has signed in on too many devices, so every request it
     * signs from now on is refused with 251403 (the app then shows its device-restriction dialog).
     */
    public void restrictDevices(String uid) {
        State.Account a = state.accounts.get(uid);
        if (a != null) a.restricted = true;
    }

    /**
     * A test's own call: sets one value of the config center's configuration (an object is sent
     * to the app as its JSON text), as the config service's console would.
     */
    public void putConfig(String namespace, String key, JsonElement value) {
        Config.put(this, namespace, key, value);
    }

    /**
     * A test's own call: sets one value of the settings the app fetches at its start (GET
     * /api/settings), e.g. "showWordset", as the server's console would.
     */
    public void putSetting(String key, JsonElement value) {
        synchronized (state) {
            state.cat.object("settings").add(key, value);
        }
    }

    /** A test's own call: the account has bought the course (its babies' levels come from it). */
    public void grantGmk(String uid) {
        synchronized (state) {
            State.Account a = state.accounts.get(uid);
            if (a != null) a.hasBuyGmk = true;
        }
    }

    /** The log lines the app's log upload has sent (each one JSON line), oldest first. */
    public List<String> uploadedLogs() {
        return logs.lines();
    }

    /** The device id the last install activation (POST /api/tracking/activate) sent, or null. */
    public String activationDeviceId() {
        synchronized (state) {
            return state.activationDeviceId;
        }
    }

    /** The push token the account's device last sent, or null. */
    public String pushToken(String uid) {
        synchronized (state) {
            State.Account a = state.accounts.get(uid);
            return a == null ? null : a.pushToken;
        }
    }

    void on(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            Req req;
            try {
                req = new Req(ex, state);
            } catch (JsonParseException | IllegalStateException e) {
                req = null;
            }
            Handler h = req == null ? null : routes.get(req.method + " " + req.path);
            Object out;
            if (req == null) {
                out = new ApiError(400, 10422, "请求格式不正确");
            } else if (h == null) {
                out = new ApiError(404, 10404, "not found: " + req.method + " " + req.path);
            } else {
                try {
                    synchronized (state) {
                        out = h.handle(req);
                    }
                } catch (ApiError e) {
                    out = e;
                }
            }
            if (out instanceof ApiError) {
                ApiError e = (ApiError) out;
                JsonObject body = new JsonObject();
                body.addProperty("code", e.code);
                body.addProperty("msg", e.getMessage());
                send(ex, e.status, body);
            } else if (out instanceof Raw) {
                send(ex, 200, ((Raw) out).body);
            } else {
                send(ex, 200, envelope(out));
            }
        } catch (RuntimeException e) {
            JsonObject body = new JsonObject();
            body.addProperty("code", 10500);
            body.addProperty("msg", String.valueOf(e));
            send(ex, 500, body);
        } finally {
            ex.close();
        }
    }

    static JsonObject envelope(Object data) {
        JsonObject env = new JsonObject();
        env.addProperty("code", 0);
        env.addProperty("msg", "ok");
        env.add("data", data == null ? JsonNull.INSTANCE
                : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return env;
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** A request: method, path, query parameters, JSON (or form) body and the signed-in account. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final JsonObject body;
        final State.Account account;

        Req(HttpExchange ex, State state) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            String p = ex.getRequestURI().getRawPath();
            path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
            parseForm(ex.getRequestURI().getRawQuery(), query);
            String text;
            try (InputStream in = ex.getRequestBody()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            }
            body = parseBody(text);
            account = state.accountFor(credentials(ex));
        }

        private static JsonObject parseBody(String text) {
            if (text.isEmpty()) return new JsonObject();
            if (text.startsWith("{")) {
                JsonElement e = JsonParser.parseString(text);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            Map<String, List<String>> form = new LinkedHashMap<>();
            parseForm(text, form);
            JsonObject o = new JsonObject();
            form.forEach((k, v) -> o.addProperty(k, v.get(0)));
            return o;
        }

        private static void parseForm(String raw, Map<String, List<String>> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        /** The two parts of "Basic base64(a:b)" from the Authorization header or cookie. */
        private static String[] credentials(HttpExchange ex) {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth == null) {
                String cookie = ex.getRequestHeaders().getFirst("Cookie");
                if (cookie != null) {
                    for (String c : cookie.split(";")) {
                        c = c.trim();
                        if (c.startsWith("Authorization=")) auth = c.substring("Authorization=".length());
                    }
                }
            }
            if (auth == null) return new String[0];
            auth = auth.trim();
            if (auth.regionMatches(true, 0, "Basic ", 0, 6)) {
                try {
                    String plain = new String(Base64.getDecoder().decode(auth.substring(6).trim()),
                            StandardCharsets.UTF_8);
                    return plain.split(":", 2);
                } catch (IllegalArgumentException e) {
                    return new String[0];
                }
            }
            if (auth.regionMatches(true, 0, "Bearer ", 0, 7)) return new String[]{auth.substring(7).trim()};
            return new String[]{auth};
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** A query value, null when absent or empty (the app sends unused filters as "level="). */
        String qs(String name) {
            String v = q(name);
            return v == null || v.isEmpty() ? null : v;
        }

        List<String> qAll(String name) {
            List<String> v = query.get(name);
            return v == null ? new ArrayList<>() : v;
        }

        int qInt(String name, int def) {
            String v = qs(name);
            try {
                return v == null ? def : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String b(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null
                    : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** The signed-in account, or 10401. */
        State.Account user() throws ApiError {
            if (account == null) throw new ApiError(401, 10401, "认证失败，请退出重新登录");
            if (account.restricted) throw new ApiError(403, 251403, "登录设备过多，请重新登录");
            return account;
        }

        /** The signed-in account's current baby, or an error when it has none yet. */
        State.Baby baby() throws ApiError {
            State.Baby b = user().currentBaby();
            if (b == null) throw new ApiError(400, 10410, "请先创建宝贝");
            return b;
        }
    }

    /** Starts the server and keeps it running: java apiserver.ApiServer [port]. */
    public static void main(String[] args) throws InterruptedException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("api server: " + server.baseUrl());
        Thread.currentThread().join();
    }
}
