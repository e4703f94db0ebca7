/*
 * Lets the user edit their subscribed channels for one content type: a top row of chosen
 * sub-categories, and below it one tag list per category holding the entries not yet chosen.
 * onCreate reads both lists from the intent. setupTags removes chosen entries from the category
 * lists and builds one adapter per category. In edit mode, tapping a tag moves it between the top
 * row and its category. Closing returns the chosen list as the result and, for a logged-in user,
 * submits the chosen ids.
 */
package com.braderex.app.content.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.content.R;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.content.bean.CateBean;
import com.braderex.app.lib.common.module.content.bean.SecondCateBean;
import com.braderex.app.lib.pub.base.activity.BaseActivity;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.BaseObserver;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Route(path = "/content/ChannelActivity")
public class ChannelActivity extends BaseActivity implements View.OnClickListener {

    //widget
    private TagFlowLayout mTagFlowLayout; //我的频道列表
    private ImageView mCloseButton;
    private TextView mEditButton;
    private TextView mTitleView;
    private PercentLinearLayout mChannelLayout;

    //Container
    private ArrayList<CateBean.CateListBean> mAllData;
    /**
     * Chosen sub-categories shown in the top row. Position 0 is never moved by a tap and is left
     * out when saving.
     */
    private ArrayList<SecondCateBean> mShowData;
    /**
     * One "点击添加" label per category; toggleEditMode shows or hides them all together.
     */
    private List<TextView> mAddViews;
    //other
    private boolean mEditMode = false;  //是否在编辑状态
    private MineTagAdapter mMineAdapter;

    /**
     * 内容的类型：BK or ZX
     */
    private String mContentType;

    /**
     * 每个cate对应的适配器
     */
    private HashMap<String, AllTagAdapter> mAllAdapters = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_channel);
        //查找控件
        findViews();
        //设置监听
        setListeners();
        mAddViews = new ArrayList<>();
        mAddViews.clear();

        //获取传入的频道
        mContentType = getIntent().getStringExtra("content_type");
        mAllData = (ArrayList<CateBean.CateListBean>) getIntent().getSerializableExtra("all_data");
        mShowData = (ArrayList<SecondCateBean>) getIntent().getSerializableExtra("show_data");

        // content_type must be present, since equals is called on it. A value other than ZX or BK
        // leaves the title as the layout sets it.
        if (mContentType.equals("ZX")) {
            mTitleView.setText("我的资讯");
        } else if (mContentType.equals("BK")) {
            mTitleView.setText("我的百科");
        }
        // Runs after both lists are read, because setupTags trims mAllData against mShowData.
        setupTags();
    }

    /**
     * 设置标签
     */
    private void setupTags() {
        //设置我的频道
        mMineAdapter = new MineTagAdapter(mShowData);
        mTagFlowLayout.setAdapter(mMineAdapter);
        mTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //除了顶部不能被点击
                if (position == 0) {

                } else {
                    // Outside edit mode, taps do nothing. In edit mode the tag goes back to the
                    // adapter of its parentId category, so that id must be a key of mAllAdapters.
                    if (mEditMode) {
                        //只能在编辑状态下点击
                        //round1 添加到所有频道的数据中
                        String parentId = mShowData.get(position).getParentId();


                        AllTagAdapter all = mAllAdapters.get(parentId);
                        List<SecondCateBean> tags = all.getTags();
                        // The item is read and added before the removal below, because removing it
                        // first would shift the positions.
                        tags.add(mShowData.get(position));
                        all.setTags(tags);
                        //刷新所有频道的数据
                        all.notifyDataChanged();

                        //round2
                        mShowData.remove(position);
                        mMineAdapter.notifyDataChanged();
                    }
                }
                return true;
            }
        });

        //将所有的模块中的数据减去已有的二级分类
        for (SecondCateBean item : mShowData) {
            // Removes from the matching category every sub-category that is already chosen, so no
            // entry appears twice. For example, a chosen item with parent A and id 3 turns A's
            // list [1, 3, 4] into [1, 4]. Iterator.remove avoids a
            // ConcurrentModificationException.
            String cateId = item.getParentId(); //所属的一级标签分类
            String subId = item.getId();

            for (CateBean.CateListBean parent : mAllData) {
                if (cateId.equals(parent.getId())) {
                    List<SecondCateBean> subList = parent.getSecondCateList();
                    Iterator<SecondCateBean> iterator = subList.iterator();
                    while (iterator.hasNext()) {
                        SecondCateBean sec = iterator.next();
                        if (subId.equals(sec.getId())) {
                            iterator.remove();
                        }
                    }
                }

            }
        }

        //填充所有的频道
        for (CateBean.CateListBean item : mAllData) {
            // Adapters are built after the trimming, so each one starts from its reduced list.
            addCateView(item);
        }

    }


    /**
     * 添加每一个模块的标签
     */
    private void addCateView(CateBean.CateListBean bean) {
        View itemView = getLayoutInflater().inflate(R.layout.layout_channel_item, null);
        TextView tv_title = (TextView) itemView.findViewById(R.id.tv_channel_item_title);
        TextView tv_add = (TextView) itemView.findViewById(R.id.tv_add);
        tv_title.setText(bean.getName());
        tv_add.setText("点击添加");
        mAddViews.add(tv_add);
        TagFlowLayout tagFlowLayout = (TagFlowLayout) itemView.findViewById(R.id.fl_channel_item);
        // The adapter works on the category's own list, which setupTags has already trimmed.
        // Registering by category id means a duplicate id replaces the earlier adapter.
        AllTagAdapter allTagAdapter = new AllTagAdapter(bean.getSecondCateList());
        tagFlowLayout.setAdapter(allTagAdapter);

        //保存该分类的适配器
        mAllAdapters.put(bean.getId(), allTagAdapter);

        mChannelLayout.addView(itemView);
    }

    /**
     * 查找控件
     */
    private void findViews() {
        mCloseButton = (ImageView) findViewById(R.id.iv_channel_cancel);
        mEditButton = (TextView) findViewById(R.id.tv_channel_edit);
        mTitleView = (TextView) findViewById(R.id.tv_channel_mine);
        mTagFlowLayout = (TagFlowLayout) findViewById(R.id.tfl_channel_content);
        mChannelLayout = (PercentLinearLayout) findViewById(R.id.layout_channel);
    }


    /**
     * 设置监听事件
     */
    private void setListeners() {
        //关闭事件
        mCloseButton.setOnClickListener(this);
        //编辑事件
        mEditButton.setOnClickListener(this);
    }

    /**
     * 事件的实现
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_channel_cancel) {
            // The result is set before finish. finish does not end this method, so saveChannel
            // still runs afterwards.
            Intent mIntent = new Intent();
            mIntent.putExtra("show_data", mShowData);
            setResult(RESULT_OK, mIntent);
            finish();
            //提交
            saveChannel();
        } else if (viewId == R.id.tv_channel_edit) {
            toggleEditMode();
        }
    }

    /**
     * 保存当期的频道状态
     */
    private void saveChannel() {
        if (UserInfoManager.getInstance().isLoggedIn()) {
            StringBuilder strBuilder = new StringBuilder("");
            // Starts at 1 to skip the first entry and puts commas only between ids. For example,
            // ids [-1, 5, 7] give "5,7", and a list with a single entry gives an empty string.
            for (int i = 1; i < mShowData.size(); i++) {
                strBuilder.append(mShowData.get(i).getId());
                if (i != mShowData.size() - 1) {
                    strBuilder.append(",");
                }
            }
            submitChannel(strBuilder.toString());
        }
    }

    private void submitChannel(String strParams) {
        // Sends resType and the id list as a signed parameter map. The response goes to a plain
        // BaseObserver with no custom handling.
        Map<String, Object> params = new ParamsBuilder().add("resType", mContentType).add("subId", strParams).toSignedMap();
        ServiceManager.getContentModule().getMySubscription(params)
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new BaseObserver());
    }

    /**
     * 切换编辑模式
     */
    private void toggleEditMode() {
        // Flips the mode. Afterwards every adapter is refreshed so getView redraws the add or
        // reduce icons for the new state.
        mEditMode = !mEditMode;

        if (mEditMode) {
            //是编辑模式
            mEditButton.setText(R.string.channel_finish);
            //编辑模式下，打开每一个模块的点击按钮
            for (TextView textView : mAddViews) {
                textView.setVisibility(View.VISIBLE);
            }

            //刷新数据
            mMineAdapter.notifyDataChanged();
        } else {
            mEditButton.setText(R.string.channel_edit);
            //关闭编辑模式，关闭每一个模块的点击按钮
            for (TextView textView : mAddViews) {
                textView.setVisibility(View.GONE);
            }
            //刷新数据
            mMineAdapter.notifyDataChanged();
        }

        //刷新所有模块的数据
        for (Map.Entry<String, AllTagAdapter> entry : mAllAdapters.entrySet()) {
            entry.getValue().notifyDataChanged();
        }
    }


    /**
     * 每个模块下的所有标签
     */
    class AllTagAdapter extends TagAdapter<SecondCateBean> {

        /**
         * The same list the adapter was built with; the top row's click handler reads it through
         * getTags and puts it back through setTags.
         */
        private List<SecondCateBean> mTags;

        AllTagAdapter(List<SecondCateBean> datas) {
            super(datas);
            this.mTags = datas;
        }

        private List<SecondCateBean> getTags() {
            return mTags;
        }

        private void setTags(List<SecondCateBean> mTags) {
            this.mTags = mTags;
        }

        @Override
        public View getView(FlowLayout parent, int position, SecondCateBean o) {
            View itemView = LayoutInflater.from(ChannelActivity.this).inflate(R.layout.mine_channel_item, null);
            TextView tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            ImageView iv_edit = (ImageView) itemView.findViewById(R.id.iv_edit);
            tv_content.setText(o.getName());
            // The plus icon shows only in edit mode; styling is otherwise the same for every tag
            // here.
            if (mEditMode) {
                iv_edit.setVisibility(View.VISIBLE);
                iv_edit.setImageResource(R.mipmap.info_channel_add);
            } else {
                iv_edit.setVisibility(View.GONE);
            }
            tv_content.setBackground(getResources().getDrawable(R.drawable.circle_channel));
            tv_content.setTextColor(getResources().getColor(R.color.gray_49));
            return itemView;
        }

        @Override
        public void onSelected(int position, View view) {
            super.onSelected(position, view);
            //对应的所有频道的对应的数据
            if (mEditMode) {
                // In edit mode the tapped tag is added to the end of the top row and then removed
                // from this category by position. The add comes first because both steps use the
                // same position.
                mShowData.add(mTags.get(position));
                mMineAdapter.notifyDataChanged();
                mTags.remove(position);
                notifyDataChanged();
            }
        }
    }


    /**
     * 我的频道标签adapter
     */
    class MineTagAdapter extends TagAdapter<SecondCateBean> {
        MineTagAdapter(List<SecondCateBean> data) {
            super(data);
        }

        @Override
        public View getView(FlowLayout parent, int position, SecondCateBean o) {
            View itemView = LayoutInflater.from(ChannelActivity.this).inflate(R.layout.mine_channel_item, null);
            TextView tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            ImageView iv_edit = (ImageView) itemView.findViewById(R.id.iv_edit);

            //根据mShowData设置显示标签
            tv_content.setText(o.getName());
            //如果不是第一个，subId!=-1
            if (!"-1".equals(o.getId())) {
                // Every entry except id "-1" shows the minus icon in edit mode and the plain
                // style. The "-1" entry keeps the orange style and no icon in both modes.
                if (mEditMode) {
                    //编辑模式
                    iv_edit.setVisibility(View.VISIBLE);
                    iv_edit.setImageResource(R.mipmap.info_channel_reduce);
                } else {
                    //非编辑模式下隐藏
                    iv_edit.setVisibility(View.GONE);
                }
                //设置非select样式
                tv_content.setBackground(getResources().getDrawable(R.drawable.circle_channel));
                tv_content.setTextColor(getResources().getColor(R.color.gray_49));
            } else {
                //第一个永远不变
                iv_edit.setVisibility(View.GONE);
                //设置select样式
                tv_content.setBackground(getResources().getDrawable(R.drawable.orange_circle_channel));
                tv_content.setTextColor(getResources().getColor(R.color.orange_default));
            }
            return itemView;
        }
    }
}
