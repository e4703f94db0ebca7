/*
 * Connects the fifteen TextView fields of PersonMoodFragment to views under a layout root and
 * later clears them. The constructor looks each id up with Utils.findRequiredViewAsType, which
 * throws when a view is missing or not a TextView and names the field in its message. unbind nulls
 * every field and then the target, so the fragment keeps no view references afterwards and a
 * second call fails.
 */
package com.braderex.app.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class PersonMoodFragment_ViewBinding<T extends PersonMoodFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses a null value here to detect a repeated
     * call.
     */
    protected T target;

    @UiThread
    public PersonMoodFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Fields are bound in order; if one lookup throws, the fields after it stay unset.
        target.tvMooddetailPersonWx = Utils.findRequiredViewAsType(source, R.id.tv_mooddetail_person_wx, "field 'tvMooddetailPersonWx'", TextView.class);
        target.tvMooddetailPersonQq = Utils.findRequiredViewAsType(source, R.id.tv_mooddetail_person_qq, "field 'tvMooddetailPersonQq'", TextView.class);
        target.tvMooddetailPersonEmail = Utils.findRequiredViewAsType(source, R.id.tv_mooddetail_person_email, "field 'tvMooddetailPersonEmail'", TextView.class);
        target.tvMooddetailPersonNickname = Utils.findRequiredViewAsType(source, R.id.tv_mooddetail_person_nickname, "field 'tvMooddetailPersonNickname'", TextView.class);
        target.tvMooddetailPersonAddr = Utils.findRequiredViewAsType(source, R.id.tv_mooddetail_person_addr, "field 'tvMooddetailPersonAddr'", TextView.class);
        target.tvMooddetailPersonSex = Utils.findRequiredViewAsType(source, R.id.tv_mooddetail_person_sex, "field 'tvMooddetailPersonSex'", TextView.class);
        target.tvMooddetailPersonBirth = Utils.findRequiredViewAsType(source, R.id.tv_mooddetail_person_birth, "field 'tvMooddetailPersonBirth'", TextView.class);
        target.tvMooddetailPersonLocation = Utils.findRequiredViewAsType(source, R.id.tv_mooddetail_person_location, "field 'tvMooddetailPersonLocation'", TextView.class);
        target.tvMooddetailPersonIntro = Utils.findRequiredViewAsType(source, R.id.tv_mooddetail_person_intro, "field 'tvMooddetailPersonIntro'", TextView.class);
        target.tvMooddetailPersonField = Utils.findRequiredViewAsType(source, R.id.tv_mooddetail_person_field, "field 'tvMooddetailPersonField'", TextView.class);
        target.tvMooddetailPersonJob = Utils.findRequiredViewAsType(source, R.id.tv_mooddetail_person_job, "field 'tvMooddetailPersonJob'", TextView.class);
        target.tvMooddetailPersonCompany = Utils.findRequiredViewAsType(source, R.id.tv_mooddetail_person_company, "field 'tvMooddetailPersonCompany'", TextView.class);
        target.tvMooddetailPersonWorktime = Utils.findRequiredViewAsType(source, R.id.tv_mooddetail_person_worktime, "field 'tvMooddetailPersonWorktime'", TextView.class);
        target.tvMooddetailPersonLocCompany = Utils.findRequiredViewAsType(source, R.id.tv_mooddetail_person_loc_company, "field 'tvMooddetailPersonLocCompany'", TextView.class);
        target.tvMooddetailPersonCompanyIntro = Utils.findRequiredViewAsType(source, R.id.tv_mooddetail_person_company_intro, "field 'tvMooddetailPersonCompanyIntro'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind: after the first call target is null, so this throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each field is nulled so the fragment no longer refers to the bound views.
        target.tvMooddetailPersonWx = null;
        target.tvMooddetailPersonQq = null;
        target.tvMooddetailPersonEmail = null;
        target.tvMooddetailPersonNickname = null;
        target.tvMooddetailPersonAddr = null;
        target.tvMooddetailPersonSex = null;
        target.tvMooddetailPersonBirth = null;
        target.tvMooddetailPersonLocation = null;
        target.tvMooddetailPersonIntro = null;
        target.tvMooddetailPersonField = null;
        target.tvMooddetailPersonJob = null;
        target.tvMooddetailPersonCompany = null;
        target.tvMooddetailPersonWorktime = null;
        target.tvMooddetailPersonLocCompany = null;
        target.tvMooddetailPersonCompanyIntro = null;

        // Dropping the target last is what makes the check above fail on any later call.
        this.target = null;
    }
}
