// Stand-in for the ShareSDK social-share SDK (not served by Maven): the platform's name.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
