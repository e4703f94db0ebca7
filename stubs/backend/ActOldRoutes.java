package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The endpoints of the old API facade (core.net.api.BaseAPI; paths as in res/raw/server.xml) for the
 * oldest act/ shell: log-in by phone and password, the SMS code, registration and password reset
 * of UserAPI (on the users and sessions every part shares), the category tree of CategoryAPI, and the
 * goods search with its filters and hot words of SearchAPI. Plain form fields in (the token as the field token),
 * plain json envelope {code, message, data} out. The category tree and the filters are seeded from
 * act-old.json; the goods searched are the legacy goods of act.json (read only); SMS codes are kept
 * in memory.
 */
public final class ActOldRoutes {
    private static final Map<BackendServer, ActOldRoutes> INSTANCES =
            Collections.synchronizedMap(new java.util.WeakHashMap<BackendServer, ActOldRoutes>());

    private final BackendServer backend;
    private final JsonObject data;
    private final JsonArray products;
    private final Map<String, String> smsCodes = Collections.synchronizedMap(new HashMap<String, String>());
    private final Random random = new Random();

    private ActOldRoutes(BackendServer backend, JsonObject data, JsonArray products) {
        this.backend = backend;
        this.data = data;
        this.products = products;
    }

    static void register(BackendServer b) {
        ActOldRoutes r;
        try {
            r = new ActOldRoutes(b, load("act-old.json"), load("act.json").getAsJsonArray("products"));
        } catch (IOException e) {
            throw new IllegalStateException("act-old seed", e);
        }
        INSTANCES.put(b, r);
        b.route("v1/user/login", r::login);
        b.route("v1/user/verifyCode", r::verifyCode);
        b.route("v1/user/register", r::register);
        b.route("v1/user/resetPassword", r::resetPassword);
        b.route("v1/category", req -> BackendServer.ok(r.data.get("category").deepCopy()));
        b.route("v1/search/filters", req -> BackendServer.ok(r.data.get("filters").deepCopy()));
        b.route("v1/search/hot", r::hotKeywords);
        b.route("v1/search/products", r::search);
    }

    /** The last SMS code sent to this phone through UserAPI.verifyCode, or null. */
    public static String sentCode(BackendServer backend, String phone) {
        ActOldRoutes r = INSTANCES.get(backend);
        return r == null ? null : r.smsCodes.get(phone);
    }

    // ---------------------------------------------------------------- user

    /** UserAPI.login {name, password}: the new token. */
    private JsonObject login(BackendServer.Req req) {
        String name = param(req, "name");
        JsonObject user = findUser("phone", name);
        if (user == null) {
            user = findUser("loginName", name);
        }
        if (user == null) {
            return BackendServer.fail(1002, "该账号不存在");
        }
        if (!user.get("password").getAsString().equals(param(req, "password"))) {
            return BackendServer.fail(1001, "用户名或密码错误");
        }
        return BackendServer.ok(new JsonPrimitive(backend.logIn(user.get("id").getAsString())));
    }

    /** UserAPI.verifyCode {mobile}: sends a 6-digit code. */
    private JsonObject verifyCode(BackendServer.Req req) {
        String mobile = param(req, "mobile");
        if (!mobile.matches("1\\d{10}")) {
            return BackendServer.fail(400, "请输入正确的手机号码");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        // This stub sends no text message. It only prints the code to standard output and keeps it
        // in smsCodes, where sentCode can read it back, whereas a real SMS service delivers the
        // code to the phone.
        System.out.println("[backend sms] to " + mobile + ": " + code);
        return BackendServer.ok(new JsonPrimitive(true));
    }

    /** UserAPI.register {mobile, password, verifyCode, type}: a new user, logged in (the token). */
    private JsonObject register(BackendServer.Req req) {
        String mobile = param(req, "mobile");
        if (findUser("phone", mobile) != null) {
            return BackendServer.fail(1010, "该手机号已注册");
        }
        if (param(req, "password").length() < 6) {
            return BackendServer.fail(400, "密码长度应为6-20位");
        }
        if (!takeCode(mobile, param(req, "verifyCode"))) {
            return wrongCode();
        }
        JsonObject user;
        synchronized (backend.users()) {
            int next = 1;
            for (String id : backend.users().keySet()) {
                next = Math.max(next, Integer.parseInt(id) + 1);
            }
            String id = String.valueOf(next);
            user = new JsonObject();
            user.addProperty("id", id);
            user.addProperty("uId", id);
            user.addProperty("memberId", id);
            user.addProperty("loginName", "");
            user.addProperty("phone", mobile);
            user.addProperty("password", param(req, "password"));
            user.addProperty("avatar", "");
            user.addProperty("registerStatus", "3");
            backend.users().add(id, user);
        }
        return BackendServer.ok(new JsonPrimitive(backend.logIn(user.get("id").getAsString())));
    }

    /** UserAPI.resetPassword {mobile, password, verifyCode}: the new password, logged in (the token). */
    private JsonObject resetPassword(BackendServer.Req req) {
        String mobile = param(req, "mobile");
        JsonObject user = findUser("phone", mobile);
        if (user == null) {
            return BackendServer.fail(1010, "该手机号未注册");
        }
        if (param(req, "password").length() < 6) {
            return BackendServer.fail(400, "密码长度应为6-20位");
        }
        if (!takeCode(mobile, param(req, "verifyCode"))) {
            return wrongCode();
        }
        user.addProperty("password", param(req, "password"));
        return BackendServer.ok(new JsonPrimitive(backend.logIn(user.get("id").getAsString())));
    }

    private JsonObject findUser(String field, String value) {
        for (Map.Entry<String, JsonElement> e : backend.users().entrySet()) {
            JsonObject u = e.getValue().getAsJsonObject();
            if (u.has(field) && !value.isEmpty() && u.get(field).getAsString().equals(value)) {
                return u;
            }
        }
        return null;
    }

    private boolean takeCode(String mobile, String code) {
        String sent = smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    private static JsonObject wrongCode() {
        return BackendServer.fail(1003, "验证码错误或已失效");
    }

    // ---------------------------------------------------------------- search

    /** SearchAPI.getMostRearch: the hot search words that find goods now. */
    private JsonObject hotKeywords(BackendServer.Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("hotKeywords")) {
            String keyword = e.getAsJsonObject().get("keyword").getAsString();
            for (JsonElement p : products) {
                if (p.getAsJsonObject().get("productName").getAsString().contains(keyword)) {
                    out.add(e.deepCopy());
                    break;
                }
            }
        }
        return BackendServer.ok(out);
    }

    private static final Set<String> PAGING = new java.util.HashSet<>(java.util.Arrays.asList(
            "keyword", "page", "size", "token", "appVersion", "params", "typeId"));

    /**
     * SearchAPI.search {keyword (URL-encoded), typeId, page (from 1), size, conditions...}: the goods
     * whose name holds the keyword, of the type, matching every condition (a field of the goods, by
     * value or by the filter's label for that value; priceRange 1 面议, 2 below 10000, 3 from 10000).
     */
    private JsonObject search(BackendServer.Req req) {
        String keyword = decode(param(req, "keyword")).trim();
        String typeId = param(req, "typeId");
        int page = Math.max(1, toInt(param(req, "page"), 1));
        int size = Math.max(1, toInt(param(req, "size"), 12));
        JsonArray hits = new JsonArray();
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject();
            if (!typeId.isEmpty() && !p.get("typeId").getAsString().equals(typeId)) {
                continue;
            }
            if (!keyword.isEmpty() && !p.get("productName").getAsString().contains(keyword)) {
                continue;
            }
            if (matches(p, req.params)) {
                hits.add(p);
            }
        }
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) {
            JsonObject p = hits.get(i).getAsJsonObject().deepCopy();
            p.remove("recommends");
            p.remove("share");
            p.remove("comments");
            out.add(p);
        }
        return BackendServer.ok(out);
    }

    private boolean matches(JsonObject product, Map<String, String> params) {
        for (Map.Entry<String, String> c : params.entrySet()) {
            String key = c.getKey();
            String value = c.getValue() == null ? "" : c.getValue();
            if (PAGING.contains(key) || value.isEmpty()) {
                continue;
            }
            if ("priceRange".equals(key)) {
                double price = product.has("price") ? product.get("price").getAsDouble() : 0;
                if ("1".equals(value) ? price > 0 : "2".equals(value) ? (price <= 0 || price >= 10000)
                        : "3".equals(value) && price < 10000) {
                    return false;
                }
                continue;
            }
            if (!product.has(key) || !product.get(key).isJsonPrimitive()) {
                continue;
            }
            String field = product.get(key).getAsString();
            if (!field.equals(value) && !field.equals(label(key, value))) {
                return false;
            }
        }
        return true;
    }

    /** The filters' label of a value of the field key, or null. */
    private String label(String key, String value) {
        for (JsonElement f : data.getAsJsonArray("filters")) {
            for (JsonElement s : f.getAsJsonObject().getAsJsonArray("searchFields")) {
                JsonObject field = s.getAsJsonObject();
                JsonObject pairs = field.getAsJsonObject("searchValuePairs");
                if (field.get("fieldKey").getAsString().equals(key) && pairs.has(value)) {
                    return pairs.get(value).getAsString();
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    private static String param(BackendServer.Req req, String key) {
        String v = req.params.get(key);
        return v == null ? "" : v;
    }

    private static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static JsonObject load(String name) throws IOException {
        InputStream in = ActOldRoutes.class.getResourceAsStream("/backend/" + name);
        if (in == null) {
            in = new FileInputStream(new File("stubs/backend/" + name));
        }
        try (Reader reader = new InputStreamReader(in, "UTF-8")) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }
}
