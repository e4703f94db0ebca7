/*
 * Lets the user pick a demand type from a two-level list and returns the choice to the caller as
 * an activity result. init sets the title and starts a token-authenticated POST that loads the
 * category tree. On success, the first category's children and dictSn become the current
 * second-level data and both adapters are attached. Tapping a first-level row highlights it and
 * swaps the second-level data to that category's children. Tapping a second-level row puts the
 * child's name, its id and the current categoryId in the result intent and finishes. Both adapters
 * read typeList, typeChildList and categoryId from the enclosing activity.
 */
package com.braderex.app.demandcentre.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.demandcentre.bean.TypeListBean;
import com.braderex.app.utils.OkHttpUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 发需求
 */
@Route(path = "/demand/PublishChooseTypeActivity")
public class PublishChooseTypeActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.lv_publish_sort)
    ListView lv_sort;

    @BindView(R.id.lv_publish_second_sort)
    ListView lv_second_sort;

    /**
     * Created only after the data has loaded, since its getCount reads typeList.
     */
    private PublishSortAdapter mPublishSortAdapter;
    /**
     * Built up front but attached to the list only on a successful load, because getCount reads
     * typeChildList, which is null before then.
     */
    private PublishTwoSortAdapter mPublishTwoSortAdapter = new PublishTwoSortAdapter();

    /**
     * Children of the currently selected first-level category, read by the second-level adapter.
     */
    private ArrayList<TypeListBean.DataBean.ClassListBean> typeChildList;
    private ArrayList<TypeListBean.DataBean> typeList;
    /**
     * dictSn of the selected first-level category, sent back with the result.
     */
    private int categoryId;

    @Override
    protected void init() {
        setNavTitle("选择需求类型");
        setTitleLine(true, R.color.base_bg_color);

        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_choose_type;
    }

    private void initData() {
        OkHttpUtil.postByToken(getThis(), "openapi/V1/demandCenter/listAndChildByparams")
                .build()
                .execute(new BeanCallback<TypeListBean>(getThis()) {
                    @Override
                    public void onSuccess(TypeListBean response) {
                        // Both checks must hold before the lists get adapters; a response with
                        // success true but null data leaves both lists empty.
                        if (null != response.getData() && response.isSuccess()) {
                            typeList = response.getData();
                            // The first category starts selected, matching PublishSortAdapter's
                            // initial index 0, so its children fill the second list right away.
                            typeChildList = typeList.get(0).getClassList();
                            categoryId = typeList.get(0).getDictSn();

                            mPublishSortAdapter = new PublishSortAdapter();
                            lv_sort.setAdapter(mPublishSortAdapter);
                            lv_second_sort.setAdapter(mPublishTwoSortAdapter);

                            // The first-level click listener is added only here, after typeList is
                            // set, so onItemClick can index into it.
                            lv_sort.setOnItemClickListener(PublishChooseTypeActivity.this);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click arguments and the method's descriptor are handed to
        // MobileDispatcher.monitorListener before the click is handled.
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/demandcentre/activity/PublishChooseTypeActivity",
                "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // Only the first-level list is handled here; lv_second_sort gets its own listener in
        // initMoreBaseAdapter.
        switch (parent.getId()) {
            case R.id.lv_publish_sort:
                // Tapping row 2, for example, highlights row 2 and then shows typeList.get(2)'s
                // children with that entry's dictSn as categoryId.
                mPublishSortAdapter.setNowSelectedIndex(position);

                initMoreBaseAdapter(position);
                break;

        }
    }

    /**
     * Switches the second-level data to the category at position and refreshes that list; the
     * adapter object stays the same and rereads typeChildList.
     */
    private void initMoreBaseAdapter(int position) {
        typeChildList = typeList.get(position).getClassList();
        categoryId = typeList.get(position).getDictSn();
        mPublishTwoSortAdapter.notifyDataSetChanged();
        // Each call replaces the previous listener, so repeated first-level taps still leave just
        // one on the second list.
        lv_second_sort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                MobileDispatcher.monitorListener(list,
                        "com/braderex/app/demandcentre/activity/PublishChooseTypeActivity$2", "onItemClick",
                        "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // Only moves the highlight; returning the choice is done by the row click listener
                // set in PublishTwoSortAdapter.getView.
                mPublishTwoSortAdapter.setNowSelectedIndex(position);
            }
        });
    }

    /**
     * 初始化一级列表
     */
    private class PublishSortAdapter extends BaseAdapter {
        /**
         * Index of the highlighted first-level row; 0 matches the category loaded first.
         */
        private int nowSelectedIndex = 0;

        /**
         * @return 得到当前选中的索引
         */
        public int getNowSelectedIndex() {
            return nowSelectedIndex;
        }

        /**
         * @param nowSelectedIndex 当前选中的索引
         */
        public void setNowSelectedIndex(int nowSelectedIndex) {
            // notifyDataSetChanged redraws the rows so the highlight moves at once.
            this.nowSelectedIndex = nowSelectedIndex;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return typeList.size();
        }

        @Override
        public Object getItem(int position) {
            return typeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled; a new one is inflated only when no convertView is offered.
            if (convertView == null) {
                convertView = LayoutInflater.from(getThis()).inflate(R.layout.layout_publish_two_sort_frist_item, null);
            }

            TextView tvName = (TextView) convertView.findViewById(R.id.tv_sort_name);
            TextView tvDes = (TextView) convertView.findViewById(R.id.tv_sort_des);
            RelativeLayout rlSortItem = (RelativeLayout) convertView.findViewById(R.id.rl_publish_sort_item);

            tvName.setText(typeList.get(position).getDictName().toString());

            // Both branches set colors because a recycled row may still carry the highlight of the
            // position it showed before.
            if (position == nowSelectedIndex) {
                rlSortItem.setBackgroundColor(getResources().getColor(R.color.base_bg_color));
                tvName.setTextColor(getResources().getColor(R.color.orange));
            } else {
                rlSortItem.setBackgroundColor(getResources().getColor(R.color.white));
                tvName.setTextColor(getResources().getColor(R.color.gray_33));
            }

            return convertView;
        }
    }

    /**
     * 初始化二级列表
     */
    private class PublishTwoSortAdapter extends BaseAdapter {

        /**
         * Index of the highlighted second-level row within typeChildList.
         */
        private int nowSelectedIndex = 0;

        /**
         * @param nowSelectedIndex 当前选中的索引
         */
        public void setNowSelectedIndex(int nowSelectedIndex) {
            this.nowSelectedIndex = nowSelectedIndex;
            notifyDataSetChanged();
        }

        /**
         * @return 得到当前选中的索引
         */
        public int getNowSelectedIndex() {
            return nowSelectedIndex;
        }

        @Override
        public int getCount() {
            return typeChildList.size();
        }

        @Override
        public Object getItem(int position) {
            return typeChildList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getThis()).inflate(R.layout.layout_publish_two_sort_frist_item, null);
            }

            TextView tvName = (TextView) convertView.findViewById(R.id.tv_sort_name);
            RelativeLayout rlSortItem = (RelativeLayout) convertView.findViewById(R.id.rl_publish_sort_item);

            String type = typeChildList.get(position).getDictName().toString();
            tvName.setText(type);
            if (position == nowSelectedIndex) {
                rlSortItem.setBackgroundColor(getResources().getColor(R.color.base_bg_color));
                tvName.setTextColor(getResources().getColor(R.color.orange));
            } else {
                rlSortItem.setBackgroundColor(getResources().getColor(R.color.white));
                tvName.setTextColor(getResources().getColor(R.color.gray_33));
            }


            // A new listener is attached on every bind so it captures this call's position; a
            // recycled row therefore reports the child it now shows.
            rlSortItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<Object> list = new ArrayList<>();
                    list.add(view);
                    MobileDispatcher.monitorListener(list,
                            "com/braderex/app/demandcentre/activity/PublishChooseTypeActivity$PublishTwoSortAdapter$1",
                            "onClick", "onClick(Landroid/view/View;)V");
                    // The caller receives the child's name under type, its id under id, and the
                    // enclosing category's dictSn under categoryId.
                    Intent mIntent = new Intent();
                    mIntent.putExtra("type", typeChildList.get(position).getDictName().toString());
                    mIntent.putExtra("id", typeChildList.get(position).getId());
                    mIntent.putExtra("categoryId", categoryId);
                    // RESULT_OK with the intent, followed by finish, returns the choice to the
                    // activity that started this one.
                    setResult(Activity.RESULT_OK, mIntent);
                    finish();
                }
            });
            return convertView;
        }
    }
}
