/*
 * Shows a tappable list of dictionary type names and returns the one the user settles on to the
 * calling screen. The int under EXTRA_KEY sets the mode. The mode picks which presenter load runs
 * in initWidget, how item taps are handled and whether the title bar steps back. The presenter
 * answers through showTypes or showAllTypes, which fill the names list behind the ListView. Item
 * taps and title bar taps move the level field up or down and read the TypeBean child tree through
 * the indexes saved at each level. The choice reaches the caller as a String under BACK_EXTRA_KEY
 * with the mode as result code, either directly or relayed from a further screen in
 * onActivityResult.
 */
package set.seting.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.TypeBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import set.adapter.ChooseTypeAdapter;
import set.seting.di.component.DaggerChooseTypeComponent;
import set.seting.di.module.ChooseTypeModule;
import set.seting.mvp.contract.ChooseTypeContract;
import set.seting.mvp.presenter.ChooseTypePresenter;

@Route(path = "/mine/ChooseTypeActivity")
public class ChooseTypeActivity extends BaseMvpActivity<ChooseTypePresenter>
        implements ChooseTypeContract.View {

    /**
     * The caller puts the mode int under EXTRA_KEY; results go back as a String under
     * BACK_EXTRA_KEY.
     */
    public static final String EXTRA_KEY = "extra";
    public static final String BACK_EXTRA_KEY = "back_extra";
    public static final String COMPANY_TYPE_KEY = "company_type";

    /**
     * Mode values compared with the EXTRA_KEY int. Modes 2, 3, 4, 10 and 11 walk the child tree on
     * tap and mode 7 handles the top level only. Any other value shows the loaded list but ignores
     * taps.
     */
    public static final int MODE_SINGLE_CHOICE = 7;
    public static final int MODE_LEVEL_ONE = 1;
    public static final int MODE_LEVEL_TWO = 2;
    public static final int MODE_LEVEL_THREE = 3;
    public static final int MODE_LEVEL_FOUR = 4;
    public static final int MODE_TEN = 10;
    public static final int MODE_ELEVEN = 11;
    public static final int MODE_FIFTEEN = 15;

    /**
     * Values taken by level: item taps raise it by one up to STEP_FIFTH, title bar taps lower it,
     * and reaching STEP_NONE closes the screen.
     */
    private static final int STEP_NONE = 0;
    private static final int STEP_FIRST = 1;
    private static final int STEP_SECOND = 2;
    private static final int STEP_THIRD = 3;
    private static final int STEP_FOURTH = 4;
    private static final int STEP_FIFTH = 5;

    @BindView(R2.id.choose_type_lv)
    ListView chooseTypeLv;
    @BindView(R2.id.bar_common)
    CommonTitleBar barCommon;

    /**
     * Created by refreshAdapter on first use, or with placeholder rows when no extras arrive.
     */
    private ChooseTypeAdapter adapter;
    /**
     * Row labels handed to the adapter; every update clears and refills this one list instead of
     * replacing it.
     */
    private ArrayList<String> names;
    private int level; // 层级
    /**
     * Mode read from EXTRA_KEY; it is also the result code for every setResult in this class.
     */
    private int type;
    private int firstIndex; // 第一层索引
    private int secondIndex; // 第二层（一层子目）索引
    private int thirdIndex;  // 第三层（二层子目）索引
    private int fourthIndex; // 第四层
    /**
     * Top level of the tree from the presenter; every child getter and handleEmptySelection
     * indexes into it.
     */
    private List<TypeBean> types;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a module wrapping this view, then
        // injects the presenter.
        DaggerChooseTypeComponent.builder()
                .appComponent(appComponent)
                .module(new ChooseTypeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_module_mine_choose_type;
    }


    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        names = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt(EXTRA_KEY);
            // Every mode starts at the top of the tree, so the first tap moves level to
            // STEP_SECOND.
            level = STEP_FIRST;
            // Modes 4 and 7 load through loadTypeOptions; every other mode, 10 and 11 included,
            // loads through loadTypes.
            if (MODE_LEVEL_FOUR == type) {
                mPresenter.loadTypeOptions(this);
            } else if (type == MODE_TEN || type == MODE_ELEVEN) {
                mPresenter.loadTypes(this);
            } else if(type == MODE_SINGLE_CHOICE){
                mPresenter.loadTypeOptions(this);
            } else {
                mPresenter.loadTypes(this);
            }
        } else {
            // With no extras, type stays 0, so item taps do nothing and any title bar tap closes
            // the screen.
            setupPlaceholderAdapter();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both listeners read type and level, which initWidget has already set.
        setItemClickListener();
        setTitleBarListener();
    }

    private void setupPlaceholderAdapter() {
        // Eight blank rows; the adapter gets 1 as its second argument here, where refreshAdapter
        // passes 2.
        for (int i = 0; i < 8; i++) {
            names.add("");
        }
        adapter = new ChooseTypeAdapter(this, 1, names);
        chooseTypeLv.setAdapter(adapter);
    }

    private void refreshAdapter() {
        // The first call creates the adapter over names; later calls only notify it, since names
        // has already been changed in place.
        if (adapter == null) {
            adapter = new ChooseTypeAdapter(this, 2, names);
            chooseTypeLv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTypes(List<TypeBean> types) {
        // Replaces the rows with each TypeBean's dictName in order. An empty list clears names
        // without refreshing the adapter.
        this.types = types;
        names.clear();
        if (this.types.size() != 0) {
            for (int i = 0; i < this.types.size(); i++) {
                names.add(this.types.get(i).getDictName());
            }
            refreshAdapter();
        }
    }

    @Override
    public void showAllTypes(List<TypeBean> types) {
        // Fills the list the same way showTypes does; neither callback changes level or the saved
        // indexes.
        this.types = types;
        names.clear();
        if (this.types.size() != 0) {
            for (int i = 0; i < this.types.size(); i++) {
                names.add(this.types.get(i).getDictName());
            }
            refreshAdapter();
        }
    }

    private void setItemClickListener() {
        chooseTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Tree modes: each tap goes one level deeper and shows the tapped row's children,
                // or ends with a result when that row has none.
                if (type == MODE_LEVEL_TWO || type == MODE_LEVEL_THREE || type == MODE_LEVEL_FOUR || type == MODE_TEN || type == MODE_ELEVEN) {
                    names.clear();
                    List<TypeBean.ChildBean> childList = new ArrayList<>();
                    // The cap keeps level at STEP_FIFTH on repeated taps.
                    if (level < STEP_FIFTH) {
                        level++;
                    }
                    switch (level) {
                        case STEP_FIRST:
                            break;
                        case STEP_SECOND: // 二层
                            // Example: from level 1, tapping row 3 sets level 2 and firstIndex 3.
                            // If types[3] has no children, its dictName is returned at once.
                            // Otherwise types[3] goes to openIndustryType with MODE_LEVEL_THREE.
                            // Either way this screen then finishes.
                            firstIndex = position;
                            if (handleEmptySelection(getFirstLevelChildren(), level)) {
                                TypeBean typeBean = types.get(position);
                                MineModuleManager.openIndustryType(ChooseTypeActivity.this,typeBean,type,MODE_LEVEL_THREE);
                            }
                            finish();
                            break;
                        case STEP_THIRD:
                            // Shows the children of the tapped second-level row; with none, that
                            // row's name is returned and the screen closes.
                            secondIndex = position;
                            childList = getSecondLevelChildren();
                            handleEmptySelection(childList, level);
                            break;
                        case STEP_FOURTH:
                            // Same step one level down, using thirdIndex.
                            thirdIndex = position;
                            childList = getThirdLevelChildren();
                            handleEmptySelection(childList, level);
                            break;
                        case STEP_FIFTH:
                            // fourthIndex equals position here, so the third-level child read
                            // below is the tapped row, and its fields are copied into a new
                            // TypeBean for openIndustryType.
                            fourthIndex = position;
                            if (handleEmptySelection(getFourthLevelChildren(), level)) {
                                TypeBean.ChildBean childBean = getThirdLevelChildren().get(position);
                                TypeBean bean = new TypeBean();
                                bean.setChild(childBean.getChild());
                                bean.setClassid(childBean.getClassid());
                                bean.setDict_code(childBean.getDict_code());
                                bean.setDictName(childBean.getDictName());
                                bean.setIsSelect(bean.isSelect());
                                MineModuleManager.openIndustryType(
                                        ChooseTypeActivity.this, bean, type, MODE_LEVEL_THREE);
                            }
                            break;
                    }
                    // At the deepest level no list is rebuilt; the tap has either returned a
                    // result or opened the next screen.
                    if (level == STEP_FIFTH) {
                        return;
                    }
                    // After a result childList is still empty, so the refresh leaves no rows.
                    for (int i = 0; i < childList.size(); i++) {
                        names.add(childList.get(i).getDictName());
                    }
                    refreshAdapter();

                } else if(type==MODE_SINGLE_CHOICE){
                    // Single choice reads the top level only. A row with no children returns its
                    // name; otherwise the row opens the next screen with MODE_FIFTEEN. The screen
                    // finishes in both cases.
                    firstIndex = position;
                    if (handleEmptySelection(getFirstLevelChildren(), STEP_SECOND)){
                        TypeBean typeBean = types.get(position);
                        MineModuleManager.openIndustryType(ChooseTypeActivity.this,typeBean,MODE_FIFTEEN,MODE_LEVEL_THREE);
                    }
                    finish();
                }

            }
        });
    }

    private void setTitleBarListener() {
        barCommon.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleClicked(View v, int action, String msg) {

                // Only modes 2, 10 and 11 step back; every other mode closes on any title bar tap,
                // whatever the action.
                if (type == MODE_LEVEL_TWO || type == MODE_ELEVEN || type == MODE_TEN) {
                    names.clear();
                    List<TypeBean.ChildBean> childList = new ArrayList<>();
                    // Example: from level 5 the tap lowers level to 4 and shows
                    // getThirdLevelChildren(). From level 1 it drops to STEP_NONE and the screen
                    // closes.
                    level--;
                    boolean isFirst = false;
                    switch (level) {
                        case STEP_SECOND: // 二级
                            childList = getFirstLevelChildren();
                            break;
                        case STEP_FIRST:
                            isFirst = true;
                            break;
                        case STEP_NONE:
                            finish();
                            break;
                        case STEP_THIRD:
                            childList = getSecondLevelChildren();
                            break;
                        case STEP_FOURTH:
                            childList = getThirdLevelChildren();
                            break;
                    }
                    // After the decrement level is at most STEP_FOURTH; the return stops further
                    // work once STEP_NONE has called finish.
                    if (level == STEP_FIFTH || level == STEP_NONE) {
                        return;
                    }
                    // Names are refilled only when childList has entries, and isFirst adds the
                    // top-level names ahead of them in that case.
                    if (childList.size() != 0) {
                        if (isFirst) {
                            for (int i = 0; i < types.size(); i++) {
                                names.add(types.get(i).getDictName());
                            }
                        }
                        for (int i = 0; i < childList.size(); i++) {
                            names.add(childList.get(i).getDictName());
                        }

                    }
                    refreshAdapter();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * The getters walk the tree by the saved indexes. This one goes from types[firstIndex] through
     * child[secondIndex], child[thirdIndex] and child[fourthIndex] to that node's children. Each
     * index must be in range for its list.
     */
    private List<TypeBean.ChildBean> getFourthLevelChildren() {
        return getThirdLevelChildren().get(fourthIndex).getChild();
    }

    private List<TypeBean.ChildBean> getThirdLevelChildren() {
        return getSecondLevelChildren().get(thirdIndex).getChild();
    }

    private List<TypeBean.ChildBean> getSecondLevelChildren() {
        return getFirstLevelChildren().get(secondIndex).getChild();
    }

    private List<TypeBean.ChildBean> getFirstLevelChildren() {
        // Root of the chain that every deeper getter builds on.
        return types.get(firstIndex).getChild();
    }

    /**
     * Returns the selected name as result and closes the screen when the child list is empty.
     */
    private boolean handleEmptySelection(List<TypeBean.ChildBean> childList, int level) {
        // A non-empty list returns true and leaves the screen open so the caller can go on.
        if (childList.size() == 0) {
            String emptyStr = "";
            // The name returned is the tapped row at the given level, found through the same saved
            // indexes; a level outside these cases sends emptyStr unchanged.
            switch (level) {
                case STEP_SECOND:
                    emptyStr = types.get(firstIndex).getDictName();
                    break;
                case STEP_THIRD:
                    emptyStr = getFirstLevelChildren().get(secondIndex).getDictName();
                    break;
                case STEP_FOURTH:
                    emptyStr = getSecondLevelChildren().get(thirdIndex).getDictName();
                    break;
                case STEP_FIFTH:
                    emptyStr = getThirdLevelChildren().get(fourthIndex).getDictName();
                    break;
            }
            Intent intent = new Intent();
            intent.putExtra(BACK_EXTRA_KEY, emptyStr);
            // The result code is the mode, not a fixed success code.
            setResult(type, intent);
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Relays any result that carries data. Its INDUSTRY_BACK string is returned under
        // BACK_EXTRA_KEY with the mode as result code, and this screen closes. requestCode and
        // resultCode are not checked.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String back = data.getStringExtra("INDUSTRY_BACK");
            Intent Aintent = new Intent();
            Aintent.putExtra(BACK_EXTRA_KEY, back);
            setResult(type, Aintent);
            finish();
        }
    }
}
