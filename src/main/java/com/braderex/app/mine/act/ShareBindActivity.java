/*
 * Lists share-binding entries, handing the labels from the share_bind_content string array to
 * ShareBindAdapter together with a fixed set of seven icons.
 */
package com.braderex.app.mine.act;

import android.widget.ListView;

import butterknife.BindView;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.mine.adapter.ShareBindAdapter;

/**
 * 分享绑定
 */
public class ShareBindActivity extends BaseActivity {

    @BindView(R.id.lv_share_bind)
    ListView lvShareBind;
    /**
     * Passed to the adapter alongside the label array, in this order.
     */
    private int[] ivLeftResId = new int[]{
            R.mipmap.settings_share_wechat,
            R.mipmap.settings_share_circle_of_friends,
            R.mipmap.settings_share_collection,
            R.mipmap.settings_share_qq,
            R.mipmap.settings_share_qq_space,
            R.mipmap.settings_share_sina,
            R.mipmap.settings_share_tencent
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_bind;
    }

    @Override
    protected void init() {
        setTitleLine(true, R.color.gray_line_content);
        String[] arrayContent = getResources().getStringArray(R.array.share_bind_content);
        lvShareBind.setAdapter(new ShareBindAdapter(getThis(), arrayContent, ivLeftResId));
    }
}
