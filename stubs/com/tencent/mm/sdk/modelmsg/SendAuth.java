// Stand-in for the WeChat Open SDK (com.tencent.mm.sdk, not served by Maven): the sign-in
// (authorization) request.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }
}
