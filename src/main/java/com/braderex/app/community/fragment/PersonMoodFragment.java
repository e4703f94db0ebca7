/*
 * Fills the personal part of a mood-detail page: contacts, nickname, address, gender, birth,
 * location, intro, specialty, job, work history and company details. newInstance stores the
 * profile bean in the arguments under "model". init reads it back, and setPersonInfo accepts a
 * newer one. Both go through setTestData, which writes straight into the bound views, so
 * setPersonInfo needs the view bound first.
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
 * 说说列表->(说说详情)个人信息
 */

public class PersonMoodFragment extends BaseFragment {


    @BindView(R.id.tv_mooddetail_person_wx)
    TextView tvMooddetailPersonWx;
    @BindView(R.id.tv_mooddetail_person_qq)
    TextView tvMooddetailPersonQq;
    @BindView(R.id.tv_mooddetail_person_email)
    TextView tvMooddetailPersonEmail;
    @BindView(R.id.tv_mooddetail_person_nickname)
    TextView tvMooddetailPersonNickname;
    @BindView(R.id.tv_mooddetail_person_addr)
    TextView tvMooddetailPersonAddr;
    @BindView(R.id.tv_mooddetail_person_sex)
    TextView tvMooddetailPersonSex;
    @BindView(R.id.tv_mooddetail_person_birth)
    TextView tvMooddetailPersonBirth;
    @BindView(R.id.tv_mooddetail_person_location)
    TextView tvMooddetailPersonLocation;
    @BindView(R.id.tv_mooddetail_person_intro)
    TextView tvMooddetailPersonIntro;
    @BindView(R.id.tv_mooddetail_person_field)
    TextView tvMooddetailPersonField;
    @BindView(R.id.tv_mooddetail_person_job)
    TextView tvMooddetailPersonJob;
    @BindView(R.id.tv_mooddetail_person_company)
    TextView tvMooddetailPersonCompany;
    @BindView(R.id.tv_mooddetail_person_worktime)
    TextView tvMooddetailPersonWorktime;
    @BindView(R.id.tv_mooddetail_person_loc_company)
    TextView tvMooddetailPersonLocCompany;
    @BindView(R.id.tv_mooddetail_person_company_intro)
    TextView tvMooddetailPersonCompanyIntro;

    /**
     * getPerson reads the same "model" key. A null person is stored as well and later leads to the
     * sample data.
     */
    public static PersonMoodFragment newInstance(PersonInfoBean.DataBean person){
        PersonMoodFragment frag = new PersonMoodFragment();
        Bundle args = new Bundle();
        args.putSerializable("model",person);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Can be called repeatedly. Each call rewrites all fifteen views, which is why the resume
     * fields are cleared explicitly when a bean has no resumes.
     */
    public void setPersonInfo(PersonInfoBean.DataBean person){
        setTestData(person);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mood_person;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        PersonInfoBean.DataBean personInfo = getPerson();
        setTestData(personInfo);
    }

    private PersonInfoBean.DataBean getPerson(){
        // Requires arguments from newInstance; the cast assumes the "model" entry is a
        // PersonInfoBean.DataBean.
        Bundle args = getArguments();
        return (PersonInfoBean.DataBean) args.getSerializable("model");
    }

    private void setTestData(PersonInfoBean.DataBean person){
        if (person != null){
            tvMooddetailPersonWx.setText(person.getWeixinNumber());
            tvMooddetailPersonQq.setText(person.getQqNumber());
            tvMooddetailPersonEmail.setText(person.getEmail());
            tvMooddetailPersonNickname.setText(person.getNickName());
            tvMooddetailPersonAddr.setText(person.getAddress());
            // Gender codes 0 and 1 each have their own label; any other value, for example 2 or
            // -1, shows a third label.
            if (person.getGender()==0)
                tvMooddetailPersonSex.setText("男");
            else if (person.getGender()==1)
                tvMooddetailPersonSex.setText("女");
            else
                tvMooddetailPersonSex.setText("保密");
            // String.valueOf turns the birth value into text whatever its type; a null reference
            // becomes the text "null".
            tvMooddetailPersonBirth.setText(String.valueOf(person.getBirth()));
            tvMooddetailPersonLocation.setText(person.getLocationInfo());
            tvMooddetailPersonIntro.setText(person.getBriefInfo());
            tvMooddetailPersonField.setText(person.getAdeptInfo());
            tvMooddetailPersonJob.setText(person.getOccup());
            // Only the first resume is shown. With no resume entries both fields stay
            // empty.
            if (person.getResumes() != null && !person.getResumes().isEmpty()) {
                tvMooddetailPersonCompany.setText(person.getResumes().get(0).getCompanyName());
                // Start and end are joined with " - ", so "2015.6" and "2016.8" give "2015.6 -
                // 2016.8"; a null part prints as "null".
                tvMooddetailPersonWorktime.setText(person.getResumes().get(0).getStartTime()+" - "+person.getResumes().get(0).getEndTime());
            } else {
                // Cleared rather than skipped, so resume text shown for an earlier bean does not
                // remain after setPersonInfo passes a bean without resumes.
                tvMooddetailPersonCompany.setText("");
                tvMooddetailPersonWorktime.setText("");
            }
            // The company location view shows getLocationInfo, the same value as the person's
            // location field.
            tvMooddetailPersonLocCompany.setText(person.getLocationInfo());
            tvMooddetailPersonCompanyIntro.setText(person.getDescritpion());
        }else{
            // Without a bean, all fifteen views get fixed sample text.
            tvMooddetailPersonWx.setText("demo_wx");
            tvMooddetailPersonQq.setText("123456789");
            tvMooddetailPersonEmail.setText("user@mail.example");
            tvMooddetailPersonNickname.setText("测试用户");
            tvMooddetailPersonAddr.setText("示例市示例区");
            tvMooddetailPersonSex.setText("男");
            tvMooddetailPersonBirth.setText("********");
            tvMooddetailPersonLocation.setText("广东 广州市");
            tvMooddetailPersonIntro.setText("知识产权专家");
            tvMooddetailPersonField.setText("优先责任公司注册，公司地址注册");
            tvMooddetailPersonJob.setText("项目经理");
            tvMooddetailPersonCompany.setText("示例网");
            tvMooddetailPersonWorktime.setText("2015年6月-至今(1年2个月)");
            tvMooddetailPersonLocCompany.setText("中国 广东 广州");
            tvMooddetailPersonCompanyIntro.setText("示例网(示例知识产权网 www.sample.example 隶属于示例网络科技有限公司)是全球领先知识产权交易与产业升级平台。");
        }
    }
}
