/*
 * Shows the top level of an industry category tree in a list and, on a tap, passes the chosen
 * item's children onward. A caller starts it through gotoChooseType with the full list, which init
 * reads back from the intent extra and hands to a ChooseTypeAdapter. onItemClick records the
 * chosen name and code in an IndustryEvent. It then opens either ChooseTypeTwoActivity or
 * ChooseIndustryTypeActivity with that event and the child list under the BEAN and EXTRA keys, and
 * ChooseTypeTwoActivity reads those keys back from its intent.
 */
package com.braderex.app.membercentre.act;

import android.app.Activity;
import android.content.Intent;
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

public class ChooseTypeOneActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Intent keys and title strings shared with ChooseTypeTwoActivity, which reads the same BEAN
     * and EXTRA keys and uses THREE_INDUSTRY as the title it forwards.
     */
    public static final String EXTRA = "extra";
    public static final String TWO_INDUSTRY = "二级行业";
    public static final String THREE_INDUSTRY = "三级行业";
    public static final String BEAN = "industry";

    @BindView(R.id.choose_type_lv)
    ListView listview;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    private List<CategoryBean.DataBean> dataBeen;
    public static void gotoChooseType(Activity activity, List<CategoryBean.DataBean> dataBean) {

        Intent intent = new Intent(activity, ChooseTypeOneActivity.class);
        // The list travels as an intent extra, so this cast throws unless the runtime list object
        // is Serializable.
        intent.putExtra(EXTRA, (Serializable) dataBean);
        activity.startActivity(intent);


    }


    @Override
    protected void init() {
        dataBeen = (List<CategoryBean.DataBean>) getIntent().getSerializableExtra(EXTRA);

        hideTitleBar();
        tvHeadTitle.setText("一级行业");
        // With no list, neither the adapter nor the click listener is attached, so the screen
        // stays empty and onItemClick cannot run.
        if(dataBeen != null)
        initListview();

    }

    private void initListview() {

        ChooseTypeAdapter adapter = new ChooseTypeAdapter(getThis());
        adapter.setList(dataBeen);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(this);

    }

    @Override
    protected int getLayoutId() {
        // Shares its layout with ChooseTypeTwoActivity, so both bind the same list and title view
        // ids.
        return R.layout.activity_choose_type_two;
    }


    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/act/ChooseTypeOneActivity", "onClick",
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
        MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/act/ChooseTypeOneActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");

        // Position i indexes dataBeen directly, which lines up with the rows because the adapter
        // was given this same list.
        List<CategoryBean.DataBean> dataBean = dataBeen.get(i).getSubFrontCategorys();

        IndustryEvent industryEvent = new IndustryEvent();
        //记录选中的一级行业
        industryEvent.setParent(dataBeen.get(i).getName());
        industryEvent.setParentId(dataBeen.get(i).getCodeX()+"");

        Bundle bundle = new Bundle();
        bundle.putSerializable(BEAN, industryEvent);
        bundle.putSerializable(EXTRA, (Serializable) dataBean);

        //只有创意/设计有三级行业，需先进二级行业列表
        if (!dataBeen.get(i).getName().contains("创意/设计")) {

            // The title is put in the bundle only on this branch; ChooseTypeTwoActivity sets its
            // own header text in init.
            bundle.putString("title", TWO_INDUSTRY);
            gotoActivity(ChooseIndustryTypeActivity.class, bundle);

        } else {
            gotoActivity(ChooseTypeTwoActivity.class, bundle);

        }
    }
}
