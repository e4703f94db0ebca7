/*
 * Shows a titled search screen whose list is either a shop list or a school list, chosen by an
 * integer extra stored under the EXTRA key. init hides the base title bar and runs initTitle,
 * which reads the extra, sets the title and search hint, and builds the matching list. Both list
 * builders fill the shared goodsList with ten empty beans through test and hand it to an adapter
 * on the pull-to-refresh list. The back icon finishes the screen and the message icon calls
 * selGoNotifyCenterActivity.
 */
package com.braderex.app.serviceshop.act;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.serviceshop.adapter.SchoolListAdapter;
import com.braderex.app.serviceshop.adapter.ShopListAdapter;
import com.braderex.app.serviceshop.bean.GoodsListBean;

import java.util.ArrayList;

public class OtherActivity extends BaseActivity {
    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.iv_search_message)
    ImageView ivSearchMessage;
    @BindView(R.id.tv_info_titlebar_title)
    TextView tvInfoTitlebarTitle;
    @BindView(R.id.tv_info_title)
    EditText tvInfoTitle;
    @BindView(R.id.et_goods_search)
    EditText etGoodsSearch;
    @BindView(R.id.iv_goods_search_delete)
    ImageView ivGoodsSearchDelete;
    @BindView(R.id.iv_search_right)
    ImageView ivSearch;
    @BindView(R.id.other_lv)
    PullToRefreshListView otherLv;
    /**
     * Set from the extra; only 12 (GOODS_SHOP) and 13 (GOODS_SCHOOL) lead to a list being built.
     */
    int goodsType;
    ArrayList<GoodsListBean> goodsList;
    ShopListAdapter mShopListAdapter;
    SchoolListAdapter mSchoolListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other;
    }

    @Override
    protected void init() {
        hideTitleBar();
        initView();
    }

    private void initView() {
        initTitle();
    }

    private void initTitle() {
        tvInfoTitle.setVisibility(View.GONE);
        tvInfoTitlebarTitle.setVisibility(View.VISIBLE);
        ivSearch.setVisibility(View.GONE);
        String title = "";
        String hint = "";
        Bundle bundle=getIntent().getExtras();
        // Without extras, the title view and the hint keep their layout values and no adapter is
        // attached. With extras but no EXTRA key, getInt yields 0, no case matches, and the title
        // and hint are set to empty strings.
        if (bundle!=null){
           goodsType=bundle.getInt(EXTRA);
            // For example, an extra of 13 gives the school title, the research-institutes hint and
            // a SchoolListAdapter.
            switch (goodsType){
                case GOODS_SHOP:
                    title=getString(R.string.shop_list);
                    hint=getString(R.string.service_market_domain_name_com);
                    initShopListView();
                    break;
                case GOODS_SCHOOL:
                    title=getString(R.string.school_list);
                    hint=getString(R.string.service_market_scientific_research_institutes);
                    initSchoolListView();
                    break;
            }
            tvInfoTitlebarTitle.setText(title);
            etGoodsSearch.setHint(hint);
        }

    }

    /**
     * The listed ids reach here through the binding class's debounced listeners, and the switch
     * acts on the clicked view's id.
     */
    @OnClick({R.id.iv_search_back,R.id.iv_search_message,R.id.iv_search_right,R.id.iv_goods_search_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.iv_search_message:
                selGoNotifyCenterActivity();
                break;
        }
    }
    /**
     * goodsList is replaced before test fills it, so each call starts from ten fresh beans rather
     * than appending to an older list.
     */
    private void initShopListView() {
        goodsList=new ArrayList<>();
        test();
        mShopListAdapter = new ShopListAdapter(this);
        otherLv.setAdapter(mShopListAdapter);
        mShopListAdapter.setList(goodsList);
    }
    private void initSchoolListView() {
        goodsList=new ArrayList<>();
        test();
        mSchoolListAdapter = new SchoolListAdapter(this);
        otherLv.setAdapter(mSchoolListAdapter);
        mSchoolListAdapter.setList(goodsList);
    }
    /**
     * Appends ten default-constructed GoodsListBean objects to goodsList. goodsList must already
     * exist, or this throws NullPointerException.
     */
    private void  test(){
        for (int i = 0; i < 10; i++) {
            GoodsListBean goodsListBean = new GoodsListBean();
            goodsList.add(goodsListBean);
        }
    }
    /**
     * initTitle reads the list type from the extras under this key.
     */
    public static final String EXTRA="other_extra";
    public static final int GOODS_SHOP=12;
    public static final int GOODS_SCHOOL=13;
    public static final String EXTRA_GOODLIST_COME="list_come";
}
