// Stand-in for the WeChat Open SDK (com.tencent.mm.sdk, not served by Maven): the base of the
// requests an app hands to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;
}
