/*
 * Shows one of three coupon lists, taken from a card-data bean passed in the arguments and chosen
 * by the cardType string. initView finds the views and reads the arguments, and lazyLoad then
 * selects the list for cardType, switches between the list and the empty view, and creates the
 * matching adapter once. No data is fetched here; everything arrives through newInstance. A
 * cardType other than "2", "3" or "4" leaves both views as the layout set them.
 */
package member.mine.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.QueryMyAllCardBean;
import com.braderex.app.lib.pub.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import member.adapter.MyCardNoUseAdapter;
import member.adapter.MyCardOutTimeAdapter;
import member.adapter.MyCardUseAdapter;

/**
 * 优惠券 未使用/已使用/已过期
 */
public class CountCouponFragment extends BaseFragment {

    private LinearLayout emptyView;
    private ListView listView;

    /*type 2优惠券未使用3优惠券已使用4优惠券已过期*/
    private String cardType; // 2 未使用 3 已使用 4 已过期

    private QueryMyAllCardBean cardData; // 响应数据

    private MyCardNoUseAdapter noUseAdapter = null;
    private MyCardUseAdapter useAdapter = null;
    private MyCardOutTimeAdapter outTimeAdapter = null;

    /**
     * The bean travels in the Bundle as a Serializable, so QueryMyAllCardBean must implement
     * Serializable.
     */
    public static CountCouponFragment newInstance(String cardType,QueryMyAllCardBean data) {
        CountCouponFragment fragment = new CountCouponFragment();
        Bundle args = new Bundle();
        args.putString("MyCardType",cardType);
        args.putSerializable("allDate",data);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_module_mine_discount_coupon;
    }

    @Override
    protected void initView(View rootView) {
        listView = (ListView) rootView.findViewById(R.id.prlv_discount_coupon);
        emptyView = (LinearLayout) rootView.findViewById(R.id.ll_no_discount_coupon);
        // lazyLoad relies on these fields and views, so initView must have run before it.
        cardType = getArguments().getString("MyCardType");
        cardData = (QueryMyAllCardBean) getArguments().getSerializable("allDate");

    }

    @Override
    protected void lazyLoad() {
        // Example: cardType "3" with an empty or null use list shows the empty view. With entries,
        // it shows the list and builds MyCardUseAdapter on the first call, and later calls only
        // notify that adapter.
        if ("2".equals(cardType)) {
            if (cardData.getNoUseList() == null || cardData.getNoUseList().size() == 0) {
                showEmptyView();
            } else {
                loadIfVisible();
                List<QueryMyAllCardBean.NoUseListBean> NoUseList = cardData.getNoUseList();
                if (noUseAdapter == null){
                    // The cast requires the bean to hold an ArrayList; any other List type throws
                    // ClassCastException. The same holds for the other two branches.
                    noUseAdapter = new MyCardNoUseAdapter(getActivity(), (ArrayList<QueryMyAllCardBean.NoUseListBean>) NoUseList);
                    listView.setAdapter(noUseAdapter);
                }else {
                    noUseAdapter.notifyDataSetChanged();
                }
            }
        } else if ("3".equals(cardType)) {
            if (cardData.getUseList() == null || cardData.getUseList().size() == 0) {
                showEmptyView();
            }else {
                loadIfVisible();
                List<QueryMyAllCardBean.UseListBean> UseList = cardData.getUseList();
                if (useAdapter == null){
                    useAdapter = new MyCardUseAdapter(getActivity(), (ArrayList<QueryMyAllCardBean.UseListBean>) UseList);
                    listView.setAdapter(useAdapter);
                }else {
                    useAdapter.notifyDataSetChanged();
                }
            }
        } else if ("4".equals(cardType)) { // 已过期
            // The expired list follows the same pattern with MyCardOutTimeAdapter.
            if (cardData.getEndTimeList() == null || cardData.getEndTimeList().size() == 0) {
                showEmptyView();
            }else {
                loadIfVisible();
                List<QueryMyAllCardBean.EndTimeListBean> EndTimeList = cardData.getEndTimeList();
                if (outTimeAdapter == null){
                    outTimeAdapter = new MyCardOutTimeAdapter(getActivity(), (ArrayList<QueryMyAllCardBean.EndTimeListBean>) EndTimeList);
                    listView.setAdapter(outTimeAdapter);
                }else {
                    outTimeAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Only shows the list and hides the empty view; it loads nothing.
     */
    private void loadIfVisible() {
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }


    /**
     * Hides the list; adapters already created keep their data.
     */
    private void showEmptyView(){
        emptyView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

}
