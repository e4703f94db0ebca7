package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * The channel landing pages of the old API facade (core.net.api.ChannelsAPI; paths as in
 * res/raw/server.xml): each answers its channel's page (banners, the two links and the channel's own
 * lists) in the plain json envelope {code, message, data}. Kept in memory, seeded from act-land.json
 * (class path resource /backend/act-land.json, else stubs/backend/act-land.json under the working
 * directory).
 */
final class ActLandRoutes {

    private final JsonObject channels;

    private ActLandRoutes(JsonObject data) {
        this.channels = data.getAsJsonObject("channels");
    }

    static void register(BackendServer b) {
        ActLandRoutes r;
        try {
            r = new ActLandRoutes(BackendServer.seed("act-land.json"));
        } catch (IOException e) {
            throw new IllegalStateException("act-land seed", e);
        }
        b.route("v1/channel/trademark", req -> r.channel("trademark"));
        b.route("v1/channel/patent", req -> r.channel("patent"));
        b.route("v1/channel/copyright", req -> r.channel("copyright"));
    }

    private JsonObject channel(String name) {
        JsonElement page = channels.get(name);
        return BackendServer.ok(page == null ? new JsonObject() : page.deepCopy());
    }
}
