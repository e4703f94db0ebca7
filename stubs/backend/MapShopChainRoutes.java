package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the backend paths of the older service-shop product detail (serviceshop
 * GoodsDetailsActivity):
 * - /openapi/V1/productapi/productDetail {productId, type}: the seeded product of that id, with its
 *   images, kind fields (addMap) and priced specs (specPrices, keyed by spec guid); code 140 when no
 *   product has that id or the product is of another type;
 * - openapi/V1/orderapi/addGoodsCart {agentSeller, goodsId, goodsNum, type} (token): adds goodsNum
 *   of the spec whose specKey is goodsId to the user's service cart ("请求成功"); code 300 for an
 *   unknown spec or a number below 1, 401 without a known user.
 * Seeded from map-shop-chain.json (class path /backend/map-shop-chain.json, else
 * stubs/backend/map-shop-chain.json).
 */
final class MapShopChainRoutes {
    private static final Map<BackendServer, MapShopChainRoutes> INSTANCES =
            Collections.synchronizedMap(new WeakHashMap<BackendServer, MapShopChainRoutes>());

    private final BackendServer server;
    private final JsonObject data;

    private MapShopChainRoutes(BackendServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    static void register(BackendServer b) {
        MapShopChainRoutes r;
        try {
            r = new MapShopChainRoutes(b, BackendServer.seed("map-shop-chain.json"));
        } catch (IOException e) {
            throw new IllegalStateException("map-shop-chain seed", e);
        }
        INSTANCES.put(b, r);
        b.route("openapi/V1/productapi/productDetail", r::productDetail);
        b.route("openapi/V1/orderapi/addGoodsCart", r::addGoodsCart);
    }

    /** The spec whose specKey is given, with its product's productName; null when none has it (for the order of a spec bought at once). */
    static JsonObject spec(BackendServer b, String specKey) {
        MapShopChainRoutes r = INSTANCES.get(b);
        synchronized (r) {
            for (Map.Entry<String, JsonElement> p : r.data.getAsJsonObject("products").entrySet()) {
                for (Map.Entry<String, JsonElement> s : p.getValue().getAsJsonObject().getAsJsonObject("specPrices").entrySet()) {
                    if (s.getValue().getAsJsonObject().get("specKey").getAsString().equals(specKey)) {
                        JsonObject spec = s.getValue().getAsJsonObject().deepCopy();
                        spec.add("productName", p.getValue().getAsJsonObject().get("productName"));
                        return spec;
                    }
                }
            }
            return null;
        }
    }

    private JsonObject productDetail(BackendServer.Req req) {
        JsonObject product = data.getAsJsonObject("products").getAsJsonObject(value(req, "productId"));
        String type = value(req, "type");
        if (product == null || (!type.isEmpty() && !type.equals(product.get("type").getAsString()))) {
            return BackendServer.fail(140, "商品不存在");
        }
        return BackendServer.ok(product);
    }

    private synchronized JsonObject addGoodsCart(BackendServer.Req req) {
        JsonObject user = server.user(req);
        if (user == null) {
            return BackendServer.fail(401, "请先登录");
        }
        String specKey = value(req, "goodsId");
        int num;
        try {
            num = Integer.parseInt(value(req, "goodsNum"));
        } catch (NumberFormatException e) {
            num = 0;
        }
        JsonObject spec = null;
        String productId = null;
        for (Map.Entry<String, JsonElement> p : data.getAsJsonObject("products").entrySet()) {
            for (Map.Entry<String, JsonElement> s : p.getValue().getAsJsonObject().getAsJsonObject("specPrices").entrySet()) {
                if (s.getValue().getAsJsonObject().get("specKey").getAsString().equals(specKey)) {
                    spec = s.getValue().getAsJsonObject();
                    productId = p.getKey();
                }
            }
        }
        if (spec == null || num < 1) {
            return BackendServer.fail(300, "商品规格不存在");
        }
        if (num > spec.get("specStock").getAsInt()) {
            return BackendServer.fail(300, "库存不足");
        }
        String userId = user.get("id").getAsString();
        JsonObject carts = data.getAsJsonObject("carts");
        if (!carts.has(userId)) {
            carts.add(userId, new JsonArray());
        }
        JsonArray cart = carts.getAsJsonArray(userId);
        for (JsonElement e : cart) {
            JsonObject line = e.getAsJsonObject();
            if (line.get("specKey").getAsString().equals(specKey)) {
                line.addProperty("goodsNum", line.get("goodsNum").getAsInt() + num);
                return BackendServer.envelope(200, "请求成功", null);
            }
        }
        JsonObject line = new JsonObject();
        line.addProperty("specKey", specKey);
        line.addProperty("productId", productId);
        line.addProperty("type", value(req, "type"));
        line.addProperty("goodsNum", num);
        cart.add(line);
        return BackendServer.envelope(200, "请求成功", null);
    }

    private static String value(BackendServer.Req req, String name) {
        String v = req.params.get(name);
        if (v == null && req.biz.has(name) && !req.biz.get(name).isJsonNull()) {
            v = req.biz.get(name).getAsString();
        }
        return v == null ? "" : v.trim();
    }
}
