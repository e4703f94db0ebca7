// Stand-in for the ShareSDK social-share SDK (not served by Maven): the platform's name.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
