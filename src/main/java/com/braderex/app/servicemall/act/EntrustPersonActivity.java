/*
 * Collects an entrust request (description, contact name, phone and budget) and posts it with the
 * order identifiers this screen was started with. init reads the intent extras and prepares the
 * header and inputs. This activity is the single TextWatcher for all four inputs, and each edit
 * updates the description counter and the colour of the header submit text. Tapping that text runs
 * goConfirm, which validates in a fixed order and only then calls initData to send the request; on
 * success it shows a custom toast and closes the screen.
 */
package com.braderex.app.servicemall.act;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braderex.android.core.context.ApplicationContext;
import com.braderex.app.R;
import com.braderex.app.act.entry.WebActivityEntry;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.demandcentre.view.ContainNoEmojiEditText;
import com.braderex.app.model.BaseBean;
import com.braderex.app.servicemall.utils.ToastUtils;
import com.braderex.app.utils.ABRegUtil;
import com.braderex.app.demandcentre.view.CashierInputFilter;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.HashMap;

public class EntrustPersonActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_head_infor)
    TextView tvHeadInfor;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.tv_name)
    ContainNoEmojiEditText etName;
    @BindView(R.id.tv_phone)
    ContainNoEmojiEditText etPhone;
    @BindView(R.id.demand_description_tv)
    ContainNoEmojiEditText etDes;
    @BindView(R.id.tv_budget_price)
    ContainNoEmojiEditText etBudgetPrice;
    @BindView(R.id.tv_char_num)
    TextView tvCharNum;
    @BindView(R.id.ll_title)
    PercentRelativeLayout llTitle;
    @BindView(R.id.ll_submit_ok)
    RelativeLayout llSubmitOk;

    /**
     * Set from the trimmed inputs only in goConfirm, just before initData reads them, so they hold
     * the last submit attempt rather than live input.
     */
    private String des;
    private String name;
    private String phone;
    private String budgetPrice;

    /**
     * Order context from the starting intent: the int extras fall back to 0 and the order numbers
     * are null when absent, and all four are sent unchanged.
     */
    private int skuId;
    private String mainOrderNo;
    private String subOrderNo;
    private int categoryId;

    /**
     * Static, so one setting applies to every instance of this screen until something changes it.
     */
    public static boolean isSale = true;

    @Override
    protected void init() {
        skuId = getIntent().getIntExtra("skuId", 0);
        mainOrderNo = getIntent().getStringExtra("mainOrderNo");
        subOrderNo = getIntent().getStringExtra("subOrderNo");
        categoryId = getIntent().getIntExtra("categoryId", 0);
        // initTitle and initView use the ButterKnife-bound fields, so the views must already be
        // bound when init runs.
        hideTitleBar();
        initTitle();
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entrust_person;
    }

    private void initView() {
        // setFilters replaces any existing filters on the budget field with just this one. The
        // shared watcher goes on all four inputs, so any edit re-evaluates the whole form.
        CashierInputFilter[] filter = {new CashierInputFilter()};
        etBudgetPrice.setFilters(filter);
        etBudgetPrice.addTextChangedListener(this);
        etDes.addTextChangedListener(this);
        etName.addTextChangedListener(this);
        etPhone.addTextChangedListener(this);
    }

    private void initTitle() {
        tvHeadTitle.setText(R.string.tv_agent);
        tvHeadInfor.setText(R.string.submit);
    }

    @OnClick({R.id.iv_back, R.id.ll_now_consult, R.id.ll_hot_mobile, R.id.tv_head_infor})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_now_consult:
                WebActivityEntry.toActivity(getThis(), ApplicationContext.getOnlineConsultantUrl());
                break;
            case R.id.tv_head_infor:
                goConfirm();
                break;
            case R.id.ll_hot_mobile:
                call();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 联系我们
     */
    private void call() {
        // The call starts only when CALL_PHONE is already granted; otherwise the tap does nothing,
        // because no permission request is made here.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
        // 动态权限的判断
        if (ActivityCompat.checkSelfPermission(getThis(), Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            // 需要打电话的权限
            startActivity(intent);
        }
    }

    /**
     * 点击确定按钮初始化
     */
    private void goConfirm() {
        phone = etPhone.getText().toString().trim();
        name = etName.getText().toString().trim();
        des = etDes.getText().toString().trim();
        budgetPrice = etBudgetPrice.getText().toString().trim();
        // Stops at the first failure, in this order: description present and at least 5 characters
        // ("abcd" is rejected, "abcde" passes), then name, then phone, then budget. A false result
        // from ABRegUtil.checkPhone shows no toast from this method. Only the lower length bound
        // is enforced here.
        if (TextUtils.isEmpty(des)) {
            ToastUtil.showToast(R.string.tv_agent_infor_too_few);
        } else if (des.length() < 5) {
            ToastUtil.showToast(R.string.tv_agent_infor_too_few);
        } else if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(R.string.please_write_contacts_name);
        } else if (ABRegUtil.checkPhone(getThis(), phone)) {
            if (TextUtils.isEmpty(budgetPrice)) {
                ToastUtil.showToast(R.string.please_write_budget_price);
            } else {
                initData();
            }
        }
    }

    /**
     * 提交委托申请
     */
    private void initData() {
        // trustType is fixed at 1, and userType comes from the static isSale flag through
        // isSaleorNo.
        HashMap<String, Object> parmas = new HashMap<>();
        parmas.put("budget", budgetPrice);
        parmas.put("description", des);
        parmas.put("linkMan", name);
        parmas.put("linkPhone", phone);
        parmas.put("mainOrderNo", mainOrderNo);
        parmas.put("skuId", skuId);
        parmas.put("subOrderNo", subOrderNo);
        parmas.put("trustType", 1);
        parmas.put("userType", isSaleorNo());
        parmas.put("categoryId", categoryId);
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/orderapi/trustApply", parmas).build().execute(new BeanCallback<BaseBean>(getThis()) {
            @Override
            public void onSuccess(BaseBean response) {
                // 显示成功tost
                ToastUtils toastUtil = new ToastUtils(EntrustPersonActivity.this.getThis(), R.layout.toast_pictrue_item, getString(R.string.submit_success));
                toastUtil.show();
                finish();
            }
        });
    }

    /**
     * isSale true gives 0, false gives 1.
     */
    private int isSaleorNo() {
        return isSale ? 0 : 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String phone = etPhone.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String des = etDes.getText().toString().trim();
        String budgetPrice = etBudgetPrice.getText().toString().trim();
        // The counter shows the trimmed description length over 100, for example "37/100". At 101
        // or more it turns pink; up to 100 it keeps the normal colour.
        int length = des.length();
        tvCharNum.setText(length + "/100");
        if (length <= 100) {
            tvCharNum.setTextColor(getResources().getColor(R.color.new_text_bg));
        } else {
            tvCharNum.setTextColor(getResources().getColor(R.color.new_pink));
        }
        // Orange only when all four trimmed inputs are non-empty; this is only a visual hint,
        // since goConfirm still runs its own checks.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(des) && !TextUtils.isEmpty(budgetPrice)) {
            tvHeadInfor.setTextColor(getResources().getColor(R.color.orange));
        } else {
            tvHeadInfor.setTextColor(getResources().getColor(R.color.title_text_color));
        }
    }
}
