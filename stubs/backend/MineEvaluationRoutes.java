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
            r = new MineEvaluationRoutes(b, loadSeed());
        } catch (IOException e) {
            throw new IllegalStateException("mine-evaluation seed", e);
        }
        b.route("openapi/V1/evalapi/iordevals", req -> r.trade(req, 3));
        b.route("openapi/V1/evalapi/myordeval", req -> r.trade(req, 1));
        b.route("openapi/V1/infoapi/myconteval", req -> r.contentComments(req, "received"));
        b.route("openapi/V1/infoapi/iCommentList", req -> r.contentComments(req, "posted"));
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
            String other = c.get(type == 1 ? "sellerId" : "buyerId").getAsString();
            JsonObject row = new JsonObject();
            row.add("id", c.get("id"));
            row.add("evaluationInfo", c.get("evaluateContent"));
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

    private static String param(BackendServer.Req req, String key, String fallback) {
        String v = req.params.get(key);
        return v == null || v.isEmpty() ? fallback : v;
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = MineEvaluationRoutes.class.getResourceAsStream("/backend/mine-evaluation.json");
        if (in == null) {
            in = new FileInputStream(new File("stubs/backend/mine-evaluation.json"));
        }
        try (Reader reader = new InputStreamReader(in, "UTF-8")) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }
}
