package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * The endpoints of the legacy mine screens that LegacyRoutes does not serve (the activity summary of
 * mine/act/ActiveProfileActivity, the member's own articles, comments and wiki entries of
 * mine/act/MineInfoActivity, the transaction records of mine/act/TransactionRecordActivity, the consumption
 * records of ExpensesRecordActivity, the top-up and
 * withdrawal logs of mine/act/RechargeNotesActivity, the bound bank cards of BankCardActivity), reached through the legacy client com.braderex.app.utils.OkHttpUtil
 * (the legacy envelope is applied by BackendServer, see LegacyRoutes.body). The user of a request is
 * the one of its token in the shared session store; the per-user data is kept in memory by user id,
 * seeded from legacy-mine.json (class path resource /backend/legacy-mine.json, else
 * stubs/backend/legacy-mine.json under the working directory).
 */
public final class LegacyMineRoutes {
    private final BackendServer backend;
    private final JsonObject data;

    private LegacyMineRoutes(BackendServer backend, JsonObject data) {
        this.backend = backend;
        this.data = data;
    }

    static void register(BackendServer b) {
        LegacyMineRoutes r;
        try {
            r = new LegacyMineRoutes(b, BackendServer.seed("legacy-mine.json"));
        } catch (IOException e) {
            throw new IllegalStateException("legacy-mine seed", e);
        }
        b.route("openapi/V1/memberapi/activeInfo", r::activeInfo);
        // the member's own articles, comments and wiki entries (mine/act/MineInfoActivity)
        b.route("openapi/V1/infoapi/myArticle", req -> r.ownContent(req, "articles"));
        b.route("openapi/V1/commapi/myComm", req -> r.ownContent(req, "comments"));
        b.route("openapi/V1/baikeapi/ibaike", req -> r.ownContent(req, "baike"));
        // the account's transaction records (mine/act/TransactionRecordActivity)
        b.route("openapi/V1/memberaccountapi/transactionRecord", r::transactionRecord);
        // the consumption records of this month (type 0) or year (type 1) (mine/act/ExpensesRecordActivity)
        b.route("openapi/V1/memberaccountapi/consumeRecord", r::consumeRecord);
        // bound bank cards (mine/act/BankCardActivity, AddBankCardActivity, ChooseBankCardActivity) and the banks
        b.route("openapi/V1/memberapi/bank/list", req -> BackendServer.ok(r.data.getAsJsonArray("banks")));
        b.route("openapi/V1/memberaccountapi/queryBankCard", r::bankCards);
        b.route("openapi/V1/memberaccountapi/addBankCard", r::addBankCard);
        b.route("openapi/V1/memberaccountapi/setDefaultBankCard", r::setDefaultBankCard);
        // top-up and withdrawal logs (mine/act/RechargeNotesActivity)
        b.route("openapi/V1/memberapi/rechargLog", req -> r.log(req, "recharges", "itemAmount"));
        b.route("openapi/V1/withdrawcashapi/withdrawCashLogs", req -> r.log(req, "withdrawals", "amount"));
    }

    /** activeInfo: the login, registration, last activity and last publish dates of the request's user. */
    private JsonObject activeInfo(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return BackendServer.fail(201, "登录已失效，请重新登录");
        }
        String id = user.get("id").getAsString();
        JsonObject all = data.getAsJsonObject("activity");
        if (!all.has(id)) {
            JsonObject fresh = new JsonObject();
            fresh.addProperty("loginDate", "");
            fresh.addProperty("registerDate", "");
            fresh.addProperty("lastActivityDate", "");
            fresh.addProperty("lastPublishDate", "");
            all.add(id, fresh);
        }
        return BackendServer.ok(all.getAsJsonObject(id));
    }

    /** One page (pageNo from 1, pageSize) of the request's user's own items of a kind, newest first as seeded. */
    private JsonObject ownContent(BackendServer.Req req, String kind) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return BackendServer.fail(201, "登录已失效，请重新登录");
        }
        JsonObject all = data.getAsJsonObject("content");
        JsonObject mine = all.has(user.get("id").getAsString())
                ? all.getAsJsonObject(user.get("id").getAsString()) : new JsonObject();
        JsonArray items = mine.has(kind) ? mine.getAsJsonArray(kind) : new JsonArray();
        int pageNo = parseInt(req.params.get("pageNo"), 1);
        int pageSize = parseInt(req.params.get("pageSize"), 10);
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < items.size() && i < pageNo * pageSize; i++) {
            page.add(items.get(i));
        }
        return BackendServer.ok(page);
    }

    /** transactionRecord: one page (pageNo from 1, pageSize) of the user's records and the count of all of them. */
    private JsonObject transactionRecord(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return BackendServer.fail(201, "登录已失效，请重新登录");
        }
        JsonObject all = data.getAsJsonObject("transactions");
        String id = user.get("id").getAsString();
        JsonArray records = all.has(id) ? all.getAsJsonArray(id) : new JsonArray();
        int pageNo = parseInt(req.params.get("pageNo"), 1);
        int pageSize = parseInt(req.params.get("pageSize"), 10);
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < records.size() && i < pageNo * pageSize; i++) {
            page.add(records.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("itemAmount", records.size());
        result.add("item", page);
        return BackendServer.ok(result);
    }

    /** One page (pageNo from 1, pageSize) of a log of the user, with the count of all its rows under countKey. */
    private JsonObject log(BackendServer.Req req, String kind, String countKey) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return BackendServer.fail(201, "登录已失效，请重新登录");
        }
        JsonObject all = data.getAsJsonObject(kind);
        String id = user.get("id").getAsString();
        JsonArray rows = all.has(id) ? all.getAsJsonArray(id) : new JsonArray();
        int pageNo = parseInt(req.params.get("pageNo"), 1);
        int pageSize = parseInt(req.params.get("pageSize"), 10);
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < rows.size() && i < pageNo * pageSize; i++) {
            page.add(rows.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty(countKey, rows.size());
        result.add("item", page);
        return BackendServer.ok(result);
    }

    /** consumeRecord: one page (pageNo from 1, pageSize) of the user's records of the period type, with their count. */
    private JsonObject consumeRecord(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return BackendServer.fail(201, "登录已失效，请重新登录");
        }
        JsonObject all = data.getAsJsonObject("consumption");
        String id = user.get("id").getAsString();
        String type = req.params.get("type") == null ? "0" : req.params.get("type");
        JsonArray rows = all.has(id) && all.getAsJsonObject(id).has(type)
                ? all.getAsJsonObject(id).getAsJsonArray(type) : new JsonArray();
        int pageNo = parseInt(req.params.get("pageNo"), 1);
        int pageSize = parseInt(req.params.get("pageSize"), 10);
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < rows.size() && i < pageNo * pageSize; i++) {
            page.add(rows.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("amount", rows.size());
        result.add("item", page);
        return BackendServer.ok(result);
    }

    /** The bound cards of the request's user, made empty at first use; null when the token is unknown. */
    private JsonArray cardsOf(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return null;
        }
        JsonObject all = data.getAsJsonObject("cards");
        String id = user.get("id").getAsString();
        if (!all.has(id)) {
            all.add(id, new JsonArray());
        }
        return all.getAsJsonArray(id);
    }

    /** queryBankCard: the user's cards. */
    private synchronized JsonObject bankCards(BackendServer.Req req) {
        JsonArray cards = cardsOf(req);
        return cards == null ? BackendServer.fail(201, "登录已失效，请重新登录") : BackendServer.ok(cards);
    }

    /**
     * addBankCard {bankId, branchName, loclityName, cardNo, name, payPassword}: binds the card (its last four
     * digits are shown); the first card becomes the default. The pay password must be the user's own when
     * one is set, else six digits.
     */
    private synchronized JsonObject addBankCard(BackendServer.Req req) {
        JsonArray cards = cardsOf(req);
        if (cards == null) {
            return BackendServer.fail(201, "登录已失效，请重新登录");
        }
        JsonObject user = backend.user(req);
        String payPassword = req.params.get("payPassword");
        boolean passwordOk = user.has("payPassword")
                ? user.get("payPassword").getAsString().equals(payPassword)
                : payPassword != null && payPassword.matches("\\d{6}");
        if (!passwordOk) {
            return BackendServer.fail(400, "支付密码错误");
        }
        String cardNo = req.params.get("cardNo");
        if (cardNo == null || !cardNo.matches("\\d{12,19}")) {
            return BackendServer.fail(400, "银行卡号不正确");
        }
        String bankName = null;
        for (com.google.gson.JsonElement e : data.getAsJsonArray("banks")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(req.params.get("bankId"))) {
                bankName = e.getAsJsonObject().get("bankName").getAsString();
            }
        }
        if (bankName == null) {
            return BackendServer.fail(400, "请选择所属银行");
        }
        int next = data.get("nextId").getAsInt() + 1;
        data.addProperty("nextId", next);
        JsonObject card = new JsonObject();
        card.addProperty("id", "card-" + next);
        card.addProperty("bank_name", bankName);
        card.addProperty("bank_card_no", cardNo.substring(cardNo.length() - 4));
        card.addProperty("logo", "");
        card.addProperty("isDefault", cards.size() == 0);
        card.addProperty("name", req.params.get("name"));
        card.addProperty("branchName", req.params.get("branchName"));
        card.addProperty("loclityName", req.params.get("loclityName"));
        cards.add(card);
        return BackendServer.ok(null);
    }

    /** setDefaultBankCard {id}: makes that card of the user the only default one. */
    private synchronized JsonObject setDefaultBankCard(BackendServer.Req req) {
        JsonArray cards = cardsOf(req);
        if (cards == null) {
            return BackendServer.fail(201, "登录已失效，请重新登录");
        }
        JsonObject chosen = null;
        for (com.google.gson.JsonElement e : cards) {
            if (e.getAsJsonObject().get("id").getAsString().equals(req.params.get("id"))) {
                chosen = e.getAsJsonObject();
            }
        }
        if (chosen == null) {
            return BackendServer.fail(400, "银行卡不存在");
        }
        for (com.google.gson.JsonElement e : cards) {
            e.getAsJsonObject().addProperty("isDefault", e.getAsJsonObject() == chosen);
        }
        return BackendServer.ok(null);
    }

    private static int parseInt(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
