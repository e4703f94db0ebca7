/*
 * Shows a selectable list of categories and returns the user's choice to the screen that opened
 * it. In initData, parseIntent reads the launch extras and picks one of three modes: the children
 * of a passed TypeBean (single or multi select), business-scope entries that are passed in or
 * fetched through the presenter, or, with no extras at all, a default industry list with one
 * selected index. bindListeners sends each tap to the list that the mode filled. The confirm
 * button gathers the selected names and codes, posts an EventBus event chosen by comeFrom, sets
 * the activity result and finishes. The extras, comeFrom and list fields are shared by all of
 * these steps.
 */
package set.seting.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.BusinessScope;
import com.braderex.app.lib.common.module.mine.bean.TypeBean;
import com.braderex.app.membercentre.event.ShopTypeEvent;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.ui.widget.CommonTitleBar;
import com.yy.httpproxy.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import member.view.NoScrollListView;

import org.greenrobot.eventbus.EventBus;

import set.adapter.AnthIndustryTypeAdapter;
import set.adapter.BusinessScopeTypeAdapter;
import set.adapter.IndustryAdapter;
import set.event.CompanyInformationTypeEvent;
import set.event.IndustryChooseEvent;
import set.event.IndustryChoosePerEvent;
import set.seting.di.component.DaggerIndustryTypeComponent;
import set.seting.di.module.IndustryTypeModule;
import set.seting.mvp.contract.IndustryTypeContract;
import set.seting.mvp.presenter.IndustryTypePresenter;

/**
 * ================================================
 * 子类 详情，比如 选取多个子类再返回给之前界面，如果单选，则返回都是到当前和父界面
 * ================================================
 */
@Route(path = "/mine/IndustryTypeActivity")
public class IndustryTypeActivity extends BaseMvpActivity<IndustryTypePresenter> implements IndustryTypeContract.View {

    @BindView(R2.id.choose_industry_type_lv)
    NoScrollListView chooseChildTypeLv;

    @BindView(R2.id.choose_industry_type_confirm)
    TextView chooseChildTypeConfirm;

    @BindView(R2.id.bar_common)
    CommonTitleBar barCommon;

    /**
     * Parent entry whose children fill the list in every mode except scope; it stays null in scope
     * mode, which is why the confirm handler checks it before reading its code.
     */
    private TypeBean typeBean;//通过此bean查找对应子类
    /**
     * Filled from typeBean.getChild(); each bean stores its own selection through isSelect, and
     * confirm reads that back.
     */
    private List<TypeBean.ChildBean> childList;//子类的集合
    /**
     * In scope mode this list holds both the entries and their selection flags; the whole list,
     * selected or not, is returned under RESULT_KEY_SCOPE.
     */
    private List<BusinessScope.DataBean> scopeList;//经营范围的集合
    private AnthIndustryTypeAdapter anthIndustryAdapter;//行业
    private IndustryAdapter industryAdapter;
    private BusinessScopeTypeAdapter businessScopeAdapter;
    /**
     * Null means the screen was opened without extras and shows the default industry list; the tap
     * handler, the confirm handler and hasSelection each branch on this first.
     */
    private Bundle extras;//通过它判断是由哪个请求来的，并且给哪个参数赋值

    public static final String EXTRA_TYPE_BEAN = "extra";
    public static final String EXTRA_COME_FROM = "come_extra";
    public static final String EXTRA_COME_SCOPE = "COME_EXTRA_SCOPE";
    public static final String RESULT_KEY_INDUSTRY = "INDUSTRY_BACK";
    public static final String RESULT_KEY_SCOPE = "INDUSTRY_BACK_SCOPE";
    /**
     * Result code used only in the default-industry mode; the other modes return comeFrom itself
     * as the result code.
     */
    public static final int RESULT_CODE_DEFAULT = 6;//默认
    public static final int COME_FROM_PERSONAL = 4;//个人行业
    public static final int COME_FROM_SCOPE = 5;//经营来的请求
    public static final int COME_FROM_SHOP_ONE = 10;//商铺一级
    public static final int COME_FROM_SHOP_TWO = 11;//商铺二级
    /**
     * Read from EXTRA_COME_FROM; when that key is missing, getInt yields 0, so the screen acts as
     * a source other than scope.
     */
    private int comeFrom;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerIndustryTypeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .industryTypeModule(new IndustryTypeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_module_mine_choose_industry_type;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        barCommon.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleClicked(View v, int action, String extra) {
                finish();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        parseIntent(); //解析intent传递过来的数据
        bindListeners();//设置监听
    }

    /**
     * 经营页面联网请求成功的回调
     *
     * @param businessScope
     */
    @Override
    public void showBusinessScope(BusinessScope businessScope) {
        // Presenter callback for the request that loadBusinessScope starts: it replaces the empty
        // placeholder list with the fetched data and builds the adapter, because none was attached
        // while the request was pending.
        scopeList = businessScope.getData();//赋值scopeList
        setupScopeAdapter();
    }

    /**
     * 解析由来源界面传递过来的数据
     */
    private void parseIntent() {
        try {
            Intent i = getIntent();
            extras = i.getExtras();
            if (null != extras) {
                comeFrom = extras.getInt(EXTRA_COME_FROM);//通过此来判断请求的来源
                // Every source except the scope screen passes a parent TypeBean, and its children
                // become the list.
                if (COME_FROM_SCOPE != comeFrom) {
                    //构建兄弟、子类适配器的时候需要的bean是父bean
                    typeBean = (TypeBean) extras.getSerializable(EXTRA_TYPE_BEAN);//赋值这个bean
                    setupChildList();
                } else {//如果是经营的数据，没有传入时先经过一次联网请求
                    // This may be null when the caller passed no scope list; loadBusinessScope
                    // then fetches one.
                    scopeList = (ArrayList<BusinessScope.DataBean>) extras.getSerializable(EXTRA_COME_SCOPE);
                    loadBusinessScope();
                }
            } else {//如果是行业界面进来的，那么没有任何数据，加载默认行业列表
                setupIndustryAdapter();
            }
        } catch (Exception e) {
            // Any failure while reading the extras, such as a ClassCastException from the casts
            // above, is only logged, and the list may be left without an adapter.
            Log.e(e.getMessage(), "");
        }
    }

    /**
     * 设置一些监听事件
     */
    private void bindListeners() {
        chooseChildTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps follow the same three modes as parseIntent, so each branch touches only the
                // list and adapter that its mode set up.
                if (null != extras) {
                    if (COME_FROM_SCOPE != comeFrom) {//如果不是查看经营页面
                        // Single select: the tapped child is set and every other one is cleared,
                        // e.g. tapping position 2 in a list of 4 leaves only index 2 selected.
                        if (comeFrom == ChooseTypeActivity.MODE_FIFTEEN) {//公司信息：单选
                            for (int i = 0; i < childList.size(); i++) {
                                if (i == position) {
                                    childList.get(i).setIsSelect(true);
                                    childList.get(i).setIsSelect(true);
                                } else {
                                    childList.get(i).setIsSelect(false);
                                }
                            }
                        } else {
                            // Other sources toggle the tapped child, which allows any number of
                            // selections, including none.
                            TypeBean.ChildBean childBeanTemp = childList.get(position);
                            if (childBeanTemp.isSelect()) {//如果被选中
                                childBeanTemp.setIsSelect(false);//改成没选中
                            } else {//如果没被选中
                                childBeanTemp.setIsSelect(true);//改成选中
                            }
                        }
                        anthIndustryAdapter.notifyDataSetChanged();
                    } else { //查看经营页面【不需要设置多选和单选】
                        BusinessScope.DataBean scopeBeanTemp = scopeList.get(position);
                        if (scopeBeanTemp.isSelect()) {//如果被选中
                            scopeBeanTemp.setIsSelect(false);//改成没选中
                        } else {//如果没被选中
                            scopeBeanTemp.setIsSelect(true);//改成选中
                        }
                        businessScopeAdapter.notifyDataSetChanged();
                    }
                } else {
                    // The default mode keeps the choice as an index inside the adapter, not as a
                    // flag on beans.
                    industryAdapter.setSelectedIndex(position);
                }
            }
        });
        //确定按钮
        chooseChildTypeConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops without feedback when nothing is selected; this also ensures that the
                // joined strings below contain at least one entry.
                if (!hasSelection()) {
                    return;
                }
                if (null != extras) {
                    //主要返回的类型 【用于返回父界面】
                    ArrayList<String> selectedType = new ArrayList<>();
                    //第一个数据是父类字典码（整个数据的父类），经营来的请求没有父类
                    String str = typeBean != null ? typeBean.getDict_code() + "," : "";
                    String mess = "";
                    String idmess ="";
                    // Names are joined with a trailing comma, e.g. selected children A and B give
                    // "A,B,", and the next line trims this to "A,B"; the passed-in selectedType
                    // list also receives each name.
                    mess = collectSelectedNames(selectedType, mess, comeFrom);
                    mess = mess.substring(0, mess.length() - 1);
                    // Codes start after the parent-code prefix, so a parent code 3 with selected
                    // children 31 and 32 gives "3,31,32," and, after trimming, "3,31,32"; in scope
                    // mode the prefix is empty.
                    idmess = collectSelectedCodes(selectedType, str, comeFrom);
                    idmess= idmess.substring(0, idmess.length() - 1);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString(RESULT_KEY_INDUSTRY, mess);
                    // Scope mode returns its result only through the bundle; every other source
                    // also posts an event, and all of them still set the activity result below.
                    if (COME_FROM_SCOPE == comeFrom) {
                        //将选中的经营范围返回
                        bundle.putSerializable(RESULT_KEY_SCOPE, (Serializable) scopeList);
                    } else if (comeFrom == COME_FROM_PERSONAL) {//个人行业
                        IndustryChoosePerEvent personalIndustryEvent = new IndustryChoosePerEvent();
                        personalIndustryEvent.setIndustryId(idmess);
                        personalIndustryEvent.setIndustryName(mess);
                        EventBus.getDefault().post(personalIndustryEvent);
                    } else if (comeFrom == COME_FROM_SHOP_ONE || comeFrom == COME_FROM_SHOP_TWO) {//商铺信息
                        //商铺的行业一级和二级用同一个事件类，通过comeFrom区分
                        ShopTypeEvent event = new ShopTypeEvent(comeFrom, mess,idmess);
                        EventBus.getDefault().post(event);
                    }else if(comeFrom==ChooseTypeActivity.MODE_FIFTEEN){//公司信息
                        CompanyInformationTypeEvent event = new CompanyInformationTypeEvent();
                        event.setTypeId(typeBean.getDictName());
                        event.setTypeName(mess);
                        EventBus.getDefault().post(event);
                    } else {
                        IndustryChooseEvent event = new IndustryChooseEvent();
                        event.setIndustryId(idmess);
                        event.setIndustryName(mess);
                        EventBus.getDefault().post(event);
                    }
                    intent.putExtras(bundle);
                    // The result code is the source code itself, e.g. 4 for personal or 10 and 11
                    // for the two shop levels, so the caller matches on comeFrom rather than on a
                    // fixed code.
                    setResult(comeFrom, intent);
                    finish();
                } else {
                    // The default mode returns only the name at the adapter's selected index,
                    // which setupIndustryAdapter starts at 0.
                    String selectName = industryAdapter.getIndustryName(industryAdapter.getSelectedIndex());
                    Bundle bundle = new Bundle();
                    bundle.putString(RESULT_KEY_INDUSTRY, selectName);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(RESULT_CODE_DEFAULT, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Does nothing when typeBean is absent; otherwise it creates the child adapter once, and later
     * calls only refresh it.
     */
    private void setupChildList() {
        if (typeBean != null) {
            childList = typeBean.getChild();
            if (anthIndustryAdapter == null) {
                anthIndustryAdapter = new AnthIndustryTypeAdapter(childList, this);
                chooseChildTypeLv.setAdapter(anthIndustryAdapter);
            } else {
                anthIndustryAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 没有传入经营范围时联网加载
     */
    private void loadBusinessScope() {
        // A null list means the caller passed nothing: an empty list is put in place and the
        // presenter request starts, and showBusinessScope builds the adapter when data arrives.
        if (scopeList == null) {
            scopeList = new ArrayList<>();
            mPresenter.loadBusinessScope(this);
        } else {
            setupScopeAdapter();
        }
    }

    /**
     * 经营适配器初始化
     */
    private void setupScopeAdapter() {
        // The first call attaches a new adapter on scopeList; later calls only tell the existing
        // adapter to redraw.
        if (businessScopeAdapter == null) {
            businessScopeAdapter = new BusinessScopeTypeAdapter(scopeList, this);
            chooseChildTypeLv.setAdapter(businessScopeAdapter);
        } else {
            businessScopeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 行业适配器初始化
     */
    private void setupIndustryAdapter() {
        // Starts with index 0 selected, which is why hasSelection lets confirm through without a
        // check in this mode.
        industryAdapter = new IndustryAdapter(this);
        industryAdapter.setSelectedIndex(0);
        chooseChildTypeLv.setAdapter(industryAdapter);
    }

    /**
     * 收集选中的names
     *
     * @param selectedType
     * @param mess
     * @param comeFrom
     */
    private String collectSelectedNames(List<String> selectedType, String mess, int comeFrom) {
        // Walks the list of the current mode in order, appends each selected name followed by a
        // comma to mess and adds the same name to selectedType.
        if (comeFrom != COME_FROM_SCOPE) {
            for (int i = 0; i < childList.size(); i++) {
                TypeBean.ChildBean testBean = childList.get(i);//不声明的话，每次都要调用集合  get的方法性能不高
                if (testBean.isSelect()) {
                    selectedType.add(testBean.getDictName());
                    mess += testBean.getDictName() + ",";
                }
            }
        } else {
            for (int i = 0; i < scopeList.size(); i++) {
                BusinessScope.DataBean testBean = scopeList.get(i);//不声明的话，每次都要调用集合  get的方法性能不高
                if (testBean.isSelect()) {
                    selectedType.add(testBean.getName());
                    mess += testBean.getName() + ",";
                }
            }
        }
        return mess;
    }
    /**
     * 收集选中的Codes
     *
     * @param selectedType
     * @param mess
     * @param comeFrom
     */
    private String collectSelectedCodes(List<String> selectedType, String mess, int comeFrom) {
        // Same walk as collectSelectedNames, but child entries contribute their dict code; scope
        // entries contribute getName() values here as well.
        if (comeFrom != COME_FROM_SCOPE) {
            for (int i = 0; i < childList.size(); i++) {
                TypeBean.ChildBean testBean = childList.get(i);//不声明的话，每次都要调用集合  get的方法性能不高
                if (testBean.isSelect()) {
                    selectedType.add(String.valueOf(testBean.getDict_code()));
                    mess += testBean.getDict_code() + ",";
                }
            }
        } else {
            for (int i = 0; i < scopeList.size(); i++) {
                BusinessScope.DataBean testBean = scopeList.get(i);//不声明的话，每次都要调用集合  get的方法性能不高
                if (testBean.isSelect()) {
                    selectedType.add(testBean.getName());
                    mess += testBean.getName() + ",";
                }
            }
        }
        return mess;
    }

    /**
     * 判断是否有选中，没选中不给点
     *
     * @return 是否有
     */
    public boolean hasSelection() {
        // With extras, returns true at the first selected bean of the active list, and false if
        // none is selected or the list is empty.
        if (null != extras) {
            if (comeFrom != COME_FROM_SCOPE) {
                for (int i = 0; i < childList.size(); i++) {
                    if (childList.get(i).isSelect()) {
                        return true;
                    }
                }
            } else {
                for (int i = 0; i < scopeList.size(); i++) {
                    if (scopeList.get(i).isSelect()) {
                        return true;
                    }
                }
            }
            return false;
        }
        // Without extras the default industry list always has an index selected, so confirm is
        // allowed.
        return true;
    }
}
