package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in endpoints of the mall-community part, reached through the legacy client
 * com.braderex.app.utils.OkHttpUtil (plain form fields with the token): the older order
 * confirmation (orderapi/createorder: the member's signing contracts, which are the contract main
 * bodies kept by MineAccountRoutes), its coupon choice (orderapi/orderCoupon: the member's unused,
 * unexpired coupons kept by MemberRoutes), the older cart list (orderapi/membercart: the lines of the
 * user's cart that MallRoutes keeps, as cart/getCart gives them), and the community's follow and fans
 * lists (infoapi/fans, from the follows CommunityRoutes keeps). It keeps no data of its own: each answer is worked out
 * from those parts' data and the request.
 */
public final class MallCommunityRoutes {

    private final BackendServer backend;

    private MallCommunityRoutes(BackendServer backend) {
        this.backend = backend;
    }

    static void register(BackendServer b) {
        MallCommunityRoutes r = new MallCommunityRoutes(b);
        b.route("openapi/V1/orderapi/createorder", r::confirmOrder);
        b.route("openapi/V1/orderapi/orderCoupon", r::orderCoupons);
        b.route("openapi/V1/orderapi/membercart", r::memberCart);
        b.route("openapi/V1/infoapi/fans", r::fans);
    }

    private static JsonObject notLoggedIn() {
        return BackendServer.fail(201, "登录已失效，请重新登录");
    }

    /** The answer of another part's endpoint to this request, or null when it failed. */
    private JsonElement dataOf(String path, BackendServer.Req req) throws Exception {
        BackendServer.Route route = backend.routeOf(path);
        if (route == null) {
            return null;
        }
        JsonObject answer = route.answer(req);
        return answer.get("code").getAsInt() == 200 ? answer.get("data") : null;
    }

    /**
     * createorder (cartidList): the member's signing contracts as comList {compactId, compactType,
     * subjectName, isDefault "1"/"0"}, the default one first (the contract the order is signed on).
     */
    private JsonObject confirmOrder(BackendServer.Req req) throws Exception {
        if (backend.user(req) == null) {
            return notLoggedIn();
        }
        JsonElement bodies = dataOf("openapi/V1/memberapi/subjectList", req);
        JsonArray comList = new JsonArray();
        if (bodies != null && bodies.isJsonArray()) {
            for (JsonElement e : bodies.getAsJsonArray()) {
                JsonObject body = e.getAsJsonObject();
                JsonObject com = new JsonObject();
                com.addProperty("compactId", body.get("id").getAsString());
                com.addProperty("compactType", body.has("subjectType") ? body.get("subjectType").getAsString() : "");
                com.addProperty("subjectName", body.get("subjectName").getAsString());
                com.addProperty("isDefault", body.get("isDefault").getAsInt() == 1 ? "1" : "0");
                comList.add(com);
            }
        }
        JsonObject out = new JsonObject();
        out.add("comList", comList);
        return BackendServer.ok(out);
    }

    /**
     * orderCoupon (type, cartidList | goodsId, goodsQuantity, accountingType): the member's coupons
     * that are neither used nor expired, as {id, discountAmount, pastDate (end of validity, ms),
     * type (range of use, empty for none)}.
     */
    private JsonObject orderCoupons(BackendServer.Req req) throws Exception {
        if (backend.user(req) == null) {
            return notLoggedIn();
        }
        JsonElement mine = dataOf("openapi/V1/marketing/queryMyCard", req);
        JsonArray out = new JsonArray();
        if (mine != null && mine.isJsonObject() && mine.getAsJsonObject().has("noUseList")) {
            for (JsonElement e : mine.getAsJsonObject().getAsJsonArray("noUseList")) {
                JsonObject coupon = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("id", coupon.get("cpCode").getAsString());
                item.addProperty("discountAmount", coupon.get("cpValue").getAsFloat());
                item.addProperty("pastDate", coupon.get("cpEndTime").getAsString());
                JsonElement over = coupon.get("overMoney");
                item.addProperty("type", over == null || over.isJsonNull() ? "" : "满" + over.getAsString() + "元可用");
                out.add(item);
            }
        }
        return BackendServer.ok(out);
    }

    /**
     * membercart: the user's cart as {cart: [{id (the sku id, the line's id), userId, productId (the
     * goods id), goodName, cover, goodPrice, goodsQuantity}]}, in the order cart/getCart lists them.
     */
    private JsonObject memberCart(BackendServer.Req req) throws Exception {
        JsonObject user = backend.user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonElement cart = dataOf("openapi/V1/cart/getCart", req);
        JsonArray lines = new JsonArray();
        if (cart != null && cart.isJsonObject()) {
            for (JsonElement g : cart.getAsJsonObject().getAsJsonArray("groups")) {
                for (JsonElement f : g.getAsJsonObject().getAsJsonArray("favouredGroups")) {
                    for (JsonElement e : f.getAsJsonObject().getAsJsonArray("cartSkuList")) {
                        JsonObject sku = e.getAsJsonObject();
                        JsonObject line = new JsonObject();
                        line.addProperty("id", sku.get("skuId").getAsString());
                        line.addProperty("userId", user.get("id").getAsString());
                        line.addProperty("productId", sku.get("goodsId").getAsString());
                        line.addProperty("goodName", sku.get("goodsName").getAsString());
                        line.addProperty("cover", sku.get("icon").getAsString());
                        line.addProperty("goodPrice", sku.get("price").getAsDouble());
                        line.addProperty("goodsQuantity", sku.get("quantity").getAsInt());
                        lines.add(line);
                    }
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("cart", lines);
        return BackendServer.ok(out);
    }

    /**
     * infoapi/fans (id, pageNo, pageSize): the users member id follows (gzlist) and its fans
     * (fslist), the first pageNo*pageSize of each; focus is 0 when the logged-in user follows the
     * listed user, else 1.
     */
    private JsonObject fans(BackendServer.Req req) {
        JsonObject me = backend.user(req);
        if (me == null) {
            return notLoggedIn();
        }
        String id = req.params.get("id");
        if (id == null || !backend.users().has(id)) {
            return BackendServer.fail(404, "用户不存在");
        }
        int count = intParam(req, "pageNo", 1) * intParam(req, "pageSize", 10);
        JsonArray myFollows = CommunityRoutes.follows(backend, me.get("id").getAsString());
        JsonArray gz = new JsonArray();
        for (JsonElement e : CommunityRoutes.follows(backend, id)) {
            if (gz.size() < count && backend.users().has(e.getAsString())) {
                gz.add(entry(backend.users().getAsJsonObject(e.getAsString()), myFollows));
            }
        }
        JsonArray fs = new JsonArray();
        for (Map.Entry<String, JsonElement> u : backend.users().entrySet()) {
            if (fs.size() < count && CommunityRoutes.follows(backend, u.getKey()).contains(new com.google.gson.JsonPrimitive(id))) {
                fs.add(entry(u.getValue().getAsJsonObject(), myFollows));
            }
        }
        JsonObject out = new JsonObject();
        out.add("gzlist", gz);
        out.add("fslist", fs);
        return BackendServer.ok(out);
    }

    private static JsonObject entry(JsonObject user, JsonArray myFollows) {
        JsonObject item = new JsonObject();
        String id = user.get("id").getAsString();
        item.addProperty("id", id);
        item.addProperty("name", text(user, "nickName"));
        item.addProperty("account", text(user, "loginName"));
        item.addProperty("image", text(user, "avatar"));
        item.addProperty("company", text(user, "company"));
        item.addProperty("userIcos", "");
        item.addProperty("focus", myFollows.contains(new com.google.gson.JsonPrimitive(id)) ? 0 : 1);
        return item;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int intParam(BackendServer.Req req, String name, int otherwise) {
        try {
            return Integer.parseInt(req.params.get(name));
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
