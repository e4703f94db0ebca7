/*
 * Shows the user's evaluations in a tabbed pager with one MyEvaluationFragment per title from a
 * string array, and lets the user switch between a received and a sent view from a full-screen
 * popup opened from the title area. The isReceive field is the shared state. Each switch calls
 * updateStatu for the header, sets isReceive, and calls notifyDataSetChanged. Because
 * getItemPosition returns POSITION_NONE, that rebuilds every page through getItem with the new
 * flag. A RESULT_OK from a started activity switches to the sent view the same way.
 */
package com.braderex.app.mine.act;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.community.biz.PageFields;
import com.braderex.app.mine.fragment.MyEvaluationFragment;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyEvaluationActivity extends BaseActivity {

    @BindView(R.id.tv_myevaluation_left)
    ImageView tvTitleLeft;
    @BindView(R.id.tv_myevaluation_title)
    TextView tvTitleInfo;
    @BindView(R.id.tv_myevaluation_image)
    ImageView tvTitleImage;
    @BindView(R.id.ll_title_info)
    LinearLayout llTitleInfo;
    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip pstsTabs;
    @BindView(R.id.vp_myevaluation_content)
    ViewPager vpMyevaluationContent;
    private PopupWindow popupWindow;
    private MineInfoAdapter mMineInfoAdapter;
    /**
     * RECEIVE and SEND index the mine_myevaluation_title array, so that array needs at least two
     * entries, with the received label first and the sent label second.
     */
    private final int RECEIVE=0;
    private final int SEND=1;
    private int type;
    /**
     * Passed to every page getItem builds; it starts true, so the first pages show the received
     * side.
     */
    private boolean isReceive=true;
    /**
     * Built lazily by getPageField and holds one PageFields per page position.
     */
    private Map<Integer, PageFields> fields;

    /**
     * updateStatu(true) puts the received label in the header to match isReceive's starting value,
     * and the pager is set up afterwards.
     */
    @Override
    protected void init() {
        hideTitleBar();
        updateStatu(true);
        initViewPager();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myevaluation;
    }

    /**
     * The tab strip is attached last, after the pager already has its adapter.
     */
    private void initViewPager() {
        mMineInfoAdapter = new MineInfoAdapter(getSupportFragmentManager());
        vpMyevaluationContent.setAdapter(mMineInfoAdapter);
        vpMyevaluationContent.setOffscreenPageLimit(0);
        vpMyevaluationContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                MyEvaluationFragment.newInstance(position,isReceive);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        pstsTabs.setViewPager(vpMyevaluationContent);
    }

    /**
     * Never returns null. For example, the first call for position 2 creates the map, stores a new
     * PageFields under 2 and returns it, and later calls for 2 return that same object.
     */
    private PageFields getPageField(int position) {

        if (fields == null) {

            fields = new HashMap<>();

        }
        PageFields field = fields.get(position);

        if (field == null) {

            field = new PageFields();

            fields.put(position, field);

        }


        return field;

    }

    /**
     * The back icon closes the screen, and the title area opens the received/sent selector.
     */
    @OnClick({R.id.tv_myevaluation_left, R.id.ll_title_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_myevaluation_left:
                finish();
                break;
            case R.id.ll_title_info:
                showSelectDialog();

                break;
        }
    }

    /**
     * Tab titles; their count is the page count.
     */
    private String[] getTitles() {
        return getResources().getStringArray(R.array.mine_myevaluation);
    }

    /**
     * Header labels, indexed by RECEIVE or SEND.
     */
    private String[] getTypes() {
        return getResources().getStringArray(R.array.mine_myevaluation_title);
    }


    private void setType(int type) {
        this.type = type;
    }

    private int getType() {
        return type;
    }

    /**
     * The page count and titles come from the titles array, which is read once at construction.
     */
    class MineInfoAdapter extends FragmentStatePagerAdapter {
        private String[] titles;

        // Forces every page to be recreated on notifyDataSetChanged
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        public MineInfoAdapter(FragmentManager fm) {
            super(fm);
            titles=getTitles();
        }

        private void setTitles(String[] titles) {
            this.titles = titles;
        }

        /**
         * Reads isReceive when the page is built, so each page reflects the flag as it was at
         * creation or at recreation after notifyDataSetChanged.
         */
        @Override
        public Fragment getItem(int position) {
            Log.e("jh","isReceive---->"+isReceive);
            return MyEvaluationFragment.newInstance(position,isReceive);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * The parameter shadows the field, so this only sets the header text and type. Callers also
     * assign the isReceive field before refreshing the adapter, or the rebuilt pages would keep
     * the old flag.
     */
    public void updateStatu(boolean isReceive) {

        if (isReceive) {
            tvTitleInfo.setText(getTypes()[RECEIVE]);
            setType(RECEIVE);
        } else {
            tvTitleInfo.setText(getTypes()[SEND]);
            setType(SEND);
        }

    }

    /**
     * The popup is built once and reused. Its listeners read popupWindow only when clicked, which
     * can happen only after it has been assigned below.
     */
    private void showSelectDialog() {
        if (null == popupWindow) {
            View popupView = getInflater().inflate(R.layout.popup_evaluation_select, null);
            TextView tvReceiver = (TextView) popupView.findViewById(R.id.tv_popup_evaluation_receiver);
            TextView tvSend = (TextView) popupView.findViewById(R.id.tv_popup_evaluation_send);
            tvReceiver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    // Reports the click to MobileDispatcher with the view and a listener
                    // descriptor before acting on it.
                    MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/MyEvaluationActivity$2", "onClick",
                            "onClick(Landroid/view/View;)V");
                    updateStatu(true);
                    isReceive=true;
                    popupWindow.dismiss();
                    tvTitleImage.setImageResource(R.mipmap.evaluation_drop_down);
                    // Rebuilds all pages so they pick up the isReceive value set just above.
                    mMineInfoAdapter.notifyDataSetChanged();


                }
            });
            tvSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/MyEvaluationActivity$3", "onClick",
                            "onClick(Landroid/view/View;)V");
                    updateStatu(false);
                    isReceive=false;
                    popupWindow.dismiss();
                    tvTitleImage.setImageResource(R.mipmap.evaluation_drop_down);
                    mMineInfoAdapter.notifyDataSetChanged();

                }
            });
            popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        // The popup is shown only when it is not already visible, centred over the root view. The
        // header icon changes while it is open, and each choice handler sets the icon back.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
            tvTitleImage.setImageResource(R.mipmap.evaluation_received);

        }

    }


    @Override
    protected void onDestroy() {
        // Dismisses a popup that is still visible so its window does not outlive the activity.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK, whatever the request code, switches to the sent view and rebuilds the
        // pages; other results change nothing.
        if (resultCode==Activity.RESULT_OK){
            updateStatu(false);
            isReceive=false;
            tvTitleImage.setImageResource(R.mipmap.evaluation_drop_down);
            mMineInfoAdapter.notifyDataSetChanged();
        }
    }
}
