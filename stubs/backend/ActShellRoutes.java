package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.URLDecoder;

/**
 * The other channel landing pages of the old API facade (core.net.api.ChannelsAPI: revenue, domain,
 * drawing, equipment, specialist, technology and member service; paths as in res/raw/server.xml).
 * Each answers its channel's page (banners and the channel's own lists) in the plain json envelope
 * {code, message, data}; and the old API's profile of the logged-in user (UserAPI: profile, edit,
 * avatar upload), per user id, made from the shared user at first use. Kept in memory, seeded from act-shell.json (class path resource
 * /backend/act-shell.json, else stubs/backend/act-shell.json under the working directory).
 */
final class ActShellRoutes {

    private static final int CODE_LOGGED_OUT = 201;

    private final BackendServer backend;
    private final JsonObject channels;
    /** user id -> the old API's profile of that user (made from the shared user at first use) */
    private final JsonObject profiles;
    private int avatarVersion;

    private ActShellRoutes(BackendServer backend, JsonObject data) {
        this.backend = backend;
        this.channels = data.getAsJsonObject("channels");
        this.profiles = data.getAsJsonObject("profiles");
    }

    static void register(BackendServer b) {
        ActShellRoutes r;
        try {
            r = new ActShellRoutes(b, BackendServer.seed("act-shell.json"));
        } catch (IOException e) {
            throw new IllegalStateException("act-shell seed", e);
        }
        b.route("v1/channel/revenue", req -> r.channel("revenue"));
        b.route("v1/channel/domain", req -> r.channel("domain"));
        b.route("v1/channel/drawing", req -> r.channel("drawing"));
        b.route("v1/channel/equipment", req -> r.channel("equipment"));
        b.route("v1/channel/specialist", req -> r.channel("specialist"));
        b.route("v1/channel/technology", req -> r.channel("technology"));
        b.route("v1/channel/memberService", req -> r.channel("memberService"));
        b.route("v1/user/profile", r::profile);
        b.route("v1/user/profile/edit", r::editProfile);
        b.route("v1/user/avatar", r::uploadAvatar);
    }

    /** The profile of the request's user; null when the token is unknown. */
    private JsonObject profileOf(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return null;
        }
        String id = user.get("id").getAsString();
        if (!profiles.has(id)) {
            JsonObject p = new JsonObject();
            p.addProperty("id", Integer.parseInt(id));
            p.addProperty("userId", Integer.parseInt(id));
            p.addProperty("nickname", user.has("nickName") ? user.get("nickName").getAsString() : user.get("loginName").getAsString());
            p.addProperty("truename", "");
            p.addProperty("sex", "");
            p.addProperty("phone", user.get("phone").getAsString());
            p.addProperty("icon", user.get("avatar").getAsString());
            profiles.add(id, p);
        }
        return profiles.getAsJsonObject(id);
    }

    private JsonObject profile(BackendServer.Req req) {
        JsonObject p = profileOf(req);
        return p == null ? BackendServer.fail(CODE_LOGGED_OUT, "请先登录") : BackendServer.ok(p.deepCopy());
    }

    /** sex "0" 男, "1" 女, "2" 保密; the names come URL-encoded once more by the app. */
    private JsonObject editProfile(BackendServer.Req req) {
        JsonObject p = profileOf(req);
        if (p == null) {
            return BackendServer.fail(CODE_LOGGED_OUT, "请先登录");
        }
        String[] sexes = {"男", "女", "保密"};
        String sex = req.params.get("sex");
        if (sex != null && sex.matches("[012]")) {
            p.addProperty("sex", sexes[Integer.parseInt(sex)]);
        }
        p.addProperty("nickname", decoded(req.params.get("nickname")));
        p.addProperty("truename", decoded(req.params.get("truename")));
        return BackendServer.ok(new JsonObject());
    }

    private JsonObject uploadAvatar(BackendServer.Req req) {
        JsonObject p = profileOf(req);
        if (p == null) {
            return BackendServer.fail(CODE_LOGGED_OUT, "请先登录");
        }
        String icon = "{base}/static/img/avatar-" + p.get("id").getAsString() + ".jpg?v=" + (++avatarVersion);
        p.addProperty("icon", icon);
        return BackendServer.ok(new JsonPrimitive(icon));
    }

    private static String decoded(String value) {
        try {
            return value == null ? "" : URLDecoder.decode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject channel(String name) {
        JsonElement page = channels.get(name);
        return BackendServer.ok(page == null ? new JsonObject() : page.deepCopy());
    }
}
