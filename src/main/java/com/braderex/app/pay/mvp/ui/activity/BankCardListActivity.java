/*
 * Shows the user's bank cards in a list with two modes: browsing, and an edit mode where one card
 * can be picked for deletion. The presenter loads cards into showBankCards and reports a deletion
 * through showEmptyState. The title bar's right text and the bottom button change label and
 * background as toggleEditMode flips isEditMode. Event-bus BankCardPaymentEvent messages drive
 * further steps: type 1 opens the delete confirmation, 2 opens the card form and 3 reloads the
 * list. Adding a card goes to the set-pay-password screen instead when the presenter reports no
 * pay password.
 */
package com.braderex.app.pay.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.common.module.pay.bean.BankCardBean;
import com.braderex.app.lib.common.module.pay.event.BankCardPaymentEvent;
import com.braderex.app.lib.common.module.pay.router.PayModuleManager;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.pay.R;
import com.braderex.app.pay.R2;
import com.braderex.app.pay.di.component.DaggerBankCardListComponent;
import com.braderex.app.pay.mvp.contract.BankCardListContract;
import com.braderex.app.pay.mvp.presenter.BankCardListPresenter;
import com.braderex.app.pay.mvp.ui.adapter.ModifiableBankCardListAdapter;
import com.braderex.app.pay.mvp.ui.fragment.DeleteWarningDialogFragment;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.ui.dialog.LoadingDialog;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//银行卡-管理界面
@Route(path = "/pay/BankCardListActivity")
public class BankCardListActivity extends BaseMvpActivity<BankCardListPresenter> implements BankCardListContract.View {

    @BindView(R2.id.common_title)
    CommonTitleBar commonTitle;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_modify_bankCard)
    TextView tvModifyBankCard;

    /**
     * Shown with a message by showErrorMessage and dismissed by onRefreshComplete.
     */
    private LoadingDialog loadingDialog;

    //编辑模式
    private boolean isEditMode = false;
    //适配器
    private ModifiableBankCardListAdapter adapter;
    //删除弹框
    private DeleteWarningDialogFragment deleteDialog;


    /**
     * Builds the Dagger component from the app component and this view, then injects this
     * activity, which fills mPresenter for initData and the click handlers.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBankCardListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.pay_activity_bankcard_list;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        loadingDialog = new LoadingDialog(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; showBankCards supplies the list later.
        adapter = new ModifiableBankCardListAdapter(null);
        // The lambda's adapter parameter shadows the field, which is why onAdapterItemClicked uses
        // this.adapter to select.
        adapter.setOnItemClickListener((adapter, view, position) -> onAdapterItemClicked(adapter, view, position));
        adapter.bindToRecyclerView(recyclerView);
        commonTitle.getCenterTextView().setText("我的银行卡");
        commonTitle.getRightTextView().setText("编辑");
        commonTitle.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));
        // Created once and reused; showDeleteConfirm replaces its message and callback every time
        // it is shown.
        deleteDialog = new DeleteWarningDialogFragment(this);
    }

    /**
     * Taps outside edit mode are ignored. In edit mode the tapped position becomes the adapter's
     * selection.
     */
    private void onAdapterItemClicked(BaseQuickAdapter adapter, View view, int position) {
        if (isEditMode) {
            this.adapter.selectItem(position);
        }
    }

    private void onTitleBarAction(View v, int action, String extra) {
        // The empty-text check stops taps from toggling edit mode after showBankCards or
        // showEmptyState has cleared the text for an empty list.
        if (action == CommonTitleBar.ACTION_RIGHT_TEXT && !EmptyUtils.isEmpty(commonTitle.getRightTextView().getText().toString())) {
            toggleEditMode();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.loadBankCards();
    }

    //切换编辑模式
    private void toggleEditMode() {
        // The branches read the flag before it is flipped at the end: true means leaving edit
        // mode, false means entering it.
        if (isEditMode) {
            adapter.setEditMode(false);
            // If the right text was already cleared because the list is empty, it stays empty
            // instead of going back to the edit label.
            commonTitle.getRightTextView().setText(EmptyUtils.isEmpty(commonTitle.getRightTextView().getText().toString()) ? "" : "编辑");
            tvModifyBankCard.setText("添加银行卡");
            tvModifyBankCard.setBackground(getResources().getDrawable(R.drawable.pay_btn_addcard_bg));
        } else {
            adapter.setEditMode(true);
            commonTitle.getRightTextView().setText("完成");
            tvModifyBankCard.setText("删除银行卡");
            tvModifyBankCard.setBackground(getResources().getDrawable(R.drawable.pay_btn_deletecard_bg));
        }
        isEditMode = !isEditMode;
    }

    @OnClick(R2.id.tv_modify_bankCard)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_modify_bankCard) {
            // The same button deletes a card in edit mode and adds a card otherwise.
            if (isEditMode) {
                //判断是否选中条目
                if (adapter.hasSelection()) {
                    // The delete confirmation is not shown here; payEvent shows it when a type 1
                    // event arrives.
                    PayModuleManager.openQuickPayPassword(this, 0);
                } else {
                    SimpleToast.showToast("请选择要删除的银行卡");
                }
            } else {
                // Adding a card goes to the form only when mPresenter.isPayPasswordSet() is true. Otherwise the
                // set-pay-password screen opens instead.
                if (mPresenter.isPayPasswordSet()) {
                    PayModuleManager.openBankCardForm(this);
                } else {
                    MineModuleManager.openSetPayPassword(this, 1, 0, false);
                }

            }
        }
    }

    //展示银行卡列表
    @Override
    public void showBankCards(List<BankCardBean> data) {
        // After the data is replaced, a null or empty list clears and disables the right title
        // text and hides the list. Otherwise the edit label and the list come back.
        adapter.setNewData(data);
        if (adapter.getData() == null || adapter.getData().size() == 0) {
            commonTitle.getRightTextView().setText("");
            commonTitle.getRightTextView().setEnabled(false);
            recyclerView.setVisibility(View.GONE);
        } else {
            commonTitle.getRightTextView().setEnabled(true);
            commonTitle.getRightTextView().setText("编辑");
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    //列表删除为空的状态
    @Override
    public void showEmptyState() {
        // Removes the row at the selected position, then clears the selection so a later delete
        // cannot reuse the stale index.
        adapter.remove(adapter.getSelectedPosition());
        adapter.clearSelection();
        adapter.notifyDataSetChanged();
        if (adapter.getData() == null || adapter.getData().size() == 0) {
            // Forcing the flag to true makes the toggleEditMode call below take its
            // leave-edit-mode branch, which keeps the cleared right text empty. With cards left,
            // that call simply flips the current mode.
            isEditMode = true;
            commonTitle.getRightTextView().setText("");
            commonTitle.getRightTextView().setEnabled(false);
            recyclerView.setVisibility(View.GONE);
        }
        toggleEditMode();
    }

    @Override
    public void showErrorMessage(String message) {
        // An empty message keeps whatever text the dialog already had. The dialog is shown only if
        // it is not already visible, so repeated calls do not stack it.
        if (!EmptyUtils.isEmpty(message)) {
            loadingDialog.setMsg(message);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onRefreshComplete() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    //显示删除弹框
    private void showDeleteConfirm() {
        // Null when no card is selected, which leads to the same prompt the delete button gives.
        BankCardBean bean = adapter.getSelectedBankCard();
        if (bean != null) {
            String acctNo = bean.getAcctNo();
            // Uses the last four characters of the account number, e.g. "6222021234567890" gives
            // "7890".
            String confirmText = String.format("确定要删除%s尾号为%s的%s吗", bean.getBankName(), acctNo.substring(acctNo.length() - 4), bean.getAccTypeName());

            deleteDialog.setMessage(confirmText);
            // The callback captures this bean, so confirming deletes the card that was selected
            // when the dialog opened.
            deleteDialog.setCallBack(new DeleteWarningDialogFragment.CallBack() {
                @Override
                public void onConfirm() {
                    mPresenter.deleteBankCard(bean);
                }

                @Override
                public void onCancel() {

                }
            });
            deleteDialog.show();

        } else {
            SimpleToast.showToast("请选择要删除的银行卡");
        }
    }

    /**
     * Returns true so this activity takes part in event-bus delivery, which payEvent relies on.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread, so the handlers can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(BankCardPaymentEvent event) {
        int type = event.getType();
        if (type == 3) {
            //更新列表
            mPresenter.loadBankCards();
        } else if (type == 2) {
            //跳转增加银行卡页面
            PayModuleManager.openBankCardForm(this);
        } else if (type == 1) {
            // A type 1 event is ignored unless the adapter is in edit mode.
            if (adapter.isEditable()) {
                showDeleteConfirm();
            }
        }
    }

}
