/*
 * Filters cities as the user types and returns the chosen name to CityListActivity under its
 * EXTRA_CHOOSE_CITY key. CityContactsHelper does the matching and leaves the results in its shared
 * static mSearchContacts list, which this activity only displays. A single header row labelled
 * 最佳匹配 sits above the matches, so the header count is subtracted when a tapped row is mapped back
 * to a match.
 */
package com.braderex.app.map.act;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.map.adapter.CitySearchAdapter;
import com.braderex.app.map.bean.CityContacts;
import com.braderex.app.map.helper.CityContactsHelper;
import com.braderex.kdlibrary.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市搜索页面
 */
public class CitySearchActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView lvSearch;
    private View headView;
    private View ll_empty;
    private ImageView iv_empty_icon;
    private TextView tv_empty_title;
    private TextView tv_empty_subtitle;
    private CitySearchAdapter citySearchAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_search;
    }

    @Override
    protected void init() {
        isShowTitleLine(true);
        setNavTitle(R.string.city_choose);
        setRightIcon(R.mipmap.map_tips);

        ll_empty = findViewById(R.id.ll_empty);
        iv_empty_icon = (ImageView) ll_empty.findViewById(R.id.iv_empty_icon);
        tv_empty_title = (TextView) ll_empty.findViewById(R.id.tv_empty_title);
        tv_empty_subtitle = (TextView) ll_empty.findViewById(R.id.tv_empty_subtitle);

        iv_empty_icon.setImageResource(R.mipmap.no_city);
        tv_empty_title.setText(R.string.no_city);
        tv_empty_subtitle.setText(R.string.no_city_2);

        EditText etSearch = (EditText) findViewById(R.id.et_city_search);

        lvSearch = (ListView) findViewById(R.id.lv_city_search);
        // The header is added before setAdapter and only when none exists, so list positions stay
        // offset by exactly one.
        if(lvSearch.getHeaderViewsCount()==0){
            addHead();
        }
        lvSearch.setOnItemClickListener(this);

        citySearchAdapter = new CitySearchAdapter(this);
        // The list starts with whatever the helper's last search left in mSearchContacts.
        citySearchAdapter.setList(CityContactsHelper.mSearchContacts);
        lvSearch.setAdapter(citySearchAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String curCharacter = s.toString().trim();
                // Blank or whitespace-only input passes null to the helper rather than an empty
                // string.
                if (EmptyUtils.isEmpty(curCharacter)){
                    CityContactsHelper.getInstance().parseQwertyInputSearchContacts(null);
                }else {
                    CityContactsHelper.getInstance().parseQwertyInputSearchContacts(curCharacter);
                }

                // With no matches the whole list is hidden, header included.
                if (CityContactsHelper.mSearchContacts.size() == 0){
                    lvSearch.setVisibility(View.GONE);
                }else{
                    lvSearch.setVisibility(View.VISIBLE);
                    // This check stops a second header from being added when the list is hidden
                    // and then shown again.
                    if(lvSearch.getHeaderViewsCount()==0){
                        addHead();
                    }
                    citySearchAdapter.setList(CityContactsHelper.mSearchContacts);
                    citySearchAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/map/act/CitySearchActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // Example: with one header, tapping position 1 selects match 0, while the header at
        // position 0 gives -1 and is ignored.
        int dataPosition = position - lvSearch.getHeaderViewsCount();
        if(dataPosition< 0 || dataPosition >= citySearchAdapter.getDatas().size()){
            return;
        }

        CityContacts contacts = citySearchAdapter.getItem(dataPosition);

        //给上一个Activity设置结果
        Intent mIntent = new Intent();
        // CityListActivity.onActivityResult reads this extra and passes the name on to its own
        // caller.
        mIntent.putExtra(CityListActivity.EXTRA_CHOOSE_CITY , contacts.getAreaName());
        setResult(RESULT_OK , mIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void addHead(){
        // The header is inflated once and reused; its name field is hidden so the row shows only
        // the label.
        if(headView==null){
            headView = LayoutInflater.from(this).inflate(R.layout.layout_city_list_item, null);
            ((TextView)headView.findViewById (R.id.tv_city_item_code)).setText ("最佳匹配");
            headView.findViewById(R.id.tv_city_item_name).setVisibility(View.GONE);
        }
        lvSearch.addHeaderView(headView);
    }
}
