/*
 * Shows a read-only list of selected items, each rendered as "title(code)". init reads a type and
 * two serialized category objects from the launching intent, flattens the grandchildren of one of
 * them into strings, and hands that list to an adapter. The adapter feeds a list view that
 * ButterKnife binds in onCreate.
 */
package com.braderex.app.servicemall.act;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.servicemall.adapter.LabelItemAdapter;
import com.braderex.app.servicemall.bean.ShopServiceBean;
import com.braderex.kdlibrary.View.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class LabelItemActivity extends BaseActivity {

    @BindView(R.id.listview)
    NoScrollListView lv;

    /**
     * A value of 1 builds the list from data and 2 from dataSub; any other value leaves the list
     * empty.
     */
    private int type;

    private List<String> list = new ArrayList<>();
    private LabelItemAdapter adapter;
    private ShopServiceBean.DataBean.DetailBean.RegistcategoryBean data;
    private ShopServiceBean.DataBean.DetailBean.SubRegistCategoryList dataSub;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_label_item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        // A missing "type" extra falls back to 1.
        type = getIntent().getIntExtra("type", 1);
        setNavTitle("已选项目");
        data = (ShopServiceBean.DataBean.DetailBean.RegistcategoryBean) getIntent().getSerializableExtra("data");
        dataSub = (ShopServiceBean.DataBean.DetailBean.SubRegistCategoryList) getIntent().getSerializableExtra("dataSub");
        if (type == 1) {
            list = initData();
        } else if (type == 2) {
            list = initDataSub();
        }
        initAdapter(list);
    }

    private void initAdapter(List<String> list) {
        // The adapter is created only once, so repeated calls reuse it and just replace its list.
        if (adapter == null) {
            adapter = new LabelItemAdapter(getThis());
        }
        adapter.setList(list);
        lv.setAdapter(adapter);
    }

    private ArrayList<String> initDataSub() {
        ArrayList<String> list = new ArrayList<>();
        // Flattens two levels of nesting in order; for example, two children holding three and one
        // grandchildren give four strings.
        for (int i = 0; i < dataSub.getChilds().size(); i++) {
            for (int j = 0; j < dataSub.getChilds().get(i).getChilds().size(); j++) {
                list.add(dataSub.getChilds().get(i).getChilds().get(j).getTitle() + "(" + data.getChilds().get(i).getChilds().get(j).getCodeX() + ")");
            }
        }
        return list;
    }

    private ArrayList<String> initData() {
        ArrayList<String> list = new ArrayList<>();
        // Requires the "data" extra; if it is absent, data is null and the first getChilds call
        // throws NullPointerException. A child with grandchildren titled A and B and codes 1 and 2
        // yields "A(1)" and "B(2)".
        for (int i = 0; i < data.getChilds().size(); i++) {
            for (int j = 0; j < data.getChilds().get(i).getChilds().size(); j++) {
                list.add(data.getChilds().get(i).getChilds().get(j).getTitle() + "(" + data.getChilds().get(i).getChilds().get(j).getCodeX() + ")");

            }
        }
        return list;
    }

}
