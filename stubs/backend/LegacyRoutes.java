package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * The endpoints of the legacy account screens (mine, member, member centre: notices, private
 * letters, profile, addresses, invoices, authentication), reached through the legacy client
 * com.braderex.app.utils.OkHttpUtil: plain form fields, the login token as the form field token,
 * no common parameters. Their answers use the legacy envelope (see body): the same
 * {code,message,data} json, as Base64(DES(URLEncoder.encode(json))) with the legacy key that
 * kdlibrary.utils.APIUtil decrypts with; the M-site paths v1/... and v3/... answer plain json
 * (read by MBaseCallback). Code 201 means the session is unknown (the app logs out).
 * State is kept in memory, seeded from legacy.json (class path resource /backend/legacy.json,
 * else stubs/backend/legacy.json under the working directory).
 */
final class LegacyRoutes {
    /** Same constant as com.braderex.kdlibrary.utils.APIUtil's key. */
    private static final String LEGACY_DES_KEY = "YOUR_DES_KEY";

    private final JsonObject data;

    private LegacyRoutes(JsonObject data) {
        this.data = data;
    }

    static void register(BackendServer b) {
        LegacyRoutes r;
        try {
            r = new LegacyRoutes(loadSeed());
        } catch (IOException e) {
            throw new IllegalStateException("legacy seed", e);
        }
        // notification centre, system and trade notices, private letters
        b.route("openapi/V1/memberapi/notify", r::notifyCentre);
        b.route("openapi/V1/memberapi/newNotify", req -> r.noticeList(req, "notices"));
        b.route("openapi/V1/memberapi/newTradeNotify", req -> r.noticeList(req, "tradeNotices"));
        b.route("openapi/V1/memberapi/notifyStatus", r::noticeRead);
        b.route("openapi/V1/memberapi/delMessage", r::noticeDelete);
        b.route("openapi/V1/memberapi/noReadMessage", r::letterInbox);
        b.route("openapi/V1/memberapi/notifyDetail", r::letterDetail);
        b.route("openapi/V1/memberapi/notifyReply", r::letterReply);
        // profile
        b.route("openapi/V1/memberapi/changeNickname", r::changeNickname);
        // company information and the industry dictionaries
        b.route("openapi/V1/memberapi/memCompanyInformation", r::companyInfo);
        b.route("openapi/V1/memberapi/addCompanyInformation", r::saveCompanyInfo);
        b.route("openapi/V1/memberapi/industryList2", req -> BackendServer.ok(r.data.getAsJsonArray("industries")));
        b.route("openapi/V1/memberapi/industryList3", req -> BackendServer.ok(r.data.getAsJsonArray("industries")));
        b.route("openapi/V1/memberapi/businessList", req -> BackendServer.ok(r.data.getAsJsonArray("businessScopes")));
        // feedback (M site, plain json)
        b.route("v1/feedback", r::feedback);
    }

    /** The answer body of a request from the legacy client. */
    static String body(BackendServer.Req req, String json) throws Exception {
        if (req.path.startsWith("v1/") || req.path.startsWith("v3/")) {
            return json;
        }
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(LEGACY_DES_KEY.getBytes("UTF-8"))));
        return Base64.getEncoder().encodeToString(cipher.doFinal(URLEncoder.encode(json, "UTF-8").getBytes("UTF-8")));
    }

    // ---------------------------------------------------------------- the user of a request

    /** The stored user of the request's token, or null when the token is unknown or missing. */
    private JsonObject user(BackendServer.Req req) {
        String token = req.params.get("token");
        JsonElement id = token == null ? null : data.getAsJsonObject("sessions").get(token);
        return id == null ? null : data.getAsJsonObject("users").getAsJsonObject(id.getAsString());
    }

    private static JsonObject sessionExpired() {
        return BackendServer.fail(201, "登录已失效，请重新登录");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private int nextId() {
        int id = data.get("nextId").getAsInt();
        data.addProperty("nextId", id + 1);
        return id;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- notices and letters

    /** Three rows, in the order the screen shows them: system notices, private letters, trade notices. */
    private JsonObject notifyCentre(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return sessionExpired();
        }
        JsonArray rows = new JsonArray();
        rows.add(summary(user.getAsJsonArray("notices"), "title"));
        JsonArray lastLetters = new JsonArray();
        for (java.util.Map.Entry<String, JsonElement> e : user.getAsJsonObject("letters").entrySet()) {
            JsonArray messages = e.getValue().getAsJsonObject().getAsJsonArray("messages");
            if (messages.size() > 0) {
                lastLetters.add(messages.get(messages.size() - 1));
            }
        }
        rows.add(summary(lastLetters, "content"));
        rows.add(summary(user.getAsJsonArray("tradeNotices"), "title"));
        return BackendServer.ok(rows);
    }

    /** The newest item's title and time, and how many are unread. */
    private static JsonObject summary(JsonArray items, String titleKey) {
        JsonObject row = new JsonObject();
        int unread = 0;
        JsonObject newest = null;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if ("0".equals(item.has("readstate") ? item.get("readstate").getAsString() : "1")) {
                unread++;
            }
            if (newest == null || item.get("createDate").getAsString().compareTo(newest.get("createDate").getAsString()) > 0) {
                newest = item;
            }
        }
        row.addProperty("title", newest == null ? "" : newest.get(titleKey).getAsString());
        row.addProperty("createDate", newest == null ? "" : newest.get("createDate").getAsString());
        row.addProperty("unread", String.valueOf(unread));
        return row;
    }

    private JsonObject noticeList(BackendServer.Req req, String kind) {
        JsonObject user = user(req);
        if (user == null) {
            return sessionExpired();
        }
        return BackendServer.ok(user.getAsJsonArray(kind));
    }

    private JsonObject noticeRead(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return sessionExpired();
        }
        JsonObject notice = find(user.getAsJsonArray("notices"), "id", String.valueOf(req.params.get("id")));
        if (notice == null) {
            return BackendServer.fail(404, "消息不存在");
        }
        notice.addProperty("readstate", "1");
        return BackendServer.ok(new JsonArray());
    }

    private JsonObject noticeDelete(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return sessionExpired();
        }
        String id = String.valueOf(req.params.get("id"));
        for (String kind : new String[]{"notices", "tradeNotices"}) {
            JsonArray list = user.getAsJsonArray(kind);
            JsonObject notice = find(list, "id", id);
            if (notice != null) {
                list.remove(notice);
                return BackendServer.ok(new JsonArray());
            }
        }
        return BackendServer.fail(404, "消息不存在");
    }

    /** One row per correspondent: the newest message, its sender as sendId. */
    private JsonObject letterInbox(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return sessionExpired();
        }
        JsonArray rows = new JsonArray();
        for (java.util.Map.Entry<String, JsonElement> e : user.getAsJsonObject("letters").entrySet()) {
            JsonObject contact = e.getValue().getAsJsonObject();
            JsonArray messages = contact.getAsJsonArray("messages");
            if (messages.size() == 0) {
                continue;
            }
            JsonObject last = messages.get(messages.size() - 1).getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("sendId", e.getKey());
            row.addProperty("title", contact.get("nickname").getAsString());
            row.addProperty("avatar", contact.get("avatar").getAsString());
            row.addProperty("content", last.get("content").getAsString());
            row.addProperty("createDate", last.get("createDate").getAsString());
            rows.add(row);
        }
        return BackendServer.ok(rows);
    }

    /** One page (pageNo from 1, pageSize) of the conversation, oldest first. */
    private JsonObject letterDetail(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return sessionExpired();
        }
        JsonObject contact = user.getAsJsonObject("letters").getAsJsonObject(String.valueOf(req.params.get("sendId")));
        JsonArray page = new JsonArray();
        if (contact != null) {
            JsonArray messages = contact.getAsJsonArray("messages");
            int size = parseInt(req.params.get("pageSize"), 10);
            int no = parseInt(req.params.get("pageNo"), 1);
            // page 1 holds the newest messages
            int end = messages.size() - (no - 1) * size;
            for (int i = Math.max(0, end - size); i < end; i++) {
                JsonObject m = messages.get(i).getAsJsonObject().deepCopy();
                m.addProperty("avatar", contact.get("avatar").getAsString());
                page.add(m);
            }
        }
        return BackendServer.ok(page);
    }

    private JsonObject letterReply(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return sessionExpired();
        }
        String content = req.params.get("content");
        if (content == null || content.trim().isEmpty()) {
            return BackendServer.fail(400, "内容不能为空");
        }
        JsonObject contact = user.getAsJsonObject("letters").getAsJsonObject(String.valueOf(req.params.get("getId")));
        if (contact == null) {
            return BackendServer.fail(404, "用户不存在");
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", String.valueOf(nextId()));
        m.addProperty("content", content);
        // type 1: sent by the user
        m.addProperty("type", "1");
        m.addProperty("createDate", now());
        contact.getAsJsonArray("messages").add(m);
        return BackendServer.ok(new JsonArray());
    }

    // ---------------------------------------------------------------- profile

    /** A nickname of 4 to 30 characters that no other user has. */
    private JsonObject changeNickname(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return sessionExpired();
        }
        String nickname = req.params.get("nickname");
        if (nickname == null || nickname.length() < 4 || nickname.length() > 30) {
            return BackendServer.fail(400, "昵称为4-30个字符");
        }
        for (java.util.Map.Entry<String, JsonElement> e : data.getAsJsonObject("users").entrySet()) {
            JsonObject other = e.getValue().getAsJsonObject();
            if (other != user && other.has("nickname") && nickname.equals(other.get("nickname").getAsString())) {
                return BackendServer.fail(250, "昵称已存在");
            }
        }
        user.addProperty("nickname", nickname);
        return BackendServer.ok(new JsonObject());
    }

    // ---------------------------------------------------------------- company information

    private JsonObject companyInfo(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return sessionExpired();
        }
        return BackendServer.ok(user.get("company"));
    }

    /** Adds the record (no id) or changes it (the id of the stored record). */
    private JsonObject saveCompanyInfo(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return sessionExpired();
        }
        String[] keys = {"descritpion", "industry", "industrytype", "people"};
        for (String key : keys) {
            String value = req.params.get(key);
            if (value == null || value.trim().isEmpty()) {
                return BackendServer.fail(400, "请输入完整内容");
            }
        }
        JsonElement stored = user.get("company");
        String id = req.params.get("id");
        JsonObject company;
        if (id != null) {
            if (stored == null || stored.isJsonNull() || !id.equals(stored.getAsJsonObject().get("id").getAsString())) {
                return BackendServer.fail(404, "企业信息不存在");
            }
            company = stored.getAsJsonObject();
        } else {
            company = new JsonObject();
            company.addProperty("id", String.valueOf(nextId()));
            user.add("company", company);
        }
        for (String key : keys) {
            company.addProperty(key, req.params.get(key));
        }
        return BackendServer.ok(company);
    }

    // ---------------------------------------------------------------- feedback

    private JsonObject feedback(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return sessionExpired();
        }
        String content = req.params.get("content");
        if (content == null || content.length() < 10 || content.length() > 100) {
            return BackendServer.fail(400, "反馈内容为10-100个字");
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", String.valueOf(nextId()));
        item.addProperty("content", content);
        item.addProperty("createDate", now());
        if (!user.has("feedback")) {
            user.add("feedback", new JsonArray());
        }
        user.getAsJsonArray("feedback").add(item);
        return BackendServer.ok(item);
    }

    private static int parseInt(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return dflt;
        }
    }

    // ---------------------------------------------------------------- seed

    private static JsonObject loadSeed() throws IOException {
        InputStream in = LegacyRoutes.class.getResourceAsStream("/backend/legacy.json");
        if (in == null) {
            in = new FileInputStream(new File("stubs/backend/legacy.json"));
        }
        try (Reader reader = new InputStreamReader(in, "UTF-8")) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }
}
