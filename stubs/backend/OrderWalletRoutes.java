package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The endpoints of the order-wallet part: the legacy wallet's withdrawal (withdrawcashapi/withdraw,
 * withdrawApply: bound card, balance, pay password), the older store order detail
 * (orderapi/orderdetail, orderapi/myorder) and the older cashier's order creation and payment
 * (orderapi/delorder, appPayApi/appPay). The user of a request is the one of its token in the
 * shared session store (BackendServer.user). Data is kept in memory, seeded from order-wallet.json
 * (class path resource /backend/order-wallet.json, else stubs/backend/order-wallet.json under the
 * working directory), keyed by user id.
 */
public final class OrderWalletRoutes {

    private static final Map<BackendServer, OrderWalletRoutes> INSTANCES =
            Collections.synchronizedMap(new WeakHashMap<BackendServer, OrderWalletRoutes>());

    private final BackendServer backend;
    private final JsonObject data;

    private OrderWalletRoutes(BackendServer backend, JsonObject data) {
        this.backend = backend;
        this.data = data;
    }

    static void register(BackendServer b) {
        OrderWalletRoutes r;
        try {
            r = new OrderWalletRoutes(b, BackendServer.seed("order-wallet.json"));
        } catch (IOException e) {
            throw new IllegalStateException("order-wallet seed", e);
        }
        INSTANCES.put(b, r);
        b.route("openapi/V1/withdrawcashapi/withdraw", r::withdrawInfo);
        b.route("openapi/V1/withdrawcashapi/withdrawApply", r::withdrawApply);
        b.route("openapi/V1/orderapi/orderdetail", r::orderDetail);
        b.route("openapi/V1/orderapi/myorder", r::myOrders);
        b.route("openapi/V1/appPayApi/appPay", r::appPay);
        b.route("openapi/V1/orderapi/delorder", r::createOrder);
    }

    /** The balance of a user's wallet now (for tests). */
    public static String balanceOf(BackendServer b, String userId) {
        synchronized (INSTANCES.get(b)) {
            return INSTANCES.get(b).wallet(userId).get("balance").getAsBigDecimal().toPlainString();
        }
    }

    private static JsonObject notLoggedIn() {
        return BackendServer.fail(201, "请先登录");
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private String param(BackendServer.Req req, String key) {
        String v = str(req.biz, key);
        return v.isEmpty() && req.params.get(key) != null ? String.valueOf(req.params.get(key)) : v;
    }

    /** The wallet of a user; a user without one has no card and a zero balance. */
    private JsonObject wallet(String userId) {
        JsonObject wallets = data.getAsJsonObject("wallets");
        if (!wallets.has(userId)) {
            JsonObject w = new JsonObject();
            w.addProperty("balance", 0);
            w.addProperty("payPassword", "");
            wallets.add(userId, w);
        }
        return wallets.getAsJsonObject(userId);
    }

    private JsonArray orders(String userId) {
        JsonObject all = data.getAsJsonObject("orders");
        return all.has(userId) ? all.getAsJsonArray(userId) : new JsonArray();
    }

    /** withdraw: the bound card (empty card number when none) and the available balance. */
    private synchronized JsonObject withdrawInfo(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject w = wallet(user.get("id").getAsString());
        JsonObject card = w.has("card") ? w.getAsJsonObject("card") : new JsonObject();
        JsonObject out = new JsonObject();
        for (String key : new String[]{"cardId", "bankName", "bankLogo", "bankCardNo"}) {
            out.addProperty(key, str(card, key));
        }
        out.add("amount", w.get("balance"));
        return BackendServer.ok(out);
    }

    /** withdrawApply (amount, bankCardId, payPassWord): checks the password, card and balance, then takes the amount off. */
    private synchronized JsonObject withdrawApply(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject w = wallet(user.get("id").getAsString());
        if (!w.has("card") || !str(w.getAsJsonObject("card"), "cardId").equals(param(req, "bankCardId"))) {
            return BackendServer.fail(301, "请先绑定银行卡");
        }
        if (!str(w, "payPassword").equals(param(req, "payPassWord"))) {
            return BackendServer.fail(302, "支付密码错误");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(param(req, "amount"));
        } catch (NumberFormatException e) {
            return BackendServer.fail(303, "请输入正确的金额");
        }
        BigDecimal balance = w.get("balance").getAsBigDecimal();
        if (amount.signum() <= 0 || amount.compareTo(balance) > 0) {
            return BackendServer.fail(304, "可用余额不足");
        }
        w.addProperty("balance", balance.subtract(amount));
        return BackendServer.ok(new JsonObject());
    }

    /** orderdetail (orderid): one of the user's orders. */
    private synchronized JsonObject orderDetail(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return notLoggedIn();
        }
        String id = param(req, "orderid");
        for (JsonElement e : orders(user.get("id").getAsString())) {
            if (str(e.getAsJsonObject(), "orderId").equals(id)) {
                return BackendServer.ok(e);
            }
        }
        return BackendServer.fail(404, "订单不存在");
    }

    /**
     * myorder (status = the tab of MyOrderActivity): 0 all orders, 1 to pay (trade status 0 unpaid, 13
     * pay failed), 2 refundable (1 paid, 2 awaiting finance, 5 accepted), 3 closed (3 done, 4 cancelled).
     */
    private synchronized JsonObject myOrders(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return notLoggedIn();
        }
        String status = param(req, "status");
        JsonArray out = new JsonArray();
        for (JsonElement e : orders(user.get("id").getAsString())) {
            String trade = str(e.getAsJsonObject(), "tradeStatus");
            if (status.isEmpty() || "0".equals(status) || tabOf(trade).equals(status)) {
                out.add(e);
            }
        }
        return BackendServer.ok(out);
    }

    /** The data of another part's endpoint for this request (its code 200), or null. */
    private JsonElement dataOf(String path, BackendServer.Req req) throws Exception {
        JsonObject answer = backend.routeOf(path).answer(req);
        return answer.get("code").getAsInt() == 200 ? answer.get("data") : null;
    }

    /**
     * delorder, the older cashier's order creation (cartidList "[id, ...]" of the user's cart lines
     * (orderapi/membercart), or goodsId, the specKey of a spec bought at once (MapShopChainRoutes), with
     * goodsQuantity; compactId, the contract subject of memberapi/subjectList): a new unpaid order of the
     * user, answered as [{amount, balance, orderId}].
     */
    private synchronized JsonObject createOrder(BackendServer.Req req) throws Exception {
        JsonObject user = backend.user(req);
        if (user == null) {
            return notLoggedIn();
        }
        String userId = user.get("id").getAsString();
        JsonArray orders = data.getAsJsonObject("orders").has(userId) ? orders(userId) : new JsonArray();
        data.getAsJsonObject("orders").add(userId, orders);
        String orderId = "OW" + System.currentTimeMillis() + orders.size();
        JsonArray lines = new JsonArray();
        if (!param(req, "goodsId").isEmpty()) {
            JsonObject spec = MapShopChainRoutes.spec(backend, param(req, "goodsId"));
            int quantity = Integer.parseInt(param(req, "goodsQuantity"));
            if (spec == null || quantity < 1) {
                return BackendServer.fail(300, "商品规格不存在");
            }
            lines.add(line(orderId, lines.size(), spec.get("productName"), spec.get("specPrice").getAsBigDecimal(), quantity));
        } else {
            JsonElement cart = dataOf("openapi/V1/orderapi/membercart", req);
            for (String id : param(req, "cartidList").replaceAll("[\\[\\] ]", "").split(",")) {
                for (JsonElement e : cart == null ? new JsonArray() : cart.getAsJsonObject().getAsJsonArray("cart")) {
                    JsonObject c = e.getAsJsonObject();
                    if (str(c, "id").equals(id)) {
                        lines.add(line(orderId, lines.size(), c.get("goodName"), c.get("goodPrice").getAsBigDecimal(), c.get("goodsQuantity").getAsInt()));
                    }
                }
            }
        }
        if (lines.size() == 0) {
            return BackendServer.fail(300, "请选择商品");
        }
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonElement e : lines) {
            amount = amount.add(e.getAsJsonObject().get("goodsOriginalPrice").getAsBigDecimal()
                    .multiply(BigDecimal.valueOf(e.getAsJsonObject().get("goodsQuantity").getAsInt())));
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("tradeStatus", 0);
        order.addProperty("serviceDesc", "订单已提交，等待支付");
        order.addProperty("createTime", System.currentTimeMillis());
        order.addProperty("payTime", 0);
        order.addProperty("orderAmount", amount);
        order.addProperty("amount", 0);
        order.addProperty("payAmount", amount);
        order.addProperty("payCategory", "");
        JsonElement subjects = dataOf("openapi/V1/memberapi/subjectList", req);
        for (JsonElement e : subjects == null ? new JsonArray() : subjects.getAsJsonArray()) {
            if (str(e.getAsJsonObject(), "id").equals(param(req, "compactId"))) {
                order.add("compactSubjectType", e.getAsJsonObject().get("subjectType"));
                order.add("subjectName", e.getAsJsonObject().get("subjectName"));
                order.add("businessLicense", e.getAsJsonObject().get("businessLicense"));
                order.add("registeredAddress", e.getAsJsonObject().get("registerAddress"));
            }
        }
        order.add("serviceLog", lines);
        orders.add(order);
        JsonObject created = new JsonObject();
        created.addProperty("amount", amount);
        created.add("balance", wallet(userId).get("balance"));
        created.addProperty("orderId", orderId);
        JsonArray out = new JsonArray();
        out.add(created);
        return BackendServer.ok(out);
    }

    /** A goods line of an order (its serviceLog entry). */
    private static JsonObject line(String orderId, int index, JsonElement name, BigDecimal price, int quantity) {
        JsonObject line = new JsonObject();
        line.addProperty("id", orderId + "-" + (index + 1));
        line.addProperty("serviceNo", "SV-" + orderId + "-" + (index + 1));
        line.add("goodsName", name);
        line.addProperty("goodsOriginalPrice", price);
        line.addProperty("goodsQuantity", quantity);
        line.addProperty("goodsStatus", 0);
        line.addProperty("itemSelectedCount", quantity);
        line.addProperty("cover", "");
        return line;
    }

    /** The trade status of one of a user's orders now (for tests): 0 unpaid, 1 paid (MyOrderAdapter's codes). */
    public static int tradeStatusOf(BackendServer b, String userId, String orderId) {
        OrderWalletRoutes r = INSTANCES.get(b);
        synchronized (r) {
            JsonObject order = r.order(userId, orderId);
            return order == null ? -1 : order.get("tradeStatus").getAsInt();
        }
    }

    private JsonObject order(String userId, String orderId) {
        for (JsonElement e : orders(userId)) {
            if (str(e.getAsJsonObject(), "orderId").equals(orderId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * appPay (type 1 an order / 2 a top-up, amount, payCategory 0 balance / 1 Alipay / 2 WeChat,
     * payPassword, orderId). The balance pays an unpaid order at once when the pay password is right
     * and the balance covers it. Alipay and WeChat are billing SDKs with stand-ins: the answer carries
     * the WeChat request fields, and the order (or the top-up) stays unpaid.
     */
    private synchronized JsonObject appPay(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return notLoggedIn();
        }
        String userId = user.get("id").getAsString();
        int type;
        int category;
        try {
            type = Integer.parseInt(param(req, "type"));
            category = Integer.parseInt(param(req, "payCategory"));
        } catch (NumberFormatException e) {
            return BackendServer.fail(305, "请选择支付方式");
        }
        JsonObject order = null;
        if (type == 1) {
            order = order(userId, param(req, "orderId"));
            if (order == null) {
                return BackendServer.fail(404, "订单不存在");
            }
            int status = order.get("tradeStatus").getAsInt();
            if (status != 0 && status != 13) {
                return BackendServer.fail(306, "订单已支付");
            }
        } else if (type != 2) {
            return BackendServer.fail(305, "请选择支付方式");
        }
        JsonObject out = new JsonObject();
        out.addProperty("payCategory", category);
        if (category == 0) {
            if (type != 1) {
                return BackendServer.fail(305, "充值不支持余额支付");
            }
            JsonObject w = wallet(userId);
            if (!str(w, "payPassword").equals(param(req, "payPassword"))) {
                return BackendServer.fail(302, "支付密码错误");
            }
            BigDecimal price = order.get("orderAmount").getAsBigDecimal();
            BigDecimal balance = w.get("balance").getAsBigDecimal();
            if (price.compareTo(balance) > 0) {
                return BackendServer.fail(304, "可用余额不足");
            }
            w.addProperty("balance", balance.subtract(price));
            order.addProperty("tradeStatus", 1);
            order.addProperty("amount", price);
            order.addProperty("payCategory", "0");
            order.addProperty("payTime", System.currentTimeMillis());
        } else if (category == 2) {
            String no = type == 1 ? str(order, "orderId") : "TOPUP-" + userId;
            out.addProperty("appid", "wx-standin-app");
            out.addProperty("partnerid", "standin-partner");
            out.addProperty("prepayid", "prepay-" + no);
            out.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            out.addProperty("timestamp", System.currentTimeMillis() / 1000);
            out.addProperty("sign", "standin");
        } else if (category != 1) {
            return BackendServer.fail(305, "请选择支付方式");
        }
        return BackendServer.ok(out);
    }

    private static String tabOf(String tradeStatus) {
        switch (tradeStatus) {
            case "0":
            case "13":
                return "1";
            case "1":
            case "2":
            case "5":
                return "2";
            default:
                return "3";
        }
    }
}
