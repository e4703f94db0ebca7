/*
 * Lets the user choose a contract subject type, either natural person (1) or legal entity (2), and
 * then opens the detail editor for it. Tapping either option stores the value in contractType and
 * swaps the two panels' backgrounds. Tapping the header info text opens the editor with that value
 * and the type from the intent, or shows a hint if nothing was chosen, and then clears the choice.
 * The activity is registered on EventBus from initData until onDestroy and closes itself when a
 * refresh event of type 1 arrives.
 */
package set.seting.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.ContractBodyBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.mvp.IPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import set.event.RefreshEvent;

/**
 * 合同类型选择界面
 */
@Route(path = "/mine/ContractTypeActivity")
public class ContractTypeActivity extends BaseMvpActivity<IPresenter> implements View.OnClickListener {
    private LinearLayout addPersonLayout, addCompanyLayout;
    private ImageView backButton;
    private TextView titleView, headInforView;
    /**
     * Read from the intent extra "type", with 0 when the extra is absent, and passed to the editor
     * unchanged.
     */
    private int type;

    /**
     * 0 means nothing is selected. The field starts at 0 and returns to 0 after every attempt to
     * continue.
     */
    private int contractType;//1--自然人 2--法人

    @Override
    public int getContentView() {
        return R.layout.activity_module_mine_contract_type;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        addPersonLayout = (LinearLayout) findViewById(R.id.add_person);
        addCompanyLayout = (LinearLayout) findViewById(R.id.add_company);
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_head_title);
        headInforView = (TextView) findViewById(R.id.tv_head_infor);

        titleView.setText(R.string.select_main_body_type);
        headInforView.setTextColor(getResources().getColor(R.color.orange));
        addPersonLayout.setOnClickListener(this);
        addCompanyLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        headInforView.setOnClickListener(this);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        type=getIntent().getIntExtra("type", 0);
        EventBus.getDefault().register(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.add_person) {
            contractType=1;
            // The selected panel gets the drawable named normal and the other panel the one named
            // pressed.
            addPersonLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.module_mine_contract_type_normal));
            addCompanyLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.module_mine_contract_type_pressed));
        } else if (id == R.id.add_company) {
            contractType=2;
            addCompanyLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.module_mine_contract_type_normal));
            addPersonLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.module_mine_contract_type_pressed));
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_head_infor) {
            // This static flag is set before the type check, so it is set even when no type was
            // chosen and nothing opens.
            EditContractDetailActivity.isEditMode = true;
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putInt("Contract_Type", contractType);
            if (contractType == 1 || contractType == 2) {
                // The null subject is cast so the call resolves to the overload that takes a
                // SubjectListBean. The editor receives only the two type values.
                MineModuleManager.openEditContractDetail((ContractBodyBean.SubjectListBean) null, type, contractType);
            } else {
                SimpleToast.showToast(R.string.post_choose_type);
            }
            // Both panels go back to the unselected look whether or not the editor opened, so the
            // user must choose again on returning.
            contractType = 0;
            addCompanyLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.module_mine_contract_type_pressed));
            addPersonLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.module_mine_contract_type_pressed));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Only refresh type 1 closes this screen; other types are ignored.
        if (event.getRefreshType() == 1) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData. Without it EventBus would keep the destroyed
        // activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
