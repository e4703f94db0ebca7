package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * The endpoints of the older real-name and qualification flow (set/activity) that no other part
 * serves: the category tree a qualification is filed under (category/getCategoryByCert, by type)
 * and the personal qualification itself (memberapi/saveAptitudeRealAuthInfo: the record goes to
 * review, kept by user id). The real-name record, its status and the image uploads are the auth
 * part's (memberapi/getNewAuthInfo, saveRealAuthInfo, upload/uploadFile): the signed fields of the
 * last two are passed on to it as plain parameters. State is kept in memory,
 * seeded from certify.json (class path resource /backend/certify.json, else
 * stubs/backend/certify.json under the working directory).
 */
public final class CertifyRoutes {

    /** what a personal qualification must carry */
    private static final String[] QUALIFICATION_FIELDS = {"name", "idNumber", "mobile", "idPositiveImg",
            "idNegativeImg", "parentId", "secondId", "provinceName", "cityName", "address", "latitude", "longitude",
            "zgzsImage"};

    private final BackendServer backend;
    private final JsonObject data;

    private CertifyRoutes(BackendServer backend, JsonObject data) {
        this.backend = backend;
        this.data = data;
    }

    static void register(BackendServer b) {
        CertifyRoutes r;
        try {
            r = new CertifyRoutes(b, BackendServer.seed("certify.json"));
        } catch (IOException e) {
            throw new IllegalStateException("certify seed", e);
        }
        b.route("openapi/v1/category/getCategoryByCert", r::categories);
        b.route("openapi/V1/memberapi/saveAptitudeRealAuthInfo", r::saveQualification);
        // The older flow signs its fields into enc_data (ParamsBuilder.toSignedMap and
        // toRequestBodies), where the auth part's routes read form fields: hand them on as such.
        for (String path : new String[]{"openapi/V1/upload/uploadFile", "openapi/V1/memberapi/saveRealAuthInfo"}) {
            BackendServer.Route next = b.routeOf(path);
            if (next != null) {
                b.route(path, req -> next.answer(withSignedFields(req)));
            }
        }
    }

    /** A signed (enc_data) field of the request, else a plain one; null when neither came. */
    private static String param(BackendServer.Req req, String name) {
        if (req.biz.has(name) && req.biz.get(name).isJsonPrimitive()) {
            return req.biz.get(name).getAsString();
        }
        return req.params.get(name);
    }

    /** The request with each signed (enc_data) field also as a plain parameter, where none of that name came. */
    private static BackendServer.Req withSignedFields(BackendServer.Req req) {
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : req.biz.entrySet()) {
            if (!req.params.containsKey(e.getKey()) && e.getValue().isJsonPrimitive()) {
                req.params.put(e.getKey(), e.getValue().getAsString());
            }
        }
        return req;
    }

    /** The category tree of the type asked for (empty for an unknown type). */
    private JsonObject categories(BackendServer.Req req) {
        String type = param(req, "type");
        JsonObject byType = data.getAsJsonObject("categoriesByType");
        synchronized (data) {
            return BackendServer.ok(type != null && byType.has(type) ? byType.get(type).deepCopy() : new JsonArray());
        }
    }

    /** type 0 (person): every field of QUALIFICATION_FIELDS filled; a record under review is not replaced. */
    private JsonObject saveQualification(BackendServer.Req req) {
        JsonObject shared = backend.user(req);
        if (shared == null) {
            return BackendServer.fail(401, "登录已过期，请重新登录");
        }
        if (!"0".equals(param(req, "type"))) {
            return BackendServer.fail(400, "认证类型有误");
        }
        for (String field : QUALIFICATION_FIELDS) {
            String value = param(req, field);
            if (value == null || value.trim().isEmpty()) {
                return BackendServer.fail(400, "请填写完整的资质认证信息");
            }
        }
        String id = shared.get("id").getAsString();
        synchronized (data) {
            JsonObject users = data.getAsJsonObject("users");
            JsonObject old = users.has(id) ? users.getAsJsonObject(id).getAsJsonObject("qualification") : null;
            if (old != null && old.get("qualificState").getAsInt() == 0) {
                return BackendServer.fail(400, "资质认证审核中，请勿重复提交");
            }
            JsonObject record = new JsonObject();
            for (String field : QUALIFICATION_FIELDS) {
                record.addProperty(field, param(req, field));
            }
            for (String field : new String[]{"thirdlyId", "referrer", "gzzImage", "areaName"}) {
                String value = param(req, field);
                record.addProperty(field, value == null ? "" : value);
            }
            record.addProperty("qualificState", 0);
            JsonObject user = new JsonObject();
            user.add("qualification", record);
            users.add(id, user);
        }
        return BackendServer.ok(JsonNull.INSTANCE);
    }
}
