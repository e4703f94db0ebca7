/*
 * Shows the user's contract subjects in one of two lists, chosen by the "type" extra. Type 1 loads
 * getSubjectList into myLvBody, and any other value loads getPropertySubjectList into myLvKg; both
 * lists share listData and the no-record text. Delete and set-default callbacks from either
 * adapter go through deleteData and setDefault. A delete reloads the whole list from the server,
 * while set-default only rewrites the isDefault flags locally. The activity is registered with
 * EventBus from init until onDestroy, and an OnRefreshEvent in between reloads the list. When
 * opened with come equal to "confirmOrder", tapping a main-body row posts that subject as a
 * ChooseContractEvent and closes the screen.
 */
package com.braderex.app.membercentre.act;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.act.custom.MyListView;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.membercentre.adapter.ContractBodyAdapter;
import com.braderex.app.membercentre.adapter.ContractKnowledgeAdapter;
import com.braderex.app.membercentre.bean.ContractBodyBean;
import com.braderex.app.membercentre.bean.UpdataBean;
import com.braderex.app.membercentre.event.ChooseContractEvent;
import com.braderex.app.membercentre.event.OnRefreshEvent;
import com.braderex.app.utils.OkHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the remove and set-default callbacks of both adapters. Both remove callbacks lead to
 * the same request, and so do both set-default callbacks.
 */
public class ContractBodyListActivity extends BaseActivity implements ContractBodyAdapter.ContractRemoveLrData, ContractBodyAdapter.ContractSetDefaultLrData, ContractKnowledgeAdapter.ContractRemoveData, ContractKnowledgeAdapter.ContractSetDefaultData {
    @BindView(R.id.contract_no_record)
    TextView tvNoRecord;
    @BindView(R.id.contract_body_listview)
    MyListView myLvBody;
    @BindView(R.id.contract_knowledge_listview)
    MyListView myLvKg;
    @BindView(R.id.contract_body_list_add)
    Button btBodyAdd;
    @BindView(R.id.contract_address_listview)
    MyListView myLvAddress;

    /**
     * 1 selects the main-body list and any other value the knowledge list. It is read from the
     * intent in init and replaced by each successful OnRefreshEvent.
     */
    private int type;
    private ContractKnowledgeAdapter adapter;
    private ContractBodyAdapter contractBodyAdapter;
    /**
     * Holds the rows from the last non-empty successful load. upData copies from it by position,
     * and the row click listener picks the chosen subject from it. An empty or failed load leaves
     * the previous rows here.
     */
    private List<ContractBodyBean.DataBean.SubjectListBean> listData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_bodylist;
    }

    @Override
    protected void init() {
        // Defaults to 1, so a caller that passes no type gets the main-body list.
        type = getIntent().getIntExtra("type", 1);
        String come = getIntent().getStringExtra("come");
        setNavTitle(R.string.contract_main_body);
        isShowTitleLine(true);
        initAdapter();
        // The title is chosen again here by type, together with the add-button label and the
        // request to send.
        if(isContractBody()){
            setNavTitle(R.string.contract_main_body);
            btBodyAdd.setText(R.string.add_contract_main_body);
            initBodyData();
        }else {
            setNavTitle(R.string.contract_knowledge_body);
            btBodyAdd.setText(R.string.add_contract_knowledge_body);
            initknowledgeData();
        }
        // Registration happens after the first request is sent; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Only the main-body list gets a row click listener, and only when the screen was opened
        // from the order confirmation page.
        if("confirmOrder".equals(come)){     //如果是来自确认订单页
            myLvBody.setOnItemClickListener(new MyLvBodyLicenseListener());     //设置点击事件
        }
    }

    /**
     * Creates and attaches only the adapter for the current type, reusing one that already exists.
     */
    private void initAdapter(){
        if(isContractBody()) {
            if(contractBodyAdapter == null) {
                contractBodyAdapter = new ContractBodyAdapter(this);
            }
            myLvBody.setAdapter(contractBodyAdapter);
        }else{
            if(adapter == null) {
                adapter = new ContractKnowledgeAdapter(this);
            }
            myLvKg.setAdapter(adapter);
        }
    }
    public boolean isContractBody(){
        return type == 1;
    }
    /**
     * Fetches main-body subjects with the user's token while a loading indicator shows.
     */
    private void initBodyData(){
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/memberapi/getSubjectList").build()
                .execute(new BeanCallback<ContractBodyBean>(getThis()) {
            @Override
            public void onSuccess(ContractBodyBean response) {
                // A response that is not a success leaves the screen unchanged.
                if(response.isSuccess()) {
                    response.getData();
                    // A non-empty list replaces listData and refreshes the adapter. An empty one
                    // detaches the adapter and shows the no-record text, leaving listData as it
                    // was.
                    if(response.getData().getSubjectList().size()>0) {
                        myLvBody.setVisibility(View.VISIBLE);
                        listData = response.getData().getSubjectList();
                        tvNoRecord.setVisibility(View.GONE);
                        iniLvBody(listData);
                    }else{
                        myLvBody.setAdapter(null);
                        tvNoRecord.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // On a request error the adapter is detached and the no-record text is shown.
                myLvBody.setAdapter(null);
                tvNoRecord.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Follows the same flow as initBodyData, but against the property subject endpoint and myLvKg.
     */
    public void initknowledgeData(){
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/memberapi/getPropertySubjectList").build()
                .execute(new BeanCallback<ContractBodyBean>(getThis()) {
            @Override
            public void onSuccess(ContractBodyBean response) {
                if(response.isSuccess()) {
                    if(response.getData().getSubjectList().size()>0){
                        listData = response.getData().getSubjectList();
                        myLvKg.setVisibility(View.VISIBLE);
                        tvNoRecord.setVisibility(View.GONE);
                        initLvKlg(listData);
                    }else{
                        myLvKg.setAdapter(null);
                        tvNoRecord.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                myLvKg.setAdapter(null);
                tvNoRecord.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Hands the rows to the body adapter and sets this activity as its delete and set-default
     * listener. It then re-attaches the adapter so the list redraws.
     */
    private void iniLvBody(List<ContractBodyBean.DataBean.SubjectListBean> list){
        contractBodyAdapter.setDatas(list);
        contractBodyAdapter.setContractRemoveData(this); //设置自定义删除监听
        contractBodyAdapter.setContractSetDefaultLrData(this); //设置自定义设置默认监听
        myLvBody.setAdapter(contractBodyAdapter);
    }
    private void initLvKlg(List<ContractBodyBean.DataBean.SubjectListBean> list){
        adapter.setDatas(list);
        adapter.setContractRemoveData(this);
        adapter.setContractSetDefaultData(this);
        myLvKg.setAdapter(adapter);
    }

    /**
     * Opens the subject-type picker with request code 550 and passes the current type on to it.
     */
    @OnClick({R.id.contract_body_list_add})
    public void onClick(View view){
        Bundle bundle = new Bundle();
        switch (view.getId()){
            case R.id.contract_body_list_add:
                bundle.putInt("type",type);
                gotoActivityForResult(ContractTypeActivity.class,550,bundle);
                break;
        }
    }

    @Override
    public void removeLrData(int position, int isdefault, int isdelete, String subjectId) {
        deleteData(position,isdefault,isdelete,subjectId);
    }

    @Override
    public void setDefaultLrData(int position, int isdefault, int isdelete, String subjectId) {
        setDefault(position,isdefault,isdelete,subjectId);

    }

    @Override
    public void removeData(int position, int isdefault, int isdelete, String subjectId) {
        deleteData(position,isdefault,isdelete,subjectId);

    }

    @Override
    public void setDefaultData(int position, int isdefault, int isdelete, String subjectId) {
        setDefault(position,isdefault,isdelete,subjectId);
    }

    /**
     * 删除
     */
    private void deleteData(int position,int isdefault, int isdelete, String subjectId){
        // Sends the row's isDefault and isDelete flags with its subjectId. On success the list is
        // fetched again through setData, so the screen shows the server's state rather than a
        // local edit.
        HashMap<String,Object> parmar = new HashMap<>();
        parmar.put("isDefault",isdefault);  //是否默认 0：否，1：是
        parmar.put("isDelete",isdelete);    //是否删除 0：否，1：是
        parmar.put("subjectId",subjectId);
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/memberapi/deleteSubject",parmar).build()
                .execute(new BeanCallback<UpdataBean>(getThis()) {
            @Override
            public void onSuccess(UpdataBean response) {
                ContractBodyListActivity.this.setData();
            }
        });
    }

    /**
     * 设置默认
     */
    private void setDefault(int position,int isdefault, int isdelete, String subjectId){
        // The request carries only subjectId.
        HashMap<String,Object> parmar = new HashMap<>();
        parmar.put("subjectId",subjectId);
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/memberapi/setDefSubject",parmar).build()
                .execute(new BeanCallback<UpdataBean>(getThis()) {
            @Override
            public void onSuccess(UpdataBean response) {
                // On success nothing is fetched; setDefaultData rebuilds the rows locally with the
                // tapped position marked as default.
                ContractBodyListActivity.this.setDefaultData(position);
            }
        });
    }
    /**
     * Gives the matching adapter a fresh list from getList and re-attaches it. The beans in
     * listData keep their old isDefault values.
     */
    private void setDefaultData(int position){
        if(isContractBody()) {
            contractBodyAdapter.setDatas(getList(position));
            myLvBody.setAdapter(contractBodyAdapter);
        }else{
            adapter.setDatas(getList(position));
            myLvKg.setAdapter(adapter);
        }
    }
    /**
     * Builds a copy of listData with isDefault 1 at position and 0 everywhere else. For three rows
     * and position 1, the flags come out 0, 1, 0. A position outside the range marks no row as
     * default.
     */
    private List<ContractBodyBean.DataBean.SubjectListBean> getList(int position){
        List<ContractBodyBean.DataBean.SubjectListBean> list = new ArrayList<>();
        for(int i = 0 ; i < listData.size() ;i++) {
            if (position == i) {
                list.add(upData(i,1));
            } else {
                list.add(upData(i,0));
            }
        }
        return list;
    }
    /**
     * Copies the row at position field by field into a new bean and overrides only isDefault with
     * defValue, so the bean in listData is not modified.
     */
    private ContractBodyBean.DataBean.SubjectListBean upData(int position,int defValue){
        ContractBodyBean.DataBean.SubjectListBean dataBean = new ContractBodyBean.DataBean.SubjectListBean();
        dataBean.setFaxNo(listData.get(position).getFaxNo());
        dataBean.setImages(listData.get(position).getImages());
        dataBean.setCreateDate(listData.get(position).getCreateDate());
        dataBean.setBusinessLicenseNo(listData.get(position).getBusinessLicenseNo());
        dataBean.setDetailAddress(listData.get(position).getDetailAddress());
        dataBean.setIdentityNo(listData.get(position).getIdentityNo());
        dataBean.setSubjectName(listData.get(position).getSubjectName());
        dataBean.setProvinceName(listData.get(position).getProvinceName());
        dataBean.setCityName(listData.get(position).getCityName());
        dataBean.setTelPhone(listData.get(position).getTelPhone());
        dataBean.setContactPerson(listData.get(position).getContactPerson());
        dataBean.setCreateDate(listData.get(position).getCreateDate());
        dataBean.setId(listData.get(position).getId());
        dataBean.setAreaId(listData.get(position).getAreaId());
        dataBean.setUserId(listData.get(position).getUserId());
        dataBean.setIsDefault(defValue);
        dataBean.setCityId(listData.get(position).getCityId());
        dataBean.setProvinceId(listData.get(position).getProvinceId());
        dataBean.setEmail(listData.get(position).getEmail());
        dataBean.setIsCert(listData.get(position).getIsCert());
        dataBean.setIsDelete(listData.get(position).getIsDelete());
        dataBean.setMemberId(listData.get(position).getMemberId());
        dataBean.setMobile(listData.get(position).getMobile());
        dataBean.setSubjectCategory(listData.get(position).getSubjectCategory());
        dataBean.setSubjectType(listData.get(position).getSubjectType());
        dataBean.setIdentityNo(listData.get(position).getIdentityNo());
        return dataBean;
    }
    /**
     * Reloads whichever list the current type selects; it runs after a successful delete and on a
     * successful OnRefreshEvent.
     */
    public void setData(){
        if (isContractBody()){
            initBodyData();
        }else{
            initknowledgeData();
        }
    }
    /***
     * 刷新状态
     **/
    @Subscribe
    public void onRefreshEvent(OnRefreshEvent event) {
        // Only a successful event triggers a reload. The event's type is taken first, and it
        // decides which endpoint and list are used.
        if (event.isOnSuesscc()) {
            type = event.getType();
            setData();
         }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops delivering events to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
    /**
     * 主体信息类型列表项点击事件
     */
    private class MyLvBodyLicenseListener implements AdapterView.OnItemClickListener{
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id){
            // Before the choice is handled, the click's parent, view, position and id are passed
            // with a class and method name to MobileDispatcher.monitorListener.
            List<Object> args = new ArrayList<>();
            args.add(parent);
            args.add(view);
            args.add(Integer.valueOf(position));
            args.add(Long.valueOf(id));
            MobileDispatcher.monitorListener(args, "com/braderex/app/membercentre/act/ContractBodyListActivity$1",
                    "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
            ChooseContractEvent chooseContractEvent = new ChooseContractEvent();    //创建合同选择事件
            // The subject is looked up in listData by the tapped row position.
            chooseContractEvent.setSubjectListBean(listData.get(position));     //设置选中的合同主体
            EventBus.getDefault().post(chooseContractEvent);    //发送所设置的内容
            finish();   //finish当前activity
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)    //在主线程接收
    public void chooseContract(ChooseContractEvent event){

    }
}
