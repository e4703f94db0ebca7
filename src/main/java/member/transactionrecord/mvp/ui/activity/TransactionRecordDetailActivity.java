/*
 * Shows the detail screen for one transaction record and picks which labelled rows to reveal from
 * the record's kind. onBindViewBefore reads the kind, the record, a detail id and a request type
 * from the launching intent. initWidget then sets the title and fills the rows straight from the
 * passed record. The "wallet" kind is the exception: it asks the presenter to load the record by
 * type and id instead. showDetail receives a loaded record, maps the numeric type to a kind and
 * reuses the same show methods, which share detailBean and recordType and each reveal and fill
 * their own rows.
 */
package member.transactionrecord.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.TransactionRecordBean;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.ui.dialog.LoadingDialog;
import com.braderex.common.ui.widget.CommonTitleBar;

import member.transactionrecord.di.component.DaggerTransactionRecordDetailComponent;
import member.transactionrecord.di.module.TransactionRecordDetailModule;
import member.transactionrecord.mvp.contract.TransactionRecordDetailContract;
import member.transactionrecord.mvp.presenter.TransactionRecordDetailPresenter;

@Route(path = "/mine/TransactionRecordDetailActivity")
public class TransactionRecordDetailActivity extends BaseMvpActivity<TransactionRecordDetailPresenter>
        implements TransactionRecordDetailContract.View {

    private String recordType; //记录类型，决定标题和展示内容
    private String payId; //查询详情的接口id
    private int type; //交易明细网络请求传的类型
    /**
     * The record being shown. It starts as the "detail" intent extra and is replaced by the first
     * loaded row in showDetail. Every show method reads it without a null check, so it must be set
     * before any of them runs.
     */
    private TransactionRecordBean.RowsBean detailBean;
    /**
     * Created in initWidget; showLoading and hideLoading check it for null, so a call before
     * initWidget does nothing.
     */
    private LoadingDialog loadingDialog;

    @BindView(R2.id.tv_tr_detail_status)
    TextView tvTrDetailStatus;
    @BindView(R2.id.tv_tr_detail_time)
    TextView tvTrDetailTime;
    @BindView(R2.id.tv_tr_tr_num)
    TextView tvTrTrNum;
    @BindView(R2.id.ll_tr_tr_num)
    LinearLayout llTrTrNum;
    @BindView(R2.id.tv_tr_shop_num)
    TextView tvTrShopNum;
    @BindView(R2.id.ll_tr_shop_num)
    LinearLayout llTrShopNum;
    @BindView(R2.id.tv_tr_tr_amt)
    TextView tvTrTrAmt;
    @BindView(R2.id.ll_tr_tr_amt)
    LinearLayout llTrTrAmt;
    @BindView(R2.id.tv_tr_settlement_amt)
    TextView tvTrSettlementAmt;
    @BindView(R2.id.ll_tr_settlement_amt)
    LinearLayout llTrSettlementAmt;
    @BindView(R2.id.tv_tr_settlement_whereabouts)
    TextView tvTrSettlementWhereabouts;
    @BindView(R2.id.ll_tr_settlement_whereabouts)
    LinearLayout llTrSettlementWhereabouts;
    @BindView(R2.id.tv_tr_withdraw_amt)
    TextView tvTrWithdrawAmt;
    @BindView(R2.id.ll_tr_withdraw_amt)
    LinearLayout llTrWithdrawAmt;
    @BindView(R2.id.tv_tr_settlement_num)
    TextView tvTrSettlementNum;
    @BindView(R2.id.ll_tr_settlement_num)
    LinearLayout llTrSettlementNum;
    @BindView(R2.id.tv_tr_cash_num)
    TextView tvTrCashNum;
    @BindView(R2.id.ll_tr_cash_num)
    LinearLayout llTrCashNum;
    @BindView(R2.id.tv_tr_cash_amt)
    TextView tvTrCashAmt;
    @BindView(R2.id.ll_tr_cash_amt)
    LinearLayout llTrCashAmt;
    @BindView(R2.id.tv_tr_refund_whereabouts)
    TextView tvTrRefundWhereabouts;
    @BindView(R2.id.ll_tr_refund_whereabouts)
    LinearLayout llTrRefundWhereabouts;
    @BindView(R2.id.tv_tr_refund_amt)
    TextView tvTrRefundAmt;
    @BindView(R2.id.ll_tr_refund_amt)
    LinearLayout llTrRefundAmt;
    @BindView(R2.id.tv_tr_refund_num)
    TextView tvTrRefundNum;
    @BindView(R2.id.ll_tr_refund_num)
    LinearLayout llTrRefundNum;
    @BindView(R2.id.tv_tr_refund_goods_name)
    TextView tvTrRefundGoodsName;
    @BindView(R2.id.ll_tr_refund_goods_name)
    LinearLayout llTrRefundGoodsName;
    @BindView(R2.id.tv_tr_recharge_whereabouts)
    TextView tvTrRechargeWhereabouts;
    @BindView(R2.id.ll_tr_recharge_whereabouts)
    LinearLayout llTrRechargeWhereabouts;
    @BindView(R2.id.tv_tr_recharge_amt)
    TextView tvTrRechargeAmt;
    @BindView(R2.id.ll_tr_recharge_amt)
    LinearLayout llTrRechargeAmt;
    @BindView(R2.id.tv_tr_recharge_num)
    TextView tvTrRechargeNum;
    @BindView(R2.id.ll_tr_recharge_num)
    LinearLayout llTrRechargeNum;
    @BindView(R2.id.ctb_tr_detail_title)
    CommonTitleBar ctbTrDetailTitle;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component and a module holding this activity as
        // the view, then injects, which fills mPresenter. initWidget's null check on mPresenter
        // covers the case where injection has not happened.
        DaggerTransactionRecordDetailComponent
                .builder()
                .appComponent(appComponent)
                .transactionRecordDetailModule(new TransactionRecordDetailModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int getContentView() {
        return R.layout.mine_transaction_record_detail_activity;
    }

    @Override
    public void onBindViewBefore() {
        // initWidget switches on the fields set here, so it depends on this running first. A
        // missing "type" extra leaves type at -1, which matches no case in showDetail, so a loaded
        // record would be stored but not rendered.
        recordType = getIntent().getStringExtra("name");
        detailBean = (TransactionRecordBean.RowsBean) getIntent().getSerializableExtra("detail");
        payId = getIntent().getStringExtra("payId");
        type = getIntent().getIntExtra("type",-1);
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        loadingDialog = new LoadingDialog(this);
        // recordType must not be null, because a switch on a null String throws
        // NullPointerException, so the "name" extra is required. An unknown kind falls to default
        // and leaves the title and rows untouched.
        switch (recordType) {
            case "payRecord":
                ctbTrDetailTitle.getCenterTextView().setText("支付详情");
                showPayDetail();
                break;
            case "recharge":
                ctbTrDetailTitle.getCenterTextView().setText("充值详情");
                showRechargeDetail();
                break;
            case "withdraw":
                ctbTrDetailTitle.getCenterTextView().setText("可提现详情");
                showWithdrawDetail();
                break;
            case "cash":
                ctbTrDetailTitle.getCenterTextView().setText("提现详情");
                showCashDetail();
                break;
            case "settlement":
                ctbTrDetailTitle.getCenterTextView().setText("结算详情");
                showSettlementDetail();
                break;
            // Both settlement kinds share one layout and differ only in the title and in the
            // recordType passed to getStatusText.
            case "zhi_settlement":
                ctbTrDetailTitle.getCenterTextView().setText("知商佣金结算详情");
                showSettlementDetail();
                break;
            case "refund":
                ctbTrDetailTitle.getCenterTextView().setText("退款详情");
                showRefundDetail();
                break;
            // Nothing is drawn here for this kind. The request runs only when a presenter was
            // injected and payId is non-empty; otherwise the screen stays as laid out, and
            // rendering waits for showDetail.
            case "wallet":
                if (mPresenter != null) {
                    if (!EmptyUtils.isEmpty(payId))
                        mPresenter.loadDetail(type, payId);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Like every show method, this one only turns rows visible and never hides any, so if
     * showDetail runs after another show method, the rows of both kinds stay visible.
     */
    private void showRefundDetail() {
        //退款详情单独处理
        tvTrDetailStatus.setText(detailBean.getStatusText(recordType));
        tvTrDetailTime.setText(detailBean.getCreateTime());
        llTrRefundGoodsName.setVisibility(View.VISIBLE);
        tvTrRefundGoodsName.setText(detailBean.getItemName());
        llTrRefundNum.setVisibility(View.VISIBLE);
        tvTrRefundNum.setText(detailBean.getSerialNo());
        llTrShopNum.setVisibility(View.VISIBLE);
        tvTrShopNum.setText(detailBean.getOrderNo());
        llTrRefundAmt.setVisibility(View.VISIBLE);
        // The amount prefers refundAmount, then applyAmount, then empty text; for example, a null
        // refundAmount and an applyAmount of 8 show "8". Concatenating with "" turns the value
        // into its string form.
        if (detailBean.getRefundAmount() != null) {
            tvTrRefundAmt.setText("" + detailBean.getRefundAmount());
        } else if (detailBean.getApplyAmount() != null) {
            tvTrRefundAmt.setText("" + detailBean.getApplyAmount());
        } else {
            tvTrRefundAmt.setText("");
        }
        llTrRefundWhereabouts.setVisibility(View.VISIBLE);
        tvTrRefundWhereabouts.setText(detailBean.getRefundWayText());

    }

    private void showSettlementDetail() {
        //结算和知商佣金结算该界面相同
        tvTrDetailStatus.setText(detailBean.getStatusText(recordType));
        tvTrDetailTime.setText(detailBean.getCreateTime());
        llTrSettlementNum.setVisibility(View.VISIBLE);
        tvTrSettlementNum.setText(detailBean.getServiceNo());
        llTrShopNum.setVisibility(View.VISIBLE);
        if (EmptyUtils.isEmpty(detailBean.getOrderNo())) {
            tvTrShopNum.setText("");
        } else {
            tvTrShopNum.setText(detailBean.getOrderNo());
        }
        llTrTrAmt.setVisibility(View.VISIBLE);
        tvTrTrAmt.setText(detailBean.getPayAmt() + "");
        llTrSettlementAmt.setVisibility(View.VISIBLE);
        tvTrSettlementAmt.setText(detailBean.getAmt() + "");
        llTrSettlementWhereabouts.setVisibility(View.VISIBLE);
        // The whereabouts line is filled only when status equals 2; for example, an amt of 50
        // gives "50" followed by the fixed suffix. Any other status leaves the line empty.
        if (detailBean.getStatus() == 2) {
            tvTrSettlementWhereabouts.setText(detailBean.getAmt() + "元结算至余额（已结算）");
        } else {
            tvTrSettlementWhereabouts.setText("");
        }


    }


    private void showCashDetail() {
        //提现详情
        tvTrDetailStatus.setText(detailBean.getStatusText(recordType));

        tvTrDetailTime.setText(detailBean.getCreateTime());
        llTrCashNum.setVisibility(View.VISIBLE);
        tvTrCashNum.setText(detailBean.getDrawId());
        llTrCashAmt.setVisibility(View.VISIBLE);
        tvTrCashAmt.setText(detailBean.getAmt() + "");
    }

    /**
     * The transaction-number row holds getServiceNo here, while settlement shows the same getter
     * in its own settlement-number row.
     */
    private void showWithdrawDetail() {
        //可提现详情
        tvTrDetailStatus.setText(detailBean.getStatusText(recordType));
        tvTrDetailTime.setText(detailBean.getCreateTime());
        llTrTrNum.setVisibility(View.VISIBLE);
        tvTrTrNum.setText(detailBean.getServiceNo());
        llTrShopNum.setVisibility(View.VISIBLE);
        if (EmptyUtils.isEmpty(detailBean.getOrderNo())) {
            tvTrShopNum.setText("");
        } else {
            tvTrShopNum.setText(detailBean.getOrderNo());
        }

        llTrWithdrawAmt.setVisibility(View.VISIBLE);
        tvTrWithdrawAmt.setText(detailBean.getAmt() + "");


    }

    /**
     * Unlike the other kinds, status comes from getChargeStatusText, which takes no kind, and the
     * whereabouts text is fixed.
     */
    private void showRechargeDetail() {
        //充值详情
        tvTrDetailStatus.setText(detailBean.getChargeStatusText());
        tvTrDetailTime.setText(detailBean.getCreateTime());
        llTrRechargeNum.setVisibility(View.VISIBLE);
        tvTrRechargeNum.setText(detailBean.getChgId());
        llTrRechargeAmt.setVisibility(View.VISIBLE);
        tvTrRechargeAmt.setText(detailBean.getChgAmt() + "");
        llTrRechargeWhereabouts.setVisibility(View.VISIBLE);
        tvTrRechargeWhereabouts.setText("余额充值");
    }

    /**
     * Status comes from getPayStatusText, and the transaction-number row holds the pay id rather
     * than a service number.
     */
    private void showPayDetail() {
        //支付详情
        tvTrDetailStatus.setText(detailBean.getPayStatusText());
        tvTrDetailTime.setText(detailBean.getCreateTime());
        llTrTrNum.setVisibility(View.VISIBLE);
        tvTrTrNum.setText(detailBean.getPayId());
        llTrTrAmt.setVisibility(View.VISIBLE);
        tvTrTrAmt.setText(detailBean.getPayAmount() + "");
        llTrShopNum.setVisibility(View.VISIBLE);
        tvTrShopNum.setText(detailBean.getOrderNo());

    }


    @Override
    public void showDetail(TransactionRecordBean transactionRecordBean) {
       // Only the first row is used. A null result, an empty row list or a null first row leaves
       // both the screen and detailBean unchanged.
       if (transactionRecordBean != null && !EmptyUtils.isEmpty(transactionRecordBean.getRows()) && transactionRecordBean.getRows().get(0) !=null) {
           detailBean = transactionRecordBean.getRows().get(0);

            // type comes from the intent: 1 maps to settlement, 2 to pay, 3 to cash, 4 to refund
            // and 5 to zhi_settlement. Any other value renders nothing, even though detailBean has
            // already been replaced.
            switch (type){
                case 1:
                    // recordType is assigned before the show call because the show methods pass it
                    // to getStatusText, so the status text follows the loaded kind.
                    recordType = "settlement";
                    ctbTrDetailTitle.getCenterTextView().setText("结算详情");
                    showSettlementDetail();
                    break;

                case 2:
                    recordType = "payRecord";
                    ctbTrDetailTitle.getCenterTextView().setText("支付详情");
                    showPayDetail();
                    break;

                case 3:
                    recordType = "cash";
                    ctbTrDetailTitle.getCenterTextView().setText("提现详情");
                    showCashDetail();
                    break;

                case 4:
                    recordType = "refund";
                    ctbTrDetailTitle.getCenterTextView().setText("退款详情");
                    showRefundDetail();
                    break;

                case 5:
                    recordType = "zhi_settlement";
                    ctbTrDetailTitle.getCenterTextView().setText("知商佣金结算详情");
                    showSettlementDetail();

            }
        }


    }

    @Override
    public void showLoading() {
        // Shows the dialog only if it is not already showing, so repeated calls do not stack.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Acts only on a visible dialog, so calling it when nothing is shown, or before
        // initWidget, does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
        }
    }
}
