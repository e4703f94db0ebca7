package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * The endpoints of the seller's store management (store/manage: the sales orders and their detail,
 * the goods of each type in the "goods and services" tab, the seller's shop in the shop tab), reached through the legacy client
 * com.braderex.app.utils.OkHttpUtil (plain form fields, the token as the form field token; the answer's
 * envelope is LegacyRoutes.body's). The user of a request is the one of its token in the shared session
 * store (BackendServer.user); code 201 when the token is unknown (the app logs out). Each seller's orders,
 * goods, shop and own contact details are kept in memory by user id, seeded from store.json (class path
 * resource /backend/store.json, else stubs/backend/store.json under the working directory); a user not
 * in it sells nothing yet and has no shop.
 */
public final class StoreRoutes {

    private final BackendServer backend;
    private final JsonObject data;

    private StoreRoutes(BackendServer backend, JsonObject data) {
        this.backend = backend;
        this.data = data;
    }

    static void register(BackendServer b) {
        StoreRoutes r;
        try {
            r = new StoreRoutes(b, BackendServer.seed("store.json"));
        } catch (IOException e) {
            throw new IllegalStateException("store seed", e);
        }
        b.route("openapi/V1/orderapi/sale/list", r::saleList);
        b.route("openapi/V1/orderapi/sale/detail", r::saleDetail);
        b.route("openapi/V1/mall/tradeGoods", r::tradeGoods);
        b.route("openapi/V1/mall/getMallBymemberId", r::shopOfMember);
    }

    /** The store data of the request's user (empty at first use); null when the token is unknown. */
    private JsonObject seller(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return null;
        }
        String id = user.get("id").getAsString();
        JsonObject sellers = data.getAsJsonObject("sellers");
        if (!sellers.has(id)) {
            JsonObject fresh = new JsonObject();
            JsonObject supplyer = new JsonObject();
            supplyer.addProperty("nickname", user.has("loginName") ? user.get("loginName").getAsString() : "");
            supplyer.addProperty("address", "");
            supplyer.addProperty("contactPerson", "");
            supplyer.addProperty("phone", user.has("phone") ? user.get("phone").getAsString() : "");
            fresh.add("supplyer", supplyer);
            fresh.add("saleOrders", new JsonArray());
            fresh.add("goods", new JsonArray());
            sellers.add(id, fresh);
        }
        return sellers.getAsJsonObject(id);
    }

    private static JsonObject sessionExpired() {
        return BackendServer.fail(201, "登录已失效，请重新登录");
    }

    /** The order's goods lines as the app reads them (name, num). */
    private static JsonArray goodsDetail(JsonObject order) {
        JsonArray lines = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("goods")) {
            JsonObject line = new JsonObject();
            line.add("name", e.getAsJsonObject().get("name"));
            line.add("num", e.getAsJsonObject().get("num"));
            lines.add(line);
        }
        return lines;
    }

    /** The order's amount: the sum of price x num of its goods. */
    private static double money(JsonObject order) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : order.getAsJsonArray("goods")) {
            JsonObject line = e.getAsJsonObject();
            sum = sum.add(line.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(line.get("num").getAsInt())));
        }
        return sum.doubleValue();
    }

    /** The seller's orders, newest first. */
    private JsonObject saleList(BackendServer.Req req) {
        JsonObject seller = seller(req);
        if (seller == null) {
            return sessionExpired();
        }
        JsonArray rows = new JsonArray();
        JsonArray orders = seller.getAsJsonArray("saleOrders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i).getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("orderId", order.get("orderId"));
            row.add("orderTypeCode", order.get("orderTypeCode"));
            row.add("tradeStatus", order.get("tradeStatus"));
            row.addProperty("money", money(order));
            row.add("goodsDetail", goodsDetail(order));
            rows.add(row);
        }
        return BackendServer.ok(rows);
    }

    /** One of the seller's orders by id: buyer, seller, goods, invoice. */
    private JsonObject saleDetail(BackendServer.Req req) {
        JsonObject seller = seller(req);
        if (seller == null) {
            return sessionExpired();
        }
        String id = req.params.get("id");
        for (JsonElement e : seller.getAsJsonArray("saleOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("orderId").getAsString().equals(id)) {
                JsonObject detail = new JsonObject();
                detail.add("orderId", order.get("orderId"));
                detail.add("orderTypeCode", order.get("orderTypeCode"));
                detail.add("tradeStatus", order.get("tradeStatus"));
                detail.add("createTime", order.get("createTime"));
                detail.addProperty("money", money(order));
                detail.add("goodsDetail", goodsDetail(order));
                detail.add("user", order.get("user"));
                detail.add("supplyer", seller.get("supplyer"));
                detail.add("invoice", order.get("invoice"));
                detail.add("message", order.get("message"));
                return BackendServer.ok(detail);
            }
        }
        return BackendServer.fail(300, "订单不存在");
    }

    /** The seller's goods of one type (01 patent, 02 trademark, 04 domain, 05 technology, 07 service), a page of them. */
    private JsonObject tradeGoods(BackendServer.Req req) {
        JsonObject seller = seller(req);
        if (seller == null) {
            return sessionExpired();
        }
        String type = req.params.get("type");
        int pageNo = parse(req.params.get("pageNo"), 1);
        int pageSize = parse(req.params.get("pageSize"), 10);
        JsonArray ofType = new JsonArray();
        for (JsonElement e : seller.getAsJsonArray("goods")) {
            if (type == null || type.equals(e.getAsJsonObject().get("type").getAsString())) {
                ofType.add(e);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < ofType.size() && i < pageNo * pageSize; i++) {
            page.add(ofType.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("goodslist", page);
        return BackendServer.ok(result);
    }

    /** The shop of a member (memberid): the seeded shop of that seller. */
    private JsonObject shopOfMember(BackendServer.Req req) {
        JsonObject sellers = data.getAsJsonObject("sellers");
        String memberId = req.params.get("memberid");
        JsonObject seller = memberId == null ? null : sellers.getAsJsonObject(memberId);
        if (seller == null || !seller.has("shop")) {
            return BackendServer.fail(300, "您还没有开通店铺");
        }
        return BackendServer.ok(seller.get("shop"));
    }

    private static int parse(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
