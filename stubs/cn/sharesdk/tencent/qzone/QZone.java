// Stand-in for the ShareSDK social-share SDK (not served by Maven): the platform's name.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
