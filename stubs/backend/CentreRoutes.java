package backend;

import java.util.Map;

/**
 * The legacy member-centre screens (membercentre/act: PersonInformationActivity, SetNickNameActivity,
 * PersonDetailActivity, PushSettingActivity). They reach the same endpoints as the newer settings
 * screens, but through utils.OkHttpUtil, which sends its fields as plain form fields (with a token
 * field) instead of the enc_data envelope. For these paths the plain fields are handed on as the
 * business fields to the endpoint already registered, so both generations change the same data.
 */
final class CentreRoutes {

    /** the paths the legacy member-centre screens post plain form fields to */
    private static final String[] PLAIN_FORM_PATHS = {
            "openapi/V1/memberapi/changeUser",
            "openapi/V1/client/messageInfo",
    };

    private CentreRoutes() {
    }

    static void register(BackendServer b) {
        for (String path : PLAIN_FORM_PATHS) {
            final BackendServer.Route next = b.routeOf(path);
            if (next == null) {
                continue;
            }
            b.route(path, req -> next.answer(withFormFields(req)));
        }
    }

    /** A request without enc_data gets its form fields (all but the token) as its business fields. */
    private static BackendServer.Req withFormFields(BackendServer.Req req) {
        if (req.biz.size() == 0) {
            for (Map.Entry<String, String> e : req.params.entrySet()) {
                if (!e.getKey().equals("token")) {
                    req.biz.addProperty(e.getKey(), e.getValue());
                }
            }
        }
        return req;
    }
}
