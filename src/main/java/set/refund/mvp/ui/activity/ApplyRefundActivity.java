/*
 * Shows the goods of one sub-order that can be refunded, and lets the user pick some and submit
 * them. initData reads the subOrderId extra and asks the presenter for the goods. The presenter
 * answers through showRefundGoods or showError, which switch between the goods list and the
 * no-data panel. Submitting turns the adapter's picks into goods instance ids and asks the
 * presenter for their detail; openRefundResult then opens the detail page with the chosen goods as
 * JSON. Any RefreshUiEvent from the event bus closes the page.
 */
package set.refund.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.RefundGoodsBean;
import com.braderex.app.lib.common.module.mine.bean.RefundGoodsDetail;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.utils.SimpleGson;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import set.event.RefreshUiEvent;
import set.refund.adapter.ApplyRefundAdapter;
import set.refund.di.component.DaggerApplyRefundComponent;
import set.refund.di.module.ApplyRefundModule;
import set.refund.layoutmanager.FullyLinearLayoutManager;
import set.refund.mvp.contract.ApplyRefundContract;
import set.refund.mvp.presenter.ApplyRefundPresenter;

/**
 * 申请退款页面
 * 1. 展示退款商品列表
 */
@Route(path = "/mine/ApplyRefundActivity")
public class ApplyRefundActivity extends BaseMvpActivity<ApplyRefundPresenter> implements ApplyRefundContract.View {

    /**
     * Each bound view is assigned by ApplyRefundActivity_ViewBinding when the layout is bound, and
     * set back to null by its unbind.
     */
    @BindView(R.id.ct_title)                CommonTitleBar     ctTitle;
    @BindView(R.id.rv_refund_goods)         RecyclerView       rvRefundGoods;
    @BindView(R.id.tv_auth_des)             TextView           tvAuthDes;
    @BindView(R.id.tv_error_message)        TextView           tvErrorMessage;
    @BindView(R.id.ll_goods_content)        LinearLayout       llGoodsContent;
    @BindView(R.id.tv_back_to)              TextView           tvBackTo;
    @BindView(R.id.ll_no_data)              LinearLayout       llNoData;
    @BindView(R.id.tv_submit)               TextView           tvSubmit;
    /**
     * Created only in showGoodsList, and only when the list is non-empty; the submit branch reads
     * the selection from it.
     */
    private                                 ApplyRefundAdapter adapter;
    /**
     * Read once from the launching intent and reused for the goods-detail request, so both
     * presenter calls target the same sub-order.
     */
    private                                 String             subOrderId;
    private                                 List<RefundGoodsBean> goodsList = new ArrayList<>();
    /**
     * Kept as a field because openRefundResult serializes it after the presenter replies, which is
     * after the click handler has returned.
     */
    private ArrayList<RefundGoodsBean> selectedGoods;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide graph and a module holding this view, then
        // injects mPresenter, which initData and submitRefund call.
        DaggerApplyRefundComponent.builder()
                .appComponent(appComponent)
                .applyRefundModule(new ApplyRefundModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_apply_refund;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Null if the extra is missing; the value is passed to the presenter unchanged.
        subOrderId = intent.getStringExtra("subOrderId");

        mPresenter.loadRefundGoods(subOrderId);
    }

    /**
     * A null or empty list counts as no data: the no-data panel shows and submit becomes
     * INVISIBLE, which keeps its layout space. Otherwise a fresh adapter and layout manager
     * replace any earlier ones.
     */
    private void showGoodsList(List<RefundGoodsBean> data) {
        if (data != null && data.size() > 0) {
            llGoodsContent.setVisibility(View.VISIBLE);
            tvSubmit.setVisibility(View.VISIBLE);
            goodsList = data;

            adapter = new ApplyRefundAdapter(this, goodsList);
            FullyLinearLayoutManager manager = new FullyLinearLayoutManager(rvRefundGoods);
            rvRefundGoods.setLayoutManager(manager);
            rvRefundGoods.setAdapter(adapter);
        } else {
            llNoData.setVisibility(View.VISIBLE);
            tvSubmit.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.tv_back_to, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_to:
                finish();
                break;
            case R.id.tv_submit:
                // The adapter exists only after a non-empty list was shown, which is also the only
                // case in which this class makes submit visible.
                selectedGoods = adapter.getSelectedGoods();
                if (selectedGoods.size() == 0) {
                    SimpleToast.showToast("请先选择需要退款的商品");
                    return;
                }

                // Appends each pick followed by a comma, so two picks A and B give "A,B,". The
                // string is only written to an error-level log line and is not sent anywhere.
                StringBuffer buf = new StringBuffer();
                for (int i = 0; i < selectedGoods.size(); i++) {
                    buf.append(selectedGoods.get(i) + ",");
                }
                AppContext.logger().e("选择的商品列表" + buf.toString());


                submitRefund(selectedGoods);
                break;
        }
    }

    /**
     * Collects each selected good's instance id as a Long, in selection order; two picks with ids
     * 12 and 34 give [12, 34].
     */
    private void submitRefund(List<RefundGoodsBean> selectedGoods) {
        // Returns early on an empty selection; onViewClicked already stops before this point and
        // shows a toast.
        if (selectedGoods != null && selectedGoods.size() == 0)
            return;

        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < selectedGoods.size(); i++) {
            ids.add(Long.valueOf(selectedGoods.get(i).getGoodsInstId()));
        }

        mPresenter.loadGoodsDetail(subOrderId, ids);
    }

    @Override
    public void showRefundGoods(List<RefundGoodsBean> data) {
        showGoodsList(data);
    }

    @Override
    public void showError(String message) {
        // Reaches the same end state as an empty list, but also hides the goods content and shows
        // the message text.
        llNoData.setVisibility(View.VISIBLE);
        llGoodsContent.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.INVISIBLE);
        tvErrorMessage.setText(message);
    }

    /**
     * Ignores the detail data from the presenter; the next page gets the goods chosen at submit,
     * serialized as JSON.
     */
    @Override
    public void openRefundResult(RefundGoodsDetail data) {
        //跳转下一页，带上数据
        MineModuleManager.openApplyRefundDetail(this, SimpleGson.toJson(selectedGoods));
    }

    /**
     * Delivered on the main thread; any RefreshUiEvent closes this page, whatever the event
     * carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUi(RefreshUiEvent event) {
        finish();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
