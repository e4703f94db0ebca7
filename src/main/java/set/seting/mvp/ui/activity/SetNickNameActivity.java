/*
 * Lets the user edit their nickname and saves it through the presenter. The current name arrives
 * in the "persionName" intent extra and fills the input. Typing past 14 characters shows a
 * warning, and the title bar's right text checks the length (4 to 14) and the allowed characters
 * before asking the presenter to update. When the presenter reports success through
 * onNickNameUpdated, the new name goes back to the caller, is stored in UserInfo and announced on
 * the EventBus, and the screen closes.
 */
package set.seting.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.UserInfo;
import com.braderex.app.lib.common.module.mine.bean.UserChangerBean;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import set.event.ChangeUserInfoEvent;
import set.seting.di.component.DaggerSetNickNameComponent;
import set.seting.di.module.SetNickNameModule;
import set.seting.mvp.contract.SetNickNameContract;
import set.seting.mvp.presenter.SetNickNamePresenter;
import set.view.ContainsEmojiEditText;

@Route(path = "/mine/SetNickNameActivity")
public class SetNickNameActivity extends BaseMvpActivity<SetNickNamePresenter> implements SetNickNameContract.View {

    @BindView(R2.id.bar_common)
    CommonTitleBar barCommon;//标题栏
    @BindView(R2.id.set_nicename)
    ContainsEmojiEditText setNicename;

    /**
     * Set in initData and passed to the presenter on save; it is this same activity.
     */
    private Activity activity;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and a module holding this view,
        // then injects the activity, which supplies mPresenter.
        DaggerSetNickNameComponent
                .newBuilder()
                .appComponent(appComponent)
                .setNickNameModule(new SetNickNameModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_module_mine_set_nickname;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        String persionName = getIntent().getStringExtra("persionName");
        if (!TextUtils.isEmpty(persionName)) {
            setNicename.setText(persionName);
            // Puts the cursor after the prefilled text, so typing appends to the existing name.
            setNicename.setSelection(persionName.length());
        }
        initTextWatcher();
        initTitleBarListener();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        activity = this;
    }

    @Override
    public void onNickNameUpdated(UserChangerBean bean) {
        // The result holds the text currently in the field, not a value from bean, under the
        // "niceName" key with result code 1. The same text is written to UserInfo, and a
        // ChangeUserInfoEvent lets other screens refresh.
        Intent intent = new Intent();
        intent.putExtra("niceName", setNicename.getText().toString());
        setResult(1, intent);
        UserInfo.getInstance(this).setNickName(setNicename.getText().toString());
        EventBus.getDefault().post(new ChangeUserInfoEvent());

        finish();
    }

    public Boolean isValidNickname(String nickname) throws Exception {
        // Matches only strings of one or more ASCII letters, digits or characters from U+4E00 to
        // U+9FA5, so spaces, underscores and emoji fail. For example "ab12" matches and "ab_12"
        // does not.
        String regex = "^[a-zA-Z0-9\u4E00-\u9FA5]+$";
        return Pattern.compile(regex).matcher(nickname).matches();
    }

    /**
     * 监听输入的字符
     */
    private void initTextWatcher() {
        setNicename.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = s.toString();
                try {

                    // The warning repeats on every change while the text is over 14 characters.
                    // The text is not cut, so the save check still has to reject it.
                    if (editable.length() > 14) {
                        SimpleToast.showToast("\u5b57\u7b26\u5df2\u7ecf\u8d85\u8fc7\u9650\u5236");
                    }

                } catch (Exception e) {
                    Log.e(e.getMessage(), "");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //标题栏监听
    private void initTitleBarListener() {
        barCommon.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleClicked(View v, int id, String content) {
                // The right text saves and the left button closes the screen. Any other id does
                // nothing.
                if (id == CommonTitleBar.ACTION_RIGHT_TEXT) {
                    String editable = setNicename.getText().toString();
                    try {

                        // length counts UTF-16 units, and each character in the allowed range
                        // counts as one. A 3-character name gets the too-short toast and a
                        // 15-character one the too-long toast; only names of 4 to 14 reach the
                        // pattern check.
                        int length = editable.length();
                        if (length < 4) {
                            SimpleToast.showToast("\u6635\u79f0\u4e0d\u80fd\u5c0f\u4e8e4\u4e2a\u5b57\u7b26");
                        } else if (length > 14) {
                            SimpleToast.showToast("\u6635\u79f0\u4e0d\u80fd\u8d85\u8fc714\u4e2a\u5b57\u7b26");
                        } else if (isValidNickname(editable)) {
                            // Only a name that passes both checks is sent. The screen stays open
                            // until onNickNameUpdated runs or the left button is pressed.
                            mPresenter.updateNickName(activity, editable);
                        } else {
                            SimpleToast.showToast("\u6635\u79f0\u4e0d\u7b26\u5408\u89c4\u8303");
                        }

                    } catch (Exception e) {
                        Log.e(e.getMessage(), "");
                    }

                } else {
                    if (id == CommonTitleBar.ACTION_LEFT_BUTTON) {
                        finish();
                    }

                }
            }
        });
    }
}
