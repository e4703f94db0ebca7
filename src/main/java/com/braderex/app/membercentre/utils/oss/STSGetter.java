/*
 * Adapts credentials held in an OSSTokenBean.DataBean to the OSS SDK's credential provider. Each
 * time a token is requested, it builds a federation token from the stored key id, secret, security
 * token and expiration.
 */
package com.braderex.app.membercentre.utils.oss;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.braderex.app.membercentre.bean.OSSTokenBean;

/**
 * 获取STS的类
 */

public class STSGetter extends OSSFederationCredentialProvider {

    String stsServer;
    private OSSTokenBean.DataBean data;

    public STSGetter(String stsServer) {

        this.stsServer = stsServer;
    }

    public STSGetter(OSSTokenBean.DataBean oss) {

        this.data=oss;
    }

    /**
     * Needs the DataBean constructor; the stsServer constructor leaves data null.
     */
    @Override
    public OSSFederationToken getFederationToken() {

            return new OSSFederationToken(data.getAccessKeyId(), data.getAccessKeySecret(),
                    data.getSecurityToken(), data.getExpiration());
    }
}
