/*
 * Hosts four bottom tabs in a NoScrollViewPager driven by a RadioGroup, and handles a redirect
 * passed in the launch intent. initWidget creates the pager with only the home fragment. A
 * runnable posted 300 ms later adds the tools, message and personal fragments, binds the tab
 * listeners and starts the version check. A page change checks the matching radio button and
 * records currentPage. A radio change moves the pager, except for the message button, which
 * restores the previous selection and opens a popup whose chat, phone and cancel views reach
 * onClick through initView. A redirect that needs login goes through the login screen first and
 * resumes in onActivityResult.
 */
package com.braderex.app.module.main.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mta.MTAUtil;
import com.braderex.app.lib.common.action.RedirectAction;
import com.braderex.app.lib.common.action.RedirectActivityEntry;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.im.provider.ImProviderManager;
import com.braderex.app.lib.common.module.login.router.LoginModuleManager;
import com.braderex.app.lib.common.module.main.router.MainModuleManager;
import com.braderex.app.lib.common.module.message.router.MsgModuleManager;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.common.module.tools.router.ToolsModuleManager;
import com.braderex.app.lib.common.push.PushUtils;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.module.main.R;
import com.braderex.app.module.main.mvp.ui.adapter.MainPagerAdapter;
import com.braderex.app.module.main.util.VersionCheckUtils;
import com.braderex.app.module.main.view.PhoneDialog;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.mvp.IPresenter;
import com.braderex.common.basic.util.DensityUtils;
import com.braderex.common.ui.dialog.CustomPopupWindow;
import com.braderex.common.ui.layout.NoScrollViewPager;
import com.braderex.common.ui.util.ThemeUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/MainActivity")
public class MainActivity extends BaseMvpActivity<IPresenter> implements View.OnClickListener, CustomPopupWindow.OnDialogCreateListener {

    NoScrollViewPager viewPager;
    /**
     * Index of the last selected page. Only onPageSelected sets it, and the message tab reads it
     * to check the previous tab's button again. Starts at 0.
     */
    int currentPage;
    private MainPagerAdapter pagerAdapter;
    private RadioGroup radioGroup;
    private CustomPopupWindow popupWindow;
    private List<Fragment> fragments;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it stays 0 until the
     * first such press.
     */
    private long lastBackPressedTime;
    private RedirectAction redirectAction;
    private final VersionCheckUtils versionCheckUtils = VersionCheckUtils.newInstance();
    /**
     * Request code for the login screen opened for a redirect; onActivityResult matches it to
     * resume that redirect.
     */
    private int requestCode = 9527;

    /**
     * 是否处于前台
     */
    public static boolean isForeground = false;

    @Override
    public int getContentView() {
        return R.layout.activity_new_main;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        viewPager = (NoScrollViewPager) findViewById(R.id.vp_menu);
        radioGroup = (RadioGroup) findViewById(R.id.rg_menu_main);

        ThemeUtil.setImmersiveStausBar(this, false, false);
        // Only the home page is added now; the other pages follow in the delayed runnable.
        initFragments();

        //优化启动主界面的第一个界面的位置，先初始化首页，接着初始化其它模块的页面，这样首页可以在最前面显示
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The tab listeners are bound inside addModuleFragments, so until this runs, 300
                // ms after initWidget, tapping a tab does not move the pager.
                addModuleFragments();
                versionCheckUtils.checkVersion(MainActivity.this);
            }
        }, 300);

        //通知栏点击跳转
        redirectAction = (RedirectAction) getIntent().getSerializableExtra("redirectAction");
        if (redirectAction != null) {
            // Login comes first only when the user is logged out and PushUtils.shouldRedirect
            // accepts the action; in every other case the redirect runs at once.
            if (!UserInfoManager.getInstance().isLoggedIn() && PushUtils.shouldRedirect(redirectAction)) {
                LoginModuleManager.openLoginForResult(this, requestCode);
            } else {
                RedirectActivityEntry.redirect(this, redirectAction);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // position defaults to 0 and must be a valid child index of the radio group, because the
        // cast button is dereferenced. Once listeners are bound, checking it fires
        // onCheckedChanged, and the pager is then also moved directly.
        int position = intent.getIntExtra("position", 0);
        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(position);
        radioButton.setChecked(true);
        viewPager.setCurrentItem(position, false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // isForeground is static, so it is shared by all instances. It is cleared only in
        // onDestroy, not in onStop, so it stays true while the activity is stopped but alive.
        isForeground = true;
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        Fragment homeFragment = MainModuleManager.getHomeFragment();
        // An empty Fragment is added when a module returns null, which keeps pager indices aligned
        // with the radio buttons: 0 home, 1 tools, 2 message, 3 personal.
        fragments.add(homeFragment == null ? new Fragment() : homeFragment);

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        // Keeps up to two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.setFragments(fragments);
    }

    /**
     * 在首页加载完毕之后，添加其它模块的页面
     */
    private void addModuleFragments() {
        Fragment toolsFragment = ToolsModuleManager.getToolsFragment();
        fragments.add(toolsFragment == null ? new Fragment() : toolsFragment);

        Fragment messageFragment = MsgModuleManager.getMessageHomeFragment();
        fragments.add(messageFragment == null ? new Fragment() : messageFragment);

        Fragment personFragment = MineModuleManager.getPersonFragment();
        fragments.add(personFragment == null ? new Fragment() : personFragment);

        // The whole list is passed again, so the adapter now sees all four pages.
        pagerAdapter.setFragments(fragments);
        bindListeners();
    }

    private void bindListeners() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // This relies on the radio children being in the same order as the pages. Checking the
            // button also fires onCheckedChanged, which selects the same page again.
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // rb_home maps to page 0, rb_nearby to page 1 and rb_personal to page 3.
                if (checkedId == R.id.rb_home) {
                    viewPager.setCurrentItem(0, false);
                } else if (checkedId == R.id.rb_nearby) {
                    viewPager.setCurrentItem(1, false);
                } else if (checkedId == R.id.rb_message) {
                    ((RadioButton) radioGroup.getChildAt(currentPage)).setChecked(true);
                    // rb_message never shows page 2. The previous tab's button is checked again,
                    // which fires this listener once more for that tab, and a popup 192 dp tall
                    // opens instead. popupWindow is replaced on every press.
                    popupWindow = CustomPopupWindow.builder(MainActivity.this)
                            .layout(R.layout.dialog_newset_service_call)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(DensityUtils.dip2px(192))
                            .createListener(MainActivity.this)
                            .build();
                    popupWindow.show();

                } else if (checkedId == R.id.rb_personal) {
                    viewPager.setCurrentItem(3, false);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        long time = System.currentTimeMillis();
        // Two presses less than 1000 ms apart finish the activity. For example, presses at t=5000
        // and t=5800 exit. Presses at t=5000 and t=6200 show the toast again, and the next press
        // is then timed from 6200.
        if (time - lastBackPressedTime < 1000) {
            finish();
        } else {
            lastBackPressedTime = time;
            SimpleToast.showToast("再按一次退出程序");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters what versionCheckUtils registered for this activity; isForeground is cleared
        // here as well.
        versionCheckUtils.unregister(this);
        isForeground = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login started for a redirect is handled here. Any result other than RESULT_OK
        // drops the redirect.
        if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK) {
                if (redirectAction != null) {//登录后跳转到指定页面
                    RedirectActivityEntry.redirect(this, redirectAction);
                }
            }
        }
    }

    /**
     * CustomPopupWindow calls this when the popup layout is created; it routes the popup's three
     * views to onClick.
     */
    @Override
    public void initView(CustomPopupWindow popupWindow, View view) {
        LinearLayout llOnline = (LinearLayout) view.findViewById(R.id.ll_online);
        LinearLayout llCallPhone = (LinearLayout) view.findViewById(R.id.ll_call_phone);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);

        llOnline.setOnClickListener(this);
        llCallPhone.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    /**
     * popupWindow is the last popup built in the radio listener, and every branch dismisses it.
     * The chat and phone branches also record the same tracking event.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_online) {
            ImProviderManager.getImDataProvider().startChat(this);
            MTAUtil.trackEvent(MainActivity.this, "customer_service_click", null);
            popupWindow.dismiss();
        } else if (id == R.id.ll_call_phone) {
            MTAUtil.trackEvent(MainActivity.this, "customer_service_click", null);
            PhoneDialog phoneDialog = new PhoneDialog(MainActivity.this, "4000000000");
            phoneDialog.show();
            popupWindow.dismiss();
        } else if (id == R.id.tv_cancel) {
            popupWindow.dismiss();
        }
    }
}
