package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The endpoints of the member order items (part member-detail): the contract subject (one of the
 * user's subjects, which SettingsRoutes keeps) and mailing address of an order item, entrusting an
 * agent, the contract files (PDF) and the service detail of an item by its shop type. State is
 * kept in memory, seeded from member-detail.json (class path resource /backend/member-detail.json,
 * else stubs/backend/member-detail.json under the working directory), keyed by the id of the shared
 * user (BackendServer.user).
 */
public final class MemberDetailRoutes {
    /** The routes of the running backend (the one register made last), for tests. */
    private static MemberDetailRoutes current;

    private final BackendServer backend;
    private JsonObject data;

    private MemberDetailRoutes(BackendServer backend, JsonObject data) {
        this.backend = backend;
        this.data = data;
    }

    static void register(BackendServer b) {
        MemberDetailRoutes r;
        try {
            r = new MemberDetailRoutes(b, BackendServer.seed("member-detail.json"));
        } catch (IOException e) {
            throw new IllegalStateException("member-detail seed", e);
        }
        current = r;
        b.route("openapi/V1/orderapi/toSubjectSave", r::prepareSubject);
        b.route("openapi/V1/orderapi/subjectSave", r::saveSubject);
        b.route("openapi/V1/orderapi/trustApply", r::applyTrust);
        b.imageRoute("openapi/V1/orderapi/previewContract", r::contractFile);
        // the service detail of an item by its trade type: brand trade (3), patent trade (5), common trade (9, 10)
        b.route("openapi/V1/goodsapi/getBrandTrade", req -> r.tradeService(req, 3));
        b.route("openapi/V1/goodsapi/getPatentTrade", req -> r.tradeService(req, 5));
        b.route("openapi/V1/goodsapi/getCommTrade", req -> r.tradeService(req, 9, 10));
        // trademark registration (4) and design (13)
        b.route("openapi/V1/goodsapi/getBrandRegister", req -> r.shopService(req, 4));
        b.route("openapi/V1/goodsapi/getDesign", req -> r.shopService(req, 13));
        b.route("openapi/V1/goodsapi/getServerProcessList", r::serviceProcess);
        b.imageRoute("openapi/V1/appOrderZSTApi/previewZSTAgreement", r::zstAgreement);
    }

    /** Puts the data back to the seed, for tests that change it. */
    public static void reset() {
        try {
            current.data = BackendServer.seed("member-detail.json");
        } catch (IOException e) {
            throw new IllegalStateException("member-detail seed", e);
        }
    }

    /** The subject and address saved for goods instance goodsInstId of the user, or null. */
    public static JsonObject savedSubject(String userId, String goodsInstId) {
        JsonObject member = current.data.getAsJsonObject("members").getAsJsonObject(userId);
        return member == null ? null : member.getAsJsonObject("goodsSubjects").getAsJsonObject(goodsInstId);
    }

    /** The agents the user entrusted so far (each the request's fields). */
    public static JsonArray trusts(String userId) {
        JsonObject member = current.data.getAsJsonObject("members").getAsJsonObject(userId);
        return member == null ? new JsonArray() : member.getAsJsonArray("trusts");
    }

    // ---------------------------------------------------------------- the user of a request

    /** The data of this part for the request's user (made at first use), or null when not logged in. */
    private JsonObject member(BackendServer.Req req) {
        JsonObject shared = backend.user(req);
        if (shared == null) {
            return null;
        }
        String id = shared.get("id").getAsString();
        JsonObject members = data.getAsJsonObject("members");
        if (!members.has(id)) {
            JsonObject m = new JsonObject();
            m.add("addresses", new JsonArray());
            m.add("goods", new JsonObject());
            m.add("goodsSubjects", new JsonObject());
            m.add("trusts", new JsonArray());
            members.add(id, m);
        }
        return members.getAsJsonObject(id);
    }

    private static JsonObject notLoggedIn() {
        return BackendServer.fail(401, "请先登录");
    }

    // ---------------------------------------------------------------- contract subject of an item

    /**
     * The subject and address the item goodsInstId has (the ones saved for it, else the user's
     * defaults) and the item itself.
     */
    private JsonObject prepareSubject(BackendServer.Req req) {
        JsonObject member = member(req);
        if (member == null) {
            return notLoggedIn();
        }
        String goodsInstId = str(req, "goodsInstId");
        JsonObject goods = goodsInstId == null ? null : member.getAsJsonObject("goods").getAsJsonObject(goodsInstId);
        if (goods == null) {
            return BackendServer.fail(404, "服务不存在");
        }
        JsonObject saved = member.getAsJsonObject("goodsSubjects").getAsJsonObject(goodsInstId);
        JsonObject subject = saved != null ? byId(subjects(req), saved.get("subjectId").getAsString())
                : byFlag(subjects(req), "isDefault");
        JsonObject address = saved != null ? address(req, member, saved.get("linkManId").getAsString())
                : byFlag(member.getAsJsonArray("addresses"), "isDefault");
        JsonObject out = new JsonObject();
        if (subject != null) {
            JsonObject s = subject.deepCopy();
            s.remove("isDefault");
            out.add("defSubject", s);
        }
        if (address != null) {
            JsonObject a = address.deepCopy();
            a.remove("isDefault");
            out.add("defAddrSubject", a);
        }
        JsonObject g = new JsonObject();
        for (String key : new String[]{"goodsName", "goodsPic", "serviceNo", "status", "compactSubjectDTO"}) {
            g.add(key, goods.get(key));
        }
        JsonObject sub = new JsonObject();
        sub.add("subOrderNo", goods.get("subOrderNo"));
        g.add("subOrderDTO", sub);
        out.add("goods", g);
        return BackendServer.ok(out);
    }

    /** Saves the subject subjectId and the address linkManId of the user for the item goodsInstId. */
    private JsonObject saveSubject(BackendServer.Req req) {
        JsonObject member = member(req);
        if (member == null) {
            return notLoggedIn();
        }
        String goodsInstId = str(req, "goodsInstId");
        JsonObject goods = goodsInstId == null ? null : member.getAsJsonObject("goods").getAsJsonObject(goodsInstId);
        if (goods == null || !goods.get("serviceNo").getAsString().equals(str(req, "serviceNo"))) {
            return BackendServer.fail(404, "服务不存在");
        }
        if (!"2".equals(goods.get("status").getAsString())) {
            return BackendServer.fail(400, "当前服务状态不能提交主体");
        }
        String subjectId = str(req, "subjectId");
        if (subjectId == null || byId(subjects(req), subjectId) == null) {
            return BackendServer.fail(400, "请选择主体");
        }
        String linkManId = str(req, "linkManId");
        if (linkManId == null || address(req, member, linkManId) == null) {
            return BackendServer.fail(400, "请选择地址");
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("subjectId", subjectId);
        saved.addProperty("linkManId", linkManId);
        saved.addProperty("serviceNo", str(req, "serviceNo"));
        member.getAsJsonObject("goodsSubjects").add(goodsInstId, saved);
        return BackendServer.ok(null);
    }

    // ---------------------------------------------------------------- entrust an agent

    /** The user entrusts an agent with the item skuId of the sub-order subOrderNo of mainOrderNo. */
    private JsonObject applyTrust(BackendServer.Req req) {
        JsonObject member = member(req);
        if (member == null) {
            return notLoggedIn();
        }
        JsonObject goods = null;
        for (java.util.Map.Entry<String, JsonElement> e : member.getAsJsonObject("goods").entrySet()) {
            JsonObject g = e.getValue().getAsJsonObject();
            if (g.get("skuId").getAsString().equals(str(req, "skuId"))
                    && g.get("subOrderId").getAsString().equals(str(req, "subOrderNo"))
                    && g.get("mainOrderNo").getAsString().equals(str(req, "mainOrderNo"))) {
                goods = g;
            }
        }
        if (goods == null) {
            return BackendServer.fail(404, "订单不存在");
        }
        String description = str(req, "description");
        if (description == null || description.trim().length() < 5) {
            return BackendServer.fail(400, "需求描述不能少于5个字");
        }
        String budget = str(req, "budget");
        try {
            if (budget == null || Double.parseDouble(budget) <= 0) {
                return BackendServer.fail(400, "请填写预算价格");
            }
        } catch (NumberFormatException e) {
            return BackendServer.fail(400, "预算价格有误");
        }
        for (JsonElement e : member.getAsJsonArray("trusts")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("skuId").getAsString().equals(str(req, "skuId")) && t.get("subOrderNo").getAsString().equals(str(req, "subOrderNo"))) {
                return BackendServer.fail(400, "该服务已委托代办，请勿重复提交");
            }
        }
        JsonObject trust = new JsonObject();
        for (String key : new String[]{"budget", "description", "linkMan", "linkPhone", "mainOrderNo", "skuId", "subOrderNo",
                "trustType", "userType", "categoryId"}) {
            trust.add(key, req.biz.get(key));
        }
        member.getAsJsonArray("trusts").add(trust);
        return BackendServer.ok(null);
    }

    // ---------------------------------------------------------------- service detail of an item

    /**
     * The trade item goodsInstId of the user (one of the trade types): its state, its contract
     * subject and mailing address, its details.
     */
    private JsonObject tradeService(BackendServer.Req req, int... tradeTypes) {
        JsonObject member = member(req);
        if (member == null) {
            return notLoggedIn();
        }
        String goodsInstId = str(req, "goodsInstId");
        JsonObject goods = goodsInstId == null ? null : member.getAsJsonObject("goods").getAsJsonObject(goodsInstId);
        JsonObject service = goodsInstId == null || !member.has("services") ? null
                : member.getAsJsonObject("services").getAsJsonObject(goodsInstId);
        boolean ofType = false;
        for (int t : tradeTypes) {
            ofType |= service != null && service.get("tradeType").getAsInt() == t;
        }
        if (goods == null || !ofType) {
            return BackendServer.fail(404, "服务不存在");
        }
        JsonObject status = new JsonObject();
        status.addProperty("id", Integer.parseInt(goodsInstId));
        status.add("goodsId", service.get("goodsId"));
        status.add("goodsName", goods.get("goodsName"));
        status.add("goodsPic", goods.get("goodsPic"));
        status.add("memberId", backend.user(req).get("id"));
        status.add("sellerId", service.get("sellerId"));
        status.add("serverStatusCode", goods.get("serverStatusCode"));
        status.add("shopType", service.get("shopType"));
        status.add("source", service.get("source"));
        status.add("status", goods.get("status"));
        status.addProperty("subOrderId", Integer.parseInt(goods.get("subOrderId").getAsString()));
        status.add("tradeType", service.get("tradeType"));
        JsonArray detail = new JsonArray();
        for (JsonElement e : service.getAsJsonArray("detail")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.addProperty("goodsInstId", Integer.parseInt(goodsInstId));
            detail.add(d);
        }
        JsonObject out = new JsonObject();
        out.add("statusDTO", status);
        out.add("subject", service.get("subject"));
        out.add("detail", detail);
        return BackendServer.ok(out);
    }

    /**
     * The registration or design item goodsInstId of the user (of the trade type): its state, its
     * holder and mailing address, the mark or design it is for.
     */
    private JsonObject shopService(BackendServer.Req req, int tradeType) {
        JsonObject member = member(req);
        if (member == null) {
            return notLoggedIn();
        }
        String goodsInstId = str(req, "goodsInstId");
        JsonObject goods = goodsInstId == null ? null : member.getAsJsonObject("goods").getAsJsonObject(goodsInstId);
        JsonObject service = goodsInstId == null || !member.has("services") ? null
                : member.getAsJsonObject("services").getAsJsonObject(goodsInstId);
        if (goods == null || service == null || service.get("tradeType").getAsInt() != tradeType) {
            return BackendServer.fail(404, "服务不存在");
        }
        JsonObject status = new JsonObject();
        status.addProperty("id", goodsInstId);
        status.addProperty("goodsId", service.get("goodsId").getAsString());
        status.addProperty("sellerId", service.get("sellerId").getAsString());
        status.addProperty("source", service.get("source").getAsString());
        status.add("status", goods.get("status"));
        status.add("subOrderId", goods.get("subOrderId"));
        status.add("tradeType", service.get("tradeType"));
        JsonObject out = new JsonObject();
        out.add("statusDTO", status);
        out.add("subject", service.get("subject"));
        out.add("detail", service.get("brand"));
        return BackendServer.ok(out);
    }

    /** The steps of the service goodsInstId of the user's sub-order subOrderId so far, oldest first. */
    private JsonObject serviceProcess(BackendServer.Req req) {
        JsonObject member = member(req);
        if (member == null) {
            return notLoggedIn();
        }
        String goodsInstId = str(req, "goodsInstId");
        JsonObject goods = goodsInstId == null ? null : member.getAsJsonObject("goods").getAsJsonObject(goodsInstId);
        JsonObject service = goodsInstId == null || !member.has("services") ? null
                : member.getAsJsonObject("services").getAsJsonObject(goodsInstId);
        if (goods == null || service == null || !goods.get("subOrderId").getAsString().equals(str(req, "subOrderId"))) {
            return BackendServer.fail(404, "服务不存在");
        }
        return BackendServer.ok(service.getAsJsonArray("process"));
    }

    // ---------------------------------------------------------------- contract files

    /**
     * The signed contract compactFileId of the user's sub-order subOrderId as a PDF; an unknown
     * file, or one of another user, fails (HTTP 500).
     */
    private byte[] contractFile(BackendServer.Req req) {
        JsonObject shared = backend.user(req);
        JsonObject file = data.getAsJsonObject("contractFiles").getAsJsonObject(String.valueOf(str(req, "compactFileId")));
        if (shared == null || file == null || !file.get("userId").getAsString().equals(shared.get("id").getAsString())
                || !file.get("subOrderId").getAsString().equals(str(req, "subOrderId"))
                || !file.get("compactPaymentId").getAsString().equals(str(req, "compactPaymentId"))) {
            throw new IllegalArgumentException("no such contract file");
        }
        return pdf(file.getAsJsonArray("lines"));
    }

    /**
     * The prepaid-account agreement of the user's sub-order subOrderId as a PDF; a sub-order
     * without one answers a JSON message (the app shows the agreement only for a PDF).
     */
    private byte[] zstAgreement(BackendServer.Req req) {
        JsonObject shared = backend.user(req);
        JsonObject agreement = data.getAsJsonObject("zstAgreements").getAsJsonObject(String.valueOf(str(req, "subOrderId")));
        if (shared == null || agreement == null || !agreement.get("userId").getAsString().equals(shared.get("id").getAsString())) {
            return "{\"code\":404,\"message\":\"无协议\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
        }
        return pdf(agreement.getAsJsonArray("lines"));
    }

    /** A one-page PDF showing the lines (Helvetica, ASCII). */
    static byte[] pdf(JsonArray lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 18 TL\n");
        for (JsonElement line : lines) {
            text.append('(').append(line.getAsString().replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)"))
                    .append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            table.append(String.format("%010d 00000 n \n", offset));
        }
        table.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(out, table.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }

    // ---------------------------------------------------------------- helpers

    /**
     * The user's contract subjects (SettingsRoutes keeps them) in the fields of this part: subjectType
     * PERSONAL or COMPANY, isDefault true or false.
     */
    private JsonArray subjects(BackendServer.Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : SettingsRoutes.subjectsOf(backend, backend.user(req).get("id").getAsString())) {
            JsonObject s = e.getAsJsonObject();
            JsonObject subject = new JsonObject();
            for (String key : new String[]{"id", "subjectName", "contactPerson", "mobile", "email", "isCert"}) {
                subject.add(key, s.get(key));
            }
            subject.addProperty("subjectType", "PERSONAL".equals(s.get("subjectType").getAsString()) ? "PERSONAL" : "COMPANY");
            subject.addProperty("isDefault", s.get("isDefault").getAsInt() == 1);
            out.add(subject);
        }
        return out;
    }

    /** An address of the user: of this part's data, else of the user's shipping addresses (the address list picks from them). */
    private JsonObject address(BackendServer.Req req, JsonObject member, String id) {
        JsonObject found = byId(member.getAsJsonArray("addresses"), id);
        return found != null ? found : byId(SettingsRoutes.addressesOf(backend, backend.user(req).get("id").getAsString()), id);
    }

    private static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject byFlag(JsonArray list, String flag) {
        for (JsonElement e : list) {
            JsonElement f = e.getAsJsonObject().get(flag);
            if (f != null && f.getAsBoolean()) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A business parameter (enc_data) as text, or null. */
    private static String str(BackendServer.Req req, String key) {
        JsonElement e = req.biz.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
