/*
 * Shows the result of a security change and sends the user back to the security center. The
 * intent's "type" chooses the title and message: 1 is sent by the new-phone screen, 2 by the
 * pay-password screen, and any other value leaves the layout's text unchanged. The title-bar
 * arrow, the system back key and the back button all open the security center, and none of them
 * calls finish here.
 */
package member.wallet.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.ui.widget.CommonTitleBar;

import member.wallet.di.component.DaggerModifyPhoneSuccessComponent;
import member.wallet.di.module.ModifyPhoneSuccessModule;
import member.wallet.mvp.contract.ModifyPhoneSuccessContract;
import member.wallet.mvp.presenter.ModifyPhoneSuccessPresenter;

@Route(path = "/mine/ModifyPhoneSuccessActivity")
public class ModifyPhoneSuccessActivity extends BaseMvpActivity<ModifyPhoneSuccessPresenter> implements ModifyPhoneSuccessContract.View {


    @BindView(R2.id.title_success)
    CommonTitleBar titleSuccess;
    @BindView(R2.id.text_success_content)
    TextView textSuccessContent;
    private int type;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerModifyPhoneSuccessComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .modifyPhoneSuccessModule(new ModifyPhoneSuccessModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_modify_phone_success;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The title bar's left button goes through onBackPressed, so it behaves like the back key.
        titleSuccess.getLeftImageButton().setOnClickListener(this::onViewClick);
        if (getIntent() != null){
            // Defaults to 0 when the extra is missing, which matches neither branch below.
            type = getIntent().getIntExtra("type",0);
            if (type == 1){
                titleSuccess.getCenterTextView().setText("修改密保手机");
                textSuccessContent.setText("支付密保手机重置成功！");
            }else if (type == 2){
                titleSuccess.getCenterTextView().setText("修改支付密码");
                textSuccessContent.setText("支付密码修改成功！");
            }
        }
    }

    private void onViewClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never just closes this screen; it opens the security center
        // instead.
        MineModuleManager.openSecurityCenter(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }


    @OnClick(R2.id.text_success_back)
    public void onViewClicked(View view) {
        // Goes to the same destination as back, but calls it directly rather than through
        // onBackPressed.
        if (view.getId() == R.id.text_success_back) {
            MineModuleManager.openSecurityCenter(this);
        }
    }
}
