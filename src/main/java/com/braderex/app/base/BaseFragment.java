/*
 * Gives subclass fragments a cached content view that is inflated once from getLayoutId, bound
 * with ButterKnife and handed to init on each onCreateView. setDefaultView can wrap that view in a
 * RelativeLayout together with a lazily created LoadingHelp overlay, which the loading, empty and
 * hide methods then drive. Most navigation goes through the host, which must be a BaseActivity,
 * but the for-result helpers start from the fragment itself. It also forwards permission results,
 * reports page start and end to Umeng analytics, and sets up IM through an IMUtil made in
 * onCreateView.
 */
package com.braderex.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.braderex.app.im.utils.IMUtil;
import com.braderex.app.im.utils.PermissionUtils;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.mine.act.NotifyCenterActivity;
import com.braderex.app.utils.PermissionUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.app.view.LoadingHelp;
import com.braderex.kdlibrary.utils.ScreenUtils;
import com.zhy.m.permission.MPermissions;

/**
 * @Description: Fragment基类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Kept across view destruction and reused by onCreateView, so the fragment returns the same
     * view tree each time.
     */
    protected View mRootView;
    protected boolean isInit = true;
    private Unbinder unbinder;
    private LoadingHelp loadingHelp;
    private IMUtil imUtil;

    //子类重写 设置布局文件
    protected abstract int getLayoutId();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only once, with no parent; onDestroyView detaches it so it can be returned here
        // again.
        if (mRootView == null) {
            setRootView(inflater.inflate(
                    getLayoutId(), null));
        }
        // Bound on every call, even for a reused view, because onDestroyView unbinds.
        unbinder = ButterKnife.bind(this, mRootView);
        // Runs on every view creation, not only the first, so subclass setup must tolerate being
        // repeated.
        init(inflater);//初始化各项控件
        // Created after init, so initIM cannot be used from inside init.
        imUtil = new IMUtil(getContext());

        return mRootView;
    }




    //子类重写 初始化管控件与加载数据
    protected abstract void init(LayoutInflater inflater);

    public void setDefaultView() {
        setDefaultView(0);
    }


    /**
     * Replaces mRootView with a new RelativeLayout holding the old root and the overlay at
     * topMargin px; call it from init, before onCreateView returns mRootView, or the wrapper is
     * never shown.
     */
    public void setDefaultView(int px) {

        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams paramsSuper = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(paramsSuper);

        // The old root must have no parent here, which holds for a freshly inflated view.
        mRootView.setLayoutParams(paramsSuper);
        relativeLayout.addView(mRootView);

        // Detaches the overlay from any earlier wrapper, since a view can have only one parent; a
        // repeated call nests the current root one level deeper.
        ViewGroup parentView = (ViewGroup) getLoadingHelp().getRootView().getParent();
        if (parentView != null) {
            parentView.removeView(getLoadingHelp().getRootView());
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.topMargin = px;

        relativeLayout.addView(getLoadingHelp().getRootView(), params);

        mRootView = relativeLayout;
    }

    public void setDefaultViewBelowTitleBar() {


        double defaultViewMargePercent = 0.12;
        // Example: a 1080 px wide screen gives a 129 px top margin.
        int topPx = (int) (defaultViewMargePercent * ScreenUtils.getScreenWidth(getContext()));
        setDefaultView(topPx);
    }


    public void hideDefaultView() {
        getLoadingHelp().setGone();
    }


    public void showLoading() {
        getLoadingHelp().showLoading();
    }

    public void showEmpty(LoadingHelp.EmptyType type) {

        getLoadingHelp().showEmpty(type);
    }

    public void showEmpty(LoadingHelp.EmptyType type, View.OnClickListener listener) {
        getLoadingHelp().showEmpty(type, listener);
    }

    public View getEmptyView() {
        return getLoadingHelp().getRootView();
    }

    public LoadingHelp getLoadingHelp() {
        if (loadingHelp == null) {
            // Built against getContext, so the first call needs the fragment attached.
            loadingHelp = new LoadingHelp(getContext());
        }
        return loadingHelp;
    }

    protected View getRootView() {
        return mRootView;
    }

    protected void setRootView(View mRootView) {
        this.mRootView = mRootView;
    }


    @Override
    public void onDestroyView() {
        // Unbinds, then removes the cached root from its container so the next onCreateView can
        // return it without it already having a parent.
        unbinder.unbind();
        if (mRootView != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }

        super.onDestroyView();
    }

    /**
     * Needs a BaseActivity host; with any other activity the cast throws ClassCastException.
     */
    protected void gotoActivity(Class clazz) {
        ((BaseActivity) getActivity()).gotoActivity(clazz);
    }

    protected void gotoActivity(Class clazz, Bundle bundle) {
        ((BaseActivity) getActivity()).gotoActivity(clazz, bundle);
    }

    public void selGoNotifyCenterActivity() {
        if (UserInfo.getUserInfo(getActivity()).getLogin()) {

            gotoActivity(NotifyCenterActivity.class);

        } else {

            gotoActivity(LoginActivity.class);
        }
    }

    /**
     * Started from the fragment, so the result is delivered to this fragment's onActivityResult.
     */
    public void gotoActivityForResult(Class<?> classActivity, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), classActivity);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public void gotoActivityForResult(Class<?> classActivity, int requestCode) {
        Intent intent = new Intent(getActivity(), classActivity);
        startActivityForResult(intent, requestCode);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results go to MPermissions first, then the default handler, then PermissionUtils with
        // the host activity.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reported with the requestCode and permissions that were received.
        PermissionUtils.onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is "name:" plus the full class name, built the same way in onPause, so
        // start and end match.
        MobclickAgent.onPageStart("name:" + getClass().getName()); //统计页面开始
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("name:" + getClass().getName()); //统计页面结束
    }

    public void initIM() {
        // imUtil is only set in onCreateView, so call this after the view has been created.
        imUtil.initIM();
    }
}
