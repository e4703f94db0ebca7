/*
 * Shows a swipeable, tabbed list of channels for one of three sections (news, community or
 * encyclopedia), picked by the int extra `EXTRA_TYPE`. On start it fetches that section's category
 * tree from a section-specific endpoint and merges it into the local `TypeDao` store. It then
 * reads the stored channels back into `typeList`, which supplies the pager's page count and tab
 * titles. Pages are fragments cached by position in `fragmentMap`. Editing channels happens in
 * `ChannelActivity`; on return the list is reloaded and the adapter is rebuilt. `lastTypeList` is
 * a snapshot taken before editing, used to decide whether a page must reload.
 */
package com.braderex.app.community.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.community.fragment.CommunityFragment;
import com.braderex.app.community.fragment.EncyclopediasFragment;
import com.braderex.app.community.fragment.InfoItemFragment;
import com.braderex.app.community.model.resp.TypeBean;
import com.braderex.app.community.model.resp.TypeRootBean;
import com.braderex.app.orm.dao.TypeDao;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;
import com.braderex.kdlibrary.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommunityHomeActivity extends BaseActivity {
    public static final String EXTRA_TYPE = "type";
    /**
     * Any value other than `INFO` or `COMMUNITY` falls through to the encyclopedia branch in every
     * section check below.
     */
    public static final int INFO = 1;//资讯
    public static final int COMMUNITY = 2;//社群
    public static final int ENCY = 3;//百科
    /**
     * Request code used to match the result that comes back from `ChannelActivity`.
     */
    public static final int REQUEST_CODE_CATE = 4097;
    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip pstsTabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_community_title)
    TextView tvCommunityTitle;
    private CommunityHomeAdapter mCommunityHomeAdapter;
    /**
     * Fragments keyed by page position; kept across adapter rebuilds, so a rebuilt adapter hands
     * back the same fragment objects.
     */
    private HashMap<Integer, Fragment> fragmentMap;
    /**
     * Category tree from the server. After pruning it is passed to `ChannelActivity` and then
     * replaced with what that screen returns.
     */
    private ArrayList<TypeBean> rootTypeData;
    /**
     * Channels currently shown, read from `TypeDao`. Must be filled before an adapter is created,
     * because `getCount` and `getPageTitle` read it.
     */
    private List<TypeBean> typeList = new ArrayList<>();
    /**
     * Copy of `typeList` taken before channel editing, used in `onPageSelected` to compare old and
     * new positions.
     */
    private List<TypeBean> lastTypeList = new ArrayList<>();
    private TypeDao typeDao;
    private int typeSort;

    @Override
    protected void init() {
        fragmentMap = new HashMap<>();
        // Read first because `initView` and `getTypeData` both branch on the section.
        // `getExtras()` must be non-null, so callers must always pass the extra.
        typeSort = getIntent().getExtras().getInt(EXTRA_TYPE);
        hideTitleBar();
        initView();
        getTypeData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_communityhome;
    }

    @OnClick({R.id.iv_community_back, R.id.iv_add, R.id.iv_search_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_community_back://返回事件
                finish();
                break;
            case R.id.iv_search_message:
                selGoNotifyCenterActivity();
                break;
            case R.id.iv_add://新增频道
                // Snapshot of the current channels taken before editing, so pages can later tell
                // whether their channel moved.
                lastTypeList.clear();
                lastTypeList.addAll(typeList);
                Bundle addBundle = new Bundle();
                addBundle.putInt(EXTRA_TYPE, getType());
                addBundle.putSerializable("type_data", rootTypeData);
                gotoActivityForResult(ChannelActivity.class, REQUEST_CODE_CATE, addBundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == REQUEST_CODE_CATE && resultCode == RESULT_OK) {
            // The edited category tree replaces the contents of `rootTypeData`, while the channel
            // list itself is reread from the database.
            ArrayList<TypeBean> typeData = (ArrayList<TypeBean>) data.getSerializableExtra("type_data");
            rootTypeData.clear();
            rootTypeData.addAll(typeData);

            typeList.clear();
            typeList.addAll(typeDao.queryAllByTypeSort(typeSort));

            // The fragment at the current position is told to reload (`true`) before the adapter
            // is rebuilt. Because `getItem` returns the cached fragment for that position, it is
            // the same instance the rebuilt adapter will show.
            if (getType() == INFO) {
                InfoItemFragment fragment = (InfoItemFragment) mCommunityHomeAdapter.getItem(vpContent.getCurrentItem());
                fragment.getData(true);
            } else if (getType() == COMMUNITY) {
                CommunityFragment fragment = (CommunityFragment) mCommunityHomeAdapter.getItem(vpContent.getCurrentItem());
                fragment.getData(true);
            } else {
                EncyclopediasFragment fragment = (EncyclopediasFragment) mCommunityHomeAdapter.getItem(vpContent.getCurrentItem());
                fragment.getData(true);
            }

            changeAdapter();
        }
    }

    private int getType() {
        return typeSort;
    }

    private void initView() {
        initTitleBar();

        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs on each page switch. A channel flagged as changed keeps the flag only if it
                // is absent from the snapshot or sits at a different position there (compared by
                // `TypeBean.equals`). For example, if a channel was at index 2 and is still at
                // index 2, the flag is cleared and the fragment loads with `false`. The flag is
                // always cleared after the fragment is called.
                TypeBean typeBean = typeList.get(position);
                if (typeBean.isHaveChange()) {
                    if (lastTypeList.contains(typeBean) && lastTypeList.get(position).equals(typeBean)) {
                        typeBean.setHaveChange(false);
                    } else {
                        typeBean.setHaveChange(true);
                    }
                }
                if (getType() == COMMUNITY) {
                    CommunityFragment fragment = (CommunityFragment) mCommunityHomeAdapter.getItem(position);
                    fragment.getData(typeBean.isHaveChange());
                } else if (getType() == INFO) {
                    InfoItemFragment fragment = (InfoItemFragment) mCommunityHomeAdapter.getItem(position);
                    fragment.getData(typeBean.isHaveChange());
                } else {
                    EncyclopediasFragment fragment = (EncyclopediasFragment) mCommunityHomeAdapter.getItem(position);
                    fragment.getData(typeBean.isHaveChange());
                }
                typeBean.setHaveChange(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Rebuilds the pager after channel editing. Unlike `setAdapter`, it leaves the tab colour and
     * offscreen limit as they were first set.
     */
    private void changeAdapter() {
        mCommunityHomeAdapter = new CommunityHomeAdapter(getSupportFragmentManager());
        vpContent.setAdapter(mCommunityHomeAdapter);
        pstsTabs.setViewPager(vpContent);
    }

    private void setAdapter() {

        mCommunityHomeAdapter = new CommunityHomeAdapter(getSupportFragmentManager());
        vpContent.setAdapter(mCommunityHomeAdapter);
        pstsTabs.setTextColor(ContextCompat.getColor(this, R.color.gray_66));
        // The offscreen limit equals the page count, so every channel page stays alive rather than
        // being recreated while swiping.
        vpContent.setOffscreenPageLimit(mCommunityHomeAdapter.getCount());
        pstsTabs.setViewPager(vpContent);
    }

    private void initTitleBar() {
        tvCommunityTitle.setVisibility(View.VISIBLE);
        if (getType() == COMMUNITY) {
            tvCommunityTitle.setText(R.string.info_community);
        } else if (getType() == INFO) {
            tvCommunityTitle.setText(R.string.info_information);
        } else {
            tvCommunityTitle.setText(R.string.info_encyclopedias);
        }
    }

    private void getTypeData() {
        String requestUrl;
        // Each section fetches its categories from its own endpoint; the request carries the user
        // token.
        if (getType() == COMMUNITY) {
            requestUrl = "openapi/V1/commapi/sort";
        } else if (getType() == INFO) {
            requestUrl = "openapi/V1/infoapi/infocate";
        } else {
            requestUrl = "openapi/V1/baikeapi/baikecate";
        }

        LoadingDialog.getInstance(getThis()).showDialog();
        OkHttpUtil.postByToken(this, requestUrl)
                .build()
                .execute(new BeanCallback<TypeRootBean>(getThis()) {
                    @Override
                    public void onSuccess(TypeRootBean response) {
                        processTypeData(response);

                        // The shown list comes from the database after merging, not straight from
                        // the response. The snapshot is refreshed so `onPageSelected` compares
                        // against this first load.
                        typeList = typeDao.queryAllByTypeSort(typeSort);
                        lastTypeList.clear();
                        lastTypeList.addAll(typeList);
                        setAdapter();
                    }
                });
    }

    /**
     * Builds the fixed "推荐" channel with id and parentId "-1", tagged with the current section.
     */
    private TypeBean getDefaultBean() {
        TypeBean typeNormalBean = new TypeBean();
        typeNormalBean.setName("推荐");
        typeNormalBean.setTypeSort(getType());
        typeNormalBean.setId("-1");
        typeNormalBean.setParentId("-1");
        return typeNormalBean;
    }

    /**
     * For a logged-in user, the stored channels for this section are wiped and rebuilt. The result
     * is the default channel plus every second-level category the server marks as subscribed.
     */
    private void processTypeDataByLogin() {
        typeDao.deleteItemsByType(getType());
        typeDao.addItem(getDefaultBean());
        if (!EmptyUtils.isEmpty(rootTypeData)) {
            for (TypeBean rootTypeBean : rootTypeData) {
                if (!EmptyUtils.isEmpty(rootTypeBean.getSecondCateList())) {
                    for (TypeBean typeBean : rootTypeBean.getSecondCateList()) {
                        if (typeBean.isSubscription()) {
                            typeBean.setTypeSort(getType());
                            typeDao.addItem(typeBean);
                        }
                    }
                }
            }
        }
    }

    /**
     * Without login, the store is seeded only when it holds nothing for this section. The seed is
     * the default channel plus the server's hot second-level categories; existing local choices
     * are left as they are.
     */
    private void processTypeDataNoLogin() {
        List<TypeBean> typeBeanList = typeDao.queryAllByTypeSort(getType());
        if (EmptyUtils.isEmpty(typeBeanList)) {
            typeDao.addItem(getDefaultBean());
            if (!EmptyUtils.isEmpty(rootTypeData)) {
                for (TypeBean rootTypeBean : rootTypeData) {
                    if (!EmptyUtils.isEmpty(rootTypeBean.getSecondCateList())) {
                        for (TypeBean typeBean : rootTypeBean.getSecondCateList()) {
                            if (typeBean.isHot()) {
                                typeBean.setTypeSort(getType());
                                typeDao.addItem(typeBean);
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Drops stored channels that no longer exist on the server. Each stored entry from index 1
     * onward is looked up by parent id, then by its own id, in the server tree. A match is removed
     * from that parent's child list, so matched channels no longer appear in the tree later handed
     * to `ChannelActivity`. An entry with no match is deleted from the database. The `break` right
     * after `remove` ends the loop before the list is walked again.
     */
    private void processTypeDataDelet() {
        List<TypeBean> typeBeanList = typeDao.queryAllByTypeSort(getType());
        for (int i = 1; i < typeBeanList.size(); i++) {
            boolean isHave = false;
            TypeBean localBean = typeBeanList.get(i);
            if (!EmptyUtils.isEmpty(rootTypeData)) {
                for (TypeBean typeBean : rootTypeData) {
                    if (localBean.getParentId().equals(typeBean.getId())) {
                        if (!EmptyUtils.isEmpty(typeBean.getSecondCateList())) {
                            for (TypeBean bean : typeBean.getSecondCateList()) {
                                if (localBean.getId().equals(bean.getId())) {
                                    isHave = true;
                                    typeBean.getSecondCateList().remove(bean);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            if (!isHave) {
                typeDao.deleteItem(localBean);
            }
        }
    }

    private void processTypeData(TypeRootBean rootBean) {
        // The DAO is created lazily on the first successful response; everything that reads
        // `typeDao` runs after this point.
        if (typeDao == null) {
            typeDao = new TypeDao(this);
        }
        rootTypeData = rootBean.getData().getCateList();
        if (UserInfo.getUserInfo(this).getLogin()) {
            processTypeDataByLogin();
        } else {
            processTypeDataNoLogin();
        }

        // Pruning runs after either seeding path, so it sees the freshly written rows.
        processTypeDataDelet();
    }

    class CommunityHomeAdapter extends FragmentPagerAdapter {

        public CommunityHomeAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the cached fragment for a position, or creates one for the current section and
         * caches it. The position is passed to `newInstance`.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment result = null;
            if (fragmentMap.containsKey(position)) {
                result = fragmentMap.get(position);
            }

            if (result == null) {
                if (getType() == INFO) {
                    result = InfoItemFragment.newInstance(position);
                } else if (getType() == COMMUNITY) {
                    result = CommunityFragment.newInstance(position);
                } else {
                    result = EncyclopediasFragment.newInstance(position);
                }
                fragmentMap.put(position, result);
            }
            return result;
        }

        @Override
        public int getCount() {
            return typeList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return typeList.get(position).getName();
        }
    }

}
