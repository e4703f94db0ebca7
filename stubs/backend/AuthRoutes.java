package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Real-name and qualification authentication, and the file upload path it uses (a small working
 * replacement of the Aliyun OSS object store):
 * <ul>
 * <li>upload/applyForOSSCredentials: STS credentials for the OSS client (a fresh key pair and
 * security token, valid one hour);</li>
 * <li>upload/applyForOSSUpload: one object key (file id) per requested file name, and reqUrl, the
 * address of the bucket the keys are to be put into;</li>
 * <li>the object store itself: every request to a host under aliyuncs.com (the app's OSS client
 * reaches this server as its http proxy) puts, reads or deletes the bytes of an object, in the
 * bucket named by the host (virtual hosted) or by the first path segment; only the keys handed out
 * by applyForOSSUpload can be put;</li>
 * <li>upload/uploadFile: a file sent through the server (multipart), put into the store the same way;</li>
 * <li>upload/batchConfirm, fileConfirm, fileDelete, batchDelete: the owner confirms or drops the
 * files it uploaded;</li>
 * <li>memberapi/getNewAuthInfo and saveRealAuthInfo (member centre screens: the images are object
 * keys of files the user has put), companyCertificationImg (a multipart image, stored like an
 * upload), addCompanyCertification and companyCertificationInfo (legacy company form);</li>
 * <li>memberapi/listAreaByAreaCode (the authentication's address picker): the shared area list
 * (memberapi/getAreaList) as a tree, provinces with their cities and these with their districts.</li>
 * </ul>
 * Each user's records are kept in memory by user id (the user of the request's token in the
 * shared session store), seeded from auth.json (class path resource /backend/auth.json, else
 * stubs/backend/auth.json under the working directory).
 */
public final class AuthRoutes {

    private final BackendServer backend;
    private final JsonObject data;
    /** file id (object key) -> {owner, bucket, size, state: applied | uploaded | confirmed} */
    private final JsonObject files = new JsonObject();
    /** the bytes of each object put, by "bucket/key" */
    private final Map<String, byte[]> objects = new HashMap<>();

    private AuthRoutes(BackendServer backend, JsonObject data) {
        this.backend = backend;
        this.data = data;
    }

    static void register(BackendServer b) {
        AuthRoutes r;
        try {
            r = new AuthRoutes(b, BackendServer.seed("auth.json"));
        } catch (IOException e) {
            throw new IllegalStateException("auth seed", e);
        }
        INSTANCES.put(b, r);
        // the upload path and the object store
        b.route("openapi/V1/upload/applyForOSSCredentials", r::credentials);
        b.route("openapi/V1/upload/applyForOSSUpload", r::applyUpload);
        b.route("openapi/V1/upload/batchConfirm", req -> r.confirm(req, req.params.get("fileIds")));
        b.route("openapi/V1/upload/fileConfirm", req -> r.confirm(req, req.params.get("fileId")));
        b.route("openapi/V1/upload/fileDelete", req -> r.delete(req, req.params.get("fileId")));
        b.route("openapi/V1/upload/batchDelete", req -> r.delete(req, req.params.get("fileIds")));
        b.route("openapi/V1/upload/uploadFile", r::uploadFile);
        b.hostRoute(".aliyuncs.com", r::objectStore);
        // member centre authentication
        b.route("openapi/V1/memberapi/getNewAuthInfo", r::authInfo);
        b.route("openapi/V1/memberapi/saveRealAuthInfo", r::saveRealAuth);
        // legacy company certification (multipart licence image)
        b.route("openapi/V1/memberapi/companyCertificationImg", r::companyImage);
        b.route("openapi/V1/memberapi/addCompanyCertification", r::saveCompany);
        b.route("openapi/V1/memberapi/companyCertificationInfo", r::companyInfo);
        BackendServer.Route areaList = b.routeOf("openapi/V1/memberapi/getAreaList");
        b.route("openapi/V1/memberapi/listAreaByAreaCode",
                req -> BackendServer.ok(areaTree(areaList.answer(req).getAsJsonArray("data"), "")));
    }

    // ---------------------------------------------------------------- for tests

    /** The bytes put under the file id (object key or its url), or null. */
    public static byte[] storedObject(BackendServer b, String fileId) {
        AuthRoutes r = INSTANCES.get(b);
        fileId = keyOf(fileId);
        synchronized (r.objects) {
            JsonObject file = r.files.getAsJsonObject(fileId);
            return file == null ? null : r.objects.get(file.get("bucket").getAsString() + "/" + fileId);
        }
    }

    private static final Map<BackendServer, AuthRoutes> INSTANCES =
            java.util.Collections.synchronizedMap(new java.util.WeakHashMap<BackendServer, AuthRoutes>());

    // ---------------------------------------------------------------- the user of a request

    /** The authentication data of the request's user (made at first use), or null when the token is unknown. */
    private JsonObject user(BackendServer.Req req) {
        JsonObject shared = backend.user(req);
        if (shared == null) {
            return null;
        }
        String id = shared.get("id").getAsString();
        JsonObject users = data.getAsJsonObject("users");
        if (!users.has(id)) {
            JsonObject fresh = new JsonObject();
            fresh.add("auth", JsonNull.INSTANCE);
            fresh.add("company", JsonNull.INSTANCE);
            users.add(id, fresh);
        }
        JsonObject user = users.getAsJsonObject(id);
        user.addProperty("id", id);
        return user;
    }

    private static JsonObject sessionExpired() {
        return BackendServer.fail(201, "登录已失效，请重新登录");
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** An image field the app left without a picture: empty, or its placeholder "noImage". */
    private static boolean noImage(String value) {
        return empty(value) || "noImage".equals(value);
    }

    // ---------------------------------------------------------------- upload path

    private JsonObject credentials(BackendServer.Req req) {
        if (user(req) == null) {
            return sessionExpired();
        }
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject out = new JsonObject();
        out.addProperty("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        out.addProperty("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        out.addProperty("securityToken", UUID.randomUUID().toString() + UUID.randomUUID().toString());
        out.addProperty("expiration", iso.format(new Date(System.currentTimeMillis() + 3600 * 1000L)));
        return BackendServer.ok(out);
    }

    /** domain1, domain2, fileNames and fileSizes (comma separated, one size a name). */
    private JsonObject applyUpload(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return sessionExpired();
        }
        String domain1 = req.params.get("domain1");
        String domain2 = req.params.get("domain2");
        String names = req.params.get("fileNames");
        String sizes = req.params.get("fileSizes");
        if (empty(domain1) || empty(domain2) || empty(names) || empty(sizes)) {
            return BackendServer.fail(400, "上传参数不完整");
        }
        String[] nameList = names.split(",");
        String[] sizeList = sizes.split(",");
        if (nameList.length != sizeList.length) {
            return BackendServer.fail(400, "文件名与文件大小个数不一致");
        }
        long max = data.get("maxFileSize").getAsLong();
        for (String size : sizeList) {
            long n;
            try {
                n = Long.parseLong(size.trim());
            } catch (NumberFormatException e) {
                return BackendServer.fail(400, "文件大小有误");
            }
            if (n <= 0 || n > max) {
                return BackendServer.fail(413, "文件大小超出限制");
            }
        }
        String bucket = data.get("bucket").getAsString();
        JsonArray ids = new JsonArray();
        for (int i = 0; i < nameList.length; i++) {
            int n = data.get("nextId").getAsInt();
            data.addProperty("nextId", n + 1);
            String fileId = domain1 + "/" + domain2 + "/" + user.get("id").getAsString() + "/" + n + "_" + nameList[i].trim();
            JsonObject file = new JsonObject();
            file.addProperty("owner", user.get("id").getAsString());
            file.addProperty("bucket", bucket);
            file.addProperty("size", Long.parseLong(sizeList[i].trim()));
            file.addProperty("state", "applied");
            files.add(fileId, file);
            ids.add(fileId);
        }
        JsonObject out = new JsonObject();
        out.add("fileIds", ids);
        out.addProperty("reqUrl", "https://" + bucket + "." + data.get("ossHost").getAsString());
        return BackendServer.ok(out);
    }

    /**
     * The object store: PUT stores the body under a key handed out by applyForOSSUpload, GET answers
     * the bytes, DELETE drops them; null (404) for an unknown bucket or key.
     */
    private byte[] objectStore(BackendServer.Req req) {
        String host = req.host.replaceAll(":\\d+$", "");
        String ossHost = data.get("ossHost").getAsString();
        String bucket;
        String key;
        if (host.endsWith("." + ossHost)) {
            bucket = host.substring(0, host.length() - ossHost.length() - 1);
            key = req.path;
        } else {
            int slash = req.path.indexOf('/');
            bucket = slash < 0 ? req.path : req.path.substring(0, slash);
            key = slash < 0 ? "" : req.path.substring(slash + 1);
        }
        JsonObject file = files.getAsJsonObject(key);
        if (file == null || !file.get("bucket").getAsString().equals(bucket)) {
            return null;
        }
        synchronized (objects) {
            switch (req.method) {
                case "PUT":
                case "POST":
                    objects.put(bucket + "/" + key, req.body == null ? new byte[0] : req.body);
                    file.addProperty("size", req.body == null ? 0 : req.body.length);
                    if ("applied".equals(file.get("state").getAsString())) {
                        file.addProperty("state", "uploaded");
                    }
                    return new byte[0];
                case "DELETE":
                    return objects.remove(bucket + "/" + key) == null ? null : new byte[0];
                default:
                    return objects.get(bucket + "/" + key);
            }
        }
    }

    /**
     * A file the app sends through the server (multipart domain1, domain2 and one file part): put
     * into the store for the user like an OSS upload; data.uri is the object's url.
     */
    private JsonObject uploadFile(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return sessionExpired();
        }
        byte[] bytes = filePart(req.body, null);
        if (bytes == null || bytes.length == 0) {
            return BackendServer.fail(400, "请选择上传的文件");
        }
        if (bytes.length > data.get("maxFileSize").getAsLong()) {
            return BackendServer.fail(413, "文件大小超出限制");
        }
        String domain1 = req.params.get("domain1");
        String domain2 = req.params.get("domain2");
        if (empty(domain1) || empty(domain2)) {
            return BackendServer.fail(400, "上传参数不完整");
        }
        int n = data.get("nextId").getAsInt();
        data.addProperty("nextId", n + 1);
        String fileId = domain1 + "/" + domain2 + "/" + user.get("id").getAsString() + "/" + n + ".img";
        String bucket = data.get("bucket").getAsString();
        JsonObject file = new JsonObject();
        file.addProperty("owner", user.get("id").getAsString());
        file.addProperty("bucket", bucket);
        file.addProperty("size", bytes.length);
        file.addProperty("state", "uploaded");
        synchronized (objects) {
            files.add(fileId, file);
            objects.put(bucket + "/" + fileId, bytes);
        }
        JsonObject out = new JsonObject();
        out.addProperty("uri", "https://" + bucket + "." + data.get("ossHost").getAsString() + "/" + fileId);
        return BackendServer.ok(out);
    }

    /** The object key of a file id as the app sends it: the key itself, or the object's url. */
    private static String keyOf(String fileId) {
        String s = fileId.trim();
        int query = s.indexOf('?');
        if (query >= 0) {
            s = s.substring(0, query);
        }
        int scheme = s.indexOf("://");
        if (scheme >= 0) {
            int path = s.indexOf('/', scheme + 3);
            s = path < 0 ? "" : s.substring(path + 1);
        }
        return s;
    }

    /** The file of the user under this id that has been put into the store, or null. */
    private JsonObject uploadedFile(JsonObject user, String fileId) {
        JsonObject file = files.getAsJsonObject(keyOf(fileId));
        if (file == null || !file.get("owner").getAsString().equals(user.get("id").getAsString())
                || "applied".equals(file.get("state").getAsString())) {
            return null;
        }
        return file;
    }

    private JsonObject confirm(BackendServer.Req req, String fileIds) {
        JsonObject user = user(req);
        if (user == null) {
            return sessionExpired();
        }
        if (empty(fileIds)) {
            return BackendServer.fail(400, "文件id不能为空");
        }
        for (String id : fileIds.split(",")) {
            if (uploadedFile(user, id) == null) {
                return BackendServer.fail(404, "文件不存在或未上传：" + keyOf(id));
            }
        }
        for (String id : fileIds.split(",")) {
            uploadedFile(user, id).addProperty("state", "confirmed");
        }
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    private JsonObject delete(BackendServer.Req req, String fileIds) {
        JsonObject user = user(req);
        if (user == null) {
            return sessionExpired();
        }
        if (empty(fileIds)) {
            return BackendServer.fail(400, "文件id不能为空");
        }
        for (String id : fileIds.split(",")) {
            JsonObject file = files.getAsJsonObject(keyOf(id));
            if (file == null || !file.get("owner").getAsString().equals(user.get("id").getAsString())) {
                return BackendServer.fail(404, "文件不存在：" + keyOf(id));
            }
        }
        synchronized (objects) {
            for (String id : fileIds.split(",")) {
                JsonObject file = files.getAsJsonObject(keyOf(id));
                objects.remove(file.get("bucket").getAsString() + "/" + keyOf(id));
                files.remove(keyOf(id));
            }
        }
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    // ---------------------------------------------------------------- member centre authentication

    /** CityBean's levels: the areas under the parent id, each {id, areaname, areaCode, areaSort, areaParentId, areaChild}. */
    private static JsonArray areaTree(JsonArray areas, String parentId) {
        JsonArray out = new JsonArray();
        for (com.google.gson.JsonElement e : areas) {
            JsonObject a = e.getAsJsonObject();
            if (parentId.equals(a.get("areaParentId").getAsString())) {
                JsonObject row = new JsonObject();
                row.add("id", a.get("areaId"));
                row.add("areaname", a.get("areaName"));
                row.add("areaCode", a.get("areaCode"));
                row.add("areaSort", a.get("pinYinName"));
                row.add("areaParentId", a.get("areaParentId"));
                row.add("areaChild", areaTree(areas, a.get("areaId").getAsString()));
                out.add(row);
            }
        }
        return out;
    }

    /** AuthInfoBean.DataBean {authInfo, categoryList}; no data before the first submission. */
    private JsonObject authInfo(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return sessionExpired();
        }
        return BackendServer.ok(user.get("auth"));
    }

    /**
     * type 0 (person: name, idNumber, mobile, idPositiveImg, idNegativeImg) or 1 (company: name,
     * contactPerson, licenseNumber, mobile, licenseNumberImage, zzjgdmzImage, swdjzImage); every
     * image sent must be a file the user has put into the store (a company's two papers besides the
     * licence may be left out as "noImage"). The record goes to review (state 0).
     */
    private JsonObject saveRealAuth(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return sessionExpired();
        }
        String type = req.params.get("type");
        String[] texts;
        String[] images;
        if ("0".equals(type)) {
            texts = new String[]{"name", "idNumber", "mobile"};
            images = new String[]{"idPositiveImg", "idNegativeImg"};
        } else if ("1".equals(type)) {
            texts = new String[]{"name", "contactPerson", "licenseNumber", "mobile"};
            images = new String[]{"licenseNumberImage", "zzjgdmzImage", "swdjzImage"};
        } else {
            return BackendServer.fail(400, "认证类型有误");
        }
        for (String field : texts) {
            if (empty(req.params.get(field))) {
                return BackendServer.fail(400, "请填写完整的认证信息");
            }
        }
        if ("0".equals(type) && !req.params.get("idNumber").matches("\\d{17}[\\dXx]")) {
            return BackendServer.fail(400, "身份证号码格式有误");
        }
        for (String field : images) {
            String value = req.params.get(field);
            if ("1".equals(type) && !"licenseNumberImage".equals(field) && noImage(value)) {
                // the company form needs only the licence; an empty paper slot is sent as "noImage"
                continue;
            }
            if (empty(value) || uploadedFile(user, value) == null) {
                return BackendServer.fail(400, "请上传认证图片");
            }
        }
        JsonObject old = user.get("auth").isJsonObject() ? user.getAsJsonObject("auth").getAsJsonObject("authInfo") : null;
        if (old != null && old.get("certificState").getAsInt() == 0) {
            return BackendServer.fail(400, "认证审核中，请勿重复提交");
        }
        if (old != null && old.get("certificState").getAsInt() == 1) {
            return BackendServer.fail(400, "您已通过实名认证");
        }
        JsonObject info = new JsonObject();
        info.addProperty("type", "0".equals(type) ? "PERSONAL" : "ENTERPRISE");
        info.addProperty("certificState", 0);
        info.addProperty("certificRemark", "");
        info.addProperty("qualificState", old == null ? 0 : old.get("qualificState").getAsInt());
        info.addProperty("qualificRemark", old == null ? "" : old.get("qualificRemark").getAsString());
        info.addProperty("contactPerson", "0".equals(type) ? req.params.get("name") : req.params.get("contactPerson"));
        for (String field : texts) {
            info.addProperty(field, req.params.get(field));
        }
        for (String field : images) {
            info.addProperty(field, noImage(req.params.get(field)) ? "" : keyOf(req.params.get(field)));
        }
        JsonObject auth = new JsonObject();
        auth.add("authInfo", info);
        auth.add("categoryList", user.get("auth").isJsonObject()
                ? user.getAsJsonObject("auth").get("categoryList") : JsonNull.INSTANCE);
        user.add("auth", auth);
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    // ---------------------------------------------------------------- legacy company certification

    /** Multipart file img: stored as an upload of the user; data.img is its file id. */
    private JsonObject companyImage(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return sessionExpired();
        }
        byte[] image = filePart(req.body, "img");
        if (image == null || image.length == 0) {
            return BackendServer.fail(400, "请选择营业执照图片");
        }
        if (image.length > data.get("maxFileSize").getAsLong()) {
            return BackendServer.fail(413, "文件大小超出限制");
        }
        int n = data.get("nextId").getAsInt();
        data.addProperty("nextId", n + 1);
        String fileId = "member/company/" + user.get("id").getAsString() + "/" + n + ".jpg";
        String bucket = data.get("bucket").getAsString();
        JsonObject file = new JsonObject();
        file.addProperty("owner", user.get("id").getAsString());
        file.addProperty("bucket", bucket);
        file.addProperty("size", image.length);
        file.addProperty("state", "uploaded");
        synchronized (objects) {
            files.add(fileId, file);
            objects.put(bucket + "/" + fileId, image);
        }
        JsonObject out = new JsonObject();
        out.addProperty("img", fileId);
        return BackendServer.ok(out);
    }

    /** enterpriseName, legalName, address, industry, licenseNumber, img (an uploaded licence). */
    private JsonObject saveCompany(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return sessionExpired();
        }
        for (String field : new String[]{"enterpriseName", "legalName", "address", "industry", "licenseNumber"}) {
            if (empty(req.params.get(field))) {
                return BackendServer.fail(400, "请填写完整的企业认证信息");
            }
        }
        String img = req.params.get("img");
        if (empty(img) || uploadedFile(user, img) == null) {
            return BackendServer.fail(400, "请上传营业执照扫描件");
        }
        JsonObject old = user.get("company").isJsonObject() ? user.getAsJsonObject("company") : null;
        if (old != null && old.get("checkState").getAsInt() == 0) {
            return BackendServer.fail(400, "认证审核中，请勿重复提交");
        }
        uploadedFile(user, img).addProperty("state", "confirmed");
        JsonObject company = new JsonObject();
        for (String field : new String[]{"enterpriseName", "legalName", "address", "industry", "licenseNumber"}) {
            company.addProperty(field, req.params.get(field));
        }
        company.addProperty("imgUrl", keyOf(img));
        company.addProperty("checkState", 0);
        company.addProperty("checkRemark", "");
        user.add("company", company);
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** ComCertificationInfoBean.DataBean of the user's company certification (no data before one). */
    private JsonObject companyInfo(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return sessionExpired();
        }
        return BackendServer.ok(user.get("company"));
    }

    /** The bytes of the file part named name (null: the first file part) of a multipart body (the boundary is its first line). */
    static byte[] filePart(byte[] body, String name) {
        if (body == null) {
            return null;
        }
        String all = new String(body, StandardCharsets.ISO_8859_1);
        int eol = all.indexOf("\r\n");
        if (!all.startsWith("--") || eol < 0) {
            return null;
        }
        String boundary = all.substring(0, eol);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            if ((name != null && !headers.contains("name=\"" + name + "\"")) || !headers.contains("filename=")) {
                continue;
            }
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            return value.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }
}
