/*
 * Supplies the OSS client with temporary STS credentials taken from an OSSTokenBean.
 */
package set.utils.oss;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.braderex.app.lib.common.module.mine.bean.OSSTokenBean;

/**
 * 使用STS临时凭证提供授权
 */
public class STSGetter extends OSSFederationCredentialProvider {
    private OSSTokenBean tokenBean;
    String url;

    public STSGetter(String url) {
        this.url = url;
    }

    public STSGetter(OSSTokenBean tokenBean) {
        this.tokenBean = tokenBean;
    }

    /**
     * Builds a new token from the stored bean on each call; an instance made with the String
     * constructor has no bean and throws NullPointerException here.
     */
    @Override
    public OSSFederationToken getFederationToken() {
        return new OSSFederationToken(tokenBean.getAccessKeyId(),tokenBean.getAccessKeySecret(),
                tokenBean.getSecurityToken(),tokenBean.getExpiration());
    }
}
