/*
 * Serves a fragment that shows the user's profile and a fixed list of member privileges.
 * refreshUserInfo reloads the profile, caches it in UserInfoManager, and passes it to the view.
 * buildPrivileges needs no network and pairs each title with the icon at the same index.
 */
package member.mine.mvp.presenter;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mine.bean.MemberPrivileg;
import com.braderex.app.lib.common.module.mine.bean.UserBean;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import member.mine.mvp.contract.PersonZiContract;

@FragmentScope
public class PersonZiPresenter extends BasePresenter<PersonZiContract.Model, PersonZiContract.View> {

    /**
     * titles and icons are parallel arrays of six entries each, where entry i of one belongs with
     * entry i of the other. Add or remove entries in both at the same position.
     */
    private String[] titles = new String[]{
            "站内广告",
            "店铺运营",
            "排名刷新器",
            "行业活动",
            "商机对接",
            "站外推广",
    };
    private int[] icons = new int[]{
            R.mipmap.zhannei_icon,
            R.mipmap.dianpu_icon,
            R.mipmap.shuaxin_icon,
            R.mipmap.hangye_icon,
            R.mipmap.shangji_icon,
            R.mipmap.paiming_icon,
    };


    @Inject
    public PersonZiPresenter(PersonZiContract.Model model, PersonZiContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 刷新用户信息
     */
    public void refreshUserInfo() {
        // Always passes true, which ends up in showLoadingState.
        requestUserInfo(true);
    }

    /**
     * A null profile is skipped. HTTP errors and other errors go to the view without a null check
     * on mRootView.
     */
    private void requestUserInfo(boolean showLoading) {
        mModel.loadUserInfo()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<UserBean>unwrapResult())
                .subscribe(new CommonObserver<UserBean>() {
                    @Override
                    public void onSuccess(UserBean profile) {
                        if (profile != null) {
                            UserInfoManager.getInstance().setUserBean(profile);
                            mRootView.showUserInfo(profile);
                            // The flag from refreshUserInfo, which is always true there, is passed
                            // through unchanged.
                            mRootView.showLoadingState(showLoading);
                        }
                    }

                    @Override
                    public void onHttpError(HttpRespException ex) {
                        mRootView.showError(ex.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // This override does not call super, so the base onError handling is
                        // replaced and only the message reaches the view.
                        mRootView.showError(t.getMessage());
                    }
                });


    }

    /**
     * 构建会员特权列表
     *
     * @return 特权列表
     */
    public List<MemberPrivileg> buildPrivileges() {
        // A new list is built on each call. The loop bound is titles.length, so icons must be at
        // least as long or icons[i] throws ArrayIndexOutOfBoundsException.
        List<MemberPrivileg> privileges = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            privileges.add(new MemberPrivileg(titles[i], icons[i]));
        }
        return privileges;
    }
}
