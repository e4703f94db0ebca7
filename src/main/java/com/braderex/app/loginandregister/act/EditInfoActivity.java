/*
 * Screen where a user completes their profile by choosing a user name and entering a recommend
 * number, either after registering or after signing in through another provider. init reads the
 * intent extras, then initViews fills the name field and shows the avatar or the extra info block
 * depending on the "type" extra. Pressing OK runs the input checks and, only if they all pass,
 * posts to one of two endpoints; a successful response closes the page. Skipping or pressing back
 * posts LoginEvent(true) on the default EventBus before finishing.
 */
package com.braderex.app.loginandregister.act;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.home.event.LoginEvent;
import com.braderex.app.loginandregister.model.UserBean;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.ABRegUtil;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.T;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class EditInfoActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.edit_avtar)
    ShapedImageView mAvtar;
    @BindView(R.id.tv_no_phone)
    TextView tvNoPhone;
    @BindView(R.id.edit_username)
    EditText editUserName;
    @BindView(R.id.edit_warn)
    TextView tvWarn;
    @BindView(R.id.edit_clear)
    ImageView mClear;
    @BindView(R.id.edit_num)
    EditText editNum;
    @BindView(R.id.edit_ok)
    Button tvOk;


    /**
     * Preferred starting user name; when it is empty, the name from data is used instead.
     */
    private String loginName;
    /**
     * Sent as "uId" in both update requests.
     */
    private String id;
    /**
     * Source of the avatar and nick name; read only in the "otherLogin" flow.
     */
    private UserBean userInfo;
    /**
     * Fallback for the starting name, so it must be present whenever loginName is empty, or
     * initViews fails.
     */
    private UserBean data;
    /**
     * Selects the flow: "otherLogin" or "register" are the values checked. initViews calls equals
     * on it directly, so the extra must be present.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info;
    }

    @Override
    protected void init() {
        loginName = getIntent().getStringExtra("loginName");
        id = getIntent().getStringExtra("id");
        data = (UserBean) getIntent().getSerializableExtra("data");
        type = getIntent().getStringExtra("type");
        userInfo = (UserBean) getIntent().getSerializableExtra("userInfo");
        setNavTitle("完善信息");
        setTitleLine(true, R.color.base_bg_color);
        initViews();
    }

    private void initViews() {
        // Both fields share this activity as their watcher, so any edit re-runs afterTextChanged,
        // which reads both fields. The watchers are attached before setText below, so the
        // prefilled name already updates the hint and button.
        editUserName.addTextChangedListener(this);
        editNum.addTextChangedListener(this);

        if (!EmptyUtils.isEmpty(loginName)) {
            editUserName.setText(loginName);
        } else {
            editUserName.setText(data.getLoginName());
        }

        // Sets the starting state of the clear icon from the prefilled name.
        if (!EmptyUtils.isEmpty(editUserName.getText().toString())) {
            mClear.setVisibility(View.VISIBLE);
        } else {
            mClear.setVisibility(View.GONE);
        }

        //第三方登录选过来的页面
        if(type.equals("otherLogin")){
            // The two mode checks are independent; a type other than these two shows neither the
            // avatar nor the info block.
            mAvtar.setVisibility(View.VISIBLE);
            ImageUtil.loadPicByIv(getThis(), userInfo.getAvatar(), mAvtar);
        }
        //注册过来的页面
        if(type.equals("register")){
            llInfo.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The nested ifs short-circuit: an empty name stops at the first check, a name failing the
     * account rule stops at the second, and initNet runs only when the number also passes
     * isRightStr.
     */
    private void checkRegisterOrLogin() {
        String userName = editUserName.getText().toString();
        if (!ABRegUtil.isEmptyStr(getThis(), userName, "用户名"))
            if (ABRegUtil.checkAccountMarkLine(getThis(), userName))
                if (ABRegUtil.isRightStr(getThis(), editNum.getText().toString(), getString(R.string.recommand_number))) {
                    initNet();
                }

    }

    /**
     * Same three checks in the same order as checkRegisterOrLogin, but ends in the third-party
     * update request.
     */
    private void checkLoginByThree() {
        String userName = editUserName.getText().toString();
        if (!ABRegUtil.isEmptyStr(getThis(), userName, "用户名"))
            if (ABRegUtil.checkAccountMarkLine(getThis(), userName))
                if (ABRegUtil.isRightStr(getThis(), editNum.getText().toString(), getString(R.string.recommand_number))) {
                    initNetByThree();
                }
    }


    /**
     * 注册完成后，再填写用户名和推荐人编号
     */
    public void initNet() {
        // The number is trimmed, but the user name is sent exactly as typed. The keys go to the
        // server as written.
        HashMap<String, Object> parmar = new HashMap<>();
        parmar.put("recommed", editNum.getText().toString().trim());
        parmar.put("uId", id);
        parmar.put("userName", editUserName.getText().toString());

        // Only onSuccess is overridden, so any other outcome is left to BeanCallback.
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/memberapi/updateUserName", parmar)
                .build().execute(new BeanCallback<BaseBean>(getThis()) {
            @Override
            public void onSuccess(BaseBean response) {
                T.showShort(EditInfoActivity.this.getThis(), response.getMessage());
                // Closes only on a successful result; otherwise the page stays open for resubmitting.
                if (response.isSuccess()) {
                    finish();
                }
            }
        });
    }


    /**
     * 第三方登录完成后完善信息
     */
    public void initNetByThree() {
        // Same fields as initNet plus the avatar and nick name from userInfo, so userInfo must be
        // present.
        HashMap<String, Object> parmar = new HashMap<>();
        parmar.put("avatar", userInfo.getAvatar());
        parmar.put("nickName", userInfo.getNickName());
        parmar.put("recommed", editNum.getText().toString().trim());
        parmar.put("uId", id);
        parmar.put("userName", editUserName.getText().toString());

        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/memberapi/third/updateUserNameByThird", parmar)
                .build().execute(new BeanCallback<BaseBean>(getThis()) {
            @Override
            public void onSuccess(BaseBean response) {
                T.showShort(EditInfoActivity.this.getThis(), response.getMessage());
                if (response.isSuccess()) {
                    finish();
                }
            }
        });
    }


    @OnClick({R.id.edit_jump, R.id.edit_ok, R.id.edit_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            // Uses "otherLogin".equals(type), so a null type falls through to the register flow
            // here rather than failing.
            case R.id.edit_ok:
                if ("otherLogin".equals(type)) {
                    checkLoginByThree();
                } else {
                    checkRegisterOrLogin();
                }
                break;
            case R.id.edit_clear:
                // Clearing the text triggers afterTextChanged, which then updates the hint, the
                // button and, in the "otherLogin" flow, the clear icon.
                editUserName.setText(null);
                break;
            case R.id.edit_jump:
                // Skipping is treated like the back key: the same LoginEvent(true) is posted, then
                // the page closes.
                EventBus.getDefault().post(new LoginEvent(true));
                finish();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Ignores the edited Editable and reads both fields again, so the same logic serves either
        // field.
        String editnum = editNum.getText().toString().trim();
        String userName = editUserName.getText().toString().trim();
        // Only the "otherLogin" branch toggles the clear icon; in the other flow it keeps the
        // visibility set in initViews. For example, typing "a" in "otherLogin" mode hides
        // tvNoPhone (INVISIBLE keeps its space), shows the clear icon and switches the button to
        // its pressed background. Clearing the name reverses all three.
        if ("otherLogin".equals(type)) {
            if (!EmptyUtils.isEmpty(userName)) {
                tvNoPhone.setVisibility(View.INVISIBLE);
                mClear.setVisibility(View.VISIBLE);
            } else {
                tvNoPhone.setVisibility(View.VISIBLE);
                mClear.setVisibility(View.GONE);
            }
            if (!EmptyUtils.isEmpty(userName)) {
                tvOk.setBackgroundResource(R.drawable.shape_login_regist_btn_press);
            } else {
                tvOk.setBackgroundResource(R.drawable.shape_login_regist_btn_normal);
            }
        } else {
            if (!EmptyUtils.isEmpty(userName)) {
                tvNoPhone.setVisibility(View.INVISIBLE);
                tvOk.setBackgroundResource(R.drawable.shape_login_regist_btn_press);
            } else {
                tvNoPhone.setVisibility(View.VISIBLE);
                tvOk.setBackgroundResource(R.drawable.shape_login_regist_btn_normal);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key by returning true, so the default back handling never runs; the
        // page closes only after the event is posted.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new LoginEvent(true));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
