package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * The endpoints of the member part (personal centre, orders, evaluations, collections, wallet,
 * balances). State is kept in memory, seeded from member.json (class path resource
 * /backend/member.json, else stubs/backend/member.json under the working directory). The user of
 * a request is found from its common parameter token (sessions: token -> user id).
 */
final class MemberRoutes {
    private final JsonObject data;

    private MemberRoutes(JsonObject data) {
        this.data = data;
    }

    static void register(BackendServer b) {
        MemberRoutes r;
        try {
            r = new MemberRoutes(loadSeed());
        } catch (IOException e) {
            throw new IllegalStateException("member seed", e);
        }
        b.route("openapi/V1/memberapi/userDetailV2", r::userDetail);
        b.route("openapi/V1/certificInfo/getCertif", r::certification);
        b.route("openapi/V1/orderapi/orderBuyerList", r::buyerOrders);
        b.route("openapi/V1/orderapi/sellerListOrders", r::sellerOrders);
        b.route("openapi/V1/orderapi/cancelOrder", r::cancelOrder);
        b.route("openapi/V1/orderapi/delOrder", r::deleteOrder);
        b.route("openapi/V1/commentapi/myCommentCenter", r::myComments);
        b.route("openapi/V1/commentapi/qComment", r::commentDetail);
        b.route("openapi/V1/wallet/getWalletStatus", r::walletStatus);
        b.route("openapi/V1/wallet/queryAccounts", r::walletAccounts);
        b.route("openapi/V1/wallet/getRecords/wallet", r::walletRecords);
        b.route("openapi/V1/wallet/getWalletRecDeltail", r::walletRecordDetail);
        b.route("openapi/V1/wallet/getWithdrawInfomation", r::withdrawInfo);
        b.route("openapi/V1/wallet/sendSmsCode", r::walletSmsCode);
        b.route("openapi/V1/wallet/applyOnlineWithDraw", r::applyWithdraw);
    }

    // ---------------------------------------------------------------- the user of a request

    /** The stored user of the request's token, or null when the token is unknown or missing. */
    private JsonObject user(BackendServer.Req req) {
        String token = req.params.get("token");
        JsonElement id = token == null ? null : data.getAsJsonObject("sessions").get(token);
        if (id == null) {
            return null;
        }
        return data.getAsJsonObject("users").getAsJsonObject(id.getAsString());
    }

    private static JsonObject notLoggedIn() {
        return BackendServer.fail(401, "请先登录");
    }

    // ---------------------------------------------------------------- personal centre

    private JsonObject userDetail(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        return BackendServer.ok(user.getAsJsonObject("profile"));
    }

    private JsonObject certification(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject out = new JsonObject();
        out.addProperty("verifyStatus", user.get("verifyStatus").getAsInt());
        out.addProperty("mobile", user.getAsJsonObject("profile").get("phone").getAsString());
        return BackendServer.ok(out);
    }

    // ---------------------------------------------------------------- orders

    /** One page of the user's orders as buyer, filtered by main order status (0 or none = all). */
    private JsonObject buyerOrders(BackendServer.Req req) {
        return orders(req, "buyerOrders");
    }

    /** One page of the user's orders as seller, filtered by status (0 or none = all). */
    private JsonObject sellerOrders(BackendServer.Req req) {
        return orders(req, "sellerOrders");
    }

    private JsonObject orders(BackendServer.Req req, String list) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        int status = intParam(req, "status", 0);
        JsonArray found = new JsonArray();
        for (JsonElement e : user.getAsJsonArray(list)) {
            if (status == 0 || e.getAsJsonObject().get("status").getAsInt() == status) {
                found.add(e);
            }
        }
        JsonObject out = new JsonObject();
        out.add("orderList", page(found, intParam(req, "pageNum", 1), intParam(req, "pageSize", 10)));
        return BackendServer.ok(out);
    }

    /** Cancels an unpaid main order (status 1 -> 5, its sub-orders too). */
    private JsonObject cancelOrder(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject order = mainOrder(user, str(req, "mainOrderNo"));
        if (order == null) {
            return BackendServer.fail(404, "订单不存在");
        }
        if (order.get("status").getAsInt() != 1) {
            return BackendServer.fail(400, "只有待支付的订单可以取消");
        }
        order.addProperty("status", 5);
        for (JsonElement s : order.getAsJsonArray("subOrderDTOS")) {
            s.getAsJsonObject().addProperty("status", 5);
        }
        return BackendServer.ok(null);
    }

    /** Deletes a finished or cancelled main order from the buyer's list. */
    private JsonObject deleteOrder(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject order = mainOrder(user, str(req, "mainOrderNo"));
        if (order == null) {
            return BackendServer.fail(404, "订单不存在");
        }
        int status = order.get("status").getAsInt();
        if (status != 4 && status != 5) {
            return BackendServer.fail(400, "订单进行中，不能删除");
        }
        user.getAsJsonArray("buyerOrders").remove(order);
        return BackendServer.ok(null);
    }

    private static JsonObject mainOrder(JsonObject user, String mainOrderNo) {
        for (JsonElement e : user.getAsJsonArray("buyerOrders")) {
            if (e.getAsJsonObject().get("mainOrderNo").getAsString().equals(mainOrderNo)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- evaluations

    /**
     * The user's evaluations by type: 1 written as buyer, 2 written as buyer and replied to,
     * 3 received as seller, 4 received as seller and replied to. Paged by pageNo / pageSize.
     */
    private JsonObject myComments(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        String me = user.getAsJsonObject("profile").get("id").getAsString();
        int type = intParam(req, "type", 1);
        JsonArray found = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("evaluations")) {
            JsonObject c = e.getAsJsonObject();
            String role = type <= 2 ? "buyerId" : "sellerId";
            boolean replied = !c.get("replyDate").getAsString().isEmpty();
            if (c.get(role).getAsString().equals(me) && (type == 1 || type == 3 || replied)) {
                found.add(c);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", found.size());
        out.add("commentList", page(found, intParam(req, "pageNo", 1), intParam(req, "pageSize", 20)));
        return BackendServer.ok(out);
    }

    /** One evaluation (of goodsInstId in orderId by the buyer memberId), with its ratings and goods. */
    private JsonObject commentDetail(BackendServer.Req req) {
        if (user(req) == null) {
            return notLoggedIn();
        }
        for (JsonElement e : data.getAsJsonArray("evaluations")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("goodsInstId").getAsString().equals(str(req, "goodsInstId"))
                    && c.get("orderId").getAsString().equals(str(req, "orderId"))
                    && c.get("buyerId").getAsString().equals(str(req, "memberId"))) {
                JsonObject out = c.deepCopy();
                JsonObject goods = out.getAsJsonObject("goodsInfo");
                goods.addProperty("goodsName", c.get("goodsName").getAsString());
                goods.addProperty("goodsPic", c.getAsJsonObject("tradeInfo").get("goodsPic").getAsString());
                return BackendServer.ok(out);
            }
        }
        return BackendServer.fail(404, "评价不存在");
    }

    // ---------------------------------------------------------------- wallet

    private JsonObject wallet(BackendServer.Req req) {
        JsonObject user = user(req);
        return user == null ? null : user.getAsJsonObject("wallet");
    }

    /**
     * The wallet's state as the app reads it: code 200 when it is usable, else the step missing
     * (1057 real name, 1051 payment info, 1058 auth info ...), with the card auth data.
     */
    private JsonObject walletStatus(BackendServer.Req req) {
        JsonObject wallet = wallet(req);
        if (wallet == null) {
            return notLoggedIn();
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", wallet.get("statusCode").getAsInt());
        JsonObject data = new JsonObject();
        data.addProperty("authType", wallet.has("authType") ? wallet.get("authType").getAsInt() : 1);
        data.addProperty("cardAuthStatus", wallet.has("cardAuthStatus") ? wallet.get("cardAuthStatus").getAsInt() : 0);
        out.add("data", data);
        return BackendServer.ok(out);
    }

    private JsonObject walletAccounts(BackendServer.Req req) {
        JsonObject wallet = wallet(req);
        if (wallet == null) {
            return notLoggedIn();
        }
        return BackendServer.ok(wallet.getAsJsonArray("accounts"));
    }

    /** The latest wallet records, newest first, as a plain array (PageSize records of page pageNum). */
    private JsonObject walletRecords(BackendServer.Req req) {
        JsonObject wallet = wallet(req);
        if (wallet == null) {
            return notLoggedIn();
        }
        JsonArray newestFirst = new JsonArray();
        JsonArray records = wallet.getAsJsonArray("records");
        for (int i = records.size() - 1; i >= 0; i--) {
            newestFirst.add(records.get(i));
        }
        return BackendServer.ok(page(newestFirst, intParam(req, "pageNum", 1), pageSize(req, 10)));
    }

    /**
     * One wallet record in the fields of its kind: type 2 a payment (payId, payStatus 2 = paid,
     * payAmount, orderNo), type 3 a withdrawal (drawId, amt, status 1 = applied), as the only row.
     */
    private JsonObject walletRecordDetail(BackendServer.Req req) {
        JsonObject wallet = wallet(req);
        if (wallet == null) {
            return notLoggedIn();
        }
        JsonObject record = null;
        for (JsonElement e : wallet.getAsJsonArray("records")) {
            if (e.getAsJsonObject().get("payId").getAsString().equals(str(req, "payId"))) {
                record = e.getAsJsonObject();
            }
        }
        if (record == null || record.get("type").getAsInt() != intParam(req, "type", 0)) {
            return BackendServer.fail(404, "记录不存在");
        }
        JsonObject row = new JsonObject();
        row.addProperty("createTime", record.get("createTime").getAsString());
        if (record.get("type").getAsInt() == 3) {
            row.addProperty("drawId", record.get("payId").getAsString());
            row.add("amt", record.get("sum"));
            row.addProperty("status", 1);
        } else {
            row.addProperty("payId", record.get("payId").getAsString());
            row.addProperty("payStatus", record.get("status").getAsInt() == 1 ? 2 : 1);
            row.add("payAmount", record.get("sum"));
            row.addProperty("orderNo", record.has("orderNo") ? record.get("orderNo").getAsString() : "");
        }
        JsonArray rows = new JsonArray();
        rows.add(row);
        JsonObject out = new JsonObject();
        out.addProperty("total", 1);
        out.addProperty("totalPage", 1);
        out.addProperty("pageNum", 1);
        out.add("rows", rows);
        return BackendServer.ok(out);
    }

    /** The security phone (masked) and the bank cards a withdrawal can go to. */
    private JsonObject withdrawInfo(BackendServer.Req req) {
        JsonObject wallet = wallet(req);
        if (wallet == null) {
            return notLoggedIn();
        }
        JsonObject out = new JsonObject();
        out.addProperty("payTel", wallet.get("payTel").getAsString());
        out.add("bankList", wallet.getAsJsonArray("bankList"));
        return BackendServer.ok(out);
    }

    /**
     * Sends the withdrawal SMS code to the security phone. The SMS gateway is not part of this
     * replacement: the code "sent" is the wallet's seeded smsCode, valid until it is used.
     */
    private JsonObject walletSmsCode(BackendServer.Req req) {
        JsonObject wallet = wallet(req);
        if (wallet == null) {
            return notLoggedIn();
        }
        if (wallet.get("payTel").getAsString().isEmpty()) {
            return BackendServer.fail(1051, "请先设置安全手机");
        }
        wallet.addProperty("sentSmsCode", wallet.get("smsCode").getAsString());
        return BackendServer.ok(null);
    }

    /**
     * Withdraws amt from the account acctItemId to the bound card: needs the code sent by
     * sendSmsCode, the pay password and enough balance; the balance drops and a record is added.
     */
    private JsonObject applyWithdraw(BackendServer.Req req) {
        JsonObject wallet = wallet(req);
        if (wallet == null) {
            return notLoggedIn();
        }
        JsonElement sent = wallet.get("sentSmsCode");
        if (sent == null || !sent.getAsString().equals(str(req, "vercode"))) {
            return BackendServer.fail(1101, "短信验证码错误");
        }
        if (!wallet.get("payPassword").getAsString().equals(str(req, "payPassword"))) {
            return BackendServer.fail(1102, "支付密码错误");
        }
        JsonObject account = null;
        for (JsonElement e : wallet.getAsJsonArray("accounts")) {
            if (e.getAsJsonObject().get("acctItemId").getAsInt() == intParam(req, "acctItemId", 0)) {
                account = e.getAsJsonObject();
            }
        }
        java.math.BigDecimal amt;
        try {
            amt = new java.math.BigDecimal(str(req, "amt"));
        } catch (RuntimeException e) {
            return BackendServer.fail(400, "提现金额有误");
        }
        if (account == null || amt.signum() <= 0) {
            return BackendServer.fail(400, "提现金额有误");
        }
        java.math.BigDecimal balance = account.get("amt").getAsBigDecimal();
        if (amt.compareTo(balance) > 0) {
            return BackendServer.fail(1103, "可提现余额不足");
        }
        boolean card = false;
        for (JsonElement e : wallet.getAsJsonArray("bankList")) {
            card |= e.getAsJsonObject().get("id").getAsString().equals(str(req, "bankcardId"));
        }
        if (!card) {
            return BackendServer.fail(400, "请先绑定银行卡");
        }
        wallet.remove("sentSmsCode");
        account.addProperty("amt", balance.subtract(amt).doubleValue());
        String sum = amt.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
        JsonObject record = new JsonObject();
        record.addProperty("payId", "W" + (wallet.getAsJsonArray("withdrawals").size() + 1));
        record.addProperty("type", 3);
        record.addProperty("name", "提现");
        record.addProperty("status", 1);
        record.addProperty("addOrSub", 0);
        record.addProperty("sum", sum);
        record.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        wallet.getAsJsonArray("records").add(record);
        JsonObject withdrawal = record.deepCopy();
        withdrawal.addProperty("bankcardId", str(req, "bankcardId"));
        withdrawal.addProperty("acctItemId", account.get("acctItemId").getAsInt());
        wallet.getAsJsonArray("withdrawals").add(withdrawal);
        return BackendServer.ok(null);
    }

    // ---------------------------------------------------------------- helpers

    /** The page size, sent as pageSize, PageSize or pagesize depending on the screen. */
    private static int pageSize(BackendServer.Req req, int fallback) {
        for (String key : new String[]{"pageSize", "PageSize", "pagesize"}) {
            if (str(req, key) != null) {
                return intParam(req, key, fallback);
            }
        }
        return fallback;
    }

    /** A business parameter (enc_data) as text, or null. */
    private static String str(BackendServer.Req req, String key) {
        JsonElement e = req.biz.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int intParam(BackendServer.Req req, String key, int fallback) {
        String s = str(req, key);
        return s == null || s.isEmpty() ? fallback : Integer.parseInt(s);
    }

    /** Items (pageNum-1)*pageSize .. pageNum*pageSize-1 of the list (pages count from 1). */
    private static JsonArray page(JsonArray all, int pageNum, int pageSize) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (pageNum - 1) * pageSize);
        for (int i = from; i < all.size() && i < from + pageSize; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = MemberRoutes.class.getResourceAsStream("/backend/member.json");
        if (in == null) {
            in = new FileInputStream(new File("stubs/backend/member.json"));
        }
        try (Reader reader = new InputStreamReader(in, "UTF-8")) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }
}
