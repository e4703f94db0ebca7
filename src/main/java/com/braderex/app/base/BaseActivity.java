/*
 * Builds a shared screen shell that subclass activities fill in. onCreate locks the screen to
 * portrait and registers the activity with ActivityManager. It then optionally styles the status
 * bar, loads a RelativeLayout root, inserts a common title bar and places the layout from
 * getLayoutId below it before calling init. Title views are found lazily in the inflated nav view
 * and set up through chainable setters, and one click listener sends left and right taps to
 * callbackLeft and onClickRight, which subclasses may override. The class also wraps intent
 * navigation, login checks, a loading dialog and a LoadingHelp overlay for loading, empty and
 * reload states. It hides the keyboard when a touch lands outside the focused text field and
 * reports resume and pause to Umeng analytics.
 */
package com.braderex.app.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.umeng.analytics.MobclickAgent;
import com.braderex.app.R;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.mine.act.NotifyCenterActivity;
import com.braderex.app.utils.UserInfo;
import com.braderex.app.view.LoadingHelp;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.View.SystemBarTintManager;
import com.braderex.kdlibrary.manager.ActivityManager;
import com.braderex.kdlibrary.message.MessageListener;
import com.braderex.kdlibrary.utils.KeyBoardUtils;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.NetWorkUtil;
import com.braderex.kdlibrary.utils.ScreenUtils;
import com.braderex.kdlibrary.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity implements MessageListener, LoadingHelp.OnReloadListener {

    /**
     * Simple name of the runtime subclass, since getThis() returns this, so each subclass gets its
     * own name rather than BaseActivity.
     */
    public String TAG = getThis().getClass().getSimpleName();

    /**
     * Created on the first loading(...) call and reused for every later show or hide.
     */
    private LoadingDialog loadingDialog;
    /**
     * Overlay for loading, empty and reload states; created lazily by getLoadingHelp and attached
     * to the root only by setDefaultView.
     */
    protected LoadingHelp loadingHelp;
    /** 当前界面，供旧版界面使用 */
    public Activity context = this;

    private RelativeLayout rootView;
    private ImageView mIvLeft;
    private TextView mTvTitle;
    private ImageView mIvRightIcon;
    private TextView mTvRightText;
    private View navView;
    private LayoutInflater inflater;
    private View titleLine;

    /**
     * One listener instance serves the back icon, right icon and right text; onClick tells them
     * apart by view identity.
     */
    private BaseOnClickListener mBaseOnClickListener;
    private LoadingHelp mLoadingHelp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MobileDispatcher.enterActivityLifeCycleMethod(this);
        super.onCreate(savedInstanceState);
        // Locks every subclass to portrait before any layout is built.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //将Activity放入Activity集合
        ActivityManager.getAppManager().addActivity(this);
        //状态栏切换，目前有两种 透明状和自定义颜色
        if (isChangeStatuBarColor() || getStatuBarColor() != -1) {
            // Window flags must be set before setContentView below, so the status bar style is
            // applied first; it runs when a subclass asks for a transparent bar or returns a color
            // from getStatuBarColor.
            changeStateBarStyle();
        }
        // This layout supplies the ll_root RelativeLayout that getRootView finds; the title bar,
        // the subclass content and any overlay are all added into it.
        setContentView(R.layout.base_linearlayout);
        getWindow().setBackgroundDrawable(null);
        // Must run before setLayoutId: it adds the nav view as the root's first child with id 1,
        // and its getNavView call initializes the inflater field that setLayoutId reads directly.
        addStatuAndTitleBar();


        // Content is inflated and bound after the title bar exists, so init() below can use bound
        // views and the title setters.
        setLayoutId();
        L.e("activity==", getClass().getName());
        init();
        MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onCreate");
    }


    //使状态栏图标变灰
    private void changeStateToGray() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }


    //    是否改变状态栏颜色 true:全透明状态栏, false:自定义,不重写该方法
    protected boolean isChangeStatuBarColor() {
        // Returning true with no color makes onCreate apply a translucent status bar tinted
        // transparent, while addStatuAndTitleBar keeps the status spacer at height 0.
        return false;
    }


    //    不需要改变状态栏 不能重写该方法  如改变需与当前导航栏颜色一致
    protected int getStatuBarColor() {
        // -1 means no color. Any other value both tints the status bar in changeStateBarStyle and
        // sizes the title's status spacer to the status bar height; it goes through
        // getResources().getColor, so it must be a color resource id, not a packed ARGB value.
        return -1;
    }


    private BaseOnClickListener getBaseOnClickListener() {
        if (mBaseOnClickListener == null) {
            mBaseOnClickListener = new BaseOnClickListener();
        }
        return mBaseOnClickListener;
    }

    /**
     * 添加状态栏背景
     */
    private void addStatuAndTitleBar() {
        // The spacer at the top of the title layout fills the area behind the translucent status
        // bar, so the title text is pushed below it when a color is set.
        View stateView = getNavView().findViewById(R.id.view_title_statu_bg);
        // The back icon always gets the shared listener; the right-side views get it only when a
        // setRight... method is called.
        getIvLeft().setOnClickListener(getBaseOnClickListener());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) stateView.getLayoutParams();
        if (getStatuBarColor() != -1) {
            params.height = ScreenUtils.getStatusHeight(getThis());
        } else {
            params.height = 0;
        }


        stateView.setLayoutParams(params);

        // This id is what setLayoutId's BELOW rule refers to when placing the content under the
        // title bar.
        getNavView().setId(1);
        getRootView().addView(getNavView());
    }


    public View getTitleBar() {
        return getNavView().findViewById(R.id.rl_title);
    }

    protected void setTitleBg(int colorId) {
        // colorId is a color resource id resolved through ContextCompat, not an ARGB value.
        getTitleBar().setBackgroundColor(ContextCompat.getColor(getThis(), colorId));
    }

    /**
     * Each title view getter looks its view up once in the nav view and caches it; the nav view is
     * inflated on first use, so these work even before it is attached.
     */
    protected ImageView getIvRightIcon() {
        if (mIvRightIcon == null) {
            mIvRightIcon = (ImageView) getNavView().findViewById(R.id.iv_title_right);
        }
        return mIvRightIcon;
    }

    public TextView getTvRightText() {
        if (mTvRightText == null) {
            mTvRightText = (TextView) getNavView().findViewById(R.id.tv_title_right);
        }
        return mTvRightText;
    }

    public ImageView getIvLeft() {
        if (mIvLeft == null) {
            mIvLeft = (ImageView) getNavView().findViewById(R.id.tv_title_left);
        }
        return mIvLeft;
    }

    protected TextView getTvTitle() {
        if (mTvTitle == null) {
            mTvTitle = (TextView) getNavView().findViewById(R.id.tv_title_info);
        }
        return mTvTitle;
    }

    protected RelativeLayout getRootView() {
        if (rootView == null) {
            // A call before setContentView finds nothing; the null is not kept as a result, so the
            // next call looks again.
            rootView = (RelativeLayout) findViewById(R.id.ll_root);
        }
        return rootView;
    }

    protected View getNavView() {
        if (navView == null) {
            // Inflated without a parent, so the root element's layout_ attributes are dropped and
            // addView in addStatuAndTitleBar gives it the RelativeLayout default wrap-content
            // params.
            navView = getInflater().inflate(R.layout.title_top_layout, null);
        }
        return navView;
    }

    protected LayoutInflater getInflater() {
        if (inflater == null) {
            inflater = LayoutInflater.from(getThis());
        }
        return inflater;
    }

    /**
     * 设置是否显示标题下面的线，和按内容设置底线的颜色
     *
     * @param isShow
     * @param bgColorResId
     */
    protected void setTitleLine(boolean isShow, int bgColorResId) {
        if (titleLine == null) {
            // Searched through the whole activity, so it finds the line only after the layout
            // holding it is attached; the cached view is shared with isShowTitleLine.
            titleLine = findViewById(R.id.v_title_line);
        }
        if (isShow == true) {
            titleLine.setVisibility(View.VISIBLE);
        } else {
            titleLine.setVisibility(View.GONE);
        }
        // The color is applied whether the line is shown or hidden.
        titleLine.setBackgroundColor(ContextCompat.getColor(getThis(), bgColorResId));
    }

    /**
     * 显示隐藏底线
     *
     * @param isShow
     */
    protected void isShowTitleLine(boolean isShow) {
        if (titleLine == null) {
            titleLine = findViewById(R.id.v_title_line);
        }
        if (isShow) {
            titleLine.setVisibility(View.VISIBLE);
        } else {
            titleLine.setVisibility(View.GONE);
        }
    }

    /**
     * 改变状态栏的颜色
     */
    private void changeStateBarStyle() {
        // Below KitKat nothing is changed, so the status bar keeps the system default.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            int colorId;
            if (getStatuBarColor() != -1) {
                colorId = getStatuBarColor();
            } else {
                // Reached when only isChangeStatuBarColor returned true.
                colorId = android.R.color.transparent;
            }
            tintManager.setTintColor(getResources().getColor(colorId));

        }
    }

    /**
     * 设置Activity布局
     */
    private void setLayoutId() {

        // Reads the inflater field directly, which stays null until getInflater has run;
        // addStatuAndTitleBar guarantees that through getNavView.
        View contentView = inflater.inflate(getLayoutId(), null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Child 0 is the nav view added by addStatuAndTitleBar, so the content starts just below
        // the title bar and fills the rest of the root.
        params.addRule(RelativeLayout.BELOW, getRootView().getChildAt(0).getId());
        contentView.setLayoutParams(params);
        getRootView().addView(contentView);
        ButterKnife.bind(this); //这里添加到内容区域下，后面的ButterKnife 是针对整个Activity
    }

    //子类实现，加载布局文件
    protected abstract int getLayoutId();

    /**
     * 改变状态栏透明化的方法
     *
     * @param on
     */
    @SuppressLint("InlinedApi")
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Only this one bit is set or cleared; other window flags stay as they were, since on ORs
        // it in and off masks it out with its complement.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }


    //子类实现 --数据加载，控件初始化变量等操作
    protected abstract void init();


    /*--------------------------------------------------页面跳转的封装----------------------------------------------------------*/


    protected Activity getThis() {
        // Every navigation, resource and screen-size helper here takes its context from this
        // method.
        return this;
    }

    /**
     * The navigation helpers all build an explicit Intent for the target class. Overloads add a
     * Bundle through putExtras or a single string extra and use startActivityForResult when given
     * a request code. The ...Finish forms also finish this activity right after starting the
     * target, so it leaves the back stack.
     */
    public void gotoActivity(Class<?> classActivity) {
        Intent intent = new Intent(getThis(), classActivity);
        getThis().startActivity(intent);
    }

    public void gotoActivityForResult(Class<?> classActivity, int requestCode) {
        Intent intent = new Intent(getThis(), classActivity);
        getThis().startActivityForResult(intent, requestCode);
    }

    public void gotoActivity(Class<?> classActivity, Bundle bundle) {
        Intent intent = new Intent(getThis(), classActivity);
        intent.putExtras(bundle);
        getThis().startActivity(intent);
    }

    public void gotoActivityForResult(Class<?> classActivity, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getThis(), classActivity);
        intent.putExtras(bundle);
        getThis().startActivityForResult(intent, requestCode);
    }

    public void gotoActivityFinish(Class<?> classActivity) {
        Intent intent = new Intent(getThis(), classActivity);
        getThis().startActivity(intent);
        getThis().finish();
    }

    /**
     * A value sent this way can be read in the target with getStringByIntent(key).
     */
    public void gotoActivityFinish(Class<?> classActivity, String key, String value) {
        Intent intent = new Intent(getThis(), classActivity);
        intent.putExtra(key, value);
        getThis().startActivity(intent);
        getThis().finish();
    }

    public void gotoActivityForResultFinish(Class<?> classActivity, int requestCode) {
        Intent intent = new Intent(getThis(), classActivity);
        getThis().startActivityForResult(intent, requestCode);
        getThis().finish();
    }

    public void gotoActivityFinish(Class<?> classActivity, Bundle bundle) {
        Intent intent = new Intent(getThis(), classActivity);
        intent.putExtras(bundle);
        getThis().startActivity(intent);
        getThis().finish();
    }

    public void gotoActivityForResultFinish(Class<?> classActivity, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getThis(), classActivity);
        intent.putExtras(bundle);
        getThis().startActivityForResult(intent, requestCode);
        getThis().finish();
    }

    @Override
    public void onNetworkChanged() {
        // Called through MessageListener; it checks connectivity at call time and shows one of two
        // short messages, so it reports the current state rather than the change itself.
        if (NetWorkUtil.isConnected(getThis())) {
            T.showShort(getThis(), "网络打开");
        } else {
            T.showShort(getThis(), "网络关闭");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkHttpUtils requests tagged with this activity once it is destroyed.
        OkHttpUtils.getInstance().cancelTag(getThis());
        OkHttpUtils.getInstance().cancelTag(getThis());
    }

    /**
     * 关闭键盘事件
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText counts; with no focus or any other focused view the result is
        // false and the keyboard stays.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};

            // Window coordinates, the same space as the MotionEvent the activity receives.
            v.getLocationInWindow(leftTop);
            int left = leftTop[0],
                    top = leftTop[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Bounds are strict, so a touch exactly on an edge counts as outside. Example: a field
            // at left 100, top 200, size 300×50 gives right 400, bottom 250; a touch at (150, 220)
            // keeps the keyboard, one at (50, 220) hides it.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean dispatchEvent = false;
        // Only the down event is checked, so a drag that starts inside the field and leaves it
        // does not hide the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                // The keyboard is hidden before dispatch, so the touched view still receives the
                // down event normally.
                KeyBoardUtils.hindKey(this);
            }
            dispatchEvent = super.dispatchTouchEvent(ev);
        } else {
            // Non-down events go straight to the window and fall back to onTouchEvent when no view
            // consumes them.
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            dispatchEvent = onTouchEvent(ev);
        }

        return dispatchEvent;
    }
    /*--------------------------------设置加载时默认页面---------------------------------------*/

    //显示重新加载页面，topPx 为顶部偏移
    protected BaseActivity setDefaultView(int topPx) {
        // Uses topPx as given, with no status bar height added.
        setDefaultView(topPx, 0);
        return this;
    }


    /**
     * 显示重新加载的页面
     */
    protected BaseActivity setDefaultView() {
        // The offset adds the status bar height, only when a status bar color is set, to 12% of
        // the screen width. Example: width 1080 gives 129 after truncation, and a 72 px status bar
        // makes 201.
        int topPx = 0;
        if (getStatuBarColor() != -1) {
            topPx += ScreenUtils.getStatusHeight(getThis());
        }
        double defaultViewMargePercent = 0.12;
        topPx += (int) (defaultViewMargePercent * ScreenUtils.getScreenWidth(getThis()));

        setDefaultView(topPx, 0);
        return this;
    }

    private void setDefaultView(int px, int bottomPx) {
        // Reload taps on the overlay come back to onReload, which does nothing here until a
        // subclass overrides it.
        getLoadingHelp().setOnReloadListener(BaseActivity.this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.topMargin = px;
        params.bottomMargin = bottomPx;
        getLoadingHelp().getRootView().setLayoutParams(params);

        // Added last with no position rule, so it covers the content from the top margin down;
        // since the same view is added on every call, setDefaultView must be used at most once per
        // activity, or addView rejects a view that already has a parent.
        getRootView().addView(getLoadingHelp().getRootView());
    }

    /**
     * 初始化标题栏
     */
    private void topTitleInit() {
    }

    @Override
    public void onReload() {

    }

    /*---------------------------title设置------------------------------*/


    //隐藏标题栏
    protected void hideTitleBar() {
        getTitleBar().setVisibility(View.GONE);
    }


    /**
     * 设置标题文本
     *
     * @param stringId
     */
    public BaseActivity setNavTitle(int stringId) {
        getTvTitle().setText(getResources().getString(stringId));
        return this;
    }

    /**
     * 设置标题文本
     *
     * @param title
     */
    public BaseActivity setNavTitle(String title) {
        getTvTitle().setText(title);
        return this;
    }

    /**
     * Same as setNavTitle, but also makes the line under the title visible; like the other setters
     * it returns this for chaining.
     */
    public BaseActivity setNavTitleAndLine(String title) {
        getTvTitle().setText(title);
        isShowTitleLine(true);
        return this;
    }

    public BaseActivity setNavTitleAndLine(int titleId) {
        getTvTitle().setText(titleId);
        isShowTitleLine(true);
        return this;
    }

    public BaseActivity hideBack() {
        getIvLeft().setVisibility(View.GONE);
        return this;
    }

    /**
     * Hides both right views but leaves their listener attached; a later setRight... call makes
     * them visible again.
     */
    protected void hideRight() {
        getIvRightIcon().setVisibility(View.GONE);
        getTvRightText().setVisibility(View.GONE);
    }

    public BaseActivity showSetting() {
        // Reuses the left slot for the settings icon, but taps still go to callbackLeft, which
        // finishes the activity unless a subclass overrides it.
        getIvLeft().setImageResource(R.mipmap.setting_icon);
        getIvLeft().setVisibility(View.VISIBLE);
        return this;
    }

    public BaseActivity setLeftIcon(int drawbleId) {
        getIvLeft().setImageResource(drawbleId);
        return this;
    }

    public BaseActivity setRightIcon(int rightIconResId) {
        // Setting a right icon or text also makes the view visible and attaches the shared
        // listener, so taps reach onClickRight.
        getIvRightIcon().setImageResource(rightIconResId);
        getIvRightIcon().setVisibility(View.VISIBLE);
        getIvRightIcon().setOnClickListener(getBaseOnClickListener());
        return this;
    }

    public BaseActivity setRightText(int rightTextId) {
        getTvRightText().setText(getResources().getString(rightTextId));
        getTvRightText().setVisibility(View.VISIBLE);
        getTvRightText().setOnClickListener(getBaseOnClickListener());
        return this;
    }

    public BaseActivity setRightTextAndColor(int stringResId, int colorId) {
        getTvRightText().setText(getResources().getString(stringResId));
        // colorId is a color resource id read through getResources().getColor.
        getTvRightText().setTextColor(getResources().getColor(colorId));
        getTvRightText().setVisibility(View.VISIBLE);
        getTvRightText().setOnClickListener(getBaseOnClickListener());
        return this;
    }


    public BaseActivity setRightTextAndColor(String text, int colorId) {
        getTvRightText().setText(text);
        getTvRightText().setTextColor(getResources().getColor(colorId));
        getTvRightText().setVisibility(View.VISIBLE);
        getTvRightText().setOnClickListener(getBaseOnClickListener());
        return this;
    }

    public BaseActivity setRightColor(int color) {
        getTvRightText().setTextColor(getResources().getColor(color));
        return this;
    }

    public BaseActivity setRightText(String rightText) {
        getTvRightText().setText(rightText);
        getTvRightText().setVisibility(View.VISIBLE);
        getTvRightText().setOnClickListener(getBaseOnClickListener());
        return this;
    }

    /**
     * 点击右边按钮事件,使用时子类重写实现
     */
    public void onClickRight() {
        // The default right action opens the notification center; subclasses with other right-side
        // controls override this.
        selGoNotifyCenterActivity();
    }

    public void selGoNotifyCenterActivity() {
        // Users who are not logged in are sent to the login screen instead.
        if (UserInfo.getUserInfo(getThis()).getLogin()) {

            gotoActivity(NotifyCenterActivity.class);

        } else {

            gotoActivity(LoginActivity.class);
        }
    }

    /**
     * 点击左边按钮事件 默认关闭
     */
    public void callbackLeft() {
        finish();
    }





    public LoadingHelp getLoadingHelp() {
        if (loadingHelp == null) {
            // One LoadingHelp per activity; setDefaultView, hideDefaultView, showLoading and
            // showEmpty all share it.
            loadingHelp = new LoadingHelp(getThis());
        }

        return loadingHelp;
    }

    /**
     * 加loading框
     */
    public void loading(boolean show) {
        if (loadingDialog == null) {
            // Obtained once per activity through LoadingDialog.getInstance and then kept in the
            // field.
            loadingDialog = LoadingDialog.getInstance(getThis());
        }
        if (show) {
            loadingDialog.showDialog();
        } else {
            loadingDialog.hideDialog();
        }
    }

    /**
     * 未登录时打开登录页面
     *
     * @return 是否已登录
     */
    public boolean checkLogin() {
        // Opens the login screen as a side effect and returns false, so callers should stop their
        // action on false.
        if (!UserInfo.getUserInfo(getThis()).getLogin()) {
            gotoActivity(LoginActivity.class);
            return false;
        }
        return true;
    }



    /*---------------------------常用工具类封装-----------------------------*/


    protected String getStringByIntent(String key) {
        // Returns "" when the intent has no extras at all, but null when extras exist without this
        // key, since Bundle.getString returns null for a missing key.
        String str = "";
        if (getIntent().getExtras() != null) {
            str = getIntent().getExtras().getString(key);
        }
        return str;
    }


    /*------------------------------显示加载失败或加载中等页面---------------------------*/

    public void hideDefaultView() {
        // These overlay methods only show anything after setDefaultView has added the overlay to
        // the root.
        getLoadingHelp().setGone();
    }


    public void showLoading() {
        getLoadingHelp().showLoading();
    }

    public void showEmpty(LoadingHelp.EmptyType type) {
        getLoadingHelp().showEmpty(type);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking; onPause below makes the matching call, so the two stay paired.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    class BaseOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            List<Object> formalParameterNameList = new ArrayList<Object>();
            formalParameterNameList.add(v);
            MobileDispatcher.monitorListener(formalParameterNameList, "com/braderex/app/base/BaseActivity$BaseOnClickListener", "onClick", "onClick(Landroid/view/View;)V");
            // Compared by identity with the cached title views; a click from any other view using
            // this listener is ignored.
            if (v == getIvLeft()) {
                callbackLeft();
            } else if (v == getIvRightIcon() || v == getTvRightText()) {
                onClickRight();
            }
        }
    }

    @Override
    public void onStart() {
        MobileDispatcher.enterActivityLifeCycleMethod(this);
        super.onStart();
        MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onStart");
    }

    @Override
    public void onStop() {
        MobileDispatcher.enterActivityLifeCycleMethod(this);
        super.onStop();
        MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onStop");
    }
}
