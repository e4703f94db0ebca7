/*
 * Lets a user finish their profile by choosing a login name and an optional recommend code. The
 * intent extra "type" picks the source: 1 reads a UserInfo alone, 2 adds a ThirdUserInfo for
 * avatar and nickname. loadIntentData fills the fields, and submit later builds a signed params
 * map and hands it to the presenter's perfectUserInfo or modifyUserInfo. On success the presenter
 * calls onUserInfoSaved, which updates the cached user info and closes with RESULT_OK.
 */
package com.braderex.app.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.di.component.DaggerPerfectUserInfoComponent;
import com.braderex.app.di.module.PerfectUserInfoModule;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.login.bean.ThirdUserInfo;
import com.braderex.app.lib.common.module.login.bean.UserInfo;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.login.R;
import com.braderex.app.mvp.contract.PerfectUserInfoContract;
import com.braderex.app.mvp.presenter.PerfectUserInfoPresenter;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.util.Map;

/**
 * <p>完善个人信息界面</p>
 */
@Route(path = "/login/PerfectUserInfoActivity")
public class PerfectUserInfoActivity extends BaseMvpActivity<PerfectUserInfoPresenter>
  implements PerfectUserInfoContract.View {

  @BindView(R.id.title_bar)
  CommonTitleBar titleBar;
  @BindView(R.id.ll_desc)
  LinearLayout llDesc;
  @BindView(R.id.iv_user_avatar)
  ImageView ivUserAvatar;
  @BindView(R.id.et_username)
  EditText etUsername;
  @BindView(R.id.et_recommend_code)
  EditText etRecommendCode;
  @BindView(R.id.btn_ok)
  Button btnOk;

  /**
   * Mode read from the intent, -1 when the extra is missing; only 1 and 2 ever lead to a request.
   */
  private int type;
  private String uId;
  private String avatar;
  /**
   * Set only in mode 2; stays null in mode 1, where it is never sent.
   */
  private String nickname;
  private String loginName;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // The module receives this activity as its view; inject then fills mPresenter through the
    // members injector.
    DaggerPerfectUserInfoComponent
      .builder()
      .appComponent(appComponent)
      .perfectUserInfoModule(new PerfectUserInfoModule(this))
      .build()
      .inject(this);
  }

  @Override
  public int getContentView() {
    return R.layout.activity_perfect_user_info;
  }

  @Override
  public void initWidget(@Nullable Bundle savedInstanceState) {
    super.initWidget(savedInstanceState);
    initTitleBar();
    bindListeners();
  }

  private void initTitleBar() {
    titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
      @Override
      public void onTitleClicked(View v, int action, String extra) {
        // Title bar action 2 is routed through onBackPressed, so it too ends in submit rather than
        // simply closing.
        if (action == 2) {
          onBackPressed();
        }
      }
    });
    titleBar.getCenterTextView().setText(R.string.login_perfect_info);

    bindListeners();
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    super.initData(savedInstanceState);

    loadIntentData();
  }

  private void loadIntentData() {
    type = getIntent().getIntExtra("type", -1);
    if (type == 1) {
      UserInfo userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
      // TextUtils.isEmpty also treats null as empty, so with id "" and uId "42" the field becomes
      // "42".
      uId = TextUtils.isEmpty(userInfo.getId()) ? userInfo.getuId() : userInfo.getId();
      avatar = userInfo.getAvatar();
      loginName = userInfo.getLoginName();
    } else if (type == 2) {
      UserInfo userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
      uId = userInfo.getId();
      loginName = userInfo.getLoginName();

      // In mode 2 the id is taken without fallback, while avatar and nickname come from the
      // third-party profile.
      ThirdUserInfo thirdUserInfo = (ThirdUserInfo) getIntent().getSerializableExtra("thirdUserInfo");
      avatar = thirdUserInfo.getAvatar();
      nickname = thirdUserInfo.getNickname();
    } else {
      // finish only schedules closing, so the code below still runs; with avatar left null it
      // hides the image.
      SimpleToast.showToast("数据异常");

      finish();
    }

    // An empty or null avatar hides the image; otherwise the app image loader draws it cropped to
    // a circle.
    if (TextUtils.isEmpty(avatar))
      ivUserAvatar.setVisibility(View.GONE);
    else {
      ivUserAvatar.setVisibility(View.VISIBLE);
      AppContext.imageLoader()
        .loadImage(this,
          ImageConfigImpl.builder()
            .url(avatar)
            .imageView(ivUserAvatar)
            .isCircle(true)
            .build());
    }

    // 如果已经有登录名，可以把已有的登录名显示出来，可修改
    if (!TextUtils.isEmpty(loginName)) {
      etUsername.setText(loginName);
      etUsername.setSelection(loginName.length()); // 光标置末
    }
  }

  private void bindListeners() {
    etUsername.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The button is enabled only while the field is non-empty; the stricter format check waits
        // for submit.
        btnOk.setEnabled(!TextUtils.isEmpty(etUsername.getText()));
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    btnOk.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        submit();
      }
    });
  }

  private boolean isValidUsername(String username) {
    // matches needs the whole string to fit: 5 to 20 letters, digits, underscores or hyphens, so
    // "user_01" passes while "abcd" (four characters) fails.
    return username.matches("^[A-Za-z0-9_-]{5,20}$");
  }

  /**
   * super is not called, so back never closes the screen directly; it submits, and the screen
   * stays open on an invalid name until onUserInfoSaved finishes it.
   */
  @Override
  public void onBackPressed() {
    submit();
  }

  private void submit() {
    String username = etUsername.getText().toString();
    if (!isValidUsername(username)) {
      SimpleToast.showToast("用户名格式不正确");
      return;
    }

    // When type is neither 1 nor 2, a valid name sends nothing.
    if (type == 1) {
      submitNewUser(username);
    } else if (type == 2) { // 第三方登录后完善登录名信息
      submitThirdPartyUser(username);
    }
  }

  private void submitNewUser(String username) {
    // The recommend code is trimmed and may be an empty string; uId comes from loadIntentData.
    Map<String, Object> params = new ParamsBuilder()
      .add("uId", uId)
      .add("userName", username)
      .add("recommed", etRecommendCode.getText().toString().trim())
      .toSignedMap();

    mPresenter.perfectUserInfo(params, username);
  }

  private void submitThirdPartyUser(String username) {
    // Same request as for a new user plus avatar and nickName from the third-party profile.
    Map<String, Object> params = new ParamsBuilder()
      .add("uId", uId)
      .add("avatar", avatar)
      .add("nickName", nickname)
      .add("userName", username)
      .add("recommed", etRecommendCode.getText().toString().trim())
      .toSignedMap();

    mPresenter.modifyUserInfo(params, username);
  }

  @Override
  public void onUserInfoSaved(String loginName) {
    // Sets the name on the cached object, then passes that same object back to setUserInfo so
    // whatever the manager does on set sees the new name.
    UserInfoManager.getInstance().getUserInfo().setLoginName(loginName);
    UserInfoManager.getInstance().setUserInfo(UserInfoManager.getInstance().getUserInfo());

    // RESULT_OK tells a caller that started this screen for a result that the name was saved.
    setResult(Activity.RESULT_OK);

    finish();
  }
}
