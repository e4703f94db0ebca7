/*
 * Shows one of two lists of contract subjects: the body list when listType is 1, and the knowledge
 * list otherwise. The presenter loads the data, and one of two adapters draws it into its own list
 * view. initWidget reads the "type" extra and starts the first load. initData registers on the
 * EventBus and attaches the adapter. When the screen was opened with come="confirmOrder", tapping
 * a body row returns that row to the caller. Both adapters send remove and set-default taps to the
 * presenter, which answers through showContractBody or showContractBodyDraft, onStatusChanged and
 * onLoadStart. subjectList keeps the last loaded rows, and the row picker and the default rebuild
 * both index into it by position.
 */
package set.seting.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.ContractBodyBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import member.view.NoScrollListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import set.adapter.ContractBodyAdapter;
import set.adapter.ContractKnowledgeAdapter;
import set.event.RefreshEvent;
import set.seting.di.component.DaggerContractBodyListComponent;
import set.seting.di.module.ContractBodyListModule;
import set.seting.mvp.contract.ContractBodyListContract;
import set.seting.mvp.presenter.ContractBodyListPresenter;

@Route(path = "/mine/ContractBodyListActivity")
public class ContractBodyListActivity extends BaseMvpActivity<ContractBodyListPresenter> implements View.OnClickListener, ContractBodyAdapter.ContractRemoveLrData, ContractBodyAdapter.ContractSetDefaultLrData, ContractKnowledgeAdapter.ContractRemoveData, ContractKnowledgeAdapter.ContractSetDefaultData, ContractBodyListContract.View {

    @BindView(R.id.contract_address_listview)
    NoScrollListView myLvAddress;
    @BindView(R.id.bar_common)
    CommonTitleBar barCommon;
    @BindView(R.id.contract_body_listview)
    NoScrollListView myLvBody;
    @BindView(R.id.contract_knowledge_listview)
    NoScrollListView myLvKg;
    @BindView(R.id.contract_no_record)
    TextView tvNoRecord;
    @BindView(R.id.contract_body_list_add)
    Button btBodyAdd;
    // 1 为合同主体列表，否则为知识主体列表
    private int listType;
    /**
     * Created lazily by setupAdapter and then reused; refreshDefault replaces its items in place.
     */
    private ContractKnowledgeAdapter knowledgeAdapter;
    private ContractBodyAdapter bodyAdapter;
    /**
     * Rows from the latest non-empty load, set in showContractBody or showContractBodyDraft. An
     * empty or failed load leaves the previous rows here.
     */
    private List<ContractBodyBean.SubjectListBean> subjectList;

    /**
     * Builds the Dagger component from the app component and a module that wraps this view, then
     * injects this activity; that injection is what sets mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerContractBodyListComponent
                .builder()
                .appComponent(appComponent)
                .contractBodyListModule(new ContractBodyListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_module_mine_contract_bodylist;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // initWidget runs before initData, so the list type is read here, before it picks the list.
        listType = getIntent().getIntExtra("type", 1);
        btBodyAdd.setOnClickListener(this);
        // The title, the add button's text and the first request all depend on the mode read just
        // above.
        if (isBodyType()) {
            barCommon.getCenterTextView().setText(R.string.contract_main_body);
            btBodyAdd.setText(R.string.add_contract_main_body);
            mPresenter.loadContractBody(this);
        } else {
            barCommon.getCenterTextView().setText(R.string.contract_knowledge_body);
            btBodyAdd.setText(R.string.add_contract_knowledge_body);
            mPresenter.loadContractBodyDetail(this);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Unregistered in onDestroy; the registration lets RefreshEvent posts reach
        // onEventRefresh.
        EventBus.getDefault().register(this);
        String comeFrom = getIntent().getStringExtra("come");
        setupAdapter();
        // Calling equals on the literal means a missing "come" extra gives false instead of
        // throwing.
        if ("confirmOrder".equals(comeFrom)) {
            myLvBody.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // The tapped position indexes subjectList, which is the same list
                    // bindBodyAdapter gave the adapter, so row 3 on screen returns
                    // subjectList.get(2). The row is sent back under "data" with RESULT_OK, and
                    // the screen then closes.
                    Intent intent = new Intent();
                    intent.putExtra("data", (Serializable) subjectList.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    /**
     * 展示合同主体
     */
    @Override
    public void showContractBody(ContractBodyBean data) {
        // A non-empty result shows the list and hides the "no record" text. An empty result clears
        // the list view's adapter and shows that text.
        if (data.getSubjectList().size() > 0) {
            myLvBody.setVisibility(View.VISIBLE);
            subjectList = data.getSubjectList();
            tvNoRecord.setVisibility(View.GONE);
            bindBodyAdapter(subjectList);
        } else {
            myLvBody.setAdapter(null);
            tvNoRecord.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String errorMsg) {
        // On a failed load the body list is emptied and the "no record" text is shown, the same as
        // for an empty result.
        myLvBody.setAdapter(null);
        tvNoRecord.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContractBodyDraft(ContractBodyBean data) {
        // Same rules as showContractBody, but for the knowledge list view and its adapter.
        if (data.getSubjectList().size() > 0) {
            subjectList = data.getSubjectList();
            myLvKg.setVisibility(View.VISIBLE);
            tvNoRecord.setVisibility(View.GONE);
            bindKnowledgeAdapter(subjectList);
        } else {
            myLvKg.setAdapter(null);
            tvNoRecord.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDraftError(String errorMsg) {
        myLvKg.setAdapter(null);
        tvNoRecord.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStatusChanged(int position) {
        refreshDefault(position);
    }

    @Override
    public void onLoadStart() {
        // Reloads whichever list the current mode shows.
        loadData();
    }

    /**
     * Attaches an empty adapter for the current mode only; the other list view gets no adapter.
     * bindBodyAdapter and bindKnowledgeAdapter use the instance created here.
     */
    private void setupAdapter() {
        if (isBodyType()) {
            if (bodyAdapter == null) {
                bodyAdapter = new ContractBodyAdapter(this);
            }
            myLvBody.setAdapter(bodyAdapter);
        } else {
            if (knowledgeAdapter == null) {
                knowledgeAdapter = new ContractKnowledgeAdapter(this);
            }
            myLvKg.setAdapter(knowledgeAdapter);
        }
    }

    /**
     * Replaces the rows, makes this activity handle remove and set-default taps, then sets the
     * adapter again so the list view redraws.
     */
    private void bindKnowledgeAdapter(List<ContractBodyBean.SubjectListBean> subjectList) {
        knowledgeAdapter.replaceItems(subjectList);
        knowledgeAdapter.setRemoveCallback(this);
        knowledgeAdapter.setSetDefaultCallback(this);
        myLvKg.setAdapter(knowledgeAdapter);
    }

    private void bindBodyAdapter(List<ContractBodyBean.SubjectListBean> subjectList) {
        bodyAdapter.replaceItems(subjectList);
        bodyAdapter.setRemoveListener(this);
        bodyAdapter.setSetDefaultListener(this);
        myLvBody.setAdapter(bodyAdapter);
    }

    public boolean isBodyType() {
        return listType == 1;
    }

    /**
     * Knowledge-list remove tap: forwards id, status and subjectName to the presenter; position is
     * not used.
     */
    @Override
    public void onRemove2(int position, int id, int status, String subjectName) {
        mPresenter.updateContractBodyStatus(this, id, status, subjectName);
    }

    /**
     * Knowledge-list set-default tap: forwards subjectName and the row position to the presenter's
     * status check; id and status are not used.
     */
    @Override
    public void onSetDefault2(int position, int id, int status, String subjectName) {
        mPresenter.checkSubjectStatus(this, subjectName, position);
    }

    /**
     * Body-list remove tap; it behaves the same as onRemove2.
     */
    @Override
    public void onRemove(int position, int id, int status, String subjectName) {
        mPresenter.updateContractBodyStatus(this, id, status, subjectName);
    }

    /**
     * Body-list set-default tap; it behaves the same as onSetDefault2.
     */
    @Override
    public void onSetDefault(int position, int id, int status, String subjectName) {
        mPresenter.checkSubjectStatus(this, subjectName, position);
    }

    /**
     * The adapter gets new copies of the rows, so the isDefault values held in subjectList itself
     * stay as they were loaded.
     */
    private void refreshDefault(int position1) {
        if (isBodyType()) {
            bodyAdapter.replaceItems(buildDefaultList(position1));
            myLvBody.setAdapter(bodyAdapter);
        } else {
            knowledgeAdapter.replaceItems(buildDefaultList(position1));
            myLvKg.setAdapter(knowledgeAdapter);
        }
    }

    /**
     * 加载数据
     */
    public void loadData() {
        if (isBodyType()) {
            mPresenter.loadContractBody(this);
        } else {
            mPresenter.loadContractBodyDetail(this);
        }
    }

    /**
     * Copies every row of subjectList, giving isDefault 1 to the row at position1 and 0 to the
     * others. With 3 rows and position1 = 1, the flags come out 0, 1, 0. If position1 is out of
     * range, every row gets 0.
     */
    private List<ContractBodyBean.SubjectListBean> buildDefaultList(int position1) {
        List<ContractBodyBean.SubjectListBean> newData = new ArrayList<>();
        for (int i = 0; i < subjectList.size(); i++) {
            if (position1 == i) {
                newData.add(copySubject(i, 1));
            } else {
                newData.add(copySubject(i, 0));
            }
        }
        return newData;
    }

    /**
     * Copies subjectList.get(index) field by field into a new bean. The second parameter, despite
     * its name, is the isDefault value written into the copy.
     */
    private ContractBodyBean.SubjectListBean copySubject(int index, int position) {
        ContractBodyBean.SubjectListBean subjectListBean = new ContractBodyBean.SubjectListBean();
        subjectListBean.setFaxNo(subjectList.get(index).getFaxNo());
        subjectListBean.setImages(subjectList.get(index).getImages());
        subjectListBean.setCreateDate(subjectList.get(index).getCreateDate());
        subjectListBean.setBusinessLicenseNo(subjectList.get(index).getBusinessLicenseNo());
        subjectListBean.setDetailAddress(subjectList.get(index).getDetailAddress());
        subjectListBean.setIdentityNo(subjectList.get(index).getIdentityNo());
        subjectListBean.setSubjectName(subjectList.get(index).getSubjectName());
        subjectListBean.setProvinceName(subjectList.get(index).getProvinceName());
        subjectListBean.setCityName(subjectList.get(index).getCityName());
        subjectListBean.setTelPhone(subjectList.get(index).getTelPhone());
        subjectListBean.setContactPerson(subjectList.get(index).getContactPerson());
        subjectListBean.setCreateDate(subjectList.get(index).getCreateDate());
        subjectListBean.setId(subjectList.get(index).getId());
        subjectListBean.setAreaId(subjectList.get(index).getAreaId());
        subjectListBean.setUserId(subjectList.get(index).getUserId());
        subjectListBean.setIsDefault(position);
        subjectListBean.setCityId(subjectList.get(index).getCityId());
        subjectListBean.setProvinceId(subjectList.get(index).getProvinceId());
        subjectListBean.setEmail(subjectList.get(index).getEmail());
        subjectListBean.setIsCert(subjectList.get(index).getIsCert());
        subjectListBean.setIsDelete(subjectList.get(index).getIsDelete());
        subjectListBean.setMemberId(subjectList.get(index).getMemberId());
        subjectListBean.setMobile(subjectList.get(index).getMobile());
        subjectListBean.setSubjectCategory(subjectList.get(index).getSubjectCategory());
        subjectListBean.setSubjectType(subjectList.get(index).getSubjectType());
        subjectListBean.setIdentityNo(subjectList.get(index).getIdentityNo());
        subjectListBean.setAreaName(subjectList.get(index).getAreaName());
        return subjectListBean;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.contract_body_list_add) {
            // Passes listType on, so the add flow opens in the same mode as this list.
            MineModuleManager.openContractType(listType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(RefreshEvent messageEvent) {
        // Only refreshType 1 reloads the list; any other refresh type is ignored. Runs on the main
        // thread because of ThreadMode.MAIN.
        if (messageEvent.getRefreshType() == 1) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
