/*
 * Connects PersonalInfoActivity's fields and handlers to views in its layout. The constructor
 * looks up each required view by id, stores it in the target, and attaches listeners. List item
 * clicks are reported to MobileDispatcher with their arguments and then forwarded to OnItemClick.
 * Avatar clicks go through a debouncing listener to onClick. unbind reverses this by clearing the
 * fields and listeners, and it can succeed only once.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoActivity_ViewBinding<T extends PersonalInfoActivity> implements Unbinder {

    protected T target;
    private View personalInfoLvView;
    private View ivAvatarView;

    @UiThread
    public PersonalInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, so a layout change that
        // drops this view fails when binding.
        view = Utils.findRequiredView(source, R.id.personal_info_lv, "field 'personalInfoLv' and method 'OnItemClick'");
        target.personalInfoLv = Utils.castView(view, R.id.personal_info_lv, "field 'personalInfoLv'", NoScrollListView.class);
        // Kept so that unbind can remove the item-click listener.
        personalInfoLvView = view;
        ((AdapterView) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Arguments are boxed into a list in the order parent, view, position, id; the
                // class, method name and JVM method descriptor identify which listener fired.
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/PersonalInfoActivity_ViewBinding$1", "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // The activity's handler runs after the monitoring call.
                target.OnItemClick(parent, view, position, id);
            }
        });
        target.personalMore = Utils.findRequiredViewAsType(source, R.id.personal_more, "field 'personalMore'", ImageView.class);
        target.personalInfoSv = Utils.findRequiredViewAsType(source, R.id.personal_info_sv, "field 'personalInfoSv'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.iv_person_info_avatar, "field 'ivAvatar' and method 'onClick'");
        target.ivAvatar = Utils.castView(view, R.id.iv_person_info_avatar, "field 'ivAvatar'", ImageView.class);
        ivAvatarView = view;
        // The debouncing listener ignores further clicks until its reset runs on the main thread,
        // so a fast double tap does not start two permission checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.personalInfoLv = null;
        target.personalMore = null;
        target.personalInfoSv = null;
        target.ivAvatar = null;
        ((AdapterView) personalInfoLvView).setOnItemClickListener(null);
        personalInfoLvView = null;
        ivAvatarView.setOnClickListener(null);
        ivAvatarView = null;

        // Cleared last, so the null check above catches repeat calls.
        this.target = null;
    }
}
