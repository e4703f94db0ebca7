/*
 * Shows a list in which each row fills either its left or its right half, chosen by position, with
 * the divider lines trimmed at the first and last rows. init builds five empty BaseBean items and
 * hands them to an inner CommonAdapter. The adapter's convert sets every row's visibility from its
 * position alone, because the items carry no data.
 */
package com.braderex.app.mine.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.model.BaseBean;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.L;

import java.util.ArrayList;
import java.util.List;

public class ConsumMemberComFragment extends BaseFragment {
    @BindView(R.id.lv_cmember_com)
    NoScrollListView lvCmemberCom;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consum_member_com;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        // Five entries give five rows; convert never reads the bean, so only the count matters.
        List<BaseBean> mDatas1 = new ArrayList<>();
        mDatas1.add(new BaseBean());
        mDatas1.add(new BaseBean());
        mDatas1.add(new BaseBean());
        mDatas1.add(new BaseBean());
        mDatas1.add(new BaseBean());
        lvCmemberCom.setAdapter(new ConsumMemberComAdapter(getActivity(),mDatas1));
    }

    public class ConsumMemberComAdapter extends CommonAdapter<BaseBean> {

        private List<BaseBean> mDatas;

        public ConsumMemberComAdapter(Context context, List<BaseBean> datas) {
            super(context);
            setList(datas);
            mDatas = datas;
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_consum_member_com_item;
        }

        @Override
        public void convert(ViewHolder holder, BaseBean model, int position) {
            // All four views are reset to VISIBLE before the position rules run, so each call
            // starts from the same state whatever the holder's views showed before.
            holder.getView(R.id.v_cmember_com_item_top).setVisibility(View.VISIBLE);
            holder.getView(R.id.v_cmember_com_item_buttom).setVisibility(View.VISIBLE);
            holder.getView(R.id.rl_cmember_com_item_left).setVisibility(View.VISIBLE);
            holder.getView(R.id.rl_cmember_com_item_right).setVisibility(View.VISIBLE);
            // 第一个item：隐藏上分隔线，显示下分隔线和左侧内容
            if (position == 0) {
                holder.getView(R.id.v_cmember_com_item_top).setVisibility(View.INVISIBLE);
                holder.getView(R.id.v_cmember_com_item_buttom).setVisibility(View.VISIBLE);
                holder.getView(R.id.rl_cmember_com_item_left).setVisibility(View.VISIBLE);
            }
            // 最后一个item隐藏下分隔线
            if (position == getCount() - 1) {
                L.e("position = " + position);
                holder.getView(R.id.v_cmember_com_item_buttom).setVisibility(View.INVISIBLE);
            }
            // 偶数位置隐藏右侧内容，奇数位置隐藏左侧内容
            if (position % 2 == 0) {
                holder.getView(R.id.rl_cmember_com_item_right).setVisibility(View.INVISIBLE);
            } else {
                holder.getView(R.id.rl_cmember_com_item_left).setVisibility(View.INVISIBLE);
            }

        }
    }
}
