/*
 * Security-center screen that ARouter can open by path: it gets its presenter through a Dagger
 * component and offers two rows, one opening the security-phone change screen and one opening the
 * payment-password screen. Setup goes through the base MVP activity's hooks:
 * setupActivityComponent injects, getContentView supplies the layout, and initWidget and initData
 * add nothing beyond the base class.
 */
package member.wallet.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.ui.widget.CommonTitleBar;

import member.wallet.di.component.DaggerSecurityCenterComponent;
import member.wallet.di.module.SecurityCenterModule;
import member.wallet.mvp.contract.SecurityCenterContract;
import member.wallet.mvp.presenter.SecurityCenterPresenter;

/**
 * Other modules open this screen through ARouter by this path, so changing it breaks those
 * callers.
 */
@Route(path = "/mine/SecurityCenterActivity")
public class SecurityCenterActivity extends BaseMvpActivity<SecurityCenterPresenter> implements SecurityCenterContract.View{

    @BindView(R2.id.title_safe)
    CommonTitleBar titleSafe;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component and a module wrapping this view, then
        // injects it, which sets mPresenter.
        DaggerSecurityCenterComponent.builder()
                .appComponent(appComponent)
                .securityCenterModule(new SecurityCenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_security_center;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick({R2.id.rl_safe_phone, R2.id.rl_safe_pwd})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; any id other than the two rows does nothing.
        int i = view.getId();
        if (i == R.id.rl_safe_phone) {
            MineModuleManager.openModifySecurityPhone(this);

        } else if (i == R.id.rl_safe_pwd) {
            MineModuleManager.openModifyPayPassword(this);

        }
    }
}
