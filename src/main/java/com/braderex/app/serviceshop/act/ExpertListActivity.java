/*
 * Shows the expert list as a two-page pager, comprehensive ranking and a second ranking, with each
 * page an ExpertListFragment created with its ranking constant. Tab taps in toggle only recolour
 * the headers, move the underline and switch the page; they never reload data. The adapter writes
 * each created fragment, and then the primary page's fragment, into the single expertListFragment
 * field. A search from the keyboard sends the trimmed keyword, with true, to that fragment's
 * updateData.
 */
package com.braderex.app.serviceshop.act;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.serviceshop.fragment.ExpertListFragment;
import com.braderex.kdlibrary.View.NoScrollViewPager;

/**
 * 专家列表页面
 */
public class ExpertListActivity extends BaseActivity {
    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.tv_info_titlebar_title)
    TextView tvInfoTitlebarTitle;
    @BindView(R.id.tv_info_title)
    EditText tvInfoTitle;
    @BindView(R.id.iv_search_right)
    ImageView ivSearch;
    @BindView(R.id.iv_search_message)
    ImageView ivSearchMessage;
    @BindView(R.id.tv_comprehensive_ranking)
    TextView tvComprehensiveRanking;
    @BindView(R.id.view_line_comprehensive)
    View viewLineComprehensive;
    @BindView(R.id.tv_service_number)
    TextView tvServiceNumber;
    @BindView(R.id.view_line_service_number)
    View viewLineServiceNumber;
    @BindView(R.id.vp_expert_list_content)
    NoScrollViewPager vpExpertListContent;
    @BindColor(R.color.orange)
    int orange;
    @BindColor(R.color.gray_66)
    int gray;
    @BindView(R.id.ll_view)
    View llView;
    @BindView(R.id.et_goods_search)
    EditText etGoodsSearch;
    @BindView(R.id.iv_goods_search_delete)
    ImageView ivGoodsSearchDelete;

    /**
     * 综合排序
     */
    private final int COMPREHENSIVE_RANKING = 0;
    /**
     * 销量排序
     */
    private final int SERVICE_NUMBER = 1;
    /**
     * Set by the adapter's getItem and setPrimaryItem, so it is null until the pager has created a page. A
     * search before that point would have no fragment to update.
     */
    Fragment expertListFragment;

    @Override
    protected void init() {
        hideTitleBar();
        // Called before setViewPager, so no page fragments exist yet; the call only styles the
        // headers for the first tab.
        toggle(COMPREHENSIVE_RANKING);
        initView();
        addListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expert_list;
    }

    private void initView() {
        initTitle();
        setViewPager();
    }

    private void initTitle() {
        // The editable title and the search icon are hidden, and the fixed title and the expert
        // search hint are shown instead.
        ivSearch.setVisibility(View.GONE);
        tvInfoTitle.setVisibility(View.GONE);
        tvInfoTitlebarTitle.setVisibility(View.VISIBLE);
        tvInfoTitlebarTitle.setText(R.string.expert_list);
        etGoodsSearch.setHint(R.string.service_market_expert_liu);
    }

    private void addListener() {
        etGoodsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter key or search action: an empty trimmed query shows a toast and leaves the
                // event unconsumed. Otherwise the keyword goes to the fragment currently held in
                // expertListFragment, with true as the first argument, and the event is consumed.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_NULL)) {
                    String keytag = etGoodsSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(keytag)) {
                        Toast.makeText(getThis(), "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                    } else {
                        ((ExpertListFragment) expertListFragment).updateData(true, keytag);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * The support FragmentManager can hand back existing page fragments instead of calling
     * getItem; setPrimaryItem covers that case.
     */
    private void setViewPager() {
        ExpertAdapter adapter = new ExpertAdapter(getSupportFragmentManager());
        vpExpertListContent.setAdapter(adapter);
    }

    /**
     * 加载专家列表
     * 综合排序/销量排序
     */
    private void toggle(int position) {
        // Only styling and page change here. Switching tabs asks no fragment to reload, and
        // tapping the current tab again changes nothing visible.
        if (position == COMPREHENSIVE_RANKING) {
            tvComprehensiveRanking.setTextColor(orange);
            tvServiceNumber.setTextColor(gray);
            viewLineComprehensive.setVisibility(View.VISIBLE);
            viewLineServiceNumber.setVisibility(View.GONE);
        } else {
            tvComprehensiveRanking.setTextColor(gray);
            tvServiceNumber.setTextColor(orange);
            viewLineComprehensive.setVisibility(View.GONE);
            viewLineServiceNumber.setVisibility(View.VISIBLE);
        }
        // position doubles as the page index: COMPREHENSIVE_RANKING is 0 and SERVICE_NUMBER is 1,
        // matching getItem.
        vpExpertListContent.setCurrentItem(position);
    }

    @OnClick({R.id.iv_goods_search_delete, R.id.iv_search_message, R.id.tv_service_number, R.id.tv_comprehensive_ranking, R.id.iv_search_back})
    public void onClick(View view) {
        // Back closes the page, message calls the base class's selGoNotifyCenterActivity, the two
        // headers call toggle, and delete empties the box without reloading.
        switch (view.getId()) {
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.iv_search_message:
                selGoNotifyCenterActivity();
                break;
            case R.id.tv_comprehensive_ranking:
                toggle(COMPREHENSIVE_RANKING);
                break;
            case R.id.tv_service_number:
                toggle(SERVICE_NUMBER);
                break;
            case R.id.iv_goods_search_delete:
                etGoodsSearch.setText("");
                break;
        }
    }

    class ExpertAdapter extends FragmentPagerAdapter {
        /**
         * Only its length is read, which fixes the page count at two.
         */
        private String[] titles = {getString(R.string.comprehensive_ranking), getString(R.string.service_number), };
        private void setTitles(String[] titles) {
            this.titles = titles;
        }
        public ExpertAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Runs only for pages the FragmentManager has not created yet. Because the pager also
            // builds the neighbouring page, the field can name that off-screen fragment until
            // setPrimaryItem replaces it.
            if (position == 0) {
                expertListFragment = ExpertListFragment.newInstance(COMPREHENSIVE_RANKING);
            } else {
                expertListFragment = ExpertListFragment.newInstance(SERVICE_NUMBER);
            }
            return expertListFragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The pager calls this with the fragment of the page now shown, so after each page
            // change a search goes to the visible tab's fragment.
            super.setPrimaryItem(container, position, object);
            expertListFragment = (Fragment) object;
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
