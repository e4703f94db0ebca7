/*
 * Implements MineDataProvider under the ARouter path /mine/MineProviderManager, and ties
 * push-setting saves to the user's session and the network state. loadUserInfo creates a Handler,
 * registers a network broadcast receiver and may re-save push settings at once; clearUserInfo
 * unregisters that receiver. The receiver keeps a per-member "pushSetNetWork" flag in SPUtils: it
 * is set while no network is connected and cleared on the next Wi-Fi or mobile connection, which
 * then schedules a save one second later if a token exists. refreshData only posts a
 * RefreshUiEvent on the default EventBus. Because the receiver and Handler are created in
 * loadUserInfo, that call must come before clearUserInfo and before any broadcast is handled.
 */
package set.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mine.provider.MineDataProvider;

import org.greenrobot.eventbus.EventBus;

import set.event.RefreshUiEvent;
import set.seting.mvp.ui.activity.PushSettingActivity;
import set.utils.SPUtils;

@Route(path = "/mine/MineProviderManager")
public class MineProviderImpl implements MineDataProvider {

    /**
     * Set by registerConnectReceiver and read by clearUserInfo, which must unregister this same
     * instance.
     */
    private NetworkConnectChangedReceiver connectReceiver;
    /**
     * Bound to the Looper of the thread that calls loadUserInfo; the receiver posts its delayed
     * saves here.
     */
    private Handler handler;

    /**
     * Does nothing; all setup happens in loadUserInfo.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void loadUserInfo(Context context) {
        // The Handler is created before the receiver is registered because onReceive may post to
        // it on the first broadcast. The no-argument constructor throws if the calling thread has
        // no Looper.
        handler = new Handler();
        registerConnectReceiver(context);
        startPushSettingIfNeeded();
    }

    @Override
    public void refreshData() {
        // Only posts the event; subscribers of RefreshUiEvent do the refreshing.
        EventBus.getDefault().post(new RefreshUiEvent());
    }

    @Override
    public void clearUserInfo(Context context) {
        context.unregisterReceiver(connectReceiver);
    }

    /**
     * The flag key joins "changePushSet" and the member id, so member 42 reads "changePushSet42".
     */
    private void startPushSettingIfNeeded() {
        // Push settings are saved again with MODE_SAVED only for a user with a token whose
        // per-member "changePushSet" flag is true.
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getToken())
                && SPUtils.getBoolean("changePushSet"
                + UserInfoManager.getInstance().getUserInfo().getMemberId())) {
            PushSettingActivity.savePushSettings(PushSettingActivity.MODE_SAVED);
        }
    }

    private void registerConnectReceiver(Context context) {
        // Any Throwable from registration is caught and dropped, so loadUserInfo still goes on to
        // the push-settings check.
        try {
            connectReceiver = new NetworkConnectChangedReceiver();
            IntentFilter mFilter = new IntentFilter();
            // Three actions are watched, so one change can deliver several broadcasts. Clearing
            // the flag on the first one keeps it to one save per reconnection.
            mFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            mFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(connectReceiver, mFilter);
        } catch (Throwable t) {
        }
    }

    /**
     * The three getters below return fixed literals and never read UserInfoManager.
     */
    @Override
    public String getUserName() {
        return "RealNameAuth";
    }

    @Override
    public String getAvatarUrl() {
        return "RealNameAuthZi";
    }

    @Override
    public int getUnreadCount() {
        return 2;
    }

    /**
     * An inner, non-static class so that onReceive can reach the outer handler.
     */
    class NetworkConnectChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, Intent intent) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Without the service the broadcast is ignored and the flag keeps its value.
                if (connectivityManager == null) {
                    return;
                }
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                // The member id is read on each broadcast; when it is empty, the flag is neither
                // read nor written.
                String memberId = UserInfoManager.getInstance().getUserInfo().getMemberId();
                // A null active network (none at all) or a network that is present but not
                // connected sets the flag.
                if (activeNetwork != null) {
                    if (NetworkInfo.State.CONNECTED == activeNetwork.getState() && activeNetwork.isAvailable()) {
                        // Only Wi-Fi or mobile connections trigger a save; another connected type
                        // leaves the flag set. Example: member 42 goes offline, "pushSetNetWork42"
                        // becomes true, Wi-Fi returns, and the flag is cleared and a save runs
                        // 1000 ms later.
                        if ((activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                                && !TextUtils.isEmpty(memberId) && SPUtils.getBoolean("pushSetNetWork" + memberId)) {
                            // Cleared before scheduling, so later broadcasts for the same
                            // reconnection find it false. It is also cleared when the token is
                            // empty, and then no save happens for that reconnection.
                            SPUtils.putBoolean("pushSetNetWork" + memberId, false);
                            if (!TextUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getToken())) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // This runs on the Handler's thread 1000 ms after posting.
                                        PushSettingActivity.savePushSettings(PushSettingActivity.MODE_SAVED);
                                    }
                                }, 1000);
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(memberId)) {
                            SPUtils.putBoolean("pushSetNetWork" + memberId, true);
                        }
                    }
                } else if (!TextUtils.isEmpty(memberId)) {
                    SPUtils.putBoolean("pushSetNetWork" + memberId, true);
                }
            } catch (Exception e) {
                // Any Exception is caught and logged, with its message as the tag and an empty
                // text, so onReceive never throws to the system.
                Log.e(e.getMessage(), "");
            }
        }
    }

}
