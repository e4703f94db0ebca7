package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;

/**
 * The endpoints of the member part (personal centre, orders with their contract parties, the
 * contract subjects SettingsRoutes keeps, evaluations, collections, wallet, balances). State is kept in memory, seeded from member.json (class path resource
 * /backend/member.json, else stubs/backend/member.json under the working directory), keyed by the
 * id of the shared user. The user of a request is the one of the shared session store
 * (BackendServer.user: the common parameter token).
 */
public final class MemberRoutes {
    /** The routes of the running backend (the one register made last), for reset. */
    private static MemberRoutes current;

    private final BackendServer backend;
    private JsonObject data;

    private MemberRoutes(BackendServer backend, JsonObject data) {
        this.backend = backend;
        this.data = data;
    }

    static void register(BackendServer b) {
        MemberRoutes r;
        try {
            r = new MemberRoutes(b, BackendServer.seed("member.json"));
        } catch (IOException e) {
            throw new IllegalStateException("member seed", e);
        }
        current = r;
        b.route("openapi/V1/memberapi/userDetailV2", r::userDetail);
        b.route("openapi/V1/certificInfo/getCertif", r::certification);
        b.route("openapi/V1/orderapi/orderBuyerList", r::buyerOrders);
        b.route("openapi/V1/orderapi/sellerListOrders", r::sellerOrders);
        b.route("openapi/V1/orderapi/cancelOrder", r::cancelOrder);
        b.route("openapi/V1/orderapi/delOrder", r::deleteOrder);
        b.route("openapi/V1/orderapi/orderDetail", r::buyerOrderDetail);
        b.route("openapi/V1/orderapi/getSellerSubOrderInfo", r::sellerOrderDetail);
        b.route("openapi/V1/orderapi/applyCheck", r::confirmGoods);
        b.route("openapi/V1/orderapi/confirmService", r::applyGoods);
        b.route("openapi/V1/email/sendEmail", r::sendEmailCode);
        b.route("openapi/V1/orderapi/updataContract", r::updateContact);
        b.route("openapi/V1/orderapi/contractDetails", r::contractDetails);
        b.route("openapi/V1/orderapi/rpcCompactSubjectInfo", r::contractSubject);
        b.route("openapi/V1/orderapi/rpcPaperApply", r::applyPaperContract);
        b.route("openapi/V1/goodsCollect/goodsCollectList", r::collectedGoods);
        b.route("openapi/V1/goodsCollect/mallCollectList", r::collectedShops);
        b.route("openapi/V1/marketing/queryMyCard", r::myCoupons);
        b.route("openapi/V1/commentapi/myCommentCenter", r::myComments);
        b.route("openapi/V1/commentapi/qComment", r::commentDetail);
        b.route("openapi/V1/commentapi/saveOrderComment", r::saveComment);
        b.route("openapi/V1/commentapi/saveReply", r::saveReply);
        b.route("openapi/V1/orderapi/getRefundConfirmInfo", r::refundConfirmInfo);
        b.route("openapi/V1/orderapi/sellerRefundConfirm", r::confirmRefund);
        b.route("openapi/V1/wallet/getWalletStatus", r::walletStatus);
        b.route("openapi/V1/wallet/queryAccounts", r::walletAccounts);
        b.route("openapi/V1/wallet/getRecords/wallet", r::walletRecords);
        b.route("openapi/V1/wallet/getWalletRecDeltail", r::walletRecordDetail);
        b.route("openapi/V1/wallet/getConditions", r::recordConditions);
        b.route("openapi/V1/appOrderZSTApi/getUserPaymentDetails", r::zstPaymentDetails);
        for (String name : new String[]{"payRecord", "recharge", "withdraw", "cash", "settlement", "refund"}) {
            b.route("openapi/V1/wallet/getRecords/" + name, req -> r.transactionRecords(req, name));
        }
        b.route("openapi/V1/wallet/getWithdrawInfomation", r::withdrawInfo);
        b.route("openapi/V1/wallet/sendSmsCode", r::walletSmsCode);
        b.route("openapi/V1/securitySms/setPassWordSms", r::securitySmsCode);
        b.route("openapi/V1/security/init", r::initSecurity);
        b.route("openapi/V1/appPayPasswordApi/setPayPasswordByPhone", r::setPayPasswordByPhone);
        b.route("openapi/V1/security/center", r::securityCenter);
        b.route("openapi/V1/wallet/getCardStatus", r::cardStatus);
        b.route("openapi/V1/wallet/getlogQuery", r::assetLogs);
        b.route("openapi/V1/securitySms/setPayPassWordSms", r::payPasswordSmsCode);
        b.route("openapi/V1/security/updatePayPassword", r::updatePayPassword);
        b.route("openapi/V1/wallet/applyOnlineWithDraw", r::applyWithdraw);
        b.route("openapi/V1/wallet/bankList", r::bankList);
        b.route("openapi/V1/wallet/appBankcardInfo", r::bindBankCard);
        b.route("openapi/V1/wallet/validateCard", r::validateCompanyCard);
        b.route("openapi/V1/securitySms/reSetPayPassWordSms", r::resetPayPasswordSmsCode);
        b.route("openapi/V1/security/validateInfo", r::validateResetInfo);
        b.route("openapi/V1/security/resetPayPassword", r::resetPayPassword);
        b.route("openapi/V1/securitySms/resetPhoneSMS", r::oldPhoneSmsCode);
        b.route("openapi/V1/securitySms/validateVerCodeOld", r::validateOldPhoneCode);
        b.route("openapi/V1/security/validateCardInfo", r::validatePasswordAndId);
        b.route("openapi/V1/security/validateBankCardInfo", r::validatePasswordAndCard);
        b.route("openapi/V1/securitySms/dynamicSMS", r::newPhoneSmsCode);
        b.route("openapi/V1/security/reset", r::resetSecurityPhone);
    }

    /**
     * Puts the member data back to the seed (orders, wallets, coupons ... of every user), as
     * for a new start of the backend: for tests that change it, between runs.
     */
    public static void reset() {
        try {
            current.data = BackendServer.seed("member.json");
        } catch (IOException e) {
            throw new IllegalStateException("member seed", e);
        }
    }

    /** A copy of the buyer sub-order subOrderId of the user (with its goods and detail), or null. */
    static JsonObject subOrderOf(String userId, String subOrderId) {
        JsonObject member = current.data.getAsJsonObject("members").getAsJsonObject(userId);
        JsonObject[] found = member == null ? null : buyerSubOrder(member, subOrderId);
        return found == null ? null : found[1].deepCopy();
    }

    /** A copy of the movements of the user's prepaid (Tong) books, oldest first. */
    static JsonArray zstMovements(String userId) {
        JsonObject member = current.data.getAsJsonObject("members").getAsJsonObject(userId);
        return member == null || !member.has("zstDetails") ? new JsonArray() : member.getAsJsonArray("zstDetails").deepCopy();
    }

    // ---------------------------------------------------------------- the user of a request

    /**
     * The member data of the request's user (the shared session store), made at first use for a
     * user that the seed does not name; null when the token is unknown or missing.
     */
    private JsonObject user(BackendServer.Req req) {
        JsonObject shared = backend.user(req);
        if (shared == null) {
            return null;
        }
        String id = shared.get("id").getAsString();
        JsonObject members = data.getAsJsonObject("members");
        if (!members.has(id)) {
            members.add(id, newMember(id));
        }
        JsonObject member = members.getAsJsonObject(id);
        JsonObject profile = member.getAsJsonObject("profile");
        // the log-in name, phone and the fields the settings part changes are the shared user's
        for (Map.Entry<String, JsonElement> e : shared.entrySet()) {
            if (e.getValue().isJsonPrimitive() && !e.getKey().toLowerCase().contains("password")
                    && !(e.getKey().equals("avatar") && e.getValue().getAsString().isEmpty())) {
                profile.add(e.getKey(), e.getValue());
            }
        }
        return member;
    }

    /** A user without member data yet: no orders, no evaluations, a wallet not yet opened. */
    private static JsonObject newMember(String id) {
        JsonObject profile = new JsonObject();
        profile.addProperty("id", id);
        profile.addProperty("memberId", id);
        profile.addProperty("nickName", "");
        profile.addProperty("avatar", "");
        profile.addProperty("type", "PERSONAL");
        profile.addProperty("growScore", 0);
        profile.addProperty("isMember", 0);
        profile.addProperty("isResourceMember", 0);
        profile.addProperty("qualificState", 0);
        profile.add("memberEquityIconList", new JsonArray());
        profile.add("resourceEquityIconList", new JsonArray());
        JsonObject wallet = new JsonObject();
        wallet.addProperty("statusCode", 1057);
        wallet.add("accounts", new JsonArray());
        wallet.add("records", new JsonArray());
        wallet.addProperty("payPassword", "");
        wallet.addProperty("payTel", "");
        wallet.addProperty("smsCode", "");
        wallet.add("bankList", new JsonArray());
        wallet.add("withdrawals", new JsonArray());
        JsonObject member = new JsonObject();
        member.add("profile", profile);
        member.addProperty("verifyStatus", 0);
        member.add("buyerOrders", new JsonArray());
        member.add("sellerOrders", new JsonArray());
        member.add("wallet", wallet);
        return member;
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
        JsonObject record = backend.user(req).getAsJsonObject("certification");
        if (record == null) {
            // the real-name record the member data seeds (the wallet's holder)
            record = user.getAsJsonObject("certification");
        }
        if (record != null) {
            return BackendServer.ok(record);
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
        String me = user.getAsJsonObject("profile").get("id").getAsString();
        JsonArray found = new JsonArray();
        for (JsonElement e : user.getAsJsonArray(list)) {
            if (status == 0 || e.getAsJsonObject().get("status").getAsInt() == status) {
                JsonObject order = e.getAsJsonObject().deepCopy();
                // a buyer's sub-order is synced once a contract subject is bound to its main order
                for (JsonElement s : order.has("subOrderDTOS") ? order.getAsJsonArray("subOrderDTOS") : new JsonArray()) {
                    s.getAsJsonObject().addProperty("syncStatus",
                            SettingsRoutes.orderSubjectOf(backend, me, s.getAsJsonObject().get("mainOrderNo").getAsString()) != null ? 1 : 0);
                }
                found.add(order);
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

    // ---------------------------------------------------------------- order detail

    /** The buyer's sub-order subOrderId and its main order, or null. */
    private static JsonObject[] buyerSubOrder(JsonObject user, String subOrderId) {
        for (JsonElement e : user.getAsJsonArray("buyerOrders")) {
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("subOrderDTOS")) {
                if (s.getAsJsonObject().get("id").getAsString().equals(subOrderId)) {
                    return new JsonObject[]{e.getAsJsonObject(), s.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** The detail of a buyer's sub-order: its state, contact, goods, payment, contracts and log. */
    private JsonObject buyerOrderDetail(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject[] found = buyerSubOrder(user, str(req, "subOrderId"));
        if (found == null || !found[1].has("detail")) {
            return BackendServer.fail(404, "订单不存在");
        }
        JsonObject sub = found[1];
        JsonObject detail = sub.getAsJsonObject("detail");
        JsonObject status = new JsonObject();
        status.addProperty("createTime", sub.get("createTime").getAsString());
        status.addProperty("isDoubleAdvance", sub.get("isDoubleAdvance").getAsString());
        status.addProperty("mainOrderNo", sub.get("mainOrderNo").getAsString());
        status.addProperty("memberId", user.getAsJsonObject("profile").get("id").getAsString());
        status.addProperty("orderType", sub.get("orderType").getAsInt());
        status.addProperty("payTime", detail.get("payTime").getAsString());
        status.addProperty("payType", detail.get("payType").getAsString());
        status.addProperty("shopName", sub.get("shopName").getAsString());
        status.addProperty("shopType", detail.get("shopType").getAsInt());
        status.addProperty("status", sub.get("status").getAsInt());
        status.addProperty("subOrderNo", sub.get("subOrderNo").getAsString());
        status.addProperty("userName", user.getAsJsonObject("profile").get("loginName").getAsString());
        JsonObject contact = detail.getAsJsonObject("contact");
        for (String key : new String[]{"name", "phone", "email", "weixinNo"}) {
            status.add(key, contact.get(key));
        }
        JsonArray goods = new JsonArray();
        for (JsonElement e : sub.getAsJsonArray("goodInsts")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject state = detail.getAsJsonObject("goods").getAsJsonObject(g.get("id").getAsString());
            JsonObject out = new JsonObject();
            out.addProperty("goodsInstId", g.get("id").getAsString());
            for (String key : new String[]{"goodsName", "goodsPic", "goodsPrice", "tradeType", "servicePrice", "publicFee"}) {
                out.add(key, g.get(key));
            }
            out.addProperty("count", g.get("count").getAsString());
            out.addProperty("payAmount", g.get("payAmount").getAsString());
            out.addProperty("origPayAmount", g.get("payAmount").getAsDouble());
            out.add("tagList", g.get("tags"));
            out.add("propertyList", g.get("propertys"));
            out.add("extInfo", g.get("extInfos"));
            for (String key : new String[]{"status", "fastOrder", "serviceNo", "isCommented", "skuId", "serverStatusCode"}) {
                out.add(key, state.get(key));
            }
            goods.add(out);
        }
        JsonArray log = new JsonArray();
        for (JsonElement e : detail.getAsJsonArray("operationlog")) {
            JsonObject entry = new JsonObject();
            entry.add("createTime", e.getAsJsonObject().get("createTime"));
            entry.add("messageX", e.getAsJsonObject().get("message"));
            log.add(entry);
        }
        JsonObject out = new JsonObject();
        out.add("statusDto", status);
        out.add("payMent", detail.get("payMent"));
        out.add("orderDetailGoodsList", goods);
        out.add("orderDetailContractList", contracts(user.getAsJsonObject("profile").get("id").getAsString(),
                sub.get("mainOrderNo").getAsString(), detail.getAsJsonArray("contracts")));
        out.add("traderInfoDTOList", detail.get("traders"));
        out.add("operationlogList", log);
        return BackendServer.ok(out);
    }

    /** The detail of a sub-order sold by the user's shop (the seller's list entry). */
    private JsonObject sellerOrderDetail(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject order = null;
        for (JsonElement e : user.getAsJsonArray("sellerOrders")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(str(req, "subOrderId"))) {
                order = e.getAsJsonObject();
            }
        }
        if (order == null) {
            return BackendServer.fail(404, "订单不存在");
        }
        JsonObject status = new JsonObject();
        status.addProperty("createTime", order.get("payTime").getAsString());
        status.addProperty("isDoubleAdvance", "0");
        status.addProperty("mainOrderNo", "M" + order.get("id").getAsString());
        status.add("memberId", order.get("buyerId"));
        status.addProperty("orderType", 1);
        status.addProperty("payTime", "");
        status.addProperty("payType", "1");
        status.addProperty("shopName", user.getAsJsonObject("profile").get("nickName").getAsString());
        status.addProperty("shopType", 2);
        status.addProperty("status", order.get("status").getAsInt());
        status.addProperty("subOrderNo", "S" + order.get("id").getAsString());
        status.addProperty("userName", order.get("userName").getAsString());
        JsonArray goods = new JsonArray();
        double total = 0;
        for (JsonElement e : order.getAsJsonArray("goodInsts")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("goodsInstId", g.get("id").getAsString());
            for (String key : new String[]{"goodsName", "goodsPic", "goodsPrice", "count", "servicePrice", "publicFee"}) {
                out.add(key, g.get(key));
            }
            out.add("tagList", g.get("tags"));
            out.add("propertyList", g.get("propertys"));
            out.add("extInfo", g.get("extInfos"));
            out.addProperty("status", order.get("status").getAsInt() == 4 ? "6" : "2");
            out.addProperty("isCommented", evaluated(order.get("id").getAsString(), g.get("id").getAsString()) ? 1 : 0);
            out.addProperty("tradeType", 9);
            goods.add(out);
            total += g.get("goodsPrice").getAsDouble();
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("totalAmount", total);
        for (String key : new String[]{"ticketDisc", "activityDisc", "strategyDisc", "prepaidAmount", "giftAmount", "rewardAmount"}) {
            payment.addProperty(key, 0.0);
        }
        payment.add("payAmount", order.get("payAmount"));
        JsonObject out = new JsonObject();
        out.add("statusDto", status);
        out.add("payMent", payment);
        out.add("orderDetailGoodsList", goods);
        String me = user.getAsJsonObject("profile").get("id").getAsString();
        JsonArray sellerParty = new JsonArray();
        for (JsonElement e : SettingsRoutes.subjectsOf(backend, me)) {
            if (e.getAsJsonObject().get("isDefault").getAsInt() == 1) {
                sellerParty.add(contractParty(e.getAsJsonObject(), 1));
            }
        }
        out.add("orderDetailContractList", contracts(order.get("buyerId").getAsString(), "M" + order.get("id").getAsString(), sellerParty));
        out.add("traderInfoDTOList", new JsonArray());
        out.add("operationlogList", new JsonArray());
        return BackendServer.ok(out);
    }

    /** Whether the buyer evaluated goods goodsInstId of the sub-order orderId. */
    private boolean evaluated(String orderId, String goodsInstId) {
        for (JsonElement e : data.getAsJsonArray("evaluations")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("orderId").getAsString().equals(orderId) && c.get("goodsInstId").getAsString().equals(goodsInstId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The parties of the contract of a main order: party A, the contract subject its buyer bound
     * to it (saveCompact, kept by SettingsRoutes), then the seller's parties; none while no
     * subject is bound.
     */
    private JsonArray contracts(String buyerId, String mainOrderNo, JsonArray sellerParties) {
        JsonArray out = new JsonArray();
        String bound = SettingsRoutes.orderSubjectOf(backend, buyerId, mainOrderNo);
        for (JsonElement e : SettingsRoutes.subjectsOf(backend, buyerId)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(bound)) {
                out.add(contractParty(e.getAsJsonObject(), 0));
                out.addAll(sellerParties);
            }
        }
        return out;
    }

    /** A contract subject (SettingsRoutes) as a party of a contract (userType 0 party A, 1 party B). */
    private static JsonObject contractParty(JsonObject subject, int userType) {
        JsonObject party = new JsonObject();
        party.addProperty("userType", userType);
        party.addProperty("subjectType", "PERSONAL".equals(subject.get("subjectType").getAsString()) ? "0" : "1");
        for (String key : new String[]{"subjectName", "contactPerson", "mobile", "email", "weixinNo"}) {
            party.add(key, subject.get(key));
        }
        party.add("address", subject.get("detailAddress"));
        return party;
    }

    /** The state of goods instance goodsInstId of the buyer's sub-order subOrderId, or null. */
    private static JsonObject goodsState(JsonObject user, BackendServer.Req req) {
        JsonObject[] found = buyerSubOrder(user, str(req, "subOrderId"));
        if (found == null || !found[1].has("detail")) {
            return null;
        }
        JsonObject goods = found[1].getAsJsonObject("detail").getAsJsonObject("goods");
        String id = str(req, "goodsInstId");
        return id == null ? null : goods.getAsJsonObject(id);
    }

    /** The buyer confirms (accepts) a service that waits for it (3): it is done (6). */
    private JsonObject confirmGoods(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject state = goodsState(user, req);
        if (state == null) {
            return BackendServer.fail(404, "服务不存在");
        }
        if (!"3".equals(state.get("status").getAsString())) {
            return BackendServer.fail(400, "当前服务状态不能确认完成");
        }
        state.addProperty("status", "6");
        return BackendServer.ok(null);
    }

    /** The service in progress (2) is handed over for the buyer's check (3). */
    private JsonObject applyGoods(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject state = goodsState(user, req);
        if (state == null) {
            return BackendServer.fail(404, "服务不存在");
        }
        if (!"2".equals(state.get("status").getAsString())) {
            return BackendServer.fail(400, "当前服务状态不能申请验收");
        }
        state.addProperty("status", "3");
        return BackendServer.ok(null);
    }

    /**
     * Sends a code to a new contact email. The mail gateway is not part of this replacement: the
     * code "sent" is the user's seeded emailCode, kept with the address it was sent to.
     */
    private JsonObject sendEmailCode(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        String email = str(req, "email");
        if (email == null || !email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
            return BackendServer.fail(400, "邮箱格式不正确");
        }
        JsonObject sent = new JsonObject();
        sent.addProperty("email", email);
        sent.addProperty("code", user.has("emailCode") ? user.get("emailCode").getAsString() : "802468");
        user.add("sentEmailCode", sent);
        return BackendServer.ok(null);
    }

    /**
     * Changes the contact of a sub-order: name and WeChat always; the phone (sendType 1 or 3) with
     * the SMS code sent to it, the email (sendType 2 or 3) with the code sent to it.
     */
    private JsonObject updateContact(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject[] found = buyerSubOrder(user, str(req, "subOrderId"));
        if (found == null || !found[1].has("detail")) {
            return BackendServer.fail(404, "订单不存在");
        }
        if (found[1].get("status").getAsInt() != 3) {
            return BackendServer.fail(400, "订单当前状态不能修改签约信息");
        }
        int sendType = intParam(req, "sendType", 0);
        JsonObject contact = found[1].getAsJsonObject("detail").getAsJsonObject("contact");
        if (sendType == 1 || sendType == 3) {
            JsonElement sent = user.get("sentSmsCode");
            if (sent == null || !sent.getAsJsonObject().get("phone").getAsString().equals(str(req, "phone"))
                    || !sent.getAsJsonObject().get("code").getAsString().equals(str(req, "authCode"))) {
                return BackendServer.fail(1101, "短信验证码错误");
            }
        }
        if (sendType == 2 || sendType == 3) {
            JsonElement sent = user.get("sentEmailCode");
            if (sent == null || !sent.getAsJsonObject().get("email").getAsString().equals(str(req, "emailContact"))
                    || !sent.getAsJsonObject().get("code").getAsString().equals(str(req, "emailCode"))) {
                return BackendServer.fail(1104, "邮箱验证码错误");
            }
        }
        contact.addProperty("name", str(req, "name"));
        contact.addProperty("weixinNo", str(req, "weixinNo"));
        if (sendType == 1 || sendType == 3) {
            contact.addProperty("phone", str(req, "phone"));
            user.remove("sentSmsCode");
        }
        if (sendType == 2 || sendType == 3) {
            contact.addProperty("email", str(req, "emailContact"));
            user.remove("sentEmailCode");
        }
        return BackendServer.ok(null);
    }

    // ---------------------------------------------------------------- contract of an order

    /** The contract of the buyer's sub-order subOrderId (its detail's "contract"), or null. */
    private static JsonObject contractOf(JsonObject user, BackendServer.Req req) {
        JsonObject[] found = buyerSubOrder(user, str(req, "subOrderId"));
        if (found == null || !found[1].has("detail") || !found[1].getAsJsonObject("detail").has("contract")) {
            return null;
        }
        return found[1].getAsJsonObject("detail").getAsJsonObject("contract");
    }

    /**
     * The contract of a sub-order: its text (HTML) or, for a signed file, the file and payment
     * ids the PDF is previewed with; whether a paper copy was applied for; its type, when it names one.
     */
    private JsonObject contractDetails(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject contract = contractOf(user, req);
        if (contract == null) {
            return BackendServer.fail(404, "暂无合同");
        }
        JsonObject[] found = buyerSubOrder(user, str(req, "subOrderId"));
        JsonObject out = new JsonObject();
        out.add("currentCompactId", contract.get("compactId"));
        out.add("currentCompactName", contract.get("compactTpName"));
        out.add("currentCompactTpNo", contract.get("compactTpNo"));
        if (contract.has("compactFileId")) {
            out.add("compactFileId", contract.get("compactFileId"));
            out.add("compactPaymentId", contract.get("compactPaymentId"));
        } else {
            out.add("compactContent", contract.get("content"));
        }
        out.add("isApply", contract.get("isApply"));
        out.addProperty("orderStatus", found[1].get("status").getAsInt());
        out.add("shopType", found[1].getAsJsonObject("detail").get("shopType"));
        if (contract.has("compactTpName")) {
            JsonObject type = new JsonObject();
            type.add("compactId", contract.get("compactId"));
            type.add("compactTpName", contract.get("compactTpName"));
            type.add("compactTpNo", contract.get("compactTpNo"));
            type.addProperty("ischeck", true);
            JsonArray types = new JsonArray();
            types.add(type);
            out.add("contraceType", types);
        }
        return BackendServer.ok(out);
    }

    /** The buyer's contract subject (party A of the order) and the user's mailing address. */
    private JsonObject contractSubject(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject[] found = buyerSubOrder(user, str(req, "subOrderId"));
        if (found == null || !found[1].has("detail")) {
            return BackendServer.fail(404, "订单不存在");
        }
        JsonObject out = new JsonObject();
        for (JsonElement e : contracts(user.getAsJsonObject("profile").get("id").getAsString(),
                found[1].get("mainOrderNo").getAsString(), new JsonArray())) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("userType").getAsInt() == 0) {
                JsonObject subject = new JsonObject();
                for (String key : new String[]{"address", "contactPerson", "email", "mobile", "subjectName"}) {
                    subject.add(key, c.get(key));
                }
                subject.addProperty("subjectType", Integer.parseInt(c.get("subjectType").getAsString()));
                out.add("rpcCompactSubjectDTO", subject);
            }
        }
        if (user.has("address")) {
            out.add("memLinkMainDto", user.get("address"));
        }
        return BackendServer.ok(out);
    }

    /** Applies for the paper copy of a signed contract file, once. */
    private JsonObject applyPaperContract(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject contract = contractOf(user, req);
        if (contract == null || !contract.has("compactFileId")) {
            return BackendServer.fail(404, "暂无可申领的合同");
        }
        if (contract.get("isApply").getAsInt() != 0) {
            return BackendServer.fail(400, "已申领纸质合同");
        }
        for (String key : new String[]{"recipient", "recipientPhone", "recipientAddr"}) {
            String value = str(req, key);
            if (value == null || value.isEmpty()) {
                return BackendServer.fail(400, "请填写完整的收件信息");
            }
            contract.addProperty(key, value);
        }
        contract.addProperty("isApply", 1);
        return BackendServer.ok(null);
    }

    // ---------------------------------------------------------------- collections

    /**
     * The goods and shops of the mall (its seed catalogue): collecting and uncollecting are the
     * mall's endpoints (MallRoutes keeps what each user collected), the lists are the member's.
     */
    private JsonObject catalogue;

    private JsonObject catalogue() {
        if (catalogue == null) {
            try {
                catalogue = BackendServer.seed("mall.json");
            } catch (IOException e) {
                throw new IllegalStateException("mall seed", e);
            }
        }
        return catalogue;
    }

    private JsonObject catalogueItem(String list, String key, int id) {
        for (JsonElement e : catalogue().getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** One page of the user's collected goods (newest first), with the page count. */
    private JsonObject collectedGoods(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonArray ids = new JsonParser().parse(MallRoutes.collections(
                user.getAsJsonObject("profile").get("id").getAsString(), "goodsCollects")).getAsJsonArray();
        JsonArray records = new JsonArray();
        for (int i = ids.size() - 1; i >= 0; i--) {
            JsonObject goods = catalogueItem("goods", "goodsId", ids.get(i).getAsInt());
            if (goods != null) {
                JsonObject r = new JsonObject();
                r.addProperty("id", goods.get("goodsId").getAsString());
                r.add("title", goods.get("goodsName"));
                r.add("thumb", goods.get("icon"));
                r.add("price", goods.get("basePrice"));
                r.addProperty("status", true);
                records.add(r);
            }
        }
        return collectionPage(req, records);
    }

    /** One page of the user's collected shops (newest first), with the page count. */
    private JsonObject collectedShops(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonArray ids = new JsonParser().parse(MallRoutes.collections(
                user.getAsJsonObject("profile").get("id").getAsString(), "mallCollects")).getAsJsonArray();
        JsonArray records = new JsonArray();
        for (int i = ids.size() - 1; i >= 0; i--) {
            JsonObject shop = catalogueItem("shops", "shopId", ids.get(i).getAsInt());
            if (shop != null) {
                JsonObject r = new JsonObject();
                r.addProperty("id", shop.get("shopId").getAsString());
                r.add("storename", shop.get("shopName"));
                r.add("storepic", shop.get("shopIcon"));
                r.add("shopIcon", shop.get("shopIcon"));
                r.add("intro", shop.get("introduce"));
                r.addProperty("status", true);
                records.add(r);
            }
        }
        return collectionPage(req, records);
    }

    private static JsonObject collectionPage(BackendServer.Req req, JsonArray records) {
        int size = pageSize(req, 6);
        JsonObject out = new JsonObject();
        out.addProperty("pageCount", (records.size() + size - 1) / size);
        out.add("recordList", page(records, intParam(req, "pageNum", 1), size));
        return BackendServer.ok(out);
    }

    // ---------------------------------------------------------------- coupons

    /**
     * The user's coupons in three lists: used (status 1), expired (end before now, not used) and
     * the others, usable.
     */
    private JsonObject myCoupons(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonArray noUse = new JsonArray();
        JsonArray used = new JsonArray();
        JsonArray expired = new JsonArray();
        long now = System.currentTimeMillis();
        if (user.has("coupons")) {
            for (JsonElement e : user.getAsJsonArray("coupons")) {
                JsonObject coupon = e.getAsJsonObject();
                if (coupon.get("status").getAsInt() == 1) {
                    used.add(coupon);
                } else if (coupon.get("cpEndTime").getAsLong() < now) {
                    expired.add(coupon);
                } else {
                    noUse.add(coupon);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("noUseList", noUse);
        out.add("useList", used);
        out.add("endTimeList", expired);
        return BackendServer.ok(out);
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

    /**
     * The buyer evaluates goods goodsInstId of the sub-order orderId: once per goods of an order
     * (its isCommented turns 1); the seller is the sub-order's sellerId.
     */
    private JsonObject saveComment(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        String orderId = str(req, "orderId");
        String goodsInstId = str(req, "goodsInstId");
        JsonObject[] found = buyerSubOrder(user, orderId);
        JsonObject goods = null;
        if (found != null) {
            for (JsonElement e : found[1].getAsJsonArray("goodInsts")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(goodsInstId)) {
                    goods = e.getAsJsonObject();
                }
            }
        }
        if (goods == null) {
            return BackendServer.fail(404, "订单不存在");
        }
        String me = user.getAsJsonObject("profile").get("id").getAsString();
        JsonObject state = found[1].has("detail")
                ? found[1].getAsJsonObject("detail").getAsJsonObject("goods").getAsJsonObject(goodsInstId) : null;
        for (JsonElement e : data.getAsJsonArray("evaluations")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("orderId").getAsString().equals(orderId) && c.get("goodsInstId").getAsString().equals(goodsInstId)
                    && c.get("buyerId").getAsString().equals(me)) {
                return BackendServer.fail(1001, "该服务已评价，不能重复评价");
            }
        }
        String content = str(req, "evaluateContent");
        if (content == null || content.trim().isEmpty()) {
            return BackendServer.fail(1002, "请输入服务评价");
        }
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date());
        JsonObject c = new JsonObject();
        c.addProperty("buyerId", me);
        c.addProperty("sellerId", found[1].has("sellerId") ? found[1].get("sellerId").getAsString() : "");
        c.addProperty("orderId", orderId);
        c.addProperty("goodsInstId", goodsInstId);
        c.addProperty("goodsName", goods.get("goodsName").getAsString());
        c.addProperty("evaluateContent", content);
        c.addProperty("evaluateDate", now);
        c.addProperty("replyContent", "");
        c.addProperty("replyDate", "");
        JsonObject trade = new JsonObject();
        trade.addProperty("goodsPic", goods.get("goodsPic").getAsString());
        trade.addProperty("price", String.format(java.util.Locale.US, "%.2f", goods.get("goodsPrice").getAsDouble()));
        c.add("tradeInfo", trade);
        c.addProperty("id", "E" + (data.getAsJsonArray("evaluations").size() + 1) + "-" + orderId + "-" + goodsInstId);
        c.addProperty("customerService", intParam(req, "customerService", 0));
        c.addProperty("businessService", intParam(req, "businessService", 0));
        c.addProperty("serviceSatisficing", intParam(req, "serviceSatisficing", 0));
        JsonObject info = new JsonObject();
        info.addProperty("serviceNo", state != null ? state.get("serviceNo").getAsString() : "");
        info.addProperty("categoryName", "");
        info.addProperty("count", goods.get("count").getAsString());
        info.addProperty("createTime", found[1].get("createTime").getAsString());
        info.addProperty("goodsPrice", trade.get("price").getAsString());
        info.add("propertyList", new JsonArray());
        c.add("goodsInfo", info);
        data.getAsJsonArray("evaluations").add(c);
        if (state != null) {
            state.addProperty("isCommented", 1);
        }
        return BackendServer.ok(null);
    }

    /** The seller of an evaluation (id, of goodsInstId in orderId) replies to it, once. */
    private JsonObject saveReply(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        String me = user.getAsJsonObject("profile").get("id").getAsString();
        for (JsonElement e : data.getAsJsonArray("evaluations")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsString().equals(str(req, "id"))
                    && c.get("orderId").getAsString().equals(str(req, "orderId"))
                    && c.get("goodsInstId").getAsString().equals(str(req, "goodsInstId"))) {
                if (!c.get("sellerId").getAsString().equals(me)) {
                    return BackendServer.fail(403, "只有卖家可以回复该评价");
                }
                if (!c.get("replyDate").getAsString().isEmpty()) {
                    return BackendServer.fail(1003, "该评价已回复");
                }
                String content = str(req, "replyContent");
                if (content == null || content.trim().isEmpty()) {
                    return BackendServer.fail(1002, "请输入回复内容");
                }
                c.addProperty("replyContent", content);
                c.addProperty("replyDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date()));
                return BackendServer.ok(null);
            }
        }
        return BackendServer.fail(404, "评价不存在");
    }

    // ---------------------------------------------------------------- seller refund confirmation

    /** The refund the buyer asked for on goodsInstId of the seller's sub-order subOrderId, or null. */
    private JsonObject refund(JsonObject user, BackendServer.Req req) {
        String me = user.getAsJsonObject("profile").get("id").getAsString();
        for (JsonElement e : data.getAsJsonArray("refunds")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("sellerId").getAsString().equals(me)
                    && r.get("subOrderId").getAsString().equals(str(req, "subOrderId"))
                    && r.get("goodsInstId").getAsString().equals(str(req, "goodsInstId"))) {
                return r;
            }
        }
        return null;
    }

    /** The amount and remark of a refund request, while the seller has not confirmed it yet. */
    private JsonObject refundConfirmInfo(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject r = refund(user, req);
        if (r == null) {
            return BackendServer.fail(404, "退款申请不存在");
        }
        if (r.get("confirmed").getAsBoolean()) {
            return BackendServer.fail(1004, "该退款已确认");
        }
        JsonObject out = new JsonObject();
        out.addProperty("subOrderId", r.get("subOrderId").getAsInt());
        out.addProperty("goodsInstId", r.get("goodsInstId").getAsInt());
        out.add("applyRefundPrice", r.get("applyRefundPrice"));
        out.add("memberRemark", r.get("memberRemark"));
        return BackendServer.ok(out);
    }

    /** The seller confirms the refund with the amount refunded (at most the amount asked) and a remark, once. */
    private JsonObject confirmRefund(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject r = refund(user, req);
        if (r == null) {
            return BackendServer.fail(404, "退款申请不存在");
        }
        if (r.get("confirmed").getAsBoolean()) {
            return BackendServer.fail(1004, "该退款已确认");
        }
        double amount = Double.parseDouble(str(req, "factRefundPrice"));
        if (amount > r.get("applyRefundPrice").getAsDouble()) {
            return BackendServer.fail(1005, "退款金额不能大于申请金额");
        }
        r.addProperty("confirmed", true);
        r.addProperty("factRefundPrice", amount);
        r.addProperty("sellerRemark", str(req, "sellerRemark"));
        return BackendServer.ok(new com.google.gson.JsonPrimitive(true));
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
        if (wallet.has("redisExpired")) {
            data.add("redisExpired", wallet.get("redisExpired"));
        }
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
        if (wallet.has("logs")) {
            JsonObject log = new JsonObject();
            log.addProperty("acctItemId", account.get("acctItemId").getAsInt());
            log.addProperty("chgType", 1);
            log.addProperty("chgAmt", "-" + sum);
            log.addProperty("afterchgAmt", account.get("amt").getAsBigDecimal().setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            log.add("appId", record.get("payId"));
            log.addProperty("appType", "余额提现");
            log.add("createTime", record.get("createTime"));
            wallet.getAsJsonArray("logs").add(log);
        }
        return BackendServer.ok(null);
    }

    // ---------------------------------------------------------------- wallet activation

    /**
     * Sends the code for setting the wallet's pay information to the phone given (after the
     * captcha, whose token comes as code). The SMS gateway is not part of this replacement: the
     * code "sent" is the wallet's seeded smsCode, kept with the phone it was sent to.
     */
    private JsonObject securitySmsCode(BackendServer.Req req) {
        JsonObject wallet = wallet(req);
        if (wallet == null) {
            return notLoggedIn();
        }
        String phone = str(req, "phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return BackendServer.fail(400, "手机号格式不正确");
        }
        if (str(req, "code") == null || str(req, "code").isEmpty()) {
            return BackendServer.fail(400, "请先完成安全验证");
        }
        JsonObject sent = new JsonObject();
        sent.addProperty("phone", phone);
        sent.addProperty("code", wallet.get("smsCode").getAsString());
        wallet.add("securitySms", sent);
        return BackendServer.ok(null);
    }

    /**
     * setPayPasswordByPhone (code, phone, payPassword, confirmPayPassword): the pay password of
     * quick payments (the one appPayPasswordApi/setPayPassword sets, and by its rules), after the
     * code securitySms/setPassWordSms sent to the phone.
     */
    private JsonObject setPayPasswordByPhone(BackendServer.Req req) throws Exception {
        JsonObject wallet = wallet(req);
        if (wallet == null) {
            return notLoggedIn();
        }
        JsonElement sent = wallet.get("securitySms");
        String phone = str(req, "phone");
        if (sent == null || !sent.getAsJsonObject().get("phone").getAsString().equals(phone)
                || !sent.getAsJsonObject().get("code").getAsString().equals(str(req, "code"))) {
            return BackendServer.fail(1101, "短信验证码错误");
        }
        JsonObject answer = backend.routeOf("openapi/V1/appPayPasswordApi/setPayPassword").answer(req);
        if (answer.get("code").getAsInt() == 200) {
            wallet.remove("securitySms");
        }
        return answer;
    }

    /**
     * Sets the wallet's pay information: the security phone with the code sent to it and, the
     * first time, the pay password (8-14 letters and digits, typed twice). The wallet then asks
     * for its bank card (1058).
     */
    private JsonObject initSecurity(BackendServer.Req req) {
        JsonObject wallet = wallet(req);
        if (wallet == null) {
            return notLoggedIn();
        }
        int status = wallet.get("statusCode").getAsInt();
        if (status != 1051 && status != 1151 && status != 1201) {
            return BackendServer.fail(400, "支付信息已设置");
        }
        JsonElement sent = wallet.get("securitySms");
        String phone = str(req, "phone");
        if (sent == null || !sent.getAsJsonObject().get("phone").getAsString().equals(phone)
                || !sent.getAsJsonObject().get("code").getAsString().equals(str(req, "code"))) {
            return BackendServer.fail(1101, "短信验证码错误");
        }
        String password = str(req, "passWord");
        if (password != null || wallet.get("payPassword").getAsString().isEmpty()) {
            if (password == null || !password.matches("(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{8,14}")) {
                return BackendServer.fail(1105, "支付密码须为8-14位数字与字母组合");
            }
            if (!password.equals(str(req, "confirmPayPassword"))) {
                return BackendServer.fail(1106, "两次输入的支付密码不一致");
            }
            wallet.addProperty("payPassword", password);
        }
        wallet.remove("securitySms");
        wallet.addProperty("payTel", phone.substring(0, 3) + "****" + phone.substring(7));
        wallet.addProperty("statusCode", 1058);
        wallet.addProperty("cardAuthStatus", 2);
        return BackendServer.ok(null);
    }

    // ---------------------------------------------------------------- transaction records

    private static JsonArray codes(String... names) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("code", i + 1);
            c.addProperty("name", names[i]);
            out.add(c);
        }
        return out;
    }

    /** The filters of the record lists: their codes (from 1; 0 = all) and names. */
    private JsonObject recordConditions(BackendServer.Req req) {
        if (wallet(req) == null) {
            return notLoggedIn();
        }
        JsonObject out = new JsonObject();
        out.add("payType", codes("支付宝", "微信", "通联(个人)", "兴业大额", "招商", "通联(企业)"));
        out.add("payStatus", codes("待支付", "支付成功", "支付失败"));
        out.add("chgWay", codes("银行卡", "支付宝", "微信"));
        out.add("withdraw", codes("待结算", "已结算", "结算失败"));
        out.add("settlement", codes("待结算", "已结算", "结算失败"));
        out.add("refund", codes("提交退款", "取消退款", "退款完成"));
        return BackendServer.ok(out);
    }

    /**
     * One page of the wallet's records of a kind, newest first: payments (payRecord) are the
     * wallet records of type 2, withdrawals (cash) the withdrawals made; other kinds come from
     * the wallet's "trRecords". Filters (0 or none = all): payType and payStatus, chgWay, status
     * (settlement with type 1 = knowledge-merchant settlement); serviceNo matches the service or
     * order number.
     */
    private JsonObject transactionRecords(BackendServer.Req req, String name) {
        JsonObject wallet = wallet(req);
        if (wallet == null) {
            return notLoggedIn();
        }
        JsonArray all = new JsonArray();
        if ("payRecord".equals(name)) {
            for (JsonElement e : wallet.getAsJsonArray("records")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("type").getAsInt() == 2) {
                    JsonObject row = new JsonObject();
                    row.add("payId", r.get("payId"));
                    // the fields every record row carries: payments are made from the
                    // knowledge-merchant account, status and type as in the wallet records
                    row.addProperty("acctItemId", 1);
                    row.add("status", r.get("status"));
                    row.add("type", r.get("type"));
                    row.addProperty("payType", r.has("payType") ? r.get("payType").getAsInt() : 1);
                    row.addProperty("payStatus", r.get("status").getAsInt() == 1 ? 2 : 1);
                    row.add("payAmount", r.get("sum"));
                    row.addProperty("orderNo", r.has("orderNo") ? r.get("orderNo").getAsString() : "");
                    row.add("createTime", r.get("createTime"));
                    all.add(row);
                }
            }
        } else if ("cash".equals(name)) {
            for (JsonElement e : wallet.getAsJsonArray("withdrawals")) {
                JsonObject w = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("drawId", w.get("payId"));
                row.add("type", w.get("type"));
                row.add("acctItemId", w.get("acctItemId"));
                row.add("amt", w.get("sum"));
                row.add("status", w.get("status"));
                row.add("createTime", w.get("createTime"));
                all.add(row);
            }
        } else if (wallet.has("trRecords") && wallet.getAsJsonObject("trRecords").has(name)) {
            for (JsonElement e : wallet.getAsJsonObject("trRecords").getAsJsonArray(name)) {
                all.add(e);
            }
        }
        JsonArray found = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject row = all.get(i).getAsJsonObject();
            if (matches(req, row, "payType") && matches(req, row, "payStatus") && matches(req, row, "chgWay")
                    && matches(req, row, "status") && matches(req, row, "type")) {
                String serviceNo = str(req, "serviceNo");
                String number = row.has("serviceNo") ? row.get("serviceNo").getAsString()
                        : row.has("orderNo") ? row.get("orderNo").getAsString() : "";
                if (serviceNo == null || serviceNo.isEmpty() || number.contains(serviceNo)) {
                    found.add(row);
                }
            }
        }
        int size = pageSize(req, 10);
        JsonObject out = new JsonObject();
        out.addProperty("total", found.size());
        out.addProperty("totalPage", (found.size() + size - 1) / size);
        out.addProperty("pageNum", intParam(req, "pageNum", 1));
        out.add("rows", page(found, intParam(req, "pageNum", 1), size));
        return BackendServer.ok(out);
    }

    /** Whether the row passes the filter key of the request (absent or 0 = all). */
    private static boolean matches(BackendServer.Req req, JsonObject row, String key) {
        int wanted = intParam(req, key, 0);
        return wanted == 0 || (row.has(key) && row.get(key).getAsInt() == wanted);
    }

    // ---------------------------------------------------------------- prepaid account books

    /**
     * One page of the movements of the user's Tong books, newest first, filtered by book
     * (bookType), Tong number (conNumber), consumption number (bizConNumber) and change type
     * (T-I income, T-P expense); empty filters match all.
     */
    private JsonObject zstPaymentDetails(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonArray found = new JsonArray();
        JsonArray all = user.has("zstDetails") ? user.getAsJsonArray("zstDetails") : new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject row = all.get(i).getAsJsonObject();
            if (sameOrEmpty(req, row, "bookType") && sameOrEmpty(req, row, "changeType")
                    && containsOrEmpty(req, row, "conNumber") && containsOrEmpty(req, row, "bizConNumber")) {
                found.add(row);
            }
        }
        int size = pageSize(req, 10);
        JsonObject out = new JsonObject();
        out.addProperty("pages", (found.size() + size - 1) / size);
        out.add("list", page(found, intParam(req, "pageNum", 1), size));
        return BackendServer.ok(out);
    }

    private static boolean sameOrEmpty(BackendServer.Req req, JsonObject row, String key) {
        String wanted = str(req, key);
        return wanted == null || wanted.isEmpty() || wanted.equals(row.get(key).getAsString());
    }

    private static boolean containsOrEmpty(BackendServer.Req req, JsonObject row, String key) {
        String wanted = str(req, key);
        return wanted == null || wanted.isEmpty() || row.get(key).getAsString().contains(wanted);
    }

    // ---------------------------------------------------------------- pay password

    /** The wallet's holder (log-in name), its security phone (masked) and its auth type. */
    private JsonObject securityCenter(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject wallet = user.getAsJsonObject("wallet");
        if (wallet.get("payTel").getAsString().isEmpty()) {
            return BackendServer.fail(1051, "请先设置支付信息");
        }
        JsonObject out = new JsonObject();
        out.addProperty("userName", user.getAsJsonObject("profile").get("loginName").getAsString());
        out.addProperty("phone", wallet.get("payTel").getAsString());
        out.addProperty("authType", wallet.has("authType") ? wallet.get("authType").getAsInt() : 1);
        return BackendServer.ok(out);
    }

    /**
     * Sends the code for changing the pay password to the wallet's security phone (after the
     * captcha, whose token comes as code): the seeded smsCode, as for the other wallet codes.
     */
    private JsonObject payPasswordSmsCode(BackendServer.Req req) {
        JsonObject wallet = wallet(req);
        if (wallet == null) {
            return notLoggedIn();
        }
        if (wallet.get("payTel").getAsString().isEmpty()) {
            return BackendServer.fail(1051, "请先设置支付信息");
        }
        if (str(req, "code") == null || str(req, "code").isEmpty()) {
            return BackendServer.fail(400, "请先完成安全验证");
        }
        wallet.addProperty("payPasswordSmsCode", wallet.get("smsCode").getAsString());
        return BackendServer.ok(null);
    }

    /** Changes the pay password: the old one, the code sent, a new one (8-14 letters and digits) twice. */
    private JsonObject updatePayPassword(BackendServer.Req req) {
        JsonObject wallet = wallet(req);
        if (wallet == null) {
            return notLoggedIn();
        }
        if (!wallet.get("payPassword").getAsString().equals(str(req, "passWordOld"))) {
            return BackendServer.fail(1102, "原支付密码错误");
        }
        JsonElement sent = wallet.get("payPasswordSmsCode");
        if (sent == null || !sent.getAsString().equals(str(req, "code"))) {
            return BackendServer.fail(1101, "短信验证码错误");
        }
        String password = str(req, "payPassword");
        if (password == null || !password.matches("(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{8,14}")) {
            return BackendServer.fail(1105, "支付密码须为8-14位数字与字母组合");
        }
        if (!password.equals(str(req, "confirmPayPassword"))) {
            return BackendServer.fail(1106, "两次输入的支付密码不一致");
        }
        wallet.remove("payPasswordSmsCode");
        wallet.addProperty("payPassword", password);
        return BackendServer.ok(null);
    }

    /**
     * Sends the code for resetting a forgotten pay password to the wallet's security phone (after
     * the captcha, whose token comes as code): the seeded smsCode, as for the other wallet codes.
     */
    private JsonObject resetPayPasswordSmsCode(BackendServer.Req req) {
        JsonObject wallet = wallet(req);
        if (wallet == null) {
            return notLoggedIn();
        }
        if (wallet.get("payTel").getAsString().isEmpty()) {
            return BackendServer.fail(1051, "请先设置支付信息");
        }
        if (str(req, "code") == null || str(req, "code").isEmpty()) {
            return BackendServer.fail(400, "请先完成安全验证");
        }
        wallet.addProperty("resetSmsCode", wallet.get("smsCode").getAsString());
        return BackendServer.ok(null);
    }

    /**
     * Checks the holder of a forgotten pay password: the code sent, the ID (or licence) number of
     * the real name and the number of the bound card. Answers a one-time token for the reset.
     */
    private JsonObject validateResetInfo(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject wallet = user.getAsJsonObject("wallet");
        JsonElement sent = wallet.get("resetSmsCode");
        if (sent == null || !sent.getAsString().equals(str(req, "code"))) {
            return BackendServer.fail(1101, "短信验证码错误");
        }
        JsonElement cert = backend.user(req).get("certification");
        JsonObject certification = cert != null ? cert.getAsJsonObject() : user.getAsJsonObject("certification");
        String certId = certification == null ? null : certification.has("certifType")
                && certification.get("certifType").getAsInt() != 1
                ? certification.get("licenseNumber").getAsString() : certification.get("identityNo").getAsString();
        if (certId == null || !certId.equalsIgnoreCase(str(req, "certId")) || !wallet.has("card")
                || !wallet.getAsJsonObject("card").get("bankCardNo").getAsString().equals(str(req, "cardNo"))) {
            return BackendServer.fail(1107, "证件号或银行卡号有误");
        }
        wallet.remove("resetSmsCode");
        String token = java.util.UUID.randomUUID().toString();
        wallet.addProperty("resetToken", token);
        return BackendServer.ok(new com.google.gson.JsonPrimitive(token));
    }

    /** Sets a new pay password (8-14 letters and digits, twice) with the token of validateInfo. */
    private JsonObject resetPayPassword(BackendServer.Req req) {
        JsonObject wallet = wallet(req);
        if (wallet == null) {
            return notLoggedIn();
        }
        JsonElement token = wallet.get("resetToken");
        if (token == null || !token.getAsString().equals(str(req, "token"))) {
            return BackendServer.fail(1108, "验证已失效，请重新验证");
        }
        String password = str(req, "passWord");
        if (password == null || !password.matches("(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{8,14}")) {
            return BackendServer.fail(1105, "支付密码须为8-14位数字与字母组合");
        }
        if (!password.equals(str(req, "confirmPayPassword"))) {
            return BackendServer.fail(1106, "两次输入的支付密码不一致");
        }
        wallet.remove("resetToken");
        wallet.addProperty("payPassword", password);
        return BackendServer.ok(null);
    }

    // ---------------------------------------------------------------- security phone

    /**
     * Sends the code for changing the security phone to the present one (after the captcha,
     * whose token comes as code): the seeded smsCode, as for the other wallet codes.
     */
    private JsonObject oldPhoneSmsCode(BackendServer.Req req) {
        JsonObject wallet = wallet(req);
        if (wallet == null) {
            return notLoggedIn();
        }
        if (wallet.get("payTel").getAsString().isEmpty()) {
            return BackendServer.fail(1051, "请先设置支付信息");
        }
        if (str(req, "code") == null || str(req, "code").isEmpty()) {
            return BackendServer.fail(400, "请先完成安全验证");
        }
        wallet.addProperty("oldPhoneSmsCode", wallet.get("smsCode").getAsString());
        return BackendServer.ok(null);
    }

    /** A one-time token for setting the new security phone (security/reset). */
    private static JsonObject phoneToken(JsonObject wallet) {
        String token = java.util.UUID.randomUUID().toString();
        wallet.addProperty("phoneToken", token);
        return BackendServer.ok(new com.google.gson.JsonPrimitive(token));
    }

    /** The code sent to the present security phone: answers the token for the new phone. */
    private JsonObject validateOldPhoneCode(BackendServer.Req req) {
        JsonObject wallet = wallet(req);
        if (wallet == null) {
            return notLoggedIn();
        }
        JsonElement sent = wallet.get("oldPhoneSmsCode");
        if (sent == null || !sent.getAsString().equals(str(req, "code"))) {
            return BackendServer.fail(1101, "短信验证码错误");
        }
        wallet.remove("oldPhoneSmsCode");
        return phoneToken(wallet);
    }

    /** The ID (or licence) number of the wallet's real name, or null. */
    private String certId(BackendServer.Req req, JsonObject user) {
        JsonElement cert = backend.user(req).get("certification");
        JsonObject certification = cert != null ? cert.getAsJsonObject() : user.getAsJsonObject("certification");
        if (certification == null) {
            return null;
        }
        return certification.has("certifType") && certification.get("certifType").getAsInt() != 1
                ? certification.get("licenseNumber").getAsString() : certification.get("identityNo").getAsString();
    }

    /** Without the old phone: the pay password (passWord) and the ID or licence number (certId). */
    private JsonObject validatePasswordAndId(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject wallet = user.getAsJsonObject("wallet");
        if (!wallet.get("payPassword").getAsString().equals(str(req, "passWord"))) {
            return BackendServer.fail(1102, "支付密码错误");
        }
        String certId = certId(req, user);
        if (certId == null || !certId.equalsIgnoreCase(str(req, "certId"))) {
            return BackendServer.fail(1107, "证件号有误");
        }
        return phoneToken(wallet);
    }

    /** Without the old phone: the pay password (passWord) and the bound card's number (bankcardNo). */
    private JsonObject validatePasswordAndCard(BackendServer.Req req) {
        JsonObject wallet = wallet(req);
        if (wallet == null) {
            return notLoggedIn();
        }
        if (!wallet.get("payPassword").getAsString().equals(str(req, "passWord"))) {
            return BackendServer.fail(1102, "支付密码错误");
        }
        if (!wallet.has("card")
                || !wallet.getAsJsonObject("card").get("bankCardNo").getAsString().equals(str(req, "bankcardNo"))) {
            return BackendServer.fail(1107, "银行卡号有误");
        }
        return phoneToken(wallet);
    }

    /** Sends the code for the new security phone to it (after the captcha, whose token comes as code). */
    private JsonObject newPhoneSmsCode(BackendServer.Req req) {
        JsonObject wallet = wallet(req);
        if (wallet == null) {
            return notLoggedIn();
        }
        String phone = str(req, "phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return BackendServer.fail(400, "手机号格式不正确");
        }
        if (str(req, "code") == null || str(req, "code").isEmpty()) {
            return BackendServer.fail(400, "请先完成安全验证");
        }
        JsonObject sent = new JsonObject();
        sent.addProperty("phone", phone);
        sent.addProperty("code", wallet.get("smsCode").getAsString());
        wallet.add("newPhoneSms", sent);
        return BackendServer.ok(null);
    }

    /** Sets the new security phone: the token of the verification and the code sent to that phone. */
    private JsonObject resetSecurityPhone(BackendServer.Req req) {
        JsonObject wallet = wallet(req);
        if (wallet == null) {
            return notLoggedIn();
        }
        JsonElement token = wallet.get("phoneToken");
        if (token == null || !token.getAsString().equals(str(req, "token"))) {
            return BackendServer.fail(1108, "验证已失效，请重新验证");
        }
        JsonElement sent = wallet.get("newPhoneSms");
        String phone = str(req, "phone");
        if (sent == null || !sent.getAsJsonObject().get("phone").getAsString().equals(phone)
                || !sent.getAsJsonObject().get("code").getAsString().equals(str(req, "code"))) {
            return BackendServer.fail(1101, "短信验证码错误");
        }
        wallet.remove("phoneToken");
        wallet.remove("newPhoneSms");
        wallet.addProperty("payTel", phone.substring(0, 3) + "****" + phone.substring(7));
        return BackendServer.ok(null);
    }

    // ---------------------------------------------------------------- receiving account

    /**
     * The bank card bound to the wallet, in the envelope the app reads inside data: code 200 with
     * the card, or a code and msg when no card is bound (1058).
     */
    private JsonObject cardStatus(BackendServer.Req req) {
        JsonObject wallet = wallet(req);
        if (wallet == null) {
            return notLoggedIn();
        }
        JsonObject out = new JsonObject();
        if (intParam(req, "status", 2) == 1) {
            // the company account waiting for its verification code
            if (!wallet.has("pendingCard")) {
                out.addProperty("code", 1058);
                out.addProperty("msg", "请先绑定对公账户");
                return BackendServer.ok(out);
            }
            out.addProperty("code", 200);
            out.addProperty("msg", "");
            out.add("data", wallet.getAsJsonObject("pendingCard"));
            return BackendServer.ok(out);
        }
        if (!wallet.has("card")) {
            out.addProperty("code", 1058);
            out.addProperty("msg", "请先绑定银行卡");
            return BackendServer.ok(out);
        }
        JsonObject card = wallet.getAsJsonObject("card").deepCopy();
        card.addProperty("updateBy", card.get("updateBy").getAsString().replace("{host}", req.host));
        out.addProperty("code", 200);
        out.addProperty("msg", "");
        out.add("data", card);
        return BackendServer.ok(out);
    }

    // ---------------------------------------------------------------- bank card binding

    /** The banks a withdrawal card can be of (name, code, icon path without scheme). */
    private JsonObject bankList(BackendServer.Req req) {
        if (wallet(req) == null) {
            return notLoggedIn();
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("banks")) {
            JsonObject bank = e.getAsJsonObject().deepCopy();
            bank.addProperty("bankIconPath", bank.get("bankIconPath").getAsString().replace("{host}", req.host));
            out.add(bank);
        }
        return BackendServer.ok(out);
    }

    /**
     * Binds the withdrawal card of a wallet that waits for its auth info (1058), answered as
     * {code, msg} inside data: at most 3 tries a day (2701); the card number must be 16-19 digits
     * passing the bank card check digit (Luhn), the holder the wallet's real name or company, the
     * bank one of the list, the area and branch given (1301 otherwise). A personal card is bound
     * at once and the wallet becomes usable (200). A company account gets a small transfer whose
     * note carries a 6-digit code (the wallet's seeded smsCode: no bank here), to enter within 48
     * hours (validateCard).
     */
    private JsonObject bindBankCard(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject wallet = user.getAsJsonObject("wallet");
        JsonObject out = new JsonObject();
        if (wallet.get("statusCode").getAsInt() != 1058) {
            out.addProperty("code", 400);
            out.addProperty("msg", "当前状态不能绑定银行卡");
            return BackendServer.ok(out);
        }
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        int tries = today.equals(wallet.has("bindDay") ? wallet.get("bindDay").getAsString() : "")
                ? wallet.get("bindTries").getAsInt() : 0;
        if (tries >= 3) {
            out.addProperty("code", 2701);
            out.addProperty("msg", "已达今日限制次数");
            return BackendServer.ok(out);
        }
        wallet.addProperty("bindDay", today);
        wallet.addProperty("bindTries", tries + 1);
        JsonElement cert = backend.user(req).get("certification");
        JsonObject certification = cert != null ? cert.getAsJsonObject() : user.getAsJsonObject("certification");
        boolean company = certification != null && certification.has("certifType")
                && certification.get("certifType").getAsInt() != 1;
        String holder = certification == null ? null
                : certification.get(company ? "etpName" : "identityName").getAsString();
        JsonObject bank = null;
        for (JsonElement e : data.getAsJsonArray("banks")) {
            if (e.getAsJsonObject().get("bankCode").getAsString().equals(str(req, "bankCode"))) {
                bank = e.getAsJsonObject();
            }
        }
        String cardNo = str(req, "bankCardNo");
        if (cardNo == null || !cardNo.matches("\\d{16,19}") || !luhn(cardNo)) {
            out.addProperty("code", 1301);
            out.addProperty("msg", "银行卡号有误");
            return BackendServer.ok(out);
        }
        if (holder == null || !holder.equals(str(req, "bankCardName")) || bank == null
                || str(req, "bankAddrCode") == null || str(req, "bankOpenName") == null
                || str(req, "bankOpenName").isEmpty()) {
            out.addProperty("code", 1301);
            out.addProperty("msg", "银行卡信息有误");
            return BackendServer.ok(out);
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", "B" + (wallet.getAsJsonArray("bankList").size() + 1));
        card.addProperty("bankName", bank.get("bankName").getAsString());
        card.addProperty("bankCode", bank.get("bankCode").getAsString());
        card.addProperty("bankCardNo", cardNo);
        card.addProperty("bankCardName", holder);
        card.addProperty("bankAddr", str(req, "bankAddr"));
        card.addProperty("bankAddrCode", str(req, "bankAddrCode"));
        card.addProperty("bankOpenName", str(req, "bankOpenName"));
        card.addProperty("updateBy", bank.get("bankIconPath").getAsString());
        if (company) {
            card.addProperty("corpName", holder);
            card.addProperty("corpLicense", certification.get("licenseNumber").getAsString());
            wallet.add("pendingCard", card);
            wallet.addProperty("remitCode", wallet.get("smsCode").getAsString());
            wallet.addProperty("authType", 2);
            wallet.addProperty("cardAuthStatus", 1);
            wallet.addProperty("redisExpired", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm")
                    .format(new java.util.Date(System.currentTimeMillis() + 48L * 3600 * 1000)));
        } else {
            bindCard(wallet, card);
        }
        out.addProperty("code", 200);
        out.addProperty("msg", "");
        return BackendServer.ok(out);
    }

    /** The company account's verification: the code of the transfer note binds the card (200). */
    private JsonObject validateCompanyCard(BackendServer.Req req) {
        JsonObject wallet = wallet(req);
        if (wallet == null) {
            return notLoggedIn();
        }
        JsonObject out = new JsonObject();
        JsonObject card = wallet.getAsJsonObject("pendingCard");
        if (card == null || !card.get("id").getAsString().equals(str(req, "id"))) {
            out.addProperty("code", 400);
            out.addProperty("msg", "没有待验证的对公账户");
        } else if (!wallet.get("remitCode").getAsString().equals(str(req, "verificationCode"))) {
            out.addProperty("code", 1302);
            out.addProperty("msg", "验证码错误");
        } else {
            wallet.remove("pendingCard");
            wallet.remove("remitCode");
            wallet.remove("redisExpired");
            bindCard(wallet, card);
            out.addProperty("code", 200);
            out.addProperty("msg", "");
        }
        return BackendServer.ok(out);
    }

    /** The card becomes the wallet's receiving account and a withdrawal card: the wallet is usable. */
    private static void bindCard(JsonObject wallet, JsonObject card) {
        wallet.add("card", card);
        String no = card.get("bankCardNo").getAsString();
        JsonObject listed = new JsonObject();
        listed.add("id", card.get("id"));
        listed.add("bankName", card.get("bankName"));
        listed.addProperty("bankCardNo", "**** **** **** " + no.substring(no.length() - 4));
        listed.add("bankIconPath", card.get("updateBy"));
        wallet.getAsJsonArray("bankList").add(listed);
        wallet.addProperty("statusCode", 200);
        wallet.addProperty("cardAuthStatus", 3);
    }

    /** The check digit of a bank card number (Luhn). */
    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    // ---------------------------------------------------------------- asset flow

    /**
     * One page of the balance changes of account acctItemId, newest first, within
     * [startTime, endTime] (epoch ms) when both are given.
     */
    private JsonObject assetLogs(BackendServer.Req req) {
        JsonObject wallet = wallet(req);
        if (wallet == null) {
            return notLoggedIn();
        }
        long start = str(req, "startTime") == null ? 0 : Long.parseLong(str(req, "startTime"));
        long end = str(req, "endTime") == null ? 0 : Long.parseLong(str(req, "endTime"));
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JsonArray found = new JsonArray();
        JsonArray all = wallet.has("logs") ? wallet.getAsJsonArray("logs") : new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject log = all.get(i).getAsJsonObject();
            if (log.get("acctItemId").getAsInt() != intParam(req, "acctItemId", 0)) {
                continue;
            }
            if (start != 0 && end != 0) {
                long time;
                try {
                    time = format.parse(log.get("createTime").getAsString()).getTime();
                } catch (java.text.ParseException e) {
                    continue;
                }
                if (time < start || time > end) {
                    continue;
                }
            }
            found.add(log);
        }
        int size = pageSize(req, 10);
        JsonObject out = new JsonObject();
        out.addProperty("pageNum", intParam(req, "pageNum", 1));
        out.addProperty("totalPage", (found.size() + size - 1) / size);
        out.add("rows", page(found, intParam(req, "pageNum", 1), size));
        return BackendServer.ok(out);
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
}
