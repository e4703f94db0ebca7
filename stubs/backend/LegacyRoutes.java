package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * The endpoints of the legacy account screens (mine, member, member centre: notices, private
 * letters, profile, company information, invoice titles and invoice requests, member plans; the
 * shipping addresses are SettingsRoutes' own, shared with the newer screens), reached through the legacy client
 * com.braderex.app.utils.OkHttpUtil: plain form fields, the login token as the form field token,
 * no common parameters. Their answers use the legacy envelope (see body): the same
 * {code,message,data} json, as Base64(DES(URLEncoder.encode(json))) with the legacy key that
 * kdlibrary.utils.APIUtil decrypts with; the M-site paths v1/... and v3/... answer plain json
 * (read by MBaseCallback). Code 201 means the session is unknown (the app logs out).
 * The user of a request is the one of its token in the shared session store (BackendServer.user); the
 * legacy data of each user is kept in memory by user id, seeded from legacy.json (class path resource /backend/legacy.json,
 * else stubs/backend/legacy.json under the working directory).
 */
public final class LegacyRoutes {
    /** Same constant as com.braderex.kdlibrary.utils.APIUtil's key. */
    private static final String LEGACY_DES_KEY = "YOUR_DES_KEY";

    private final BackendServer backend;
    private final JsonObject data;

    private LegacyRoutes(BackendServer backend, JsonObject data) {
        this.backend = backend;
        this.data = data;
    }

    private static final java.util.Map<BackendServer, LegacyRoutes> INSTANCES =
            java.util.Collections.synchronizedMap(new java.util.WeakHashMap<BackendServer, LegacyRoutes>());

    static void register(BackendServer b) {
        LegacyRoutes r;
        try {
            r = new LegacyRoutes(b, BackendServer.seed("legacy.json"));
        } catch (IOException e) {
            throw new IllegalStateException("legacy seed", e);
        }
        INSTANCES.put(b, r);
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
        // invoice titles: common (a title) and VAT (the company's tax details and two scans)
        b.route("openapi/V1/memberapi/invoiceHeadList", r::invoiceHeads);
        b.route("openapi/V1/memberapi/addPTInvoiceHead", r::saveCommonInvoiceHead);
        b.route("openapi/V1/memberapi/editPTInvoiceHead", r::saveCommonInvoiceHead);
        b.route("openapi/V1/memberapi/addZZSInvoiceHead", r::saveVatInvoiceHead);
        b.route("openapi/V1/memberapi/editZZSInvoiceHead", r::saveVatInvoiceHead);
        b.route("openapi/V1/memberapi/delInvoiceHead", r::deleteInvoiceHead);
        b.route("openapi/V1/memberapi/setDefaultInvoiceHead", r::setDefaultInvoiceHead);
        // an invoice request for an order: the title and the address it goes to
        b.route("openapi/V1/memberapi/addressList", r::invoiceAddresses);
        b.route("openapi/V1/memberapi/addInvoice", r::addInvoice);
        // member plans (membercentre/act/MemberListActivity)
        b.route("openapi/V1/goods/memList", r::memberPlans);
        // feedback (M site, plain json)
        b.route("v1/feedback", r::feedback);
    }

    /** The answer body of a request from the legacy client. */
    static String body(BackendServer.Req req, String json) throws Exception {
        if (req.path.startsWith("v1/") || req.path.startsWith("v3/") || req.path.startsWith("api/m/")
                || req.path.startsWith("log/")) {
            return json;
        }
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(LEGACY_DES_KEY.getBytes("UTF-8"))));
        return Base64.getEncoder().encodeToString(cipher.doFinal(URLEncoder.encode(json, "UTF-8").getBytes("UTF-8")));
    }

    // ---------------------------------------------------------------- the user of a request

    /**
     * The legacy data (notices, letters, company, nickname ...) of the user of the request's token in the
     * shared session store, made empty at first use; null when the token is unknown or missing.
     */
    private JsonObject user(BackendServer.Req req) {
        JsonObject shared = backend.user(req);
        if (shared == null) {
            return null;
        }
        String id = shared.get("id").getAsString();
        JsonObject users = data.getAsJsonObject("users");
        if (!users.has(id)) {
            JsonObject fresh = new JsonObject();
            fresh.add("notices", new JsonArray());
            fresh.add("tradeNotices", new JsonArray());
            fresh.add("letters", new JsonObject());
            fresh.add("company", com.google.gson.JsonNull.INSTANCE);
            users.add(id, fresh);
        }
        return users.getAsJsonObject(id);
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

    /**
     * The correspondents of the user with a letter not read yet (readstate "0"), each as its newest
     * letter (sendId, title, content, createDate), for the message tab of the newer screens.
     */
    static JsonArray unreadLetters(BackendServer backend, String userId) {
        JsonObject user = INSTANCES.get(backend).data.getAsJsonObject("users").getAsJsonObject(userId);
        JsonArray rows = new JsonArray();
        for (java.util.Map.Entry<String, JsonElement> e : user == null ? new JsonObject().entrySet()
                : user.getAsJsonObject("letters").entrySet()) {
            JsonObject contact = e.getValue().getAsJsonObject();
            JsonArray messages = contact.getAsJsonArray("messages");
            boolean unread = false;
            for (JsonElement m : messages) {
                unread |= m.getAsJsonObject().has("readstate") && "0".equals(m.getAsJsonObject().get("readstate").getAsString());
            }
            if (unread) {
                JsonObject last = messages.get(messages.size() - 1).getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("sendId", e.getKey());
                row.add("title", contact.get("nickname"));
                row.add("content", last.get("content"));
                row.add("createDate", last.get("createDate"));
                rows.add(row);
            }
        }
        return rows;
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
        // the legacy screen sends plain form fields, the set screen the same fields in enc_data
        for (String key : new String[]{"descritpion", "industry", "industrytype", "people", "id"}) {
            if (!req.params.containsKey(key) && req.biz.has(key) && !req.biz.get(key).isJsonNull()) {
                req.params.put(key, req.biz.get(key).getAsString());
            }
        }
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

    // ---------------------------------------------------------------- invoice titles

    private static final String COMMON_INVOICE = "普通发票";
    private static final String VAT_INVOICE = "增值税专用发票";
    private static final String[] VAT_FIELDS = {"enterpriseName", "businessLicenseCode", "ratepayerid",
            "registeredAddress", "contactPhone", "bankName", "bankCartid"};

    private static JsonArray invoiceHeadsOf(JsonObject user) {
        if (!user.has("invoiceHeads")) {
            user.add("invoiceHeads", new JsonArray());
        }
        return user.getAsJsonArray("invoiceHeads");
    }

    private JsonObject invoiceHeads(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return sessionExpired();
        }
        return BackendServer.ok(invoiceHeadsOf(user));
    }

    /** A new title (no id), the first one becoming the default, or the stored title of the id. */
    private JsonObject invoiceHead(JsonArray heads, String id, String type) {
        if (id == null) {
            JsonObject head = new JsonObject();
            head.addProperty("id", String.valueOf(nextId()));
            head.addProperty("headType", type);
            head.addProperty("isDefault", heads.size() == 0 ? 1 : 0);
            heads.add(head);
            return head;
        }
        JsonObject head = find(heads, "id", id);
        return head != null && type.equals(head.get("headType").getAsString()) ? head : null;
    }

    /** addPTInvoiceHead (head) / editPTInvoiceHead (head, id): a title that the user has not yet. */
    private JsonObject saveCommonInvoiceHead(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return sessionExpired();
        }
        String title = req.params.get("head");
        if (title == null || title.trim().isEmpty()) {
            return BackendServer.fail(400, "发票抬头不能为空");
        }
        JsonArray heads = invoiceHeadsOf(user);
        String id = req.path.endsWith("editPTInvoiceHead") ? String.valueOf(req.params.get("id")) : null;
        for (JsonElement e : heads) {
            JsonObject other = e.getAsJsonObject();
            if (other.has("headName") && title.equals(other.get("headName").getAsString())
                    && !other.get("id").getAsString().equals(id)) {
                return BackendServer.fail(400, "该发票抬头已存在");
            }
        }
        JsonObject head = invoiceHead(heads, id, COMMON_INVOICE);
        if (head == null) {
            return BackendServer.fail(404, "发票信息不存在");
        }
        head.addProperty("headName", title);
        return BackendServer.ok(head);
    }

    /**
     * addZZSInvoiceHead / editZZSInvoiceHead (the company's details, id when editing; multipart img1:
     * the business licence scan, img2: the general taxpayer scan, both needed for a new title).
     */
    private JsonObject saveVatInvoiceHead(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return sessionExpired();
        }
        for (String key : VAT_FIELDS) {
            String value = req.params.get(key);
            if (value == null || value.trim().isEmpty()) {
                return BackendServer.fail(400, "请输入完整的发票信息");
            }
        }
        boolean add = req.path.endsWith("addZZSInvoiceHead");
        if (add && (isEmpty(req.params.get("img1")) || isEmpty(req.params.get("img2")))) {
            return BackendServer.fail(400, "请上传营业执照和一般纳税人证明扫描件");
        }
        JsonArray heads = invoiceHeadsOf(user);
        JsonObject head = invoiceHead(heads, add ? null : String.valueOf(req.params.get("id")), VAT_INVOICE);
        if (head == null) {
            return BackendServer.fail(404, "发票信息不存在");
        }
        for (String key : VAT_FIELDS) {
            head.addProperty(key, req.params.get(key));
        }
        String id = head.get("id").getAsString();
        String[] images = head.has("imageUrl") ? head.get("imageUrl").getAsString().split(",") : new String[2];
        for (int i = 0; i < 2; i++) {
            if (!isEmpty(req.params.get("img" + (i + 1)))) {
                images[i] = "{base}/static/img/invoice-" + id + "-" + (i + 1) + "-" + nextId() + ".png";
            }
        }
        head.addProperty("imageUrl", images[0] + "," + images[1]);
        return BackendServer.ok(head);
    }

    private JsonObject deleteInvoiceHead(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return sessionExpired();
        }
        JsonArray heads = invoiceHeadsOf(user);
        JsonObject head = find(heads, "id", String.valueOf(req.params.get("id")));
        if (head == null) {
            return BackendServer.fail(404, "发票信息不存在");
        }
        heads.remove(head);
        if (head.get("isDefault").getAsInt() == 1 && heads.size() > 0) {
            heads.get(0).getAsJsonObject().addProperty("isDefault", 1);
        }
        return BackendServer.ok(new JsonArray());
    }

    private JsonObject setDefaultInvoiceHead(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return sessionExpired();
        }
        JsonArray heads = invoiceHeadsOf(user);
        JsonObject head = find(heads, "id", String.valueOf(req.params.get("id")));
        if (head == null) {
            return BackendServer.fail(404, "发票信息不存在");
        }
        for (JsonElement e : heads) {
            e.getAsJsonObject().addProperty("isDefault", e == head ? 1 : 0);
        }
        return BackendServer.ok(new JsonArray());
    }

    /** The user's shipping addresses (the ones of memShippingAddress) in the fields of the invoice screens. */
    private JsonObject invoiceAddresses(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return sessionExpired();
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : SettingsRoutes.addressesOf(backend, backend.user(req).get("id").getAsString())) {
            JsonObject a = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", a.get("id").getAsString());
            row.addProperty("trueName", a.get("name").getAsString());
            row.addProperty("mobPhone", a.get("phone").getAsString());
            row.addProperty("provinceName", a.get("province").getAsString());
            row.addProperty("cityName", a.get("city").getAsString());
            row.addProperty("areaName", a.get("street").getAsString());
            row.addProperty("address", a.get("detailedAddress").getAsString());
            rows.add(row);
        }
        return BackendServer.ok(rows);
    }

    /** addInvoice (headId, addressId, orderItemId): one request per order, with a title and an address of the user. */
    private JsonObject addInvoice(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return sessionExpired();
        }
        String order = req.params.get("orderItemId");
        if (isEmpty(order)) {
            return BackendServer.fail(400, "订单不存在");
        }
        JsonObject head = find(invoiceHeadsOf(user), "id", String.valueOf(req.params.get("headId")));
        if (head == null) {
            return BackendServer.fail(404, "发票信息不存在");
        }
        JsonObject address = null;
        for (JsonElement e : SettingsRoutes.addressesOf(backend, backend.user(req).get("id").getAsString())) {
            if (e.getAsJsonObject().get("id").getAsString().equals(req.params.get("addressId"))) {
                address = e.getAsJsonObject();
            }
        }
        if (address == null) {
            return BackendServer.fail(404, "收票地址不存在");
        }
        if (!user.has("invoices")) {
            user.add("invoices", new JsonArray());
        }
        JsonArray invoices = user.getAsJsonArray("invoices");
        if (find(invoices, "orderItemId", order) != null) {
            return BackendServer.fail(400, "该订单已申请过发票");
        }
        JsonObject invoice = new JsonObject();
        invoice.addProperty("id", String.valueOf(nextId()));
        invoice.addProperty("orderItemId", order);
        invoice.add("head", head.deepCopy());
        invoice.add("address", address);
        invoice.addProperty("createDate", now());
        invoices.add(invoice);
        return BackendServer.envelope(200, "发票申请已提交", invoice);
    }

    /** The invoice requests of a user (for tests). */
    public static JsonArray invoicesOf(BackendServer backend, String userId) {
        JsonObject user = INSTANCES.get(backend).data.getAsJsonObject("users").getAsJsonObject(userId);
        return user == null || !user.has("invoices") ? new JsonArray() : user.getAsJsonArray("invoices").deepCopy();
    }

    /** The member plans on sale, the cheapest first. */
    private JsonObject memberPlans(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return sessionExpired();
        }
        java.util.List<JsonElement> plans = new java.util.ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("memberPlans")) {
            plans.add(e);
        }
        plans.sort((a, b) -> Double.compare(a.getAsJsonObject().get("basePrice").getAsDouble(),
                b.getAsJsonObject().get("basePrice").getAsDouble()));
        JsonArray list = new JsonArray();
        for (JsonElement e : plans) {
            list.add(e);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return BackendServer.ok(out);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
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
}
