package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The endpoints of the store-order part: a contract subject by id for the mall's subject edit screen
 * (PerfectUserInformation; the subjects themselves are the settings part's, SettingsRoutes), and the
 * older store order screens (store/order). The user of a request is the one of its token in the
 * shared session store (BackendServer.user). The part's own data is kept in memory, seeded from
 * store-order.json (class path resource /backend/store-order.json, else stubs/backend/store-order.json
 * under the working directory).
 */
public final class StoreOrderRoutes {

    private static final Map<BackendServer, StoreOrderRoutes> INSTANCES =
            Collections.synchronizedMap(new WeakHashMap<BackendServer, StoreOrderRoutes>());

    private final BackendServer backend;
    private final JsonObject data;

    private StoreOrderRoutes(BackendServer backend, JsonObject data) {
        this.backend = backend;
        this.data = data;
    }

    static void register(BackendServer b) {
        StoreOrderRoutes r;
        try {
            r = new StoreOrderRoutes(b, BackendServer.seed("store-order.json"));
        } catch (IOException e) {
            throw new IllegalStateException("store-order seed", e);
        }
        INSTANCES.put(b, r);
        b.route("openapi/V1/memberapi/getSubjectById", r::subjectById);
        b.route("openapi/V1/orderapi/orderlog", r::orderLog);
        b.route("openapi/V1/orderapi/randomAdvertising", r::advertising);
        b.route("openapi/V1/refundapi/refundapply", r::applyRefund);
    }

    private static JsonObject notLoggedIn() {
        return BackendServer.fail(201, "请先登录");
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    /** getSubjectById (subjectId): one of the user's contract subjects, as {subject}. */
    private JsonObject subjectById(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return notLoggedIn();
        }
        String id = str(req.biz, "subjectId");
        for (JsonElement e : SettingsRoutes.subjectsOf(backend, user.get("id").getAsString())) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "id").equals(id)) {
                JsonObject subject = new JsonObject();
                for (String key : new String[]{"subjectName", "businessLicenseNo", "identityNo", "detailAddress",
                        "contactPerson", "mobile", "weixinNo", "telPhone", "email"}) {
                    subject.addProperty(key, str(s, key));
                }
                JsonObject out = new JsonObject();
                out.add("subject", subject);
                return BackendServer.ok(out);
            }
        }
        return BackendServer.fail(404, "合同主体不存在");
    }

    // ---------------------------------------------------------------- the older store orders (legacy form fields)

    /** The orders of the request's user (an empty list for a user the data does not know). */
    private JsonArray ordersOf(JsonObject user) {
        JsonObject all = data.getAsJsonObject("orders");
        String id = user.get("id").getAsString();
        if (!all.has(id)) {
            all.add(id, new JsonArray());
        }
        return all.getAsJsonArray(id);
    }

    private JsonObject order(JsonObject user, String orderId) {
        for (JsonElement e : ordersOf(user)) {
            if (str(e.getAsJsonObject(), "orderId").equals(orderId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** orderlog (orderid): the progress of one of the user's orders, newest first; createTime as text. */
    private synchronized JsonObject orderLog(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject order = order(user, req.params.get("orderid"));
        if (order == null) {
            return BackendServer.fail(300, "订单不存在");
        }
        JsonArray log = order.getAsJsonArray("log");
        JsonArray out = new JsonArray();
        for (int i = log.size() - 1; i >= 0; i--) {
            JsonObject entry = log.get(i).getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("serviceDesc", str(entry, "serviceDesc"));
            row.addProperty("createTime", str(entry, "createTime"));
            out.add(row);
        }
        return BackendServer.ok(out);
    }

    private int nextAd;

    /** randomAdvertising: the next of the ads, in turn. */
    private synchronized JsonObject advertising(BackendServer.Req req) {
        JsonArray ads = data.getAsJsonArray("ads");
        if (ads.size() == 0) {
            return BackendServer.fail(300, "暂无推荐");
        }
        JsonObject ad = ads.get(nextAd++ % ads.size()).getAsJsonObject();
        return BackendServer.ok(ad.deepCopy());
    }

    /**
     * refundapply (id, applyReason, invoiceTaxRebate): a refund request for one goods item (service
     * log id) of the user's orders, only while the item is paid or accepted and has no request yet.
     */
    private synchronized JsonObject applyRefund(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return notLoggedIn();
        }
        String id = req.params.get("id");
        String reason = req.params.get("applyReason") == null ? "" : req.params.get("applyReason").trim();
        for (JsonElement o : ordersOf(user)) {
            for (JsonElement e : o.getAsJsonObject().getAsJsonArray("serviceLog")) {
                JsonObject item = e.getAsJsonObject();
                if (!str(item, "id").equals(id)) {
                    continue;
                }
                if (item.has("refund")) {
                    return BackendServer.fail(400, "该服务已申请退款");
                }
                if (!data.getAsJsonArray("refundableGoodsStatus").contains(item.get("goodsStatus"))) {
                    return BackendServer.fail(400, "该服务当前不能申请退款");
                }
                if (reason.isEmpty()) {
                    return BackendServer.fail(400, "请填写退款原因");
                }
                if (reason.length() > data.get("refundReasonMaxLength").getAsInt()) {
                    return BackendServer.fail(400, "退款原因不能超过" + data.get("refundReasonMaxLength").getAsInt() + "字");
                }
                JsonObject refund = new JsonObject();
                refund.addProperty("applyReason", reason);
                refund.addProperty("invoiceTaxRebate", req.params.get("invoiceTaxRebate"));
                item.add("refund", refund);
                return BackendServer.ok(JsonNull.INSTANCE);
            }
        }
        return BackendServer.fail(300, "服务不存在");
    }

    /** The refund request of a goods item of a user's orders, as json ("" when none), for tests. */
    public static String refundOf(BackendServer backend, String userId, String itemId) {
        StoreOrderRoutes r = INSTANCES.get(backend);
        synchronized (r) {
            JsonArray orders = r.data.getAsJsonObject("orders").getAsJsonArray(userId);
            for (JsonElement o : orders) {
                for (JsonElement e : o.getAsJsonObject().getAsJsonArray("serviceLog")) {
                    if (str(e.getAsJsonObject(), "id").equals(itemId) && e.getAsJsonObject().has("refund")) {
                        return e.getAsJsonObject().get("refund").toString();
                    }
                }
            }
            return "";
        }
    }
}
