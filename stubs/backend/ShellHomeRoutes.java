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
 * Endpoints of the legacy home shell: the splash ad of the legacy WelcomeActivity (v1/splash), the
 * one of stubs/backend/shell-home.json whose show window holds the time of the request.
 */
public final class ShellHomeRoutes {

    private final JsonObject data;

    private ShellHomeRoutes(JsonObject data) {
        this.data = data;
    }

    static void register(BackendServer b) {
        ShellHomeRoutes r;
        try {
            r = new ShellHomeRoutes(loadSeed());
        } catch (IOException e) {
            throw new IllegalStateException("shell-home seed", e);
        }
        b.route("v1/splash", r::splash);
    }

    private JsonObject splash(BackendServer.Req req) {
        long now = System.currentTimeMillis();
        for (JsonElement e : data.getAsJsonArray("splash")) {
            JsonObject ad = e.getAsJsonObject();
            if (ad.get("start").getAsLong() <= now && now <= ad.get("due").getAsLong()) {
                return BackendServer.ok(ad);
            }
        }
        return BackendServer.ok(com.google.gson.JsonNull.INSTANCE);
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = ShellHomeRoutes.class.getResourceAsStream("/backend/shell-home.json");
        if (in == null) {
            in = new FileInputStream(new File("stubs/backend/shell-home.json"));
        }
        try (Reader reader = new InputStreamReader(in, "UTF-8")) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }
}
