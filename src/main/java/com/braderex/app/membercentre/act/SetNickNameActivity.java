package com.braderex.app.membercentre.act;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.membercentre.bean.UserChangerBean;
import com.braderex.app.membercentre.event.ChangeUserInfoEvent;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;
import com.braderex.app.utils.UserInfo;
import set.view.ContainsEmojiEditText;
import com.braderex.kdlibrary.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class SetNickNameActivity extends BaseActivity {

    @BindView(R.id.set_nicename)
    ContainsEmojiEditText setNicename;
    @BindView(R.id.nice_sure)
    TextView niceSure;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_nickname;
    }

    @Override
    protected void init() {
        setNavTitle("个人资料");
        isShowTitleLine(true);
        // A missing extra leaves the field empty; setSelection puts the cursor after the last
        // character so typing appends.
        String persionName = getIntent().getStringExtra("persionName");
        if (persionName!=null){
            setNicename.setText(persionName);
            setNicename.setSelection(persionName.length());
        }
        initView();
    }

    private void initView() {
        niceSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/act/SetNickNameActivity$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                String nicename = setNicename.getText().toString();
                // The try is needed because filtration declares throws Exception; a thrown
                // exception is only printed, and the user sees no message.
                try {
                int length = nicename.length();

                    if (length < 4) {
                        T.showShort(getThis(), "昵称不能小于4个字符");
                    } else if (length > 14) {
                        T.showShort(getThis(), "昵称不能超过14个字符");
                    } else if (filtration(nicename)) {
                        sendNickName(nicename);
                    } else {
                    T.showShort(getThis(), "昵称不符合规范");

                }}catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        setNicename.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String edit = s.toString();
                try {
                int length = edit.length();
                // Fires on every change while the text is over 14 units, so each extra keystroke
                // shows the toast again; the text is not trimmed, and the confirm check still
                // rejects it.
                if (length>14){
                   ToastUtil.showToast("字符已经超过限制");

                }}catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void sendNickName(String nicename) {
        HashMap<String, Object> addressReq = new HashMap<>();
        // The server reads the new name from the "nickName" key.
        addressReq.put("nickName", nicename);


        // Only onSuccess is overridden, and this class closes the screen only there, so the user
        // can try again after any other outcome.
        OkHttpUtil
                .postByTokenAndShowLoading(SetNickNameActivity.this, "openapi/V1/memberapi/changeUser", addressReq)
                .build()
                .execute(new BeanCallback<UserChangerBean>(SetNickNameActivity.this) {
                    @Override
                    public void onSuccess(UserChangerBean response) {
                        sendSuccess();
                    }
                });

    }

    private void sendSuccess() {
        // setResult comes before finish so the caller's onActivityResult receives result code
        // PersonInformationActivity.NICE_NAME with the name under "niceName".
        Intent intent = new Intent();
        intent.putExtra("niceName", setNicename.getText().toString());
        setResult(PersonInformationActivity.NICE_NAME, intent);
        // Updating the cached user info and posting ChangeUserInfoEvent let subscribers pick up
        // the new name without another request.
        UserInfo.getUserInfo(this).setNickName(setNicename.getText().toString());
        EventBus.getDefault().post(new ChangeUserInfoEvent());
        finish();
    }


    /**
     * 拦截获取中文
     */
    public String intercept(String content) throws Exception {
        String zhongwen = "[\u4e00-\u9fa5]";
        Pattern pattern = Pattern.compile(zhongwen);
        Matcher matcher = pattern.matcher(content);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            sb.append(matcher.group());
        }
        return sb.toString();
    }

    /**
     * 过滤特殊字符
     */
    public Boolean filtration(String str) throws Exception {
        // matches() needs the whole string to fit and + needs at least one character, so an empty
        // string gives false; "张三abc" gives true, "张 三" false because of the space.
        String regEx = "^[a-zA-Z0-9\u4E00-\u9FA5]+$";//只允许字母、数字和中文
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.matches();
    }


}
