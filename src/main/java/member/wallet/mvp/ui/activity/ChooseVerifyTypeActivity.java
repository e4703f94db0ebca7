/*
 * Lets the user pick one of two verification routes, then opens the phone verification screen for
 * it. initWidget reads authType from the intent into verifyType and, for 1 or 2, relabels the
 * identity row. Both rows pass verifyType on; the bank row adds "1" as the third argument, while
 * the identity row passes null.
 */
package member.wallet.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;

import member.wallet.di.component.DaggerChooseVerifyTypeComponent;
import member.wallet.di.module.ChooseVerifyTypeModule;
import member.wallet.mvp.contract.ChooseVerifyTypeContract;
import member.wallet.mvp.presenter.ChooseVerifyTypePresenter;

@Route(path = "/mine/ChooseVerifyTypeActivity")
public class ChooseVerifyTypeActivity extends BaseMvpActivity<ChooseVerifyTypePresenter> implements
    ChooseVerifyTypeContract.View {
  @BindView(R2.id.text_verify_idCard) TextView textVerifyIdCard;
  @BindView(R2.id.text_verify_idContent) TextView textVerifyIdContent;
  @BindView(R2.id.rl_verify_idCard) RelativeLayout rlVerifyIdCard;
  @BindView(R2.id.rl_verify_bank) RelativeLayout rlVerifyBank;

  /**
   * Stays 0 when the intent has no authType; the layout's own labels then remain, and 0 is passed
   * on.
   */
  private int verifyType;  //1身份证+密码 2营业执照+密码

  @Override public void setupActivityComponent(@NonNull AppComponent appComponent) {
    //如找不到 AppComponent 则 . 因为还没有编译 ： 请编译下项目，会生成Dragger$xxxx
    DaggerChooseVerifyTypeComponent
        .builder()
        .appComponent(appComponent)
        .chooseVerifyTypeModule(new ChooseVerifyTypeModule(this))
        .build()
        .inject(this);
  }

  @Override public int getContentView() {
    return R.layout.activity_choose_verify_type;
  }

  @Override public void initWidget(@Nullable Bundle savedInstanceState) {
    super.initWidget(savedInstanceState);
    if (getIntent() != null) {
      verifyType = getIntent().getIntExtra("authType", 0);
      if (verifyType == 1) {
        textVerifyIdCard.setText("原支付密码+身份证号码");
        textVerifyIdContent.setText("可用于绑定身份证用户");
      } else if (verifyType == 2) {
        textVerifyIdCard.setText("原支付密码+营业执照号码");
        textVerifyIdContent.setText("可用于绑定营业执照");
      }
    }
  }

  /**
   * Nothing is loaded for this screen.
   */
  @Override public void initData(@Nullable Bundle savedInstanceState) {

  }

  /**
   * The only difference between the two routes is the third argument to openVerifyPhone.
   */
  @OnClick({R2.id.rl_verify_idCard, R2.id.rl_verify_bank}) public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.rl_verify_idCard) {
      MineModuleManager.openVerifyPhone(this, verifyType, null);
    } else if (id == R.id.rl_verify_bank) {
      MineModuleManager.openVerifyPhone(this, verifyType, "1");
    }
  }
}
