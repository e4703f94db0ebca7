/*
 * Lets the user edit either the nickname or the real name, chosen by the "type" extra ("name" or
 * "realname"). onCreate finds the views first, then setTitle reads the cached Profile to set the
 * title and prefill the field, then click handlers are attached. On commit the text is checked
 * against a pattern, the cached sex text is mapped to a code, and editProfile is sent with the
 * other fields taken unchanged from the cache. On success the new value is written back into the
 * cached Profile and returned to the caller as the result before the screen closes.
 */
package com.braderex.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.UserAPI;
import com.braderex.android.core.net.api.bean.Profile;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.EidtProfileResp;
import com.braderex.app.R;
import com.braderex.app.io.CacheManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 修改名称页面
 */

public class PersonalInformationEditNameActivity extends BaseActivity implements View.OnClickListener{

    private ImageButton ibReturn;
    private TextView tvTitle,btnCommit;
    private EditText editText;
    private TextView tvHint;
    /**
     * Replaced in setTitle by the intent extra; a missing extra leaves it null. Any value other
     * than "name" or "realname" keeps the layout's title, and commit then validates the text but
     * sends no request.
     */
    String type="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_personal_name);
        // Must run before setTitle and initEvents, which use the view fields it fills.
        iniViews();
        setTitle();
        initEvents();
    }

    private void setTitle() {
        type=getIntent().getStringExtra("type");
        // The cached profile is dereferenced without a null check, so this screen expects it to be
        // present.
        Profile profile = CacheManager.Profile.get();
        if ("name".equals(type)){
            //修改昵称
            tvTitle.setText("修改昵称");
            if(profile.nickname!=null){
                editText.setText(profile.nickname);
            }
        }else if ("realname".equals(type)){
            //修改名字
            tvTitle.setText("修改名字");
            editText.setHint("请输入您的真实姓名");
            if(profile.truename!=null){
                editText.setText(profile.truename);
            }
        }
        // An EditText holds an Editable, which is Spannable, so the cursor is moved to the end of
        // the prefilled text; for "王五" the selection is set at 2.
        CharSequence text = editText.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable)text;
            Selection.setSelection(spanText, text.length());
        }
    }

    private void initEvents() {
        ibReturn.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
    }

    private void iniViews() {
        ibReturn=(ImageButton)findViewById(R.id.other_personal_name_return);
        tvTitle=(TextView)findViewById(R.id.other_personal_name_title);
        btnCommit=(TextView)findViewById(R.id.other_personal_name_commit);
        editText=(EditText)findViewById(R.id.other_personal_name_edittext);
        tvHint=(TextView)findViewById(R.id.other_personal_name_hint);
    }


    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        // Hands the clicked view, together with this class path, the method name and its JVM
        // descriptor, to MobileDispatcher before the id switch runs.
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/PersonalInformationEditNameActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (v.getId()){
            case R.id.other_personal_name_return:
                finish();
                break;
            case R.id.other_personal_name_commit:
                commit();
                break;
            default:
                break;
        }
    }

    private void commit() {
        final String name = editText.getText().toString();
        // Java's \w without UNICODE_CHARACTER_CLASS matches only ASCII letters, digits and
        // underscore; the class adds the Chinese characters U+4E00 to U+9FA5. The name must be 1 to
        // 20 of those, so "ab_12" and "王五柒" pass, while "ab c" and an empty field are rejected
        // with a toast.
        Pattern pattern= Pattern.compile("^[\\w\\u4e00-\\u9fa5]{1,20}$");
        Matcher m=pattern.matcher(name);
        if (!m.matches()){
            ToastHelper.alert(context,"请输入正确的字符内容");
        }else{

            final Profile p=CacheManager.Profile.get();
            // Maps the cached sex text to the code editProfile takes: "男" gives "0", "女" gives
            // "1", "保密" gives "2". Any other value, or null, sends "".
            String sex="";
            if("男".equalsIgnoreCase(p.sex)){
                sex="0";
            }
            if("女".equalsIgnoreCase(p.sex)){
                sex="1";
            }
            if("保密".equalsIgnoreCase(p.sex)){
                sex="2";
            }
            if ("name".equals(type)) {
                //修改昵称
                UserAPI.getInstance(this).editProfile(sex, p.truename, name,p.userId,p.id, new APIListener<EidtProfileResp>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(EidtProfileResp n) {
                        // The result carries the type and the new value for the caller. The cache
                        // is updated before finish so later reads of CacheManager.Profile see the
                        // new name.
                        Intent intent = new Intent();
                        intent.putExtra("type",type);
                        intent.putExtra("value", name);
                        setResult(RESULT_OK, intent);
                        p.nickname=name;
                        CacheManager.Profile.set(p);
                        finish();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        // On failure the screen stays open with the entered text, so the user can
                        // retry.
                        ToastHelper.alert(context,"修改失败，请稍后重试");
                    }
                });
            }else if ("realname".equals(type)){
                //修改名字
                UserAPI.getInstance(this).editProfile(sex, name, p.nickname,p.userId,p.id, new APIListener<EidtProfileResp>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(EidtProfileResp n) {
                        Intent intent = new Intent();
                        intent.putExtra("type",type);
                        intent.putExtra("value", name);
                        setResult(RESULT_OK, intent);
                        p.truename=name;
                        CacheManager.Profile.set(p);
                        finish();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        ToastHelper.alert(context,"修改失败，请稍后重试");
                    }
                });
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
