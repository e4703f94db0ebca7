/*
 * Shows one refund, fetched by the serial number passed in the launch intent, and lets the buyer
 * act on it. The presenter loads the record and calls onRefundDetailLoaded, which stores it, stops
 * any running timers, adds a child fragment and calls renderDetail. renderDetail resets the views,
 * then picks one of two status renderers by shop type. Those renderers set the status texts, the
 * amount, the action buttons and a countdown whose end schedules a reload 30 seconds later. The
 * action buttons open confirm dialogs that call the presenter with the refund id, or open the
 * intervention screen; a RefreshUiEvent or a presenter refresh request also reloads by serial
 * number.
 */
package set.refund.mvp.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.RefundManageDetailBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.ui.dialog.CustomPopupWindow;
import com.braderex.common.ui.dialog.LoadingDialog;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import set.event.RefreshUiEvent;
import set.refund.adapter.ApplyRefundShowPicAdapter;
import set.refund.adapter.RefundDetailDifiniteAdapter;
import set.refund.di.component.DaggerRefundDetailComponent;
import set.refund.di.module.RefundDetailModule;
import set.refund.mvp.contract.RefundDetailContract;
import set.refund.mvp.presenter.RefundDetailPresenter;
import set.refund.mvp.ui.fragment.RefundDetailFragment;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * ARouter registers this screen under the path; callers are expected to put the refund's serial
 * number in the "serialNumber" intent extra, which initData reads.
 */
@Route(path = "/mine/RefundDetailActivity")
public class RefundDetailActivity extends BaseMvpActivity<RefundDetailPresenter> implements RefundDetailContract.View {


    /**
     * ButterKnife fields are bound with R2 ids because annotation values must be constants;
     * onViewClicked compares against R ids at runtime.
     */
    @BindView(R2.id.ct_title)
    CommonTitleBar ctTitle;
    @BindView(R2.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R2.id.tv_apply_office_refund)
    TextView tvApplyOfficeRefund;
    @BindView(R2.id.ll_goods_content)
    LinearLayout llGoodsContent;
    @BindView(R2.id.tv_refund_account_detail)
    TextView tvRefundAccountDetail;

    /**
     * Shown only by some status branches; resetViews hides it before each render.
     */
    @BindView(R2.id.tv_accept_refund)
    TextView tvAcceptRefund;
    @BindView(R2.id.fl_child_content)
    FrameLayout flChildContent;
    @BindView(R2.id.tv_cancel_refund)
    TextView tvCancelRefund;
    @BindView(R2.id.tv_refund_status)
    TextView tvRefundStatus;
    @BindView(R2.id.tv_refund_status_desc)
    TextView tvRefundStatusDesc;
    /**
     * Declared for binding but not read or changed anywhere in this class.
     */
    @BindView(R2.id.v_address)
    View vAddress;
    @BindView(R2.id.tv_address_key)
    TextView tvAddressKey;
    @BindView(R2.id.tv_refund_recycle_address)
    TextView tvRefundRecycleAddress;

    @BindView(R2.id.ll_refund_address)
    LinearLayout llRefundAddress;
    @BindView(R2.id.v_success)
    View vSuccess;

    /**
     * Some branches change its visibility and others only its text.
     */
    @BindView(R2.id.tv_refund_done)
    TextView tvRefundDone;
    @BindView(R2.id.tv_refund_done_desc)
    TextView tvRefundDoneDesc;

    @BindView(R2.id.ll_refund_done)
    LinearLayout llRefundDone;
    @BindView(R2.id.tv_refund_account)
    TextView tvRefundAccount;
    @BindView(R2.id.tv_refund_account_desc)
    TextView tvRefundAccountDesc;
    @BindView(R2.id.ll_refund_status)
    LinearLayout llRefundStatus;

    @BindView(R2.id.tv_disaccept_refund)
    TextView tvDisacceptRefund;
    /**
     * Row holding the formatted refund amount; resetViews hides it and most status branches show
     * it again.
     */
    @BindView(R2.id.rl_refund_money)
    RelativeLayout rlRefundmoney;
    /**
     * Heading above the seller's evidence pictures; shown only in the intervene renderer for
     * detail status 7 when pictures exist.
     */
    @BindView(R2.id.tv_voucher_seller)
    TextView tvVoucherSeller;
    /**
     * Last record delivered by the presenter; null until the first onRefundDetailLoaded, and read
     * by the renderers, the click handlers and both dialogs.
     */
    private RefundManageDetailBean refundDetailBean;

    /**
     * Created in initWidget, shown in initData before the first request and dismissed when the
     * record arrives or hideLoading is called.
     */
    private LoadingDialog loadingDialog;
    /**
     * Serial number from the launch intent, reused for every reload: from a poll timer, an event
     * or a presenter refresh request.
     */
    private String serialNumber;
    /**
     * Holds whichever popup was built last, so the dismiss handlers inside each dialog close the
     * popup they belong to.
     */
    private CustomPopupWindow popupWindow;
    /**
     * Sum of getPayAmount over the goods list, recomputed on each render; for goods paying 12.50
     * and 7.50 it is 20.0. It is passed to the intervention screen, unlike the negotiated price
     * shown on screen.
     */
    private double totalRefundPrice;


    /**
     * Builds the Dagger component from the app component and a module wrapping this view, then
     * injects the presenter that initData and the handlers call.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRefundDetailComponent
                .builder()
                .appComponent(appComponent)
                .refundDetailModule(new RefundDetailModule(this))
                .build()
                .inject(this);
    }


    /**
     * Returning true opts the activity into EventBus delivery, which onRefreshUi depends on.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // hideLoading calls this dialog without a null check, so it relies on this line having run
        // first.
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_refund_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Making the status block focusable in touch mode and requesting focus puts initial focus
        // on it rather than on another view.
        llRefundStatus.setFocusable(true);
        llRefundStatus.setFocusableInTouchMode(true);
        llRefundStatus.requestFocus();
        // getStringExtra yields null when the extra is absent, and that null is passed on to the
        // presenter unchanged.
        serialNumber = getIntent().getStringExtra("serialNumber");
        // Goods content stays hidden until resetViews shows it on the first render.
        llGoodsContent.setVisibility(GONE);
        // The null check covers loadingDialog not having been created yet; isShowing avoids
        // showing it twice.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // The result comes back asynchronously through onRefundDetailLoaded, or hideLoading on
        // failure.
        mPresenter.loadRefundDetailBySerial(serialNumber);
    }

    /**
     * Must run only after refundDetailBean is set, since every line below dereferences its DTO.
     */
    private void renderDetail() {
        // Every render starts from the hidden state so that buttons shown for an earlier status do
        // not stay visible after the status changes.
        resetViews();
        int shopType = refundDetailBean.getRpcRefundDetailDTO().getShopType();//店铺类型
        int refundStatus = refundDetailBean.getRpcRefundDetailDTO().getStatus();//退款状态
        int refundDetailType = refundDetailBean.getRpcRefundDetailDTO().getInvoiceType();//发票类型
        int differentType = refundDetailBean.getRpcRefundDetailDTO().getDetailStatus();//详情类型
        int differentType1 = refundDetailBean.getRpcRefundDetailDTO().getInterveneStatus();//介入状态
        int differentType2 = refundDetailBean.getRpcRefundDetailDTO().getInterveneAccept();//介入结果接受状态

        // Shop type 0 uses the simpler renderer with no intervention states; any other value uses
        // the renderer that also reads detail, intervention and acceptance states.
        if (shopType == 0) {
            renderRefundStatus(refundStatus, refundDetailType);
        } else {
            renderStatusWithIntervene(refundStatus, differentType, differentType1, differentType2, refundDetailType);
        }
        // Reset before summing so repeated renders do not add onto the previous total.
        totalRefundPrice = 0;
        for (int i = 0; i < refundDetailBean.getRpcRefundDetailDTO().getRefundGoodsInfoList().size(); i++) {
            totalRefundPrice += refundDetailBean.getRpcRefundDetailDTO().getRefundGoodsInfoList().get(i).getPayAmount();
        }


    }

    /**
     * shopType 不为 0 时的退款状态展示，含介入状态
     */
    private void renderStatusWithIntervene(int refundStatus, int differentType, int
            differentType1, int differentType2, int refundDetailType) {
        // Logs the four values that decide the branch, which helps when a status shows the wrong
        // layout.
        AppContext.logger().e("refundStatus" + refundStatus + "-----" + "refundDetailType" + differentType + "-----" + "interveneStatus" + differentType1 + "-----" + "interveneAccept" + differentType2);
        tvRefundAccountDetail.setVisibility(VISIBLE);
        // Status 11 and 1 share this layout; only status 1 later shows the cancel button.
        if (refundStatus == 11 || refundStatus == 1) {//退款申请提交，待卖家处理
            tvRefundStatus.setText("您已成功发起退款申请，请耐心等待卖家处理");
            rlRefundmoney.setVisibility(VISIBLE);
            tvRefundAccountDetail.setVisibility(VISIBLE);
            tvRefundStatusDesc.setVisibility(VISIBLE);
            // remainTime is in seconds; the timer below multiplies it by 1000.
            long remain = refundDetailBean.getRpcRefundDetailDTO().getRemainTime();

            // Seeds the zero text because a zero-length timer never ticks: start calls onFinish at
            // once, so the 30-second poll still begins right away.
            if (remain == 0) {
                tvRefundStatusDesc.setText("还剩0天0小时0分0秒");
            }
            // The timer is kept in countDownTimer so onRefundDetailLoaded and onDestroy can cancel
            // it; a new render replaces the reference after cancellation.
            countDownTimer = new CountDownTimer(remain * 1000, 1000) {
                @Override
                public void onTick(long millisUnchilFinished) {
                    // Splits the remaining milliseconds into days, hours, minutes and seconds by
                    // division and remainder. For 90061000 ms: 1 day, remainder 3661000 gives 1
                    // hour, 61000 ms gives 1 minute and 1 second, shown as "还剩01天01小时01分01秒".
                    tvRefundStatusDesc.setText("还剩" + padTwoDigits("" + millisUnchilFinished / (86400 * 1000))
                            + "天" + padTwoDigits("" + (millisUnchilFinished % (86400 * 1000)) / (3600 * 1000))
                            + "小时" + padTwoDigits("" + (millisUnchilFinished % (3600 * 1000)) / (60 * 1000))
                            + "分" + padTwoDigits("" + ((millisUnchilFinished % (3600 * 1000)) % (60 * 1000)) / 1000 + "") + "秒");
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, waits 30 seconds without ticking and then reloads,
                    // so the status the server sets after the deadline replaces this screen.
                    pollTimer = new CountDownTimer(30 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            // Reloading re-enters onRefundDetailLoaded, which cancels both timers
                            // and renders again, so polling continues only while a countdown state
                            // persists.
                            mPresenter.loadRefundDetailBySerial(serialNumber);
                        }
                    }.start();
                }
            }.start();

            // This default note is overwritten below when the detail status is 4.
            tvRefundAccountDesc.setVisibility(VISIBLE);
            tvRefundAccountDesc.setText("服务商同意或超时未处理，系统将自动退款到您的资金账户上。\n如有疑问，可咨询客服人员：400-0000-000");
            // For status 1 the buyer may cancel; detail status 4 also adds the accept button and a
            // shorter note.
            if (refundStatus != 11) {
                tvCancelRefund.setVisibility(VISIBLE);
                if (differentType == 4) {
                    tvRefundStatus.setText("您已拒绝卖家填写的退款金额，请耐心等待卖家处理");
                    tvAcceptRefund.setVisibility(VISIBLE);
                    tvRefundAccountDesc.setText("如有疑问，可咨询客服人员：400-0000-000");
                }
            }

            // Formats the negotiated price with two decimals, so 12.5 becomes "¥12.50" inside red
            // font markup.
            tvRefundAccount.setText(Html.fromHtml("退款金额&emsp<font color= \"#FF5B4D\">¥" + String.format("%.2f", refundDetailBean.getRpcRefundDetailDTO().getNegotiateRefundPrice()) + "</font>"));

            // 发票类型不为 0 时显示回寄地址
            if (refundDetailType != 0) {
                // The return address block appears only for a non-zero invoice type and is hidden
                // again by resetViews otherwise.
                llRefundAddress.setVisibility(VISIBLE);
                tvRefundRecycleAddress.setText(Html.fromHtml("示例市示例区示例路100号客服部<br>联系电话：4000000000或02000000000<br><font color= \"#999999\"><small>请勿到付，并请耐心等待卖家处理</small></font>"));
            }
        } else if (refundStatus == 6) {//退款取消
            tvRefundStatus.setText("取消退款");
            tvRefundStatusDesc.setVisibility(VISIBLE);
            // A cancelled refund hides the goods detail link that this method showed at its start.
            tvRefundAccountDetail.setVisibility(GONE);
            tvRefundStatusDesc.setText("已取消退款，如有疑问可咨询客服人员：400-0000-000");
        } else if (refundStatus == 4) {//退款审批完成
            // Statuses 4 and 5 show the update time as the confirmation time together with the
            // amount.
            tvRefundStatus.setText("退款审批完成！");
            tvRefundStatusDesc.setVisibility(VISIBLE);
            tvRefundStatusDesc.setText("退款确认时间：" + refundDetailBean.getRpcRefundDetailDTO().getUpdateTime());
            rlRefundmoney.setVisibility(VISIBLE);

            tvRefundAccount.setText(Html.fromHtml("退款金额&emsp<font color= \"#FF5B4D\">¥" + String.format("%.2f", refundDetailBean.getRpcRefundDetailDTO().getNegotiateRefundPrice()) + "</font>"));
            tvRefundAccountDesc.setText("系统已完成退款申请，大概3-5日后退回到您的资金账户");
            tvRefundAccountDetail.setVisibility(VISIBLE);
        } else if (refundStatus == 5) {//退款成功
            tvRefundStatus.setText("退款成功！");
            tvRefundStatusDesc.setVisibility(VISIBLE);
            tvRefundStatusDesc.setText("退款确认时间：" + refundDetailBean.getRpcRefundDetailDTO().getUpdateTime());
            rlRefundmoney.setVisibility(VISIBLE);
            tvRefundAccount.setText(Html.fromHtml("退款金额&emsp<font color= \"#FF5B4D\">¥" + String.format("%.2f", refundDetailBean.getRpcRefundDetailDTO().getNegotiateRefundPrice()) + "</font>"));
            // The account note for status 5 is the record's type name, concatenated with an empty
            // string so a null prints as "null" instead of throwing.
            tvRefundAccountDesc.setText("" + refundDetailBean.getRpcRefundDetailDTO().getTypeName());
            tvRefundAccountDetail.setVisibility(VISIBLE);

        } else if (refundStatus == 2) {//等待您处理

            // Status 2 shows its own countdown with the same format and the same 30-second reload
            // at its end.
            long remain = refundDetailBean.getRpcRefundDetailDTO().getRemainTime();
            AppContext.logger().e("remain" + remain);
            tvRefundStatus.setText("等待您处理");
            tvRefundStatusDesc.setVisibility(VISIBLE);
            if (remain == 0) {
                tvRefundStatusDesc.setText("还剩0天0小时0分0秒");
            }
            countDownTimer = new CountDownTimer(remain * 1000, 1000) {
                @Override
                public void onTick(long millisUnchilFinished) {
                    tvRefundStatusDesc.setText("还剩" + padTwoDigits("" + millisUnchilFinished / (86400 * 1000))
                            + "天" + padTwoDigits("" + (millisUnchilFinished % (86400 * 1000)) / (3600 * 1000))
                            + "小时" + padTwoDigits("" + (millisUnchilFinished % (3600 * 1000)) / (60 * 1000))
                            + "分" + padTwoDigits("" + ((millisUnchilFinished % (3600 * 1000)) % (60 * 1000)) / 1000 + "") + "秒");
                }

                @Override
                public void onFinish() {
                    pollTimer = new CountDownTimer(30 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            mPresenter.loadRefundDetailBySerial(serialNumber);
                        }
                    }.start();
                }
            }.start();

            // Status 2 reveals the block saying the seller has handled the request, with the
            // update time as the handling time.
            llRefundDone.setVisibility(VISIBLE);
            tvRefundDone.setText("卖家已经处理退款申请");
            tvRefundDoneDesc.setText("处理退款申请时间：" + refundDetailBean.getRpcRefundDetailDTO().getUpdateTime());

            rlRefundmoney.setVisibility(VISIBLE);

            tvRefundAccount.setText(Html.fromHtml("退款金额&emsp<font color= \"#FF5B4D\">¥" + String.format("%.2f", refundDetailBean.getRpcRefundDetailDTO().getNegotiateRefundPrice()) + "</font>"));
            // Accept and cancel are always offered in this state; the next block picks between
            // reject and official intervention.
            tvRefundAccountDesc.setText("如果申请退款的时间距离该订单支付的时间超过90天，退款金额将自动退回到您的余额\n逾期不操作，系统将自动同意退款，如有疑问，可咨询客服人员：400-0000-000");
            tvRefundAccountDetail.setVisibility(VISIBLE);
            tvAcceptRefund.setVisibility(VISIBLE);
            tvCancelRefund.setVisibility(VISIBLE);

            // Intervention status 0 offers reject and 1 offers official intervention; any other
            // value leaves both hidden.
            if (differentType1 == 0) {
                tvDisacceptRefund.setVisibility(VISIBLE);
                tvApplyOfficeRefund.setVisibility(GONE);
            } else if (differentType1 == 1) {
                tvDisacceptRefund.setVisibility(GONE);
                tvApplyOfficeRefund.setVisibility(VISIBLE);
            }


        } else if (refundStatus == 3) {

            // Intervention status 3 falls through to the common amount lines after this chain;
            // values outside 0 to 3 skip straight to them.
            if (differentType1 == 0 || differentType1 == 2) {
                tvRefundStatus.setText("由于买卖双方多次申请官方介入仍然无果\n平台介入协商");
                // Centered gravity is set only here and is not restored by resetViews, so it stays
                // for later renders.
                tvRefundStatus.setGravity(Gravity.CENTER);
                llRefundDone.setVisibility(VISIBLE);
                tvRefundDone.setVisibility(GONE);

                tvRefundDoneDesc.setText(Html.fromHtml("<font color= \"#999999\"><small>官方介入时间：&emsp " + refundDetailBean.getRpcRefundDetailDTO().getUpdateTime() + "<br></small></font>"));
                tvRefundAccountDesc.setVisibility(GONE);
                tvCancelRefund.setVisibility(VISIBLE);
                tvAcceptRefund.setVisibility(VISIBLE);
            } else if (differentType1 == 1) {

                // Under intervention status 1, detail status 6 means the buyer asked for
                // intervention and 7 means the seller did; other detail statuses change nothing
                // here.
                if (differentType == 6) {
                    tvRefundStatus.setText("由于买卖双方多次协商未果，故买家申请官方介入");
                    llRefundDone.setVisibility(VISIBLE);
                    tvRefundDone.setText("卖家已经处理退款申请");
                    rvPic.setVisibility(GONE);
                    tvRefundDoneDesc.setText(Html.fromHtml("<font color= \"#999999\"><small>申请官方介入时间：&emsp " + refundDetailBean.getRpcRefundDetailDTO().getUpdateTime() + "<br></small></font>"));
                    tvRefundAccountDesc.setVisibility(GONE);
                    tvCancelRefund.setVisibility(VISIBLE);
                } else if (differentType == 7) {
                    tvRefundStatus.setText("卖家不接受买家的退款申请，并申请官方介入");
                    llRefundDone.setVisibility(VISIBLE);
                    tvRefundDone.setText("卖家已经处理退款申请");

                    tvRefundDoneDesc.setText(Html.fromHtml("<font color= \"#999999\"><small>申请官方介入时间：&emsp " + refundDetailBean.getRpcRefundDetailDTO().getUpdateTime() + "<br><br>申请官方介入原因：&emsp 亲，退款金额已修改，麻烦确认一下<br></small></font>"));

                    // Requires a non-empty negotiate list; get(0) on an empty list throws
                    // IndexOutOfBoundsException.
                    RefundManageDetailBean.RpcRefundNegotiateDTOListBean refundNegotiateDTOListBean = refundDetailBean.getRpcRefundNegotiateDTOList().get(0);
                    // Pictures are shown only when the first negotiate entry has status 13 and a
                    // non-empty file list.
                    if (refundDetailBean.getRpcRefundNegotiateDTOList().get(0).getStatus() == 13) {
                        if (refundDetailBean.getRpcRefundNegotiateDTOList().get(0).getFiles() != null && refundDetailBean.getRpcRefundNegotiateDTOList().get(0).getFiles().size() > 0) {
                            tvVoucherSeller.setVisibility(VISIBLE);
                            rvPic.setVisibility(VISIBLE);
                            // Three-column grid of the seller's pictures; tapping one opens the
                            // preview at that position over the same file list.
                            ApplyRefundShowPicAdapter applyRefundPicAdapter = new ApplyRefundShowPicAdapter(this, refundDetailBean.getRpcRefundNegotiateDTOList().get(0).getFiles(), 50);
                            rvPic.setLayoutManager(new GridLayoutManager(this, 3));
                            rvPic.setAdapter(applyRefundPicAdapter);
                            applyRefundPicAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    MineModuleManager.openRefundPreview(RefundDetailActivity.this, (ArrayList) refundDetailBean.getRpcRefundNegotiateDTOList().get(0).getFiles(), position);
                                }
                            });
                        }
                    }
                    // Detail status 7 offers accept, cancel and official intervention together.
                    tvAcceptRefund.setVisibility(VISIBLE);
                    tvCancelRefund.setVisibility(VISIBLE);
                    tvApplyOfficeRefund.setVisibility(VISIBLE);
                    tvRefundAccountDesc.setVisibility(VISIBLE);
                    tvRefundAccountDesc.setText("如有疑问，可咨询客服人员：400-0000-000");

                }

            } else if (differentType1 == 3) {
                // Acceptance value 1 only shows a waiting text; 0 or 2 offers a buyer confirmation
                // with the accept button relabelled.
                if (differentType2 == 1) {
                    tvRefundStatus.setText("等待卖家确认退款结果");
                } else if (differentType2 == 0 || differentType2 == 2) {
                    tvRefundStatus.setText("买家确认退款");
                    tvAcceptRefund.setVisibility(VISIBLE);
                    tvAcceptRefund.setText("确认退款结果");
                    tvCancelRefund.setVisibility(VISIBLE);
                }

                // This countdown uses buyerInterveneTime rather than remainTime, also in seconds.
                long remain = refundDetailBean.getRpcRefundDetailDTO().getBuyerInterveneTime();
                AppContext.logger().e("remain" + remain);
                tvRefundStatusDesc.setVisibility(VISIBLE);
                if (remain == 0) {
                    tvRefundStatusDesc.setText("还剩0天0小时0分0秒");
                }
                // Same format and end-of-countdown reload as the other countdowns.
                countDownTimer = new CountDownTimer(remain * 1000, 1000) {
                    @Override
                    public void onTick(long millisUnchilFinished) {
                        tvRefundStatusDesc.setText("还剩" + padTwoDigits("" + millisUnchilFinished / (86400 * 1000))
                                + "天" + padTwoDigits("" + (millisUnchilFinished % (86400 * 1000)) / (3600 * 1000))
                                + "小时" + padTwoDigits("" + (millisUnchilFinished % (3600 * 1000)) / (60 * 1000))
                                + "分" + padTwoDigits("" + ((millisUnchilFinished % (3600 * 1000)) % (60 * 1000)) / 1000 + "") + "秒");
                    }

                    @Override
                    public void onFinish() {
                        pollTimer = new CountDownTimer(30 * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                            }

                            @Override
                            public void onFinish() {
                                mPresenter.loadRefundDetailBySerial(serialNumber);
                            }
                        }.start();
                    }
                }.start();

                // The platform negotiation time goes into the done block with its title hidden.
                llRefundDone.setVisibility(VISIBLE);
                tvRefundDone.setVisibility(GONE);
                tvRefundAccountDesc.setVisibility(GONE);
                tvRefundDoneDesc.setVisibility(VISIBLE);
                tvRefundDoneDesc.setText(Html.fromHtml("<font color= \"#999999\"><small>平台介入协商时间：&emsp " + refundDetailBean.getRpcRefundDetailDTO().getUpdateTime() + "</small></font>"));
            }
            // Runs for every status 3 case, whichever intervention branch was taken.
            tvRefundAccount.setText(Html.fromHtml("退款金额&emsp<font color= \"#FF5B4D\">¥" + String.format("%.2f", refundDetailBean.getRpcRefundDetailDTO().getNegotiateRefundPrice()) + "</font>"));
            rlRefundmoney.setVisibility(VISIBLE);
            tvRefundAccountDetail.setVisibility(VISIBLE);
        } else if (refundStatus == 99) {//审批不通过
            tvRefundStatus.setText("审批不通过");
            tvRefundAccount.setText(Html.fromHtml("退款金额&emsp<font color= \"#FF5B4D\">¥" + String.format("%.2f", refundDetailBean.getRpcRefundDetailDTO().getNegotiateRefundPrice()) + "</font>"));
            // For status 99 the account note is hidden, so the text set on the next line is not
            // shown.
            tvRefundAccountDesc.setVisibility(GONE);
            tvRefundAccountDesc.setText("如有疑问，可咨询客服人员：400-0000-000");
            rlRefundmoney.setVisibility(VISIBLE);
            tvRefundAccountDetail.setVisibility(VISIBLE);
        }
    }

    /**
     * shopType 为 0 时的退款状态展示
     */

    private void renderRefundStatus(int refundStatus, int refundDetailType) {
        // Logs status and invoice type before branching.
        AppContext.logger().e("refundDetailType" + refundStatus + "-----" + "发票类型" + refundDetailType);
        // Status 3 joins 11 and 1 here; this renderer has no intervention states and no countdown
        // for them.
        if (refundStatus == 11 || refundStatus == 1 || refundStatus == 3) {//退款申请提交，待卖家处理
            tvRefundStatus.setText("您已成功发起退款申请，请耐心等待卖家处理");

            rlRefundmoney.setVisibility(VISIBLE);
            tvRefundAccountDetail.setVisibility(VISIBLE);
            // Only statuses 1 and 3 can be cancelled; 11 shows the same text without the button.
            if (refundStatus != 11) {
                tvCancelRefund.setVisibility(VISIBLE);
            }

            tvRefundAccount.setText(Html.fromHtml("退款金额&emsp<font color= \"#FF5B4D\">¥" + String.format("%.2f", refundDetailBean.getRpcRefundDetailDTO().getNegotiateRefundPrice()) + "</font>"));

            // 发票类型不为 0 时显示回寄地址
            if (refundDetailType != 0) {
                llRefundAddress.setVisibility(VISIBLE);
                tvRefundRecycleAddress.setText(Html.fromHtml("示例市示例区示例路100号客服部<br>联系电话：4000000000或02000000000<br><font color= \"#999999\"><small>请勿到付，并请耐心等待卖家处理</small></font>"));
            }
        } else if (refundStatus == 6) {//退款取消
            tvRefundStatus.setText("取消退款");
            tvRefundStatusDesc.setVisibility(VISIBLE);
            tvRefundStatusDesc.setText("已取消退款，如有疑问可咨询客服人员：400-0000-000");
        } else if (refundStatus == 4) {//退款审批完成
            tvRefundStatus.setText("退款审批完成！");
            tvRefundStatusDesc.setVisibility(VISIBLE);
            tvRefundStatusDesc.setText("退款确认时间：" + refundDetailBean.getRpcRefundDetailDTO().getUpdateTime());
            rlRefundmoney.setVisibility(VISIBLE);
            tvRefundAccount.setText(Html.fromHtml("退款金额&emsp<font color= \"#FF5B4D\">¥" + String.format("%.2f", refundDetailBean.getRpcRefundDetailDTO().getNegotiateRefundPrice()) + "</font>"));
            tvRefundAccountDesc.setText("系统已完成退款申请，大概3-5日后退回到您的资金账户");
            tvRefundAccountDetail.setVisibility(VISIBLE);
        } else if (refundStatus == 5) {//退款成功
            tvRefundStatus.setText("退款成功！");
            tvRefundStatusDesc.setVisibility(VISIBLE);
            tvRefundStatusDesc.setText("退款确认时间：" + refundDetailBean.getRpcRefundDetailDTO().getUpdateTime());
            rlRefundmoney.setVisibility(VISIBLE);
            tvRefundAccount.setText(Html.fromHtml("退款金额&emsp<font color= \"#FF5B4D\">¥" + String.format("%.2f", refundDetailBean.getRpcRefundDetailDTO().getNegotiateRefundPrice()) + "</font>"));
            tvRefundAccountDesc.setText("" + refundDetailBean.getRpcRefundDetailDTO().getTypeName());
            tvRefundAccountDetail.setVisibility(VISIBLE);

        } else if (refundStatus == 2) {//等待您处理

            // Same countdown and 30-second reload as the intervene renderer, but without the
            // reject or intervention buttons afterwards.
            long remain = refundDetailBean.getRpcRefundDetailDTO().getRemainTime();
            AppContext.logger().e("remain" + remain);
            tvRefundStatus.setText("等待您处理");
            tvRefundStatusDesc.setVisibility(VISIBLE);
            if (remain == 0) {
                tvRefundStatusDesc.setText("还剩0天0小时0分0秒");
            }
            countDownTimer = new CountDownTimer(remain * 1000, 1000) {
                @Override
                public void onTick(long millisUnchilFinished) {
                    tvRefundStatusDesc.setText("还剩" + padTwoDigits("" + millisUnchilFinished / (86400 * 1000))
                            + "天" + padTwoDigits("" + (millisUnchilFinished % (86400 * 1000)) / (3600 * 1000))
                            + "小时" + padTwoDigits("" + (millisUnchilFinished % (3600 * 1000)) / (60 * 1000))
                            + "分" + padTwoDigits("" + ((millisUnchilFinished % (3600 * 1000)) % (60 * 1000)) / 1000 + "") + "秒");
                }

                @Override
                public void onFinish() {
                    pollTimer = new CountDownTimer(30 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            mPresenter.loadRefundDetailBySerial(serialNumber);
                        }
                    }.start();
                }
            }.start();

            // Unlike the other renderer, tvRefundDone keeps its layout text here.
            llRefundDone.setVisibility(VISIBLE);
            tvRefundDoneDesc.setText("处理退款申请时间：" + refundDetailBean.getRpcRefundDetailDTO().getUpdateTime());

            rlRefundmoney.setVisibility(VISIBLE);

            tvRefundAccount.setText(Html.fromHtml("退款金额&emsp<font color= \"#FF5B4D\">¥" + String.format("%.2f", refundDetailBean.getRpcRefundDetailDTO().getNegotiateRefundPrice()) + "</font>"));
            tvRefundAccountDesc.setText("如有疑问，可咨询客服人员：400-0000-000");
            tvRefundAccountDetail.setVisibility(VISIBLE);
            tvAcceptRefund.setVisibility(VISIBLE);
            tvCancelRefund.setVisibility(VISIBLE);
        } else if (refundStatus == 99) {//审批不通过
            // Here the account note stays visible with the support text.
            tvRefundStatus.setText("审批不通过");
            tvRefundAccount.setText(Html.fromHtml("退款金额&emsp<font color= \"#FF5B4D\">¥" + String.format("%.2f", refundDetailBean.getRpcRefundDetailDTO().getNegotiateRefundPrice()) + "</font>"));
            tvRefundAccountDesc.setText("如有疑问，可咨询客服人员：400-0000-000");
            rlRefundmoney.setVisibility(VISIBLE);
            tvRefundAccountDetail.setVisibility(VISIBLE);
        }
    }

    /**
     * Pads only single-character input: "5" becomes "05", while "" and "123" are returned
     * unchanged.
     */
    private String padTwoDigits(String str) {
        return (str.length() == 1) ? "0" + str : str;
    }

    /**
     * Hides every view that a status branch may show, so each render begins from the same state;
     * goods content is made visible here.
     */
    private void resetViews() {
        llGoodsContent.setVisibility(VISIBLE);
        tvRefundStatusDesc.setVisibility(GONE);
        llRefundAddress.setVisibility(GONE);
        llRefundDone.setVisibility(GONE);
        rlRefundmoney.setVisibility(GONE);
        tvRefundAccountDetail.setVisibility(GONE);
        tvCancelRefund.setVisibility(GONE);
        tvAcceptRefund.setVisibility(GONE);

        tvDisacceptRefund.setVisibility(GONE);
        tvApplyOfficeRefund.setVisibility(GONE);
        tvVoucherSeller.setVisibility(GONE);
    }

    /**
     * Only the last countdown started is referenced; each reload cancels it before rendering
     * starts a new one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Created inside a countdown's onFinish, so it is non-null only after some countdown has
     * ended.
     */
    private CountDownTimer pollTimer;

    /**
     * Annotation ids use R2 while the comparisons below use R; both name the same five views.
     */
    @OnClick({R2.id.tv_refund_account_detail, R2.id.tv_cancel_refund, R2.id.tv_accept_refund, R2.id.tv_disaccept_refund, R2.id.tv_apply_office_refund})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Each handler reads refundDetailBean, so it expects a record to have been loaded.
        if (id == R.id.tv_refund_account_detail) {
            //明细
            List<List<RefundManageDetailBean.RpcRefundDetailDTOBean.RefundGoodsInfoListBean>> list = new ArrayList<>();

            // Opens the goods breakdown for the current record's goods list.
            showGoodsDetailDialog(refundDetailBean.getRpcRefundDetailDTO().getRefundGoodsInfoList());

        } else if (id == R.id.tv_cancel_refund) {
            //取消退款
            showConfirmDialog(true);

        } else if (id == R.id.tv_accept_refund) {
            //接受退款
            showConfirmDialog(false);

        } else if (id == R.id.tv_disaccept_refund) {
            //不接受退款
            MineModuleManager.openOfficeIntervention(this, 1, refundDetailBean.getRpcRefundDetailDTO().getRefundId(), totalRefundPrice);
        } else if (id == R.id.tv_apply_office_refund) {
            //申请官方介入
            MineModuleManager.openOfficeIntervention(this, 2, refundDetailBean.getRpcRefundDetailDTO().getRefundId(), totalRefundPrice);
        }
    }

    /**
     * Delivered on the main thread, so the reload and the view updates it causes start from the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUi(RefreshUiEvent event) {
        // Reloads by serial number, which re-renders and restarts any countdown.
        mPresenter.loadRefundDetailBySerial(serialNumber);
    }


    /**
     * One dialog layout serves both actions; the flag picks the prompt text and the presenter call
     * on confirm.
     */
    private void showConfirmDialog(boolean isCancelRefund) {
        // Replaces popupWindow, so the handlers inside close this new popup.
        popupWindow = CustomPopupWindow.builder(this)
                .layout(R.layout.dialog_module_mine_delete_contractbody)
                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .gravity(CustomPopupWindow.POSITION_CENTER)
                .createListener(new CustomPopupWindow.OnDialogCreateListener() {
                    @Override
                    public void initView(CustomPopupWindow window, View contentView) {
                        TextView tvContext = contentView.findViewById(R.id.tv_context);
                        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
                        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
                        if (isCancelRefund) {
                            tvContext.setText("您确认取消退款？");
                        } else {
                            tvContext.setText("您确认接受退款？");
                        }


                        // The lambda captures the method's flag, so the confirm action matches the
                        // prompt text set above.
                        tvConfirm.setOnClickListener((v) -> handleConfirm(isCancelRefund, v));
                        tvCancel.setOnClickListener((v) -> handleCancel(v));
                    }

                    /**
                     * 确认按钮点击事件
                     */
                    private void handleConfirm(boolean isCancelRefund, View view) {
                        // Cancelling calls loadRefundDetail and accepting calls loadRefundRecord,
                        // each with the refund id of the current record.
                        if (isCancelRefund) {
                            mPresenter.loadRefundDetail(refundDetailBean.getRpcRefundDetailDTO().getRefundId());
                        } else {
                            mPresenter.loadRefundRecord(refundDetailBean.getRpcRefundDetailDTO().getRefundId());
                        }

                        // Dismisses after the request starts; the result arrives through the
                        // presenter's callbacks.
                        popupWindow.dismiss();
                    }

                    /**
                     * 取消按钮点击事件
                     */
                    private void handleCancel(View view) {
                        popupWindow.dismiss();
                    }
                })
                .build();
        popupWindow.show();
    }

    /**
     * The breakdown popup lists each goods entry through RefundDetailDifiniteAdapter.
     */
    private void showGoodsDetailDialog(List<RefundManageDetailBean.RpcRefundDetailDTOBean.RefundGoodsInfoListBean> refundGoodsInfoList) {
        popupWindow = CustomPopupWindow.builder(this)
                .layout(R.layout.mine_refund_detail_difinite_dialog)
                .gravity(CustomPopupWindow.POSITION_CENTER)
                .createListener(new CustomPopupWindow.OnDialogCreateListener() {
                    @Override
                    public void initView(CustomPopupWindow window, View contentView) {
                        TextView tvTitle = contentView.findViewById(R.id.tv_title);
                        ImageView ivClose = contentView.findViewById(R.id.iv_close);
                        TextView tvAccount = contentView.findViewById(R.id.tv_account);
                        TextView tv_remark = contentView.findViewById(R.id.tv_remark);
                        ListView lvGoods = contentView.findViewById(R.id.lv_goods_content);
                        tvTitle.setText("明细");
                        // The total line appears only for more than one entry and shows the
                        // negotiated price, not totalRefundPrice.
                        if (refundGoodsInfoList != null && refundGoodsInfoList.size() > 1) {
                            tvAccount.setVisibility(VISIBLE);
                            tvAccount.setText(Html.fromHtml("总退款金额&emsp<font color= \"#FF5B4D\">¥" + String.format("%.2f", refundDetailBean.getRpcRefundDetailDTO().getNegotiateRefundPrice()) + "</font>"));
                        }
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });

                        // The third adapter argument is passed as false.
                        lvGoods.setAdapter(new RefundDetailDifiniteAdapter(RefundDetailActivity.this, refundGoodsInfoList, false));

                    }
                })
                .build();
        popupWindow.show();
    }

    /**
     * Cancels both timers before destruction so no tick touches views and no poll calls the
     * presenter afterwards.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (pollTimer != null) {
            pollTimer.cancel();
        }

        super.onDestroy();
    }

    /**
     * Presenter callback for both the first load and every reload.
     */
    @Override
    public void onRefundDetailLoaded(RefundManageDetailBean refundDetailBean) {
        this.refundDetailBean = refundDetailBean;
        // Cancelling first ensures only the new render's countdown updates the status text and
        // only one poll is pending.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (pollTimer != null) {
            pollTimer.cancel();
        }
        // Adds a RefundDetailFragment built from the new record into fl_child_content on every
        // load.
        addFragment(R.id.fl_child_content, RefundDetailFragment.newInstance(refundDetailBean));
        // Rendering must follow the field assignment above, since renderDetail reads the field
        // rather than the parameter.
        renderDetail();
        // Closes the loading dialog opened by initData; later reloads find it closed and skip
        // this.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Lets the presenter ask for a fresh load of the same serial number.
     */
    @Override
    public void onRefreshRequested() {
        mPresenter.loadRefundDetailBySerial(serialNumber);
    }

    /**
     * Assumes initWidget has created loadingDialog, since there is no null check here.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
