package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the member zone's endpoints (part member-home), reached through the legacy client
 * com.braderex.app.utils.OkHttpUtil: the legacy personal centre's user detail
 * (home/fragment/PersonFragment), the member rights page (mine/act/MemberRightActivity), the
 * consumer and resource member homes (member/fragment ConsumptionMebFragment, ResourcesMebFragment),
 * the entrepreneur and innovator catalogues with the industry channels (member/act
 * MemberMyCreatorActivity, MemberMyInnovateActivity, MemberChannelActivity, ChannelFragment) and the
 * reward board (member/act OfferRewardActivity, RewardDetailActivity, PublicORActivity). The user of
 * a request is the one of its token in the shared session store; the data is kept in memory, seeded
 * from member-home.json (class path resource /backend/member-home.json, else
 * stubs/backend/member-home.json under the working directory).
 */
public final class MemberHomeRoutes {
    private final BackendServer backend;
    private final JsonObject data;

    private MemberHomeRoutes(BackendServer backend, JsonObject data) {
        this.backend = backend;
        this.data = data;
    }

    static void register(BackendServer b) {
        MemberHomeRoutes r;
        try {
            r = new MemberHomeRoutes(b, BackendServer.seed("member-home.json"));
        } catch (IOException e) {
            throw new IllegalStateException("member-home seed", e);
        }
        b.route("openapi/V1/memberapi/userDetail", r::userDetail);
        b.route("openapi/V1/memberapi/rights/data", r::rights);
        b.route("openapi/V1/memberapi/homepage/consumer", r::consumerHome);
        b.route("openapi/V1/memberapi/homepage/resources", req -> BackendServer.ok(r.data.getAsJsonObject("resourceHome")));
        b.route("openapi/V1/memberapi/business/list", req -> BackendServer.ok(r.data.getAsJsonArray("creatorGroups")));
        b.route("openapi/V1/memberapi/innovate/list", r::innovate);
        b.route("openapi/V1/memberapi/channel/adv", req -> BackendServer.ok(r.data.getAsJsonArray("channelAds")));
        b.route("openapi/V1/memberapi/channel/data", r::channel);
        b.route("openapi/V1/memberapi/classList", req -> BackendServer.ok(r.data.getAsJsonArray("rewardClasses")));
        b.route("openapi/V1/memberapi/rewardList", r::rewardList);
        b.route("openapi/V1/memberapi/rewardDetail", r::rewardDetail);
        b.route("openapi/V1/memberapi/addReward", r::addReward);
    }

    /**
     * userDetail (legacy personal centre, home/fragment/PersonFragment): the request's user's names,
     * avatar (the shared user's own when set) and member profile (grade, balance, points, bank
     * cards, medal icons); a user without a profile has none of them.
     */
    private JsonObject userDetail(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return BackendServer.fail(201, "登录已失效，请重新登录");
        }
        JsonObject profile = data.getAsJsonObject("profiles").getAsJsonObject(user.get("id").getAsString());
        JsonObject out = profile == null ? new JsonObject() : profile.deepCopy();
        out.addProperty("loginName", user.get("loginName").getAsString());
        out.addProperty("nickname", user.has("nickName") ? user.get("nickName").getAsString() : "");
        if (user.has("avatar") && !user.get("avatar").getAsString().isEmpty()) {
            out.addProperty("avatar", user.get("avatar").getAsString());
        }
        if (!out.has("balance")) {
            out.addProperty("balance", "0");
        }
        return BackendServer.ok(out);
    }

    /**
     * rights/data: the request's user's bought and sold goods and consumer service level (none for a
     * user without rights), the first recommended products and the member news.
     */
    private JsonObject rights(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return BackendServer.fail(201, "登录已失效，请重新登录");
        }
        JsonObject own = data.getAsJsonObject("rights").getAsJsonObject(user.get("id").getAsString());
        JsonObject out = new JsonObject();
        out.add("buy", own == null ? new JsonArray() : own.getAsJsonArray("buy"));
        out.add("sale", own == null ? new JsonArray() : own.getAsJsonArray("sale"));
        out.addProperty("conMemServiceId", own == null ? "" : own.get("conMemServiceId").getAsString());
        out.add("product", data.getAsJsonArray("products"));
        out.add("info", data.getAsJsonArray("news"));
        return BackendServer.ok(out);
    }

    /** homepage/consumer: ads, activities, experts and hot resources, with the member goods and news. */
    private JsonObject consumerHome(BackendServer.Req req) {
        JsonObject out = data.getAsJsonObject("consumerHome").deepCopy();
        out.add("memProduct", data.getAsJsonArray("products"));
        out.add("info", data.getAsJsonArray("news"));
        return BackendServer.ok(out);
    }

    /** innovate/list: the industry channels and the innovator's hot service groups. */
    private JsonObject innovate(BackendServer.Req req) {
        JsonObject out = new JsonObject();
        out.add("industries", data.getAsJsonArray("industries"));
        out.add("hotService", data.getAsJsonArray("hotServices"));
        return BackendServer.ok(out);
    }

    /** channel/data (type = the channel's title): its hot clicks, videos and devices; empty lists for an unknown channel. */
    private JsonObject channel(BackendServer.Req req) {
        String type = req.params.get("type");
        JsonObject channel = type == null ? null : data.getAsJsonObject("channels").getAsJsonObject(type);
        JsonObject out = new JsonObject();
        for (String key : new String[]{"hotClick", "vedios", "device"}) {
            out.add(key, channel == null ? new JsonArray() : channel.getAsJsonArray(key));
        }
        return BackendServer.ok(out);
    }

    /** rewardList (pageNo, pageSize): one page of the rewards, the newest first. */
    private synchronized JsonObject rewardList(BackendServer.Req req) {
        int pageNo = parseInt(req.params.get("pageNo"), 1);
        int pageSize = parseInt(req.params.get("pageSize"), 10);
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("rewards")) {
            all.add(e.getAsJsonObject());
        }
        all.sort((a, b) -> b.get("createDate").getAsString().compareTo(a.get("createDate").getAsString()));
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, (pageNo - 1) * pageSize); i < all.size() && page.size() < pageSize; i++) {
            page.add(shown(all.get(i)));
        }
        return BackendServer.ok(page);
    }

    /** rewardDetail (id): the reward, counted as viewed once more. */
    private synchronized JsonObject rewardDetail(BackendServer.Req req) {
        JsonObject reward = reward(req.params.get("id"));
        if (reward == null) {
            return BackendServer.fail(202, "悬赏不存在");
        }
        reward.addProperty("count", reward.get("count").getAsInt() + 1);
        return BackendServer.ok(shown(reward));
    }

    /**
     * addReward (title, classid, pricelow, pricetop, content): publishes a reward of the request's
     * user under a known class, with a price range whose low end is not above its top.
     */
    private synchronized JsonObject addReward(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return BackendServer.fail(201, "登录已失效，请重新登录");
        }
        String title = req.params.get("title");
        String content = req.params.get("content");
        String classid = req.params.get("classid");
        if (title == null || title.trim().isEmpty() || content == null || content.trim().isEmpty()) {
            return BackendServer.fail(202, "请填写悬赏标题和描述");
        }
        boolean known = false;
        for (JsonElement c : data.getAsJsonArray("rewardClasses")) {
            known |= c.getAsJsonObject().get("classid").getAsString().equals(classid);
        }
        if (!known) {
            return BackendServer.fail(202, "请选择悬赏类型");
        }
        double low;
        double top;
        try {
            low = Double.parseDouble(req.params.get("pricelow"));
            top = Double.parseDouble(req.params.get("pricetop"));
        } catch (RuntimeException e) {
            return BackendServer.fail(202, "悬赏金额不正确");
        }
        if (low < 0 || low > top) {
            return BackendServer.fail(202, "悬赏金额不正确");
        }
        JsonArray rewards = data.getAsJsonArray("rewards");
        JsonObject reward = new JsonObject();
        reward.addProperty("id", "rw" + (rewards.size() + 1));
        reward.addProperty("title", title.trim());
        reward.addProperty("content", content.trim());
        reward.addProperty("classid", classid);
        reward.addProperty("pricelow", (int) low);
        reward.addProperty("pricetop", (int) top);
        reward.addProperty("userid", user.get("id").getAsString());
        reward.addProperty("count", 0);
        reward.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        rewards.add(reward);
        return BackendServer.ok(null);
    }

    private JsonObject reward(String id) {
        for (JsonElement e : data.getAsJsonArray("rewards")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A reward as the app shows it: with its price range as text and its poster's name, avatar and level. */
    private JsonObject shown(JsonObject reward) {
        JsonObject out = reward.deepCopy();
        out.addProperty("price", reward.get("pricelow").getAsInt() + "-" + reward.get("pricetop").getAsInt());
        JsonObject poster = backend.users().getAsJsonObject(reward.get("userid").getAsString());
        String name = poster == null ? "" : poster.has("nickName") ? poster.get("nickName").getAsString() : poster.get("loginName").getAsString();
        out.addProperty("needUserName", name);
        out.addProperty("avatar", poster != null && poster.has("avatar") ? poster.get("avatar").getAsString() : "");
        out.addProperty("grade", poster != null && poster.has("grade") ? poster.get("grade").getAsString() : "1");
        return out;
    }

    private static int parseInt(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
