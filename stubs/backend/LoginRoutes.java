package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

/**
 * The endpoints of the log-in part: password and SMS-code log-in, register, login name, forgotten
 * password, third-party log-in and phone binding, log-out. Users and sessions are the server's shared
 * ones (BackendServer.users/logIn); third-party bindings are kept in memory, seeded from login.json (class path resource
 * /backend/login.json, else stubs/backend/login.json under the working directory). The SMS gateway
 * stand-in keeps the last code sent to each phone and writes it to the log; a tester reads it with
 * {@link #sentSmsCode(BackendServer, String)}. The image code (checkCode/getCode?dateTime=KEY) is a
 * PNG of a code the backend keeps under that key; sending an SMS code with code and dateTime checks
 * it first (a tester reads it with {@link #lastImageCode(BackendServer)}).
 */
public final class LoginRoutes {

    private static final Map<BackendServer, LoginRoutes> INSTANCES =
            Collections.synchronizedMap(new WeakHashMap<BackendServer, LoginRoutes>());

    private final BackendServer backend;
    private final JsonObject data;
    /** phone -> last SMS code sent to it */
    private final Map<String, String> smsCodes = Collections.synchronizedMap(new HashMap<String, String>());
    /** login name or phone -> wrong passwords in a row */
    private final Map<String, Integer> failures = new HashMap<>();
    /** dateTime key of an image code -> the code it shows ("" once tried) */
    private final Map<String, String> imageCodes = Collections.synchronizedMap(new HashMap<String, String>());
    private volatile String lastImageKey;
    private final SecureRandom random = new SecureRandom();

    private LoginRoutes(BackendServer backend, JsonObject data) {
        this.backend = backend;
        this.data = data;
    }

    static void register(BackendServer b) {
        LoginRoutes r;
        try {
            r = new LoginRoutes(b, BackendServer.seed("login.json"));
        } catch (IOException e) {
            throw new IllegalStateException("login seed", e);
        }
        INSTANCES.put(b, r);
        String m = "openapi/V1/memberapi/";
        b.route(m + "newlogin", r::login);
        b.route(m + "isShowCheckCode", r::isShowCheckCode);
        b.route(m + "sendSmsCode", r::sendCode);
        b.route(m + "getRegisterAuthCodes", r::sendCode);
        b.route(m + "getRegisterAuthCode", r::sendCode);
        b.route(m + "third/getDYNAuthCode", r::sendCode);
        b.route("openapi/V1/login/quickAuthCodeSend", r::sendCode);
        b.route(m + "vailAuthCode", r::verifyCode);
        b.route(m + "loginOrRegByPhone", r::loginByPhone);
        b.route(m + "newRegister", r::registerUser);
        b.route(m + "updateUserName", r::updateUserName);
        b.route(m + "third/updateUserNameByThird", r::updateUserName);
        b.route(m + "forgetPassword", r::forgetPassword);
        b.route(m + "isRegister", r::isRegister);
        b.route(m + "OAuth/login", r::oauthLogin);
        b.route(m + "third/boundPhone", r::bindPhone);
        b.route(m + "logout", r::logout);
        b.imageRoute("openapi/V1/checkCode/getCode", r::imageCode);
    }

    /** The last SMS code the backend sent to this phone, or null. */
    public static String sentSmsCode(BackendServer backend, String phone) {
        LoginRoutes r = INSTANCES.get(backend);
        return r == null ? null : r.smsCodes.get(phone);
    }

    /** The code shown by the image served last, or null (also once it has been tried). */
    public static String lastImageCode(BackendServer backend) {
        LoginRoutes r = INSTANCES.get(backend);
        String code = r == null || r.lastImageKey == null ? null : r.imageCodes.get(r.lastImageKey);
        return code == null || code.isEmpty() ? null : code;
    }

    // ---------------------------------------------------------------- log-in

    /** LoginModuleApi.login (userName = login name or phone, password). */
    private JsonObject login(BackendServer.Req req) {
        String name = param(req, "userName");
        String password = param(req, "password");
        if (name.isEmpty() || password.isEmpty()) {
            return BackendServer.fail(400, "请输入用户名和密码");
        }
        JsonObject user = findByNameOrPhone(name);
        if (user == null) {
            return BackendServer.fail(1002, "该账号不存在");
        }
        if (!password.equals(user.get("password").getAsString())) {
            Integer count = failures.get(name);
            failures.put(name, count == null ? 1 : count + 1);
            return BackendServer.fail(1001, "用户名或密码错误");
        }
        failures.remove(name);
        return BackendServer.ok(session(user));
    }

    /** Whether the next password log-in of userName needs the captcha: 240 after too many wrong passwords. */
    private JsonObject isShowCheckCode(BackendServer.Req req) {
        Integer count = failures.get(param(req, "userName"));
        if (count != null && count >= data.get("maxPasswordFailures").getAsInt()) {
            return BackendServer.fail(240, "请完成安全验证");
        }
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** LoginModuleApi.loginOrRegisterByPhone (phone, authCode): a new phone gets a new user. */
    private JsonObject loginByPhone(BackendServer.Req req) {
        String phone = param(req, "phone");
        if (!takeCode(phone, param(req, "authCode"))) {
            return wrongCode();
        }
        JsonObject user = findBy("phone", phone);
        if (user == null) {
            user = newUser(phone, "");
        }
        return BackendServer.ok(session(user));
    }

    /** OAuth/login (openId, type): the bound user, or isBound 0. */
    private JsonObject oauthLogin(BackendServer.Req req) {
        JsonElement id = data.getAsJsonObject("thirdBindings").get(param(req, "type") + ":" + param(req, "openId"));
        if (id == null) {
            JsonObject out = new JsonObject();
            out.addProperty("isBound", 0);
            return BackendServer.ok(out);
        }
        JsonObject out = session(users().getAsJsonObject(id.getAsString()));
        out.addProperty("isBound", 1);
        return BackendServer.ok(out);
    }

    /**
     * third/boundPhone (openId, type, phone, authCode, passWord): binds the account to the phone's
     * user, whose password must be given; a phone without a user gets a new one (password optional).
     */
    private JsonObject bindPhone(BackendServer.Req req) {
        String phone = param(req, "phone");
        JsonObject user = findBy("phone", phone);
        if (user != null && param(req, "passWord").isEmpty()) {
            return BackendServer.fail(400, "请输入密码");
        }
        if (!takeCode(phone, param(req, "authCode"))) {
            return wrongCode();
        }
        if (user == null) {
            user = newUser(phone, param(req, "passWord"));
        } else if (!param(req, "passWord").equals(user.get("password").getAsString())) {
            return BackendServer.fail(1001, "密码错误");
        }
        data.getAsJsonObject("thirdBindings").addProperty(param(req, "type") + ":" + param(req, "openId"),
                user.get("id").getAsString());
        return BackendServer.ok(session(user));
    }

    /** memberapi/logout: ends the token of the request. */
    private JsonObject logout(BackendServer.Req req) {
        if (!backend.logOut(req.params.get("token"))) {
            return BackendServer.fail(401, "请先登录");
        }
        return BackendServer.ok(new JsonObject());
    }

    // ---------------------------------------------------------------- register, login name

    /** newRegister (userName = phone, authCode, passWord). */
    private JsonObject registerUser(BackendServer.Req req) {
        String phone = param(req, "userName");
        if (findBy("phone", phone) != null) {
            return BackendServer.fail(1011, "该手机号已注册");
        }
        if (param(req, "passWord").isEmpty()) {
            return BackendServer.fail(400, "请输入密码");
        }
        if (!takeCode(phone, param(req, "authCode"))) {
            return wrongCode();
        }
        return BackendServer.ok(session(newUser(phone, param(req, "passWord"))));
    }

    /** updateUserName / third/updateUserNameByThird (uId, userName, recommed[, avatar, nickName]). */
    private JsonObject updateUserName(BackendServer.Req req) {
        JsonObject user = sessionUser(req);
        if (user == null || !user.get("id").getAsString().equals(param(req, "uId"))) {
            return BackendServer.fail(401, "请先登录");
        }
        String name = param(req, "userName");
        if (name.isEmpty()) {
            return BackendServer.fail(400, "请输入用户名");
        }
        JsonObject other = findBy("loginName", name);
        if (other != null && other != user) {
            return BackendServer.fail(1012, "该用户名已被使用");
        }
        user.addProperty("loginName", name);
        user.addProperty("registerStatus", "1");
        if (req.biz.has("avatar")) {
            user.addProperty("avatar", param(req, "avatar"));
        }
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    // ---------------------------------------------------------------- codes, password

    /** sendSmsCode and the other send-code paths (phone; code = captcha or image code). */
    private JsonObject sendCode(BackendServer.Req req) {
        String phone = param(req, "phone");
        if (phone.isEmpty()) {
            phone = param(req, "userName");
        }
        if (!phone.matches("1[3-9]\\d{9}")) {
            return BackendServer.fail(400, "请输入正确的手机号码");
        }
        // code + dateTime of an image the backend served: the image code typed (else code is the
        // token of the captcha stand-in, which has passed)
        String shown = param(req, "dateTime").isEmpty() ? null : imageCodes.get(param(req, "dateTime"));
        if (shown != null) {
            // each image code is good for one try: the app loads a new image after a wrong one
            imageCodes.put(param(req, "dateTime"), "");
            if (shown.isEmpty() || !shown.equalsIgnoreCase(param(req, "code"))) {
                return BackendServer.fail(110, "图形验证码错误");
            }
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[backend sms] to " + phone + ": " + code);
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** vailAuthCode (phone, authCode): checks without using the code up. */
    private JsonObject verifyCode(BackendServer.Req req) {
        String code = smsCodes.get(param(req, "phone"));
        if (code == null || !code.equals(param(req, "authCode"))) {
            return wrongCode();
        }
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** forgetPassword (phone, authCode, newpassword). */
    private JsonObject forgetPassword(BackendServer.Req req) {
        String phone = param(req, "phone");
        JsonObject user = findBy("phone", phone);
        if (user == null) {
            return BackendServer.fail(1010, "该手机号未注册");
        }
        if (param(req, "newpassword").isEmpty()) {
            return BackendServer.fail(400, "请输入新密码");
        }
        if (!takeCode(phone, param(req, "authCode"))) {
            return wrongCode();
        }
        user.addProperty("password", param(req, "newpassword"));
        failures.remove(phone);
        failures.remove(user.get("loginName").getAsString());
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** isRegister (userName): always an answer code, 1010 registered, 1011 not registered. */
    private JsonObject isRegister(BackendServer.Req req) {
        if (findBy("phone", param(req, "userName")) != null) {
            return BackendServer.fail(1010, "该手机号已注册");
        }
        return BackendServer.fail(1011, "该手机号未注册");
    }

    // ---------------------------------------------------------------- image code

    /** checkCode/getCode (dateTime): a new four-digit code kept under dateTime, drawn as a PNG. */
    private byte[] imageCode(BackendServer.Req req) throws IOException {
        String key = req.params.get("dateTime");
        String code = String.format("%04d", random.nextInt(10000));
        imageCodes.put(key == null ? "" : key, code);
        lastImageKey = key == null ? "" : key;
        return drawCode(code);
    }

    /** The digits as seven-segment figures with noise lines (no fonts needed), as PNG bytes. */
    private byte[] drawCode(String code) throws IOException {
        int w = 120;
        int h = 48;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(238, 238, 238));
        g.fillRect(0, 0, w, h);
        g.setStroke(new BasicStroke(3));
        // segments a..g of 0-9, as bits 0..6
        int[] digits = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        for (int i = 0; i < code.length(); i++) {
            int bits = digits[code.charAt(i) - '0'];
            int x = 12 + i * 27 + random.nextInt(4);
            int y = 8 + random.nextInt(4);
            int sw = 14;
            int sh = 14;
            g.setColor(new Color(random.nextInt(120), random.nextInt(120), random.nextInt(120)));
            int[][] seg = {{x, y, x + sw, y}, {x + sw, y, x + sw, y + sh}, {x + sw, y + sh, x + sw, y + 2 * sh},
                    {x, y + 2 * sh, x + sw, y + 2 * sh}, {x, y + sh, x, y + 2 * sh}, {x, y, x, y + sh},
                    {x, y + sh, x + sw, y + sh}};
            for (int s = 0; s < 7; s++) {
                if ((bits & (1 << s)) != 0) {
                    g.drawLine(seg[s][0], seg[s][1], seg[s][2], seg[s][3]);
                }
            }
        }
        g.setStroke(new BasicStroke(1));
        for (int i = 0; i < 4; i++) {
            g.setColor(new Color(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            g.drawLine(random.nextInt(w), random.nextInt(h), random.nextInt(w), random.nextInt(h));
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject users() {
        return backend.users();
    }

    private JsonObject findBy(String key, String value) {
        for (Map.Entry<String, JsonElement> e : users().entrySet()) {
            JsonObject u = e.getValue().getAsJsonObject();
            if (u.has(key) && !u.get(key).isJsonNull() && u.get(key).getAsString().equals(value)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject findByNameOrPhone(String name) {
        JsonObject user = findBy("loginName", name);
        return user != null ? user : findBy("phone", name);
    }

    private JsonObject newUser(String phone, String password) {
        int next = data.get("nextUserId").getAsInt();
        data.addProperty("nextUserId", next + 1);
        String id = String.valueOf(next);
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("uId", id);
        u.addProperty("memberId", id);
        u.addProperty("loginName", "");
        u.addProperty("phone", phone);
        u.addProperty("password", password);
        u.addProperty("avatar", "");
        // "3": the app asks a new user for a login name
        u.addProperty("registerStatus", "3");
        users().add(id, u);
        return u;
    }

    /** A new token for the user; answers the user as the app reads it (no password). */
    private JsonObject session(JsonObject user) {
        String token = backend.logIn(user.get("id").getAsString());
        JsonObject out = user.deepCopy();
        out.remove("password");
        out.addProperty("token", token);
        out.addProperty("tokens", token);
        return out;
    }

    private JsonObject sessionUser(BackendServer.Req req) {
        return backend.user(req);
    }

    /** Checks the SMS code sent to the phone and uses it up. */
    private boolean takeCode(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    private static JsonObject wrongCode() {
        return BackendServer.fail(1003, "验证码错误或已失效");
    }

    /** A business parameter: from enc_data, else from the plain form fields; "" when missing. */
    private static String param(BackendServer.Req req, String key) {
        JsonElement e = req.biz.get(key);
        if (e != null && !e.isJsonNull()) {
            return e.getAsString();
        }
        String v = req.params.get(key);
        return v == null ? "" : v;
    }
}
