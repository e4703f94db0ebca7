/*
 * Fills the company part of a mood-detail page: contacts, industry, size, type, address and
 * introduction. newInstance stores the profile bean in the arguments under "model", and init reads
 * it back. setPersonInfo lets the host push a newer bean. init and setPersonInfo both end in
 * setTestData, which writes straight into the bound views, so setPersonInfo must not run before
 * the view is bound.
 */
package com.braderex.app.community.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.community.model.resp.PersonInfoBean;

/**
 * 说说列表->(说说详情)公司信息
 */

public class CompanyMoodFragment extends BaseFragment {
    @BindView(R.id.tv_mooddetail_person_wx)
    TextView tvMooddetailPersonWx;
    @BindView(R.id.tv_mooddetail_person_qq)
    TextView tvMooddetailPersonQq;
    @BindView(R.id.tv_mooddetail_person_email)
    TextView tvMooddetailPersonEmail;
    @BindView(R.id.tv_mooddetail_person_industry)
    TextView tvMooddetailPersonIndustry;
    @BindView(R.id.tv_mooddetail_person_scale)
    TextView tvMooddetailPersonScale;
    @BindView(R.id.tv_mooddetail_person_type)
    TextView tvMooddetailPersonType;
    @BindView(R.id.tv_mooddetail_person_addr)
    TextView tvMooddetailPersonAddr;
    @BindView(R.id.tv_mooddetail_company_intro)
    TextView tvMooddetailCompanyIntro;


    /**
     * A null person is stored as well; it comes back null in init and then shows the sample data.
     */
    public static CompanyMoodFragment newInstance(PersonInfoBean.DataBean person){
        CompanyMoodFragment frag = new CompanyMoodFragment();
        Bundle args = new Bundle();
        args.putSerializable("model",person);
        frag.setArguments(args);
        return frag;
    }

    public void setPersonInfo(PersonInfoBean.DataBean person){
        setTestData(person);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mood_company;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        PersonInfoBean.DataBean personInfo = getPerson();
        setTestData(personInfo);
    }

    /**
     * Requires arguments set by newInstance; the cast assumes the "model" entry is a
     * PersonInfoBean.DataBean.
     */
    private PersonInfoBean.DataBean getPerson(){
        Bundle args = getArguments();
        return (PersonInfoBean.DataBean) args.getSerializable("model");
    }


    private void setTestData(PersonInfoBean.DataBean person){
        // With a bean, getPeople fills the size view and getIndustrytype fills the type view. The
        // introduction gets a fixed placeholder instead of a bean field.
        if (person != null) {
            tvMooddetailPersonWx.setText(person.getWeixinNumber());
            tvMooddetailPersonQq.setText(person.getQqNumber());
            tvMooddetailPersonEmail.setText(person.getEmail());
            tvMooddetailPersonIndustry.setText(person.getIndustry());
            tvMooddetailPersonScale.setText(person.getPeople());
            tvMooddetailPersonType.setText(person.getIndustrytype());
            tvMooddetailPersonAddr.setText(person.getAddress());
            tvMooddetailCompanyIntro.setText(".....");
        }else{
            // Without a bean, every view gets fixed sample text, so no field is left blank.
            tvMooddetailPersonWx.setText("demo_wx");
            tvMooddetailPersonQq.setText("123456789");
            tvMooddetailPersonEmail.setText("user@mail.example");
            tvMooddetailPersonIndustry.setText("移动互联网");
            tvMooddetailPersonScale.setText("500-2000人");
            tvMooddetailPersonType.setText("民营企业");
            tvMooddetailPersonAddr.setText("示例省示例市示例区示例大道1号");
            tvMooddetailCompanyIntro.setText("方欣科技创办于1998年，是领先的业务基础架构平台厂商，凭借专注、开放、敏捷、卓越的企业文化");
        }
    }
}
