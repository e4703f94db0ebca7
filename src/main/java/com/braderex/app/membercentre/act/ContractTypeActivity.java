/*
 * Lets the user pick whether a new contract subject is a person or a company, then opens
 * EditContractDetailActivity with that choice and the list type received from the caller.
 * Contract_Type holds the pick between taps and is reset after every confirm attempt, so each
 * confirm needs a fresh pick. The screen is registered with EventBus from init until onDestroy,
 * and it closes itself when a successful OnRefreshEvent arrives.
 */
package com.braderex.app.membercentre.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.membercentre.event.OnRefreshEvent;
import com.braderex.app.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ContractTypeActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_head_infor)
    TextView tvHeadInfor;
    @BindView(R.id.add_company)
    LinearLayout addCompany;
    @BindView(R.id.add_person)
    LinearLayout addPerson;
    //0,默认1个人，2公司按钮选中
    private int Contract_Type;

    private int type;

    @Override
    protected void init() {
        hideTitleBar();
        tvHeadTitle.setText(R.string.select_main_body_type);
        tvHeadInfor.setTextColor(getResources().getColor(R.color.orange));
        // Defaults to 0 here; ContractBodyListActivity passes its own type.
        type = getIntent().getIntExtra("type", 0);
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_type;
    }

    @OnClick({R.id.iv_back, R.id.add_person, R.id.add_company, R.id.tv_head_infor})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:        //点击返回按钮,finish当前activity
                finish();
                break;
            case R.id.add_person:       //点击个人类按钮,设置正确的背景
                // The chosen option gets the normal drawable and the other option the pressed one.
                Contract_Type = 1;
                addPerson.setBackgroundDrawable(getResources().getDrawable(R.drawable.contract_type_normal));
                addCompany.setBackgroundDrawable(getResources().getDrawable(R.drawable.contract_type_pressed));
                break;
            case R.id.add_company:      //点击机构类按钮,设置正确的背景
                Contract_Type = 2;
                addCompany.setBackgroundDrawable(getResources().getDrawable(R.drawable.contract_type_normal));
                addPerson.setBackgroundDrawable(getResources().getDrawable(R.drawable.contract_type_pressed));
                break;
            case R.id.tv_head_infor:        //选择编辑合同内容界面
                EditContractDetailActivity.isNew = true;    //新创建一个界面,所以isNew设为true
                Bundle extra = new Bundle();            //新建extras参数,设置extra中的参数
                extra.putInt("type", type);
                extra.putInt("Contract_Type", Contract_Type);       //将合同参数加入extras中,未选择类型时toast提示
                // Only a pick of 1 or 2 opens the edit screen; with 0 the user stays here and sees
                // the toast.
                if (Contract_Type == 1 || Contract_Type == 2) {
                    gotoActivity(EditContractDetailActivity.class, extra);
                } else {      //默认为0
                    ToastUtil.showToast(R.string.post_choose_type);
                }
                //处理后重置为0并还原按钮背景
                Contract_Type = 0;
                // Both options return to the pressed look even after the edit screen has started,
                // which matches the reset to 0.
                addCompany.setBackgroundDrawable(getResources().getDrawable(R.drawable.contract_type_pressed));
                addPerson.setBackgroundDrawable(getResources().getDrawable(R.drawable.contract_type_pressed));
                break;
        }
    }


    /***
     * 刷新状态
     **/
    @Subscribe
    public void onRefreshEvent(OnRefreshEvent event) {
        // On a successful refresh this picker closes, and ContractBodyListActivity reloads on the
        // same event.
        if (event.isOnSuesscc()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(this);
    }
}
