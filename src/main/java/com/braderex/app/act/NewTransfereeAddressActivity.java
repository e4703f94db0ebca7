/*
 * Lets the user create a new transferee, either a person or a company, or edit an existing one,
 * and sends it through TransfereeAddressAPI. The static TransfereeAddressActivity.isNew flag picks
 * the mode in onCreate, and edit mode pre-fills the form from the Transferee extra. The radio
 * group switches labels, hints and typeId, and the checkbox sets isDefault. The commit button runs
 * commit, which validates the fields, copies them into name and identitycard through getInputData,
 * and calls createTransferee or updateTransferee. A successful create returns the response data to
 * the caller as a RESULT_OK result; a successful update just finishes.
 */
package com.braderex.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.TransfereeAddressAPI;
import com.braderex.android.core.net.api.bean.Transferee;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.CreateTransfereeResp;
import com.braderex.android.core.net.api.resp.UpdateTransfereeResp;
import com.braderex.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 新建受让地址
 */
public class NewTransfereeAddressActivity extends BaseActivity implements
			View.OnClickListener,RadioGroup.OnCheckedChangeListener,CompoundButton.OnCheckedChangeListener{

    /**
     * Header row of the layout; the title and back button are looked up inside it rather than in
     * the whole activity.
     */
    private LinearLayout			include;
    private TextView tvTitle;//标题
    private ImageButton ibReturn;//后退按钮
    private Button btnCommit;//保存
    private RadioGroup radioGroup;//radioGrop
    private EditText etName;//名字
    private EditText etIdentityCard;//身份证联系人
    private TextView tvNameTitle;//公司名称title
    private TextView tvIdentityTitle;//联系人title
    private RadioButton rbPersonal;
    private RadioButton rbCompany;
    private CheckBox cbIsDefault;//是否设为默认地址

	/**
	 * typeId starts at 1. Edit mode sets it from transferee.type, and the radio buttons set 1 for
	 * personal and 2 for company. isDefault is 1 or 0 from the checkbox.
	 */
	private String typeName;//受让人类型名称
	private int typeId = 1;
    private int isDefault = 0;
    /**
     * name and identitycard hold the last values read by getInputData, and these are what commit
     * sends; for a company, identitycard carries the contact person.
     */
    private String name;
    private String identitycard;

    //编辑
    private int transfereesId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_transferee_address);
        // initviews must run first, since both the title text and inidata use the views it looks
        // up.
        initviews();
        if(TransfereeAddressActivity.isNew){//新建
            tvTitle.setText("新建受让主体");
        }else {//修改
            // Runs before initevents so that the setChecked calls don't fire the RadioGroup
            // listener, which would clear the pre-filled fields and replace typeId with 1 or 2.
            inidata();
        }
        initevents();
    }

    private void inidata() {
        tvTitle.setText("修改受让主体");

        // The caller must supply a Transferee under the "transferee" extra; without it transferee
        // is null and the next line throws.
        Transferee transferee = (Transferee) getIntent().getSerializableExtra("transferee");
        typeId = transferee.type;
        // Only type 1 shows the personal form and any other value shows the company form, while
        // typeId keeps the raw value, so a type of 3 is sent to updateTransferee as 3.
        if(transferee.type == 1){//个人
            rbPersonal.setChecked(true);
            etName.setText(transferee.name);
            etIdentityCard.setText(transferee.identityCard);
            tvNameTitle.setText("受让人名称");
            tvIdentityTitle.setText("身份证号码");
        }else {//公司
            rbCompany.setChecked(true);
            etName.setText(transferee.name);
            // The company form reuses the identity-card field for the contact person.
            etIdentityCard.setText(transferee.contact);
            tvNameTitle.setText("公 司 名 称 ");
            tvIdentityTitle.setText("联    系    人");
        }
        // Used only by the update call in commit.
        transfereesId = transferee.transfereesId;
        // The checkbox starts checked only when isDefault is 1.
        isDefault = transferee.isDefault == 1 ? 1 : 0;
        cbIsDefault.setChecked(isDefault == 1);

    }

    private void initviews() {
        include = (LinearLayout) findViewById(R.id.new_transferee_address_head_row);
        tvTitle = (TextView) include.findViewById(R.id.head_title_row_textview);
        ibReturn = (ImageButton) include.findViewById(R.id.head_title_row_iamgeview);
        etName = (EditText) findViewById(R.id.new_transferee_address_name);
        etIdentityCard = (EditText) findViewById(R.id.new_transferee_address_identity_card);
        btnCommit = (Button) findViewById(R.id.new_transferee_address_commit);
        radioGroup = (RadioGroup) findViewById(R.id.new_transferee_address_radiogroup);
        tvNameTitle = (TextView) findViewById(R.id.new_transferee_address_name_title);
        tvIdentityTitle = (TextView) findViewById(R.id.new_transferee_address_identitycard_title);
        cbIsDefault = (CheckBox) findViewById(R.id.new_transferee_address_is_default_checkbox);
        rbPersonal = (RadioButton) findViewById(R.id.new_transferee_address_radiobutton_personal);
        rbCompany = (RadioButton) findViewById(R.id.new_transferee_address_radiobutton_company);
    }
    private void initevents() {
        // The commit and back buttons share this activity as click listener and are told apart by
        // view id in onClick.
        btnCommit.setOnClickListener(this);
        ibReturn.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        cbIsDefault.setOnCheckedChangeListener(this);
    }
    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        // The clicked view and this method's name and signature go to
        // MobileDispatcher.monitorListener before the click is acted on; the other listeners below
        // do the same with their own arguments.
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/NewTransfereeAddressActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        // Clicks from any other view fall through the switch and do nothing.
        switch(v.getId()){
            case R.id.head_title_row_iamgeview:
                this.finish();
                break;
            case R.id.new_transferee_address_commit:
                commit();
                break;
        }
    }

    private void commit() {

        if(TransfereeAddressActivity.isNew){//新建
            // The form type is read from the label that onCheckedChanged wrote, not from typeId;
            // any label text other than exactly "身份证号码" counts as company.
            boolean isCompany = !tvIdentityTitle.getText().equals("身份证号码");
            if(checkContentLength(isCompany)) {

                // Only the personal form gets the ID format check. Because checkContentLength lets
                // an empty field through, an empty ID reaches this check and fails isIdCard, so
                // the user sees the illegal-ID toast rather than 请输入资料.
                if(tvIdentityTitle.getText().equals("身份证号码") && !isIdCard(etIdentityCard.getText().toString())){
                    Toast.makeText(this,"请输入合法的身份证号码",Toast.LENGTH_SHORT).show();
                }else if (getInputData()) {
                    // The same identitycard value is passed for both the identity-card argument
                    // and the contact argument.
                    TransfereeAddressAPI.getInstance(this).createTransferee(typeId, name, identitycard, identitycard, isDefault, new APIListener<CreateTransfereeResp>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onComplete(CreateTransfereeResp resp) {
                            ToastHelper.alert(NewTransfereeAddressActivity.this, "创建成功");

                            //回传创建结果
                            Intent intent = new Intent();
                            // The created data goes back to the calling activity under the "data"
                            // extra with RESULT_OK.
                            intent.putExtra("data", resp.getData());
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onFail(ApiException e) {
                            // On failure the screen stays open with the entered values, so the
                            // user can submit again.
                            ToastHelper.alert(NewTransfereeAddressActivity.this, "创建失败");
                        }
                    });
                } else {
                    Toast.makeText(this, "请输入资料", Toast.LENGTH_SHORT).show();
                }

            }

        }else{//修改
            // The edit path skips the length and ID-format checks and only requires both fields to
            // be non-empty.
            if(getInputData()) {
                TransfereeAddressAPI.getInstance(this).updateTransferee(transfereesId,typeId,name,identitycard,identitycard,isDefault,new APIListener<UpdateTransfereeResp>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(UpdateTransfereeResp updateTransfereeResp) {
                        // Finishes without setResult, so the caller gets no result data for an
                        // update.
                        NewTransfereeAddressActivity.this.finish();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        ToastHelper.alert(NewTransfereeAddressActivity.this, "修改失败");
                    }

                });
            } else{
                Toast.makeText(this, "请输入资料", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns true only when no length toast was shown. Empty fields pass here and are caught
     * later by getInputData or, in personal mode, by isIdCard. Example: a 31-character company
     * name shows the 30-character toast and returns false, and a 17-character ID number in
     * personal mode shows the 18-digit toast.
     */
    private boolean checkContentLength(boolean isCompany) {
        boolean result = false;
        if(isCompany){//公司
            String name = etName.getText().toString();
            String contacts = etIdentityCard.getText().toString();
            if(!TextUtils.isEmpty(name) && name.length()>30){
                Toast.makeText(this, "公司名称只能输入30位", Toast.LENGTH_SHORT).show();
            }else if(!TextUtils.isEmpty(contacts) && contacts.length()>30){
                Toast.makeText(this, "联系人只能输入30位", Toast.LENGTH_SHORT).show();
            }else{
                result = true;
            }

        }else {//个人
            String name = etName.getText().toString();
            String identitycard = etIdentityCard.getText().toString();
            if(!TextUtils.isEmpty(name) && name.length()>30){
                Toast.makeText(this, "受让人名称只能输入30位", Toast.LENGTH_SHORT).show();
            }else if(!TextUtils.isEmpty(identitycard) &&identitycard.length()!=18){
                Toast.makeText(this, "身份证号码只能18位", Toast.LENGTH_SHORT).show();
            }else{
                result = true;
            }
		}
        return result;
    }

    public Boolean getInputData() {
        name = etName.getText().toString();
        identitycard = etIdentityCard.getText().toString();

        // True only if both fields are non-empty; input made only of spaces still counts as
        // non-empty.
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(identitycard);
    }

    /**
     * 验证身份证号是否符合规则
     *
     * @param text 身份证号
     * @return 真：符合规则<br>；假：反之
     */
    private boolean isIdCard(String text) {
        // Accepts 15 characters (14 digits, then a digit or letter) or 18 characters (17 digits,
        // then a digit or letter), matched against the whole string. For example, 17 digits
        // followed by X passes, while 16 digits followed by X does not.
        Pattern idNumPattern = Pattern.compile("(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])");
        Matcher idNumMatcher = idNumPattern.matcher(text);
        return idNumMatcher.matches();
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        List<Object> list = new ArrayList<>();
        list.add(group);
        list.add(Integer.valueOf(checkedId));
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/NewTransfereeAddressActivity", "onCheckedChanged",
                "onCheckedChanged(Landroid/widget/RadioGroup;I)V");
        // Switching type clears both fields and rewrites the labels and hints, so anything typed
        // for the other type is lost.
        switch (checkedId){
            case R.id.new_transferee_address_radiobutton_personal://个人
                tvNameTitle.setText("受让人名称");
                etName.setHint("请输入受让人名称");
                etName.setText("");
                tvIdentityTitle.setText("身份证号码");
                etIdentityCard.setHint("请输入身份证号码");
                etIdentityCard.setText("");
                typeName = "个人";
                typeId = 1;
                break;
            case R.id.new_transferee_address_radiobutton_company://公司
                tvNameTitle.setText("公 司 名 称 ");
                etName.setHint("请输入公司名称");
                etName.setText("");
                tvIdentityTitle.setText("联    系    人");
                etIdentityCard.setHint("请输入联系人");
                etIdentityCard.setText("");
                typeName = "公司";
                typeId = 2;
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        List<Object> list = new ArrayList<>();
        list.add(buttonView);
        list.add(Boolean.valueOf(isChecked));
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/NewTransfereeAddressActivity", "onCheckedChanged",
                "onCheckedChanged(Landroid/widget/CompoundButton;Z)V");
        // Keeps isDefault as 1 or 0, the same encoding inidata reads and the API calls send.
        if(isChecked){
            isDefault = 1;
        }else {
            isDefault = 0;
        }
    }
}
