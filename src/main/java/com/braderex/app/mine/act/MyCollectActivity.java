/*
 * Shows a fixed menu of collection entries whose labels come from a string array resource. It
 * reuses the account settings layout and hides that layout's logout text. A tap on a row opens
 * either the favorites screen or a web content screen, chosen by the row's position.
 */
package com.braderex.app.mine.act;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.act.MyFavoritesActivity;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.mine.adapter.MyCollectAdapter;
import com.braderex.kdlibrary.View.NoScrollListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * description: 我的收藏
 */
public class MyCollectActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.lv_account_settings)
    NoScrollListView lvMyCollect;
    @BindView(R.id.tv_settings_login_out)
    TextView tvSettingsLoginOut;

    @Override
    protected int getLayoutId() {
        // The account settings layout is reused, so the list and logout view ids come from that
        // layout.
        return R.layout.activity_account_settings;
    }


    @Override
    protected void init() {
        setNavTitle(R.string.my_collect);
        isShowTitleLine(true);
        String[] contents = getResources().getStringArray(R.array.my_collect_item_content);
        // Hidden because this reused layout's logout view does not belong on the collection
        // screen.
        tvSettingsLoginOut.setVisibility(View.GONE);
        MyCollectAdapter adapter = new MyCollectAdapter(getThis(), Arrays.asList(contents));
        lvMyCollect.setAdapter(adapter);
        lvMyCollect.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/MyCollectActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // Position 0 opens favorites and positions 1 to 4 open the web screen with codes 5, 6, 7
        // and 9. Any other position does nothing, so rows added to the array need a case here.
        switch (position) {
            case 0:
                gotoActivity(MyFavoritesActivity.class);
                break;
            case 1:
                gotoWebViewContentActivity("web_view_content_key", 5);
                break;
            case 2:
                gotoWebViewContentActivity("web_view_content_key", 6);
                break;
            case 3:
                gotoWebViewContentActivity("web_view_content_key", 7);
                break;
            case 4:
                gotoWebViewContentActivity("web_view_content_key", 9);
                break;
            default:
                break;
        }
    }

    /**
     * Puts the code into a bundle under the given key and starts WebViewContentActivity with it.
     */
    private void gotoWebViewContentActivity(String key, int code) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, code);
        gotoActivity(WebViewContentActivity.class, bundle);
    }
}
