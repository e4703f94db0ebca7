/*
 * Loads the member's saved company record into an edit form and posts the edited record back. init
 * registers with EventBus and turns the title bar's right text into a save button. initView then
 * fetches the current record, and initDate wires the picker row and the save button. The industry
 * text is kept in the form "industry - industrytype", both when loaded and when onEvent receives a
 * CompanyInformationTypeEvent; the save handler splits it back into the two fields. Registration
 * in init is paired with unregistering in onDestroy.
 */
package com.braderex.app.membercentre.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.membercentre.bean.CompanyInformationBean;
import com.braderex.app.membercentre.event.CompanyInformationTypeEvent;
import com.braderex.app.mine.act.ChooseTypeActivity;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;
import set.view.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CompanyInformationActivity extends BaseActivity {
    @BindView(R.id.company_type)
    TextView companyType;
    @BindView(R.id.detail_address_click)
    LinearLayout detailAddressClick;
    @BindView(R.id.company_people)
    ContainsEmojiEditText companyPeople;
    @BindView(R.id.company_information)
    ContainsEmojiEditText companyInformation;
    private TextView tvRightText;
    /**
     * Last loaded record. It is null before the fetch returns or when the response has no data,
     * and its id decides whether the save request carries one.
     */
    private CompanyInformationBean.DataBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_company_information;
    }

    @Override
    protected void init() {
        setNavTitle("企业信息");
        isShowTitleLine(true);
        // Must be registered so that onEvent can receive the CompanyInformationTypeEvent that
        // updates the industry text.
        EventBus.getDefault().register(this);
        tvRightText = getTvRightText();
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("保存");
        tvRightText.setTextColor(getResources().getColor(R.color.city_clickShowText_color));
        initView();
        initDate();
    }

    private void initView() {
        Map<String, Object> params = new HashMap<>();
        // Sends an empty parameter map to fetch the current record.
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/memberapi/memCompanyInformation", params).build().execute(new BeanCallback<CompanyInformationBean>(this) {
            @Override
            public void onSuccess(CompanyInformationBean response) {
                data = response.getData();
                if (response.getData() != null) {
                    // The industry text is replaced only when both parts are present, so a partly
                    // filled record leaves the view's existing text, which the save check compares
                    // against the prompt string.
                    if (!TextUtils.isEmpty(data.getIndustry()) && !TextUtils.isEmpty(data.getIndustrytype())) {
                        companyType.setText(data.getIndustry() + " - " + data.getIndustrytype());
                    }
                    if (data.getPeople() != null) {
                        companyPeople.setText(data.getPeople());
                        // Moves the cursor to the end of the loaded text.
                        companyPeople.setSelection(data.getPeople().length());
                    }

                    if (data.getDescritpion() != null) {
                        companyInformation.setText(data.getDescritpion());
                        companyInformation.setSelection(data.getDescritpion().length());
                    }
                }
            }
        });
    }

    private void initDate() {
        detailAddressClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/act/CompanyInformationActivity$2",
                        "onClick", "onClick(Landroid/view/View;)V");
                Bundle bundle = new Bundle();
                // Opens ChooseTypeActivity with request code 8 and the NEW_COMPANY_COM flag under
                // the extra key; this class updates companyType in onEvent and does not override
                // onActivityResult.
                bundle.putInt("extra",ChooseTypeActivity.NEW_COMPANY_COM);
                gotoActivityForResult(ChooseTypeActivity.class, 8, bundle);
            }
        });

        tvRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/act/CompanyInformationActivity$3",
                        "onClick", "onClick(Landroid/view/View;)V");
                String information = null;
                String type = null;
                String people = null;
                information = companyInformation.getText().toString();
                type = companyType.getText().toString();
                people = companyPeople.getText().toString();
                // Save is refused when either text field is empty or the industry text still
                // equals the prompt string.
                if (TextUtils.isEmpty(information) || TextUtils.isEmpty(people) || "点击后选择".equals(type)) {
                   ToastUtil.showToast("请输入完整内容");
                } else {
                    // For example, "A - B" splits on the dash into "A " and " B", which the trims
                    // below turn into industry A and industrytype B.
                    String[] contents = type.split("-");
                    Map<String, Object> params = new HashMap<>();
                    params.put("descritpion", information);
                    params.put("industry", contents[0].trim());
                    params.put("industrytype", contents[1].trim());
                    params.put("people", people);
                    // id is added only when the loaded record has one; otherwise the request goes
                    // out without it.
                    if (data != null && data.getId() != null) {
                        params.put("id", data.getId());
                    }
                    OkHttpUtil.postByTokenAndShowLoading(CompanyInformationActivity.this, "openapi/V1/memberapi/addCompanyInformation", params).build().execute(new BeanCallback<BaseBean>(CompanyInformationActivity.this) {
                        @Override
                        public void onSuccess(BaseBean response) {
                            // finish runs only in onSuccess, so the form stays open unless the
                            // save call succeeds.
                            finish();
                        }
                    });
                }
            }
        });
    }

    @Subscribe
    public void onEvent(CompanyInformationTypeEvent event) {
        // Uses the same "industry - industrytype" format that the save handler splits apart.
        companyType.setText(event.getIndustry() + " - " + event.getIndustrytype());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in init; without it EventBus would keep a reference to, and
        // deliver to, this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
