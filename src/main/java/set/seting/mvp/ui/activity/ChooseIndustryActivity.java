/*
 * Lets the user pick industry categories from a three-level tree shown in three side-by-side
 * lists, and returns the chosen branch to the caller. The presenter is asked for the tree in
 * initData, and showCategories receives it: it pre-marks any codes passed in the intent and builds
 * the three adapters. Clicks on each list then change which second- and third-level lists are
 * shown, or toggle isSelect flags directly on the shared CategoryBean objects. Selection is kept
 * to one top-level category at a time, with at most three items selected per list. Confirm copies
 * the selected nodes into a new CategoryBean tree and returns it through setResult.
 */
package set.seting.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.AuthInfoBean;
import com.braderex.app.lib.common.module.mine.bean.CategoryBean;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import set.adapter.IndustryTypeAdapter;
import set.seting.di.component.DaggerChooseIndustryComponent;
import set.seting.di.module.ChooseIndustryModule;
import set.seting.mvp.contract.ChooseIndustryContract;
import set.seting.mvp.presenter.ChooseIndustryPresenter;
import set.view.NoScrollListView;

/**
 * 功能描述：选择行业
 */
@Route(path = "/mine/ChooseIndustryActivity")
public class ChooseIndustryActivity extends BaseMvpActivity<ChooseIndustryPresenter> implements View
        .OnClickListener, AdapterView
        .OnItemClickListener, ChooseIndustryContract.View{

    /**
     * Intent extra key for the AuthInfoBean.CategoryList whose codes are pre-selected when the
     * tree arrives.
     */
    public final static String EXTRA_KEY = "extra";

    @BindView(R.id.lv_type_one)
    NoScrollListView lvTypeOne;
    @BindView(R.id.lv_type_two)
    NoScrollListView lvTypeTwo;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.lv_type_three)
    NoScrollListView lvTypeThree;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_parent)
    RelativeLayout llParent;
    @BindView(R.id.bar_common)
    CommonTitleBar barCommon;
    /**
     * The three lists always show topCategories, the children of top item typeOneIndex, and the
     * children of that item's child typeTwoIndex.
     */
    private List<CategoryBean> topCategories;//一级分类
    private List<CategoryBean> typeTwoCategories;
    private List<CategoryBean> typeThreeCategories;
    /**
     * Positions shown in the first and second lists; they decide which children fill the second
     * and third lists.
     */
    private int typeOneIndex = 0;
    private int typeTwoIndex = 0;
    /**
     * Set by hasSelectedSubCategory to the index of the first selected second-level item it finds,
     * and reset to -1 by resetSelection.
     */
    private int lastSubIndex; //最近记录的一个二级的index
    /**
     * Position of the top category matched by name in showCategories; it stays 0 if no name
     * matches.
     */
    private int designIndex;//设计的index
    /**
     * Flat list of codes from the intent extra: the top code, then each second-level code followed
     * by its third-level codes.
     */
    private ArrayList<String> selectedCodes;//获取到选中的内容进行解析
    private AuthInfoBean.CategoryList authCategory;
    private IndustryTypeAdapter typeOneAdapter;
    private IndustryTypeAdapter typeTwoAdapter;
    private IndustryTypeAdapter typeThreeAdapter;
    private CategoryBean selectedResult;

    /**
     * Builds the Dagger component, which injects the presenter that initData calls.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerChooseIndustryComponent
                .builder()
                .appComponent(appComponent)
                .module(new ChooseIndustryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_module_mine_choose_industry;
    }


    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        tvReset.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        barCommon.getCenterTextView().setText("选择入驻行业");
        // Any click on the title bar closes the screen without setting a result, because the id
        // and title are ignored.
        barCommon.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleClicked(View v, int id, String title) {
                finish();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Null when the extra is absent; showCategories then skips pre-marking.
        authCategory = (AuthInfoBean.CategoryList) getIntent().getSerializableExtra(EXTRA_KEY);
        mPresenter.loadIndustryList();
    }

    /**
     * View callback that receives the category list. A null list leaves the layout hidden and
     * topCategories unset, which is why Reset checks topCategories for null.
     */
    @Override
    public void showCategories(List<CategoryBean> cateList) {
        if (cateList != null) {
            llParent.setVisibility(View.VISIBLE);
            //加载数据设置一级目录
            topCategories = cateList;
            // Must run before setupAdapters, because it sets typeOneIndex and typeTwoIndex, which
            // choose the first lists shown.
            if (authCategory != null && authCategory.getSubFrontCategorys() != null
                    && authCategory.getSubFrontCategorys().size() > 0) {
                //标记选中的的类别
                markSelectedCategories();
            }
            //找出topCatelist 中创意设计
            for (int i = 0; i < topCategories.size(); i++) {
                // The loop does not stop at the first match, so if several names match, the last
                // one becomes designIndex.
                if (topCategories.get(i).getName().contains("创意/设计")){
                    designIndex = i;
                }
            }
            //设置adapter数据
            setupAdapters();
        }
    }

    /**
     * 设置三个adapter的数据
     */
    private void setupAdapters() {
        //设置一级二级三级adapter
        typeOneAdapter = new IndustryTypeAdapter(ChooseIndustryActivity.this, 1, typeOneIndex);
        // Second argument is the list level; only the first list starts highlighted at a non-zero
        // position, typeOneIndex.
        typeTwoAdapter = new IndustryTypeAdapter(ChooseIndustryActivity.this, 2, 0);
        typeThreeAdapter = new IndustryTypeAdapter(ChooseIndustryActivity.this, 3, 0);
        //设置二级三级list
        typeTwoCategories = getTypeTwoList(typeOneIndex);
        typeThreeCategories = getTypeThreeList(typeTwoIndex);
        //设置分隔线显示状态
        updateLineVisibility(typeTwoIndex);
        //控制adapter显示数据
        typeOneAdapter.setCategories(topCategories);
        typeTwoAdapter.setCategories(typeTwoCategories);
        typeThreeAdapter.setCategories(typeThreeCategories);
        //加载数据
        lvTypeOne.setAdapter(typeOneAdapter);
        lvTypeTwo.setAdapter(typeTwoAdapter);
        lvTypeThree.setAdapter(typeThreeAdapter);
        //item 点击
        lvTypeOne.setOnItemClickListener(this);
        lvTypeTwo.setOnItemClickListener(this);
        lvTypeThree.setOnItemClickListener(this);
        // Runs last so that Confirm reflects any selections pre-marked from the intent.
        updateConfirmButton();
    }

    /**
     * 更新list的分隔栏目
     */
    private void updateLineVisibility(int index) {
        //控制显示与隐藏
        if (typeThreeCategories.size() == 0) {
            typeTwoAdapter.setExpanded(false,index);
            vLine.setVisibility(View.GONE);
        } else {
            typeTwoAdapter.setExpanded(true,index);
            vLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新按钮的样式
     * 状态
     */
    private void updateConfirmButton() {
        // isDisable becomes true when any second-level node in any top category is selected, and
        // true enables Confirm. Third-level picks count too, because updateSelectionState marks
        // their parent second-level item.
        boolean isDisable = false;
        for (int i = 0; i < topCategories.size(); i++) {
            List<CategoryBean> subCatelist = topCategories.get(i).getSubFrontCategorys();
            for (int j = 0; j < subCatelist.size(); j++) {
                if (subCatelist.get(j).isSelect()) {
                    isDisable = true;
                }
            }
        }
        if (isDisable) {
            tvConfirm.setEnabled(true);
            tvConfirm.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        } else {
            tvConfirm.setEnabled(false);
            tvConfirm.setBackgroundColor(getResources().getColor(R.color.auth_industry_grad));
        }
    }

    /**
     * 转化成结果，解析出来
     */
    private CategoryBean buildResult() {
        // Ends as the index of the last top category that has a selected second-level child;
        // updateConfirmButton enables Confirm only when such a child exists.
        int topIndex = -1;
        //得到一级目录
        for (int i = 0; i < topCategories.size(); i++) {
            List<CategoryBean> subCatelist = topCategories.get(i).getSubFrontCategorys();
            for (int j = 0; j < subCatelist.size(); j++) {
                if (subCatelist.get(j).isSelect()) {
                    topIndex = i;
                }
            }
        }
        //更新最后的结果
        final CategoryBean result = new CategoryBean();
        result.setName(topCategories.get(topIndex).getName());
        result.setCodeX(topCategories.get(topIndex).getCodeX());
        //第两层目录
        List<CategoryBean> secondSubCatelist = new ArrayList<>();
        for (int i = 0; i < getTypeTwoList(topIndex).size(); i++) {
            if (getTypeTwoList(topIndex).get(i).isSelect()) {
                CategoryBean secondCate = new CategoryBean();
                secondCate.setName(getTypeTwoList(topIndex).get(i).getName());
                secondCate.setCodeX(getTypeTwoList(topIndex).get(i).getCodeX());
                secondSubCatelist.add(secondCate);
                //第三层目录
                List<CategoryBean> thithCatelist = getTypeTwoList(topIndex).get(i).getSubFrontCategorys();
                List<CategoryBean> thithCatelist1 = new ArrayList<>();
                for (int j = 0; j < thithCatelist.size(); j++) {
                    if (thithCatelist.get(j).isSelect()) {
                        CategoryBean thithCate = new CategoryBean();
                        thithCate.setName(thithCatelist.get(j).getName());
                        thithCate.setCodeX(thithCatelist.get(j).getCodeX());
                        thithCatelist1.add(thithCate);
                    }
                }
                // A selected second-level item with no selected children gets an empty list, not
                // null.
                secondCate.setSubFrontCategorys(thithCatelist1);
            }
        }
        result.setSubFrontCategorys(secondSubCatelist);
        //最后返回解析数字
        return result;
    }

    /**
     * 1.点击reset，清空所有点击痕迹
     * 2.否则只清空当前一级目录以外的选择标记
     */
    private void resetSelection(Boolean isResetAll) {
        // -1 makes the next design check in onItemClick compare against a value that
        // hasSelectedSubCategory records afresh.
        lastSubIndex = -1;
        // With a partial reset, every top category except the shown one is cleared, which keeps
        // all selections inside a single top category.
        if (!isResetAll) {
            for (int i = 0; i < topCategories.size(); i++) {
                if (typeOneIndex != i) {
                    clearCategorySelection(i);
                }
            }

        } else {
            // A full reset returns to the first top and second items, clears every flag and
            // rebuilds all three adapters.
            typeOneIndex = 0;
            typeTwoIndex = 0;
            for (int i = 0; i < topCategories.size(); i++) {
                clearCategorySelection(i);
            }
            setupAdapters();
            updateConfirmButton();
        }
    }


    /**
     * 3.清楚单个类型的选择标记
     * 3.単独する種類の選択マークをクリアする
     */
    private void clearCategorySelection(int position) {
        // Clears the flags on one top item, its children and its grandchildren.
        CategoryBean topCategory = topCategories.get(position);
        List<CategoryBean> secondCatelist = topCategory.getSubFrontCategorys();
        if (topCategory.isSelect()) {
            topCategory.setIsSelect(false);
        }
        for (int i = 0; i < secondCatelist.size(); i++) {
            CategoryBean secondCategory = secondCatelist.get(i);
            List<CategoryBean> thithCatelist = secondCatelist.get(i).getSubFrontCategorys();
            if (secondCategory.isSelect()) {
                secondCategory.setIsSelect(false);
            }
            for (int j = 0; j < thithCatelist.size(); j++) {
                CategoryBean thithCategory = thithCatelist.get(j);
                if (thithCategory.isSelect()) {
                    thithCategory.setIsSelect(false);
                }
            }
        }
    }

    /**
     * 更新选中的类别
     */
    private void markSelectedCategories() {
        // Codes are compared without regard to level: any node whose code appears anywhere in
        // selectedCodes is marked.
        selectedCodes = new ArrayList<>();
        selectedCodes.add(authCategory.getCodeX());
        List<AuthInfoBean.CategoryList> subFrontCatelist = authCategory.getSubFrontCategorys();
        for (int i = 0; i < subFrontCatelist.size(); i++) {
            AuthInfoBean.CategoryList subCategory = subFrontCatelist.get(i);
            List<AuthInfoBean.CategoryList> subFrontCategorys = subCategory.getSubFrontCategorys();
            selectedCodes.add(subCategory.getCodeX());
            for (int j = 0; j < subFrontCategorys.size(); j++) {
                selectedCodes.add(subFrontCategorys.get(j).getCodeX());
            }
        }
        for (int i = 0; i < topCategories.size(); i++) {
            CategoryBean subCategory = topCategories.get(i);
            List<CategoryBean> subFrontCategorys = subCategory.getSubFrontCategorys();
            for (int m = 0; m < selectedCodes.size(); m++) {
                if (selectedCodes.get(m).equals(topCategories.get(i).getCodeX())) {
                    subCategory.setIsSelect(true);
                    // Set to the last matching top position. For example, codes [T, S, X], with T
                    // at top position 3 and S as its child 1, give typeOneIndex 3 and typeTwoIndex
                    // 1.
                    typeOneIndex = i;
                }
            }
            for (int j = 0; j < subFrontCategorys.size(); j++) {
                CategoryBean subTwoCategory = subFrontCategorys.get(j);
                List<CategoryBean> subFrontCategorys1 = subTwoCategory.getSubFrontCategorys();


                for (int n = 0; n < selectedCodes.size(); n++) {
                    if (selectedCodes.get(n).equals(subFrontCategorys.get(j).getCodeX())) {
                        subTwoCategory.setIsSelect(true);
                        // Set from a match under any top category, not only the one at
                        // typeOneIndex; the last match wins.
                        typeTwoIndex = j;
                    }
                }
                for (int k = 0; k < subFrontCategorys1.size(); k++) {
                    CategoryBean subThreeCategory = subFrontCategorys1.get(k);
                    for (int l = 0; l < selectedCodes.size(); l++) {
                        if (selectedCodes.get(l).equals(subFrontCategorys1.get(k).getCodeX())) {
                            subThreeCategory.setIsSelect(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads typeTwoCategories, so that field must already hold the second-level list for the
     * current top item. The cast requires the child list to be an ArrayList.
     */
    private ArrayList<CategoryBean> getTypeThreeList(int typeTwoIndex) {
        return (ArrayList<CategoryBean>) typeTwoCategories.get(typeTwoIndex).getSubFrontCategorys();
    }

    private ArrayList<CategoryBean> getTypeTwoList(int index) {
        return (ArrayList<CategoryBean>) topCategories.get(index).getSubFrontCategorys();
    }

    /**
     * 5.更新3个list
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The three lists are told apart by their view tags, compared without regard to case.
        String tag = (String) parent.getTag();
        // Switching the top category only changes which lists are shown; no flags change, so picks
        // under other top categories stay until a second- or third-level click clears them.
        if (tag.equalsIgnoreCase("type1")) {
            //设置一级Item变化
            typeOneAdapter.setSelectedPosition(position);
            typeOneIndex = position;
            // Reset to 0 so the third list shows the children of the first second-level item,
            // matching onTypeOneSelected.
            typeTwoIndex = 0;
            onTypeOneSelected(position);
        } else if (tag.equalsIgnoreCase("type2")) {
            // Clears picks outside the current top category before the tap is applied.
            resetSelection(false);
            //先设置二级选中变化
            typeTwoIndex = position;
            typeTwoAdapter.setSelectedPosition(position);
            //设置三级获取到的list
            onTypeTwoSelected(position);
            updateConfirmButton();
        } else if (tag.equalsIgnoreCase("type3")) {
            resetSelection(false);
            //如果是设计而且选中的不是上次选中的二级目录，先清空设计下的选择
            if (designIndex == typeOneIndex && hasSelectedSubCategory() && typeTwoIndex != lastSubIndex) {
                clearDesignSelection();
            }
            typeThreeAdapter.setSelectedPosition(position);
            // Toggles the tapped item, then makes the parent second-level item and the top item
            // follow whether any item in this list is still selected.
            toggleCategory(typeThreeCategories, position);
            updateSelectionState(typeThreeCategories, false);
            updateConfirmButton();
        }
    }

    private void onTypeOneSelected(int position) {
        //二级目录全部变化
        typeTwoCategories = getTypeTwoList(position);
        //三级目录变化
        typeThreeCategories = getTypeThreeList(0);

        // Both adapters get the new lists before the divider state is computed from the new third
        // list.
        typeTwoAdapter.setCategories(typeTwoCategories);
        typeThreeAdapter.setCategories(typeThreeCategories);

        updateLineVisibility(typeTwoIndex);

        typeTwoAdapter.notifyDataSetChanged();
        typeThreeAdapter.notifyDataSetChanged();
    }

    private void onTypeTwoSelected(int position) {
        //更新三级目录的数据
        typeThreeCategories = getTypeThreeList(position);
        //若是没有三级目录则直接选中二级目录
        if (typeThreeCategories.size() == 0) {
            //如果是designindex 直接对二级下面进行取消选中操作
            if (designIndex == typeOneIndex) {
                clearDesignSelection();
            }
            toggleCategory(typeTwoCategories, position);
            updateSelectionState(typeTwoCategories, true);

        } else {
            // An item with children only expands; no flags change.
            typeTwoAdapter.setCategories(typeTwoCategories);
            typeTwoAdapter.setExpanded(true,position);
            typeTwoAdapter.notifyDataSetChanged();
        }
        typeThreeAdapter.setCategories(typeThreeCategories);
        // The adapter is set again so the third list redraws with its new contents.
        lvTypeThree.setAdapter(typeThreeAdapter);
        typeThreeAdapter.notifyDataSetChanged();
    }

    //可以根据不同位置更新不同的数据，并不是一定要二级的数据
    private void updateSelectionState(List<CategoryBean> categories, boolean isTwo) {
        // Counts the selected items in the given list. The top item's flag follows whether that
        // count is above 0.
        int selectCount = 0;
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).isSelect()) {
                selectCount++;
            }
        }
        CategoryBean currentTopCate = topCategories.get(typeOneIndex);
        if (selectCount != 0) {
            currentTopCate.setIsSelect(true);
        } else {
            currentTopCate.setIsSelect(false);
        }
        // When isTwo is false, the list is a third-level one, so the current second-level item's
        // flag also follows the count, and the second list is redrawn.
        if (!isTwo) {
            CategoryBean currentTypeTwoCate = typeTwoCategories.get(typeTwoIndex);
            if (selectCount != 0) {
                currentTypeTwoCate.setIsSelect(true);
            } else {
                currentTypeTwoCate.setIsSelect(false);
            }
            typeTwoAdapter.setCategories(typeTwoCategories);
            typeTwoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 切换指定位置的选中状态，最多选三个
     */
    private void toggleCategory(List<CategoryBean> categories, int position) {
        // Counts the picks in this list only, so the limit of three applies per list. Deselecting
        // is always allowed; selecting needs two or fewer already picked. For example, with three
        // picked, tapping a fourth shows the toast and changes nothing.
        int selectCount = 0;
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).isSelect()) {
                selectCount++;
            }
        }
        CategoryBean categoryBean = categories.get(position);
        //如果少于3个的话可以进行选中，超过3个就只能进行取消选中
        if (selectCount <= 2) {
            //如果是选中的状态下，点击就进行取消选中
            if (categoryBean.isSelect()) {
                categoryBean.setIsSelect(false);
            } else {
                categoryBean.setIsSelect(true);
            }
        } else {
            if (categoryBean.isSelect()) {
                categoryBean.setIsSelect(false);
            } else {
                SimpleToast.showToast("最多选三个");
            }
        }
    }

    /**
     * 是否有选中的二级目录，并记录第一个选中的位置
     */
    private boolean hasSelectedSubCategory() {
        // Scans top categories in order and returns at the first selected second-level item,
        // recording its index as a side effect.
        for (int i = 0; i < topCategories.size(); i++) {
            CategoryBean subTopCategory = topCategories.get(i);
            List<CategoryBean> subFrontCategorys = subTopCategory.getSubFrontCategorys();
            for (int j = 0; j < subFrontCategorys.size(); j++) {
                if (subFrontCategorys.get(j).isSelect()) {
                    lastSubIndex = j;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 清空designs
     */
    private void clearDesignSelection() {
        // Unlike clearCategorySelection, this leaves the top item's flag alone;
        // updateSelectionState sets it again afterwards.
        List<CategoryBean> secondCatelist = topCategories.get(designIndex).getSubFrontCategorys();
        for (int i = 0; i < secondCatelist.size(); i++) {
            CategoryBean secondCategory = secondCatelist.get(i);
            List<CategoryBean> thithCatelist = secondCatelist.get(i).getSubFrontCategorys();
            if (secondCategory.isSelect()) {
                secondCategory.setIsSelect(false);
            }
            for (int j = 0; j < thithCatelist.size(); j++) {
                CategoryBean thithCategory = thithCatelist.get(j);
                if (thithCategory.isSelect()) {
                    thithCategory.setIsSelect(false);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_reset) {
            //重置按钮
            if (topCategories != null) {
                resetSelection(true);
            }
        } else if (id == R.id.tv_confirm) {
            //提交按钮
            selectedResult = buildResult();
            Intent intent = new Intent();
            intent.putExtra("data",selectedResult);
            setResult(111, intent);
            finish();
        }
    }



}
