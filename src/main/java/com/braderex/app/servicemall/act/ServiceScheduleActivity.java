/*
 * Lists the progress steps of a service, using one of two sources chosen by the serviceType extra.
 * For OrderService it shows the serverOperationlog list passed in the intent, with no request. For
 * ShopService it posts goodsInstId, source, subOrderId and type to getServerProcessList and shows
 * the steps that come back. Both paths give ServiceScheduleAdapter the operation log and the shop
 * data, and both fall back to setNoDate when there is nothing to show. Any other serviceType, or a
 * missing one, leaves the screen as the layout draws it.
 */
package com.braderex.app.servicemall.act;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.servicemall.adapter.ServiceScheduleAdapter;
import com.braderex.app.servicemall.bean.NewOrderDetailBean;
import com.braderex.app.servicemall.bean.ScheduleBean;
import com.braderex.app.servicemall.bean.ShopServiceDetailBean;
import com.braderex.app.utils.OkHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceScheduleActivity extends BaseActivity{
    @BindView(R.id.lv)
    ListView lv;
    /**
     * Read from the serializable serverOperationlog extra; it is null when the caller sent none.
     */
    private ArrayList<NewOrderDetailBean.DataBean.OperationlogListBean> serverOperationlog;
    @BindView(R.id.nodata_text)
    TextView nodata_text;
    @BindView(R.id.orderlist_bt_more)
    Button orderlist_bt_more;
    @BindView(R.id.orderlist_nodata)
    View orderlist_nodata;
    @BindView(R.id.nodata_pic)
    ImageView nodata_pic;
    /**
     * Set only by a non-empty getServerProcessList reply, so it stays null on the OrderService
     * path.
     */
    private ArrayList<ShopServiceDetailBean.DataBean> shopData;
    private String serviceType;
    private String goodsInstId;
    private String source;
    private String subOrderId;
    private String type;
    private List<ScheduleBean.DataBean> data;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_schedule;
    }

    @Override
    protected void init() {
        setNavTitle(R.string.tv_service_schedule);
        isShowTitleLine(true);
        serviceType = getIntent().getStringExtra("serviceType");
        serverOperationlog = (ArrayList<NewOrderDetailBean.DataBean.OperationlogListBean>) getIntent().getSerializableExtra("serverOperationlog");
        goodsInstId = getIntent().getStringExtra("goodsInstId");
        source = getIntent().getStringExtra("source");
        subOrderId = getIntent().getStringExtra("subOrderId");
        type = getIntent().getStringExtra("type");
        // equals is called on the constant, so a null serviceType matches neither branch and
        // throws nothing.
        if("OrderService".equals(serviceType)){
            initOrderServiceData();
        }else if("ShopService".equals(serviceType)){
            initShopService();
        }

    }

    private void initShopService() {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsInstId",goodsInstId);
        params.put("source", source);
        params.put("subOrderId",subOrderId);
        params.put("type",type);
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/goodsapi/getServerProcessList", params)
                .build()
                .execute(new BeanCallback<ShopServiceDetailBean>(this) {
                    @Override
                    public void onSuccess(ShopServiceDetailBean response) {
                        if (response.getData()!=null&&response.getData().size()!=0){
                            // The adapter receives both lists; serverOperationlog here is whatever
                            // the intent carried and may be null.
                            shopData = (ArrayList<ShopServiceDetailBean.DataBean>) response.getData();
                            ServiceScheduleAdapter serviceScheduleAdapter = new ServiceScheduleAdapter(ServiceScheduleActivity.this,
                                    serverOperationlog,shopData);
                            lv.setAdapter(serviceScheduleAdapter);
                        }else {
                            setNoDate();
                        }
                    }
                });
    }

    private void initOrderServiceData() {
        // A null log and an empty log both lead to the no-data view.
        if (serverOperationlog != null&& serverOperationlog.size()!=0) {
            ServiceScheduleAdapter serviceScheduleAdapter = new ServiceScheduleAdapter(this, serverOperationlog,shopData);
            lv.setAdapter(serviceScheduleAdapter);
        }else {
            setNoDate();
        }
    }

    /**
     * Replaces the list with the no-data view, shows the 暂无服务进度 text and hides the view's button.
     */
    private void setNoDate() {
        lv.setVisibility(View.GONE);
        orderlist_nodata.setVisibility(View.VISIBLE);
        nodata_text.setText("暂无服务进度");
        orderlist_bt_more.setVisibility(View.GONE);
    }


}
