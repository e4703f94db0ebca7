/*
 * Lets the user choose an industry from a list. initData reads the current industry from the
 * "hangye_type" extra and asks the presenter to load the list. showIndustries stores the result,
 * and refreshList marks the matching entry and builds the adapter. When the adapter reports a
 * choice, the name goes through updateFixedIndustry. onIndustryUpdated then returns it to the
 * caller under "changHangYe_name" with RESULT_CHANGED.
 */
package set.seting.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.NewHangYeBean;
import com.braderex.app.lib.common.module.mine.bean.UserChangerBean;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.util.List;

import set.adapter.HangYeAdapter;
import set.seting.di.component.DaggerHangYeComponent;
import set.seting.di.module.HangYeModule;
import set.seting.mvp.contract.HangYeContract;
import set.seting.mvp.presenter.HangYePresenter;

/**
 * Registered with ARouter under this path for route-based navigation.
 */
@Route(path = "/mine/HangYeActivity")
public class HangYeActivity extends BaseMvpActivity<HangYePresenter> implements HangYeAdapter.ChangeHangYeListener,HangYeContract.View {

    @BindView(R2.id.bar_common)
    CommonTitleBar barCommon;
    @BindView(R2.id.listView)
    ListView listView;

    private HangYeAdapter adapter;
    private List<NewHangYeBean> hangyeList;
    private String selectedName;//更改过的行业
    private String hangyeType;
    /**
     * Stays 0 when no entry matches, so the first entry is the one marked.
     */
    private int selectedIndex = 0;

    /**
     * Result code 1, set only after a successful update.
     */
    public static final int RESULT_CHANGED = 1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHangYeComponent.builder().appComponent(appComponent)
                .hangYeModule(new HangYeModule(this))
                .build().inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_hangye;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Any title bar click closes the screen without setting a result.
        barCommon.setListener(new CommonTitleBar.OnTitleBarClickListener(){
            @Override
            public void onTitleClicked(View view, int id, String title) {
                finish();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        hangyeType = getIntent().getStringExtra("hangye_type");
        mPresenter.loadIndustries(this);
    }

    /**选中行业后回调，name 为选中的行业*/
    @Override
    public void onHangYeChanged(String name) {
        // Empty names are ignored. The name is kept in selectedName because onIndustryUpdated
        // returns it to the caller.
        if (!TextUtils.isEmpty(name)) {
            selectedName = name;

            mPresenter.updateFixedIndustry(this, name);
        }
    }

    /**获取行业列表成功后回调*/
    @Override
    public void showIndustries(List<NewHangYeBean> list) {
        // An empty list shows a toast and leaves any earlier list and adapter as they were.
        if (list.size() == 0) {
            SimpleToast.showToast("暂无数据");
            return;
        }

        hangyeList = list;

        //判断哪一个数据和行业名称匹配，只能在获取list后做判断
        refreshList();
    }

    private void refreshList() {
        if (!TextUtils.isEmpty(hangyeType)) {
            // The loop does not stop at a match, so the last match wins: for names A, B, A and
            // type A, selectedIndex ends at 2.
            for (int i = 0; i < hangyeList.size(); ++i) {
                NewHangYeBean itemI = hangyeList.get(i);
                if (hangyeType.equals(itemI.getName())) {
                    selectedIndex= i;
                }
            }
        }

        // The adapter is built once with the starting index; later calls only notify it.
        if (adapter == null) {
            adapter = new HangYeAdapter(this, hangyeList, selectedIndex);
            listView.setAdapter(adapter);
            adapter.setChangeListener(this);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onIndustryUpdated(UserChangerBean bean) {
        SimpleToast.showToast(getString(R.string.edit_success));

        Intent intent = new Intent();
        intent.putExtra("changHangYe_name", selectedName);
        setResult(RESULT_CHANGED, intent);

        finish();
    }

}
