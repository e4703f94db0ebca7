/*
 * Connects the eight TextView fields of CompanyMoodFragment to views under a layout root and later
 * clears them. The constructor resolves each id with Utils.findRequiredViewAsType, which throws
 * when a view is missing or of the wrong type and names the field in its message. unbind nulls all
 * eight fields and then the target.
 */
package com.braderex.app.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class CompanyMoodFragment_ViewBinding<T extends CompanyMoodFragment> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    protected T target;

    @UiThread
    public CompanyMoodFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each id must exist in source as a TextView, or binding stops with an exception before
        // the later fields are set.
        target.tvMooddetailPersonWx = Utils.findRequiredViewAsType(source, R.id.tv_mooddetail_person_wx, "field 'tvMooddetailPersonWx'", TextView.class);
        target.tvMooddetailPersonQq = Utils.findRequiredViewAsType(source, R.id.tv_mooddetail_person_qq, "field 'tvMooddetailPersonQq'", TextView.class);
        target.tvMooddetailPersonEmail = Utils.findRequiredViewAsType(source, R.id.tv_mooddetail_person_email, "field 'tvMooddetailPersonEmail'", TextView.class);
        target.tvMooddetailPersonIndustry = Utils.findRequiredViewAsType(source, R.id.tv_mooddetail_person_industry, "field 'tvMooddetailPersonIndustry'", TextView.class);
        target.tvMooddetailPersonScale = Utils.findRequiredViewAsType(source, R.id.tv_mooddetail_person_scale, "field 'tvMooddetailPersonScale'", TextView.class);
        target.tvMooddetailPersonType = Utils.findRequiredViewAsType(source, R.id.tv_mooddetail_person_type, "field 'tvMooddetailPersonType'", TextView.class);
        target.tvMooddetailPersonAddr = Utils.findRequiredViewAsType(source, R.id.tv_mooddetail_person_addr, "field 'tvMooddetailPersonAddr'", TextView.class);
        target.tvMooddetailCompanyIntro = Utils.findRequiredViewAsType(source, R.id.tv_mooddetail_company_intro, "field 'tvMooddetailCompanyIntro'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvMooddetailPersonWx = null;
        target.tvMooddetailPersonQq = null;
        target.tvMooddetailPersonEmail = null;
        target.tvMooddetailPersonIndustry = null;
        target.tvMooddetailPersonScale = null;
        target.tvMooddetailPersonType = null;
        target.tvMooddetailPersonAddr = null;
        target.tvMooddetailCompanyIntro = null;

        this.target = null;
    }
}
