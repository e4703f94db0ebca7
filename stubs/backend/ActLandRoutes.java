package backend;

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
            r = new ActLandRoutes(loadSeed());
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

    private static JsonObject loadSeed() throws IOException {
        InputStream in = ActLandRoutes.class.getResourceAsStream("/backend/act-land.json");
        if (in == null) {
            in = new FileInputStream(new File("stubs/backend/act-land.json"));
        }
        try (Reader reader = new InputStreamReader(in, "UTF-8")) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }
}
