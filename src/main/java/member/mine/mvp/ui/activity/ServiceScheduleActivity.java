/*
 * Shows a service's progress as a list, or an empty-state message. initData reads a
 * ServiceProgressBean and an operation-log list from the intent. For "OrderService" the list is
 * built from the logs alone. For "ShopService" the presenter loads service details, which come
 * back through showServiceSchedule or showError. Any other service type leaves the screen as
 * inflated.
 */
package member.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.OrderDetailBean;
import com.braderex.app.lib.common.module.mine.bean.ServiceDetailBean;
import com.braderex.app.lib.common.module.mine.bean.ServiceProgressBean;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import member.adapter.ServiceScheduleAdapter;
import member.mine.di.component.DaggerServiceScheduleComponent;
import member.mine.di.module.ServiceScheduleModule;
import member.mine.mvp.contract.ServiceScheduleContract;
import member.mine.mvp.presenter.ServiceSchedulePresenter;

/**
 * Description 服务进度
 */
@Route(path ="/mine/ServiceScheduleActivity")
public class ServiceScheduleActivity extends BaseMvpActivity <ServiceSchedulePresenter>
        implements ServiceScheduleContract.View{

    @BindView(R.id.bar_common)
    CommonTitleBar barCommon;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.nodata_text)
    TextView nodataText;
    @BindView(R.id.orderlist_bt_more)
    Button orderlistBtMore;

    /**
     * The "data" extra must be present, because initData reads its service type directly.
     */
    private ServiceProgressBean progressBean;
    /**
     * Comes from the "serverOperationlog" extra and goes to the adapter on both paths. For
     * OrderService it alone decides whether the empty state appears.
     */
    private ArrayList<OrderDetailBean.OperationlogListBean> operationLogList;

    /**
     * Looked up by hand rather than bound. It is shown whenever the list is hidden.
     */
    private View emptyView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerServiceScheduleComponent.builder()
                .appComponent(appComponent)
                .serviceScheduleModule(new ServiceScheduleModule(this))
                .build()
                .injectServiceScheduleActivity(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_module_mine_service_schedule;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        emptyView = findViewById(R.id.orderlist_nodata);
        // Any title-bar click closes the screen, whatever its index.
        barCommon.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleClicked(View v, int which, String name) {
                finish();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        progressBean = (ServiceProgressBean) getIntent().getSerializableExtra("data");
        // Unchecked cast: the extra must be an ArrayList of OperationlogListBean, or be absent.
        operationLogList = (ArrayList<OrderDetailBean.OperationlogListBean>) getIntent().getSerializableExtra("serverOperationlog");
        if("OrderService".equals(progressBean.getServiceType())){
            setupAdapter(null);
        }else if("ShopService".equals(progressBean.getServiceType())){
            mPresenter.loadSchedule(progressBean);
        }
    }

    /**
     * Has the same visible result as showEmptyState; msg is not displayed.
     */
    @Override
    public void showError(String msg) {
        lv.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        nodataText.setText("暂无服务进度");
        orderlistBtMore.setVisibility(View.GONE);
    }

    @Override
    public void showServiceSchedule(List<ServiceDetailBean> result) {
        if (result != null && result.size() != 0) {
            ServiceScheduleAdapter adapter = new ServiceScheduleAdapter(this, operationLogList, result);
            lv.setAdapter(adapter);
        } else {
            showEmptyState();
        }
    }

    /**
     * OrderService path: result is null here, so the adapter gets only the logs. The empty state
     * appears only when the logs are null or empty.
     */
    private void setupAdapter(List<ServiceDetailBean> result){
        if (operationLogList == null || operationLogList.size() == 0) {
            showEmptyState();
        }else{
            ServiceScheduleAdapter adapter = new ServiceScheduleAdapter(this, operationLogList, result);
            lv.setAdapter(adapter);
        }
    }

    /**
     * Hides both the list and the "more" button, and shows the empty view with its text.
     */
    private void showEmptyState(){
        lv.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        nodataText.setText("暂无服务进度");
        orderlistBtMore.setVisibility(View.GONE);
    }
}
