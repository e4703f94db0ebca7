/*
 * Hosts two collection lists, goods and shops, in a pager whose tabs come from the titles array.
 * The intent's type extra picks the starting page. The edit button switches between normal and
 * edit mode, swapping the tab strip for a title and posting a CollectEvent on the default EventBus
 * for subscribers to follow.
 */
package member.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.pub.base.activity.BaseActivity;
import com.braderex.common.ui.layout.NoScrollViewPager;

import member.event.CollectEvent;
import member.mine.mvp.ui.fragment.GoodsCollectFragment;
import member.mine.mvp.ui.fragment.ShopCollectFragment;
import com.braderex.app.search.views.PagerSlidingTabStrip;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/mine/CollectionActivity")
public class CollectionActivity extends BaseActivity implements View.OnClickListener{



    /**
     * Order matters: index 0 must match the goods fragment and index 1 the shop fragment in
     * getItem, and the array length sets the page count.
     */
    private String[] titles = {"商品收藏", "店铺收藏"};

    private TextView editButton;
    private TextView titleView;
    private PagerSlidingTabStrip tabStrip;
    private NoScrollViewPager viewPager;
    private Fragment shopFragment,goodsFragment;


    private int type;

    /**
     * True while the tabs are shown; each edit tap inverts it and posts the new edit state.
     */
    private boolean isNormalMode = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_mine_collection);
        // Defaults to 0, the goods page, when the extra is missing.
        type = getIntent().getIntExtra("type", 0);
        initViews();

        initPager();
    }

    private void initViews() {

        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tab);
        viewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
        editButton = (TextView) findViewById(R.id.tv_edit);
        titleView = (TextView) findViewById(R.id.tv_title);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        editButton.setOnClickListener(this);
    }




    private void initPager() {


        NoScrollViewPagerAdapter adapter = new NoScrollViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // With two pages, a limit of 1 keeps both fragments alive while the other one is shown.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setScanScroll(false);
        // The strip reads page titles from the adapter, so the adapter has to be attached first.
        tabStrip.setViewPager(viewPager);

        // ViewPager clamps out-of-range values, so a type of 5 ends on the last page and a
        // negative one on the first.
        viewPager.setCurrentItem(type);
    }



    private class NoScrollViewPagerAdapter extends FragmentPagerAdapter {


        NoScrollViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions other than 0 and 1 return null, and a getCount of 2 means they are never
            // requested.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    //商品收藏
                    fragment = getGoodsFragment();
                    break;
                case 1:
                    //店铺收藏
                    fragment = getShopFragment();
                    break;
                default:
                    break;
            }
            return fragment;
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

    private Fragment getShopFragment(){

        // Fragments are created lazily and cached, so repeated getItem calls for a position return
        // the same instance.
        if (shopFragment == null) {
            shopFragment = new ShopCollectFragment();
        }
        return shopFragment;

    }

    private Fragment getGoodsFragment(){

        if (goodsFragment == null) {
            goodsFragment = new GoodsCollectFragment();
        }
        return goodsFragment;

    }

    @Override
    public void onClick(View view) {

        int id = view.getId();


        if(id==R.id.tv_edit){

            if(isNormalMode){
                isNormalMode = false;

                // INVISIBLE keeps the strip's space in the layout, unlike the GONE used for the
                // title when leaving edit mode.
                tabStrip.setEnabled(false);
                tabStrip.setVisibility(View.INVISIBLE);
                titleView.setVisibility(View.VISIBLE);
                editButton.setText("取消");
                editButton.setTextColor(getResources().getColor(R.color.orange));

                // true tells subscribers that edit mode has started; the else branch posts false
                // when it ends.
                EventBus.getDefault().post(new CollectEvent(true));
            }else{
                isNormalMode = true;

                tabStrip.setVisibility(View.VISIBLE);
                tabStrip.setEnabled(true);
                titleView.setVisibility(View.GONE);
                editButton.setText("编辑");
                editButton.setTextColor(getResources().getColor(R.color.new_text_bg));

                EventBus.getDefault().post(new CollectEvent(false));
            }
        }
    }
}
