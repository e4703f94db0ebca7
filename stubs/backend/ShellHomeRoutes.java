package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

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
            r = new ShellHomeRoutes(BackendServer.seed("shell-home.json"));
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
}
