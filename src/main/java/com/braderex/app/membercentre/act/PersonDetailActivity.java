/*
 * A single edit screen is reused for one of three profile text fields, chosen by the
 * "set_detail_difference" extra: "address", "persion" or "expertise". init sets the title and hint
 * for that mode, fills in any existing value from "set_detail", and wires the cancel, text-change
 * and finish handlers. Finish sends the text under a per-mode server key to the changeUser
 * endpoint. On success, the screen returns the text to its caller with a per-mode result code and
 * extra, then closes; cancel closes without setting a result.
 */
package com.braderex.app.membercentre.act;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.membercentre.bean.UserChangerBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;
import set.view.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonDetailActivity extends BaseActivity {

    @BindView(R.id.detail_address_cancel)
    TextView detailAddressCancel;
    @BindView(R.id.detail_address_finish)
    TextView detailAddressFinish;
    @BindView(R.id.set_address_contant)
    ContainsEmojiEditText setAddressContant;
    @BindView(R.id.title)
    TextView title;
    /**
     * Read once in init; every later branch compares it against "address", "persion" or
     * "expertise".
     */
    private String set_detail_difference;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_detail_address;
    }

    @Override
    protected void init() {
        hideTitleBar();
        // For any other value, or a missing extra, the title and hint keep what the layout
        // defines.
        set_detail_difference = getIntent().getStringExtra("set_detail_difference");
        if ("address".equals(set_detail_difference)) {
            title.setText("详细地址");
            setAddressContant.setHint("请填写您的详细地址");
        } else if ("persion".equals(set_detail_difference)) {
            title.setText("个人简介");
            setAddressContant.setHint("请填写您的个人简介");
        } else if ("expertise".equals(set_detail_difference)) {
            title.setText("擅长领域");
            setAddressContant.setHint("请填写您的擅长领域");
        }
        String set_detail = getIntent().getStringExtra("set_detail");
        // When a value is supplied, the finish label is highlighted and the cursor goes to the
        // end; for "abc" the selection is set to 3.
        if (!TextUtils.isEmpty(set_detail)) {
            detailAddressFinish.setTextColor(getResources().getColor(R.color.city_clickShowText_color));
            setAddressContant.setText(set_detail);
            setAddressContant.setSelection(set_detail.length());
        }
        detailAddressCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/act/PersonDetailActivity$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                // Closes without calling setResult, so the caller gets no data from this screen.
                finish();
            }
        });
        setAddressContant.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the color changes: non-empty text gives the highlight color and empty text
                // gives gray_6. The button stays clickable either way, so the click handler does
                // its own empty check.
                if (s.toString().length() > 0) {
                    detailAddressFinish.setTextColor(getResources().getColor(R.color.city_clickShowText_color));
                } else {
                    detailAddressFinish.setTextColor(getResources().getColor(R.color.gray_6));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        detailAddressFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/act/PersonDetailActivity$3",
                        "onClick", "onClick(Landroid/view/View;)V");
                String editText = setAddressContant.getText().toString();
                // Empty text only shows a toast. Otherwise the mode picks the server field:
                // address goes to locationInfo, persion to briefInfo, expertise to adeptInfo.
                if (TextUtils.isEmpty(editText)) {
                    ToastUtil.showToast("内容不能为空");
                } else if (set_detail_difference.equals("address")) {
                    UserChangerInformation("locationInfo", editText);

                } else if (set_detail_difference.equals("persion")) {
                    UserChangerInformation("briefInfo", editText);
                } else if (set_detail_difference.equals("expertise")) {
                    UserChangerInformation("adeptInfo", editText);
                }

            }
        });
    }

    /**
     * Posts a one-entry map with the login token; the response fields are not read, since only the
     * success callback matters here.
     */
    private void UserChangerInformation(String key, String data) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, data);
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/memberapi/changeUser", map)
                .build().execute(new BeanCallback<UserChangerBean>(this) {

            @Override
            public void onSuccess(UserChangerBean response) {
                Intent intent = new Intent();
                // Rereads the field at success time instead of reusing the value that was sent.
                String editText = setAddressContant.getText().toString();

                // Each mode pairs a result code from PersonInformationActivity with its own extra
                // key, so the caller can tell which field changed.
                if (set_detail_difference.equals("address")) {
                    intent.putExtra("detail_address", editText);
                    setResult(PersonInformationActivity.DETAIL_ADDRESS, intent);
                } else if (set_detail_difference.equals("persion")) {
                    intent.putExtra("detail_persion", editText);
                    setResult(PersonInformationActivity.PERSION_INFORMATION, intent);
                } else if (set_detail_difference.equals("expertise")) {
                    intent.putExtra("detail_expertise", editText);
                    setResult(PersonInformationActivity.PERSION_EXPERTISE, intent);
                }
                // Called after setResult so the result set above is delivered to the caller.
                finish();

            }
        });
    }


}
