/*
 * Menu of asset-related screens. init fills the list with an AssetManageAdapter and registers this
 * activity as the item listener. Each tap first passes its arguments, class path and method
 * signature to MobileDispatcher.monitorListener, then opens the screen chosen by row position.
 */
package com.braderex.app.mine.act;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.community.act.ErrorCorrectionActivity;
import com.braderex.app.mine.adapter.AssetManageAdapter;

import java.util.ArrayList;
import java.util.List;

public class AssetManageActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.lv_asset_manage)
    ListView lvAssetManage;

    @Override
    protected void init() {
        setNavTitle(R.string.assets_management);
        isShowTitleLine(true);
        AssetManageAdapter manageAdapter = new AssetManageAdapter(this);
        lvAssetManage.setAdapter(manageAdapter);
        lvAssetManage.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_asset_manage;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Arguments are packed in call order, with primitives boxed, so the list lines up with the
        // method descriptor passed alongside it.
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/AssetManageActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // Positions 0 to 5 open account balance, transaction records, expense records, bank cards,
        // error correction and props cards, in that order. What a row opens therefore depends only
        // on its position in AssetManageAdapter, and any position above 5 does nothing.
        switch (position) {
            case 0:
                gotoActivity(AccountBalanceActivity.class);
                break;
            case 1:
                gotoActivity(TransactionRecordActivity.class);
                break;
            case 2:
                gotoActivity(ExpensesRecordActivity.class);
                break;
            case 3:
                gotoActivity(BankCardActivity.class);
                break;
            case 4:
                gotoActivity(ErrorCorrectionActivity.class);
                break;
            case 5:
                gotoActivity(PropsCardActivity.class);
                break;
        }

    }
}
