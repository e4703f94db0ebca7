/*
 * Replacement of the app's backend for local runs and tests (not part of the app). A small HTTP
 * server on loopback (127.0.0.1) that serves the paths the program's start calls, with the
 * protocol of lib/pub/http: common parameters in the query or form, business parameters as form
 * fields enc_data (Base64(DES(json)), or plain json) and sign (MD5(json)), answers in the envelope
 * {"code":200,"message":...,"data":...}, sent as Base64(DES(URLEncoder.encode(json))) like
 * GlobalHttpHandlerImpl.onDecodeHttpResult expects, or as plain json when the request says
 * appName=shop_app3.0_test (the app's non-production mode).
 * Its data comes from seed.json beside this file (the file named by the system property
 * backend.seed if set, else the class path resource /backend/seed.json, else the file
 * stubs/backend/seed.json under the working directory), is kept in memory, and every answer is computed from it and the request.
 * In tests: BackendServer.start(0), then System.setProperty("api.domain", server.getBaseUrl()).
 * Alone: java backend.BackendServer [port] (default 8080).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class BackendServer {

    /** Same constant as ParamsEncrypt.DES_KEY in the app. */
    private static final String DES_KEY = "DES_KEY_PLACEHOLDER";
    /** Same constant as com.braderex.stat.utils.MD5EncyptHelper.SLAT (analytics upload sign). */
    private static final String STAT_SALT = "YOUR_MD5_SALT";
    /** appName the app sends when HJHttpManager.isProduction() is false: plain json both ways. */
    private static final String TEST_APP_NAME = "shop_app3.0_test";
    private static final int CODE_SUCCESS = 200;
    /** 1x1 transparent PNG served for every static/img/*.png (ad and splash pictures). */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** An endpoint: computes the envelope of the answer. */
    interface Route {
        JsonObject answer(Req req) throws Exception;
    }

    /** An endpoint that answers a PNG image (its bytes) instead of the envelope. */
    interface ImageRoute {
        byte[] answer(Req req) throws Exception;
    }

    /** Every request to another host (an object store ...): its answer body, or null for 404. */
    interface HostRoute {
        byte[] answer(Req req) throws Exception;
    }

    /** One parsed request: path, all parameters (query, form, multipart) and the decoded business json. */
    static final class Req {
        String method;
        String path;
        String host;
        final Map<String, String> params = new LinkedHashMap<>();
        /** decoded enc_data, else the plain form fields but the token: the business parameters, for the endpoints that take them */
        JsonObject biz = new JsonObject();
        String error;
        /** the raw request body (file uploads: multipart parts, an object put to the OSS host) */
        byte[] body;
    }

    /** A full answer: HTTP status, body and content type. */
    private static final class Raw {
        final int status;
        final byte[] body;
        final String type;

        Raw(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    private final Object lock = new Object();
    private final JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, ImageRoute> imageRoutes = new HashMap<>();
    private final Map<String, HostRoute> hostRoutes = new HashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final List<JsonObject> statEvents = Collections.synchronizedList(new ArrayList<JsonObject>());
    private HttpServer server;
    private ExecutorService executor;

    private BackendServer(JsonObject data) {
        this.data = data;
        routes.put("openapi/app/v1/splash", this::splash);
        routes.put("openapi/V1/adsapi/getAdsList", this::adsList);
        routes.put("openapi/V1/adsapi/getToolKitList", this::toolKitList);
        routes.put("openapi/app/v1/checkVersion", this::checkVersion);
        routes.put("openapi/V1/appConfig", this::appConfig);
        routes.put("openapi/V1/memberapi/getAreaList", this::areaList);
        // the endpoints of each part of the app
        OrderWalletRoutes.register(this);
        MineAccountRoutes.register(this);
        VerifyRoutes.register(this);
        ActShellRoutes.register(this);
        StoreOrderRoutes.register(this);
        ActLandRoutes.register(this);
        LegacyMineRoutes.register(this);
        MemberHomeRoutes.register(this);
        OddsRoutes.register(this);
        MapCentreRoutes.register(this);
        ShellHomeRoutes.register(this);
        LegacySearchRoutes.register(this);
        ShopSearchRoutes.register(this);
        ServiceShopRoutes.register(this);
        MapShopChainRoutes.register(this);
        ShellCentreRoutes.register(this);
        ActRoutes.register(this);
        ActOldRoutes.register(this);
        AuthRoutes.register(this);
        StoreRoutes.register(this);
        MemberDetailRoutes.register(this);
        SharedRoutes.register(this);
        LegacyRoutes.register(this);
        SettingsRoutes.register(this);
        MallCommunityRoutes.register(this);
        LoginRoutes.register(this);
        ProductRoutes.register(this);
        MallRoutes.register(this);
        MemberRoutes.register(this);
        ContentRoutes.register(this);
        CommunityRoutes.register(this); // after ContentRoutes: passes its news and wiki comments and likes on to it
        MineEvaluationRoutes.register(this); // after CommunityRoutes: answers the likes and replies of the evaluation pages' comments, passes the others on to it
        CertifyRoutes.register(this); // after AuthRoutes: passes the signed fields of its uploads and saves on to it
        MapChainRoutes.register(this); // after ProductRoutes: passes the nearby requests of the newer map screens on to it
    }

    /** Adds an endpoint (path without the leading slash). */
    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The endpoint registered for a path so far (null if none), for a part that passes some requests on to it. */
    Route routeOf(String path) {
        return routes.get(path);
    }

    /** Adds an endpoint that answers an image (path without the leading slash). */
    void imageRoute(String path, ImageRoute route) {
        imageRoutes.put(path, route);
    }

    /** Answers every request whose host (without the port) ends with hostSuffix (reached as an http proxy). */
    void hostRoute(String hostSuffix, HostRoute route) {
        hostRoutes.put(hostSuffix, route);
    }

    // ---------------------------------------------------------------- start / stop

    /** Starts a server on 127.0.0.1:port (0 = a free port) with the seed data. */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(loadSeed());
        backend.listen(port);
        return backend;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer backend = start(port);
        System.out.println("backend replacement listening on " + backend.getBaseUrl());
        Thread.currentThread().join();
    }

    private void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-replacement");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:port, the value for the system property api.domain. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    // ---------------------------------------------------------------- one user session for every part

    /** The users every part shares (id -> user), seeded from the "users" of seed.json. */
    JsonObject users() {
        return data.getAsJsonObject("users");
    }

    /** Starts a session of the user: a new token that the endpoints of every part know. */
    public String logIn(String userId) {
        synchronized (lock) {
            String token = java.util.UUID.randomUUID().toString().replace("-", "");
            data.getAsJsonObject("sessions").addProperty(token, userId);
            return token;
        }
    }

    /** The user of the request's token (the common parameter token), or null when unknown or missing. */
    JsonObject user(Req req) {
        String token = req.params.get("token");
        JsonElement id = token == null ? null : data.getAsJsonObject("sessions").get(token);
        return id == null ? null : users().getAsJsonObject(id.getAsString());
    }

    /** Ends the session of the token; false when the token was unknown. */
    boolean logOut(String token) {
        return token != null && data.getAsJsonObject("sessions").remove(token) != null;
    }

    // ---------------------------------------------------------------- methods for tests

    /** Sets the newest version that checkVersion compares the app's appVersion with. */
    public void setLatestVersion(String version) {
        synchronized (lock) {
            data.getAsJsonObject("version").addProperty("version", version);
        }
    }

    public String getLatestVersion() {
        synchronized (lock) {
            return data.getAsJsonObject("version").get("version").getAsString();
        }
    }

    /** "METHOD /path" of every request answered, in order. */
    public List<String> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Every analytics event received at move-stats/statistical (the elements of its "body" array). */
    public List<JsonObject> getStatEvents() {
        synchronized (statEvents) {
            return new ArrayList<>(statEvents);
        }
    }

    /** Base64(DES(text)), as the app's ParamsEncrypt.encrypt. */
    public static String encrypt(String text) throws Exception {
        return Base64.getEncoder().encodeToString(des(Cipher.ENCRYPT_MODE, text.getBytes("UTF-8")));
    }

    /** Inverse of encrypt, as the app's ParamsEncrypt.decrypt. */
    public static String decrypt(String base64) throws Exception {
        return new String(des(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(base64.trim())), "UTF-8");
    }

    // ---------------------------------------------------------------- endpoints

    /** BootModuleApi.getSplash: the current splash ad (SplashData: url, start, due, action). */
    private JsonObject splash(Req req) {
        return ok(data.get("splash"));
    }

    /** MainModuleApi.getAdsList: every home section (NewHomeBean, keys "APP-A100xx"). */
    private JsonObject adsList(Req req) {
        JsonObject slots = data.getAsJsonObject("adSlots");
        JsonObject out = new JsonObject();
        for (JsonElement id : data.getAsJsonArray("homeSlots")) {
            JsonElement slot = slots.get(id.getAsString());
            if (slot != null) out.add(id.getAsString(), slot);
        }
        return ok(out);
    }

    /** MainModuleApi.getToolKitList: the slots named in adSlotIds (comma separated). */
    private JsonObject toolKitList(Req req) {
        String ids = req.params.get("adSlotIds");
        if (ids == null || ids.trim().isEmpty()) return fail(400, "adSlotIds is required");
        JsonObject slots = data.getAsJsonObject("adSlots");
        JsonObject out = new JsonObject();
        for (String id : ids.split(",")) {
            JsonElement slot = slots.get(id.trim());
            if (slot != null) out.add(id.trim(), slot);
        }
        return ok(out);
    }

    /** MainModuleApi.checkVersion: VersionInfo when the newest version is above appVersion, else no data. */
    private JsonObject checkVersion(Req req) {
        JsonObject version = data.getAsJsonObject("version");
        if (compareVersions(version.get("version").getAsString(), req.params.get("appVersion")) > 0) {
            return ok(version);
        }
        return envelope(CODE_SUCCESS, "已是最新版本", JsonNull.INSTANCE);
    }

    /** ImModuleApi.getAppConfig: AccessIdBean (accessId, isHiddenRealname, isHiddenCommunity). */
    private JsonObject appConfig(Req req) {
        return ok(data.get("appConfig"));
    }

    /** MapModuleApi.getAreaList (CityListIntentService at start): the city list. */
    private JsonObject areaList(Req req) {
        return ok(data.get("areas"));
    }

    /**
     * The analytics upload of com.braderex.stat (form t, body, sign = MD5("body=..&t=.." + salt),
     * upper case). Answers plain json {"code":200,"t":server time}; 290 when the sign is wrong.
     */
    private Raw statUpload(Req req) throws Exception {
        JsonObject out = new JsonObject();
        String body = req.params.get("body");
        String t = req.params.get("t");
        String sign = md5("body=" + nullToEmpty(body) + "&t=" + nullToEmpty(t) + STAT_SALT);
        if (body == null || !sign.equalsIgnoreCase(req.params.get("sign"))) {
            out.addProperty("code", 290);
            out.addProperty("error", "sign error");
        } else {
            for (JsonElement event : new JsonParser().parse(body).getAsJsonArray()) {
                statEvents.add(event.isJsonObject() ? event.getAsJsonObject() : wrap(event));
            }
            out.addProperty("code", CODE_SUCCESS);
        }
        out.addProperty("t", System.currentTimeMillis());
        return new Raw(200, GSON.toJson(out).getBytes("UTF-8"), "application/json; charset=utf-8");
    }

    // ---------------------------------------------------------------- protocol

    private void handle(HttpExchange ex) throws IOException {
        Raw raw;
        try {
            Req req = parse(ex);
            raw = answer(req);
            // listed once answered, so a test that sees it listed sees what it changed
            requests.add(req.method + " /" + req.path);
        } catch (Exception e) {
            raw = new Raw(500, GSON.toJson(envelope(500, "backend error: " + e, JsonNull.INSTANCE))
                    .getBytes("UTF-8"), "application/json; charset=utf-8");
        }
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.body);
        }
    }

    private Raw answer(Req req) throws Exception {
        HostRoute host = hostRouteOf(req.host);
        if (host != null) {
            byte[] body;
            synchronized (lock) {
                body = host.answer(req);
            }
            return body == null ? new Raw(404, new byte[0], "application/octet-stream")
                    : new Raw(200, body, "application/octet-stream");
        }
        if (req.path.startsWith("static/img/") && req.path.endsWith(".png")) {
            return new Raw(200, PNG, "image/png");
        }
        if (req.path.equals("move-stats/statistical")) {
            return statUpload(req);
        }
        ImageRoute image = imageRoutes.get(req.path);
        if (image != null) {
            synchronized (lock) {
                return new Raw(200, image.answer(req), "image/png");
            }
        }
        Route route = routes.get(req.path);
        if (route == null) {
            return new Raw(404, GSON.toJson(envelope(404, "unknown path: /" + req.path, JsonNull.INSTANCE))
                    .getBytes("UTF-8"), "application/json; charset=utf-8");
        }
        String json;
        if (req.error != null) {
            json = GSON.toJson(fail(400, req.error));
        } else {
            synchronized (lock) {
                // the envelope copies the data under the lock, as setLatestVersion may change it
                json = GSON.toJson(route.answer(req));
            }
        }
        json = json.replace("{base}", "http://" + req.host);
        if (!req.params.containsKey("appName")) {
            // the legacy client (utils.OkHttpUtil) sends no common parameters: its envelope is LegacyRoutes.body
            return new Raw(200, LegacyRoutes.body(req, json).getBytes("UTF-8"), "text/plain; charset=utf-8");
        }
        // the app decodes only the answers of the api domain (openapi/...); other hosts (m.portal.example ...) answer plain json
        if (TEST_APP_NAME.equals(req.params.get("appName")) || !req.path.startsWith("openapi/")) {
            return new Raw(200, json.getBytes("UTF-8"), "application/json; charset=utf-8");
        }
        // Base64(DES(URLEncoder.encode(json))): the app URL-decodes ParamsEncrypt.decrypt(body)
        return new Raw(200, encrypt(URLEncoder.encode(json, "UTF-8")).getBytes("UTF-8"), "text/plain; charset=utf-8");
    }

    /** The route of another host that answers this Host header (port dropped), or null. */
    private HostRoute hostRouteOf(String host) {
        for (Map.Entry<String, HostRoute> e : hostRoutes.entrySet()) {
            if (host.replaceAll(":\\d+$", "").endsWith(e.getKey())) return e.getValue();
        }
        return null;
    }

    static JsonObject ok(JsonElement data) {
        return envelope(CODE_SUCCESS, "success", data);
    }

    static JsonObject fail(int code, String message) {
        return envelope(code, message, JsonNull.INSTANCE);
    }

    static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("message", message);
        out.add("data", data == null ? JsonNull.INSTANCE : data.deepCopy());
        return out;
    }

    private Req parse(HttpExchange ex) throws Exception {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        req.path = ex.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/+$", "");
        String host = ex.getRequestHeaders().getFirst("Host");
        req.host = host != null ? host : "127.0.0.1:" + getPort();
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        req.body = body;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type, req.params);
        } else if (body.length > 0 && hostRouteOf(req.host) == null) {
            parseUrlEncoded(new String(body, "UTF-8"), req.params);
        }
        String enc = req.params.get("enc_data");
        if (enc != null) {
            // plain json (non-production app) or Base64(DES(json)) (production)
            String json = enc.trim();
            if (!json.startsWith("{")) json = decrypt(json);
            req.biz = new JsonParser().parse(json).getAsJsonObject();
            if (!md5(json).equalsIgnoreCase(nullToEmpty(req.params.get("sign")))) {
                req.error = "sign error";
            }
        } else {
            // the legacy client (utils.OkHttpUtil) posts its business fields as plain form fields (with a token field)
            for (Map.Entry<String, String> e : req.params.entrySet()) {
                if (!e.getKey().equals("token")) {
                    req.biz.addProperty(e.getKey(), e.getValue());
                }
            }
        }
        return req;
    }

    private static void parseUrlEncoded(String text, Map<String, String> out) throws Exception {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            out.put(key, value);
        }
    }

    /** Text fields of a multipart body, form-data or mixed (file parts are kept as their raw text). */
    private static void parseMultipart(byte[] body, String type, Map<String, String> out) throws Exception {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        String all = new String(body, "ISO-8859-1");
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt < 0) continue;
            String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            out.put(name, new String(value.getBytes("ISO-8859-1"), "UTF-8"));
        }
    }

    // ---------------------------------------------------------------- helpers

    /** DES/ECB/PKCS5Padding with the key's UTF-8 bytes, like the app's DESUtil. */
    private static byte[] des(int mode, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(DES_KEY.getBytes("UTF-8"))));
        return cipher.doFinal(input);
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b & 0xFF));
        }
        return hex.toString();
    }

    /** Compares dotted versions segment by segment; a missing or non-numeric segment counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(segment(x, i), segment(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int segment(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject wrap(JsonElement e) {
        JsonObject o = new JsonObject();
        o.add("value", e);
        return o;
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A seed file: class path resource /backend/{name}, else stubs/backend/{name} under the working directory. */
    static JsonObject seed(String name) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/" + name);
        if (in == null) {
            in = new FileInputStream(new File("stubs/backend/" + name));
        }
        try (Reader reader = new InputStreamReader(in, "UTF-8")) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    private static JsonObject loadSeed() throws IOException {
        String path = System.getProperty("backend.seed");
        InputStream in = path != null ? null : BackendServer.class.getResourceAsStream("/backend/seed.json");
        if (in == null) {
            in = new FileInputStream(new File(path != null ? path : "stubs/backend/seed.json"));
        }
        try (Reader reader = new InputStreamReader(in, "UTF-8")) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }
}
