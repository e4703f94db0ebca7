package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * The endpoints of the legacy account screens (mine/act/MainBodyInfoActivity, EditMainBodyActivity
 * with its company and person pages; AccountSettingsActivity with the member certifications of
 * RealNameAuthenticateActivity and RealNameAuthMallActivity), reached through the legacy client
 * com.braderex.app.utils.OkHttpUtil (plain form fields, multipart for the paper images, and the
 * token). The contract main bodies and the legacy certifications of each user are kept in memory by user id, seeded from
 * mine-account.json (class path resource /backend/mine-account.json, else
 * stubs/backend/mine-account.json under the working directory); the default one comes first.
 */
public final class MineAccountRoutes {
    private static final String[] BODY_FIELDS = {
            "area", "subjectName", "businessLicense", "registerAddress", "contactPerson", "contactPhone"};

    private final BackendServer backend;
    private final JsonObject data;
    /** makes the stored name of each uploaded paper image new */
    private int requestCount;

    private MineAccountRoutes(BackendServer backend, JsonObject data) {
        this.backend = backend;
        this.data = data;
    }

    static void register(BackendServer b) {
        MineAccountRoutes r;
        try {
            r = new MineAccountRoutes(b, BackendServer.seed("mine-account.json"));
        } catch (IOException e) {
            throw new IllegalStateException("mine-account seed", e);
        }
        b.route("openapi/V1/memberapi/subjectList", r::subjectList);
        b.route("openapi/V1/memberapi/setDefaultSubject", r::setDefaultSubject);
        b.route("openapi/V1/memberapi/delSubject", r::delSubject);
        b.route("openapi/V1/memberapi/addSubject", req -> r.saveSubject(req, false));
        b.route("openapi/V1/memberapi/editSubject", req -> r.saveSubject(req, true));
        b.route("openapi/V1/memberapi/ertificationState", r::certificationState);
        b.route("openapi/V1/memberapi/realnameCertificationInfo", req -> r.certification(req, "realname"));
        b.route("openapi/V1/memberapi/resourcesCertificationInfo", req -> r.certification(req, "resources"));
        b.route("openapi/V1/memberapi/addRealnameCertification", req -> r.addCertification(req, "realname", REALNAME_FIELDS, 2));
        b.route("openapi/V1/memberapi/addResourcesCertification", req -> r.addCertification(req, "resources", RESOURCES_FIELDS, 1));
    }

    // ---------------------------------------------------------------- legacy member certification

    private static final String[] REALNAME_FIELDS = {"realName", "idNumber", "gender"};
    private static final String[] RESOURCES_FIELDS = {"enterpriseName", "contactPerson", "contactPhone", "industry",
            "businessScope", "province", "city", "area", "address", "bankName", "bankCode"};

    /**
     * MemStateBean.DataBean: the state of the user's member service (0 none, 1 ordered not paid,
     * 2/3 in force, 4 expired) and of each certification (checkState -1 none, 0 in review, 1
     * passed, 2 refused); the company one is the auth part's legacy company certification.
     */
    private JsonObject certificationState(BackendServer.Req req) throws Exception {
        JsonObject mine = certsOf(req);
        if (mine == null) {
            return BackendServer.fail(201, "登录已失效，请重新登录");
        }
        int companyState = -1;
        BackendServer.Route company = backend.routeOf("openapi/V1/memberapi/companyCertificationInfo");
        if (company != null) {
            JsonObject answer = company.answer(req);
            JsonElement info = answer.get("data");
            if (answer.get("code").getAsInt() == 200 && info != null && info.isJsonObject()) {
                companyState = info.getAsJsonObject().get("checkState").getAsInt();
            }
        }
        synchronized (data) {
            JsonObject out = new JsonObject();
            JsonObject service = new JsonObject();
            service.addProperty("state", mine.has("serviceState") ? mine.get("serviceState").getAsInt() : 0);
            out.add("service", service);
            out.add("realnameCertification", stateOf(mine, "realname"));
            out.add("resourcesCertification", stateOf(mine, "resources"));
            JsonObject enterprise = new JsonObject();
            enterprise.addProperty("checkState", companyState);
            enterprise.addProperty("checkRemark", "");
            out.add("enterpriseCertification", enterprise);
            JsonObject personal = new JsonObject();
            personal.addProperty("checkState", -1);
            out.add("personalCertification", personal);
            return BackendServer.ok(out);
        }
    }

    private static JsonObject stateOf(JsonObject mine, String kind) {
        JsonObject state = new JsonObject();
        JsonObject cert = mine.has(kind) ? mine.getAsJsonObject(kind) : null;
        state.addProperty("checkState", cert == null ? -1 : cert.get("checkState").getAsInt());
        state.addProperty("checkRemark", cert == null || !cert.has("checkRemark") ? "" : cert.get("checkRemark").getAsString());
        return state;
    }

    /** The user's certification of this kind (realname or resources); an empty record before one. */
    private JsonObject certification(BackendServer.Req req, String kind) {
        JsonObject mine = certsOf(req);
        if (mine == null) {
            return BackendServer.fail(201, "登录已失效，请重新登录");
        }
        synchronized (data) {
            return BackendServer.ok(mine.has(kind) ? mine.get(kind) : new JsonObject());
        }
    }

    /**
     * A new certification of this kind: every field filled and at least the papers img1..imgN
     * (file parts); it goes to review (checkState 0). One in review or passed is not replaced.
     */
    private JsonObject addCertification(BackendServer.Req req, String kind, String[] fields, int papers) {
        JsonObject mine = certsOf(req);
        if (mine == null) {
            return BackendServer.fail(201, "登录已失效，请重新登录");
        }
        for (String field : fields) {
            String v = req.params.get(field);
            if (v == null || v.trim().isEmpty()) {
                return BackendServer.fail(400, "请填写完整的认证信息");
            }
        }
        int count = 0;
        while (req.params.containsKey("img" + (count + 1))) {
            count++;
        }
        if (count < papers) {
            return BackendServer.fail(400, "请上传证件照片");
        }
        synchronized (data) {
            JsonObject old = mine.has(kind) ? mine.getAsJsonObject(kind) : null;
            if (old != null && old.get("checkState").getAsInt() == 0) {
                return BackendServer.fail(400, "认证审核中，请勿重复提交");
            }
            if (old != null && old.get("checkState").getAsInt() == 1) {
                return BackendServer.fail(400, "您已通过认证");
            }
            JsonObject cert = new JsonObject();
            for (String field : fields) {
                cert.addProperty(field, req.params.get(field));
            }
            if ("realname".equals(kind)) {
                cert.addProperty("trueName", req.params.get("realName"));
                cert.addProperty("gender", Integer.parseInt(req.params.get("gender")));
            } else {
                cert.addProperty("referrerName", req.params.getOrDefault("referrerName", ""));
                cert.addProperty("areaName", req.params.get("address"));
                cert.addProperty("provinceName", "");
                cert.addProperty("cityName", "");
            }
            StringBuilder urls = new StringBuilder();
            for (int i = 1; i <= count; i++) {
                if (urls.length() > 0) urls.append(',');
                urls.append("cert_").append(kind).append('_').append(requestCount++).append(".jpg");
            }
            cert.addProperty("imgUrl", urls.toString());
            cert.addProperty("checkState", 0);
            cert.addProperty("checkRemark", "");
            mine.add(kind, cert);
            return BackendServer.ok(null);
        }
    }

    /** The legacy certifications of the request's user (an empty record at first use), or null when not logged in. */
    private JsonObject certsOf(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return null;
        }
        synchronized (data) {
            JsonObject all = data.getAsJsonObject("certifications");
            String id = user.get("id").getAsString();
            if (!all.has(id)) {
                all.add(id, new JsonObject());
            }
            return all.getAsJsonObject(id);
        }
    }

    /** The user's main bodies, the default one first. */
    private JsonObject subjectList(BackendServer.Req req) {
        JsonArray bodies = bodiesOf(req);
        if (bodies == null) {
            return BackendServer.fail(201, "登录已失效，请重新登录");
        }
        synchronized (data) {
            JsonArray out = new JsonArray();
            for (JsonElement e : bodies) {
                if (e.getAsJsonObject().get("isDefault").getAsInt() == 1) out.add(e);
            }
            for (JsonElement e : bodies) {
                if (e.getAsJsonObject().get("isDefault").getAsInt() != 1) out.add(e);
            }
            return BackendServer.ok(out);
        }
    }

    /** Makes the main body id the only default one. */
    private JsonObject setDefaultSubject(BackendServer.Req req) {
        JsonArray bodies = bodiesOf(req);
        if (bodies == null) {
            return BackendServer.fail(201, "登录已失效，请重新登录");
        }
        synchronized (data) {
            JsonObject body = find(bodies, req.params.get("id"));
            if (body == null) {
                return BackendServer.fail(400, "合同主体不存在");
            }
            for (JsonElement e : bodies) {
                e.getAsJsonObject().addProperty("isDefault", 0);
            }
            body.addProperty("isDefault", 1);
            return BackendServer.ok(null);
        }
    }

    /** Deletes the main body id; when it was the default, the first one left becomes the default. */
    private JsonObject delSubject(BackendServer.Req req) {
        JsonArray bodies = bodiesOf(req);
        if (bodies == null) {
            return BackendServer.fail(201, "登录已失效，请重新登录");
        }
        synchronized (data) {
            JsonObject body = find(bodies, req.params.get("id"));
            if (body == null) {
                return BackendServer.fail(400, "合同主体不存在");
            }
            bodies.remove(body);
            if (body.get("isDefault").getAsInt() == 1 && bodies.size() > 0) {
                bodies.get(0).getAsJsonObject().addProperty("isDefault", 1);
            }
            return BackendServer.ok(null);
        }
    }

    /**
     * Adds a main body (or changes the one of the field id): the text fields, the type
     * compactSubjectType, and the paper images sent as file parts img1..imgN (an edit replaces only
     * the images it sends). A new main body needs its first two papers; the first one is the default.
     */
    private JsonObject saveSubject(BackendServer.Req req, boolean edit) {
        JsonArray bodies = bodiesOf(req);
        if (bodies == null) {
            return BackendServer.fail(201, "登录已失效，请重新登录");
        }
        for (String field : BODY_FIELDS) {
            String v = req.params.get(field);
            if (v == null || v.trim().isEmpty()) {
                return BackendServer.fail(400, "请填写完整的主体信息");
            }
        }
        synchronized (data) {
            JsonObject body;
            if (edit) {
                body = find(bodies, req.params.get("id"));
                if (body == null) {
                    return BackendServer.fail(400, "合同主体不存在");
                }
            } else {
                if (!req.params.containsKey("img1") || !req.params.containsKey("img2")) {
                    return BackendServer.fail(400, "请上传证件照片");
                }
                int id = data.get("nextSubjectId").getAsInt();
                data.addProperty("nextSubjectId", id + 1);
                body = new JsonObject();
                body.addProperty("id", id);
                body.addProperty("imgurl", "");
                body.addProperty("isDefault", bodies.size() == 0 ? 1 : 0);
                bodies.add(body);
            }
            for (String field : BODY_FIELDS) {
                body.addProperty(field, req.params.get(field));
            }
            String type = req.params.get("compactSubjectType");
            if (type != null && !type.isEmpty()) {
                body.addProperty("subjectType", type);
            }
            String[] images = body.get("imgurl").getAsString().isEmpty()
                    ? new String[0] : body.get("imgurl").getAsString().split(",");
            int count = images.length;
            while (req.params.containsKey("img" + (count + 1))) {
                count++;
            }
            StringBuilder imgurl = new StringBuilder();
            for (int i = 1; i <= count; i++) {
                boolean sent = req.params.containsKey("img" + i);
                String name = sent ? "mb" + body.get("id").getAsInt() + "_" + i + "_" + requestCount++ + ".jpg" : images[i - 1];
                if (imgurl.length() > 0) imgurl.append(',');
                imgurl.append(name);
            }
            body.addProperty("imgurl", imgurl.toString());
            return BackendServer.ok(null);
        }
    }

    /** The main bodies of the request's user (an empty list at first use), or null when not logged in. */
    private JsonArray bodiesOf(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return null;
        }
        synchronized (data) {
            JsonObject all = data.getAsJsonObject("mainBodies");
            String id = user.get("id").getAsString();
            if (!all.has(id)) {
                all.add(id, new JsonArray());
            }
            return all.getAsJsonArray(id);
        }
    }

    private static JsonObject find(JsonArray bodies, String id) {
        for (JsonElement e : bodies) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
