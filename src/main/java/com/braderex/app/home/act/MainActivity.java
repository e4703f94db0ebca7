/*
 * Hosts the app's bottom tab bar and swaps the fragment shown above it. A tab index can come from
 * a tap, an EventBus event, a broadcast or a new intent. It is stored in NavAdapter, which draws
 * the highlight, and passed to updateTab, which gets a lazily built fragment from
 * getFragmentByIndex and hides the current one while showing or adding the new one. The isSave
 * flag, cleared in onStart and set in onStop, decides whether those transactions get committed.
 * Alongside this, the activity requests a permission whose grant starts AddressService, watches
 * network changes to replay a pending push setting, keeps an App Indexing client connected while
 * visible and needs two back presses to kill the process.
 */
package com.braderex.app.home.act;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.umeng.analytics.MobclickAgent;
import com.braderex.android.core.receiver.BroadcastReceiverManager;
import com.braderex.app.R;
import com.braderex.app.act.custom.MessageEvent;
import com.braderex.app.act.utils.ImageAsyncTask;
import com.braderex.app.application.PushUtils;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.home.event.FragmentEvent;
import com.braderex.app.home.event.LoginEvent;
import com.braderex.app.home.event.NoticeCheckEvent;
import com.braderex.app.home.event.ToInfoEvent;
import com.braderex.app.home.event.ToMemberEvent;
import com.braderex.app.home.fragment.MapTwoFragment;
import com.braderex.app.home.fragment.NewSetHomeFragment;
import com.braderex.app.home.fragment.NotifCenterFragment;
import com.braderex.app.home.service.AddressService;
import com.braderex.app.home.view.DispatchSGridView;
import com.braderex.app.home.view.PublishDialog;
import com.braderex.app.membercentre.act.PushSettingActivity;
import com.braderex.app.membercentre.fragment.NewPersonFragment;
import com.braderex.app.membercentre.view.EvaluateDialog;
import com.braderex.app.search.callback.ToMapEvent;
import com.braderex.app.servicemall.event.CouDanEvent;
import com.braderex.app.utils.CommonUtil;
import com.braderex.app.utils.PermissionUtil;
import com.braderex.app.utils.SPUtils;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.T;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主菜单界面
 */
public class MainActivity extends BaseActivity {

    /**
     * Static, so it is shared by every instance; enterHomeReceiver reads it to decide whether to
     * offer EvaluateDialog, and nothing in this class sets it.
     */
    public static boolean IS_BUY_OK = false;//用户是否购买成功
    /**
     * Set true in init and false in onDestroy, so it tells whether an instance is between those
     * two calls.
     */
    public static Boolean appShow = false;

    /**
     * Callback handed in through bindRefreshCallBack.
     */
    public interface RefreshData {
        public void refreshData();
    }

    @BindView(R.id.main_gridview_nav)
    DispatchSGridView mMainGridviewNav;

    /**
     * 记录当前被选中的Fragment
     */
    private Fragment currentFragment;

    /**
     * 导航适配器
     */
    private NavAdapter mNavAdapter;

    /**
     * Text colors that NavAdapter.getView uses: black for unselected tabs, orange for the selected
     * one.
     */
    @BindColor(R.color.black)
    int mBlackColor;
    @BindColor(R.color.orange_shallow)
    int mOrangeColor;

    /**
     * 页签
     * <p/>
     * 首页
     */
    public static final int INDEX = 0;
    /**
     * 地图
     */
    public static final int MAP = 1;
    /**
     * 购物车
     */
    public static final int SHOPCART = 2;
    /**
     * 会员
     */
    public static final int MEMBER = 3;
    /**
     * 页签名
     */
    private String[] mNavStrings;

    /**
     * Tab fragments, each built on first use by its getter and then reused, so a tab that is
     * switched away from is only hidden, not rebuilt.
     */
    private Fragment mMineFragment;
    private Fragment notifCenterFragment;
    private MapTwoFragment mMapFragment;
    private NewSetHomeFragment newSetHomeFragment;

    /**
     * App Indexing client, built in onCreate, connected in onStart and disconnected in onStop.
     */
    private GoogleApiClient client;
    /**
     * True between onStop and onStart; while it is true, updateTab builds its transaction but does
     * not commit it, and currentFragment stays unchanged.
     */
    private boolean isSave;
    /**
     * Last ToMapEvent content; it reaches MapTwoFragment only when that fragment is first created.
     */
    private String content;
    /**
     * Created in init before setPushDate registers the network receiver, which posts to it;
     * PublishDialog is also given it.
     */
    private Handler handler;

    @BindView(R.id.iv_publish)
    ImageView ivPublish;

    /**
     * Registered in setPushDate, unregistered in onDestroy.
     */
    private NetworkConnectChangedReceiver mNetworkConnectChangedReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        appShow = true;
        SPUtils.saveBoolean("FIRST_ENTER", true);
        ivPublish.setVisibility(View.VISIBLE);
        // Unregistered in onDestroy; the @Subscribe methods below get events only in between.
        EventBus.getDefault().register(this);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // The result comes back through onRequestPermissionsResult, and a grant ends in
        // requestSdcardSuccess.
        initPermission();

        hideTitleBar();
        // initNav ends with updateTab(0), so the home fragment is added at start-up.
        initNav();
        handler = new Handler();
        setPushDate();
    }

    private void pushSuccessAndFalse() {
        if (PushUtils.pushSuccess && isUiProcess()) {
            PushUtils.initPush(this);
        }
    }


    /**
     * Registers NetworkConnectChangedReceiver for Wi-Fi state, Wi-Fi network state and
     * connectivity broadcasts; the push-setting work happens inside that receiver.
     */
    private void setPushDate() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mNetworkConnectChangedReceiver = new NetworkConnectChangedReceiver();
        registerReceiver(mNetworkConnectChangedReceiver, intentFilter);
    }

    /**
     * Leaves out the call to super, so fragment state is not written to the bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存实例状态
    }

    /**
     * 初始化底部导航
     */
    @SuppressLint("NewApi")
    private void initNav() {
        mMainGridviewNav.setAdapter(getNavAdapter());
        mMainGridviewNav.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mMainGridviewNav.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //埋点
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                // Reports the click's parent, view, position and id, with the listener's class and
                // method signature, to MobileDispatcher before any tab logic runs.
                MobileDispatcher.monitorListener(list, "com/braderex/app/home/act/MainActivity$1", "onItemClick",
                        "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");

                // Re-tapping the current tab, or tapping position 2, skips the swap. Example: on
                // tab 0, tapping 1 selects it, shows the map fragment and sets inMapFragment, so
                // dispatchTouchEvent starts consulting the map.
                if (getNavAdapter().getCurrentPosition() != position && position != 2) {
                    getNavAdapter().setCurrentPosition(position);
                    getNavAdapter().notifyDataSetChanged();
                    updateTab(position);
                    if (position == 1) {
                        inMapFragment = true;
                    } else {
                        inMapFragment = false;
                    }
                }
                // Posted on every tap of tab 0, even when that tab is already selected.
                if (position == 0) {
                    EventBus.getDefault().post(new FragmentEvent());
                }
                // Position 2 has no fragment, so it opens PublishDialog instead; the selection
                // stays on the previous tab, and the notify only redraws the bar.
                if (position == 2) {
                    CommonUtil.saveUMPoint(getThis(),"Release_visit");
                    PublishDialog dialog = new PublishDialog(getThis(), handler);
                    dialog.show();
                    getNavAdapter().notifyDataSetChanged();
                }
            }
        });

        // Shows the home tab; currentPosition starts at 0, so the highlight already matches.
        updateTab(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here so that it exists when onStart connects it.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        // Unregistered in onDestroy.
        BroadcastReceiverManager.registerReceiver(getThis(), BroadcastReceiverManager.Action.ACTION_ENTER_HOME, enterHomeReceiver);
    }

    /**
     * Builds a new view action on each call; onStart passes one to AppIndexApi.start and onStop
     * passes another to end.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("Main Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();
        L.e("getMemberId()==", UserInfo.getUserInfo(this).getMemberId());
        // Only for a logged-in user (non-empty token): if the flag 'changePushSet' plus the member
        // id is true, for example the key 'changePushSet42' for member 42, the push type is
        // resent.
        if (!TextUtils.isEmpty(UserInfo.getUserInfo(this).getToken())) {
            String memberId = UserInfo.getUserInfo(this).getMemberId();
            if (SPUtils.getBoolean("changePushSet" + memberId)) {
                PushSettingActivity.editPushType(PushSettingActivity.noNetWork);
            }
        }
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
        // Lets updateTab commit again now that the activity is started.
        isSave = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // end is sent before disconnect, while the client is still connected.
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
        // From here until onStart, updateTab holds back its commits.
        isSave = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An extra 'shop' of 2 selects position 2; getFragmentByIndex has no fragment for it, so
        // only the bar highlight changes.
        if (intent.getIntExtra("shop", -1) == 2) {
            togglePage(SHOPCART);
        }
    }

    /**
     * Default thread mode, so it runs on the posting thread. A non-empty message goes to
     * ImageAsyncTask along with the bar; an empty one restores the default bar background.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        String msg = event.getMsg();
        if (!EmptyUtils.isEmpty(msg)) {
            new ImageAsyncTask(mMainGridviewNav).execute(msg);
        } else {
            mMainGridviewNav.setBackgroundResource(R.drawable.main_tab_bg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Redraws the bar only after a failed login.
        if (!event.isSuccess()) {
            getNavAdapter().notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toMapEvent(ToMapEvent toMapEvent) {
        // Saved before updateTab(1), but getMapFragment uses it only if the map fragment does not
        // exist yet.
        content = toMapEvent.content;

        // Starts this same activity class, then switches the tab on this instance directly; isSave
        // is cleared first, so updateTab commits even if onStop has run and onStart has not yet
        // followed.
        startActivity(new Intent(MainActivity.this, MainActivity.class));
        getNavAdapter().setCurrentPosition(1);
        getNavAdapter().notifyDataSetChanged();
        isSave = false;
        updateTab(1);
        inMapFragment = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toMemberEvent(ToMemberEvent toMemberEvent) {
        url = toMemberEvent.getUrl();

        startActivity(new Intent(MainActivity.this, MainActivity.class));
        // Position 3 maps to NotifCenterFragment in getFragmentByIndex.
        getNavAdapter().setCurrentPosition(3);
        getNavAdapter().notifyDataSetChanged();
        isSave = false;
        updateTab(3);
        inMapFragment = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toInfoEvent(ToInfoEvent toInfoEvent) {
        startActivity(new Intent(MainActivity.this, MainActivity.class));
        // Position 2 has no fragment, so updateTab returns early and only the highlight moves.
        getNavAdapter().setCurrentPosition(2);
        getNavAdapter().notifyDataSetChanged();
        isSave = false;
        updateTab(2);
        inMapFragment = false;
    }


    /**
     * 页面跳转
     *
     * @param whichPage 页签角标
     */
    @SuppressLint("NewApi")
    public void togglePage(final int whichPage) {

        // Unlike a tap, it neither blocks position 2 nor skips the current tab, and it leaves
        // inMapFragment unchanged.
        getNavAdapter().setCurrentPosition(whichPage);
        getNavAdapter().notifyDataSetChanged();
        updateTab(whichPage);
    }

    /**
     * Example: the first call, updateTab(0) with currentFragment null, adds the home fragment with
     * commit(). Then updateTab(1) hides home and adds the map fragment, or only shows it if it was
     * added before, using commitAllowingStateLoss. A null fragment (index 2) returns before any
     * transaction starts.
     */
    private void updateTab(int type) {
        Fragment fragment = getFragmentByIndex(type);
        if (fragment == null) {
            return;
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (currentFragment == null) {
            // While stopped, nothing is committed and currentFragment stays null, so the next call
            // tries the add again.
            if (!isSave) {
                ft.add(R.id.mian_content, fragment).commit();
                currentFragment = fragment;
            }

        } else {
            // Showing an already added fragment, instead of adding it, keeps it from being put
            // into the container twice.
            if (fragment.isAdded()) {
                ft.hide(currentFragment).show(fragment);
            } else {
                ft.hide(currentFragment).add(R.id.mian_content, fragment);
            }

            // currentFragment moves only when a commit happens, so it names the fragment last made
            // visible.
            if (!isSave) {
                ft.commitAllowingStateLoss();
                currentFragment = fragment;
            }
        }
    }


    /**
     * 根据页签角标获取当前要显示的页面
     */
    private Fragment getFragmentByIndex(int index) {
        // Also records one analytics point per tab. Index 3 gives NotifCenterFragment, index 2
        // gives null, and any other index, such as 4, falls to default and gives
        // NewPersonFragment.
        Fragment result = null;
        switch (index) {
            case INDEX:
                CommonUtil.saveUMPoint(getThis(),"Homepage_visits");
                result = getNewSetHomeFragment();
                break;

            case MAP:
                CommonUtil.saveUMPoint(getThis(),"Near_visit");
                result = getMapFragment();
                break;

            case SHOPCART:
                break;

            case MEMBER:
                CommonUtil.saveUMPoint(getThis(),"Message1_visit");

                result = getNotifCenterFragment();

                break;
            default:
                CommonUtil.saveUMPoint(getThis(),"My1_visit");

                result = getMineFragment();
                break;
        }

        return result;
    }

    /**
     * Read from resources once; its length is the tab count.
     */
    private String[] getNavStrings() {
        if (mNavStrings == null) {
            mNavStrings = getResources().getStringArray(R.array.main_tab_text);
        }
        return mNavStrings;
    }

    private NewSetHomeFragment getNewSetHomeFragment() {
        if (newSetHomeFragment == null) {
            newSetHomeFragment = new NewSetHomeFragment();
        }
        return newSetHomeFragment;
    }

    private MapTwoFragment getMapFragment() {
        if (mMapFragment == null) {
            // content is read only at this first creation.
            mMapFragment = MapTwoFragment.getInstance(content);
        }
        return mMapFragment;
    }

    private Fragment getNotifCenterFragment() {
        if (notifCenterFragment == null) {
            notifCenterFragment = new NotifCenterFragment();
        }

        return notifCenterFragment;
    }

    private Fragment getMineFragment() {
        if (mMineFragment == null) {
            mMineFragment = new NewPersonFragment();
        }
        return mMineFragment;
    }

    /**
     * Icons indexed by tab position, five in each array, so main_tab_text must have no more than
     * five entries or getView reads past the end.
     */
    private int[] mDrawableSelect = new int[]{R.mipmap.newhome_home_select, R.mipmap.newhome_nearby_select, R.mipmap.main_social_select,
            R.mipmap.newhome_infor_select, R.mipmap.newhome_my_select};
    private int[] mDrawableUnselect = new int[]{R.mipmap.newhome_home_unselect, R.mipmap.newhome_nearby_unselect, R.mipmap.main_social_unselect, R.mipmap
            .newhome_infor_unselect, R.mipmap.newhome_my_unselect};


    private NavAdapter getNavAdapter() {
        if (mNavAdapter == null) {
            mNavAdapter = new NavAdapter();
        }
        return mNavAdapter;
    }

    class NavAdapter extends BaseAdapter {

        /**
         * Selected tab index, starting at 0; set only through setCurrentPosition and drawn by
         * getView.
         */
        private int currentPosition;

        private int getCurrentPosition() {
            return currentPosition;
        }

        private void setCurrentPosition(int currentPosition) {
            this.currentPosition = currentPosition;
        }

        @Override
        public int getCount() {
            return getNavStrings().length;
        }

        @Override
        public Object getItem(int which) {
            return getNavStrings()[which];
        }

        @Override
        public long getItemId(int which) {
            return which;
        }

        @Override
        public View getView(final int which, View view, ViewGroup group) {
            // Inflates a fresh view on every call instead of reusing the view passed in.
            View v = getInflater().inflate(R.layout.layout_item_main_tab, null);
            ImageView img = (ImageView) v.findViewById(R.id.imageview);
            TextView txt = (TextView) v.findViewById(R.id.textview);
            // The selected tab gets its select icon and orange text; the others get their unselect
            // icon and black text.
            if (which == currentPosition) {
                img.setImageResource(mDrawableSelect[which]);
                txt.setTextColor(mOrangeColor);
            } else {
                img.setImageResource(mDrawableUnselect[which]);
                txt.setTextColor(mBlackColor);
            }
            // The icon at position 2 is always hidden, whether or not that tab is selected.
            if (which == 2) {
                img.setVisibility(View.INVISIBLE);
            }
            txt.setText(getNavStrings()[which]);
            return v;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        appShow = false;
        EventBus.getDefault().unregister(this);
        BroadcastReceiverManager.unRegisterReceiver(getThis(), enterHomeReceiver);

        // Deletes only the direct children of webViewCache, then the folder itself; File.delete
        // removes a folder only when it is empty.
        File file = new File(getCacheDir().getAbsolutePath() + "/webViewCache");
        if (file != null && file.exists() && file.isDirectory()) {
            for (File item : file.listFiles()) {
                item.delete();
            }
            file.delete();
        }

        // Deletes the WebView databases by name.
        deleteDatabase("webview.db");
        deleteDatabase("webviewCache.db");
        // Guards the case where setPushDate never registered it.
        if (mNetworkConnectChangedReceiver != null) {
            unregisterReceiver(mNetworkConnectChangedReceiver);
        }
    }

    /**
     * Request code 5, which MainActivity$$PermissionProxy maps back to requestSdcardSuccess.
     */
    private final int REQUECT_CODE_DB = 5;

    private void initPermission() {
        MPermissions.requestPermissions(this, REQUECT_CODE_DB, PermissionUtil.dbPermission);
    }

    /**
     * Starts AddressService once the permission for REQUECT_CODE_DB is granted; a denial starts
     * nothing.
     */
    @PermissionGrant(REQUECT_CODE_DB)
    public void requestSdcardSuccess() {
        Intent intent = new Intent(getThis(), AddressService.class);
        startService(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handed to MPermissions before super; on a grant for code 5 the proxy then calls
        // requestSdcardSuccess.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On the map tab, an event the map fragment claims is consumed here and never reaches the
        // views; otherwise normal dispatch runs.
        if (inMapFragment && mMapFragment != null && mMapFragment.needProcessTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True until the first back press; a 5000 ms timer sets it back.
     */
    private boolean isFirshBack = true;
    /**
     * Set by tab switches and read by dispatchTouchEvent.
     */
    private boolean inMapFragment = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Two back presses within 5 seconds exit the app. The first shows a hint and returns
            // without calling super, so the default back handling is skipped; the second notifies
            // MobclickAgent and kills the process.
            if (isFirshBack) {
                isFirshBack = false;
                T.showShort(getThis(), getThis().getString(R.string.back_two_hint));
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        isFirshBack = true;
                    }
                }, 5000);
                return false;
            } else {
                MobclickAgent.onKillProcess(getThis());
                int pid = android.os.Process.myPid();
                android.os.Process.killProcess(pid);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private RefreshData refreshData;

    /**
     * Keeps the callback and calls it once right away.
     */
    public void bindRefreshCallBack(RefreshData refreshData) {
        this.refreshData = refreshData;
        refreshData.refreshData();
    }

    /**
     * Switches to the home tab like the event handlers do, then shows EvaluateDialog at most once
     * per member. When IS_BUY_OK is set and the stored 'evaluate_tag' differs from the current
     * member id, the id is stored first, so the next broadcast for that member skips the dialog.
     */
    private BroadcastReceiver enterHomeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context mContext, Intent intent) {
            MainActivity.this.startActivity(new Intent(MainActivity.this, MainActivity.class));
            MainActivity.this.getNavAdapter().setCurrentPosition(INDEX);
            MainActivity.this.getNavAdapter().notifyDataSetChanged();
            MainActivity.this.isSave = false;
            MainActivity.this.updateTab(INDEX);
            inMapFragment = false;
            if (IS_BUY_OK && !SPUtils.getString("evaluate_tag").equals(UserInfo.getUserInfo(MainActivity.this.getThis()).getMemberId())) {
                SPUtils.put("evaluate_tag", UserInfo.getUserInfo(MainActivity.this.getThis()).getMemberId());
                EvaluateDialog dialog = new EvaluateDialog(getThis());
                dialog.show();
            }
        }
    };
    private String url;

    /**
     * The thread comes from the annotation, here the default posting mode, not from the method
     * name. It switches to the home tab like enterHomeReceiver does, but without the dialog and
     * without resetting inMapFragment.
     */
    @Subscribe
    public void onEventMainThread(CouDanEvent event) {
        startActivity(new Intent(MainActivity.this, MainActivity.class));
        MainActivity.this.getNavAdapter().setCurrentPosition(INDEX);
        MainActivity.this.getNavAdapter().notifyDataSetChanged();
        MainActivity.this.isSave = false;
        MainActivity.this.updateTab(INDEX);
    }

    @Subscribe
    public void onEventMainThread(NoticeCheckEvent event) {
        // Opens this app's page in the system settings.
        openAppNotice();
    }

    private String evaluate = "evaluate";

    public void openAppNotice() {
        Intent mIntent = new Intent();
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and up use the app-details settings action with a package URI; the FROYO branch
        // instead opens the settings app's InstalledAppDetails with the package name as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            mIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            mIntent.setAction(Intent.ACTION_VIEW);
            mIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            mIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(mIntent);
    }

    /**
     * Returns true only if a running process has this process's pid and the package name as its
     * process name; any exception gives false.
     */
    private boolean isUiProcess() {

        try {
            int pid = android.os.Process.myPid();
            String mainProcessName = getPackageName();
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            @SuppressWarnings("deprecation")
            List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = procInfos.iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo processInfo = iterator.next();
                if (processInfo.pid == pid && mainProcessName.equals(processInfo.processName)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Keeps a per-member flag, 'pushSetNetWork' plus the member id. A disconnect sets it; the next
     * Wi-Fi or mobile connection clears it and, if the user is logged in, resends the push type
     * through handler after 1000 ms.
     */
    class NetworkConnectChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without network info, such as a bare Wi-Fi state change, does nothing.
            Parcelable parcelableExtra = intent
                    .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            String memberId = UserInfo.getUserInfo(MainActivity.this).getMemberId();
            if (null != parcelableExtra) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                NetworkInfo.State state = networkInfo.getState();
                // Counts as connected only when the state is CONNECTED and the network is
                // available.
                boolean isConnected = state == NetworkInfo.State.CONNECTED && networkInfo.isAvailable();
                if (isConnected) {
                    if (networkInfo.getType() == (ConnectivityManager.TYPE_WIFI) || networkInfo.getType() == (ConnectivityManager.TYPE_MOBILE)) {
                        L.e("网络状态", "==》》连上");
                        // Example: member 42 lost the network earlier, so 'pushSetNetWork42' is
                        // true. The flag is cleared before posting, so repeated connect broadcasts
                        // resend at most once.
                        if (!TextUtils.isEmpty(memberId) && SPUtils.getBoolean("pushSetNetWork" + memberId)) {
                            SPUtils.saveBoolean("pushSetNetWork" + memberId, false);
                            if (!TextUtils.isEmpty(UserInfo.getUserInfo(MainActivity.this).getToken())) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        PushSettingActivity.editPushType(PushSettingActivity.noNetWork);
                                    }
                                }, 1000);

                            }
                        }

                    }
                } else {
                    L.e("网络状态", "==》》断开");
                    // Without a member id, no flag is written.
                    if (!TextUtils.isEmpty(memberId)) {
                        SPUtils.saveBoolean("pushSetNetWork" + memberId, true);
                    }
                }
            }
        }
    }
}
