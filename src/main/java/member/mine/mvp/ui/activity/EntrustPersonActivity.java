/*
 * Collects an agency request for an order item, made up of a description, a contact name, a phone
 * number and a budget, and submits it through EntrustPersonPresenter. initData reads the sku, the
 * order numbers and the category from the launching intent. initWidget wires the clicks and the
 * text watchers, and afterTextChanged keeps a character counter and the submit label's colour
 * current. Tapping submit runs validateAndSubmit, which stops at the first invalid field or builds
 * a signed parameter map for the presenter. showEntrustSuccess shows a dialog, posts a refresh
 * event and closes the screen.
 */
package member.mine.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.demandcentre.view.CashierInputFilter;
import com.braderex.app.lib.common.module.im.provider.ImProviderManager;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;

import java.util.Map;

import member.mine.di.component.DaggerEntrustPersonComponent;
import member.mine.di.module.EntrustPersonModule;
import member.mine.mvp.contract.EntrustPersonContract;
import member.mine.mvp.presenter.EntrustPersonPresenter;
import member.utils.ABRegUtil;
import member.view.ToastDialog;

import org.greenrobot.eventbus.EventBus;

import set.event.RefreshEvent;
import set.view.ContainNoEmojiEditText;

/**
 * 代办委托
 */
@Route(path = "/mine/EntrustPersonActivity")
public class EntrustPersonActivity extends BaseMvpActivity<EntrustPersonPresenter> implements TextWatcher, View.OnClickListener, EntrustPersonContract.View {

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R2.id.tv_head_infor)
    TextView tvHeadInfor;
    @BindView(R2.id.demand_description_tv)
    ContainNoEmojiEditText etDes;
    @BindView(R2.id.tv_char_num)
    TextView tvCharNum;
    @BindView(R2.id.tv_name)
    ContainNoEmojiEditText tvName;
    @BindView(R2.id.tv_phone)
    ContainNoEmojiEditText tvPhone;
    @BindView(R2.id.et_budget_price)
    ContainNoEmojiEditText etBudgetPrice;

    /**
     * These are filled from the intent in initData and sent unchanged with the request; a missing
     * extra leaves the string null and categoryId at 0.
     */
    private String skuId; //skuId
    private String mainOrderNo; //主单号
    private String subOrderNo; //子单号
    /**
     * These four are overwritten with the trimmed field text each time validateAndSubmit runs, and
     * submitEntrust reads them afterwards.
     */
    private String budgetPrice;//预算价格
    private String description;//需求描述
    private String contactName;//联系人
    private String contactPhone; //联系电话
    private int categoryId; //分类id
    /**
     * Because this is static, the value is shared by every instance; getUserType maps true to 0
     * and false to 1.
     */
    public static boolean isPersonalUser = true; //是否个人用户 默认 个人



    @Override
    public int getContentView() {
        return R.layout.activity_module_mine_entrust_person;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        // The @BindView fields used below must already be bound when this runs.
        super.initWidget(savedInstanceState);
        findViewById(R.id.ll_hot_mobile).setOnClickListener(this);
        findViewById(R.id.ll_qq_consult).setOnClickListener(this);
        findViewById(R.id.ll_now_consult).setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvHeadInfor.setOnClickListener(this);
        InputFilter cashierInputFilter = new CashierInputFilter();
        // setFilters replaces the field's whole filter array, so CashierInputFilter is the only
        // filter left on the budget input.
        etBudgetPrice.setFilters(new InputFilter[]{cashierInputFilter});
        // One watcher, this activity, is shared by all four inputs, so afterTextChanged rereads
        // every field rather than only the one that was edited.
        etBudgetPrice.addTextChangedListener(this);
        etDes.addTextChangedListener(this);
        tvName.addTextChangedListener(this);
        tvPhone.addTextChangedListener(this);
        tvHeadTitle.setText(R.string.tv_agent);
        tvHeadInfor.setText(R.string.submit);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        skuId = intent.getStringExtra("skuId");
        mainOrderNo = intent.getStringExtra("mainOrderNo");
        subOrderNo = intent.getStringExtra("subOrderNo");
        categoryId = intent.getIntExtra("categoryId", 0);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component, passing this activity to EntrustPersonModule, and injects
        // the activity; this is how mPresenter is supplied.
        DaggerEntrustPersonComponent.builder().appComponent(appComponent).entrustPersonModule(new EntrustPersonModule(this)).build().injectEntrustPersonActivity(this);
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {//退出
            finish();
        } else if (i == R.id.tv_head_infor) {//提交
            validateAndSubmit();
        } else if (i == R.id.ll_hot_mobile) {//热线电话
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
            startActivity(intent);
        } else if (i == R.id.ll_qq_consult) {//QQ咨询
            SimpleToast.showToast("暂无此功能");
        } else if (i == R.id.ll_now_consult) {//立即咨询
            ImProviderManager.getImDataProvider().startChat(EntrustPersonActivity.this);
        }
    }

    /**
     * 校验并提交
     */
    private void validateAndSubmit() {
        // The checks run in a fixed order and the first failure ends the method. A toast explains
        // each failure except the phone check, which returns here without one.
        contactPhone = tvPhone.getText().toString().trim();
        contactName = tvName.getText().toString().trim();
        description = etDes.getText().toString().trim();
        budgetPrice = etBudgetPrice.getText().toString().trim();
        if (TextUtils.isEmpty(description)) {
            SimpleToast.showToast(R.string.tv_agent_infor_too_few);
            return;
        }
        // An empty description and one under 5 characters show the same message; for example, a
        // 4-character text stops here, while 5 characters pass.
        if (description.length() < 5) {
            SimpleToast.showToast(R.string.tv_agent_infor_too_few);
            return;
        } else if (TextUtils.isEmpty(contactName)) {
            SimpleToast.showToast(R.string.please_write_contacts_name);
        } else {
            if (!(com.braderex.app.utils.ABRegUtil.checkPhone(this, contactPhone))) {
                return;
            } else if (TextUtils.isEmpty(budgetPrice)) {
                SimpleToast.showToast(R.string.please_write_budget_price);
            } else {
                // This is reached only with a description of at least 5 characters, a non-empty
                // name, a phone accepted by checkPhone and a non-empty budget.
                submitEntrust();
            }
        }
    }

    /**
     * 提交委托信息
     */
    private void submitEntrust() {
        // The values come from the fields set in validateAndSubmit, so this must run after it.
        // trustType is always 1, the token comes from UserInfoManager, and toSignedMap produces
        // the map handed to the presenter.
        Map<String, Object> signedMap = new ParamsBuilder()
                .add("budget", budgetPrice)
                .add("description", description)
                .add("linkMan", contactName)
                .add("linkPhone", contactPhone)
                .add("mainOrderNo", mainOrderNo)
                .add("skuId", skuId)
                .add("subOrderNo", subOrderNo)
                .add("trustType", 1)
                .add("userType", getUserType())
                .add("categoryId", categoryId)
                .add("token", UserInfoManager.getInstance().getToken2())
                .toSignedMap();
        mPresenter.submitEntrustPerson(this, signedMap);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String phone = tvPhone.getText().toString().trim();
        String userName = tvName.getText().toString().trim();
        String describe = etDes.getText().toString().trim();
        String budget = etBudgetPrice.getText().toString().trim();
        // The counter shows the trimmed length over 100; for example, 120 characters gives 120/100
        // in new_pink, while 100 or fewer stays new_text_bg.
        int length = describe.length();
        tvCharNum.setText(length + "/100");
        if (length <= 100) {
            tvCharNum.setTextColor(getResources().getColor(R.color.new_text_bg));
        } else {
            tvCharNum.setTextColor(getResources().getColor(R.color.new_pink));
        }
        // The submit label turns orange only when all four fields are non-empty. This is only a
        // visual cue; validateAndSubmit still checks each field itself.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(describe) && !TextUtils.isEmpty(budget)) {
            tvHeadInfor.setTextColor(getResources().getColor(R.color.orange));
        } else {
            tvHeadInfor.setTextColor(getResources().getColor(R.color.title_text_color));
        }
    }

    @Override
    public void showEntrustSuccess() {
        new ToastDialog(this, R.layout.layout_module_mine_toast_pictrue_item, getString(R.string.submit_success)).show();
        // Posts RefreshEvent.TYPE_3 through EventBus so that subscribers can reload, then finishes
        // this screen.
        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.TYPE_3));
        finish();
    }


    private int getUserType() {
        if (isPersonalUser) return 0;
        else return 1;
    }


}
