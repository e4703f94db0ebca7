package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * The legacy member centre of the legacy shell (membercentre/fragment/PersonZhiFragment, NewSettingsActivity):
 * <ul>
 * <li>v1/checkVersion (utils.VersionCheckHelper): the newest version's VersionInfo, always; the
 * legacy client compares it with the installed version itself. Handed on to the start's
 * checkVersion without an appVersion, so both generations see the same newest version;</li>
 * <li>memberapi/fetchMemberCertification: the member certificate page (IP_url) of the request's
 * user, no data when the user has none;</li>
 * <li>memberapi/deleteSubject (both ContractBodyListActivity copies: subjectId, isDelete, isDefault):
 * isDelete 1 removes the contract subject, else isDefault 1 makes it the default; handed on to the
 * contract subjects of the settings part (deleteSubjectV, setDefSubject).</li>
 * </ul>
 * Certificates are seeded by user id from shell-centre.json (class path resource
 * /backend/shell-centre.json, else stubs/backend/shell-centre.json under the working directory).
 */
final class ShellCentreRoutes {

    private final BackendServer backend;
    private final JsonObject data;

    private ShellCentreRoutes(BackendServer backend, JsonObject data) {
        this.backend = backend;
        this.data = data;
    }

    static void register(BackendServer b) {
        ShellCentreRoutes r;
        try {
            r = new ShellCentreRoutes(b, BackendServer.seed("shell-centre.json"));
        } catch (IOException e) {
            throw new IllegalStateException("shell-centre seed", e);
        }
        final BackendServer.Route check = b.routeOf("openapi/app/v1/checkVersion");
        b.route("v1/checkVersion", req -> {
            req.params.remove("appVersion");
            return check.answer(req);
        });
        b.route("openapi/V1/memberapi/fetchMemberCertification", r::certificate);
        // the contract-subject lists delete with isDelete=1 (and the row's isDefault)
        b.route("openapi/V1/memberapi/deleteSubject", req -> {
            if ("1".equals(ContentRoutes.param(req, "isDelete"))) {
                return b.routeOf("openapi/V1/memberapi/deleteSubjectV").answer(req);
            }
            if ("1".equals(ContentRoutes.param(req, "isDefault"))) {
                return b.routeOf("openapi/V1/memberapi/setDefSubject").answer(req);
            }
            return BackendServer.ok(JsonNull.INSTANCE);
        });
    }

    private JsonObject certificate(BackendServer.Req req) {
        JsonObject user = backend.user(req);
        if (user == null) {
            return BackendServer.fail(201, "登录已失效，请重新登录");
        }
        JsonElement certificate = data.getAsJsonObject("certificates").get(user.get("id").getAsString());
        return BackendServer.ok(certificate == null ? JsonNull.INSTANCE : certificate);
    }
}
