package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The endpoints of the settings part: the change of the log-in and the pay password (after the SMS
 * code that the log-in part's sendSmsCode sent), profile edits (changeUser, the industry list,
 * changeAvatar: the picture is kept and served back), the personal real-name form
 * (certificInfo/saveV3CertifInfoPer: the record goes on the shared user, under review), contract
 * subjects (list, add or edit, set default, delete, enterprise lookup, licence upload, the one bound
 * to each order; the order screens of MemberRoutes, MemberDetailRoutes and MallRoutes read them),
 * the contract and the invoice list of the orders, refunds of the sub-orders of MemberRoutes' order
 * list (goods to refund, application, list, detail, the buyer's accept or cancel, rejection or
 * intervention; the seller's answer through
 * {@link #sellerRejectRefund}, {@link #sellerAgreeRefund}, {@link #sellerApplyIntervention}), shipping addresses (list, add or edit, delete, set
 * default), push settings (client/messageInfo read and write) and feedback. State is kept in memory, seeded
 * from settings.json (class path resource /backend/settings.json, else stubs/backend/settings.json
 * under the working directory), keyed by the id of the shared user. The user of a request is the
 * one of the shared session store (BackendServer.user: the common parameter token).
 */
public final class SettingsRoutes {

    /** SettingsRoutes of each running backend, for tests that look at the stored data. */
    private static final Map<BackendServer, SettingsRoutes> INSTANCES =
            Collections.synchronizedMap(new WeakHashMap<BackendServer, SettingsRoutes>());
    /** the code the address list answers with when a page holds no address */
    private static final int CODE_NO_DATA = 249;
    /** where the uploaded avatars are served (query memberId, v) */
    private static final String AVATAR_PATH = "settings/avatar";
    /** where other uploaded pictures are served (query id) */
    private static final String UPLOAD_PATH = "settings/upload";
    /** the profile fields that changeUser takes, one or a few per request */
    private static final String[] PROFILE_FIELDS = {"nickName", "enterpriseName", "isCompany", "gender", "birth",
            "nature", "scale", "fixedIndustry", "briefInfo", "adeptInfo", "descritpion", "weixinNumberContact",
            "qqNumberContact", "province", "city", "county"};

    private final BackendServer backend;
    private final JsonObject data;
    /** member id -> the bytes of the last avatar uploaded */
    private final Map<String, byte[]> avatars = new java.util.HashMap<>();
    /** upload id -> the bytes of an uploaded picture */
    private final Map<String, byte[]> uploads = new java.util.HashMap<>();

    private SettingsRoutes(BackendServer backend, JsonObject data) {
        this.backend = backend;
        this.data = data;
    }

    static void register(BackendServer b) {
        SettingsRoutes r;
        try {
            r = new SettingsRoutes(b, BackendServer.seed("settings.json"));
        } catch (IOException e) {
            throw new IllegalStateException("settings seed", e);
        }
        INSTANCES.put(b, r);
        String m = "openapi/V1/memberapi/";
        b.route(m + "setpassword", r::setPassword);
        b.route(m + "setPayPassword", r::setPayPassword);
        b.route(m + "changeUser", r::changeUser);
        b.route(m + "industryListV2", req -> BackendServer.ok(r.data.getAsJsonArray("industries")));
        b.route(m + "changeAvatar", r::changeAvatar);
        b.imageRoute(AVATAR_PATH, r::avatar);
        b.route("openapi/V1/certificInfo/saveV3CertifInfoPer", r::savePersonCertification);
        b.route(m + "getSubjectList", r::subjectList);
        b.route(m + "saveSubject", r::saveSubject);
        b.route(m + "setDefSubject", r::setDefaultSubject);
        b.route(m + "deleteSubjectV", r::deleteSubject);
        b.route(m + "saveCompact", r::saveCompact);
        b.route(m + "findInformation", r::findEnterprises);
        b.route(m + "searchEtpDetailByKey", r::enterpriseDetail);
        b.route(m + "uploadFile", r::uploadFile);
        b.imageRoute(UPLOAD_PATH, r::upload);
        b.route("openapi/V1/orderapi/getContractList", req -> r.orderPage(req, "contracts"));
        b.route("openapi/V1/orderapi/getInvoiceList", req -> r.orderPage(req, "invoices"));
        String rf = "openapi/V1/refund/";
        b.route(rf + "getRefundGoodsList", r::refundGoods);
        b.route(rf + "getSelectedGoodsInfo", r::selectedRefundGoods);
        b.route(rf + "uploadFile", req -> r.storeUpload(req, "idImg"));
        b.route(rf + "refundSubmit", r::submitRefund);
        b.route(rf + "getBuyerPageRefund", r::refundPage);
        b.route(rf + "getStatus", req -> BackendServer.ok(r.data.getAsJsonArray("refundStatusTerms")));
        b.route(rf + "getRefundDetail", r::refundDetail);
        b.route(rf + "buyerAcceptOrCancelRefund", r::acceptOrCancelRefund);
        b.route(rf + "rejectRefundOrbuyerIntervene", r::rejectOrIntervene);
        b.route(m + "memShippingAddress", r::addressList);
        b.route(m + "addShippingAddress", r::saveAddress);
        b.route(m + "deleteShippingAddress", r::deleteAddress);
        b.route(m + "memSetDfaultAddress", r::setDefaultAddress);
        b.route("openapi/V1/client/messageInfo", r::pushSettings);
        b.route("openapi/v1/feedback", r::feedback);
    }

    // ---------------------------------------------------------------- for tests

    /** A copy of a shared user (profile fields included), without the passwords. */
    public static JsonObject userOf(BackendServer backend, String memberId) {
        SettingsRoutes r = INSTANCES.get(backend);
        synchronized (r) {
            JsonObject user = backend.users().getAsJsonObject(memberId).deepCopy();
            user.remove("password");
            user.remove("payPassword");
            return user;
        }
    }

    /** A copy of the stored addresses of a member. */
    public static JsonArray addressesOf(BackendServer backend, String memberId) {
        SettingsRoutes r = INSTANCES.get(backend);
        synchronized (r) {
            return r.addresses(memberId).deepCopy();
        }
    }

    /** A copy of the stored push settings of a member. */
    public static JsonObject pushSettingsOf(BackendServer backend, String memberId) {
        SettingsRoutes r = INSTANCES.get(backend);
        synchronized (r) {
            return r.push(memberId).deepCopy();
        }
    }

    /** A copy of every feedback received. */
    public static JsonArray feedbackOf(BackendServer backend) {
        SettingsRoutes r = INSTANCES.get(backend);
        synchronized (r) {
            return r.data.getAsJsonArray("feedback").deepCopy();
        }
    }

    // ---------------------------------------------------------------- passwords

    /**
     * setpassword (authCode, phone, newpassword, oldpassword): the log-in password of the session's
     * user, with the SMS code last sent to the bound phone and the old password.
     */
    private synchronized JsonObject setPassword(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject refused = checkPhoneAndCode(req, user);
        if (refused != null) {
            return refused;
        }
        if (!param(req, "oldpassword").equals(user.get("password").getAsString())) {
            return BackendServer.fail(1002, "原密码错误");
        }
        String password = param(req, "newpassword");
        if (password.isEmpty()) {
            return BackendServer.fail(400, "请输入新密码");
        }
        user.addProperty("password", password);
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** setPayPassword (authCode, phone, newpassword): the pay password (six digits) of the session's user. */
    private synchronized JsonObject setPayPassword(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject refused = checkPhoneAndCode(req, user);
        if (refused != null) {
            return refused;
        }
        String password = param(req, "newpassword");
        if (!password.matches("\\d{6}")) {
            return BackendServer.fail(400, "支付密码为6位数字");
        }
        user.addProperty("payPassword", password);
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** null when phone is the user's bound phone and authCode the SMS code last sent to it; else the refusal. */
    private JsonObject checkPhoneAndCode(BackendServer.Req req, JsonObject user) {
        String phone = param(req, "phone");
        if (!user.has("phone") || !phone.equals(user.get("phone").getAsString())) {
            return BackendServer.fail(400, "手机号与绑定的手机号不一致");
        }
        String sent = LoginRoutes.sentSmsCode(backend, phone);
        if (sent == null || !sent.equals(param(req, "authCode"))) {
            return BackendServer.fail(1003, "验证码错误或已失效");
        }
        return null;
    }

    // ---------------------------------------------------------------- profile

    /**
     * changeUser: stores the given profile fields on the shared user (where the member part's
     * userDetailV2 can read them); answers UserChangerBean (no fields).
     */
    private synchronized JsonObject changeUser(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject changes = new JsonObject();
        for (String key : PROFILE_FIELDS) {
            if (req.biz.has(key)) {
                changes.addProperty(key, param(req, key));
            }
        }
        if (changes.size() == 0) {
            return BackendServer.fail(400, "没有要修改的内容");
        }
        if (changes.has("nickName") && !changes.get("nickName").getAsString().matches("[a-zA-Z0-9\\u4E00-\\u9FA5]{4,14}")) {
            return BackendServer.fail(400, "昵称不符合规范");
        }
        if (changes.has("gender") && !changes.get("gender").getAsString().matches("[012]")) {
            return BackendServer.fail(400, "性别错误");
        }
        if (changes.has("isCompany") && !changes.get("isCompany").getAsString().matches("[01]")) {
            return BackendServer.fail(400, "账户类型错误");
        }
        if (changes.has("birth") && !changes.get("birth").getAsString().matches("\\d+")) {
            return BackendServer.fail(400, "生日格式错误");
        }
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            if (e.getKey().equals("gender")) {
                user.addProperty("gender", e.getValue().getAsInt());
            } else {
                user.add(e.getKey(), e.getValue());
            }
        }
        return BackendServer.ok(new JsonObject());
    }

    /** changeAvatar (multipart part avatar): keeps the picture; answers the address it is served at. */
    private synchronized JsonObject changeAvatar(BackendServer.Req req) throws IOException {
        JsonObject user = backend.user(req);
        if (user == null) {
            return notLoggedIn();
        }
        String picture = req.params.get("avatar");
        if (picture == null || picture.isEmpty()) {
            return BackendServer.fail(400, "请选择头像图片");
        }
        String id = user.get("id").getAsString();
        // multipart file parts arrive as their raw bytes in ISO-8859-1 text
        avatars.put(id, picture.getBytes("ISO-8859-1"));
        int version = user.has("avatarVersion") ? user.get("avatarVersion").getAsInt() + 1 : 1;
        user.addProperty("avatarVersion", version);
        String url = "{base}/" + AVATAR_PATH + "?memberId=" + id + "&v=" + version;
        user.addProperty("avatar", url);
        return BackendServer.ok(new JsonPrimitive(url));
    }

    /** The avatar a member uploaded last (empty when none). */
    private synchronized byte[] avatar(BackendServer.Req req) {
        byte[] picture = avatars.get(req.params.get("memberId"));
        return picture == null ? new byte[0] : picture;
    }

    /** A copy of the bytes of the avatar a member uploaded last, or null. */
    public static byte[] avatarOf(BackendServer backend, String memberId) {
        SettingsRoutes r = INSTANCES.get(backend);
        synchronized (r) {
            byte[] picture = r.avatars.get(memberId);
            return picture == null ? null : picture.clone();
        }
    }

    // ---------------------------------------------------------------- real-name certification

    /**
     * certificInfo/saveV3CertifInfoPer (identityName, identityNo, mobile): the personal record of
     * the session's user, kept on the shared user under "certification" with verifyStatus 0 (under
     * review; -1 failed, 1 verified) and certifType 1; refused while a record is under review or
     * verified.
     */
    private synchronized JsonObject savePersonCertification(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return notLoggedIn();
        }
        String name = param(req, "identityName").trim();
        String idNo = param(req, "identityNo").trim();
        String mobile = param(req, "mobile").trim();
        if (name.isEmpty()) {
            return BackendServer.fail(400, "姓名不能为空");
        }
        if (!idNo.matches("\\d{17}[\\dXx]")) {
            return BackendServer.fail(400, "身份证号格式错误");
        }
        if (!mobile.matches("1[3-9]\\d{9}")) {
            return BackendServer.fail(400, "请输入正确的手机号码");
        }
        JsonObject old = user.getAsJsonObject("certification");
        if (old != null && old.get("verifyStatus").getAsInt() != -1) {
            return BackendServer.fail(400, old.get("verifyStatus").getAsInt() == 1 ? "已通过实名认证" : "认证资料审核中");
        }
        JsonObject record = new JsonObject();
        record.addProperty("certifType", 1);
        record.addProperty("verifyStatus", 0);
        record.addProperty("identityName", name);
        record.addProperty("identityNo", idNo.toUpperCase());
        record.addProperty("mobile", mobile);
        record.addProperty("certifMaterialStatus", -1);
        user.add("certification", record);
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    // ---------------------------------------------------------------- contract subjects

    /** getSubjectList: the member's contract subjects ({subjectList}), the default first. */
    private synchronized JsonObject subjectList(BackendServer.Req req) {
        String member = member(req);
        if (member == null) {
            return notLoggedIn();
        }
        JsonArray sorted = new JsonArray();
        for (JsonElement e : subjects(member)) {
            if (e.getAsJsonObject().get("isDefault").getAsInt() == 1) sorted.add(e);
        }
        for (JsonElement e : subjects(member)) {
            if (e.getAsJsonObject().get("isDefault").getAsInt() != 1) sorted.add(e);
        }
        JsonObject out = new JsonObject();
        out.add("subjectList", sorted);
        return BackendServer.ok(out);
    }

    /**
     * saveSubject: a new subject, or with subjectId the change of one. subjectType 0 personal
     * (identityNo), 1 enterprise (businessLicenseNo); the first subject becomes the default. The
     * area sent (provinceId/Name, cityId/Name, areaId/Name) is kept as it came.
     */
    private synchronized JsonObject saveSubject(BackendServer.Req req) {
        String member = member(req);
        if (member == null) {
            return notLoggedIn();
        }
        String type = param(req, "subjectType");
        String name = param(req, "subjectName").trim();
        if (!type.equals("0") && !type.equals("1")) {
            return BackendServer.fail(400, "主体类型错误");
        }
        boolean personal = type.equals("0");
        String number = param(req, personal ? "identityNo" : "businessLicenseNo").trim().toUpperCase();
        if (name.isEmpty()) {
            return BackendServer.fail(400, personal ? "请输入姓名" : "请输入企业名称");
        }
        if (!number.matches(personal ? "\\d{17}[\\dX]" : "[0-9A-Z]{18}")) {
            return BackendServer.fail(400, personal ? "身份证号码格式错误" : "统一社会信用代码格式错误");
        }
        if (param(req, "contactPerson").trim().isEmpty()) {
            return BackendServer.fail(400, "请输入联系人姓名");
        }
        if (!param(req, "mobile").matches("1[3-9]\\d{9}")) {
            return BackendServer.fail(400, "请输入正确的联系电话");
        }
        if (!param(req, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return BackendServer.fail(400, "请输入正确的邮箱");
        }
        JsonArray list = subjects(member);
        String id = param(req, "subjectId");
        for (JsonElement e : list) {
            JsonObject other = e.getAsJsonObject();
            if (!other.get("id").getAsString().equals(id) && other.get("subjectName").getAsString().equals(name)) {
                return BackendServer.fail(400, "该合同主体已存在");
            }
        }
        JsonObject subject;
        if (id.isEmpty()) {
            subject = new JsonObject();
            int next = data.get("nextSubjectId").getAsInt();
            data.addProperty("nextSubjectId", next + 1);
            subject.addProperty("id", String.valueOf(next));
            subject.addProperty("isDefault", list.size() == 0 ? 1 : 0);
            subject.addProperty("isCert", 0);
            subject.addProperty("usable", 1);
            list.add(subject);
        } else {
            subject = find(list, id);
            if (subject == null) {
                return BackendServer.fail(404, "合同主体不存在");
            }
        }
        subject.addProperty("subjectType", personal ? "PERSONAL" : "ENTERPRISE");
        subject.addProperty("subjectName", name);
        subject.addProperty(personal ? "identityNo" : "businessLicenseNo", number);
        subject.addProperty("contactPerson", param(req, "contactPerson").trim());
        subject.addProperty("mobile", param(req, "mobile"));
        subject.addProperty("telPhone", param(req, "telPhone"));
        subject.addProperty("email", param(req, "email"));
        subject.addProperty("weixinNo", param(req, "weixinNo"));
        subject.addProperty("detailAddress", param(req, "address"));
        for (String area : new String[]{"provinceId", "provinceName", "cityId", "cityName", "areaId", "areaName"}) {
            if (req.biz.has(area)) {
                subject.addProperty(area, param(req, area));
            }
        }
        if (req.biz.has("images")) {
            subject.addProperty("images", param(req, "images"));
        }
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** setDefSubject (subjectId): that subject becomes the only default. */
    private synchronized JsonObject setDefaultSubject(BackendServer.Req req) {
        String member = member(req);
        if (member == null) {
            return notLoggedIn();
        }
        JsonArray list = subjects(member);
        JsonObject subject = find(list, param(req, "subjectId"));
        if (subject == null) {
            return BackendServer.fail(404, "合同主体不存在");
        }
        for (JsonElement e : list) {
            e.getAsJsonObject().addProperty("isDefault", e == subject ? 1 : 0);
        }
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** deleteSubjectV (subjectId): removes the subject; the default can't be deleted while others remain. */
    private synchronized JsonObject deleteSubject(BackendServer.Req req) {
        String member = member(req);
        if (member == null) {
            return notLoggedIn();
        }
        JsonArray list = subjects(member);
        JsonObject subject = find(list, param(req, "subjectId"));
        if (subject == null) {
            return BackendServer.fail(404, "合同主体不存在");
        }
        if (subject.get("isDefault").getAsInt() == 1 && list.size() > 1) {
            return BackendServer.fail(400, "默认主体不能删除，请先设置其他默认主体");
        }
        list.remove(subject);
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /**
     * findInformation (keyword): up to five enterprises whose name holds the keyword, and the
     * contact details the form fills in (the user's phone and e-mail).
     */
    private synchronized JsonObject findEnterprises(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return notLoggedIn();
        }
        String keyword = param(req, "keyword").trim();
        JsonArray found = new JsonArray();
        if (!keyword.isEmpty()) {
            for (JsonElement e : data.getAsJsonArray("enterprises")) {
                if (found.size() < 5 && e.getAsJsonObject().get("orgName").getAsString().contains(keyword)) {
                    JsonObject item = new JsonObject();
                    item.add("orgName", e.getAsJsonObject().get("orgName"));
                    item.add("creditCode", e.getAsJsonObject().get("creditCode"));
                    found.add(item);
                }
            }
        }
        JsonObject out = new JsonObject();
        JsonObject certification = user.getAsJsonObject("certification");
        out.addProperty("contactMan", certification != null && certification.has("identityName")
                ? certification.get("identityName").getAsString() : "");
        out.addProperty("contactMobile", user.has("phone") ? user.get("phone").getAsString() : "");
        out.addProperty("emailContact", user.has("email") ? user.get("email").getAsString() : "");
        out.add("enterprise", found);
        return BackendServer.ok(out);
    }

    /** searchEtpDetailByKey (keyword: name or credit code): the enterprise, or no data. */
    private synchronized JsonObject enterpriseDetail(BackendServer.Req req) {
        String keyword = param(req, "keyword").trim();
        for (JsonElement e : data.getAsJsonArray("enterprises")) {
            JsonObject etp = e.getAsJsonObject();
            if (etp.get("orgName").getAsString().equals(keyword) || etp.get("creditCode").getAsString().equals(keyword)) {
                return BackendServer.ok(etp);
            }
        }
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** memberapi/uploadFile (multipart imgFile, subjectName, businessLicenseNo): keeps the picture ({imgurl}). */
    private JsonObject uploadFile(BackendServer.Req req) throws IOException {
        return storeUpload(req, "imgFile");
    }

    /** A picture uploaded in the multipart part named part: kept and served back ({imgurl}). */
    private synchronized JsonObject storeUpload(BackendServer.Req req, String part) throws IOException {
        if (member(req) == null) {
            return notLoggedIn();
        }
        String picture = req.params.get(part);
        if (picture == null || picture.isEmpty()) {
            return BackendServer.fail(400, "请选择图片");
        }
        String id = String.valueOf(uploads.size() + 1);
        uploads.put(id, picture.getBytes("ISO-8859-1"));
        JsonObject out = new JsonObject();
        out.addProperty("imgurl", "{base}/" + UPLOAD_PATH + "?id=" + id);
        return BackendServer.ok(out);
    }

    private synchronized byte[] upload(BackendServer.Req req) {
        byte[] picture = uploads.get(req.params.get("id"));
        return picture == null ? new byte[0] : picture;
    }

    /** saveCompact (mainOrderNo, compactId): the member's contract subject the order's contract is made out to. */
    private synchronized JsonObject saveCompact(BackendServer.Req req) {
        String member = member(req);
        if (member == null) {
            return notLoggedIn();
        }
        String order = param(req, "mainOrderNo").trim();
        if (order.isEmpty()) {
            return BackendServer.fail(400, "订单号不能为空");
        }
        if (find(subjects(member), param(req, "compactId")) == null) {
            return BackendServer.fail(404, "合同主体不存在");
        }
        JsonObject all = data.getAsJsonObject("orderSubjects");
        if (!all.has(member)) {
            all.add(member, new JsonObject());
        }
        all.getAsJsonObject(member).addProperty(order, param(req, "compactId"));
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** The id of the contract subject bound to the member's order, or null. */
    public static String orderSubjectOf(BackendServer backend, String memberId, String mainOrderNo) {
        SettingsRoutes r = INSTANCES.get(backend);
        synchronized (r) {
            JsonElement orders = r.data.getAsJsonObject("orderSubjects").get(memberId);
            JsonElement id = orders == null ? null : orders.getAsJsonObject().get(mainOrderNo);
            return id == null ? null : id.getAsString();
        }
    }

    /** A copy of the member's contract subjects. */
    public static JsonArray subjectsOf(BackendServer backend, String memberId) {
        SettingsRoutes r = INSTANCES.get(backend);
        synchronized (r) {
            return r.subjects(memberId).deepCopy();
        }
    }

    private JsonArray subjects(String member) {
        JsonObject all = data.getAsJsonObject("subjects");
        if (!all.has(member)) {
            all.add(member, new JsonArray());
        }
        return all.getAsJsonArray(member);
    }

    // ---------------------------------------------------------------- contracts, invoices

    /**
     * orderapi/getContractList and getInvoiceList (pageNum, pageSize, subOrderNo): one page of the
     * member's entries ({pages, result}), newest first, those whose sub-order number holds subOrderNo.
     */
    private synchronized JsonObject orderPage(BackendServer.Req req, String kind) {
        String member = member(req);
        if (member == null) {
            return notLoggedIn();
        }
        int pageNum = intParam(req, "pageNum", 1);
        int pageSize = intParam(req, "pageSize", 10);
        if (pageNum < 1 || pageSize < 1) {
            return BackendServer.fail(400, "分页参数错误");
        }
        String orderNo = param(req, "subOrderNo").trim();
        JsonElement mine = data.getAsJsonObject(kind).get(member);
        JsonArray matching = new JsonArray();
        if (mine != null) {
            for (JsonElement e : mine.getAsJsonArray()) {
                if (e.getAsJsonObject().get("subOrderNo").getAsString().contains(orderNo)) {
                    matching.add(e);
                }
            }
        }
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < matching.size() && i < pageNum * pageSize; i++) {
            page.add(matching.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("pages", (matching.size() + pageSize - 1) / pageSize);
        out.add("result", page);
        return BackendServer.ok(out);
    }

    // ---------------------------------------------------------------- refunds

    private static final int REFUND_PENDING_SELLER = 1;
    private static final int REFUND_WAITING_BUYER = 2;
    private static final int REFUND_APPROVED = 4;
    private static final int REFUND_CANCELLED = 6;
    private static final int REFUND_REJECTED = 99;

    /** refund/getRefundGoodsList (subOrderId): the goods of the member's sub-order not in a refund yet. */
    private synchronized JsonObject refundGoods(BackendServer.Req req) {
        String member = member(req);
        if (member == null) {
            return notLoggedIn();
        }
        JsonObject order = refundOrder(member, param(req, "subOrderId"));
        if (order == null) {
            return BackendServer.fail(404, "订单不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("goods")) {
            JsonObject goods = e.getAsJsonObject();
            if (refunding(member, goods.get("goodsInstId").getAsLong()) != null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.add("goodsInstId", goods.get("goodsInstId"));
            item.add("subOrderId", order.get("subOrderId"));
            for (String key : new String[]{"goodsName", "goodsPic", "serviceNo", "serverStatusName", "payAmount"}) {
                item.add(key, goods.get(key));
            }
            out.add(item);
        }
        if (out.size() == 0) {
            return BackendServer.fail(400, "该订单暂无可退款的商品");
        }
        return BackendServer.ok(out);
    }

    /**
     * refund/getSelectedGoodsInfo (subOrderId, goodsInstIds): the application data of the chosen
     * goods: amounts (the refund proposed is what was paid for them), seller and refund reasons.
     */
    private synchronized JsonObject selectedRefundGoods(BackendServer.Req req) {
        String member = member(req);
        if (member == null) {
            return notLoggedIn();
        }
        JsonObject order = refundOrder(member, param(req, "subOrderId"));
        if (order == null) {
            return BackendServer.fail(404, "订单不存在");
        }
        JsonArray chosen = chosenGoods(member, order, req.biz.get("goodsInstIds"));
        if (chosen == null) {
            return BackendServer.fail(400, "所选商品不可退款");
        }
        double sum = 0;
        JsonArray goodsList = new JsonArray();
        for (JsonElement e : chosen) {
            JsonObject goods = e.getAsJsonObject().deepCopy();
            goods.add("subOrderId", order.get("subOrderId"));
            goods.add("subOrderNo", order.get("subOrderNo"));
            goods.add("shopName", order.get("shopName"));
            goodsList.add(goods);
            sum += goods.get("payAmount").getAsDouble();
        }
        double paid = 0;
        for (JsonElement e : order.getAsJsonArray("goods")) {
            paid += e.getAsJsonObject().get("payAmount").getAsDouble();
        }
        JsonObject out = new JsonObject();
        out.addProperty("applyRefundPrice", sum);
        out.addProperty("negotiateRefundPrice", sum);
        out.addProperty("orderPayAmount", paid);
        out.add("orderPayTime", order.get("orderPayTime"));
        out.add("sellerName", order.get("sellerName"));
        out.addProperty("shopType", shopType(order));
        out.add("subOrderNo", order.get("subOrderNo"));
        out.addProperty("memberId", Integer.parseInt(member));
        out.addProperty("isSendInvoice", 0);
        out.addProperty("invoiceType", 0);
        out.add("orderInvoiceNos", new JsonArray());
        out.add("refundGoodsInfoList", goodsList);
        out.add("refundReasonTypeList", data.getAsJsonArray("refundReasons"));
        return BackendServer.ok(out);
    }

    /**
     * refund/refundSubmit (subOrderId, goodsCheckIds, applyRefundPrice, reasonType, remark,
     * fileUrls...): a new refund, waiting for the seller.
     */
    private synchronized JsonObject submitRefund(BackendServer.Req req) {
        String member = member(req);
        if (member == null) {
            return notLoggedIn();
        }
        JsonObject order = refundOrder(member, param(req, "subOrderId"));
        if (order == null) {
            return BackendServer.fail(404, "订单不存在");
        }
        JsonArray chosen = chosenGoods(member, order, req.biz.get("goodsCheckIds"));
        if (chosen == null) {
            return BackendServer.fail(400, "所选商品不可退款");
        }
        double paid = 0;
        for (JsonElement e : chosen) {
            paid += e.getAsJsonObject().get("payAmount").getAsDouble();
        }
        double price;
        try {
            price = Double.parseDouble(param(req, "applyRefundPrice"));
        } catch (NumberFormatException e) {
            return BackendServer.fail(400, "退款金额错误");
        }
        if (price <= 0 || price > paid + 0.001) {
            return BackendServer.fail(400, "退款金额不能大于实付金额");
        }
        JsonObject reason = null;
        for (JsonElement e : data.getAsJsonArray("refundReasons")) {
            if (e.getAsJsonObject().get("type").getAsString().equals(param(req, "reasonType"))) {
                reason = e.getAsJsonObject();
            }
        }
        if (reason == null) {
            return BackendServer.fail(400, "请选择退款原因");
        }
        int id = data.get("nextRefundId").getAsInt();
        data.addProperty("nextRefundId", id + 1);
        JsonObject refund = new JsonObject();
        refund.addProperty("refundId", id);
        refund.addProperty("serialNumber", "RF" + id);
        refund.addProperty("memberId", member);
        refund.add("subOrderId", order.get("subOrderId"));
        refund.add("subOrderNo", order.get("subOrderNo"));
        refund.add("sellerName", order.get("sellerName"));
        refund.add("shopName", order.get("shopName"));
        refund.addProperty("shopType", shopType(order));
        refund.add("orderPayTime", order.get("orderPayTime"));
        refund.add("goods", chosen);
        refund.addProperty("applyRefundPrice", price);
        refund.addProperty("negotiateRefundPrice", price);
        refund.addProperty("reasonTypeName", reason.get("typeName").getAsString());
        refund.addProperty("remark", param(req, "remark"));
        refund.add("files", req.biz.has("fileUrls") ? req.biz.get("fileUrls") : new JsonArray());
        refund.addProperty("createTime", now());
        refund.add("negotiations", new JsonArray());
        setRefundStatus(refund, REFUND_PENDING_SELLER, "买家", "买家发起退款申请", price, param(req, "remark"));
        data.getAsJsonArray("refunds").add(refund);
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /**
     * refund/getBuyerPageRefund (pageNum, pageSize; code: serial or sub-order number, status,
     * fromDt, toDt): one page of the member's refunds, newest first ({pages, result}).
     */
    private synchronized JsonObject refundPage(BackendServer.Req req) {
        String member = member(req);
        if (member == null) {
            return notLoggedIn();
        }
        int pageNum = intParam(req, "pageNum", 1);
        int pageSize = intParam(req, "pageSize", 10);
        if (pageNum < 1 || pageSize < 1) {
            return BackendServer.fail(400, "分页参数错误");
        }
        String code = param(req, "code").trim();
        String status = param(req, "status").trim();
        JsonArray matching = new JsonArray();
        JsonArray all = data.getAsJsonArray("refunds");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject refund = all.get(i).getAsJsonObject();
            if (!refund.get("memberId").getAsString().equals(member)) continue;
            if (!code.isEmpty() && !refund.get("serialNumber").getAsString().contains(code)
                    && !refund.get("subOrderNo").getAsString().contains(code)) continue;
            if (!status.isEmpty() && !refund.get("status").getAsString().equals(status)) continue;
            JsonObject item = new JsonObject();
            item.add("serialNumber", refund.get("serialNumber"));
            item.add("subOrderNo", refund.get("subOrderNo"));
            item.add("shopName", refund.get("shopName"));
            item.add("goodsName", refund.getAsJsonArray("goods").get(0).getAsJsonObject().get("goodsName"));
            item.add("applyRefundPrice", refund.get("applyRefundPrice"));
            item.addProperty("negotiateRefundPrice", refund.get("negotiateRefundPrice").getAsString());
            item.addProperty("status", refund.get("status").getAsString());
            item.add("statusDesc", refund.get("statusDesc"));
            item.add("createTime", refund.get("createTime"));
            matching.add(item);
        }
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < matching.size() && i < pageNum * pageSize; i++) {
            page.add(matching.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("pages", (matching.size() + pageSize - 1) / pageSize);
        out.add("result", page);
        return BackendServer.ok(out);
    }

    /** refund/getRefundDetail (serialNumber): the refund and its negotiation history, newest first. */
    private synchronized JsonObject refundDetail(BackendServer.Req req) {
        String member = member(req);
        if (member == null) {
            return notLoggedIn();
        }
        JsonObject refund = refundBy(member, "serialNumber", param(req, "serialNumber"));
        if (refund == null) {
            return BackendServer.fail(404, "退款记录不存在");
        }
        JsonObject dto = new JsonObject();
        for (String key : new String[]{"refundId", "serialNumber", "status", "negotiateRefundPrice", "orderPayTime",
                "sellerName", "subOrderNo", "updateTime"}) {
            dto.add(key, refund.get(key));
        }
        dto.addProperty("shopType", shopType(refund));
        dto.add("detailStatus", refund.has("detailStatus") ? refund.get("detailStatus") : new JsonPrimitive(0));
        dto.add("interveneStatus", refund.has("interveneStatus") ? refund.get("interveneStatus") : new JsonPrimitive(0));
        dto.addProperty("interveneAccept", 0);
        dto.addProperty("invoiceType", 0);
        dto.addProperty("isSendInvoice", 0);
        dto.add("refundInvoiceNos", new JsonArray());
        dto.addProperty("remainTime", refund.get("status").getAsInt() == REFUND_WAITING_BUYER ? 7 * 86400 : 0);
        dto.addProperty("typeName", "原路退回");
        JsonObject reason = new JsonObject();
        reason.add("typeName", refund.get("reasonTypeName"));
        dto.add("reasonType", reason);
        JsonArray goodsList = new JsonArray();
        for (JsonElement e : refund.getAsJsonArray("goods")) {
            JsonObject goods = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String key : new String[]{"goodsName", "goodsPic", "payAmount", "serviceNo"}) {
                item.add(key, goods.get(key));
            }
            item.add("negotiateRefundPrice", goods.get("payAmount"));
            item.addProperty("publicDeduct", 0);
            item.addProperty("serviceDeduct", 0);
            item.addProperty("otherDeduct", 0);
            goodsList.add(item);
        }
        dto.add("refundGoodsInfoList", goodsList);
        JsonArray history = new JsonArray();
        JsonArray negotiations = refund.getAsJsonArray("negotiations");
        for (int i = negotiations.size() - 1; i >= 0; i--) {
            history.add(negotiations.get(i));
        }
        JsonObject out = new JsonObject();
        out.add("rpcRefundDetailDTO", dto);
        out.add("rpcRefundNegotiateDTOList", history);
        return BackendServer.ok(out);
    }

    /** refund/buyerAcceptOrCancelRefund (refundId, type: 1 accepts the seller's answer, 2 cancels). */
    private synchronized JsonObject acceptOrCancelRefund(BackendServer.Req req) {
        String member = member(req);
        if (member == null) {
            return notLoggedIn();
        }
        JsonObject refund = refundBy(member, "refundId", param(req, "refundId"));
        if (refund == null) {
            return BackendServer.fail(404, "退款记录不存在");
        }
        int status = refund.get("status").getAsInt();
        String type = param(req, "type");
        if (type.equals("2")) {
            if (status != REFUND_PENDING_SELLER && status != REFUND_WAITING_BUYER && status != 3) {
                return BackendServer.fail(400, "当前状态不能取消退款");
            }
            setRefundStatus(refund, REFUND_CANCELLED, "买家", "买家取消退款申请", refund.get("negotiateRefundPrice").getAsDouble(), "");
        } else if (type.equals("1")) {
            if (status != REFUND_WAITING_BUYER) {
                return BackendServer.fail(400, "卖家尚未处理该退款申请");
            }
            setRefundStatus(refund, REFUND_APPROVED, "买家", "买家接受卖家的处理", refund.get("negotiateRefundPrice").getAsDouble(), "");
        } else {
            return BackendServer.fail(400, "操作类型错误");
        }
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /**
     * refund/rejectRefundOrbuyerIntervene (refundId, remark, files [{fileUrl}]; type 1: the buyer
     * does not accept the seller's answer, the refund goes back to the seller, and the next answer
     * can only be taken to the platform; type 2: the buyer asks the platform to intervene, with the
     * refundPrice asked for). Shops of type 0 (the mall's own) offer neither.
     */
    private synchronized JsonObject rejectOrIntervene(BackendServer.Req req) {
        String member = member(req);
        if (member == null) {
            return notLoggedIn();
        }
        JsonObject refund = refundBy(member, "refundId", param(req, "refundId"));
        if (refund == null) {
            return BackendServer.fail(404, "退款记录不存在");
        }
        int status = refund.get("status").getAsInt();
        int intervene = refund.has("interveneStatus") ? refund.get("interveneStatus").getAsInt() : 0;
        String type = param(req, "type");
        boolean allowed = shopType(refund) != 0 && (type.equals("1") ? status == REFUND_WAITING_BUYER && intervene == 0
                : type.equals("2") && (status == REFUND_WAITING_BUYER || status == 3) && intervene == 1);
        if (!allowed) {
            return BackendServer.fail(400, "当前状态不能进行此操作");
        }
        if (param(req, "remark").trim().isEmpty()) {
            return BackendServer.fail(400, "说明不能为空");
        }
        JsonArray files = new JsonArray();
        if (req.biz.has("files") && req.biz.get("files").isJsonArray()) {
            for (JsonElement e : req.biz.getAsJsonArray("files")) {
                files.add(e.getAsJsonObject().get("fileUrl"));
            }
        }
        if (type.equals("1")) {
            refund.addProperty("detailStatus", 4);
            refund.addProperty("interveneStatus", 1);
            setRefundStatus(refund, REFUND_PENDING_SELLER, "买家", "买家不接受卖家的处理",
                    refund.get("negotiateRefundPrice").getAsDouble(), param(req, "remark"));
        } else {
            double price;
            try {
                price = Double.parseDouble(param(req, "refundPrice"));
            } catch (NumberFormatException e) {
                return BackendServer.fail(400, "申请退款金额不能为空");
            }
            if (price <= 0 || price > refund.get("applyRefundPrice").getAsDouble() + 0.001) {
                return BackendServer.fail(400, "退款金额不能大于实付金额");
            }
            refund.addProperty("negotiateRefundPrice", price);
            refund.addProperty("detailStatus", 6);
            setRefundStatus(refund, 3, "买家", "买家申请官方介入", price, param(req, "remark"));
        }
        lastStep(refund).add("files", files);
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /**
     * The seller's side (no screen of this app): the seller of a shop of another type than 0 does
     * not accept the buyer's refund and asks the platform to intervene, with the reason and the
     * voucher pictures (urls); false when no such refund waits for the seller.
     */
    public static boolean sellerApplyIntervention(BackendServer backend, String serialNumber, String reason, String... files) {
        SettingsRoutes r = INSTANCES.get(backend);
        synchronized (r) {
            for (JsonElement e : r.data.getAsJsonArray("refunds")) {
                JsonObject refund = e.getAsJsonObject();
                if (refund.get("serialNumber").getAsString().equals(serialNumber)) {
                    if (shopType(refund) == 0 || refund.get("status").getAsInt() != REFUND_PENDING_SELLER) {
                        return false;
                    }
                    refund.addProperty("detailStatus", 7);
                    refund.addProperty("interveneStatus", 1);
                    r.setRefundStatus(refund, 3, "卖家", "卖家申请官方介入", refund.get("negotiateRefundPrice").getAsDouble(), reason);
                    JsonObject step = lastStep(refund);
                    step.addProperty("status", 13);
                    JsonArray urls = new JsonArray();
                    for (String f : files) {
                        urls.add(f);
                    }
                    step.add("files", urls);
                    return true;
                }
            }
            return false;
        }
    }

    private static int shopType(JsonObject orderOrRefund) {
        return orderOrRefund.has("shopType") ? orderOrRefund.get("shopType").getAsInt() : 0;
    }

    private static JsonObject lastStep(JsonObject refund) {
        JsonArray steps = refund.getAsJsonArray("negotiations");
        return steps.get(steps.size() - 1).getAsJsonObject();
    }

    /**
     * The seller's side (no screen of this app): the seller rejects the refund with the serial
     * number, with a reason; answers false when there is no such refund waiting for the seller.
     */
    public static boolean sellerRejectRefund(BackendServer backend, String serialNumber, String reason) {
        SettingsRoutes r = INSTANCES.get(backend);
        synchronized (r) {
            for (JsonElement e : r.data.getAsJsonArray("refunds")) {
                JsonObject refund = e.getAsJsonObject();
                if (refund.get("serialNumber").getAsString().equals(serialNumber)) {
                    int status = refund.get("status").getAsInt();
                    if (status != REFUND_PENDING_SELLER && status != 3) {
                        return false;
                    }
                    r.setRefundStatus(refund, REFUND_REJECTED, "卖家", "卖家拒绝退款", 0, reason);
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * The seller's side (no screen of this app): the seller agrees to refund price of the refund
     * with the serial number, which then waits for the buyer; false when no such refund waits for
     * the seller.
     */
    public static boolean sellerAgreeRefund(BackendServer backend, String serialNumber, double price) {
        SettingsRoutes r = INSTANCES.get(backend);
        synchronized (r) {
            for (JsonElement e : r.data.getAsJsonArray("refunds")) {
                JsonObject refund = e.getAsJsonObject();
                if (refund.get("serialNumber").getAsString().equals(serialNumber)) {
                    int status = refund.get("status").getAsInt();
                    if (status != REFUND_PENDING_SELLER && status != 3) {
                        return false;
                    }
                    refund.addProperty("negotiateRefundPrice", price);
                    r.setRefundStatus(refund, REFUND_WAITING_BUYER, "卖家", "卖家同意退款", price, "");
                    return true;
                }
            }
            return false;
        }
    }

    /** A copy of the member's refunds, oldest first. */
    public static JsonArray refundsOf(BackendServer backend, String memberId) {
        SettingsRoutes r = INSTANCES.get(backend);
        synchronized (r) {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.data.getAsJsonArray("refunds")) {
                if (e.getAsJsonObject().get("memberId").getAsString().equals(memberId)) {
                    out.add(e.deepCopy());
                }
            }
            return out;
        }
    }

    private static final String[][] REFUND_STATUS_DESC = {{"1", "待卖家处理"}, {"2", "等待买家处理"}, {"3", "待卖家处理"},
            {"4", "退款审批完成"}, {"5", "退款成功"}, {"6", "已取消"}, {"99", "审批不通过"}};

    /** Moves the refund to status and writes the step into its negotiation history. */
    private void setRefundStatus(JsonObject refund, int status, String operator, String statusDesc, double price, String remark) {
        String desc = "";
        for (String[] pair : REFUND_STATUS_DESC) {
            if (pair[0].equals(String.valueOf(status))) desc = pair[1];
        }
        refund.addProperty("status", status);
        refund.addProperty("statusDesc", desc);
        refund.addProperty("updateTime", now());
        JsonObject step = new JsonObject();
        step.addProperty("operator", operator);
        step.addProperty("operationType", operator.equals("买家") ? 1 : 2);
        step.addProperty("status", status);
        step.addProperty("statusDesc", statusDesc);
        step.addProperty("refundPrice", price);
        step.addProperty("remark", remark);
        step.addProperty("updateTime", now());
        JsonObject reason = new JsonObject();
        reason.add("typeName", refund.get("reasonTypeName"));
        step.add("reasonType", reason);
        step.add("files", refund.has("files") && status == REFUND_PENDING_SELLER ? refund.get("files").deepCopy() : new JsonArray());
        refund.getAsJsonArray("negotiations").add(step);
    }

    /** The names of a goods' service status ("1" to "9"), as the order screens show them. */
    private static final String[] SERVICE_STATUS_NAMES = {"", "待支付", "服务中", "待完成", "退款中", "已退款", "已完成", "已取消",
            "服务完成", "待评估"};

    /** The member's sub-order of the order list (MemberRoutes) in the fields a refund takes from it, or null. */
    private JsonObject refundOrder(String member, String subOrderId) {
        JsonObject sub = MemberRoutes.subOrderOf(member, subOrderId);
        if (sub == null) {
            return null;
        }
        JsonObject detail = sub.has("detail") ? sub.getAsJsonObject("detail") : new JsonObject();
        JsonObject order = new JsonObject();
        order.addProperty("subOrderId", sub.get("id").getAsLong());
        order.add("subOrderNo", sub.get("subOrderNo"));
        order.add("sellerName", sub.get("shopName"));
        order.add("shopName", sub.get("shopName"));
        order.add("shopType", detail.has("shopType") ? detail.get("shopType") : sub.get("shopType"));
        order.add("orderPayTime", detail.has("payTime") ? detail.get("payTime") : new JsonPrimitive(""));
        JsonArray goods = new JsonArray();
        for (JsonElement e : sub.getAsJsonArray("goodInsts")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject state = detail.has("goods") ? detail.getAsJsonObject("goods").getAsJsonObject(g.get("id").getAsString()) : null;
            JsonObject item = new JsonObject();
            item.add("goodsInstId", g.get("id"));
            for (String key : new String[]{"goodsName", "goodsPic", "payAmount", "goodsPrice", "count"}) {
                item.add(key, g.get(key));
            }
            item.addProperty("serviceNo", state == null ? "" : state.get("serviceNo").getAsString());
            item.addProperty("serverStatusName", state == null ? "" : SERVICE_STATUS_NAMES[state.get("status").getAsInt()]);
            goods.add(item);
        }
        order.add("goods", goods);
        return order;
    }

    /** The goods of the order with the ids (a json array), when each exists and is in no open refund; else null. */
    private JsonArray chosenGoods(String member, JsonObject order, JsonElement ids) {
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            return null;
        }
        JsonArray out = new JsonArray();
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject found = null;
            for (JsonElement e : order.getAsJsonArray("goods")) {
                if (e.getAsJsonObject().get("goodsInstId").getAsLong() == id.getAsLong()) {
                    found = e.getAsJsonObject();
                }
            }
            if (found == null || refunding(member, id.getAsLong()) != null) {
                return null;
            }
            out.add(found.deepCopy());
        }
        return out;
    }

    /** The member's open refund (not cancelled or rejected) holding the goods, or null. */
    private JsonObject refunding(String member, long goodsInstId) {
        for (JsonElement e : data.getAsJsonArray("refunds")) {
            JsonObject refund = e.getAsJsonObject();
            int status = refund.get("status").getAsInt();
            if (!refund.get("memberId").getAsString().equals(member) || status == REFUND_CANCELLED || status == REFUND_REJECTED) {
                continue;
            }
            for (JsonElement g : refund.getAsJsonArray("goods")) {
                if (g.getAsJsonObject().get("goodsInstId").getAsLong() == goodsInstId) {
                    return refund;
                }
            }
        }
        return null;
    }

    private JsonObject refundBy(String member, String key, String value) {
        for (JsonElement e : data.getAsJsonArray("refunds")) {
            JsonObject refund = e.getAsJsonObject();
            if (refund.get("memberId").getAsString().equals(member) && refund.get(key).getAsString().equals(value)) {
                return refund;
            }
        }
        return null;
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date());
    }

    // ---------------------------------------------------------------- addresses

    /** memShippingAddress (pageNo, pageSize): one page of the addresses, the default first; 249 when empty. */
    private synchronized JsonObject addressList(BackendServer.Req req) {
        String member = member(req);
        if (member == null) {
            return notLoggedIn();
        }
        int pageNo = intParam(req, "pageNo", 1);
        int pageSize = intParam(req, "pageSize", 10);
        if (pageNo < 1 || pageSize < 1) {
            return BackendServer.fail(400, "分页参数错误");
        }
        JsonArray all = new JsonArray();
        for (JsonElement a : addresses(member)) {
            if (a.getAsJsonObject().get("isdefault").getAsInt() == 1) all.add(a);
        }
        for (JsonElement a : addresses(member)) {
            if (a.getAsJsonObject().get("isdefault").getAsInt() != 1) all.add(a);
        }
        // the legacy client (no appName: mine/act/ReceiveAddressActivity) reads isdefault 1 as an address that is not the default
        boolean legacy = !req.params.containsKey("appName");
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < all.size() && i < pageNo * pageSize; i++) {
            JsonObject a = all.get(i).getAsJsonObject().deepCopy();
            if (legacy) {
                a.addProperty("isdefault", a.get("isdefault").getAsInt() == 1 ? 0 : 1);
            }
            page.add(a);
        }
        if (page.size() == 0) {
            return BackendServer.fail(CODE_NO_DATA, "暂无数据");
        }
        return BackendServer.ok(page);
    }

    /**
     * addShippingAddress: a new address (answered), or with id the change of that address (no
     * data). The first address becomes the default.
     */
    private synchronized JsonObject saveAddress(BackendServer.Req req) {
        String member = member(req);
        if (member == null) {
            return notLoggedIn();
        }
        String name = param(req, "name");
        String phone = param(req, "phone");
        String detail = param(req, "detailedAddress");
        if (name.trim().isEmpty()) {
            return BackendServer.fail(400, "收货人姓名不能为空");
        }
        if (!phone.matches("1[3-9]\\d{9}")) {
            return BackendServer.fail(400, "请输入正确的手机号码");
        }
        if (param(req, "provinceid").isEmpty() || param(req, "cityid").isEmpty()) {
            return BackendServer.fail(400, "请选择所在地区");
        }
        if (detail.trim().isEmpty()) {
            return BackendServer.fail(400, "详细地址不能为空");
        }
        JsonArray list = addresses(member);
        JsonObject address;
        String id = param(req, "id");
        if (id.isEmpty()) {
            address = new JsonObject();
            int next = data.get("nextAddressId").getAsInt();
            data.addProperty("nextAddressId", next + 1);
            address.addProperty("id", next);
            address.addProperty("isdefault", list.size() == 0 ? 1 : 0);
            list.add(address);
        } else {
            address = find(list, id);
            if (address == null) {
                return BackendServer.fail(404, "地址不存在");
            }
        }
        for (String key : new String[]{"name", "phone", "province", "provinceid", "city", "cityid",
                "street", "streetid", "detailedAddress"}) {
            address.addProperty(key, param(req, key));
        }
        // the app reads a new address from the answer; a change answers no data
        return BackendServer.ok(id.isEmpty() ? address.deepCopy() : JsonNull.INSTANCE);
    }

    /** deleteShippingAddress (linkMainId). When the default goes, the first one left becomes the default. */
    private synchronized JsonObject deleteAddress(BackendServer.Req req) {
        String member = member(req);
        if (member == null) {
            return notLoggedIn();
        }
        JsonArray list = addresses(member);
        JsonObject address = find(list, param(req, "linkMainId"));
        if (address == null) {
            return BackendServer.fail(404, "地址不存在");
        }
        list.remove(address);
        if (address.get("isdefault").getAsInt() == 1 && list.size() > 0) {
            list.get(0).getAsJsonObject().addProperty("isdefault", 1);
        }
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** memSetDfaultAddress (linkMainId): that address becomes the only default. */
    private synchronized JsonObject setDefaultAddress(BackendServer.Req req) {
        String member = member(req);
        if (member == null) {
            return notLoggedIn();
        }
        JsonArray list = addresses(member);
        JsonObject address = find(list, param(req, "linkMainId"));
        if (address == null) {
            return BackendServer.fail(404, "地址不存在");
        }
        for (JsonElement a : list) {
            a.getAsJsonObject().addProperty("isdefault", a == address ? 1 : 0);
        }
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    // ---------------------------------------------------------------- push settings, feedback

    /**
     * client/messageInfo: without parameters the member's settings (startTime, endTime, configType:
     * the disabled types); with startTime, endTime and configType it stores them.
     */
    private synchronized JsonObject pushSettings(BackendServer.Req req) {
        String member = member(req);
        if (member == null) {
            return notLoggedIn();
        }
        if (!req.biz.has("startTime") && !req.biz.has("endTime") && !req.biz.has("configType")) {
            return BackendServer.ok(push(member));
        }
        String start = param(req, "startTime");
        String end = param(req, "endTime");
        if (!isTime(start) || !isTime(end)) {
            return BackendServer.fail(400, "时间格式错误");
        }
        String types = param(req, "configType");
        for (String t : types.isEmpty() ? new String[0] : types.split(",")) {
            if (!t.matches("10|20|30|40")) {
                return BackendServer.fail(400, "未知的推送类型: " + t);
            }
        }
        JsonObject setting = new JsonObject();
        setting.addProperty("startTime", start);
        setting.addProperty("endTime", end);
        setting.addProperty("configType", types);
        data.getAsJsonObject("push").add(member, setting);
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** openapi/v1/feedback (content): stored with the member; the length rule of the app is checked again. */
    private synchronized JsonObject feedback(BackendServer.Req req) {
        String member = member(req);
        if (member == null) {
            return notLoggedIn();
        }
        String content = param(req, "content").trim();
        if (content.length() < data.get("feedbackMinLength").getAsInt()
                || content.length() > data.get("feedbackMaxLength").getAsInt()) {
            return BackendServer.fail(400, "反馈内容长度不符合要求");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("memberId", member);
        entry.addProperty("content", content);
        entry.addProperty("time", System.currentTimeMillis());
        data.getAsJsonArray("feedback").add(entry);
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    // ---------------------------------------------------------------- helpers

    /** The id of the request's user (shared session store), or null when the token is unknown or missing. */
    private String member(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        return user == null ? null : user.get("id").getAsString();
    }

    private JsonArray addresses(String member) {
        JsonObject all = data.getAsJsonObject("addresses");
        if (!all.has(member)) {
            all.add(member, new JsonArray());
        }
        return all.getAsJsonArray(member);
    }

    private JsonObject push(String member) {
        JsonElement p = data.getAsJsonObject("push").get(member);
        return p != null ? p.getAsJsonObject() : data.getAsJsonObject("defaultPush");
    }

    private static JsonObject find(JsonArray list, String id) {
        for (JsonElement a : list) {
            if (a.getAsJsonObject().get("id").getAsString().equals(id)) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    /** A time as the app sends it: hour and minutes without separator, "700", "2300". */
    private static boolean isTime(String t) {
        if (!t.matches("\\d{3,4}")) {
            return false;
        }
        int v = Integer.parseInt(t);
        return v / 100 <= 24 && v % 100 < 60;
    }

    private static JsonObject notLoggedIn() {
        return BackendServer.fail(401, "请先登录");
    }

    private static int intParam(BackendServer.Req req, String key, int fallback) {
        try {
            String v = param(req, key);
            return v.isEmpty() ? fallback : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return -1;
        }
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
