/*
 * Lays out one page of hot services in a grid sized by item count and routes a tapped service to
 * the screen named by its action. init splits the incoming list by even and odd index and rebuilds
 * allList from the two halves. It then sets the grid's width, column width and column count from
 * the count. allList is both what the adapter shows and what the click handler indexes, so they
 * share one order.
 */
package com.braderex.app.home.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.act.custom.MyGridView;
import com.braderex.app.act.entry.RedirectActivityEntry;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.home.adapter.HotServicePageAdapter;
import com.braderex.app.home.bean.NewHomeInformationBean;
import com.braderex.app.utils.CommonUtil;
import com.braderex.app.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class HotServicePageFragment extends BaseFragment {
    private MyGridView hot_service_mygridview;
    /**
     * Raw list as passed to newInstance. Its even-index items go to oushu and its odd-index items
     * go to jishu.
     */
    private ArrayList<NewHomeInformationBean.HotServiceBean.ListBeanX> hotservicr;
    private ArrayList<NewHomeInformationBean.HotServiceBean.ListBeanX> allList=new ArrayList<>();
    private ArrayList<NewHomeInformationBean.HotServiceBean.ListBeanX> jishu=new ArrayList<>();
    private ArrayList<NewHomeInformationBean.HotServiceBean.ListBeanX> oushu=new ArrayList<>();
    public static HotServicePageFragment newInstance(ArrayList<NewHomeInformationBean.HotServiceBean.ListBeanX> arrayList) {
        HotServicePageFragment hotServicePageFragment = new HotServicePageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("hotservicr_viewpager", arrayList);
        hotServicePageFragment.setArguments(bundle);
        return hotServicePageFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newset_hot_service_page;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        View view = getRootView();
        hotservicr = (ArrayList<NewHomeInformationBean.HotServiceBean.ListBeanX>) getArguments().get
                ("hotservicr_viewpager");
        // 偶数位在前，奇数位在后
        for (int i = 0; i <hotservicr.size() ; i++) {
            if(i%2==0){
                oushu.add(hotservicr.get(i));
            }else{
                jishu.add(hotservicr.get(i));
            }
        }

        // Example: A B C D E becomes A C E followed by B D. In a grid of ceil(5/2)=3 columns the
        // rows read A C E and B D, so the incoming order runs down each column.
        allList.clear();
        allList.addAll(oushu);
        allList.addAll(jishu);
        hot_service_mygridview = (MyGridView) view.findViewById(R.id.hot_service_mygridview);

        HotServicePageAdapter hotServicePageAdapter = new HotServicePageAdapter(getActivity(), allList);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int columns=0;
        int count = hotServicePageAdapter.getCount();
      // columns is the count divided by two, rounded up: 4 gives 2, 5 gives 3 and 0 gives 0.
      if (count%2==0){
          columns =count/2;
      }else {
          columns =count/2+1;
      }
        hot_service_mygridview.setAdapter(hotServicePageAdapter);//设置数据
        hot_service_mygridview.setStretchMode(GridView.NO_STRETCH);//设置拉升模式
        // Each column gets a 110dp slot. Three items use 3 slots, and other counts use columns;
        // for example, 5 items give 330dp and 1 or 2 items give 110dp.
        int width = DensityUtil.dip2px(getActivity(),110) * (count==3 ? 3 : columns);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width,
                ViewGroup.LayoutParams.MATCH_PARENT);
        hot_service_mygridview.setLayoutParams(lp);
        // Cells are 102dp inside 110dp slots, and NO_STRETCH keeps them from widening to fill the
        // difference.
        int itemWidth = DensityUtil.dip2px(getActivity(),102);
        //宽度适应
        hot_service_mygridview.setColumnWidth(itemWidth);//x解决 使gridview显示完整
        hot_service_mygridview.setStretchMode(GridView.NO_STRETCH);//设置拉升模式

        // One or two items stack in a single column, three sit in one row, and four or more fill
        // two rows across columns.
        if (count<3) {
            hot_service_mygridview.setNumColumns(1);
        }else if (count==3){
            hot_service_mygridview.setNumColumns(3);
        }else {
            hot_service_mygridview.setNumColumns(columns);//设置数量
        }


        initClick();

    }

    private void initClick() {
        // No listener is attached for an empty page.
        if (allList.size() == 0) {
            return;
        }
        hot_service_mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                // Each tap is passed to MobileDispatcher and recorded as an R_service_IP point
                // before the redirect.
                MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/HotServicePageFragment$1",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                CommonUtil.saveUMPoint(getContext(), "R_service_IP");

                // position indexes allList, the reordered list the adapter shows, so the action
                // belongs to the tapped cell. RedirectActivityEntry decides which screen that
                // action opens.
                RedirectActivityEntry.toActivity(getActivity(), allList.get(position).getAction());
            }
        });
    }
}
