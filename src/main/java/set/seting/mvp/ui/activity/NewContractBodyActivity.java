/*
 * Lists contract subjects and lets the user either manage them (entry type 0) or pick one and
 * return it to the caller (any other type). initData reads the "type" extra, shows the matching
 * controls and asks the presenter to load. The presenter answers through showNewContractBody,
 * which rebuilds the adapter or shows the empty state. Edit opens another screen. Delete and
 * set-default go through a confirmation popup before calling the presenter. In selection mode the
 * confirm button opens the same popup and finishes with a result intent. Editor results with
 * request code 100 and RefreshEvent type 2 both trigger a reload.
 */
package set.seting.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.NewContractBodyBean;
import com.braderex.app.lib.common.module.mine.provider.MineProviderManager;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.ui.dialog.CustomPopupWindow;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import set.adapter.NewContractBodyAdapter;
import set.event.RefreshEvent;
import set.seting.di.component.DaggerNewContractBodyComponent;
import set.seting.di.module.NewContractBodyModule;
import set.seting.mvp.contract.NewContractBodyContract;
import set.seting.mvp.presenter.NewContractBodyPresenter;

/**
 * Registered under this route path so other modules can open the screen by path.
 */
@Route(path = "/mine/NewContractBodyActivity")
public class NewContractBodyActivity extends BaseMvpActivity<NewContractBodyPresenter> implements NewContractBodyContract.View {

    @BindView(R2.id.bar_common)
    CommonTitleBar barCommon;
    @BindView(R2.id.tv_choose_contract_body_point_out)
    TextView tvChooseContractBodyPointOut;
    @BindView(R2.id.tv_auth_des)
    TextView tvAuthDes;
    @BindView(R2.id.tv_to_auth)
    TextView tvToAuth;
    @BindView(R2.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R2.id.rlv)
    RecyclerView rlv;
    @BindView(R2.id.tv_add_contract_body)
    TextView tvAddContractBody;
    @BindView(R2.id.tv_empty_point)
    TextView tvEmptyPoint;
    @BindView(R2.id.tv_add_contract_body_select)
    TextView tvAddContractBodySelect;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R2.id.ll_select_bottom)
    LinearLayout llSelectBottom;

    /**
     * 入口类型：0 为管理合同主体，其他值为选择合同主体
     */
    private int contractType;
    /**
     * Replaced on every list load by setupAdapter; it is null until the first load arrives.
     */
    private NewContractBodyAdapter adapter;
    /**
     * Holds the most recently built confirmation popup; its buttons dismiss through this field, so
     * each showConfirmDialog call overwrites it.
     */
    private CustomPopupWindow popupWindow;
    /**
     * Subject picked in selection mode; setupAdapter clears it on every reload, so confirming
     * needs a fresh pick after each refresh.
     */
    private NewContractBodyBean.SubjectList selectedSubject;

    /**
     * Returning true opts this screen into EventBus delivery, which onEventRefresh depends on.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the onViewClicked handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component and a module wrapping this view, then
        // injects the presenter into mPresenter.
        DaggerNewContractBodyComponent
                .builder()
                .appComponent(appComponent)
                .newContractBodyModule(new NewContractBodyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_module_mine_new_contractbody_update;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // With no intent or no extra, contractType stays 0, which is manage mode.
        if (getIntent() != null){
            contractType = getIntent().getIntExtra("type",0);
        }
        // Selection mode shows the hint and the bottom bar with confirm; manage mode shows only
        // the add button.
        if (contractType != 0){
            tvChooseContractBodyPointOut.setVisibility(View.VISIBLE);
            llSelectBottom.setVisibility(View.VISIBLE);
        }else {
            tvAddContractBody.setVisibility(View.VISIBLE);
        }
        mPresenter.loadContractBody();
    }

    @Override
    public void showNewContractBody(NewContractBodyBean bean) {
        // Both a null bean and an empty subject list lead to the empty state.
        if (bean == null || bean.getSubjectList().size()<=0){
            showEmptyState();
        }else {
            setupAdapter(bean.getSubjectList());
        }

    }

    @Override
    public void showError(String str) {
    }

    /**
     * Installs an empty adapter first so old rows disappear. The visibility changes come after it
     * because setupAdapter hides the no-data view and, in selection mode, shows the hint, and
     * these lines must undo that.
     */
    public void showEmptyState() {
        setupAdapter(new ArrayList<>());
        llNoData.setVisibility(View.VISIBLE);
        if (contractType == 0) tvEmptyPoint.setVisibility(View.GONE);
        if (tvChooseContractBodyPointOut.getVisibility() ==  View.VISIBLE){
            tvChooseContractBodyPointOut.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaved() {
        // Reloads the list after the presenter reports a save.
        mPresenter.loadContractBody();
    }

    /**
     * Creates a new adapter and layout manager on each load, clears the selection and hides the
     * no-data view. The listeners below capture this subjects list, so check marks change the same
     * list the adapter shows.
     */
    private void setupAdapter(List<NewContractBodyBean.SubjectList> subjects){
        adapter = new NewContractBodyAdapter(this, subjects, contractType);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        rlv.setAdapter(adapter);
        selectedSubject = null;
        llNoData.setVisibility(View.GONE);
        if (contractType != 0){
            tvChooseContractBodyPointOut.setVisibility(View.VISIBLE);
        }
        /**
         * 编辑合同主体
         */
        adapter.setEditListener(this::openEditSubject);
        /**
         * 选择合同主体
         */
        if (contractType != 0){
            // Only subjects with usable == 1 can be picked. A pick clears every check flag, marks
            // the tapped position, stores the subject and recolours confirm. For example, tapping
            // row 2 of 4 leaves only row 2 checked.
            adapter.setSelectListener(new NewContractBodyAdapter.SelectContractBodyOnClickListener() {
                @Override
                public void onSelect(NewContractBodyBean.SubjectList subjectBean, int position) {
                    if (subjectBean.getUsable() == 1){
                        for (int i = 0;i < subjects.size();i++){
                            subjects.get(i).setCheck(false);
                        }
                        subjects.get(position).setCheck(true);
                        selectedSubject = subjectBean;
                        tvConfirm.setBackgroundResource(R.color.mine_color_F96600);
                        adapter.notifyDataSetChanged();
                    }else {
                        SimpleToast.showToast("不可用主体");
                    }
                }
            });
        }
        /**
         * 删除合同主体
         */
        adapter.setDeleteListener(this::deleteSubject);
        /**
         * 设置合同主体默认
         */
        adapter.setSetDefaultListener(this::setDefaultSubject);
    }

    private void openEditSubject(NewContractBodyBean.SubjectList subject){

        // Request code 100 makes onActivityResult reload the list when the editor returns OK.
        MineModuleManager.openNewEditContractBody(this, subject, 100);
    }

    private void deleteSubject(NewContractBodyBean.SubjectList subject){
        // Type -2 picks the delete wording and the delete action in the popup.
        showConfirmDialog(subject, -2);
    }

    private void setDefaultSubject(NewContractBodyBean.SubjectList subject){
        // Type -1 picks the set-default wording and action.
        showConfirmDialog(subject, -1);
    }

    /**
     * The type decides both the message and the confirm action: -2 deletes, -1 sets the default,
     * and any other value finishes with the subject as the result.
     */
    private void showConfirmDialog(NewContractBodyBean.SubjectList subject, int type){
        popupWindow = CustomPopupWindow.builder(this)
                .layout(R.layout.dialog_module_mine_delete_contractbody)
                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .gravity(CustomPopupWindow.POSITION_CENTER)
                .createListener(new CustomPopupWindow.OnDialogCreateListener(){
                    @Override
                    public void initView(CustomPopupWindow customPopupWindow, View v) {
                        TextView tvContext = (TextView) v.findViewById(R.id.tv_context);
                        TextView tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        if (type == -2){
                            tvContext.setText("确认删除此合同主体？");
                        }else if(type == -1){
                            tvContext.setText("是否将该合同主体设置为默认");
                        }else {
                            tvContext.setText("发票和合同将以选择的合同主体为准，确认后不可更改");
                        }
                        // Confirm runs the action for the type and then dismisses; cancel only
                        // dismisses.
                        tvConfirm.setOnClickListener(view -> onConfirmClick(type, subject, view));
                        tvCancel.setOnClickListener(view -> onCancelClick(view));
                    }

                    private void onConfirmClick(int type, NewContractBodyBean.SubjectList subject, View v){
                        if (type == -2){
                            mPresenter.deleteContractBody(subject.getId());
                        }else if(type == -1){
                            mPresenter.setDefaultBody(subject.getId());
                        }else {
                            finishWithSubject(subject, type);
                        }
                        popupWindow.dismiss();
                    }

                    private void onCancelClick(View v){
                        popupWindow.dismiss();
                    }
                })
                .build();
        popupWindow.show();
    }

    /**
     * Builds the caller's result for the entry type. Type 1 returns the subject id and asks the
     * mine provider to refresh. Type 2 returns the id and posts RefreshEvent(3). Type 3 returns
     * the whole subject. Any other type returns an empty intent. Every case reports RESULT_OK and
     * closes the screen.
     */
    private void finishWithSubject(NewContractBodyBean.SubjectList subject, int type){
        Intent resultIntent = new Intent();
        if (type == 1){
            resultIntent.putExtra("subjectId", subject.getId());
            MineProviderManager.getProvider().refreshData();
        }else if (type == 2){
            resultIntent.putExtra("subjectId", subject.getId());
            EventBus.getDefault().post(new RefreshEvent(3));
        }else if (type == 3){
            resultIntent.putExtra("subject", subject);
        }
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 covers both the edit and the add screens; only an OK result reloads, so a
        // cancelled edit leaves the list as it is.
        if (requestCode == 100){
            //关闭刷新
            if (resultCode == RESULT_OK){
                mPresenter.loadContractBody();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(RefreshEvent refreshEvent) {
        // Only refresh type 2 reloads; other types, including the 3 this screen posts, are
        // ignored.
        if (refreshEvent.getRefreshType() == 2){
            mPresenter.loadContractBody();
        }
    }

    @OnClick({R2.id.tv_add_contract_body, R2.id.tv_add_contract_body_select, R2.id.tv_confirm})
    public void onViewClicked(View view) {
        int i = view.getId();
        // Both add buttons open an empty editor with request code 100, so a successful add reloads
        // the list.
        if (i == R.id.tv_add_contract_body) {
            MineModuleManager.openNewEditContractBodyNoData(NewContractBodyActivity.this, 100);
        } else if (i == R.id.tv_add_contract_body_select) {
            MineModuleManager.openNewEditContractBodyNoData(NewContractBodyActivity.this, 100);
        } else if (i == R.id.tv_confirm) {
            // Confirm needs a picked subject, and every reload clears the pick.
            if (selectedSubject == null){
                SimpleToast.showToast("请选择合同主体");
                return;
            }
            // Passes contractType as the popup type; unless it is -1 or -2, the confirm action
            // goes to finishWithSubject.
            showConfirmDialog(selectedSubject, contractType);
        }
    }
}
