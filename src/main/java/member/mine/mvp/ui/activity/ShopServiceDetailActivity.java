/*
 * Shows the service detail of one purchased item. initData reads shopType, orderStatus,
 * isCommented, goodsInstId and operateType from the launching Intent, and shopType picks one of
 * five presenter queries. The presenter answers through a show* callback. That callback stores a
 * CommentServiceBean (shopType 3, 5, 9, 10) or a ShopServiceBean (4, 13) and calls updateView,
 * which fills the header, sets which action buttons are visible and swaps in a fragment for the
 * type. Clicks open other screens through MineModuleManager or call presenter.applyService, whose
 * success reloads the data and posts a RefreshEvent.
 */
package member.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.CommentServiceBean;
import com.braderex.app.lib.common.module.mine.bean.ServiceProgressBean;
import com.braderex.app.lib.common.module.mine.bean.ShopServiceBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.servicemall.view.TipsDialog;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.ui.widget.CommonTitleBar;

import member.mine.di.component.DaggerShopServiceDetailComponent;
import member.mine.di.module.ShopServiceDetailModule;
import member.mine.mvp.contract.ShopServiceDetailContract;
import member.mine.mvp.presenter.ShopServiceDetailPresenter;
import member.mine.mvp.ui.fragment.GoodsCommonFragment;
import member.mine.mvp.ui.fragment.GoodsMarkFragment;
import member.mine.mvp.ui.fragment.GoodsTradFragment;
import member.utils.CommonUtil;
import member.view.ToastDialog;

import org.greenrobot.eventbus.EventBus;

import set.event.RefreshEvent;

/**
 * Callers open this screen by ARouter path and must put the Intent extras that initData reads, or
 * no query runs.
 */
@Route(path = "/mine/ShopServiceDetailActivity")
public class ShopServiceDetailActivity extends BaseMvpActivity<ShopServiceDetailPresenter> implements View.OnClickListener, ShopServiceDetailContract.View {
    @BindView(R2.id.order_detail_order_number)
    TextView orderDetailOrderNumber;
    @BindView(R2.id.order_detail_ispayment)
    TextView orderDetailIspayment;
    @BindView(R2.id.fg)
    FrameLayout fg;
    @BindView(R2.id.tv_look_service)
    TextView tvLookService;
    @BindView(R2.id.tv_apply)
    TextView tvApply;
    @BindView(R2.id.tv_submit_service)
    TextView tvSubmitService;
    @BindView(R2.id.tv_sure_refund)
    TextView tvSureRefund;
    @BindView(R2.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R2.id.tv_reply)
    TextView tvReply;
    @BindView(R2.id.ll_look)
    LinearLayout llLook;
    @BindView(R2.id.bar_common)
    CommonTitleBar barCommon;

    /**
     * Set only in the ShopServiceBean branch of updateView, so it holds data only after a load for
     * shopType 4 or 13.
     */
    private ShopServiceBean.StatusDTOBean statusDto;//状态数据
    /**
     * orderStatus and commented are compared as strings ("3"/"4" and "0"/"1") in updateButtons,
     * and operateType "1" or "2" selects which set of button rules applies there.
     */
    private String orderStatus;
    private String commented;
    private int shopType;
    private String operateType;

    /**
     * Sent with every query and with applyService to identify the item.
     */
    private String goodsInstId;
    /**
     * For a given shopType only one of these two is filled; isCommentBased decides which one the
     * rest of the class reads.
     */
    private CommentServiceBean commentService;
    private ShopServiceBean shopService;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, which initData and onClick call without a null check.
        DaggerShopServiceDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .shopServiceDetailModule(new ShopServiceDetailModule(this))
                .build()
                .injectShopServiceDetailActivity(this);
    }

    @Override
    public int getContentView() {
        // The @BindView fields refer to views inside this layout.
        return R.layout.layout_module_mine_shopping_detail;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // All six buttons share onClick; tvSureRefund is never shown or hidden by updateButtons,
        // so its visibility comes from the layout.
        tvLookService.setOnClickListener(this);
        tvSubmitService.setOnClickListener(this);
        tvApply.setOnClickListener(this);
        tvSureRefund.setOnClickListener(this);
        tvReply.setOnClickListener(this);
        tvEvaluate.setOnClickListener(this);

        // Any title bar click finishes the activity, whatever action or extra it reports.
        barCommon.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleClicked(View v, int action, String extra) {
                finish();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // shopType defaults to 0. Any value other than 3, 4, 5, 9, 10 or 13 starts no query, so no
        // show* callback runs and the views stay as laid out.
        shopType = getIntent().getIntExtra("shopType", 0);
        commented = getIntent().getStringExtra("isCommented");
        orderStatus = getIntent().getStringExtra("orderStatus");
        goodsInstId = getIntent().getStringExtra("goodsInstId");
        operateType = getIntent().getStringExtra("operateType");

        switch (shopType) {
            case 3:
                mPresenter.queryTradService(this, goodsInstId, operateType);
                break;
            case 5:
                mPresenter.queryTradServiceDetail(this, goodsInstId, operateType);
                break;
            case 4:
                mPresenter.queryMarkService(this, goodsInstId, operateType);
                break;
            case 13:
                mPresenter.queryCommonShopService(this, goodsInstId, operateType);
                break;
            case 10:
            case 9:
                mPresenter.queryCommonService(this, goodsInstId, operateType);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids are turned into strings by appending "". For shopType 4/13 the id comes from
        // statusDto and the rest from shopService's status DTO, which updateView set to the same
        // object.
        if (id == R.id.tv_look_service) {
            //查看服务进度
            MineModuleManager.openServiceSchedule(null, isCommentBased() ? new ServiceProgressBean("ShopService",
                    commentService.getStatusDTO().getId() + "", commentService.getStatusDTO().getSource() + "", commentService.getStatusDTO().getSubOrderId() + "", commentService.getStatusDTO().getTradeType() + "") :
                    new ServiceProgressBean("ShopService",
                            statusDto.getId() + "", shopService.getStatusDTO().getSource() + "", shopService.getStatusDTO().getSubOrderId() + "", shopService.getStatusDTO().getTradeType() + ""));
        } else if (id == R.id.tv_submit_service) {
            // Only shows a dialog; no request is made here.
            new TipsDialog(this).show();
        } else if (id == R.id.tv_apply) {
            // The sub-order id is an int in CommentServiceBean but a string in ShopServiceBean, so
            // it is parsed there; a non-numeric string throws NumberFormatException. The result
            // comes back through showActionSuccess.
            mPresenter.applyService(this, goodsInstId, isCommentBased() ? commentService.getStatusDTO().getSubOrderId() : Integer.parseInt(shopService.getStatusDTO().getSubOrderId()));
        } else if (id == R.id.tv_sure_refund) {
            if (isCommentBased()) {
                MineModuleManager.openConfirmRefund(commentService.getStatusDTO().getId() + "", commentService.getStatusDTO().getSubOrderId() + "");
            } else {
                MineModuleManager.openConfirmRefund(statusDto.getId() + "", statusDto.getSubOrderId() + "");
            }
        } else if (id == R.id.tv_reply) {
            if (isCommentBased()) {
                MineModuleManager.openReplyEvaluateNoResult(commentService.getStatusDTO().getId() + "", commentService.getStatusDTO().getSubOrderId() + "", commentService.getStatusDTO().getSellerId() + "");
            } else {
                MineModuleManager.openReplyEvaluateNoResult(statusDto.getId() + "", statusDto.getSubOrderId() + "", statusDto.getSellerId() + "");
            }
            // This detail screen closes once the reply screen is opened; the evaluate branch below
            // does the same.
            finish();
        } else if (id == R.id.tv_evaluate) {
            if (isCommentBased()) {
                MineModuleManager.openAddEvaluateNoResult(commentService.getStatusDTO().getId() + "", commentService.getStatusDTO().getSubOrderId() + "");
            } else {
                MineModuleManager.openAddEvaluateNoResult(statusDto.getId() + "", statusDto.getSubOrderId() + "");
            }
            finish();
        }
    }


    /**
     * Each show* callback stores its bean and redraws; a later callback replaces the stored bean
     * of the same kind.
     */
    @Override
    public void showCommentList(CommentServiceBean commentService) {
        this.commentService = commentService;
        updateView();
    }

    @Override
    public void showCommentDetail(CommentServiceBean commentService) {
        this.commentService = commentService;
        updateView();
    }

    @Override
    public void showServiceDetail(ShopServiceBean shopService) {
        this.shopService = shopService;
        updateView();
    }

    @Override
    public void showEvaluationList(CommentServiceBean commentService) {
        this.commentService = commentService;
        updateView();
    }

    @Override
    public void showShopService(ShopServiceBean shopService) {
        this.shopService = shopService;
        updateView();
    }

    @Override
    public void showActionSuccess() {
        new ToastDialog(this, R.layout.layout_module_mine_toast_pictrue_item, getString(R.string.submit_success)).showToast();
        // Re-reads the Intent and repeats the same query, so the screen redraws with the new
        // status.
        initData(null);

        // RefreshEvent(3) is posted to the default EventBus.
        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.TYPE_3));
    }

    private void updateView() {
        // Reset to visible on every redraw, because updateButtons may hide it again for
        // operateType "1".
        llLook.setVisibility(View.VISIBLE);
        if (isCommentBased()) {
            orderDetailOrderNumber.setText("商品编号：" + commentService.getStatusDTO().getGoodsId());
            // The status number is turned into a string and mapped to display text by CommonUtil.
            orderDetailIspayment.setText(CommonUtil.getSubOrderStatusText(commentService.getStatusDTO().getStatus() + "", ShopServiceDetailActivity.this));
            updateButtons(commentService.getStatusDTO().getStatus(), commentService.getStatusDTO().getTradeType());
        } else {
            statusDto = shopService.getStatusDTO();
            orderDetailOrderNumber.setText("商品编号：" + statusDto.getGoodsId());
            orderDetailIspayment.setText(CommonUtil.getSubOrderStatusText(statusDto.getStatus() + "", ShopServiceDetailActivity.this));
            updateButtons(statusDto.getStatus(), statusDto.getTradeType());
        }
        // Runs after every load, including the re-query from showActionSuccess. Each call puts a
        // fragment into R.id.fg, replacing any earlier one.
        setupFragment();
    }

    /**
     * commit() is asynchronous, so the fragment appears after this returns. Types 9, 10 and 13 get
     * both beans, one of which is null; type 4 gets shopService; types 3 and 5 get commentService.
     * Any other type opens a transaction that is never committed.
     */
    private void setupFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (shopType == 9 || shopType == 10 || shopType == 13) {
            transaction.replace(R.id.fg, createCommonFragment(shopType, shopService, commentService)).commit();
        } else if (shopType == 4) {
            transaction.replace(R.id.fg, createMarkFragment(shopService)).commit();
        } else if (shopType == 3 || shopType == 5) {
            transaction.replace(R.id.fg, createTradFragment(commentService)).commit();
        }
    }

    /**
     * Example: operateType "1", orderStatus "3", status "6", commented "0" shows the look and
     * evaluate buttons. With operateType "2", status "6" and commented "1" show reply, status "8"
     * shows apply, and status "2" with tradeType 5 shows submit. With tradeType 9 submit stays
     * hidden. Any other operateType leaves every button as it was.
     */
    private void updateButtons(String status, int tradeType) {

        if ("1".equals(operateType)) {
            if ("3".equals(orderStatus) || "4".equals(orderStatus)) {
                tvLookService.setVisibility(View.VISIBLE);
                if ("6".equals(status)) {
                    if ("0".equals(commented)) {//评价
                        tvEvaluate.setVisibility(View.VISIBLE);
                    } else {
                        tvEvaluate.setVisibility(View.GONE);
                    }
                } else {
                    tvEvaluate.setVisibility(View.GONE);
                }
            } else {
                llLook.setVisibility(View.GONE);
            }

        } else if (operateType.equals("2")) {
            //查看服务进度
            tvLookService.setVisibility(View.VISIBLE);
            //是否显示回复按钮
            if (status.equals("6")) {
                if (commented.equals("1")) {
                    tvReply.setVisibility(View.VISIBLE);
                } else {
                    tvReply.setVisibility(View.GONE);
                }
            } else {
                tvReply.setVisibility(View.GONE);
            }
            //是否显示申请按钮
            if (status.equals("8")) {
                tvApply.setVisibility(View.VISIBLE);
            } else {
                tvApply.setVisibility(View.GONE);
            }
            //是否显示提交按钮
            if (status.equals("2")) {
                // Only these trade types get the submit button when status is "2".
                switch (tradeType) {
                    case 3:
                    case 4:
                    case 5:
                    case 10:
                    case 13:
                        tvSubmitService.setVisibility(View.VISIBLE);
                        break;
                    default:
                        tvSubmitService.setVisibility(View.GONE);
                        break;
                }
            } else {
                tvSubmitService.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True for 3, 5, 9 and 10, which load a CommentServiceBean; false for 4, 13 and any other
     * value.
     */
    private boolean isCommentBased() {
        return shopType == 9 || shopType == 10 || shopType == 3 || shopType == 5;
    }

    private Fragment createCommonFragment(int shopType, ShopServiceBean shopService, CommentServiceBean commentService) {
        return GoodsCommonFragment.newInstance(shopType, shopService, commentService);
    }

    private Fragment createMarkFragment(ShopServiceBean shopService) {
        return GoodsMarkFragment.newInstance(shopService);
    }

    /**
     * Passes the field shopType, not a parameter, along with the given bean.
     */
    private Fragment createTradFragment(CommentServiceBean mCommentService) {
        return GoodsTradFragment.newInstance(shopType, mCommentService);
    }
}
