package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The endpoints of the mall part: the cart of each user (goods with SKUs and prices from the data),
 * order confirmation with coupons, orders created from the cart or by buying now (totals computed
 * here), invoices, the cashier (pay channel data, offline transfer with a receipt, bank-card quick
 * pay with an SMS code), bound bank cards and pay passwords, and the seller's sales orders.
 * A user is the one whose token the request carries (users of mall.json). State is kept in memory,
 * seeded from mall.json (class path resource /backend/mall.json, else stubs/backend/mall.json under
 * the working directory).
 */
public final class MallRoutes {
    /** The routes of the last server started (for tests that look at the orders). */
    private static MallRoutes current;

    private static final int CODE_NOT_LOGGED_IN = 201;

    private final JsonObject data;
    private int nextOrder = 1;
    /** quick pay applications waiting for their SMS code: orderNo -> acctNoId */
    private final Map<String, String> quickPayApplied = new LinkedHashMap<>();

    private MallRoutes(JsonObject data) {
        this.data = data;
    }

    static void register(BackendServer b) {
        MallRoutes r;
        try {
            r = new MallRoutes(loadSeed());
        } catch (IOException e) {
            throw new IllegalStateException("mall seed", e);
        }
        current = r;
        b.route("openapi/V1/cart/getCartCount", r::cartCount);
        b.route("openapi/V1/cart/getCart", req -> r.cart(req, null));
        b.route("openapi/V1/cart/addSkuToCart", r::addSkuToCart);
        b.route("openapi/V1/cart/updateGoodsQuantity", r::updateQuantity);
        b.route("openapi/V1/cart/checkedGoods", r::checkGoods);
        b.route("openapi/V1/cart/removeGoods", r::removeGoods);
        b.route("openapi/V1/orderapi/confirmOrderV", r::confirmCartOrder);
        b.route("openapi/V1/orderapi/checkCoupon", r::confirmCartOrder);
        b.route("openapi/V1/cart/addDirectCart", r::confirmBuyNow);
        b.route("openapi/V1/appOrderZSTApi/getUserBooksInfo", r::zstBooks);
        b.route("openapi/V1/orderapi/getInvoiceInfoBySubjectName", r::invoiceInfo);
        b.route("openapi/V1/orderapi/creatOrder", r::createOrder);
        b.route("openapi/V1/appPayApi/data", r::payData);
        b.route("openapi/V1/appOrderZSTApi/getUserPhoneForZst", r::zstPhone);
        b.route("openapi/V1/appOrderZSTApi/getVerifyCodeForZst", r::zstSendCode);
        b.route("openapi/V1/appOrderZSTApi/confirmVerifyCodeForZst", r::zstConfirm);
        b.route("openapi/V1/appPlatformInfoApi/getPlatformReceiptBankCard", r::receiptBankCard);
        b.route("openapi/V1/appOfflinePayApi/offlinePay", r::offlinePay);
        b.route("openapi/V1/appQuickPayApi/boundBankcardList", r::boundCards);
        b.route("openapi/V1/appPayPasswordApi/isPayPasswordExist", r::payPasswordExists);
        b.route("openapi/V1/appPayPasswordApi/validatePayPassword", r::validatePayPassword);
        b.route("openapi/V1/appQuickPayApi/quickPayApply", r::quickPayApply);
        b.route("openapi/V1/appQuickPayApi/quickResendPaySms", r::quickPayResend);
        b.route("openapi/V1/appQuickPayApi/quickPayConfirm", r::quickPayConfirm);
    }

    // ---------------------------------------------------------------- users

    /** The user of the request's token, or null. */
    private JsonObject user(BackendServer.Req req) {
        String token = req.params.get("token");
        if (token == null || token.isEmpty()) return null;
        for (JsonElement u : data.getAsJsonArray("users")) {
            if (token.equals(u.getAsJsonObject().get("token").getAsString())) return u.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject notLoggedIn() {
        return BackendServer.fail(CODE_NOT_LOGGED_IN, "请先登录");
    }

    private static String token(JsonObject user) {
        return user.get("token").getAsString();
    }

    // ---------------------------------------------------------------- goods

    private JsonObject findSku(int skuId) {
        for (JsonElement g : data.getAsJsonArray("goods")) {
            for (JsonElement s : g.getAsJsonObject().getAsJsonArray("skus")) {
                if (s.getAsJsonObject().get("skuId").getAsInt() == skuId) {
                    JsonObject out = s.getAsJsonObject().deepCopy();
                    JsonObject goods = g.getAsJsonObject();
                    for (String k : new String[]{"goodsId", "goodsName", "shopId", "categoryId", "categoryName", "icon"}) {
                        out.add(k, goods.get(k));
                    }
                    return out;
                }
            }
        }
        return null;
    }

    private JsonObject findShop(int shopId) {
        for (JsonElement s : data.getAsJsonArray("shops")) {
            if (s.getAsJsonObject().get("shopId").getAsInt() == shopId) return s.getAsJsonObject();
        }
        return null;
    }

    // ---------------------------------------------------------------- cart

    private JsonArray cartOf(JsonObject user) {
        JsonObject carts = data.getAsJsonObject("carts");
        if (!carts.has(token(user))) carts.add(token(user), new JsonArray());
        return carts.getAsJsonArray(token(user));
    }

    private JsonObject cartLine(JsonArray cart, int skuId) {
        for (JsonElement l : cart) {
            if (l.getAsJsonObject().get("skuId").getAsInt() == skuId) return l.getAsJsonObject();
        }
        return null;
    }

    private JsonObject cartCount(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        int count = 0;
        for (JsonElement l : cartOf(user)) count += l.getAsJsonObject().get("quantity").getAsInt();
        JsonObject out = new JsonObject();
        out.addProperty("cartCount", count);
        return BackendServer.ok(out);
    }

    /** The whole cart of the user (CartListBean): one group a shop, totals over the selected lines. */
    private JsonObject cart(BackendServer.Req req, JsonObject userOrNull) {
        JsonObject user = userOrNull != null ? userOrNull : user(req);
        if (user == null) return notLoggedIn();
        Map<Integer, JsonObject> groups = new LinkedHashMap<>();
        double total = 0;
        int selectedQuantity = 0;
        boolean allSelected = true;
        for (JsonElement e : cartOf(user)) {
            JsonObject line = e.getAsJsonObject();
            JsonObject sku = findSku(line.get("skuId").getAsInt());
            if (sku == null) continue;
            int shopId = sku.get("shopId").getAsInt();
            JsonObject group = groups.get(shopId);
            if (group == null) {
                JsonObject shop = findShop(shopId);
                group = new JsonObject();
                group.addProperty("groupType", 1);
                group.addProperty("shopName", shop.get("shopName").getAsString());
                group.addProperty("shopIcon", shop.get("shopIcon").getAsString());
                group.addProperty("selected", true);
                JsonObject favoured = new JsonObject();
                favoured.addProperty("favouredCategory", 0);
                favoured.add("cartSkuList", new JsonArray());
                JsonArray favouredGroups = new JsonArray();
                favouredGroups.add(favoured);
                group.add("favouredGroups", favouredGroups);
                groups.put(shopId, group);
            }
            boolean selected = line.get("selected").getAsBoolean();
            int quantity = line.get("quantity").getAsInt();
            double price = sku.get("price").getAsDouble();
            JsonObject item = new JsonObject();
            item.addProperty("skuId", sku.get("skuId").getAsInt());
            item.addProperty("skuName", sku.get("skuName").getAsString());
            item.addProperty("goodsId", sku.get("goodsId").getAsInt());
            item.addProperty("goodsName", sku.get("goodsName").getAsString());
            item.addProperty("categoryName", sku.get("categoryName").getAsString());
            item.addProperty("icon", sku.get("icon").getAsString());
            item.addProperty("shopId", shopId);
            item.addProperty("price", price);
            item.addProperty("realPrice", price);
            item.addProperty("quantity", quantity);
            item.addProperty("selected", selected);
            item.addProperty("groupType", 3);
            item.addProperty("salable", true);
            item.addProperty("checkStatus", 1);
            item.addProperty("skuStatus", 1);
            item.addProperty("saleStatus", 1);
            group.getAsJsonArray("favouredGroups").get(0).getAsJsonObject().getAsJsonArray("cartSkuList").add(item);
            if (selected) {
                total += price * quantity;
                selectedQuantity += quantity;
            } else {
                allSelected = false;
                group.addProperty("selected", false);
            }
        }
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject g : groups.values()) list.add(g);
        out.add("groups", list);
        out.add("invalidSkuList", new JsonArray());
        out.addProperty("totalPrice", total);
        out.addProperty("totalRealPrice", total);
        out.addProperty("totalDiscount", 0.0);
        out.addProperty("selectedQuantity", selectedQuantity);
        out.addProperty("selected", allSelected && !groups.isEmpty());
        out.addProperty("memberId", user.get("memberId").getAsInt());
        return BackendServer.ok(out);
    }

    private JsonObject addSkuToCart(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        int skuId = intOf(req.biz, "skuId", 0);
        int quantity = intOf(req.biz, "quantity", 1);
        if (findSku(skuId) == null) return BackendServer.fail(230, "商品不存在");
        if (quantity < 1) return BackendServer.fail(400, "购买数量有误");
        JsonArray cart = cartOf(user);
        JsonObject line = cartLine(cart, skuId);
        if (line == null) {
            line = new JsonObject();
            line.addProperty("skuId", skuId);
            line.addProperty("quantity", 0);
            cart.add(line);
        }
        line.addProperty("quantity", line.get("quantity").getAsInt() + quantity);
        line.addProperty("selected", true);
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    private JsonObject updateQuantity(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        // the cart screen sends the sku under an empty key
        JsonObject line = cartLine(cartOf(user), intOf(req.biz, "", 0));
        int quantity = intOf(req.biz, "quantity", 0);
        if (line == null) return BackendServer.fail(230, "购物车中没有该商品");
        if (quantity < 1) return BackendServer.fail(400, "购买数量有误");
        line.addProperty("quantity", quantity);
        return cart(req, user);
    }

    /** checkedGoods: the skus (sent under an empty key) = the lines that are selected from now on. */
    private JsonObject checkGoods(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        JsonArray ids = req.biz.has("") ? req.biz.getAsJsonArray("") : new JsonArray();
        for (JsonElement l : cartOf(user)) {
            l.getAsJsonObject().addProperty("selected", ids.contains(new JsonPrimitive(l.getAsJsonObject().get("skuId").getAsInt())));
        }
        return cart(req, user);
    }

    private JsonObject removeGoods(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        JsonArray ids = req.biz.has("") ? req.biz.getAsJsonArray("") : new JsonArray();
        JsonArray cart = cartOf(user);
        for (int i = cart.size() - 1; i >= 0; i--) {
            if (ids.contains(new JsonPrimitive(cart.get(i).getAsJsonObject().get("skuId").getAsInt()))) cart.remove(i);
        }
        return cart(req, user);
    }

    // ---------------------------------------------------------------- order confirmation

    /** confirmOrderV / checkCoupon: the selected cart lines as an order to confirm (buyType 2). */
    private JsonObject confirmCartOrder(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        JsonArray lines = new JsonArray();
        for (JsonElement l : cartOf(user)) {
            if (l.getAsJsonObject().get("selected").getAsBoolean()) lines.add(l);
        }
        if (lines.size() == 0) return BackendServer.fail(400, "请选择要结算的商品");
        return confirmation(user, lines, intOf(req.biz, "couponId", 0), 2);
    }

    /** addDirectCart: buy now, one sku and quantity (buyType 1). */
    private JsonObject confirmBuyNow(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        int skuId = intOf(req.biz, "skuId", 0);
        int quantity = intOf(req.biz, "quantity", 1);
        if (findSku(skuId) == null) return BackendServer.fail(230, "商品不存在");
        if (quantity < 1) return BackendServer.fail(400, "购买数量有误");
        JsonObject line = new JsonObject();
        line.addProperty("skuId", skuId);
        line.addProperty("quantity", quantity);
        JsonArray lines = new JsonArray();
        lines.add(line);
        return confirmation(user, lines, intOf(req.biz, "couponId", 0), 1);
    }

    /**
     * MallConfirmOrderBean: groups of the lines by shop with their sums, the coupons the goods amount
     * reaches (the chosen one selected and deducted), and the user's contract subject.
     */
    private JsonObject confirmation(JsonObject user, JsonArray lines, int couponId, int buyType) {
        Map<Integer, JsonObject> groups = new LinkedHashMap<>();
        double total = 0;
        int count = 0;
        for (JsonElement e : lines) {
            JsonObject sku = findSku(e.getAsJsonObject().get("skuId").getAsInt());
            if (sku == null) continue;
            int shopId = sku.get("shopId").getAsInt();
            JsonObject group = groups.get(shopId);
            if (group == null) {
                JsonObject shop = findShop(shopId);
                group = new JsonObject();
                group.addProperty("shopName", shop.get("shopName").getAsString());
                group.addProperty("shopIcon", shop.get("shopIcon").getAsString());
                group.addProperty("shopType", shop.get("shopType").getAsInt());
                group.add("checkoutSkuList", new JsonArray());
                group.add("giftSkuList", new JsonArray());
                group.addProperty("totalDiscount", 0.0);
                group.addProperty("totalRealPrice", 0.0);
                groups.put(shopId, group);
            }
            int quantity = e.getAsJsonObject().get("quantity").getAsInt();
            double price = sku.get("price").getAsDouble();
            JsonObject item = new JsonObject();
            for (String k : new String[]{"skuId", "skuName", "goodsId", "goodsName", "categoryName", "icon", "shopId", "price"}) {
                item.add(k, sku.get(k));
            }
            item.addProperty("realPrice", price);
            item.addProperty("quantity", quantity);
            item.addProperty("selected", true);
            item.addProperty("salable", true);
            item.addProperty("checkStatus", 1);
            group.getAsJsonArray("checkoutSkuList").add(item);
            group.addProperty("totalRealPrice", group.get("totalRealPrice").getAsDouble() + price * quantity);
            total += price * quantity;
            count += quantity;
        }
        JsonArray coupons = new JsonArray();
        double couponDiscount = 0;
        for (JsonElement c : data.getAsJsonArray("coupons")) {
            JsonObject coupon = c.getAsJsonObject();
            if (total < coupon.get("threshold").getAsDouble()) continue;
            boolean chosen = coupon.get("couponId").getAsInt() == couponId;
            JsonObject out = new JsonObject();
            out.addProperty("couponId", coupon.get("couponId").getAsInt());
            out.addProperty("couponName", coupon.get("couponName").getAsString());
            out.addProperty("overMoney", coupon.get("threshold").getAsDouble());
            out.addProperty("couponValue", coupon.get("discount").getAsDouble());
            out.addProperty("useScopeType", 1);
            out.addProperty("selected", chosen);
            out.addProperty("checked", false);
            coupons.add(out);
            if (chosen) couponDiscount = coupon.get("discount").getAsDouble();
        }
        if (couponId != 0 && couponDiscount == 0) return BackendServer.fail(400, "优惠券不可用");
        JsonArray groupList = new JsonArray();
        boolean first = true;
        for (JsonObject g : groups.values()) {
            if (first && couponDiscount > 0) {
                // the coupon of the order is taken off the first shop's sum
                g.addProperty("totalDiscount", couponDiscount);
                g.addProperty("totalRealPrice", g.get("totalRealPrice").getAsDouble() - couponDiscount);
                for (JsonElement i : g.getAsJsonArray("checkoutSkuList")) i.getAsJsonObject().addProperty("couponId", couponId);
            }
            first = false;
            groupList.add(g);
        }
        JsonObject out = new JsonObject();
        out.add("groupList", groupList);
        out.add("checkoutCoupons", coupons);
        out.addProperty("buyType", buyType);
        out.addProperty("totalQuantity", String.valueOf(count));
        out.addProperty("totalPrice", total);
        out.addProperty("couponDiscount", couponDiscount);
        out.addProperty("totalDiscount", couponDiscount);
        out.addProperty("totalRealPrice", total - couponDiscount);
        out.addProperty("zstTotalPrice", total - couponDiscount);
        out.addProperty("zstTotalServicePrice", total - couponDiscount);
        out.addProperty("memberId", user.get("memberId").getAsInt());
        JsonObject subjects = data.getAsJsonObject("subjects");
        if (subjects.has(token(user))) out.add("compactSubjects", subjects.get(token(user)));
        return BackendServer.ok(out);
    }

    /** The ZST account books of the user (none in the data: nothing to deduct). */
    private JsonObject zstBooks(BackendServer.Req req) {
        if (user(req) == null) return notLoggedIn();
        return BackendServer.ok(data.getAsJsonObject("zstBooks"));
    }

    private JsonArray invoicesOf(JsonObject user) {
        JsonObject invoices = data.getAsJsonObject("invoices");
        if (!invoices.has(token(user))) invoices.add(token(user), new JsonArray());
        return invoices.getAsJsonArray(token(user));
    }

    /** The saved invoice information of a contract subject ({} when there is none yet). */
    private JsonObject invoiceInfo(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        String subjectName = strOf(req.biz, "subjectName", "");
        for (JsonElement i : invoicesOf(user)) {
            if (i.getAsJsonObject().get("subjectName").getAsString().equals(subjectName)) {
                JsonObject out = i.getAsJsonObject().deepCopy();
                out.remove("subjectName");
                return BackendServer.ok(out);
            }
        }
        return BackendServer.ok(new JsonObject());
    }

    // ---------------------------------------------------------------- orders

    private JsonObject findOrder(String orderNo) {
        for (JsonElement o : data.getAsJsonArray("orders")) {
            if (o.getAsJsonObject().get("mainOrderNo").getAsString().equals(orderNo)) return o.getAsJsonObject();
        }
        return null;
    }

    /** The user's order, or null (an order of another user counts as missing). */
    private JsonObject ownOrder(JsonObject user, String orderNo) {
        JsonObject order = orderNo == null ? null : findOrder(orderNo);
        return order != null && order.get("token").getAsString().equals(token(user)) ? order : null;
    }

    /**
     * creatOrder: the goods of the order are the selected cart lines (buyType 2) or the sku of goodsItems
     * (buy now); the goods amount, coupon discount and pay amount are computed here, the amounts the
     * app sends are not trusted. The order starts unpaid (status 0).
     */
    private JsonObject createOrder(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        String buyType = strOf(req.biz, "buyType", "2");
        JsonArray lines = new JsonArray();
        if ("2".equals(buyType)) {
            for (JsonElement l : cartOf(user)) {
                if (l.getAsJsonObject().get("selected").getAsBoolean()) lines.add(l.getAsJsonObject().deepCopy());
            }
        } else if (req.biz.has("goodsItems")) {
            for (JsonElement g : req.biz.getAsJsonArray("goodsItems")) {
                JsonObject line = new JsonObject();
                line.addProperty("skuId", intOf(g.getAsJsonObject(), "skuId", 0));
                line.addProperty("quantity", intOf(g.getAsJsonObject(), "count", 1));
                lines.add(line);
            }
        }
        if (lines.size() == 0) return BackendServer.fail(400, "请选择要购买的商品");
        double goodsAmount = 0;
        JsonArray items = new JsonArray();
        for (JsonElement e : lines) {
            JsonObject sku = findSku(e.getAsJsonObject().get("skuId").getAsInt());
            if (sku == null) return BackendServer.fail(230, "商品不存在");
            int quantity = e.getAsJsonObject().get("quantity").getAsInt();
            goodsAmount += sku.get("price").getAsDouble() * quantity;
            JsonObject item = new JsonObject();
            item.addProperty("skuId", sku.get("skuId").getAsInt());
            item.addProperty("goodsName", sku.get("goodsName").getAsString());
            item.addProperty("quantity", quantity);
            item.addProperty("price", sku.get("price").getAsDouble());
            items.add(item);
        }
        double ticketDisc = 0;
        int couponId = couponIdOf(req.biz);
        if (couponId != 0) {
            JsonObject coupon = findCoupon(couponId);
            if (coupon == null) return BackendServer.fail(400, "优惠券不可用");
            if (goodsAmount < coupon.get("threshold").getAsDouble()) return BackendServer.fail(400, "未达到优惠券使用门槛");
            ticketDisc = coupon.get("discount").getAsDouble();
        }
        double payAmount = goodsAmount - ticketDisc;
        String orderNo = String.format("M2026%06d", nextOrder++);
        JsonObject order = new JsonObject();
        order.addProperty("mainOrderNo", orderNo);
        order.addProperty("token", token(user));
        order.addProperty("buyType", buyType);
        order.add("items", items);
        order.addProperty("goodsAmount", goodsAmount);
        order.addProperty("ticketDisc", ticketDisc);
        order.addProperty("couponId", couponId);
        order.addProperty("payAmount", payAmount);
        order.addProperty("status", "unpaid");
        order.addProperty("applyInvoice", strOf(req.biz, "applyInvoice", "2"));
        if ("1".equals(strOf(req.biz, "applyInvoice", "2"))) {
            JsonObject invoice = new JsonObject();
            for (String k : new String[]{"title", "titleType", "taxpayerNo", "type", "receiverName", "receiverPhone",
                    "receiverEmail", "receiverAddr", "invoiceInfoId"}) {
                if (req.biz.has(k)) invoice.add(k, req.biz.get(k));
            }
            order.add("invoice", invoice);
        }
        data.getAsJsonArray("orders").add(order);
        if ("2".equals(buyType)) {
            JsonArray cart = cartOf(user);
            for (int i = cart.size() - 1; i >= 0; i--) {
                if (cart.get(i).getAsJsonObject().get("selected").getAsBoolean()) cart.remove(i);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("mainOrderNo", orderNo);
        out.addProperty("totalAmount", goodsAmount);
        out.addProperty("payAmount", payAmount);
        out.addProperty("orderType", 0);
        out.addProperty("memberId", user.get("memberId").getAsInt());
        JsonArray subOrders = new JsonArray();
        JsonObject sub = new JsonObject();
        sub.addProperty("subOrderNo", orderNo + "-1");
        sub.addProperty("payAmount", payAmount);
        sub.addProperty("totalAmount", goodsAmount);
        sub.addProperty("ticketDisc", (int) ticketDisc);
        sub.addProperty("status", 0);
        subOrders.add(sub);
        out.add("rpcSubOrderDTOs", subOrders);
        return BackendServer.ok(out);
    }

    private JsonObject findCoupon(int couponId) {
        for (JsonElement c : data.getAsJsonArray("coupons")) {
            if (c.getAsJsonObject().get("couponId").getAsInt() == couponId) return c.getAsJsonObject();
        }
        return null;
    }

    /** couponId directly, or the first couponId of goodsItems. */
    private static int couponIdOf(JsonObject biz) {
        int id = intOf(biz, "couponId", 0);
        if (id == 0 && biz.has("goodsItems")) {
            for (JsonElement g : biz.getAsJsonArray("goodsItems")) {
                id = intOf(g.getAsJsonObject(), "couponId", 0);
                if (id != 0) break;
            }
        }
        return id;
    }

    /** The state of an order ("unpaid", "awaitingConfirmation", "paid") or null when there is none. */
    public static String orderStatus(String orderNo) {
        JsonObject order = current.findOrder(orderNo);
        return order == null ? null : order.get("status").getAsString();
    }

    /** The last order created, as json, or null. */
    public static String lastOrder() {
        JsonArray orders = current.data.getAsJsonArray("orders");
        return orders.size() == 0 ? null : orders.get(orders.size() - 1).toString();
    }

    // ---------------------------------------------------------------- cashier

    /**
     * appPayApi/data: the prepay data of Alipay (1) or WeChat Pay (2) for an unpaid order. The billing
     * SDKs are stand-ins here: the order stays unpaid whatever the app does with this data.
     */
    private JsonObject payData(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        JsonObject order = ownOrder(user, strOf(req.biz, "orderNo", null));
        if (order == null) return BackendServer.fail(230, "订单不存在");
        if (!"unpaid".equals(order.get("status").getAsString())) return BackendServer.fail(400, "订单不是待支付状态");
        String payType = strOf(req.biz, "payType", "");
        String orderNo = order.get("mainOrderNo").getAsString();
        JsonObject out = new JsonObject();
        if ("1".equals(payType)) {
            out.addProperty("alipay", "app_id=sandbox&biz_content={\"out_trade_no\":\"" + orderNo
                    + "\",\"total_amount\":\"" + order.get("payAmount").getAsDouble() + "\"}&method=alipay.trade.app.pay");
        } else if ("2".equals(payType)) {
            out.addProperty("appid", "wx_sandbox_app");
            out.addProperty("partnerid", "1900000109");
            out.addProperty("prepayid", "wx_prepay_" + orderNo);
            out.addProperty("packageValue", "Sign=WXPay");
            out.addProperty("noncestr", Integer.toHexString(orderNo.hashCode()));
            out.addProperty("timestamp", "1765929600");
            out.addProperty("sign", Integer.toHexString((orderNo + payType).hashCode()));
        } else {
            return BackendServer.fail(400, "不支持的支付方式");
        }
        order.addProperty("payType", payType);
        return BackendServer.ok(out);
    }

    /** The phone bound to the user's ZST account, where the SMS payment code goes. */
    private JsonObject zstPhone(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        return BackendServer.ok(user.get("phone"));
    }

    private JsonObject zstSendCode(BackendServer.Req req) {
        if (user(req) == null) return notLoggedIn();
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /**
     * confirmVerifyCodeForZst: the right SMS code pays an unpaid order whose amount left to pay is
     * 0 (the ZST account covers it); a wrong code leaves it unpaid.
     */
    private JsonObject zstConfirm(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        JsonObject order = ownOrder(user, strOf(req.biz, "orderNo", null));
        if (order == null) return BackendServer.fail(230, "订单不存在");
        if (!"unpaid".equals(order.get("status").getAsString())) return BackendServer.fail(400, "订单不是待支付状态");
        if (order.get("payAmount").getAsDouble() > 0) return BackendServer.fail(400, "订单还有待支付金额");
        if (!data.get("zstSmsCode").getAsString().equals(strOf(req.biz, "smsCode", ""))) {
            return BackendServer.fail(400, "短信验证码错误");
        }
        order.addProperty("status", "paid");
        order.addProperty("payType", "zst");
        return BackendServer.ok(new JsonPrimitive(order.get("mainOrderNo").getAsString()));
    }

    private JsonObject receiptBankCard(BackendServer.Req req) {
        if (user(req) == null) return notLoggedIn();
        return BackendServer.ok(data.getAsJsonObject("receiptBankCard"));
    }

    /** Offline transfer: records the receipt; the order waits for the platform to confirm it. */
    private JsonObject offlinePay(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        JsonObject order = ownOrder(user, strOf(req.biz, "orderNo", null));
        if (order == null) return BackendServer.fail(230, "订单不存在");
        if (!"unpaid".equals(order.get("status").getAsString())) return BackendServer.fail(400, "订单不是待支付状态");
        String proof = req.params.get("proofImage");
        if (proof == null || proof.isEmpty()) return BackendServer.fail(400, "请上传银行回执");
        JsonObject offline = new JsonObject();
        for (String k : new String[]{"userName", "proofAccountName", "bankSerialNo", "proofDate"}) {
            offline.add(k, req.biz.has(k) ? req.biz.get(k) : JsonNull.INSTANCE);
        }
        offline.addProperty("proofImageBytes", proof.length());
        order.add("offlinePay", offline);
        order.addProperty("status", "awaitingConfirmation");
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    private JsonArray cardsOf(JsonObject user) {
        JsonObject cards = data.getAsJsonObject("bankCards");
        if (!cards.has(token(user))) cards.add(token(user), new JsonArray());
        return cards.getAsJsonArray(token(user));
    }

    private JsonObject boundCards(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        return BackendServer.ok(cardsOf(user));
    }

    private JsonObject payPasswordExists(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        return BackendServer.ok(new JsonPrimitive(user.has("payPassword") && !user.get("payPassword").isJsonNull()));
    }

    private JsonObject validatePayPassword(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        if (!user.has("payPassword")) return BackendServer.fail(400, "请先设置支付密码");
        if (!user.get("payPassword").getAsString().equals(strOf(req.biz, "payPassword", ""))) {
            return BackendServer.fail(400, "支付密码错误");
        }
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** quickPayApply: the order and a bound card; "sends" the SMS code of the data to the card's phone. */
    private JsonObject quickPayApply(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        JsonObject order = ownOrder(user, strOf(req.biz, "orderNo", null));
        if (order == null) return BackendServer.fail(230, "订单不存在");
        if (!"unpaid".equals(order.get("status").getAsString())) return BackendServer.fail(400, "订单不是待支付状态");
        String acctNoId = strOf(req.biz, "acctNoId", "");
        if (card(user, acctNoId) == null) return BackendServer.fail(400, "银行卡未绑定");
        quickPayApplied.put(order.get("mainOrderNo").getAsString(), acctNoId);
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    private JsonObject quickPayResend(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        String orderNo = strOf(req.biz, "orderNo", "");
        if (ownOrder(user, orderNo) == null || !strOf(req.biz, "acctNoId", "").equals(quickPayApplied.get(orderNo))) {
            return BackendServer.fail(400, "请先申请快捷支付");
        }
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** quickPayConfirm: the right SMS code for an applied order and card pays the order. */
    private JsonObject quickPayConfirm(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        String orderNo = strOf(req.biz, "orderNo", "");
        JsonObject order = ownOrder(user, orderNo);
        if (order == null || !strOf(req.biz, "acctNoId", "").equals(quickPayApplied.get(orderNo))) {
            return BackendServer.fail(400, "请先申请快捷支付");
        }
        if (!data.get("quickPaySmsCode").getAsString().equals(strOf(req.biz, "smsCode", ""))) {
            return BackendServer.fail(400, "短信验证码错误");
        }
        quickPayApplied.remove(orderNo);
        order.addProperty("status", "paid");
        order.addProperty("payType", "4");
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    private JsonObject card(JsonObject user, String acctNoId) {
        for (JsonElement c : cardsOf(user)) {
            if (c.getAsJsonObject().get("acctNoId").getAsString().equals(acctNoId)) return c.getAsJsonObject();
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    private static int intOf(JsonObject o, String key, int def) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return def;
        try {
            return o.get(key).getAsInt();
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String strOf(JsonObject o, String key, String def) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return def;
        return o.get(key).getAsString();
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = MallRoutes.class.getResourceAsStream("/backend/mall.json");
        if (in == null) {
            in = new FileInputStream(new File("stubs/backend/mall.json"));
        }
        try (Reader reader = new InputStreamReader(in, "UTF-8")) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }
}
