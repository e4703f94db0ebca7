/*
 * Serves as the base for a titled section with sliding tabs over a ViewPager. Subclasses supply
 * the title, the tab spacing rule and a pager adapter built from the data. bindData puts these
 * together each time it is called.
 */
package com.braderex.app.module.main.mvp.ui.fragment.stub;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.braderex.app.module.main.R;
import com.braderex.common.basic.util.DensityUtils;

public abstract class BaseTabStub<T> extends BaseHomeStub<T>{
    public BaseTabStub(Context context) {
        super(context);
    }

    @Override
    protected void bindData(T data) {
        TextView title = (TextView) view.findViewById(R.id.text_home_science_title);
        title.setText(getTabTitle());
        SlidingTabLayout tabLayout = (SlidingTabLayout)view.findViewById(R.id.tl_patent_type);
        tabLayout.setTabSpaceEqual(isTabSpaceEqual());
        if(isTabSpaceEqual()){
            // Equal-width tabs also get 5dp of padding. Other tabs keep the layout's default
            // padding.
            tabLayout.setTabPadding(DensityUtils.dip2px(5.0F));
        }
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.vp_content);
        // The adapter must be set before setViewPager, because the tab layout builds its tabs from
        // the pager's adapter.
        viewPager.setAdapter(createAdapter(data));
        tabLayout.setViewPager(viewPager);
    }

    protected abstract String getTabTitle();

    protected abstract boolean isTabSpaceEqual();

    protected abstract PagerAdapter createAdapter(T data);

}
