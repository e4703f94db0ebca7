/*
 * Shows the goods of one sub-order that can be refunded and lets the user pick some of them before
 * moving on to the submit screen. init reads the sub-order id from the intent, registers with
 * EventBus and, only when the id is present, posts it to the goodsRefundList endpoint. A non-empty
 * reply is stored in data and handed to initViews, which builds the adapter and wires the row,
 * select-all and apply listeners. Each row's selection lives in its DataBean's checkBox flag, so
 * the adapter, the select-all box and the apply button all read the same list. A
 * RefundSuccessEvent closes the screen, and onDestroy unregisters from EventBus.
 */
package com.braderex.app.servicemall.act;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.servicemall.adapter.ApplyRefundAdapter;
import com.braderex.app.servicemall.bean.RefundGoodsListBean;
import com.braderex.app.servicemall.event.RefundSuccessEvent;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 申请退款页面
 */
public class ApplyRefundActivity extends BaseActivity{

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.cb_choose_checkbox)
    CheckBox cbChoosecheckbox;
    @BindView(R.id.cb_choose_all)
    LinearLayout cbChooseall;
    @BindView(R.id.tv_reply)
    Button tvReply;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    private ApplyRefundAdapter adapter;
    /**
     * Goods list from the last successful reply; the listeners write selections into these beans,
     * and the same list is passed on to the submit screen.
     */
    private List<RefundGoodsListBean.DataBean> data;
    private String subOrderId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_refund2;
    }

    @Override
    protected void init() {
        setNavTitle(R.string.tv_apply_refund);
        isShowTitleLine(true);
        // Pairs with the unregister in onDestroy; without it onEventMainThread never runs and this
        // screen stays open after a refund is submitted.
        EventBus.getDefault().register(this);
        // With no id the request is skipped, so the list stays empty and no listeners are
        // attached.
        subOrderId = getIntent().getStringExtra("refundGoodsList_id");
        if(subOrderId !=null){
            initData();
        }
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("subOrderId",subOrderId);
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/orderapi/goodsRefundList", map).build()
                .execute(new BeanCallback<RefundGoodsListBean>(this) {

                    @Override
                    public void onSuccess(RefundGoodsListBean response) {
                        // A missing or empty list leaves data null and skips initViews, so the
                        // select-all and apply buttons get no click handlers.
                        if(response.getData()==null || response.getData().size() == 0)return;
                        data = response.getData();
                        initViews((ArrayList<RefundGoodsListBean.DataBean>) data);
                    }
                });

    }

    private void initViews(final ArrayList<RefundGoodsListBean.DataBean> data) {
        // The first reply creates and attaches the adapter; any later call only refreshes it.
        if(adapter == null){
            adapter = new ApplyRefundAdapter(this,data,true);
            listview.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }

        //商品点击选中事件
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                List<Object> list = new ArrayList<>();
                list.add(adapterView);
                list.add(view);
                list.add(Integer.valueOf(i));
                list.add(Long.valueOf(l));
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/act/ApplyRefundActivity$2",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // Toggles the tapped row, then counts the selected rows, so the select-all box is
                // checked only when every row is selected: 3 of 3 checks it, 2 of 3 clears it.
                RefundGoodsListBean.DataBean dataBean = data.get(i);
                if(dataBean.getCheckBox()){
                    dataBean.setCheckBox(false);
                }else {
                    dataBean.setCheckBox(true);
                }
                int j=0;
                for(int k=0;k<data.size();k++){
                    if(data.get(k).getCheckBox()){
                        j++;
                    }
                }
                if(j == data.size()){
                    cbChoosecheckbox.setChecked(true);
                }else {
                    cbChoosecheckbox.setChecked(false);
                }

                // Redraws the rows so the tapped one shows its new flag.
                adapter.notifyDataSetChanged();
            }
        });

        //全选按钮
        cbChooseall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/act/ApplyRefundActivity$3", "onClick",
                        "onClick(Landroid/view/View;)V");
                // The box's current state decides the direction: if it is checked, every row is
                // cleared; if it is unchecked, every row is selected, and the box flips to match
                // either way.
                if (cbChoosecheckbox.isChecked()) {
                    cbChoosecheckbox.setChecked(false);
                    for (int i = 0; i < data.size(); i++) {
                        RefundGoodsListBean.DataBean dataBean = data.get(i);
                        dataBean.setCheckBox(false);
                    }
                } else {
                    cbChoosecheckbox.setChecked(true);
                    for (int i = 0; i < data.size(); i++) {
                        RefundGoodsListBean.DataBean dataBean = data.get(i);
                        dataBean.setCheckBox(true);

                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        //申请退款按钮点击事件
        tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/act/ApplyRefundActivity$4", "onClick",
                        "onClick(Landroid/view/View;)V");
                Boolean jump = false;
                StringBuffer stringBuffer = new StringBuffer();

                // Joins the ids of the selected rows with commas, so ids 7 and 9 give "7,9,", and
                // the trailing comma is cut off below; jump records whether anything was selected
                // at all.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getCheckBox()) {
                        jump = true;
                        stringBuffer.append(data.get(i).getId()).append(",");
                    }
                }
                if(jump){
                    Bundle bundle = new Bundle();
                    // The whole list, selected or not, is passed on, and the submit screen filters
                    // it again by the checkBox flag.
                    bundle.putString("shopId",stringBuffer.toString().substring(0,stringBuffer.length()-1));
                    bundle.putString("shopSubOrderId",subOrderId);
                    bundle.putSerializable("shopDetails", data);
                    gotoActivity(ApplyRefundSubmitActivity.class,bundle);
                }else{
                    ToastUtil.showToast("未选择商品");
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posted by the submit screen after a successful refund, so both screens close together.
     */
    @Subscribe
    public void onEventMainThread(RefundSuccessEvent event){
        this.finish();
    }
}
