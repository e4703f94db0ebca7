package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

/**
 * The endpoints of the real-name certification centre (set/realnameauth) past its first form: the
 * company form (etpInfo/saveV3CertifInfoEtp), the upload of ID and licence pictures
 * (certificInfo/uploadFile: kept and served back) and their confirmation
 * (certificInfo/saveCertifcMaterial), the agent's and legal person's ID (certificInfo/getV3AgentInfo,
 * etpInfo/saveAgentInfo), the change of the certification phone (etpInfo/sendSmsCode, then
 * etpInfo/upAgentInfo with phone and authCode for a person, certificInfo/modifyMobile for a company)
 * and of the company's contact name (etpInfo/upAgentInfo with etpLinkman). The record is the one
 * certificInfo/getCertif answers: "certification" on the shared user, seeded for a few users from
 * verify.json (class path resource /backend/verify.json, else stubs/backend/verify.json under the
 * working directory).
 */
public final class VerifyRoutes {

    /** where the uploaded pictures are served (query id) */
    private static final String UPLOAD_PATH = "verify/upload";

    private final BackendServer backend;
    private final JsonObject data;
    /** upload id -> the bytes of an uploaded picture */
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** mobile -> the SMS code last sent to it */
    private final Map<String, String> codes = new HashMap<>();

    private VerifyRoutes(BackendServer backend, JsonObject data) {
        this.backend = backend;
        this.data = data;
    }

    static void register(BackendServer b) {
        VerifyRoutes r;
        try {
            r = new VerifyRoutes(b, BackendServer.seed("verify.json"));
        } catch (IOException e) {
            throw new IllegalStateException("verify seed", e);
        }
        for (Entry<String, JsonElement> e : r.data.getAsJsonObject("certifications").entrySet()) {
            JsonObject user = b.users().getAsJsonObject(e.getKey());
            if (user != null && !user.has("certification")) {
                user.add("certification", e.getValue().deepCopy());
            }
        }
        String c = "openapi/V1/certificInfo/";
        String e = "openapi/V1/etpInfo/";
        b.route(e + "saveV3CertifInfoEtp", r::saveCompany);
        b.route(c + "uploadFile", r::upload);
        b.imageRoute(UPLOAD_PATH, r::picture);
        b.route(c + "saveCertifcMaterial", r::saveMaterial);
        b.route(c + "getV3AgentInfo", r::agentInfo);
        b.route(e + "saveAgentInfo", r::saveAgent);
        b.route(e + "sendSmsCode", r::sendCode);
        b.route(e + "upAgentInfo", r::updateAgent);
        b.route(c + "modifyMobile", r::modifyMobile);
    }

    // ---------------------------------------------------------------- forms

    /** saveV3CertifInfoEtp (etpName, licenseNumber, contactMobile, agentName): a company record under review. */
    private synchronized JsonObject saveCompany(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        String name = param(req, "etpName").trim();
        String licence = param(req, "licenseNumber").trim().toUpperCase();
        String mobile = param(req, "contactMobile").trim();
        String linkman = param(req, "agentName").trim();
        if (name.isEmpty() || linkman.isEmpty()) {
            return BackendServer.fail(400, name.isEmpty() ? "企业名称不能为空" : "联系人姓名不能为空");
        }
        if (!licence.matches("[0-9A-Z]{18}")) {
            return BackendServer.fail(400, "统一社会信用代码格式错误");
        }
        if (!mobile.matches("1[3-9]\\d{9}")) {
            return BackendServer.fail(400, "请输入正确的手机号码");
        }
        JsonObject old = user.getAsJsonObject("certification");
        if (old != null && old.has("verifyStatus") && old.get("verifyStatus").getAsInt() != -1) {
            return BackendServer.fail(400, old.get("verifyStatus").getAsInt() == 1 ? "已通过实名认证" : "认证资料审核中");
        }
        JsonObject record = new JsonObject();
        record.addProperty("certifType", 2);
        record.addProperty("verifyStatus", 0);
        record.addProperty("etpName", name);
        record.addProperty("licenseNumber", licence);
        record.addProperty("contactMobile", mobile);
        record.addProperty("etpLinkman", linkman);
        record.addProperty("certifMaterialStatus", -1);
        record.addProperty("agentMaterialStatus", -2);
        record.addProperty("legalerMaterialStatus", -2);
        user.add("certification", record);
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** uploadFile (multipart part imgFile): the picture kept and its address answered ({imgurl}). */
    private synchronized JsonObject upload(BackendServer.Req req) throws IOException {
        if (user(req) == null) {
            return notLoggedIn();
        }
        String picture = req.params.get("imgFile");
        if (picture == null || picture.isEmpty()) {
            return BackendServer.fail(400, "请选择图片");
        }
        String id = String.valueOf(uploads.size() + 1);
        uploads.put(id, picture.getBytes("ISO-8859-1"));
        JsonObject out = new JsonObject();
        out.addProperty("imgurl", "{base}/" + UPLOAD_PATH + "?id=" + id);
        return BackendServer.ok(out);
    }

    private synchronized byte[] picture(BackendServer.Req req) {
        byte[] picture = uploads.get(req.params.get("id"));
        return picture == null ? new byte[0] : picture;
    }

    /**
     * saveCertifcMaterial (certifType, materialIsEverlasting 0 or -1 with materialBeginTime and
     * materialEndTime, the picture addresses): the material of a certified record, under review.
     */
    private synchronized JsonObject saveMaterial(BackendServer.Req req) {
        JsonObject record = certified(req);
        if (record == null) {
            return user(req) == null ? notLoggedIn() : BackendServer.fail(400, "请先完成实名认证");
        }
        if (intParam(req, "certifType") != record.get("certifType").getAsInt()) {
            return BackendServer.fail(400, "认证类型不符");
        }
        String[] pictures = record.get("certifType").getAsInt() == 1
                ? new String[]{"positivePic", "backPic"} : new String[]{"businessLicensePic"};
        for (String key : pictures) {
            if (param(req, key).isEmpty()) {
                return BackendServer.fail(400, "请上传证件照片");
            }
        }
        for (String key : req.biz.keySet()) {
            if (key.endsWith("Pic") || key.startsWith("material")) {
                record.add(key, req.biz.get(key));
            }
        }
        if (intParam(req, "materialIsEverlasting") == 0) {
            record.remove("materialBeginTime");
            record.remove("materialEndTime");
        }
        record.addProperty("certifMaterialStatus", 0);
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** getV3AgentInfo (type 0 agent, 1 legal person): what is on record of that person. */
    private synchronized JsonObject agentInfo(BackendServer.Req req) {
        JsonObject record = certified(req);
        if (record == null) {
            return user(req) == null ? notLoggedIn() : BackendServer.fail(400, "请先完成实名认证");
        }
        return BackendServer.ok(person(record, intParam(req, "type")).deepCopy());
    }

    /**
     * saveAgentInfo (agentName, agentIdentityNo, agentMobile, agentIsLegalPerson 0 or 1, the ID
     * pictures, the agent's letter of authorisation, agentMaterialIsEverlasting and the dates): the
     * person's material, under review.
     */
    private synchronized JsonObject saveAgent(BackendServer.Req req) {
        JsonObject record = certified(req);
        if (record == null || record.get("certifType").getAsInt() != 2) {
            return user(req) == null ? notLoggedIn() : BackendServer.fail(400, "请先完成企业实名认证");
        }
        int type = intParam(req, "agentIsLegalPerson");
        if (!param(req, "agentIdentityNo").trim().matches("\\d{17}[\\dXx]")) {
            return BackendServer.fail(400, "身份证号格式错误");
        }
        if (param(req, "agentPositivePic").isEmpty() || param(req, "agentbackPic").isEmpty()
                || (type == 0 && param(req, "agentBookImgPic").isEmpty())) {
            return BackendServer.fail(400, "请上传证件照片");
        }
        JsonObject person = person(record, type);
        person.addProperty("agentName", param(req, "agentName").trim());
        person.addProperty("identityNo", param(req, "agentIdentityNo").trim().toUpperCase());
        person.addProperty("mobile", param(req, "agentMobile").trim());
        person.addProperty("materialIsEverlasting", intParam(req, "agentMaterialIsEverlasting"));
        person.addProperty("materialBeginTime", param(req, "agentMaterialBeginTime"));
        person.addProperty("materialEndTime", param(req, "agentMaterialEndTime"));
        for (String key : new String[]{"agentPositivePic", "agentbackPic", "agentBookImgPic"}) {
            if (!param(req, key).isEmpty()) {
                person.addProperty(key, param(req, key));
            }
        }
        record.addProperty(type == 1 ? "legalerMaterialStatus" : "agentMaterialStatus", 0);
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** The agent's (type 0) or the legal person's (type 1) part of a company record. */
    private static JsonObject person(JsonObject record, int type) {
        String key = type == 1 ? "legalInfo" : "agentInfo";
        if (!record.has(key)) {
            JsonObject person = new JsonObject();
            person.addProperty("agentName", type == 1 || !record.has("etpLinkman") ? "" : record.get("etpLinkman").getAsString());
            person.addProperty("mobile", record.has("contactMobile") ? record.get("contactMobile").getAsString() : "");
            person.addProperty("materialIsEverlasting", -1);
            record.add(key, person);
        }
        return record.getAsJsonObject(key);
    }

    // ---------------------------------------------------------------- phone and contact

    /** etpInfo/sendSmsCode (mobile, code = the captcha's token): the code of the phone, sent. */
    private synchronized JsonObject sendCode(BackendServer.Req req) {
        if (user(req) == null) {
            return notLoggedIn();
        }
        String mobile = param(req, "mobile").trim();
        if (!mobile.matches("1[3-9]\\d{9}")) {
            return BackendServer.fail(400, "请输入正确的手机号码");
        }
        if (param(req, "code").isEmpty()) {
            return BackendServer.fail(400, "请先完成安全验证");
        }
        codes.put(mobile, data.get("smsCode").getAsString());
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /**
     * etpInfo/upAgentInfo: with phone and authCode, the new phone of a person's record (the code
     * sent to it checked); with etpLinkman, the contact name of a company's record.
     */
    private synchronized JsonObject updateAgent(BackendServer.Req req) {
        JsonObject record = certified(req);
        if (record == null) {
            return user(req) == null ? notLoggedIn() : BackendServer.fail(400, "请先完成实名认证");
        }
        if (!param(req, "phone").isEmpty()) {
            String phone = param(req, "phone").trim();
            if (!codeMatches(phone, param(req, "authCode"))) {
                return BackendServer.fail(400, "验证码错误");
            }
            codes.remove(phone);
            record.addProperty("mobile", phone);
            return BackendServer.ok(JsonNull.INSTANCE);
        }
        String linkman = param(req, "etpLinkman").trim();
        if (linkman.isEmpty()) {
            return BackendServer.fail(400, "联系人姓名不能为空");
        }
        record.addProperty("etpLinkman", linkman);
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** certificInfo/modifyMobile (mobile, verifyCode, type): the new contact phone of a company's record. */
    private synchronized JsonObject modifyMobile(BackendServer.Req req) {
        JsonObject record = certified(req);
        if (record == null) {
            return user(req) == null ? notLoggedIn() : BackendServer.fail(400, "请先完成实名认证");
        }
        String mobile = param(req, "mobile").trim();
        if (!codeMatches(mobile, param(req, "verifyCode"))) {
            return BackendServer.fail(400, "验证码错误");
        }
        codes.remove(mobile);
        record.addProperty("contactMobile", mobile);
        person(record, intParam(req, "type")).addProperty("mobile", mobile);
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    private boolean codeMatches(String mobile, String code) {
        return codes.containsKey(mobile) && codes.get(mobile).equals(code.trim());
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject user(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null && req.biz.has("token")) {
            // uploads carry the token inside enc_data
            BackendServer.Req plain = new BackendServer.Req();
            plain.params.put("token", req.biz.get("token").getAsString());
            user = backend.user(plain);
        }
        return user;
    }

    /** The certification record of the request's user, if it is certified (verifyStatus 1). */
    private JsonObject certified(BackendServer.Req req) {
        JsonObject user = user(req);
        JsonObject record = user == null ? null : user.getAsJsonObject("certification");
        return record != null && record.has("verifyStatus") && record.get("verifyStatus").getAsInt() == 1 ? record : null;
    }

    private static JsonObject notLoggedIn() {
        return BackendServer.fail(401, "请先登录");
    }

    private static int intParam(BackendServer.Req req, String key) {
        try {
            return Integer.parseInt(param(req, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String param(BackendServer.Req req, String key) {
        JsonElement e = req.biz.get(key);
        if (e != null && !e.isJsonNull()) {
            return e.getAsString();
        }
        String v = req.params.get(key);
        return v == null ? "" : v;
    }
}
