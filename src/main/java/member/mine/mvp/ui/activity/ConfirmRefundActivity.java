/*
 * Lets the user confirm a refund request. The screen loads the requested refund through the
 * presenter, shows the requested amount and the member remark, and submits an entered refund
 * amount with a note. initWidget reads the goods instance and sub-order ids and wires the clicks.
 * initData sets up the header, the text watchers and the amount filter, then asks for the refund
 * data. The presenter calls back through showRefundInfo, showRefundSuccess or showError.
 */
package member.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.RefundBean;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;

import member.mine.di.component.DaggerConfirmRefundComponent;
import member.mine.di.module.ConfirmRefundModule;
import member.mine.mvp.contract.ConfirmRefundContract;
import member.mine.mvp.presenter.ConfirmRefundPresenter;
import com.braderex.app.demandcentre.view.CashierInputFilter;
import member.view.ToastDialog;

import set.view.ContainNoEmojiEditText;

/**
 * 类描述：确认退款
 */
@Route(path = "/mine/ConfirmRefundActivity")
public class ConfirmRefundActivity extends BaseMvpActivity<ConfirmRefundPresenter>
        implements TextWatcher, View.OnClickListener, ConfirmRefundContract.View {


    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R2.id.tv_head_infor)
    TextView tvHeadInfor;
    @BindView(R2.id.tv_reply_refund)
    TextView tvReplyRefund;
    @BindView(R2.id.tv_reply_description)
    TextView tvReplyDescription;
    @BindView(R2.id.tv_description)
    ContainNoEmojiEditText tvDescription;
    @BindView(R2.id.ll_parent)
    LinearLayout llParent;
    @BindView(R2.id.et_back_refund)
    EditText etBackRefund;


    /**
     * Null until showRefundInfo stores the presenter's result; fillRefundInfo reads it, so it must
     * only run after that.
     */
    private RefundBean refund;

    private String goodsInstId;
    private String subOrderId;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerConfirmRefundComponent
                .builder()
                .appComponent(appComponent)
                .confirmRefundModule(new ConfirmRefundModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int getContentView() {
        return R.layout.activity_module_mine_confirm_refund;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        goodsInstId = getIntent().getStringExtra("goodsInstId");
        subOrderId = getIntent().getStringExtra("subOrderId");

        ivBack.setOnClickListener(this);
        tvHeadInfor.setOnClickListener(this);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The header's right-side text becomes the submit action, which onClick handles.
        tvHeadTitle.setText(R.string.sure_orderlist_refund);
        tvHeadInfor.setText(R.string.submit);

        tvDescription.addTextChangedListener(this);
        etBackRefund.addTextChangedListener(this);

        setupFilters();

        // Uses the ids read in initWidget; they are null if the extras were missing.
        mPresenter.requestRefundInfo(goodsInstId, subOrderId);

    }

    @Override
    public void showRefundInfo(RefundBean refund) {

        this.refund = refund;
        // The content area becomes visible only once refund data has arrived.
        llParent.setVisibility(View.VISIBLE);
        fillRefundInfo();

    }

    private void fillRefundInfo() {

        // Shows the requested amount with a ¥ prefix, so a price of 88.00 shows as ¥88.00. The
        // remark line keeps its layout text when the remark is empty.
        tvReplyRefund.setText("¥" + refund.getApplyRefundPrice());
        if (!TextUtils.isEmpty(refund.getMemberRemark())) {
            tvReplyDescription.setText(refund.getMemberRemark());
        }

    }

    @Override
    public void showRefundSuccess() {

        new ToastDialog(
                ConfirmRefundActivity.this,
                R.layout.layout_module_mine_toast_pictrue_item,
                getString(R.string.submit_success)).showToast();
        // The dialog is shown and the screen finishes right after.
        finish();
    }

    @Override
    public void showError(String error) {
        // Only errors whose message contains 已确认 hide the content and close the screen; other
        // errors leave it open.
        if (error.contains("已确认")) {
            llParent.setVisibility(View.GONE);
            finish();
        }
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_head_infor) {

            String description = tvDescription.getText().toString();
            String backRefund = etBackRefund.getText().toString();


            // The amount is checked before the note, so with both empty only the amount prompt
            // shows.
            if (TextUtils.isEmpty(backRefund)) {
                SimpleToast.showToast(getString(R.string.please_write_true_refund_price));
                return;
            }
            if (TextUtils.isEmpty(description)) {
                SimpleToast.showToast("请填写退款备注");
                return;
            }
            // The argument order differs from the field order: amount, goods instance id, note,
            // sub-order id.
            mPresenter.submitRefund(backRefund, goodsInstId, description, subOrderId);

        }
    }

    /**
     * 设置过滤器
     */
    private void setupFilters() {
        CashierInputFilter[] filters = new CashierInputFilter[]{
                new CashierInputFilter()
        };
        // setFilters replaces any filters the layout set on this field, such as a length limit,
        // with this single filter.
        etBackRefund.setFilters(filters);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Both fields share this watcher, and the submit text turns orange only when both are
     * non-empty. For example, an amount typed with an empty note keeps the title color.
     */
    @Override
    public void afterTextChanged(Editable s) {

        String description = tvDescription.getText().toString();
        String backRefund = etBackRefund.getText().toString();
        if (TextUtils.isEmpty(backRefund) || TextUtils.isEmpty(description)) {
            tvHeadInfor.setTextColor(getResources().getColor(R.color.title_text_color));
        } else {
            tvHeadInfor.setTextColor(getResources().getColor(R.color.orange));
        }
    }

}
