/*
 * Shows the second level of the industry tree for the one category that has a third level. It adds
 * the chosen entry to the IndustryEvent passed in by ChooseTypeOneActivity. init reads the event
 * and the child list from the intent under that activity's BEAN and EXTRA keys and fills the list
 * through ChooseTypeAdapter. A tap stores the second-level name and code on the event. It then
 * opens ChooseIndustryTypeActivity with the event, the THREE_INDUSTRY title and the tapped entry's
 * children.
 */
package com.braderex.app.membercentre.act;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.membercentre.adapter.ChooseTypeAdapter;
import com.braderex.app.membercentre.bean.CategoryBean;
import com.braderex.app.membercentre.event.IndustryEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseTypeTwoActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.choose_type_lv)
    ListView listview;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_head_hint)
    TextView tvHeadHint;
    private List<CategoryBean.DataBean> dataBean;
    /**
     * Arrives with parent and parentId already set by the first screen; this screen adds the
     * second-level fields before forwarding it.
     */
    private IndustryEvent industryEvent;

    @Override
    protected void init() {
        hideTitleBar();

        tvHeadTitle.setText("二级行业");
        // Only this screen makes the header hint visible; ChooseTypeOneActivity's binding does not
        // touch that view.
        tvHeadHint.setVisibility(View.VISIBLE);


        industryEvent = (IndustryEvent) getIntent().getSerializableExtra(ChooseTypeOneActivity.BEAN);
        // The literal matches ChooseTypeOneActivity.EXTRA, under which the first screen stored
        // this list.
        dataBean = (List<CategoryBean.DataBean>) getIntent().getSerializableExtra("extra");

        initListview();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_type_two;
    }

    private void initListview() {

        ChooseTypeAdapter adapter = new ChooseTypeAdapter(getThis());
        adapter.setList(dataBean);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(this);
    }



    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/act/ChooseTypeTwoActivity", "onClick",
                "onClick(Landroid/view/View;)V");

        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }

    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        List<Object> list = new ArrayList<>();
        list.add(adapterView);
        list.add(view);
        list.add(Integer.valueOf(i));
        list.add(Long.valueOf(l));
        MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/act/ChooseTypeTwoActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");

        // The local dataBean shadows the field, so the field is reached as this.dataBean; the
        // local holds the tapped entry's children, which become the next screen's list.
        List<CategoryBean.DataBean> dataBean = this.dataBean.get(i).getSubFrontCategorys();

        //记录选中的二级行业
        industryEvent.setSecond(this.dataBean.get(i).getName());
        industryEvent.setSecondId(this.dataBean.get(i).getCodeX()+"");

        Bundle bundle = new Bundle();
        bundle.putSerializable(ChooseTypeOneActivity.BEAN, industryEvent);
        // Unlike the first screen, this one always forwards to ChooseIndustryTypeActivity, with
        // the third-level title.
        bundle.putString("title", ChooseTypeOneActivity.THREE_INDUSTRY);
        bundle.putSerializable(ChooseTypeOneActivity.EXTRA, (Serializable) dataBean);

        gotoActivity(ChooseIndustryTypeActivity.class, bundle);
    }
}
