package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

/**
 * The endpoints of the old API facade (core.net.api.BaseAPI; paths as in res/raw/server.xml) for the
 * legacy product screens (act/): product detail of every kind, the recommendations and comments
 * beside it, its share text, favourites, the cart, the orders of the checkout, their list, detail and payment, and the
 * shell's news, trademark search (by keyword and type, by pages), base info and classes, and feedback
 * form. Plain form fields in (the token as the field token), plain json envelope {code, message, data}
 * out; code 140 = no such product. State is kept in memory, seeded from act.json (class path resource
 * /backend/act.json, else stubs/backend/act.json under the working directory); favourites, carts and
 * orders are kept per user id of the shared session.
 */
final class ActRoutes {
    private static final int CODE_NO_PRODUCT = 140;
    private static final int CODE_LOGGED_OUT = 201;

    private final BackendServer backend;
    private final JsonObject data;

    private ActRoutes(BackendServer backend, JsonObject data) {
        this.backend = backend;
        this.data = data;
    }

    static void register(BackendServer b) {
        ActRoutes r;
        try {
            r = new ActRoutes(b, BackendServer.seed("act.json"));
        } catch (IOException e) {
            throw new IllegalStateException("act seed", e);
        }
        b.route("v1/product/detail", r::detail);
        b.route("v1/product/recommends", r::recommends);
        b.route("v1/product/shareInfo", r::shareInfo);
        b.route("v1/product/comments", r::comments);
        b.route("v1/favorite/add", r::addFavorite);
        b.route("v1/favorite/list", r::favorites);
        b.route("v1/favorite/remove", r::removeFavorite);
        b.route("v1/cart", r::cart);
        b.route("v1/feedback", r::feedback);
        b.route("v1/news/list", r::newsList);
        b.route("v1/news/categories", req -> BackendServer.ok(r.data.has("newsCategories") ? r.data.get("newsCategories").deepCopy() : new JsonArray()));
        b.route("v1/news/hot", r::newsList);
        b.route("v1/trademark/baseinfo", r::trademarkBaseinfo);
        b.route("v1/trademark/classes", r::trademarkClasses);
        b.route("v1/order/checkout", r::checkout);
        b.route("v1/order/pay", r::orderPay);
        b.route("v1/order/multiplePay", r::multiplePay);
        b.route("v1/order/paydata", r::paydata);
        b.route("v1/order/list", r::orderList);
        b.route("v1/order/detail", r::orderDetail);
        b.route("v1/trademark/search", r::trademarkSearch);
        b.route("v1/trademark/searchTypes", req -> {
            JsonObject out = new JsonObject();
            out.add("searchType", r.data.get("trademarkSearchTypes").deepCopy());
            return BackendServer.ok(out);
        });
        b.route("v1/trademark/search/next", r::trademarkSearchNextPage);
    }

    /** The product of typeId and productId, or null. */
    private JsonObject product(String typeId, String productId) {
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("typeId").getAsString().equals(typeId) && p.get("productId").getAsString().equals(productId)) {
                return p;
            }
        }
        return null;
    }

    /** ProductAPI.getProductDetails {productId, typeId}: the Product. */
    private JsonObject detail(BackendServer.Req req) {
        JsonObject p = product(req.params.get("typeId"), req.params.get("productId"));
        if (p == null) {
            return BackendServer.fail(CODE_NO_PRODUCT, "商品不存在");
        }
        JsonObject out = p.deepCopy();
        out.remove("recommends");
        out.remove("share");
        out.remove("comments");
        return BackendServer.ok(out);
    }

    /** ProductAPI.getGoodsRecommends {productId, typeId}: the products the product names under "recommends". */
    private JsonObject recommends(BackendServer.Req req) {
        JsonObject p = product(req.params.get("typeId"), req.params.get("productId"));
        if (p == null) {
            return BackendServer.fail(CODE_NO_PRODUCT, "商品不存在");
        }
        JsonArray out = new JsonArray();
        if (p.has("recommends")) {
            for (JsonElement key : p.getAsJsonArray("recommends")) {
                String[] ids = key.getAsString().split("-");
                JsonObject r = product(ids[0], ids[1]);
                if (r != null) {
                    JsonObject copy = r.deepCopy();
                    copy.remove("recommends");
                    copy.remove("share");
                    copy.remove("comments");
                    out.add(copy);
                }
            }
        }
        return BackendServer.ok(out);
    }

    /** ProductAPI.getGoodsServiceComment {productId, typeId, page, size}: one page of the product's comments (CommentInfo {content, comment_time, user_name}). */
    private JsonObject comments(BackendServer.Req req) {
        JsonObject p = product(req.params.get("typeId"), req.params.get("productId"));
        if (p == null) {
            return BackendServer.fail(CODE_NO_PRODUCT, "商品不存在");
        }
        JsonArray all = p.has("comments") ? p.getAsJsonArray("comments") : new JsonArray();
        int page = req.params.containsKey("page") ? Integer.parseInt(req.params.get("page")) : 1;
        int size = req.params.containsKey("size") ? Integer.parseInt(req.params.get("size")) : 12;
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < all.size() && i < page * size; i++) {
            out.add(all.get(i).deepCopy());
        }
        return BackendServer.ok(out);
    }

    /** ProductAPI.getProductShareInfo {productId, typeId}: ProductShareInfo {title, description, imageUrl, shareUrl}. */
    private JsonObject shareInfo(BackendServer.Req req) {
        JsonObject p = product(req.params.get("typeId"), req.params.get("productId"));
        if (p == null) {
            return BackendServer.fail(CODE_NO_PRODUCT, "商品不存在");
        }
        JsonObject share = new JsonObject();
        share.addProperty("title", p.get("productName").getAsString());
        share.addProperty("description", p.has("description") ? p.get("description").getAsString() : null);
        share.addProperty("imageUrl", (String) null);
        share.addProperty("shareUrl", "{base}/v1/product/share/" + p.get("typeId").getAsString() + "-" + p.get("productId").getAsString());
        return BackendServer.ok(share);
    }

    /** The per-user part data (favourites, cart), made empty at first use; null when the token is unknown. */
    private JsonObject userData(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return null;
        }
        String id = user.get("id").getAsString();
        JsonObject users = data.getAsJsonObject("users");
        if (!users.has(id)) {
            JsonObject fresh = new JsonObject();
            fresh.add("favorites", new JsonArray());
            fresh.add("cart", new JsonArray());
            users.add(id, fresh);
        }
        if (!users.getAsJsonObject(id).has("orders")) {
            users.getAsJsonObject(id).add("orders", new JsonArray());
        }
        return users.getAsJsonObject(id);
    }

    /** FavoriteAPI.addFavorite {productId, typeId}. */
    private JsonObject addFavorite(BackendServer.Req req) {
        JsonObject user = userData(req);
        if (user == null) {
            return BackendServer.fail(CODE_LOGGED_OUT, "请先登录");
        }
        String key = req.params.get("typeId") + "-" + req.params.get("productId");
        if (product(req.params.get("typeId"), req.params.get("productId")) == null) {
            return BackendServer.fail(CODE_NO_PRODUCT, "商品不存在");
        }
        JsonArray favorites = user.getAsJsonArray("favorites");
        if (!contains(favorites, key)) {
            favorites.add(key);
        }
        return BackendServer.ok(null);
    }

    /** FavoriteAPI.getFavorites {page, size, isForceData}: one page of the user's favourites (Favorites), newest first. */
    private JsonObject favorites(BackendServer.Req req) {
        JsonObject user = userData(req);
        if (user == null) {
            return BackendServer.fail(CODE_LOGGED_OUT, "请先登录");
        }
        JsonArray favorites = user.getAsJsonArray("favorites");
        int page = Integer.parseInt(req.params.getOrDefault("page", "1"));
        int size = Integer.parseInt(req.params.getOrDefault("size", "12"));
        JsonArray out = new JsonArray();
        for (int i = favorites.size() - 1 - Math.max(0, (page - 1) * size); i >= 0 && out.size() < size; i--) {
            String[] key = favorites.get(i).getAsString().split("-");
            JsonObject p = product(key[0], key[1]);
            if (p != null) {
                JsonObject f = new JsonObject();
                for (String field : new String[]{"productId", "typeId", "productName", "typeName", "price", "imageUrls"}) {
                    f.add(field, p.get(field).deepCopy());
                }
                out.add(f);
            }
        }
        return BackendServer.ok(out);
    }

    /** FavoriteAPI.removeFavorite {param: json [{productId, typeId}]}. */
    private JsonObject removeFavorite(BackendServer.Req req) {
        JsonObject user = userData(req);
        if (user == null) {
            return BackendServer.fail(CODE_LOGGED_OUT, "请先登录");
        }
        JsonArray favorites = user.getAsJsonArray("favorites");
        for (JsonElement e : new JsonParser().parse(req.params.get("param")).getAsJsonArray()) {
            JsonObject f = e.getAsJsonObject();
            String key = f.get("typeId").getAsString() + "-" + f.get("productId").getAsString();
            for (int i = favorites.size() - 1; i >= 0; i--) {
                if (favorites.get(i).getAsString().equals(key)) {
                    favorites.remove(i);
                }
            }
        }
        return BackendServer.ok(null);
    }

    /**
     * CartAPI.postShoppingCart / getShoppingCart {cartuuid, syntype, operations: json [{productId, typeId, qty, ...}]}:
     * adds each operation's product (qty, default 1) to the user's cart and answers the whole cart with an
     * empty message (the app shows a non-empty message as an error).
     */
    private JsonObject cart(BackendServer.Req req) {
        JsonObject user = userData(req);
        if (user == null) {
            return BackendServer.fail(CODE_LOGGED_OUT, "请先登录");
        }
        JsonArray items = user.getAsJsonArray("cart");
        String operations = req.params.get("operations");
        JsonArray ops = operations == null ? new JsonArray() : new JsonParser().parse(operations).getAsJsonArray();
        for (JsonElement e : ops) {
            JsonObject op = e.getAsJsonObject();
            String typeId = op.get("typeId").getAsString();
            String productId = op.get("productId").getAsString();
            JsonObject p = product(typeId, productId);
            if (p == null) {
                return BackendServer.fail(CODE_NO_PRODUCT, "商品不存在");
            }
            int qty = op.has("qty") ? Integer.parseInt(op.get("qty").getAsString()) : 1;
            JsonObject item = null;
            for (JsonElement i : items) {
                JsonObject it = i.getAsJsonObject();
                if (it.get("typeId").getAsString().equals(typeId) && it.get("productId").getAsString().equals(productId)) {
                    item = it;
                }
            }
            if (item == null) {
                item = new JsonObject();
                item.addProperty("cartItemId", items.size() + 1);
                item.addProperty("productId", p.get("productId").getAsInt());
                item.addProperty("typeId", p.get("typeId").getAsInt());
                item.addProperty("productName", p.get("productName").getAsString());
                item.addProperty("price", p.get("price").getAsDouble());
                item.addProperty("qty", 0);
                item.addProperty("isSelected", 1);
                items.add(item);
            }
            item.addProperty("qty", item.get("qty").getAsInt() + qty);
        }
        double total = 0;
        int count = 0;
        for (JsonElement i : items) {
            JsonObject it = i.getAsJsonObject();
            total += it.get("price").getAsDouble() * it.get("qty").getAsInt();
            count += it.get("qty").getAsInt();
        }
        JsonObject shop = new JsonObject();
        shop.addProperty("shopId", 1);
        shop.addProperty("shopName", data.get("shopName").getAsString());
        shop.addProperty("shopPriceTotal", total);
        shop.addProperty("shopPriceTotalLabel", String.format("￥%.2f", total));
        shop.add("items", items.deepCopy());
        JsonArray shops = new JsonArray();
        shops.add(shop);
        JsonObject cart = new JsonObject();
        cart.addProperty("itemCount", count);
        cart.add("shops", shops);
        cart.addProperty("subtotal", total);
        cart.addProperty("subtotalLabel", String.format("￥%.2f", total));
        return BackendServer.envelope(200, "", cart);
    }

    /**
     * OrderAPI.createOrder / createMemberOrder {operations: json [{productId, typeId, cartItemId, qty}], token16}:
     * one unpaid order of the user (the old API's token, else token16, the member's) per product, its
     * quantity that of the user's cart line when it comes from the cart (the line then leaves the cart),
     * else qty (default 1); answered as the groups of the checkout, one per kind of product (OrderGroup).
     */
    private JsonObject checkout(BackendServer.Req req) {
        if (backend.user(req) == null && req.params.containsKey("token16")) {
            req.params.put("token", req.params.get("token16"));
        }
        JsonObject user = userData(req);
        if (user == null) {
            return BackendServer.fail(CODE_LOGGED_OUT, "请先登录");
        }
        JsonArray cart = user.getAsJsonArray("cart");
        JsonArray orders = user.getAsJsonArray("orders");
        JsonArray created = new JsonArray();
        for (JsonElement e : new JsonParser().parse(req.params.getOrDefault("operations", "[]")).getAsJsonArray()) {
            JsonObject op = e.getAsJsonObject();
            JsonObject p = product(op.get("typeId").getAsString(), op.get("productId").getAsString());
            if (p == null) {
                return BackendServer.fail(CODE_NO_PRODUCT, "商品不存在");
            }
            int qty = op.has("qty") ? Integer.parseInt(op.get("qty").getAsString()) : 1;
            for (int i = cart.size() - 1; i >= 0; i--) {
                if (op.has("cartItemId") && cart.get(i).getAsJsonObject().get("cartItemId").getAsString().equals(op.get("cartItemId").getAsString())) {
                    qty = cart.remove(i).getAsJsonObject().get("qty").getAsInt();
                }
            }
            JsonObject product = p.deepCopy();
            product.remove("recommends");
            product.remove("share");
            product.remove("comments");
            JsonObject item = new JsonObject();
            item.add("product", product);
            item.add("name", p.get("productName"));
            item.addProperty("qty", qty);
            item.add("price", p.get("price"));
            item.add("propertyTags", new JsonObject());
            JsonArray items = new JsonArray();
            items.add(item);
            int typeId = p.get("typeId").getAsInt();
            JsonObject order = new JsonObject();
            // the copyright services (12-14) are signed on a contract subject before they are paid
            order.addProperty("refId", typeId >= 12 && typeId <= 14 ? 1 : 0);
            order.addProperty("orderId", "AO" + backend.user(req).get("id").getAsString() + "-" + (orders.size() + 1));
            order.add("orderTag", order.get("orderId"));
            order.addProperty("amount", p.get("price").getAsDouble() * qty);
            order.addProperty("statusCode", "0");
            order.addProperty("statusLabel", "待付款");
            order.add("items", items);
            orders.add(order);
            created.add(order);
        }
        return BackendServer.ok(groups(created));
    }

    /** The orders as the checkout's groups: one OrderGroup {englishName, name, type, orders} per kind of product. */
    private static JsonArray groups(JsonArray orders) {
        JsonArray out = new JsonArray();
        for (JsonElement e : orders) {
            JsonObject product = e.getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonObject("product");
            JsonObject group = null;
            for (JsonElement g : out) {
                if (g.getAsJsonObject().get("type").getAsInt() == product.get("typeId").getAsInt()) {
                    group = g.getAsJsonObject();
                }
            }
            if (group == null) {
                group = new JsonObject();
                group.addProperty("englishName", "type" + product.get("typeId").getAsInt());
                group.add("name", product.get("typeName"));
                group.add("type", product.get("typeId"));
                group.add("orders", new JsonArray());
                out.add(group);
            }
            group.getAsJsonArray("orders").add(e);
        }
        return out;
    }

    /** The user's order of that id, or null. */
    private static JsonObject order(JsonObject user, String orderId) {
        for (JsonElement e : user.getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("orderId").getAsString().equals(orderId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** OrderPayAPI.getOrderPay {token, orderId (after the path)}: the checkout groups of one of the user's orders. */
    private JsonObject orderPay(BackendServer.Req req) {
        JsonObject detail = orderDetail(req);
        if (detail.get("data").isJsonNull()) {
            return detail;
        }
        JsonArray one = new JsonArray();
        one.add(detail.get("data"));
        return BackendServer.ok(groups(one));
    }

    /** OrderAPI.getOrder {page, size, isForceData}: one page of the user's orders (Order), the newest first. */
    private JsonObject orderList(BackendServer.Req req) {
        JsonObject user = userData(req);
        if (user == null) {
            return BackendServer.fail(CODE_LOGGED_OUT, "请先登录");
        }
        JsonArray orders = user.getAsJsonArray("orders");
        int page = Math.max(1, Integer.parseInt(req.params.getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(req.params.getOrDefault("size", "9")));
        JsonArray out = new JsonArray();
        for (int i = orders.size() - 1 - (page - 1) * size; i >= 0 && out.size() < size; i--) {
            out.add(orders.get(i));
        }
        return BackendServer.ok(out);
    }

    /** OrderAPI.getOrderDetail {refId, orderId, orderTag}: the user's order of that id (OrderDetail). */
    private JsonObject orderDetail(BackendServer.Req req) {
        JsonObject user = userData(req);
        if (user == null) {
            return BackendServer.fail(CODE_LOGGED_OUT, "请先登录");
        }
        JsonObject order = order(user, req.params.getOrDefault("orderId", ""));
        if (order == null) {
            return BackendServer.fail(404, "订单不存在");
        }
        return BackendServer.ok(order);
    }

    /**
     * OrderAPI.multiplePay {orders: json [OrderDetail]}: the one order paid for them: the order itself, or for
     * several of the user's unpaid orders a payment order of their items and amounts.
     */
    private JsonObject multiplePay(BackendServer.Req req) {
        JsonObject user = userData(req);
        if (user == null) {
            return BackendServer.fail(CODE_LOGGED_OUT, "请先登录");
        }
        JsonArray chosen = new JsonArray();
        for (JsonElement e : new JsonParser().parse(req.params.getOrDefault("orders", "[]")).getAsJsonArray()) {
            JsonObject order = order(user, e.getAsJsonObject().get("orderId").getAsString());
            if (order == null || !"0".equals(order.get("statusCode").getAsString())) {
                return BackendServer.fail(404, "订单不存在");
            }
            if (!chosen.contains(order)) {
                chosen.add(order);
            }
        }
        if (chosen.size() == 0) {
            return BackendServer.fail(400, "请选择支付商品");
        }
        if (chosen.size() == 1) {
            return BackendServer.ok(chosen.get(0));
        }
        JsonObject pay = new JsonObject();
        StringBuilder ids = new StringBuilder();
        JsonArray items = new JsonArray();
        double amount = 0;
        for (JsonElement e : chosen) {
            ids.append(ids.length() == 0 ? "" : ",").append(e.getAsJsonObject().get("orderId").getAsString());
            items.addAll(e.getAsJsonObject().getAsJsonArray("items"));
            amount += e.getAsJsonObject().get("amount").getAsDouble();
        }
        pay.addProperty("refId", 0);
        pay.addProperty("orderId", ids.toString());
        pay.addProperty("orderTag", "multiple");
        pay.addProperty("amount", amount);
        pay.addProperty("statusCode", "0");
        pay.add("items", items);
        return BackendServer.ok(pay);
    }

    /**
     * OrderAPI.getPaydata {paytype, orderId, orderTag}: the pay data (PayDataBean) of the user's unpaid order, or of the
     * orders of a multiplePay payment (orderId their ids joined by commas): paytype 0 the Alipay order string, 1 the
     * WeChat Pay fields. The payment SDKs are stand-ins here: the orders stay unpaid whatever the app does with it.
     */
    private JsonObject paydata(BackendServer.Req req) {
        JsonObject user = userData(req);
        if (user == null) {
            return BackendServer.fail(CODE_LOGGED_OUT, "请先登录");
        }
        String orderId = req.params.getOrDefault("orderId", "");
        double amount = 0;
        for (String id : orderId.split(",")) {
            JsonObject order = order(user, id);
            if (order == null || !"0".equals(order.get("statusCode").getAsString())) {
                return BackendServer.fail(404, "订单不存在");
            }
            amount += order.get("amount").getAsDouble();
        }
        String paytype = req.params.getOrDefault("paytype", "");
        JsonObject out = new JsonObject();
        if ("0".equals(paytype)) {
            out.addProperty("alipay", "app_id=sandbox&biz_content={\"out_trade_no\":\"" + orderId
                    + "\",\"total_amount\":\"" + String.format("%.2f", amount) + "\"}&method=alipay.trade.app.pay");
        } else if ("1".equals(paytype)) {
            out.addProperty("appid", "wx_sandbox_app");
            out.addProperty("partnerid", "1900000109");
            out.addProperty("prepayid", "wx_prepay_" + orderId);
            out.addProperty("package", "Sign=WXPay");
            out.addProperty("noncestr", Integer.toHexString(orderId.hashCode()));
            out.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            out.addProperty("sign", Integer.toHexString((orderId + paytype + amount).hashCode()));
        } else {
            return BackendServer.fail(400, "不支持的支付方式");
        }
        return BackendServer.ok(out);
    }

    /**
     * NewsListAPI.getNewsList {pageNo, pageSize} / HotListAPI.getHotList {categoryId, pageNo, pageSize}: one page
     * of the news (of the category's catid when one is sent), newest first as kept.
     */
    private JsonObject newsList(BackendServer.Req req) {
        JsonArray all = new JsonArray();
        String categoryId = req.params.get("categoryId");
        for (JsonElement e : data.has("news") ? data.getAsJsonArray("news") : new JsonArray()) {
            if (categoryId == null || categoryId.equals(e.getAsJsonObject().get("catid").getAsString())) {
                all.add(e);
            }
        }
        int page = req.params.containsKey("pageNo") ? Integer.parseInt(req.params.get("pageNo")) : 1;
        int size = req.params.containsKey("pageSize") ? Integer.parseInt(req.params.get("pageSize")) : 12;
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < all.size() && i < page * size; i++) {
            out.add(all.get(i).deepCopy());
        }
        return BackendServer.ok(out);
    }

    /** SearchAPI.getBaseinfo {regNo, fTMID}: the registered trademark (a Product whose addMap holds the register fields). */
    private JsonObject trademarkBaseinfo(BackendServer.Req req) {
        String regNo = req.params.get("regNo");
        for (JsonElement e : data.has("trademarks") ? data.getAsJsonArray("trademarks") : new JsonArray()) {
            JsonObject t = e.getAsJsonObject();
            if (t.getAsJsonObject("addMap").get("regNo").getAsString().equals(regNo)) {
                return BackendServer.ok(t.deepCopy());
            }
        }
        return BackendServer.fail(CODE_NO_PRODUCT, "未找到该商标");
    }

    /**
     * SearchAPI.getTrademarkSearchOther {catidStr}: the classes to register a mark in, for that class: required
     * (the class itself), choosable (its related classes) and the other classes, each {class number: name}.
     */
    private JsonObject trademarkClasses(BackendServer.Req req) {
        String catid = req.params.get("catidStr");
        JsonObject classes = data.getAsJsonObject("trademarkClasses");
        JsonObject required = new JsonObject();
        JsonObject choosable = new JsonObject();
        JsonObject other = new JsonObject();
        JsonObject related = data.getAsJsonObject("trademarkRelated");
        JsonArray near = related.has(catid) ? related.getAsJsonArray(catid) : new JsonArray();
        for (String number : classes.keySet()) {
            JsonObject target = number.equals(catid) ? required
                    : near.contains(new com.google.gson.JsonPrimitive(number)) ? choosable : other;
            target.add(number, classes.get(number));
        }
        JsonObject out = new JsonObject();
        out.add("required", required);
        out.add("choosable", choosable);
        out.add("other", other);
        return BackendServer.ok(out);
    }

    /** The trademarks a search shows on a page. */
    private static final int TRADEMARK_PAGE_SIZE = 5;

    /**
     * The trademarks whose field of the search type holds the keyword (1 name, 2 registration
     * number, 3 applicant, 5 agency, 4 any of them), in the classes of intCls ("3;25", none for
     * all), each as a result row: its addMap with currentStatus, intClsName, applicantCn, regDate.
     */
    private JsonArray trademarksFound(String keyword, String searchType, String intCls) {
        JsonArray out = new JsonArray();
        java.util.List<String> classes = intCls == null || intCls.isEmpty() ? null : java.util.Arrays.asList(intCls.split(";"));
        for (JsonElement e : data.getAsJsonArray("trademarks")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject add = t.getAsJsonObject("addMap");
            String[] fields = {t.get("productName").getAsString(), add.get("regNo").getAsString(),
                    add.get("fSQR1").getAsString(), null, t.get("agent").getAsString()};
            boolean hit = false;
            for (int i = 0; i < fields.length; i++) {
                boolean asked = "4".equals(searchType) ? fields[i] != null : String.valueOf(i + 1).equals(searchType);
                hit |= asked && fields[i].contains(keyword);
            }
            if (hit && (classes == null || classes.contains(t.get("intCls").getAsString()))) {
                JsonObject row = t.deepCopy();
                row.getAsJsonObject("addMap").add("currentStatus", t.get("currentStatus"));
                row.getAsJsonObject("addMap").add("intClsName", add.get("fTYPEName"));
                row.getAsJsonObject("addMap").add("applicantCn", add.get("fSQR1"));
                row.getAsJsonObject("addMap").add("regDate", add.get("fZCDATEValue"));
                out.add(row);
            }
        }
        return out;
    }

    private static JsonArray trademarkPage(JsonArray found, int page) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * TRADEMARK_PAGE_SIZE; i >= 0 && i < found.size() && i < page * TRADEMARK_PAGE_SIZE; i++) {
            out.add(found.get(i));
        }
        return out;
    }

    /**
     * SearchAPI.getTrademarkSearch {trademarkName (URL-encoded), searchType, intCls}: the first page
     * of the trademarks found (TrademarkList), their count, pages and the classes they are in; when
     * none is found, every class and the trademark-registration service that registers the name in one.
     */
    private JsonObject trademarkSearch(BackendServer.Req req) throws Exception {
        String keyword = java.net.URLDecoder.decode(String.valueOf(req.params.get("trademarkName")), "UTF-8").trim();
        JsonArray found = trademarksFound(keyword, req.params.get("searchType"), req.params.get("intCls"));
        JsonObject classes = new JsonObject();
        for (JsonElement e : found) {
            String number = e.getAsJsonObject().get("intCls").getAsString();
            classes.add(number, data.getAsJsonObject("trademarkClasses").get(number));
        }
        JsonObject intCls = new JsonObject();
        intCls.add("data", classes);
        JsonObject out = new JsonObject();
        out.addProperty("total", found.size());
        out.add("intCls", intCls);
        out.addProperty("pageNo", 1);
        out.addProperty("totalPage", (found.size() + TRADEMARK_PAGE_SIZE - 1) / TRADEMARK_PAGE_SIZE);
        out.add("products", trademarkPage(found, 1));
        if (found.size() == 0) {
            // nothing found: the name may be registered in a class, by the trademark-registration service
            String[] ids = data.get("trademarkRegistration").getAsString().split("-");
            JsonObject service = product(ids[0], ids[1]);
            out.add("trademarkClass", data.getAsJsonObject("trademarkClasses").deepCopy());
            out.add("price", service.get("price"));
            out.add("productId", service.get("productId"));
            out.add("typeid", service.get("typeId"));
        }
        return BackendServer.ok(out);
    }

    /** SearchAPI.getTrademarkSearchNextpage {jsonStr: searchType, intCls, trademarkName, pageIndex}: that page of the trademarks found. */
    private JsonObject trademarkSearchNextPage(BackendServer.Req req) {
        JsonObject filter = new JsonParser().parse(String.valueOf(req.params.get("jsonStr"))).getAsJsonObject();
        String keyword = filter.has("trademarkName") ? filter.get("trademarkName").getAsString().trim() : "";
        JsonArray found = trademarksFound(keyword, filter.has("searchType") ? filter.get("searchType").getAsString() : "4",
                filter.has("intCls") ? filter.get("intCls").getAsString() : null);
        return BackendServer.ok(trademarkPage(found, filter.has("pageIndex") ? Integer.parseInt(filter.get("pageIndex").getAsString()) : 1));
    }

    /** FeedbackAPI.feedback {content}: kept with the user's id under "feedbacks". */
    private JsonObject feedback(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return BackendServer.fail(CODE_LOGGED_OUT, "请先登录");
        }
        String content = req.params.get("content");
        if (content == null || content.trim().isEmpty()) {
            return BackendServer.fail(400, "反馈内容不能为空");
        }
        if (!data.has("feedbacks")) {
            data.add("feedbacks", new JsonArray());
        }
        JsonObject f = new JsonObject();
        f.addProperty("userId", user.get("id").getAsString());
        f.addProperty("content", content);
        data.getAsJsonArray("feedbacks").add(f);
        return BackendServer.ok(null);
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
