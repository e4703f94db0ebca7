package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * The endpoints of the legacy evaluations screen (mine/act/MyEvaluationActivity, its pages
 * mine/fragment/MyEvaluationFragment), reached through the legacy client
 * com.braderex.app.utils.OkHttpUtil (plain form fields pageNo, pageSize and the token). The trade
 * evaluations (evalapi/iordevals received as seller, evalapi/myordeval written as buyer) are the
 * ones of the member part: handed on to commentapi/myCommentCenter (types 3 and 1) and put into
 * the legacy fields. The comments on content (infoapi/myconteval received, infoapi/iCommentList
 * posted) are kept in memory by user id, seeded from mine-evaluation.json (class path resource
 * /backend/mine-evaluation.json, else stubs/backend/mine-evaluation.json under the working directory).
 */
public final class MineEvaluationRoutes {
    private final BackendServer backend;
    private final JsonObject data;

    private MineEvaluationRoutes(BackendServer backend, JsonObject data) {
        this.backend = backend;
        this.data = data;
    }

    static void register(BackendServer b) {
        MineEvaluationRoutes r;
        try {
            r = new MineEvaluationRoutes(b, BackendServer.seed("mine-evaluation.json"));
        } catch (IOException e) {
            throw new IllegalStateException("mine-evaluation seed", e);
        }
        b.route("openapi/V1/evalapi/iordevals", req -> r.trade(req, 3));
        b.route("openapi/V1/evalapi/myordeval", req -> r.trade(req, 1));
        b.route("openapi/V1/infoapi/myconteval", req -> r.contentComments(req, "received"));
        b.route("openapi/V1/infoapi/iCommentList", req -> r.contentComments(req, "posted"));
        b.route("openapi/V1/infoapi/deleteComment", r::deleteComment);
        b.route("openapi/V1/evalapi/delete", r::deleteTrade);
        b.route("openapi/V1/evalapi/reComment", r::changeTrade);
        // registered after CommunityRoutes: the comments of the evaluation pages are answered here,
        // every other comment is passed on to the endpoints registered before
        final BackendServer.Route reply = b.routeOf("openapi/V1/infoapi/reply");
        final BackendServer.Route like = b.routeOf("openapi/V1/infoapi/likeoperation");
        b.route("openapi/V1/infoapi/reply", req -> r.reply(req, reply));
        b.route("openapi/V1/infoapi/likeoperation", req -> r.like(req, like));
    }

    /**
     * The trade evaluations of the member part of this type (1 written as buyer, 3 received as
     * seller), page pageNo of pageSize, each in the legacy fields: the other party is the supplier.
     */
    private JsonObject trade(BackendServer.Req req, int type) throws Exception {
        BackendServer.Route comments = backend.routeOf("openapi/V1/commentapi/myCommentCenter");
        BackendServer.Req asked = new BackendServer.Req();
        asked.method = req.method;
        asked.path = "openapi/V1/commentapi/myCommentCenter";
        asked.params.putAll(req.params);
        asked.biz.addProperty("type", String.valueOf(type));
        asked.biz.addProperty("pageNo", param(req, "pageNo", "1"));
        asked.biz.addProperty("pageSize", param(req, "pageSize", "20"));
        JsonObject answer = comments.answer(asked);
        if (answer.get("code").getAsInt() != 200) {
            return answer;
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : answer.getAsJsonObject("data").getAsJsonArray("commentList")) {
            JsonObject c = e.getAsJsonObject();
            if (deletedTrades().contains(c.get("id"))) {
                continue;
            }
            String other = c.get(type == 1 ? "sellerId" : "buyerId").getAsString();
            JsonObject row = new JsonObject();
            row.add("id", c.get("id"));
            row.add("evaluationInfo", tradeTexts().has(c.get("id").getAsString())
                    ? tradeTexts().get(c.get("id").getAsString()) : c.get("evaluateContent"));
            row.add("itemName", c.get("goodsName"));
            row.addProperty("orderAmount", Double.parseDouble(c.getAsJsonObject("tradeInfo").get("price").getAsString()));
            row.add("replyInfo", c.get("replyContent"));
            row.addProperty("supplyId", other);
            row.addProperty("supplyName", nameOf(other));
            out.add(row);
        }
        return BackendServer.ok(out);
    }

    /** The login name of a shared user, else the id. */
    private String nameOf(String userId) {
        JsonObject u = backend.users().getAsJsonObject(userId);
        return u == null || !u.has("loginName") ? userId : u.get("loginName").getAsString();
    }

    /** The user's comments on content (list "received" or "posted"), page pageNo of pageSize. */
    private JsonObject contentComments(BackendServer.Req req, String list) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return BackendServer.fail(401, "请先登录");
        }
        JsonObject mine = data.getAsJsonObject("comments").getAsJsonObject(user.get("id").getAsString());
        JsonArray all = mine == null ? new JsonArray() : mine.getAsJsonArray(list);
        int pageNo = Integer.parseInt(param(req, "pageNo", "1"));
        int pageSize = Integer.parseInt(param(req, "pageSize", "20"));
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (pageNo - 1) * pageSize); i < all.size() && i < pageNo * pageSize; i++) {
            out.add(all.get(i));
        }
        return BackendServer.ok(out);
    }

    /** infoapi/deleteComment (id): deletes a comment the user posted. */
    private JsonObject deleteComment(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return BackendServer.fail(201, "登录已失效，请重新登录");
        }
        synchronized (data) {
            JsonArray posted = listOf(user, "posted");
            JsonObject c = find(posted, req.params.get("id"));
            if (c == null) {
                return BackendServer.fail(404, "评论不存在");
            }
            posted.remove(c);
            return BackendServer.ok(null);
        }
    }

    /**
     * infoapi/reply (resId = a comment the user received, content): the user's answer, listed first
     * among the comments the user posted, naming the one it answers; another comment goes on to next.
     */
    private JsonObject reply(BackendServer.Req req, BackendServer.Route next) throws Exception {
        JsonObject user = backend.user(req);
        JsonObject received = null;
        synchronized (data) {
            if (user != null) {
                received = find(listOf(user, "received"), req.params.get("resId"));
            }
        }
        if (received == null) {
            if (next != null) {
                return next.answer(req);
            }
            return user == null ? BackendServer.fail(201, "登录已失效，请重新登录") : BackendServer.fail(404, "评论不存在");
        }
        String text = req.params.get("content");
        if (text == null || text.trim().isEmpty()) {
            return BackendServer.fail(400, "回复内容不能为空");
        }
        synchronized (data) {
            int n = data.has("nextId") ? data.get("nextId").getAsInt() : 3900;
            data.addProperty("nextId", n + 1);
            JsonObject c = new JsonObject();
            c.addProperty("id", "PL" + n);
            c.add("artiId", received.get("resId"));
            c.add("artType", received.get("resType"));
            c.add("action", received.get("action"));
            c.addProperty("content", text);
            c.addProperty("createDate", String.valueOf(System.currentTimeMillis()));
            c.addProperty("imageNumb", 0);
            c.addProperty("imageUrl", "");
            c.addProperty("isDel", 0);
            c.addProperty("isReply", 1);
            c.addProperty("like", 0);
            c.addProperty("praiseTimes", 0);
            c.add("preUserAccount", received.get("userAccount"));
            c.add("preUserName", received.get("userName"));
            c.add("summary", received.get("summary"));
            c.add("title", received.get("title"));
            listOf(user, "posted").add(c);
            JsonArray posted = listOf(user, "posted");
            for (int i = posted.size() - 1; i > 0; i--) {
                posted.set(i, posted.get(i - 1));
            }
            posted.set(0, c);
            return BackendServer.ok(null);
        }
    }

    /**
     * infoapi/likeoperation (id, operType DZ, resType PL) on a comment of the user's evaluation
     * pages: like 1/0 turns over and praiseTimes follows; another comment goes on to next.
     */
    private JsonObject like(BackendServer.Req req, BackendServer.Route next) throws Exception {
        JsonObject user = backend.user(req);
        synchronized (data) {
            JsonObject c = null;
            if (user != null && "PL".equals(req.params.get("resType"))) {
                c = find(listOf(user, "posted"), req.params.get("id"));
                if (c == null) {
                    c = find(listOf(user, "received"), req.params.get("id"));
                }
            }
            if (c != null) {
                boolean liked = c.get("like").getAsInt() == 1;
                c.addProperty("like", liked ? 0 : 1);
                c.addProperty("praiseTimes", c.get("praiseTimes").getAsInt() + (liked ? -1 : 1));
                JsonObject out = new JsonObject();
                out.addProperty("like", liked ? 0 : 1);
                out.addProperty("likeNum", c.get("praiseTimes").getAsInt());
                return BackendServer.ok(out);
            }
        }
        return next != null ? next.answer(req) : BackendServer.fail(404, "评论不存在");
    }

    /** evalapi/delete (id): deletes a trade evaluation the user wrote (it leaves both parties' lists). */
    private JsonObject deleteTrade(BackendServer.Req req) throws Exception {
        JsonObject mine = writtenTrade(req);
        if (!mine.has("id")) {
            return mine;
        }
        synchronized (data) {
            deletedTrades().add(mine.get("id"));
        }
        return BackendServer.ok(null);
    }

    /** evalapi/reComment (id, evaluationInfo): the new text of a trade evaluation the user wrote. */
    private JsonObject changeTrade(BackendServer.Req req) throws Exception {
        String text = req.params.get("evaluationInfo");
        if (text == null || text.trim().isEmpty()) {
            return BackendServer.fail(400, "评价内容不能为空");
        }
        JsonObject mine = writtenTrade(req);
        if (!mine.has("id")) {
            return mine;
        }
        synchronized (data) {
            tradeTexts().addProperty(mine.get("id").getAsString(), text);
        }
        return BackendServer.ok(null);
    }

    /** The trade evaluation id that the user wrote as buyer (a row of myordeval), else the failure answer. */
    private JsonObject writtenTrade(BackendServer.Req req) throws Exception {
        BackendServer.Req asked = new BackendServer.Req();
        asked.method = req.method;
        asked.path = "openapi/V1/evalapi/myordeval";
        asked.params.putAll(req.params);
        asked.params.put("pageNo", "1");
        asked.params.put("pageSize", "1000");
        JsonObject written = trade(asked, 1);
        if (written.get("code").getAsInt() != 200) {
            return written;
        }
        for (JsonElement e : written.getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(req.params.get("id"))) {
                return e.getAsJsonObject();
            }
        }
        return BackendServer.fail(404, "评价不存在");
    }

    private JsonArray deletedTrades() {
        if (!data.has("deletedTrades")) {
            data.add("deletedTrades", new JsonArray());
        }
        return data.getAsJsonArray("deletedTrades");
    }

    private JsonObject tradeTexts() {
        if (!data.has("tradeTexts")) {
            data.add("tradeTexts", new JsonObject());
        }
        return data.getAsJsonObject("tradeTexts");
    }

    /** The user's list of comments ("received" or "posted"), empty at first use. */
    private JsonArray listOf(JsonObject user, String list) {
        JsonObject all = data.getAsJsonObject("comments");
        String id = user.get("id").getAsString();
        if (!all.has(id)) {
            JsonObject lists = new JsonObject();
            lists.add("received", new JsonArray());
            lists.add("posted", new JsonArray());
            all.add(id, lists);
        }
        return all.getAsJsonObject(id).getAsJsonArray(list);
    }

    private static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String param(BackendServer.Req req, String key, String fallback) {
        String v = req.params.get(key);
        return v == null || v.isEmpty() ? fallback : v;
    }
}
