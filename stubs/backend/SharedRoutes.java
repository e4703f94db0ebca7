package backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Endpoints of the shared services: the legacy home preload (v3/homePromotions,
 * openapi/V1/infoapi/hotinfo) from stubs/backend/shared.json, and the home-load timing reports
 * (log/specify), which are kept in memory.
 */
public final class SharedRoutes {

    private static final Map<BackendServer, SharedRoutes> INSTANCES =
            Collections.synchronizedMap(new WeakHashMap<BackendServer, SharedRoutes>());

    private final JsonObject data;
    /** the timing reports received, in order (all their form fields) */
    private final List<Map<String, String>> pointReports = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    private SharedRoutes(JsonObject data) {
        this.data = data;
    }

    static void register(BackendServer b) {
        SharedRoutes r;
        try {
            r = new SharedRoutes(BackendServer.seed("shared.json"));
        } catch (IOException e) {
            throw new IllegalStateException("shared seed", e);
        }
        INSTANCES.put(b, r);
        b.route("v3/homePromotions", req -> BackendServer.ok(r.data.get("homePromotions")));
        b.route("openapi/V1/infoapi/hotinfo", req -> BackendServer.ok(r.data.get("hotInfo")));
        b.route("log/specify", r::pointReport);
    }

    /** A home-load timing report: needs the render time and the business code. */
    private JsonObject pointReport(BackendServer.Req req) {
        String render = req.params.get("render_time");
        String busiCode = req.params.get("busiCode");
        if (render == null || render.isEmpty() || busiCode == null || busiCode.isEmpty()) {
            return BackendServer.fail(400, "render_time and busiCode are required");
        }
        pointReports.add(new LinkedHashMap<>(req.params));
        JsonObject out = new JsonObject();
        out.addProperty("received", pointReports.size());
        return BackendServer.ok(out);
    }

    /** The timing reports the backend received. */
    public static List<Map<String, String>> pointReports(BackendServer backend) {
        SharedRoutes r = INSTANCES.get(backend);
        return r == null ? Collections.<Map<String, String>>emptyList() : new ArrayList<>(r.pointReports);
    }
}
