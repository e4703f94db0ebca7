// Stand-in for the ShareSDK one-key share panel (not served by Maven): it takes what the app sets
// and shares nothing (no panel, no platform).
package cn.sharesdk.onekeyshare;

import android.content.Context;

public class OnekeyShare {

    public void disableSSOWhenAuthorize() {
    }

    public void setPlatform(String platform) {
    }

    public void setTitle(String title) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setImagePath(String imagePath) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void setUrl(String url) {
    }

    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void show(Context context) {
    }
}
