package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The endpoints of the settings part: shipping addresses (list, add or edit, delete, set default),
 * push settings (client/messageInfo read and write) and feedback. State is kept in memory, seeded
 * from settings.json (class path resource /backend/settings.json, else stubs/backend/settings.json
 * under the working directory). The user of a request is found from its common parameter token
 * (sessions: token -> member id).
 */
public final class SettingsRoutes {

    /** SettingsRoutes of each running backend, for tests that look at the stored data. */
    private static final Map<BackendServer, SettingsRoutes> INSTANCES =
            Collections.synchronizedMap(new WeakHashMap<BackendServer, SettingsRoutes>());
    /** the code the address list answers with when a page holds no address */
    private static final int CODE_NO_DATA = 249;

    private final JsonObject data;

    private SettingsRoutes(JsonObject data) {
        this.data = data;
    }

    static void register(BackendServer b) {
        SettingsRoutes r;
        try {
            r = new SettingsRoutes(loadSeed());
        } catch (IOException e) {
            throw new IllegalStateException("settings seed", e);
        }
        INSTANCES.put(b, r);
        String m = "openapi/V1/memberapi/";
        b.route(m + "memShippingAddress", r::addressList);
        b.route(m + "addShippingAddress", r::saveAddress);
        b.route(m + "deleteShippingAddress", r::deleteAddress);
        b.route(m + "memSetDfaultAddress", r::setDefaultAddress);
        b.route("openapi/V1/client/messageInfo", r::pushSettings);
        b.route("openapi/v1/feedback", r::feedback);
    }

    // ---------------------------------------------------------------- for tests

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
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < all.size() && i < pageNo * pageSize; i++) {
            page.add(all.get(i));
        }
        if (page.size() == 0) {
            return BackendServer.fail(CODE_NO_DATA, "暂无数据");
        }
        return BackendServer.ok(page);
    }

    /** addShippingAddress: a new address, or with id the change of that address. The first address becomes the default. */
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
        return BackendServer.ok(JsonNull.INSTANCE);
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

    private String member(BackendServer.Req req) {
        String token = req.params.get("token");
        JsonElement id = token == null ? null : data.getAsJsonObject("sessions").get(token);
        return id == null ? null : id.getAsString();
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

    private static JsonObject loadSeed() throws IOException {
        InputStream in = SettingsRoutes.class.getResourceAsStream("/backend/settings.json");
        if (in == null) {
            in = new FileInputStream(new File("stubs/backend/settings.json"));
        }
        try (Reader reader = new InputStreamReader(in, "UTF-8")) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }
}
