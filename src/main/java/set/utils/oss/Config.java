/*
 * Holds the OSS constants: bucket names for the test, prod and huidu environments, endpoint host
 * strings, the credential request path and the domain values that OSSUtils.uploadFiles sends.
 */
package set.utils.oss;

/**
 * 配置oss参数
 */
public class Config {

    public static final boolean DEBUG = false;
    public static final String TEST_PRIVATE_BUCKET = "braderex-test-private";
    public static final String TEST_PUBLISH_BUCKET = "m-test-publish";
    public static final String PROD_PRIVATE_BUCKET = "braderex-prod-private";
    public static final String PROD_PUBLISH_BUCKET = "m-prod-publish";
    public static final String HUIDU_PRIVATE_BUCKET = "braderex-huidu-private";
    public static final String HUIDU_PUBLISH_BUCKET = "m-huidu-publish";
    public static final String DEMO_ENDPOINT = "http://oss-demo.aliyuncs.com:23450";
    // bucket name
    public static final String DEFAULT_BUCKET = HUIDU_PRIVATE_BUCKET;
    public static final String DEFAULT_ENDPOINT = "oss-cn-hangzhou.aliyuncs.com/";
    //申请凭证请求路径
    public static final String APPLY_CREDENTIALS_PATH = "/openapi/V1/upload/applyForOSSCredentials";
    public static final String DOMAIN_MEMBER = "member";
    public static final String DOMAIN_PRIVATE = "private";
    //阿里云所有环境的内外网endpoint
    public static final String PUBLIC_ENDPOINT = "oss-cn-hangzhou.aliyuncs.com/";
    public static final String INTERNAL_ENDPOINT = "oss-cn-hangzhou-internal.aliyuncs.com/";
    public static final String HTTPS_PREFIX ="https://";
}
