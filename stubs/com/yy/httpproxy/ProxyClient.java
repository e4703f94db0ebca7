// Stand-in for the yy push SDK's ProxyClient: the push connection. There is no push server here:
// it never connects (so the connect and push callbacks never fire) and only keeps what it is given.
package com.yy.httpproxy;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class ProxyClient {
    private static final String PREFS = "yy_httpproxy";
    private static final String KEY_PUSH_ID = "pushId";

    private final Config config;
    private final String pushId;
    private Set<String> tags = new HashSet<>();

    public ProxyClient(Config config) {
        this.config = config;
        this.pushId = loadPushId(config.context);
    }

    /**
     * This device's push id: made once and kept in the app's preferences.
     */
    public String getPushId() {
        return pushId;
    }

    public void setTags(Set<String> tags) {
        this.tags = new HashSet<>(tags);
    }

    /**
     * Never connected, so no uid is bound on a push server and there is nothing to unbind.
     */
    public void unbindUid() {
    }

    private static String loadPushId(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_PUSH_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString(KEY_PUSH_ID, id).apply();
        }
        return id;
    }
}
