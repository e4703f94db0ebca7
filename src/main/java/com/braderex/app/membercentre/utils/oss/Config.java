/*
 * Holds fixed settings for object storage uploads: bucket names per environment, the endpoint
 * host, the scheme, the path for requesting temporary credentials and an upload callback address.
 * OSS_BUCKET and endpoint each point at one of the listed constants, so switching environment
 * means repointing them.
 */
package com.braderex.app.membercentre.utils.oss;

/**
 * 配置文件
 */

public class Config {
    // 阿里云API的bucket名称
    public static final String OSS_BUCKET_TEST_PRIVATE      = "braderex-test-private";
    public static final String OSS_BUCKET_TEST_PUBLISH      = "m-test-publish";
    public static final String OSS_BUCKET_PROD_PRIVATE      = "braderex-prod-private";
    public static final String OSS_BUCKET_PROD_PUBLISH      = "m-prod-publish";

    public static final String OSS_BUCKET_HUIDU_PRIVATE     = "braderex-huidu-private";
    public static final String OSS_BUCKET_HUIDU_PUBLISH     = "m-huidu-publish";

    //huidu
    public static final String OSS_BUCKET                   = OSS_BUCKET_HUIDU_PRIVATE;


    //区分私有还是公有
    public static final String domain1 = "member";
    public static final String domain2 = "private";

    // STS sever 业务服务器
    public static final String STSSERVER = "/openapi/V1/upload/applyForOSSCredentials";

    //正式使用https
    public static final String httpHead = "https://";
    public static final String endpoint_prod = "oss-cn-hangzhou.aliyuncs.com/";
    public static final String endpoint_test = "oss-cn-hangzhou-internal.aliyuncs.com/";//test or dev
    /**
     * The host carries no scheme; httpHead supplies it.
     */
    public static final String endpoint = endpoint_prod;

    public static final boolean isTest = false;
    // 用于设置回调服务器地址，
    // 实现上传时的回调
    public static final String callbackAddress = "http://oss-demo.aliyuncs.com:23450";

}
