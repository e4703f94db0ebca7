/*
 * Shows the details of one evaluation: three rating bars, the evaluation text, an optional reply,
 * and the goods and order it concerns. initWidget reads the seller flag and three ids from the
 * intent and picks the two section headings from the flag. initData passes those stored values to
 * the presenter's load call, so they hold their values only if initWidget ran first.
 * showEvaluateDetail, the view-contract callback, fills every view from the returned bean.
 */
package member.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.EvaluateDetailBean;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import member.mine.di.component.DaggerEvaluateDetailComponent;
import member.mine.di.module.EvaluateDetailModule;
import member.mine.mvp.contract.EvaluateDetailContract;
import member.mine.mvp.presenter.EvaluateDetailPresenter;
import member.utils.ImageUtil;

/**
 * 评价详情
 **/
@Route(path = "/mine/EvaluateDetailsActivity")
public class EvaluateDetailsActivity extends BaseMvpActivity<EvaluateDetailPresenter>
        implements EvaluateDetailContract.View {

    @BindView(R2.id.rb_customer_satisfaction)
    RatingBar rbCustomerSatisfaction;
    @BindView(R2.id.rb_buss_efficiency)
    RatingBar rbBussEfficiency;
    @BindView(R2.id.rb_service_satisfaction)
    RatingBar rbServiceSatisfaction;
    @BindView(R2.id.textView1)
    TextView textView1;
    @BindView(R2.id.tv_rec_time)
    TextView tvRecTime;
    @BindView(R2.id.tv_rec_content)
    TextView tvRecContent;
    @BindView(R2.id.textView2)
    TextView textView2;
    @BindView(R2.id.tv_reply_time)
    TextView tvReplyTime;
    @BindView(R2.id.tv_reply_content)
    TextView tvReplyContent;
    @BindView(R2.id.rl_replay_info)
    RelativeLayout rlReplayInfo;
    @BindView(R2.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R2.id.tv_service_num)
    TextView tvServiceNum;
    @BindView(R2.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R2.id.tv_goods_content)
    TextView tvGoodsContent;
    @BindView(R2.id.tv_goods_category)
    TextView tvGoodsCategory;
    @BindView(R2.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R2.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R2.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R2.id.bar_common)
    CommonTitleBar barCommon;


    /**
     * Intent extra read in initWidget and passed unchanged to the presenter; null when the extra
     * is absent.
     */
    private String goodsInstId;

    private String orderId;
    private String buyerId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

        super.setupActivityComponent(appComponent);

        // Builds the component from the app component and a module wrapping this view, then
        // injects this activity, which sets the inherited mPresenter used in initData.
        DaggerEvaluateDetailComponent.builder()
                .appComponent(appComponent)
                .evaluateDetailModule(new EvaluateDetailModule(this))
                .build()
                .injectEvaluateDetailsActivity(this);
    }

    /**
     * Defaults to false when the extra is missing; it decides the headings and is also sent to the
     * presenter.
     */
    private boolean isSeller;

    @Override
    public int getContentView() {
        return R.layout.layout_module_mine_evaluate_details;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        isSeller = getIntent().getBooleanExtra("isSeller", false);
        goodsInstId = getIntent().getStringExtra("goodsInstId");
        orderId = getIntent().getStringExtra("orderId");
        buyerId = getIntent().getStringExtra("buyerId");

        // A seller sees the evaluation as received and the reply as their own; a buyer sees the
        // reverse.
        if (isSeller) {
            textView1.setText("收到评价");
            textView2.setText("我的回复");
        } else {
            textView1.setText("我的评价");
            textView2.setText("收到回复");
        }

        // Any click on the title bar finishes the screen, whatever the status code or title passed
        // in.
        barCommon.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleClicked(View view, int statusCode, String title) {
                EvaluateDetailsActivity.this.finish();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPresenter.loadEvaluateDetail(this, goodsInstId, buyerId, orderId, isSeller);
    }

    @Override
    public void showEvaluateDetail(EvaluateDetailBean info) {

        // The bean values are applied as raw progress, not through setRating, so they are read in
        // the bar's progress units.
        rbCustomerSatisfaction.setProgress(info.getCustomerService());
        rbBussEfficiency.setProgress(info.getBusinessService());
        rbServiceSatisfaction.setProgress(info.getServiceSatisficing());

        tvRecTime.setText(info.getEvaluateDate());
        tvRecContent.setText(info.getEvaluateContent());

        // TextUtils.isEmpty is true for both null and "", so a missing reply date hides the whole
        // reply block; only the date is tested, not the reply content.
        if (TextUtils.isEmpty(info.getReplyDate())) {
            rlReplayInfo.setVisibility(View.GONE);
        } else {
            rlReplayInfo.setVisibility(View.VISIBLE);
            tvReplyTime.setText(info.getReplyDate());
            tvReplyContent.setText(info.getReplyContent());
        }

        // With no goods info, the ratings and texts set above stay shown and the goods views keep
        // their layout defaults.
        if (info.getGoodsInfo() == null)
            return;

        ImageUtil.loadImage(getApplication(), info.getGoodsInfo().getGoodsPic(), ivGoodsImg);
        tvServiceNum.setText("服务编号：" + info.getGoodsInfo().getServiceNo());
        tvGoodsTitle.setText("商品名称：" + info.getGoodsInfo().getGoodsName());


        // Each name is followed by one space; for properties "Red" and "Large" the text becomes
        // "Red Large " with a trailing space.
        StringBuilder propertyNames = new StringBuilder();
        for (EvaluateDetailBean.GoodsInfoBean.PropertyBean propertyBean : info.getGoodsInfo().getPropertyList()) {
            propertyNames.append(propertyBean.getName()).append(" ");
        }

        tvGoodsContent.setText("构成：" + propertyNames.toString());
        tvGoodsCategory.setText("类别：" + info.getGoodsInfo().getCategoryName());
        tvGoodsPrice.setText("单价：" + info.getGoodsInfo().getGoodsPrice());
        tvGoodsCount.setText("数量：" + info.getGoodsInfo().getCount());
        // createTime is parsed as epoch milliseconds and shown in the device's default time zone;
        // for example "0" gives 1970-01-01 00:00:00 in UTC, shifted by the local offset.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE); //格式化对象
        Date date = new Date(Long.parseLong(info.getGoodsInfo().getCreateTime()));


        tvOrderTime.setText("交易时间：" + formatter.format(date));
    }
}
