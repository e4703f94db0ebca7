/*
 * Shows the chosen category labels as "title(code)" strings in a non-scrolling list. onCreate sets
 * the layout and finds the list. It then reads a type and two serialized beans from the intent and
 * flattens the nested children of one of them into labels. Type 1 uses the category bean alone.
 * Type 2 takes titles from the sub-category bean and codes from the category bean at the same
 * indices.
 */
package member.mine.mvp.ui.activity;

import android.os.Bundle;

import app.braderex.com.module_mine.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.ShopServiceBean;
import com.braderex.app.lib.pub.base.activity.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

import member.adapter.LabelItemAdapter;

import set.view.NoScrollListView;

@Route(path = "/mine/LabelItemActivity")
public class LabelItemActivity extends BaseTitleActivity {

    /**
     * Starts empty, and stays empty when type is neither 1 nor 2, so an empty list is then shown.
     */
    private List<String> labels = new ArrayList<>();
    private LabelItemAdapter adapter;
    NoScrollListView listView;
    private ShopServiceBean.DetailBean.RegistcategoryBean categoryBean;
    private ShopServiceBean.DetailBean.SubRegistCategoryList subCategoryBean;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_mine_label_item);
        listView = (NoScrollListView) findViewById(R.id.listview);
        bindViews();
    }

    private void bindViews() {
        // Defaults to 1 when the extra is missing, which selects the category-only labels.
        type = getIntent().getIntExtra("type", 1);
        setTitleText("已选项目");
        // Both extras are read whatever the type; either one is null if its extra is absent.
        categoryBean = (ShopServiceBean.DetailBean.RegistcategoryBean) getIntent().getSerializableExtra("data");
        subCategoryBean = (ShopServiceBean.DetailBean.SubRegistCategoryList) getIntent().getSerializableExtra("dataSub");
        if (type == 1){
            labels = collectCategoryLabels();
        }else if (type == 2){
            labels = collectSubCategoryLabels();
        }
        showLabels(labels);
    }

    /**
     * 展示已选类目所有标签
     */
    private void showLabels(List<String> labels) {
        // The adapter is created once and reused; each call replaces its items and then sets it on
        // the list again.
        if (adapter == null) {
            adapter = new LabelItemAdapter(this);
        }
        adapter.replaceItems(labels);
        listView.setAdapter(adapter);
    }

    /**
     * 标题取自子类目，编号取自主类目
     */
    private ArrayList<String> collectSubCategoryLabels() {
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < subCategoryBean.getChilds().size(); i++) {
            for (int j = 0; j < subCategoryBean.getChilds().get(i).getChilds().size(); j++){
                // The same i and j index both beans. For example, sub-category child 0, child 1
                // titled "A" with category child 0, child 1 coded "X" gives "A(X)". The category
                // bean must be at least as large at each level, or get throws
                // IndexOutOfBoundsException.
                String title = subCategoryBean.getChilds().get(i).getChilds().get(j).getTitle() + "(" + categoryBean.getChilds().get(i).getChilds().get(j).getCodeX() + ")";
                titles.add(title);
            }
        }
        return titles;
    }

    /**
     * 返回选中类目的所有title
     */
    private ArrayList<String> collectCategoryLabels() {
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < categoryBean.getChilds().size(); i++) {
            for (int j = 0; j < categoryBean.getChilds().get(i).getChilds().size(); j++){
                // Labels follow outer-then-inner order; children [[a, b], [c]] give three labels
                // for a, b and c, each with its own code.
                String title = categoryBean.getChilds().get(i).getChilds().get(j).getTitle() + "(" + categoryBean.getChilds().get(i).getChilds().get(j).getCodeX() + ")";
                titles.add(title);
            }
        }
        return titles;
    }
}
