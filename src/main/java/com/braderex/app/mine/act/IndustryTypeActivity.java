/*
 * Lets the user pick industry or business-scope entries and reports the choice back, in one of
 * three modes set by the intent extras. With no extras it shows a single-select list whose adapter
 * tracks the position. With come equal to BUSINESS_SCOPE it shows a multi-select scope list,
 * either passed in or fetched from the server. Otherwise it shows the children of a passed
 * TypeBean.DataBean. Item clicks set isSelect flags on the model objects, isCheck requires at
 * least one flag in the extras modes, and confirm joins the selected names and codes into
 * comma-separated strings, posts an EventBus event chosen by come, sets the result with come as
 * the result code, and finishes. The bundle and come fields set in init decide which list every
 * later method reads.
 */
package com.braderex.app.mine.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.membercentre.event.CompanyInformationTypeEvent;
import com.braderex.app.membercentre.event.ShopTypeEvent;
import com.braderex.app.mine.adapter.AnthIndustryTypeAdapter;
import com.braderex.app.mine.adapter.BusinessScopeTypeAdapter;
import com.braderex.app.mine.adapter.IndustryTypeAdapter;
import com.braderex.app.mine.bean.BusinessScope;
import com.braderex.app.mine.bean.TypeBean;
import com.braderex.app.mine.event.IndustryChooseEvent;
import com.braderex.app.mine.event.IndustryChoosePerEvent;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.NoScrollListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Title: IndustryTypeActivity
 * <p>
 * Description: 行业类型 二级界面
 * </p>
 */
public class IndustryTypeActivity extends BaseActivity {
    @BindView(R.id.choose_industry_type_lv)
    NoScrollListView chooseChildTypeLv;
    @BindView(R.id.choose_industry_type_confirm)
    TextView chooseChildTypeConfirm;
    /**
     * Extras key for the parent TypeBean.DataBean whose children are listed.
     */
    public final static String EXTRA = "extra";
    /**
     * Result key for the comma-joined names, or for the single chosen key when there are no
     * extras.
     */
    public final static String INDUSTRY_BACK = "INDUSTRY_BACK";
    /**
     * The parent entry. Its dict code starts the returned code string, and its name becomes the
     * industry when come is 15.
     */
    private TypeBean.DataBean dataBean;
    /**
     * Selection lives in each item's isSelect flag, shared by the click handler, isCheck and both
     * string builders.
     */
    private List<TypeBean.DataBean> typeBeanList;
    private IndustryTypeAdapter mIndustryTypeAdapter;
    private AnthIndustryTypeAdapter mAnthIndustryTypeAdapter;
    private BusinessScopeTypeAdapter mBusinessScopeTypeAdapter;
    /**
     * Origin code from COME_EXTRA. It is 0 when the key is absent, and it also becomes the result
     * code.
     */
    private int come;
    public final static String COME_EXTRA = "come_extra";
    /**
     * Null means the no-extras mode; onClick, OnItemClick and isCheck all branch on it.
     */
    private Bundle bundle;
    public final static int SHOPPUBLISH_COME = 1;
    public final static int ANTHENTICATION_COME = 2;
    public static final int RES_ANTHENTICATION_COME = 3;
    public static final int RES_ANTHPERSON_COME = 4;
    /**
     * Result code used only in the no-extras mode.
     */
    public static final int INDUSTRY = 6;
    public static final int BUSINESS_SCOPE = 5;
    /**
     * Both SHOP_REFRESH values route the result through ShopTypeEvent.
     */
    public static final int SHOP_REFRESH_NOW = 10;
    public static final int SHOP_REFRESH_WAIT = 11;
    /**
     * Result key for the whole scope list, returned with its selection flags.
     */
    public static final String INDUSTRY_BACK_SCOPE = "INDUSTRY_BACK_SCOPE";
    /**
     * Extras key for an incoming scope list; when it is absent, the list is fetched.
     */
    public static final String COME_EXTRA_SCOPE = "COME_EXTRA_SCOPE";

    @Override
    protected void init() {
        // Any exception during setup is only printed, leaving the screen with whatever was set up
        // before it.
        try {
            setNavTitleAndLine(getString(R.string.range_of_experience));
            bundle = getIntent().getExtras();
            if (bundle != null) {
                come = bundle.getInt(COME_EXTRA);
                if (come != BUSINESS_SCOPE) {
                    dataBean = (TypeBean.DataBean) bundle.getSerializable(EXTRA);
                    initAnthListView();
                } else {
                    // Unchecked cast; a null here makes initBusinessListView request the list from
                    // the server.
                    businessScopeList = (ArrayList<BusinessScope.DataBean>) bundle.getSerializable(COME_EXTRA_SCOPE);
                    initBusinessListView();
                }
            } else {
                initShopeListView();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setListView() {

    }

    private void initAnthListView() {
        // The child list is used directly, so selection flags are set on the parent bean's own
        // child objects.
        typeBeanList = dataBean.getChild();
        mAnthIndustryTypeAdapter = new AnthIndustryTypeAdapter(this);
        chooseChildTypeLv.setAdapter(mAnthIndustryTypeAdapter);
        mAnthIndustryTypeAdapter.setList(typeBeanList);
    }

    private void initBusinessListView() {
        // Without a passed list, an empty one is shown first; getBusinessScope later replaces it
        // with the server's list and hands that to the adapter created below.
        if (businessScopeList == null) {
            businessScopeList = new ArrayList<>();
            getBusinessScope();
        }
        mBusinessScopeTypeAdapter = new BusinessScopeTypeAdapter(this);
        chooseChildTypeLv.setAdapter(mBusinessScopeTypeAdapter);
        mBusinessScopeTypeAdapter.setList(businessScopeList);
    }

    private void initShopeListView() {
        mIndustryTypeAdapter = new IndustryTypeAdapter(this);
        // Position 0 is preselected, so confirm in this mode always returns some key.
        mIndustryTypeAdapter.setCurrentSelect(0);
        chooseChildTypeLv.setAdapter(mIndustryTypeAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_industry_type;
    }

    @OnClick(R.id.choose_industry_type_confirm)
    public void onClick() {
        // When nothing is selected, confirm silently does nothing.
        if (isCheck()) {
            if (bundle != null) {
                List<String> selectList = new ArrayList<>();
                String backString = "";
                // 经营范围入口没有一级行业
                String backCode = (dataBean != null ? dataBean.getDict_code() : "") + ",";
                backString = getBackString(selectList, backString, come);
                // Dropping the trailing comma needs at least one appended entry, which isCheck
                // guarantees; an empty string would make substring throw.
                backString = backString.substring(0, backString.length() - 1);
                backCode = getCodeString(selectList, backCode, come);
                backCode = backCode.substring(0, backCode.length() - 1);
                Intent intent = new Intent();
                // This local bundle shadows the field, which keeps the incoming extras.
                Bundle bundle = new Bundle();
                bundle.putString(INDUSTRY_BACK, backString);
                if (come == BUSINESS_SCOPE) {
                    // Scope mode returns the full list with its flags through the result only; no
                    // event is posted.
                    bundle.putSerializable(INDUSTRY_BACK_SCOPE, (Serializable) businessScopeList);
                } else if (come == RES_ANTHPERSON_COME) {
                    IndustryChoosePerEvent event = new IndustryChoosePerEvent();
                    event.setIndustry(backString);
                    event.setDict_code(backCode);
                    EventBus.getDefault().post(event);
                } else if (come == SHOP_REFRESH_NOW || come == SHOP_REFRESH_WAIT) {
                    ShopTypeEvent event = new ShopTypeEvent(come, backString, backCode);
                    EventBus.getDefault().post(event);
                } else if (come ==15){
                    CompanyInformationTypeEvent event = new CompanyInformationTypeEvent();
                    //注册的行业，取一级目录的名称
                    event.setIndustry(dataBean.getDictName());
                    event.setIndustrytype(backString);
                    EventBus.getDefault().post(event);
                }else {
                    IndustryChooseEvent event = new IndustryChooseEvent();
                    event.setIndustry(backString);
                    event.setDict_code(backCode);
                    EventBus.getDefault().post(event);
                }
                intent.putExtras(bundle);
                // The result code is the come value itself, so callers tell origins apart by the
                // code.
                setResult(come, intent);
                finish();
            } else {
                // No-extras mode returns the adapter's key at the current position under result
                // code INDUSTRY (6).
                String industry = mIndustryTypeAdapter.getTvKey(mIndustryTypeAdapter.getCurrentSelect());
                Bundle bundle = new Bundle();
                bundle.putString(INDUSTRY_BACK, industry);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(INDUSTRY, intent);
                finish();
            }
        }
    }

    /**
     * Appends each selected item's name and a comma in list order, and also adds the name to
     * selectList. The field come, not the parameter, picks the list.
     */
    private String getBackString(List<String> selectList, String industry, int come) {
        if (this.come != BUSINESS_SCOPE) {
            for (int i = 0; i < typeBeanList.size(); i++) {
                TypeBean.DataBean model = typeBeanList.get(i);
                if (model.isSelect()) {
                    selectList.add(model.getDictName());
                    industry += model.getDictName() + ",";
                }
            }
        } else {
            for (int i = 0; i < businessScopeList.size(); i++) {
                BusinessScope.DataBean model = businessScopeList.get(i);
                if (model.isSelect()) {
                    selectList.add(model.getName());
                    industry += model.getName() + ",";
                }
            }
        }
        return industry;
    }

    /**
     * Same walk as getBackString but for codes; scope items contribute their names, because no
     * code is read for them here.
     */
    private String getCodeString(List<String> selectList, String industryCode, int come) {
        if (this.come != BUSINESS_SCOPE) {
            for (int i = 0; i < typeBeanList.size(); i++) {
                TypeBean.DataBean model = typeBeanList.get(i);
                if (model.isSelect()) {
                    selectList.add(model.getDict_code());
                    industryCode += model.getDict_code() + ",";
                }
            }
        } else {
            for (int i = 0; i < businessScopeList.size(); i++) {
                BusinessScope.DataBean model = businessScopeList.get(i);
                if (model.isSelect()) {
                    selectList.add(model.getName());
                    industryCode += model.getName() + ",";
                }
            }
        }
        return industryCode;
    }

    @OnItemClick(R.id.choose_industry_type_lv)
    public void OnItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        if (bundle != null) {
            if (come != BUSINESS_SCOPE) {
                // When come is 15, a click selects only that position and clears all others;
                // clicking an already selected item leaves it selected.
                if (come == 15){
                    //注册可变的以及跳行业界面的情况下，时单选
                    for (int i = 0;i<typeBeanList.size();i++){
                       if (i == position){
                           typeBeanList.get(i).setIsSelect(true);
                       }else {
                           typeBeanList.get(i).setIsSelect(false);
                       }
                    }
                }else {
                    // In every other child-list mode, a click toggles that single item.
                    TypeBean.DataBean model = typeBeanList.get(position);
                    if (model.isSelect()) {
                        model.setIsSelect(false);
                    } else {
                        model.setIsSelect(true);
                    }
                }
                // The flags change in place, so the adapter must be told to redraw.
                mAnthIndustryTypeAdapter.notifyDataSetChanged();
            } else {
                BusinessScope.DataBean model = businessScopeList.get(position);
                if (model.isSelect()) {
                    model.setIsSelect(false);
                } else {
                    model.setIsSelect(true);
                }
                mBusinessScopeTypeAdapter.notifyDataSetChanged();
            }
        } else {
            // The no-extras adapter keeps its own selected position instead of model flags.
            mIndustryTypeAdapter.setCurrentSelect(position);
        }
    }

    /**
     * Sends an empty parameter map. The response replaces the list reference, so any flags set on
     * the old list are lost.
     */
    public void getBusinessScope() {
        Map<String, Object> map = new HashMap<>();
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/memberapi/businessList", map)
                .build().execute(new BeanCallback<BusinessScope>(this) {
            @Override
            public void onSuccess(BusinessScope response) {
                businessScopeList = response.getData();
                mBusinessScopeTypeAdapter.setList(businessScopeList);
            }
        });
    }

    private List<BusinessScope.DataBean> businessScopeList;

    /**
     * Returns true when there is no bundle or when any item in the active list is selected; an
     * empty list gives false.
     */
    public boolean isCheck() {
        boolean flag = true;
        if (bundle != null) {
            if (come != BUSINESS_SCOPE) {
                for (int i = 0; i < typeBeanList.size(); i++) {
                    TypeBean.DataBean model = typeBeanList.get(i);
                    if (model.isSelect()) {
                        return flag;
                    }
                }

            } else {
                for (int i = 0; i < businessScopeList.size(); i++) {
                    BusinessScope.DataBean model = businessScopeList.get(i);
                    if (model.isSelect()) {
                        return flag;
                    }
                }
            }
            flag = false;
        }
        return flag;
    }
}
