/*
 * Shows a scrollable page with three images, a text view and a list of three rows that get no
 * per-row content. init scrolls the page slightly and attaches an adapter whose convert is empty,
 * so each row shows its layout as inflated.
 */
package com.braderex.app.mine.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.model.BaseBean;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ConsumMemberMyFragment extends BaseFragment {
    @BindView(R.id.iv_cmember_my_orange)
    ImageView ivOrange;
    @BindView(R.id.iv_cmember_my_ipv1)
    ImageView ivIpv1;
    @BindView(R.id.iv_cmember_my_ipv2)
    ImageView ivIpv2;
    @BindView(R.id.tv_cmember_my_equity)
    TextView tvMyEquity;
    @BindView(R.id.lv_cmember_my)
    NoScrollListView lvMy;
    @BindView(R.id.sv_cmember_my)
    ScrollView svCmemberMy;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consum_member_my;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        // Scrolls smoothly to x 0, y 20 pixels. This requires svCmemberMy to be bound already when
        // init runs.
        svCmemberMy.smoothScrollTo(0, 20);
        // Only the count of three matters, since convert ignores the bean.
        List<BaseBean> mDatas = new ArrayList<>();
        mDatas.add(new BaseBean());
        mDatas.add(new BaseBean());
        mDatas.add(new BaseBean());
        lvMy.setAdapter(new ConsumMemberMyAdapter(getActivity(),mDatas));
    }

    public class ConsumMemberMyAdapter extends CommonAdapter<BaseBean> {

        public ConsumMemberMyAdapter(Context context, List<BaseBean> datas) {
            super(context);
            setList(datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_consum_member_my_item;
        }

        /**
         * Leaves every row as its layout defines, with no data or visibility applied.
         */
        @Override
        public void convert(ViewHolder holder, BaseBean model, int position) {
        }
    }
}
