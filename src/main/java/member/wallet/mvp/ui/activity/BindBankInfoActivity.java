/*
 * Screen where a user binds a bank card to the wallet, with a form that changes between personal
 * and enterprise accounts. Dagger injects the presenter, and initData asks it to load bank info.
 * When showRealNameInfo receives real-name data, it sets certifType and fills the read-only name
 * and ID fields. The bank row asks the presenter for a bank list shown in a bottom popup. The
 * address row opens a province/city picker whose choice arrives in onOptionsSelect. Submit sends
 * the form plus bankcode and areaCode to the presenter, and showWalletCode routes on the result
 * code together with certifType.
 */
package member.wallet.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.main.router.MainModuleManager;
import com.braderex.app.lib.common.module.mine.bean.BindBankListBean;
import com.braderex.app.lib.common.module.mine.bean.RealNameCertificationInfoBean;
import com.braderex.app.lib.common.module.mine.bean.WalletCodeBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.DensityUtils;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.app.utils.CommonUtil;
import com.braderex.common.ui.dialog.CustomPopupWindow;
import com.braderex.common.ui.dialog.LoadingDialog;
import com.braderex.common.ui.pickerview.listener.OnOptionsSelectListener;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.util.List;

import member.utils.ProvinceCityPicker;
import member.wallet.di.component.DaggerBindBankInfoComponent;
import member.wallet.di.module.BindBankInfoModule;
import member.wallet.mvp.contract.BindBankInfoContract;
import member.wallet.mvp.presenter.BindBankInfoPresenter;
import member.wallet.mvp.ui.adapter.BindBankAdapter;

@Route(path = "/mine/BindBankInfoActivity")
public class BindBankInfoActivity extends BaseMvpActivity<BindBankInfoPresenter> implements
    OnOptionsSelectListener, BindBankInfoContract.View {
  @BindView(R2.id.img1) ImageView img1;
  @BindView(R2.id.rl_bank_name) RelativeLayout rlBankName;
  @BindView(R2.id.rl_bank_address) RelativeLayout rlBankAddress;
  @BindView(R2.id.text_bank_submit) TextView textBankSubmit;
  @BindView(R2.id.title_bank) CommonTitleBar titleBank;
  @BindView(R2.id.text_card_title) TextView textCardTitle;
  @BindView(R2.id.text_bank_bankName) TextView textChooseBankName;
  @BindView(R2.id.text_bank_address) TextView textBankAddress;

  private TextView bankNameTitle;
  private TextView idCardTitle;
  private EditText bankNameInput;
  private EditText idCardInput;
  private EditText cardNoInput;
  private EditText subbranchInput;

  /**
   * Stays 0 until showRealNameInfo gets a non-null bean, so any code handled before then takes the
   * enterprise branches of showWalletCode.
   */
  private int certifType; //1个人，否则企业
  private ProvinceCityPicker cityPicker;
  private CustomPopupWindow bankPopup;
  private CustomPopupWindow tipsPopup;

  private RecyclerView rvDialogBank;
  private TextView cancelView;
  private BindBankAdapter bindBankAdapter;
  /**
   * Code of the bank picked in the popup, stored as a string; null until a bank is chosen, and
   * passed to bindBankCard as is.
   */
  private String bankcode;

  /**
   * Must run before mPresenter is used: it builds the component with this activity as the view of
   * BindBankInfoModule and injects the presenter.
   */
  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    //如找不到 AppComponent 则 . 因为还没有编译 ： 请编译下项目，会生成Dragger$xxxx
    DaggerBindBankInfoComponent
        .builder()
        .appComponent(appComponent)
        .bindBankInfoModule(new BindBankInfoModule(this))
        .build()
        .inject(this);
  }

  @Override
  public int getContentView() {
    return R.layout.activity_bind_bank_info;
  }

  /**
   * The four rows reuse one input layout, so each title and field is looked up inside its own
   * container; the name and ID fields are disabled because showRealNameInfo fills them.
   */
  @Override
  public void initWidget(@Nullable Bundle savedInstanceState) {
    super.initWidget(savedInstanceState);

    LinearLayout layoutBankName = (LinearLayout) findViewById(R.id.layout_bank_name);
    bankNameTitle = (TextView) layoutBankName.findViewById(R.id.text_input_title);
    bankNameInput = (EditText) layoutBankName.findViewById(R.id.edit_input_content);
    bankNameInput.setEnabled(false);

    LinearLayout layoutIdCard = (LinearLayout) findViewById(R.id.layout_bank_idCard);
    idCardTitle = (TextView) layoutIdCard.findViewById(R.id.text_input_title);
    idCardInput = (EditText) layoutIdCard.findViewById(R.id.edit_input_content);
    idCardInput.setEnabled(false);

    LinearLayout layoutCardNo = (LinearLayout) findViewById(R.id.layout_bank_cardNo);
    TextView cardNoTitle = (TextView) layoutCardNo.findViewById(R.id.text_input_title);
    cardNoTitle.setText("银行卡号");
    cardNoInput = (EditText) layoutCardNo.findViewById(R.id.edit_input_content);

    LinearLayout layoutSubbranch = (LinearLayout) findViewById(R.id.layout_bank_subbranch);
    TextView subbranchTitle = (TextView) layoutSubbranch.findViewById(R.id.text_input_title);
    subbranchTitle.setText("开户支行");
    subbranchInput = (EditText) layoutSubbranch.findViewById(R.id.edit_input_content);
    subbranchInput.setHint("请输入具体开户支行，例：天河北支行");

    // This activity implements OnOptionsSelectListener, so the picker's choice is delivered to
    // onOptionsSelect below.
    cityPicker = new ProvinceCityPicker(this, this, 2);
    // Created here so that showProgress and hideProgress, which skip a null dialog, work from the
    // start.
    loadingDialog = new LoadingDialog(this);
    // The title bar's back button takes the same path as the system back key.
    titleBank.getLeftImageButton().setOnClickListener(v -> {
      onBackClicked(v);
    });
  }

  private void onBackClicked(View view) {
    onBackPressed();
  }

  /**
   * super is not called, so the activity is not finished here; instead the main activity is opened
   * at position 3.
   */
  @Override
  public void onBackPressed() {
    MainModuleManager.openMainActivityAt(this, 3);
  }

  @Override public void initData(@Nullable Bundle savedInstanceState) {
    if (mPresenter != null) {
      mPresenter.loadBankInfo();
    }
  }

  @OnClick({R2.id.rl_bank_name, R2.id.rl_bank_address, R2.id.text_bank_submit})
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.rl_bank_name) {
      if (mPresenter != null) {
        mPresenter.loadBankList();
      }
    } else if (id == R.id.rl_bank_address) {
      cityPicker.show();
    } else if (id == R.id.text_bank_submit) {
      if (mPresenter != null) {
        // Every field except the chosen bank name is trimmed; bankcode and areaCode are still null
        // if no bank or address was picked, and nothing is checked here before the call.
        mPresenter.bindBankCard(certifType, cardNoInput.getText().toString().trim(),
            bankNameInput.getText().toString().trim(),
            textChooseBankName.getText().toString(),
            bankcode,
            textBankAddress.getText().toString().trim(),
            areaCode,
            subbranchInput.getText().toString().trim());
      }
    }
  }

  @Override public void showRealNameInfo(RealNameCertificationInfoBean bean) {
    if (bean != null) {
      certifType = bean.getCertifType();
      if (certifType == 1) {
        bankNameTitle.setText("真实姓名");
        bankNameInput.setText(bean.getIdentityName());
        idCardTitle.setText("身份证号");
        // An ID number of 15 or more characters is masked to its first two and last two characters
        // around fixed asterisks, so "ABCDEFGHIJKLMNOPQR" shows as "AB ************** QR"; shorter
        // or empty numbers show blank.
        idCardInput.setText(
            (!EmptyUtils.isEmpty(
                bean.getIdentityNo()) && bean.getIdentityNo().length() >= 15) ? bean.getIdentityNo()
                .substring(0, 2)
                + " ************** "
                + bean.getIdentityNo().substring(bean.getIdentityNo().length() - 2) : "");
        cardNoInput.setHint("请输入与真实姓名对应的银行卡号");
      } else {
        // The enterprise branch shows the company name and licence number unmasked.
        bankNameTitle.setText("企业名称");
        bankNameInput.setText(bean.getEtpName());
        idCardTitle.setText("营业执照号");
        idCardInput.setText(bean.getLicenseNumber());
        cardNoInput.setHint("请输入企业的对公账号");
      }
    }
  }

  /**
   * Error codes are ignored by this screen.
   */
  @Override
  public void showErrorCode(int code) {
  }

  @Override
  public void showBankList(List<BindBankListBean> list) {
    // The popup opens only for a non-empty list and only when CommonUtil.isFastClick() returns
    // true.
    if (!EmptyUtils.isEmpty(list) && CommonUtil.isFastClick()) {
      bankPopup = new CustomPopupWindow.Builder(this).layout(R.layout.dialog_bindbank_list)
          .gravity(CustomPopupWindow.POSITION_BOTTOM)
          .height(DensityUtils.dip2px(440))
          .createListener((popup, view) -> {
            rvDialogBank = (RecyclerView) view.findViewById(R.id.rv_dialog_bank);
            cancelView = (TextView) view.findViewById(R.id.text_dialog_cancel);
            bindBankAdapter = new BindBankAdapter(list);
            rvDialogBank.setLayoutManager(new LinearLayoutManager(this));
            rvDialogBank.setAdapter(bindBankAdapter);
          })
          .build();
      bankPopup.show();
      // These listeners rely on bindBankAdapter and cancelView having been assigned by the create
      // listener when the popup was built.
      bindBankAdapter.setOnItemClickListener((adapter, view, position) -> {
        textChooseBankName.setText(list.get(position).getBankName());
        // Appending "" turns the bank code into a string whatever its type, so 102 becomes "102".
        bankcode = list.get(position).getBankCode() + "";
        bankPopup.dismiss();
        bankPopup.cancel();
      });
      cancelView.setOnClickListener(v -> {
        bankPopup.dismiss();
        bankPopup.cancel();
      });
    }
  }

  @Override public void showWalletCode(WalletCodeBean bean) {
    if (bean != null) {
      // 200 is success: personal users go to the audit result with 200, and enterprise users to
      // the company audit submit page with 1 and null.
      if (bean.getCode() == 200) {
        if (certifType == 1) {
          //个人
          MineModuleManager.openAuditResult(this, 200);
        } else {
          //企业
          MineModuleManager.openCompanyAuditSubmit(this, 1, null);
        }
      } else if (bean.getCode() == 2701) {
        //已达今日限制次数
        showLimitTips();
      } else {
        //个人跳转到审核结果页面 带上错误Code，企业提示错误信息
        if (certifType == 1) {
          MineModuleManager.openAuditResult(this, bean.getCode());
        } else {
          SimpleToast.showToast(bean.getMsg());
        }
      }
    }
  }

  /**
   * Shows a blocking dialog that neither back nor an outside touch can dismiss; its confirm button
   * is hidden, so the only way out is the button that opens the main activity at position 3.
   */
  @SuppressLint("SetTextI18n")
  private void showLimitTips() {
    tipsPopup = new CustomPopupWindow.Builder(this).layout(R.layout.dialog_wallet_tips)
        .gravity(CustomPopupWindow.POSITION_CENTER)
        .createListener((popup, view) -> {
          TextView content = (TextView) view.findViewById(R.id.text_tips_content);
          TextView sure = (TextView) view.findViewById(R.id.text_tips_sure);
          TextView cancel = (TextView) view.findViewById(R.id.text_tips_cancel);
          sure.setVisibility(View.GONE);
          cancel.setText("返回个人中心");
          content.setText("您今日的提交次数已达上限，如有疑问，可咨询示例平台客服人员：400-000-0000");
          cancel.setOnClickListener(v -> {
            MainModuleManager.openMainActivityAt(this, 3);
            if (tipsPopup != null) {
              tipsPopup.dismiss();
            }
          });
        })
        .build();
    tipsPopup.setCancelable(false);
    tipsPopup.setCanceledOnTouchOutside(false);
    tipsPopup.show();
  }

  /**
   * Assigned in initWidget; the progress methods tolerate null.
   */
  LoadingDialog loadingDialog;

  /**
   * The isShowing check keeps repeated calls from showing the dialog again while it is already
   * visible.
   */
  @Override
  public void showProgress() {
    if (loadingDialog != null && !loadingDialog.isShowing()) {
      loadingDialog.show();
    }
  }

  @Override
  public void hideProgress() {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
      loadingDialog.cancel();
    }
  }

  /**
   * Holds "provinceCode,cityCode" from the last accepted picker choice; null until one is made.
   */
  private String areaCode;

  /**
   * options1 indexes provinces and option2 a city within that province, while options3 is ignored.
   * For example, options1 = 0 and option2 = 2 select the third city of the first province. The
   * label then shows the province name directly followed by the city name. If either name is
   * empty, the previous selection is kept unchanged.
   */
  @SuppressLint("SetTextI18n")
  @Override
  public void onOptionsSelect(int options1, int option2, int options3, View v) {
    String provinceName = cityPicker.getProvinces().get(options1).getAreaName();
    String cityName = cityPicker.getCities().get(options1).get(option2).getAreaName();
    String provinceCode = cityPicker.getProvinces().get(options1).getAreaId();
    String cityCode = cityPicker.getCities().get(options1).get(option2).getAreaId();
    if (EmptyUtils.isEmpty(provinceName) || EmptyUtils.isEmpty(cityName)) {
      return;
    }
    areaCode = provinceCode + "," + cityCode;
    textBankAddress.setText(provinceName + cityName);
  }
}
