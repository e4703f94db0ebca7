/*
 * Shows a three-column picker for an industry category tree fetched through AuthInforHelper:
 * top-level entries, the children of the chosen top entry, and the children of the chosen
 * second-level entry. What the user picked is held only in each node's isSelect flag inside
 * dataBeen, while first and second record which branch is on screen. Taps in columns two and three
 * first clear every pick outside the current top entry, and each list allows at most three picks.
 * Confirm copies the picked branch into new beans, posts it in an IndustryEvent through EventBus
 * and finishes. A preselection passed to gotoChooseType is applied by setDefult once the data
 * arrives.
 */
package com.braderex.app.membercentre.act;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.membercentre.adapter.IndustryTypeAdapter;
import com.braderex.app.membercentre.bean.AuthInfoBean;
import com.braderex.app.membercentre.bean.CategoryBean;
import com.braderex.app.membercentre.event.IndustryEvent;
import com.braderex.app.membercentre.helper.AuthInforHelper;
import com.braderex.app.utils.ToastUtil;
import com.braderex.kdlibrary.utils.L;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseIndustryActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Intent key under which gotoChooseType stores the preselected tree and init reads it back.
     */
    public final static String EXTRA = "extra";
    /**
     * Full tree from the server; its isSelect flags are the only record of the user's picks, and
     * the three adapters are given lists taken from it.
     */
    private List<CategoryBean.DataBean> dataBeen;
    private IndustryTypeAdapter oneSortAdapter;
    private IndustryTypeAdapter twoSortAdapter;
    private IndustryTypeAdapter threeSortAdapter;
    /**
     * Child lists returned by getTwoType for top entry first and by getThreeType for second-level
     * entry second; refreshed whenever either index changes.
     */
    private List<CategoryBean.DataBean> twoChildList;
    private List<CategoryBean.DataBean> threeChildList;
    /**
     * Every code in the preselected tree, flattened by setDefult.
     */
    private ArrayList<String> sortId;
    private AuthInfoBean.CategoryList sortBean;

    /**
     * Indexes of the top-level and second-level entries whose children are on screen; refreshSort
     * and the single-category checks read them.
     */
    private int first = 0, second = 0;
    private CategoryBean.DataBean bean;
    /**
     * Index of the top entry whose name contains "创意/设计"; stays 0 when no name matches.
     */
    private int single;
    /**
     * Set by getSingle to the index of the first selected second-level entry; clear resets it to
     * -1.
     */
    private int singleChild;
    @BindView(R.id.ll_parent)
    PercentRelativeLayout llParent;
    @BindView(R.id.lv_type_one)
    ListView lvTypeOne;
    @BindView(R.id.lv_type_two)
    ListView lvTypeTwo;
    @BindView(R.id.lv_type_three)
    ListView lvTypeThree;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.v_line)
    View vLine;

    /**
     * sortList may be null, in which case setDefult is skipped and nothing starts selected.
     */
    public static void gotoChooseType(Activity activity, AuthInfoBean.CategoryList sortList) {
        Intent intent = new Intent(activity, ChooseIndustryActivity.class);
        intent.putExtra(EXTRA, sortList);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        // Read before initData so that setDefult, run in the success callback, can see the
        // preselection.
        sortBean = (AuthInfoBean.CategoryList) getIntent().getSerializableExtra(EXTRA);
        setNavTitleAndLine("选择入驻行业");
        initData();
    }

    private void initData() {
        // Everything else waits on this request; dataBeen stays null until onSuccess, which is why
        // reset checks for null.
        AuthInforHelper.getAuthIndustryData(getThis(), new BeanCallback<CategoryBean>(getThis()) {
            @Override
            public void onSuccess(CategoryBean response) {
                if (response.getData() != null) {
                    llParent.setVisibility(View.VISIBLE);
                    dataBeen = response.getData();
                    // Must run before initListView, since setDefult moves first and second and
                    // those pick which columns are shown.
                    if (sortBean != null) {
                        setDefult();
                    }
                    // No break, so if several names match, the last one is used.
                    for (int i = 0; i < dataBeen.size(); i++) {
                        if (dataBeen.get(i).getName().contains("创意/设计")) {
                            single = i;
                        }
                    }
                    initListView();
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // On failure the whole picker is hidden.
                llParent.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds new adapters and column contents from first and second; a full reset calls it again.
     * Example: after setDefult leaves first 2 and second 1, column two shows top entry 2's
     * children and column three shows its child 1's children.
     */
    private void initListView() {
        oneSortAdapter = new IndustryTypeAdapter(getThis(), 1, first);
        twoSortAdapter = new IndustryTypeAdapter(getThis(), 2, 0);
        threeSortAdapter = new IndustryTypeAdapter(getThis(), 3, 0);
        twoChildList = getTwoType(first);
        threeChildList = getThreeType(second);
        // Must follow the threeChildList assignment, because shouLine reads its size.
        shouLine(second);
        oneSortAdapter.setDatas(dataBeen);
        twoSortAdapter.setDatas(twoChildList);
        threeSortAdapter.setDatas(threeChildList);
        lvTypeOne.setAdapter(oneSortAdapter);
        lvTypeTwo.setAdapter(twoSortAdapter);
        lvTypeThree.setAdapter(threeSortAdapter);
        lvTypeOne.setOnItemClickListener(this);
        lvTypeTwo.setOnItemClickListener(this);
        lvTypeThree.setOnItemClickListener(this);
        // Sets confirm's state for any preselected entries.
        statusSubmit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_industry;
    }

    /**
     * A new top entry always shows the children of its first second-level entry; getThreeType(0)
     * expects the tapped top entry to have at least one child. shouLine gets second, which
     * onItemClick has already reset to 0.
     */
    private void updaTwoBaseAdapter(int position) {
        twoChildList = getTwoType(position);
        //一级点击数量不一样时，二级默认为0,三级默认为0
        threeChildList = getThreeType(0);
        twoSortAdapter.setDatas(twoChildList);
        threeSortAdapter.setDatas(threeChildList);
        shouLine(second);
        twoSortAdapter.notifyDataSetChanged();
        threeSortAdapter.notifyDataSetChanged();
    }

    /**
     * A second-level entry with children gets the connector line and vLine is shown; with no
     * children it is a leaf, so both are hidden.
     */
    private void shouLine(int position) {
        if (threeChildList.size() != 0) {
            twoSortAdapter.setLine(true, position);
            vLine.setVisibility(View.VISIBLE);
        } else {
            twoSortAdapter.setLine(false, position);
            vLine.setVisibility(View.GONE);
        }
    }

    /**
     * A tapped second-level entry with no children is picked itself: its flag toggles under the
     * three-item limit and the top entry's flag follows. One with children is only highlighted,
     * and its children fill column three.
     */
    private void updaThreeBaseAdapter(int position) {
        threeChildList = getThreeType(position);
        if (threeChildList.size() == 0) {
            // Under the "创意/设计" top entry, tapping a leaf second-level entry first wipes every
            // pick under that entry through remov.
            if (single == first) {
                //如果是单独的创意设计取消掉可能选择的其他行业
                remov();
            }
            setChooseNum(twoChildList, position);
            refreshSort(twoChildList, true);
        } else {
            twoSortAdapter.setDatas(twoChildList);
            twoSortAdapter.setLine(true, position);
            twoSortAdapter.notifyDataSetChanged();
        }

        // Column three is re-attached in both cases, so it ends up empty when the tapped entry is
        // a leaf.
        threeSortAdapter.setDatas(threeChildList);
        lvTypeThree.setAdapter(threeSortAdapter);
        threeSortAdapter.notifyDataSetChanged();
    }

    /**
     * Counts the picked entries in typeList, then toggles the tapped one. With two or fewer
     * picked, either direction is allowed, so three is the maximum. With three picked, only
     * deselecting works and a toast appears. Example: two picked, tapping a third selects it (num
     * 2); tapping a fourth sees num 3 and only shows the toast.
     */
    private void setChooseNum(List<CategoryBean.DataBean> typeList, int position) {
        int num = 0;
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i).isSelect()) {
                num++;
            }
        }
        CategoryBean.DataBean model = typeList.get(position);
        //最多可勾选三个
        if (num <= 2) {
            if (model.isSelect()) {
                model.setIsSelect(false);
            } else {
                model.setIsSelect(true);
            }
        } else {
            if (model.isSelect()) {
                model.setIsSelect(false);
            } else {
                ToastUtil.showToast("最多选三个");
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Before any handling, the click arguments and the method descriptor are handed to
        // MobileDispatcher.monitorListener.
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/act/ChooseIndustryActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // Expects each ListView to carry the String tag "type1", "type2" or "type3" to tell the
        // columns apart.
        String str = (String) parent.getTag();
        // A top-level tap changes only which children are shown; no flag changes.
        if (str.equalsIgnoreCase("type1")) {
            oneSortAdapter.setNowSelectedIndex(position);
            first = position;
            second = 0;
            updaTwoBaseAdapter(position);
        } else if (str.equalsIgnoreCase("type2")) {
            // Clears picks under every top entry except first, so all picks always sit under one
            // top entry.
            clear(false);
            second = position;
            twoSortAdapter.setNowSelectedIndex(position);
            updaThreeBaseAdapter(position);
            statusSubmit();
        } else if (str.equalsIgnoreCase("type3")) {
            clear(false);
            // Under "创意/设計" only one second-level branch may hold third-level picks. If getSingle
            // finds picks under a different child, remov clears them all first. Example: picks
            // under child 0, the user opens child 2 and taps; singleChild becomes 0, second is 2,
            // so remov runs.
            if (single == first) {
                if (getSingle()) {
                    if (second == singleChild) {
                        //创意设计是单独选中的
                    } else {
                        remov();
                    }
                }
            }
            threeSortAdapter.setNowSelectedIndex(position);
            setChooseNum(threeChildList, position);
            // Marks the current second-level entry and the top entry as picked exactly when some
            // third-level entry here is picked.
            refreshSort(threeChildList, false);
            statusSubmit();
        }
    }

    /**
     * Clears the flags of every second- and third-level entry under the top entry at index single;
     * that top entry's own flag is left unchanged.
     */
    private void remov() {
        CategoryBean.DataBean bean = dataBeen.get(single);
        List<CategoryBean.DataBean> twoSort = bean.getSubFrontCategorys();
        for (int i = 0; i < twoSort.size(); i++) {
            CategoryBean.DataBean bean1 = twoSort.get(i);
            List<CategoryBean.DataBean> threeSort = bean1.getSubFrontCategorys();
            if (bean1.isSelect()) {
                bean1.setIsSelect(false);
            }
            for (int j = 0; j < threeSort.size(); j++) {
                CategoryBean.DataBean bean2 = threeSort.get(j);
                if (bean2.isSelect()) {
                    bean2.setIsSelect(false);
                }
            }
        }
    }

    /**
     * Returns on the first picked second-level entry found in any top entry and stores its index,
     * counted within its own parent's list. After clear(false) only top entry first can still hold
     * picks.
     */
    private boolean getSingle() {
        for (int i = 0; i < dataBeen.size(); i++) {
            List<CategoryBean.DataBean> categorys = dataBeen.get(i).getSubFrontCategorys();
            for (int j = 0; j < categorys.size(); j++) {
                CategoryBean.DataBean bean = categorys.get(j);
                if (bean.isSelect()) {
                    singleChild = j;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Marks the top entry at first as picked when any entry in list is picked, and as not picked
     * otherwise. For a third-level list it does the same for the second-level entry at second and
     * redraws column two. Example: deselecting the only picked child under second 1 gives num 0,
     * so the top entry and child 1 both become unpicked.
     */
    private void refreshSort(List<CategoryBean.DataBean> list, boolean isOneSort) {
        int num = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                num++;
            }
        }
        //判断1级
        CategoryBean.DataBean bean = dataBeen.get(first);
        if (num != 0) {
            bean.setIsSelect(true);
        } else {
            bean.setIsSelect(false);
        }
        //判断2级
        if (!isOneSort) {
            CategoryBean.DataBean model = twoChildList.get(second);
            if (num != 0) {
                model.setIsSelect(true);
            } else {
                model.setIsSelect(false);
            }
            twoSortAdapter.setDatas(twoChildList);
            twoSortAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_confirm, R.id.tv_reset})
    public void onClick(View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/act/ChooseIndustryActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (view.getId()) {
            case R.id.tv_confirm:
                // getChooseType needs a picked second-level entry; statusSubmit enables confirm
                // only when one exists.
                bean = getChooseType();
                L.e("" + bean);
                EventBus.getDefault().post(new IndustryEvent(bean));
                finish();
                break;
            case R.id.tv_reset:
                // dataBeen is null until the request succeeds.
                if (dataBeen != null) {
                    clear(true);
                }
                break;
        }
    }

    /**
     * Enables confirm when any second-level entry in the whole tree is picked; third-level picks
     * count through their parent, which refreshSort marks.
     */
    private void statusSubmit() {
        boolean isSelected = false;
        for (int i = 0; i < dataBeen.size(); i++) {
            CategoryBean.DataBean bean = dataBeen.get(i);
            List<CategoryBean.DataBean> categorys = bean.getSubFrontCategorys();
            for (int j = 0; j < categorys.size(); j++) {
                CategoryBean.DataBean modle = categorys.get(j);
                if (modle.isSelect()) {
                    isSelected = true;
                }
            }
        }
        if (isSelected) {
            tvConfirm.setEnabled(true);
            tvConfirm.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        } else {
            tvConfirm.setEnabled(false);
            tvConfirm.setBackgroundColor(getResources().getColor(R.color.auth_industry_grad));
        }
    }


    /**
     * Finds the top entry holding picked second-level entries (the last such index), then builds
     * new beans carrying only name and codeX: the top entry, its picked children, and under each
     * child its picked grandchildren. Example: top A with children A1 (picked, with picked A1b)
     * and A2 (not picked) gives A → [A1 → [A1b]].
     */
    private CategoryBean.DataBean getChooseType() {
        int chooseId = -1;
        //找出选中行业的ID
        for (int i = 0; i < dataBeen.size(); i++) {
            List<CategoryBean.DataBean> categorys = dataBeen.get(i).getSubFrontCategorys();
            for (int j = 0; j < categorys.size(); j++) {
                CategoryBean.DataBean bean = categorys.get(j);
                if (bean.isSelect()) {
                    chooseId = i;
                }
            }
        }
        CategoryBean.DataBean bean = new CategoryBean.DataBean();
        //第一级数据
        bean.setName(dataBeen.get(chooseId).getName());
        bean.setCodeX(dataBeen.get(chooseId).getCodeX());
        //二级数据
        ArrayList<CategoryBean.DataBean> list = new ArrayList<>();
        for (int i = 0; i < getTwoType(chooseId).size(); i++) {
            if (getTwoType(chooseId).get(i).isSelect()) {
                CategoryBean.DataBean beanChild = new CategoryBean.DataBean();
                beanChild.setName(getTwoType(chooseId).get(i).getName());
                beanChild.setCodeX(getTwoType(chooseId).get(i).getCodeX());
                list.add(beanChild);

                //三级数据
                List<CategoryBean.DataBean> categorys = getTwoType(chooseId).get(i).getSubFrontCategorys();
                ArrayList<CategoryBean.DataBean> listChild = new ArrayList<>();
                for (int j = 0; j < categorys.size(); j++) {
                    if (categorys.get(j).isSelect()) {
                        CategoryBean.DataBean beanChildend = new CategoryBean.DataBean();
                        beanChildend.setName(categorys.get(j).getName());
                        beanChildend.setCodeX(categorys.get(j).getCodeX());
                        listChild.add(beanChildend);
                    }
                }
                beanChild.setSubFrontCategorys(listChild);
            }
        }
        bean.setSubFrontCategorys(list);
        return bean;
    }

    /**
     * Always resets singleChild. With false, it clears picks under every top entry except first
     * and leaves the current branch alone. With true, it clears everything, returns both indexes
     * to 0, rebuilds the columns and greys confirm.
     */
    private void clear(Boolean isClearAll) {
        singleChild = -1;
        if (!isClearAll) {
            for (int i = 0; i < dataBeen.size(); i++) {
                if (first != i) {
                    query(i);
                }
            }
        } else {
            first = 0;
            second = 0;
            for (int i = 0; i < dataBeen.size(); i++) {
                query(i);
            }
            initListView();
            statusSubmit();
        }
    }

    /**
     * Clears the flags of the top entry at position and of every second- and third-level entry
     * beneath it.
     */
    private void query(int position) {
        CategoryBean.DataBean bean1 = dataBeen.get(position);
        List<CategoryBean.DataBean> categorys = bean1.getSubFrontCategorys();
        if (bean1.isSelect()) {
            bean1.setIsSelect(false);
        }
        for (int j = 0; j < categorys.size(); j++) {
            CategoryBean.DataBean model = categorys.get(j);
            List<CategoryBean.DataBean> subFrontCategorys = categorys.get(j).getSubFrontCategorys();
            if (model.isSelect()) {
                model.setIsSelect(false);
            }
            for (int k = 0; k < subFrontCategorys.size(); k++) {
                CategoryBean.DataBean model2 = subFrontCategorys.get(k);
                if (model2.isSelect()) {
                    model2.setIsSelect(false);
                }
            }
        }

    }

    /**
     * 设置默认行业
     */
    private void setDefult() {

        // Flattens the preselection's codes (top, each child, each grandchild) into sortId, then
        // marks any node in dataBeen whose codeX equals one of them. first and second end at the
        // last matches, and second is counted within whichever top entry matched.
        sortId = new ArrayList<String>();
        sortId.add(sortBean.getCodeX());
        List<AuthInfoBean.CategoryList> categorys = sortBean.getSubFrontCategorys();
        for (int i = 0; i < categorys.size(); i++) {
            AuthInfoBean.CategoryList bean = categorys.get(i);
            List<AuthInfoBean.CategoryList> categoryLists = bean.getSubFrontCategorys();
            sortId.add(bean.getCodeX());
            for (int j = 0; j < categoryLists.size(); j++) {
                sortId.add(categoryLists.get(j).getCodeX());
            }
        }
        for (int i = 0; i < dataBeen.size(); i++) {
            CategoryBean.DataBean bean = dataBeen.get(i);
            List<CategoryBean.DataBean> list2 = bean.getSubFrontCategorys();
            for (int j = 0; j < sortId.size(); j++) {
                if (sortId.get(j).equals(dataBeen.get(i).getCodeX())) {
                    bean.setIsSelect(true);
                    first = i;
                }
            }
            for (int j = 0; j < list2.size(); j++) {
                CategoryBean.DataBean bean2 = list2.get(j);
                List<CategoryBean.DataBean> list3 = bean2.getSubFrontCategorys();
                for (int k = 0; k < sortId.size(); k++) {
                    if (sortId.get(k).equals(list2.get(j).getCodeX())) {
                        bean2.setIsSelect(true);
                        second = j;
                    }
                }

                for (int k = 0; k < list3.size(); k++) {
                    CategoryBean.DataBean bean3 = list3.get(k);
                    for (int g = 0; g < sortId.size(); g++) {
                        if (sortId.get(g).equals(list3.get(k).getCodeX())) {
                            bean3.setIsSelect(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * The raw cast expects the stored child list to be an ArrayList; position indexes
     * twoChildList.
     */
    private ArrayList<CategoryBean.DataBean> getThreeType(int position) {
        return (ArrayList) this.twoChildList.get(position).getSubFrontCategorys();
    }

    /**
     * Same lookup for a top entry in dataBeen.
     */
    private ArrayList<CategoryBean.DataBean> getTwoType(int position) {
        return (ArrayList) this.dataBeen.get(position).getSubFrontCategorys();
    }

}
