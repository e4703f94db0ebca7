package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The endpoints of the community part (legacy screens in community/, reached through the legacy
 * client utils.OkHttpUtil: plain form fields, the login token as the form field token; answers in
 * the legacy envelope, see LegacyRoutes.body): posts (TZ) with their sections and types, moods (XQ)
 * and forwards, comments (PL) with replies, likes, and follows; a user's mood page (profile, moods,
 * a mood with its comments; the user's own moods of mine/act/MineMoodActivity). Comments on news and wiki entries
 * (ZX, BK) are created by ContentRoutes, which owns those entries: infoapi/commentcreate and
 * infoapi/likeoperation pass them on to it (and keep such a comment here too, so that comment/list
 * shows it). State is kept in memory, per user id of the shared session store, seeded from
 * community.json (class path resource /backend/community.json, else stubs/backend/community.json
 * under the working directory). Code 201 means the session is unknown (the app logs out).
 */
public final class CommunityRoutes {
    private final BackendServer backend;
    private final JsonObject data;

    private CommunityRoutes(BackendServer backend, JsonObject data) {
        this.backend = backend;
        this.data = data;
    }

    private static final java.util.Map<BackendServer, CommunityRoutes> INSTANCES =
            java.util.Collections.synchronizedMap(new java.util.WeakHashMap<BackendServer, CommunityRoutes>());

    /** For tests: a copy of the newest post ("posts"), mood ("moods"), comment ("comments") or report ("reports") the server keeps, null if none. */
    public static JsonObject latest(BackendServer b, String list) {
        CommunityRoutes r = INSTANCES.get(b);
        JsonArray items = r.data.getAsJsonArray(list);
        return items.size() == 0 ? null : items.get(items.size() - 1).getAsJsonObject().deepCopy();
    }

    /** For tests: the ids of the users the user follows (infoapi/addFans), a copy. */
    public static JsonArray follows(BackendServer b, String userId) {
        JsonObject all = INSTANCES.get(b).data.getAsJsonObject("follows");
        return all.has(userId) ? all.getAsJsonArray(userId).deepCopy() : new JsonArray();
    }

    /** Registers after ContentRoutes: the shared comment and like paths keep its answers for ZX/BK. */
    static void register(BackendServer b) {
        CommunityRoutes r;
        try {
            r = new CommunityRoutes(b, BackendServer.seed("community.json"));
        } catch (IOException e) {
            throw new IllegalStateException("community seed", e);
        }
        INSTANCES.put(b, r);
        final BackendServer.Route contentComment = b.routeOf("openapi/V1/infoapi/commentcreate");
        final BackendServer.Route contentLike = b.routeOf("openapi/V1/infoapi/likeoperation");
        final BackendServer.Route contentSubscription = b.routeOf("openapi/V1/Subscription/MySub");
        b.route("openapi/V1/comment/list", r::commentList);
        b.route("openapi/V1/infoapi/commentcreate", req -> r.createComment(req, contentComment));
        b.route("openapi/V1/infoapi/reply", r::reply);
        b.route("openapi/V1/infoapi/tzReply", r::reply);
        b.route("openapi/V1/infoapi/likeoperation", req -> r.likeOperation(req, contentLike));
        b.route("openapi/V1/commapi/addSnsType", r::postTypes);
        b.route("openapi/V1/commapi/savePost", r::savePost);
        b.route("openapi/V1/infoapi/breastcreate", r::createMood);
        b.route("openapi/V1/infoapi/forwardcreate", r::forward);
        b.route("openapi/V1/commapi/sort", r::postCates);
        b.route("openapi/V1/infoapi/againstType", r::reportTypes);
        b.route("openapi/V1/infoapi/against", r::report);
        b.route("openapi/V1/Subscription/MySub", req -> r.saveSubscription(req, contentSubscription));
        b.route("openapi/V1/commapi/index", r::postIndex);
        b.route("openapi/V1/infoapi/addFans", req -> r.follow(req, true));
        b.route("openapi/V1/infoapi/cancelFans", req -> r.follow(req, false));
        b.route("openapi/V1/infoapi/index4", r::mixedFeed);
        b.route("openapi/V1/infoapi/iInformation", r::personInfo);
        b.route("openapi/V1/infoapi/moodList", req -> r.moodList(req, param(req, "userId")));
        // the member's own moods (mine/act/MineMoodActivity) and deleting one of them
        b.route("openapi/V1/infoapi/iMoodList", req -> b.user(req) == null ? sessionExpired() : r.moodList(req, b.user(req).get("id").getAsString()));
        b.route("openapi/V1/infoapi/delete", r::deleteMood);
        b.route("openapi/V1/infoapi/breast", r::mood);
        b.route("openapi/V1/infoapi/commlist", r::moodComments);
    }

    // ---------------------------------------------------------------- comments

    /** comment/list (id, resType, pageNo, pageSize): the comments of one item, newest first. */
    private JsonObject commentList(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        String resId = param(req, "id");
        String resType = param(req, "resType");
        JsonArray all = new JsonArray();
        for (int i = comments().size() - 1; i >= 0; i--) {
            JsonObject c = comments().get(i).getAsJsonObject();
            if (c.get("resId").getAsString().equals(resId) && c.get("resType").getAsString().equals(resType)) {
                all.add(commentView(c, user));
            }
        }
        int pageNo = intParam(req, "pageNo", 1);
        int pageSize = intParam(req, "pageSize", 10);
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < all.size() && i < pageNo * pageSize; i++) {
            page.add(all.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalComment", all.size());
        out.add("commentList", page);
        return BackendServer.ok(out);
    }

    private JsonObject commentView(JsonObject c, JsonObject user) {
        JsonObject author = profile(c.get("userId").getAsString());
        JsonObject out = new JsonObject();
        out.addProperty("id", c.get("id").getAsString());
        out.addProperty("userName", author.get("name").getAsString());
        out.addProperty("userImage", author.get("image").getAsString());
        out.addProperty("userGrade", author.get("grade").getAsString());
        out.add("userGradeList", new JsonArray());
        out.addProperty("createDate", c.get("createDate").getAsString());
        out.addProperty("content", c.get("content").getAsString());
        JsonArray likes = c.getAsJsonArray("likes");
        out.addProperty("isLike", user != null && contains(likes, user.get("id").getAsString()));
        out.addProperty("likeTimes", likes.size());
        return out;
    }

    /**
     * infoapi/commentcreate (resId, content, resType): a comment on a post (TZ) or mood (XQ); news
     * and wiki comments (ZX, BK) are ContentRoutes' and are kept here as well when it takes them.
     */
    private JsonObject createComment(BackendServer.Req req, BackendServer.Route content) throws Exception {
        String resType = param(req, "resType");
        String resId = param(req, "resId");
        if (!isCommunityType(resType) && content != null) {
            JsonObject answer = content.answer(req);
            if (answer.get("code").getAsInt() == 200) {
                addComment(backend.user(req), resId, resType, param(req, "content"), null);
            }
            return answer;
        }
        JsonObject user = backend.user(req);
        if (user == null) {
            return sessionExpired();
        }
        String text = param(req, "content");
        if (text == null || text.trim().isEmpty()) {
            return BackendServer.fail(400, "评论内容不能为空");
        }
        JsonObject item = item(resType, resId);
        if (item == null) {
            return BackendServer.fail(404, "资源不存在");
        }
        addComment(user, resId, resType, text, null);
        item.addProperty("commentTimes", item.get("commentTimes").getAsInt() + 1);
        return BackendServer.ok(new JsonObject());
    }

    /** infoapi/reply and infoapi/tzReply (resId = the comment replied to, content): a reply under the same item. */
    private JsonObject reply(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return sessionExpired();
        }
        String text = param(req, "content");
        if (text == null || text.trim().isEmpty()) {
            return BackendServer.fail(400, "回复内容不能为空");
        }
        JsonObject parent = find(comments(), param(req, "resId"));
        if (parent == null) {
            return BackendServer.fail(404, "评论不存在");
        }
        addComment(user, parent.get("resId").getAsString(), parent.get("resType").getAsString(), text,
                parent.get("id").getAsString());
        return BackendServer.ok(new JsonObject());
    }

    private void addComment(JsonObject user, String resId, String resType, String text, String preCommentId) {
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId());
        c.addProperty("resId", resId);
        c.addProperty("resType", resType);
        c.addProperty("userId", user.get("id").getAsString());
        c.addProperty("content", text);
        c.addProperty("createDate", now());
        if (preCommentId != null) {
            c.addProperty("preCommentId", preCommentId);
        }
        c.add("likes", new JsonArray());
        comments().add(c);
    }

    // ---------------------------------------------------------------- likes

    /**
     * infoapi/likeoperation (id, operType DZ like / SC collect, resType): toggles the like of a
     * comment (PL), post (TZ) or mood (XQ), or the collect of a post; news and wiki go to
     * ContentRoutes. like / collect = the new state (1/0), likeNum = the likes now.
     */
    private JsonObject likeOperation(BackendServer.Req req, BackendServer.Route content) throws Exception {
        String resType = param(req, "resType");
        if (!"PL".equals(resType) && !isCommunityType(resType) && content != null) {
            return content.answer(req);
        }
        JsonObject user = backend.user(req);
        if (user == null) {
            return sessionExpired();
        }
        JsonObject item = "PL".equals(resType) ? find(comments(), param(req, "id")) : item(resType, param(req, "id"));
        if (item == null) {
            return BackendServer.fail(404, "资源不存在");
        }
        String operType = param(req, "operType");
        String list;
        if ("DZ".equals(operType)) {
            list = "likes";
        } else if ("SC".equals(operType) && !"PL".equals(resType)) {
            list = "collects";
        } else {
            return BackendServer.fail(400, "unknown operType: " + operType);
        }
        if (!item.has(list)) {
            item.add(list, new JsonArray());
        }
        toggle(item.getAsJsonArray(list), user.get("id").getAsString());
        JsonObject out = new JsonObject();
        out.addProperty("like", item.getAsJsonArray("likes").size() > 0
                && contains(item.getAsJsonArray("likes"), user.get("id").getAsString()) ? 1 : 0);
        out.addProperty("collect", item.has("collects")
                && contains(item.getAsJsonArray("collects"), user.get("id").getAsString()) ? 1 : 0);
        out.addProperty("likeNum", item.getAsJsonArray("likes").size());
        return BackendServer.ok(out);
    }

    // ---------------------------------------------------------------- posts and moods

    /**
     * commapi/sort: the community's channel tree (cateList: first-level groups, each with its
     * sections as secondCateList); hot sections are the guest's default tabs.
     */
    private JsonObject postCates(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        JsonObject subs = data.getAsJsonObject("subscriptions");
        JsonArray saved = user != null && subs.has(user.get("id").getAsString())
                ? subs.getAsJsonArray(user.get("id").getAsString()) : null;
        JsonArray tree = new JsonArray();
        for (JsonElement g : data.getAsJsonArray("sectionGroups")) {
            JsonObject group = g.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("id", group.get("id").getAsString());
            out.addProperty("parentId", "0");
            out.addProperty("name", group.get("name").getAsString());
            JsonArray seconds = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("sections")) {
                JsonObject sec = e.getAsJsonObject();
                if (sec.has("groupId") && sec.get("groupId").getAsString().equals(group.get("id").getAsString())) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", sec.get("id").getAsString());
                    o.addProperty("parentId", group.get("id").getAsString());
                    o.addProperty("name", sec.get("name").getAsString());
                    boolean hot = sec.has("hot") && sec.get("hot").getAsBoolean();
                    o.addProperty("isHot", hot ? 1 : 0);
                    o.addProperty("subscription", (saved != null ? contains(saved, sec.get("id").getAsString()) : hot) ? 1 : 0);
                    seconds.add(o);
                }
            }
            out.add("secondCateList", seconds);
            tree.add(out);
        }
        JsonObject out = new JsonObject();
        out.add("cateList", tree);
        return BackendServer.ok(out);
    }

    /**
     * Subscription/MySub (resType TZ, subId: the section ids of the user's tabs, comma separated):
     * saves the user's community channels; other resTypes (ZX, BK) are ContentRoutes'.
     */
    private JsonObject saveSubscription(BackendServer.Req req, BackendServer.Route content) throws Exception {
        if (!"TZ".equals(param(req, "resType")) && content != null) {
            return content.answer(req);
        }
        JsonObject user = backend.user(req);
        if (user == null) {
            return sessionExpired();
        }
        JsonArray saved = new JsonArray();
        String subId = param(req, "subId");
        for (String id : subId == null || subId.isEmpty() ? new String[0] : subId.split(",")) {
            if (find(data.getAsJsonArray("sections"), id) == null) {
                return BackendServer.fail(400, "unknown channel: " + id);
            }
            saved.add(id);
        }
        data.getAsJsonObject("subscriptions").add(user.get("id").getAsString(), saved);
        return BackendServer.ok(new JsonObject());
    }

    /**
     * commapi/index (typeId: a section id, empty for all; pageNo, pageSize): the posts, top ones
     * first, then newest first, as feed rows whose action (31) opens the post page.
     */
    private JsonObject postIndex(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        String typeId = param(req, "typeId");
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        JsonArray posts = data.getAsJsonArray("posts");
        for (int i = posts.size() - 1; i >= 0; i--) {
            JsonObject p = posts.get(i).getAsJsonObject();
            if (typeId == null || typeId.isEmpty() || typeId.equals(p.get("sectionId").getAsString())) {
                found.add(p);
            }
        }
        java.util.Collections.sort(found, (x, y) -> Boolean.compare(isTop(y), isTop(x)));
        int pageNo = intParam(req, "pageNo", 1);
        int pageSize = intParam(req, "pageSize", 15);
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < found.size() && i < pageNo * pageSize; i++) {
            page.add(postRow(found.get(i), user));
        }
        JsonObject out = BackendServer.ok(new JsonObject());
        out.add("data", page);
        return out;
    }

    private static boolean isTop(JsonObject post) {
        return post.has("isTop") && post.get("isTop").getAsInt() == 1;
    }

    /** A post as a row of the community feed (community.model.entity.ArtListEntity). */
    private JsonObject postRow(JsonObject p, JsonObject user) {
        JsonObject row = new JsonObject();
        String id = p.get("id").getAsString();
        row.addProperty("artId", id);
        row.addProperty("id", id);
        row.addProperty("artType", 3);
        row.addProperty("title", p.get("title").getAsString());
        row.addProperty("summary", p.get("content").getAsString());
        row.addProperty("userName", profile(p.get("userId").getAsString()).get("name").getAsString());
        row.addProperty("createUserId", p.get("userId").getAsString());
        row.addProperty("createTime", createTime(p.get("createDate").getAsString()));
        row.addProperty("commentTimes", String.valueOf(p.get("commentTimes").getAsInt()));
        JsonArray likes = p.getAsJsonArray("likes");
        row.addProperty("likeTimes", likes.size());
        String me = user == null ? null : user.get("id").getAsString();
        row.addProperty("like", me != null && contains(likes, me) ? 1 : 0);
        row.addProperty("collect", me != null && p.has("collects") && contains(p.getAsJsonArray("collects"), me) ? 1 : 0);
        row.addProperty("isTop", isTop(p) ? 1 : 0);
        row.addProperty("imageUrl", "");
        row.addProperty("images", "");
        JsonObject action = new JsonObject();
        action.addProperty("type", 31);
        // the post page of the mobile site; the app adds &token=... to it
        action.addProperty("httpsurl", "https://wap.portal.example/community/detail.html?id=" + id);
        row.add("action", action);
        return row;
    }

    /**
     * infoapi/index4: the mixed feed of the home (news ZX and wiki BK of this file's "news" and
     * "wiki", posts TZ, moods XQ), newest first, pageSize rows. The app sends, per kind, the create
     * time of the last row of that kind it already shows (zxTime, bkTime, tzTime, xqTime; none on
     * the first page): a page holds only rows older than the cursor of their kind, which continues
     * the merged order. With the rows come the likers (resDZList) and comments (commentList) of
     * each row by id, the users' badges (userIco, none here) and the adverts (none here).
     */
    private JsonObject mixedFeed(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject();
            JsonObject row = feedRow("ZX", n, null, null);
            row.addProperty("summary", n.get("summary").getAsString());
            row.addProperty("dictMapType", 0);
            row.add("action", feedAction(12, "https://wap.portal.example/info/detail.html?id=" + n.get("id").getAsString()));
            rows.add(row);
        }
        for (JsonElement e : data.getAsJsonArray("wiki")) {
            JsonObject w = e.getAsJsonObject();
            JsonObject row = feedRow("BK", w, null, null);
            row.addProperty("brief", w.get("brief").getAsString());
            row.addProperty("summary", w.get("brief").getAsString());
            row.addProperty("keyword", w.get("keyword").getAsString());
            row.add("action", feedAction(21, "https://wap.portal.example/baike/detail.html?id=" + w.get("id").getAsString()));
            rows.add(row);
        }
        for (JsonElement e : data.getAsJsonArray("posts")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject row = feedRow("TZ", p, p.get("userId").getAsString(), user);
            row.addProperty("summary", p.get("content").getAsString());
            row.add("action", feedAction(31, "https://wap.portal.example/community/detail.html?id=" + p.get("id").getAsString()));
            rows.add(row);
        }
        for (JsonElement e : data.getAsJsonArray("moods")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject row = feedRow("XQ", m, m.get("userId").getAsString(), user);
            row.addProperty("content", m.get("content").getAsString());
            row.addProperty("isTransmit", 0);
            row.add("action", feedAction(42, ""));
            rows.add(row);
        }
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject row : rows) {
            String cursor = param(req, row.get("resType").getAsString().toLowerCase() + "Time");
            if (cursor == null || cursor.isEmpty() || row.get("createTime").getAsLong() < Long.parseLong(cursor)) {
                found.add(row);
            }
        }
        java.util.Collections.sort(found, (x, y) -> Long.compare(y.get("createTime").getAsLong(), x.get("createTime").getAsLong()));
        int pageSize = intParam(req, "pageSize", 3);
        JsonArray page = new JsonArray();
        JsonObject likers = new JsonObject();
        JsonObject commentsOf = new JsonObject();
        for (int i = 0; i < found.size() && i < pageSize; i++) {
            JsonObject row = found.get(i);
            page.add(row);
            String id = row.get("id").getAsString();
            JsonObject item = item(row.get("resType").getAsString(), id);
            if (item != null && item.getAsJsonArray("likes").size() > 0) {
                JsonArray list = new JsonArray();
                for (JsonElement u : item.getAsJsonArray("likes")) {
                    JsonObject liker = new JsonObject();
                    liker.addProperty("userId", u.getAsString());
                    liker.addProperty("userName", profile(u.getAsString()).get("name").getAsString());
                    list.add(liker);
                }
                likers.add(id, list);
            }
            JsonArray list = new JsonArray();
            for (JsonElement c : comments()) {
                JsonObject comment = c.getAsJsonObject();
                if (id.equals(comment.get("resId").getAsString()) && row.get("resType").getAsString().equals(comment.get("resType").getAsString())) {
                    JsonObject view = new JsonObject();
                    view.addProperty("id", comment.get("id").getAsString());
                    view.addProperty("userId", comment.get("userId").getAsString());
                    view.addProperty("userName", profile(comment.get("userId").getAsString()).get("name").getAsString());
                    view.addProperty("content", comment.get("content").getAsString());
                    view.addProperty("commentType", 0);
                    list.add(view);
                }
            }
            if (list.size() > 0) {
                commentsOf.add(id, list);
            }
        }
        JsonObject body = new JsonObject();
        body.add("dataList", page);
        body.add("advList", new JsonArray());
        body.add("randomList", new JsonArray());
        body.add("userIco", new JsonObject());
        body.add("resDZList", likers);
        body.add("commentList", commentsOf);
        JsonObject out = BackendServer.ok(new JsonObject());
        out.add("data", body);
        return out;
    }

    /** The fields every row of the mixed feed has (community.model.entity.InfoCommonBean). */
    private JsonObject feedRow(String resType, JsonObject item, String userId, JsonObject user) {
        JsonObject row = new JsonObject();
        row.addProperty("id", item.get("id").getAsString());
        row.addProperty("resType", resType);
        row.addProperty("title", item.has("title") ? item.get("title").getAsString() : "");
        row.addProperty("createTime", createTime(item.get("createDate").getAsString()));
        row.addProperty("commentTimes", item.has("commentTimes") ? item.get("commentTimes").getAsInt() : 0);
        row.addProperty("images", "");
        row.addProperty("imageUrl", "");
        if (userId != null) {
            row.addProperty("createUser", userId);
            row.addProperty("createName", profile(userId).get("name").getAsString());
            row.addProperty("createImag", profile(userId).get("image").getAsString());
            JsonArray likes = item.getAsJsonArray("likes");
            String me = user == null ? null : user.get("id").getAsString();
            row.addProperty("likeTimes", likes.size());
            row.addProperty("like", me != null && contains(likes, me) ? 1 : 0);
            row.addProperty("collect", me != null && item.has("collects") && contains(item.getAsJsonArray("collects"), me) ? 1 : 0);
        }
        return row;
    }

    private static JsonObject feedAction(int type, String url) {
        JsonObject action = new JsonObject();
        action.addProperty("type", type);
        action.addProperty("httpsurl", url);
        action.addProperty("url", url);
        return action;
    }

    private static long createTime(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date).getTime();
        } catch (java.text.ParseException e) {
            return System.currentTimeMillis();
        }
    }

    /** commapi/addSnsType: the sections (secData) and post types (typData) a post is filed under. */
    private JsonObject postTypes(BackendServer.Req req) {
        JsonObject out = new JsonObject();
        out.add("secData", data.getAsJsonArray("sections"));
        out.add("typData", data.getAsJsonArray("snsTypes"));
        return BackendServer.ok(out);
    }

    /** commapi/savePost (sectionId, snsTypeId, title, content, img1..): a new post of the user. */
    private JsonObject savePost(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return sessionExpired();
        }
        String title = param(req, "title");
        String text = param(req, "content");
        if (title == null || title.trim().isEmpty() || text == null || text.trim().isEmpty()) {
            return BackendServer.fail(400, "标题和内容不能为空");
        }
        if (find(data.getAsJsonArray("sections"), param(req, "sectionId")) == null
                || find(data.getAsJsonArray("snsTypes"), param(req, "snsTypeId")) == null) {
            return BackendServer.fail(400, "版块或帖子类型不存在");
        }
        JsonObject post = newItem(user, text);
        post.addProperty("sectionId", param(req, "sectionId"));
        post.addProperty("snsTypeId", param(req, "snsTypeId"));
        post.addProperty("title", title);
        post.add("images", images(req));
        data.getAsJsonArray("posts").add(post);
        return BackendServer.ok(new JsonObject());
    }

    /** infoapi/breastcreate (content, clientType, img1..): a new mood of the user. */
    private JsonObject createMood(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return sessionExpired();
        }
        String text = param(req, "content");
        if (text == null || text.isEmpty()) {
            return BackendServer.fail(400, "内容不能为空");
        }
        JsonObject mood = newItem(user, text);
        mood.addProperty("clientType", param(req, "clientType"));
        mood.add("images", images(req));
        data.getAsJsonArray("moods").add(mood);
        return BackendServer.ok(new JsonObject());
    }

    /**
     * infoapi/forwardcreate (id, content, isComment Y/N, resType XQ mood / TZ post / ZX news,
     * tranOriginalId): the user's forward, kept as a new mood; with isComment Y the text is also a
     * comment on the item forwarded. News (ZX) are ContentRoutes' and are taken by their id.
     */
    private JsonObject forward(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return sessionExpired();
        }
        String resType = param(req, "resType");
        String id = param(req, "id");
        JsonObject item = item(resType, id);
        if (id == null || (isCommunityType(resType) && item == null)) {
            return BackendServer.fail(404, "资源不存在");
        }
        String text = param(req, "content");
        if (text == null || text.trim().isEmpty()) {
            return BackendServer.fail(400, "转发内容不能为空");
        }
        JsonObject mood = newItem(user, text);
        mood.addProperty("forwardOf", resType + ":" + id);
        mood.addProperty("tranOriginalId", param(req, "tranOriginalId"));
        data.getAsJsonArray("moods").add(mood);
        if (item != null) {
            item.addProperty("forwardTimes", (item.has("forwardTimes") ? item.get("forwardTimes").getAsInt() : 0) + 1);
        }
        if ("Y".equals(param(req, "isComment"))) {
            addComment(user, id, resType, text, null);
            if (item != null) {
                item.addProperty("commentTimes", item.get("commentTimes").getAsInt() + 1);
            }
        }
        return BackendServer.ok(new JsonObject());
    }

    private JsonObject newItem(JsonObject user, String text) {
        JsonObject item = new JsonObject();
        item.addProperty("id", nextId());
        item.addProperty("userId", user.get("id").getAsString());
        item.addProperty("content", text);
        item.addProperty("createDate", now());
        item.addProperty("commentTimes", 0);
        item.add("likes", new JsonArray());
        item.add("images", new JsonArray());
        return item;
    }

    // ---------------------------------------------------------------- reports

    /**
     * infoapi/againstType (id: a post, mood or comment): the reasons a report may give (type, each
     * a str) and the title and author of what is reported (a mood or comment gives its text).
     */
    private JsonObject reportTypes(BackendServer.Req req) {
        if (backend.user(req) == null) {
            return sessionExpired();
        }
        String id = param(req, "id");
        JsonObject item = find(data.getAsJsonArray("posts"), id);
        if (item == null) {
            item = find(data.getAsJsonArray("moods"), id);
        }
        if (item == null) {
            item = find(comments(), id);
        }
        JsonObject out = new JsonObject();
        if (item != null) {
            out.addProperty("title", item.has("title") ? item.get("title").getAsString() : item.get("content").getAsString());
            out.addProperty("createName", profile(item.get("userId").getAsString()).get("name").getAsString());
        }
        JsonArray types = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("reportTypes")) {
            JsonObject t = new JsonObject();
            t.addProperty("str", e.getAsString());
            types.add(t);
        }
        out.add("type", types);
        return BackendServer.ok(out);
    }

    /**
     * infoapi/against (artiId, title, type: the chosen reasons, comma separated, reason, infoType 0
     * news / 2 post / 6 comment): the user's report, kept in "reports".
     */
    private JsonObject report(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return sessionExpired();
        }
        String reason = param(req, "reason");
        String type = param(req, "type");
        if (reason == null || reason.trim().isEmpty() || type == null || type.isEmpty()) {
            return BackendServer.fail(400, "请填写举报原因");
        }
        for (String t : type.split(",")) {
            if (!contains(data.getAsJsonArray("reportTypes"), t)) {
                return BackendServer.fail(400, "unknown report type: " + t);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", nextId());
        r.addProperty("userId", user.get("id").getAsString());
        r.addProperty("artiId", param(req, "artiId"));
        r.addProperty("infoType", param(req, "infoType"));
        r.addProperty("title", param(req, "title"));
        r.addProperty("type", type);
        r.addProperty("reason", reason);
        r.addProperty("createDate", now());
        data.getAsJsonArray("reports").add(r);
        return BackendServer.ok(new JsonObject());
    }

    // ---------------------------------------------------------------- follows

    /** infoapi/addFans / cancelFans (beconcernId): the user follows / stops following another user. */
    private JsonObject follow(BackendServer.Req req, boolean add) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return sessionExpired();
        }
        String other = param(req, "beconcernId");
        if (other == null || !backend.users().has(other)) {
            return BackendServer.fail(404, "用户不存在");
        }
        if (other.equals(user.get("id").getAsString())) {
            return BackendServer.fail(400, "不能关注自己");
        }
        JsonObject follows = data.getAsJsonObject("follows");
        String me = user.get("id").getAsString();
        if (!follows.has(me)) {
            follows.add(me, new JsonArray());
        }
        JsonArray mine = follows.getAsJsonArray(me);
        if (add != contains(mine, other)) {
            toggle(mine, other);
        }
        return BackendServer.ok(new JsonObject());
    }

    // ---------------------------------------------------------------- a user's mood page

    /**
     * infoapi/iInformation (userId): the user's profile (community.model.resp.PersonInfoBean): the
     * name, picture and grade of profile(), the other fields of the user's entry in "profiles" ("" when
     * absent), the users followed (concernTimes) and following (fansTimes), and like: 2 the user is the
     * one asking, 1 the one asking follows the user, else 0.
     */
    private JsonObject personInfo(BackendServer.Req req) {
        String id = param(req, "userId");
        if (id == null || !backend.users().has(id)) {
            return BackendServer.fail(404, "用户不存在");
        }
        JsonObject p = profile(id);
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("nickName", p.get("name").getAsString());
        out.addProperty("avatar", p.get("image").getAsString());
        out.addProperty("grade", p.get("grade").getAsInt());
        for (String field : new String[]{"userIco", "briefInfo", "occup", "conMemServiceId", "weixinNumber", "qqNumber",
                "email", "address", "birth", "locationInfo", "adeptInfo", "descritpion", "industry", "people", "industrytype"}) {
            out.addProperty(field, p.has(field) ? p.get(field).getAsString() : "");
        }
        out.addProperty("gender", p.has("gender") ? p.get("gender").getAsInt() : 2);
        out.addProperty("isEntMem", p.has("isEntMem") ? p.get("isEntMem").getAsInt() : 0);
        if (p.has("resumes")) {
            out.add("resumes", p.get("resumes").deepCopy());
        } else {
            // the screens show the first work entry: an empty one when the user gave none
            JsonObject none = new JsonObject();
            none.addProperty("companyName", "");
            none.addProperty("startTime", "");
            none.addProperty("endTime", "");
            JsonArray resumes = new JsonArray();
            resumes.add(none);
            out.add("resumes", resumes);
        }
        JsonObject follows = data.getAsJsonObject("follows");
        int fans = 0;
        for (java.util.Map.Entry<String, JsonElement> e : follows.entrySet()) {
            fans += contains(e.getValue().getAsJsonArray(), id) ? 1 : 0;
        }
        out.addProperty("concernTimes", follows.has(id) ? follows.getAsJsonArray(id).size() : 0);
        out.addProperty("fansTimes", fans);
        JsonObject user = backend.user(req);
        String me = user == null ? null : user.get("id").getAsString();
        out.addProperty("like", id.equals(me) ? 2 : me != null && follows.has(me) && contains(follows.getAsJsonArray(me), id) ? 1 : 0);
        return BackendServer.ok(out);
    }

    /** infoapi/moodList (userId, pageNo, pageSize), iMoodList (the own): the user's moods, newest first, as moodView rows. */
    private JsonObject moodList(BackendServer.Req req, String userId) {
        JsonObject user = backend.user(req);
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        JsonArray moods = data.getAsJsonArray("moods");
        for (int i = moods.size() - 1; i >= 0; i--) {
            if (moods.get(i).getAsJsonObject().get("userId").getAsString().equals(userId)) {
                found.add(moods.get(i).getAsJsonObject());
            }
        }
        int pageNo = intParam(req, "pageNo", 1);
        int pageSize = intParam(req, "pageSize", 10);
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < found.size() && i < pageNo * pageSize; i++) {
            page.add(moodView(found.get(i), user));
        }
        return BackendServer.ok(page);
    }

    /** infoapi/delete (id): deletes one of the user's own moods. */
    private JsonObject deleteMood(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return sessionExpired();
        }
        JsonObject mood = find(data.getAsJsonArray("moods"), param(req, "id"));
        if (mood == null || !mood.get("userId").getAsString().equals(user.get("id").getAsString())) {
            return BackendServer.fail(400, "动态不存在");
        }
        data.getAsJsonArray("moods").remove(mood);
        return BackendServer.ok(null);
    }

    /** infoapi/breast (id): one mood, as data.contents (community.model.resp.MoodContentBean). */
    private JsonObject mood(BackendServer.Req req) {
        JsonObject mood = find(data.getAsJsonArray("moods"), param(req, "id"));
        if (mood == null) {
            return BackendServer.fail(404, "资源不存在");
        }
        JsonObject out = new JsonObject();
        out.add("contents", moodView(mood, backend.user(req)));
        return BackendServer.ok(out);
    }

    /**
     * A mood with the fields of both a list row (MoodListBean.DataBean) and the mood page
     * (MoodContentBean contents). A forward (forwardOf) has isTransmit 2 for a mood, 1 for a post or
     * news, and the tran* fields of what it forwards; isDel 1 when that post or mood is gone. The
     * pictures of an upload are not kept, so no mood has any.
     */
    private JsonObject moodView(JsonObject m, JsonObject user) {
        String userId = m.get("userId").getAsString();
        JsonObject author = profile(userId);
        JsonObject row = new JsonObject();
        row.addProperty("id", m.get("id").getAsString());
        row.addProperty("content", m.get("content").getAsString());
        row.addProperty("title", "");
        row.addProperty("createDate", createTime(m.get("createDate").getAsString()));
        row.addProperty("createUser", userId);
        row.addProperty("createName", author.get("name").getAsString());
        row.addProperty("contentName", author.get("name").getAsString());
        row.addProperty("createImag", author.get("image").getAsString());
        row.addProperty("userIcos", "");
        row.addProperty("clientType", m.has("clientType") && !m.get("clientType").isJsonNull() ? m.get("clientType").getAsString() : "");
        row.addProperty("commentTimes", m.get("commentTimes").getAsInt());
        row.addProperty("forwardTimes", m.has("forwardTimes") ? m.get("forwardTimes").getAsInt() : 0);
        row.addProperty("clickTimes", 0);
        JsonArray likes = m.getAsJsonArray("likes");
        boolean liked = user != null && contains(likes, user.get("id").getAsString());
        row.addProperty("likeTimes", likes.size());
        row.addProperty("like", liked ? 1 : 0);
        row.addProperty("mineLike", liked ? 1 : 0);
        row.addProperty("auditStatus", 1);
        row.addProperty("imageNum", 0);
        row.addProperty("imageNumber", 0);
        row.addProperty("imageUrl", "");
        row.addProperty("imageUrls", "");
        String[] forward = m.has("forwardOf") ? m.get("forwardOf").getAsString().split(":", 2) : null;
        JsonObject original = forward == null ? null : item(forward[0], forward[1]);
        row.addProperty("isTransmit", forward == null ? 0 : "XQ".equals(forward[0]) ? 2 : 1);
        row.addProperty("isDel", forward != null && isCommunityType(forward[0]) && original == null ? 1 : 0);
        row.addProperty("tranInfoId", forward == null ? "" : forward[1]);
        row.addProperty("tranOriginalId", m.has("tranOriginalId") && !m.get("tranOriginalId").isJsonNull()
                ? m.get("tranOriginalId").getAsString() : "");
        row.addProperty("tranContent", original == null ? "" : original.has("title")
                ? original.get("title").getAsString() : original.get("content").getAsString());
        String tranUser = original == null ? "" : original.get("userId").getAsString();
        row.addProperty("tranUserId", tranUser);
        row.addProperty("tranUserName", original == null ? "" : profile(tranUser).get("name").getAsString());
        row.addProperty("tranUserImage", original == null ? "" : profile(tranUser).get("image").getAsString());
        row.add("action", feedAction(42, ""));
        return row;
    }

    /**
     * infoapi/commlist (commentId: the mood, pageNo, pageSize): the comments on the mood, newest
     * first (community.model.resp.MoodCommentBean); a reply has commentType "1" and the name of the
     * one it answers, commentTimes counts the replies to a comment.
     */
    private JsonObject moodComments(BackendServer.Req req) {
        String moodId = param(req, "commentId");
        if (find(data.getAsJsonArray("moods"), moodId) == null) {
            return BackendServer.fail(404, "资源不存在");
        }
        JsonObject user = backend.user(req);
        JsonArray all = new JsonArray();
        for (int i = comments().size() - 1; i >= 0; i--) {
            JsonObject c = comments().get(i).getAsJsonObject();
            if (!c.get("resId").getAsString().equals(moodId) || !"XQ".equals(c.get("resType").getAsString())) {
                continue;
            }
            String id = c.get("id").getAsString();
            JsonObject author = profile(c.get("userId").getAsString());
            JsonObject parent = c.has("preCommentId") ? find(comments(), c.get("preCommentId").getAsString()) : null;
            int replies = 0;
            for (JsonElement e : comments()) {
                JsonObject o = e.getAsJsonObject();
                replies += o.has("preCommentId") && o.get("preCommentId").getAsString().equals(id) ? 1 : 0;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("userId", c.get("userId").getAsString());
            row.addProperty("userName", author.get("name").getAsString());
            row.addProperty("userImage", author.get("image").getAsString());
            row.addProperty("userIcos", "");
            row.addProperty("grade", author.get("grade").getAsString());
            row.addProperty("createDate", c.get("createDate").getAsString());
            row.addProperty("content", c.get("content").getAsString());
            row.addProperty("commentType", parent == null ? "0" : "1");
            row.addProperty("preUserName", parent == null ? "" : profile(parent.get("userId").getAsString()).get("name").getAsString());
            row.addProperty("commentTimes", replies);
            JsonArray likes = c.getAsJsonArray("likes");
            row.addProperty("likeTimes", likes.size());
            row.addProperty("like", user != null && contains(likes, user.get("id").getAsString()) ? 1 : 0);
            all.add(row);
        }
        int pageNo = intParam(req, "pageNo", 1);
        int pageSize = intParam(req, "pageSize", 10);
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < all.size() && i < pageNo * pageSize; i++) {
            page.add(all.get(i));
        }
        return BackendServer.ok(page);
    }

    // ---------------------------------------------------------------- helpers

    /** Posts and moods are the community's items; every other resType (ZX news, BK wiki) is ContentRoutes'. */
    private static boolean isCommunityType(String resType) {
        return "TZ".equals(resType) || "XQ".equals(resType);
    }

    private JsonObject item(String resType, String id) {
        if ("TZ".equals(resType)) {
            return find(data.getAsJsonArray("posts"), id);
        }
        if ("XQ".equals(resType)) {
            return find(data.getAsJsonArray("moods"), id);
        }
        return null;
    }

    /** The picture parts of an upload (img1, img2, ...): their field names, in order. */
    private static JsonArray images(BackendServer.Req req) {
        JsonArray out = new JsonArray();
        for (int i = 1; req.params.containsKey("img" + i); i++) {
            out.add("img" + i);
        }
        return out;
    }

    private JsonArray comments() {
        return data.getAsJsonArray("comments");
    }

    /** The name, picture and grade shown for a user: from community.json, else the log-in name. */
    private JsonObject profile(String userId) {
        JsonObject profiles = data.getAsJsonObject("profiles");
        if (!profiles.has(userId)) {
            JsonObject p = new JsonObject();
            JsonObject shared = backend.users().getAsJsonObject(userId);
            p.addProperty("name", shared != null && shared.has("loginName") ? shared.get("loginName").getAsString() : userId);
            p.addProperty("image", "");
            p.addProperty("grade", "1");
            profiles.add(userId, p);
        }
        return profiles.getAsJsonObject(userId);
    }

    private String nextId() {
        int id = data.get("nextId").getAsInt();
        data.addProperty("nextId", id + 1);
        return String.valueOf(id);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static JsonObject find(JsonArray list, String id) {
        if (id == null) {
            return null;
        }
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean contains(JsonArray list, String value) {
        for (JsonElement e : list) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** Adds the value when absent, else removes it; true when it is now in the list. */
    private static boolean toggle(JsonArray list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsString().equals(value)) {
                list.remove(i);
                return false;
            }
        }
        list.add(value);
        return true;
    }

    private static JsonObject sessionExpired() {
        return BackendServer.fail(201, "登录已失效，请重新登录");
    }

    private static String param(BackendServer.Req req, String name) {
        JsonElement v = req.biz.get(name);
        if (v != null && !v.isJsonNull()) {
            return v.getAsString();
        }
        return req.params.get(name);
    }

    private static int intParam(BackendServer.Req req, String name, int otherwise) {
        try {
            return Integer.parseInt(param(req, name));
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
