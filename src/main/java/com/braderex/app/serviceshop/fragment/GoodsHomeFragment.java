/*
 * Shows one tab of a shop's home page in a scrolling column. newInstance puts a tab index and the
 * shop's home answer in the arguments, and init reads them back and takes one of three paths. It
 * can build the tab from the answer's modules (refreshView), fetch that page's own answer first
 * and then build it (getGoodsDataByPageid), or list the navigation entry's goods in a grid filled
 * by a request (getGoodsData). refreshView passes each module to an add method by its type; these
 * methods collect views in fields, and refreshView then appends them to fragmentGoodshomeLl. Grid
 * clicks open goods detail through TypeHelper, and the banner turns only between onResume and
 * onPause.
 */
package com.braderex.app.serviceshop.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.helper.TypeHelper;
import com.braderex.app.serviceshop.act.ShopHomeListActivity;
import com.braderex.app.serviceshop.adapter.GoodsHomeListAdapter;
import com.braderex.app.serviceshop.adapter.GoodsListAdapter;
import com.braderex.app.serviceshop.adapter.NavigaGoodsAdapter;
import com.braderex.app.serviceshop.bean.GoodsListBean;
import com.braderex.app.serviceshop.bean.NavigaGoodsBean;
import com.braderex.app.serviceshop.bean.ShopHomeBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.mall.views.MixtureTextView;
import com.braderex.app.view.banner.BannerHelper;
import com.braderex.kdlibrary.View.NoScrollGridView;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.kdlibrary.utils.T;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * 首页商品
 */
public class GoodsHomeFragment extends BaseFragment implements AdapterView.OnItemClickListener, OnItemClickListener {

    /**
     * Argument keys, reused for the bundle that the "more" click sends to ShopHomeListActivity.
     */
    public static final String POSITION = "position";
    public static final String SHOPHOMEBEAN = "shopHomeBean";
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.fragment_goodshome_name)
    TextView fragmentGoodshomeName;
    @BindView(R.id.fragment_goodshome_rl)
    PercentRelativeLayout fragmentGoodshomeRl;
    @BindView(R.id.fragment_goodshome_ll)
    LinearLayout fragmentGoodshomeLl;
    @BindView(R.id.fragment_goodshome_more)
    TextView fragmentGoodshomeMore;
    @BindView(R.id.sv_goodshome)
    ScrollView svGoodshome;
    ArrayList<GoodsListBean.DataBean.RecordsBean> list;
    GoodsListAdapter mGoodsListAdapter;
    /**
     * Banner image paths, added to by addBanner for each type-1 module.
     */
    private ArrayList<String> adImageList;//轮播图
    /**
     * Views for type-6 picture modules, created here so addPic can append to the list without a
     * null check.
     */
    private List<View> viewPic = new ArrayList<>();
    /**
     * Created only by addPicText, so it stays null when no picture-text module has resources;
     * refreshView checks for that.
     */
    private List<View> viewPicText;
    /**
     * One goods grid shared by all goods modules; it is null until addGoods receives a goods list.
     */
    private View viewGoods;
    private int position;
    private ShopHomeBean shopHomeBean;
    private LayoutInflater viewInflater;
    private NavigaGoodsAdapter navigaGoodsAdapter;
    private List<NavigaGoodsBean.DataBean.RecordListBean> navigaList;
    private GoodsHomeListAdapter goodsHomeListAdapter;
    /**
     * Merged goods of every goods module. The grid click handlers index it by the clicked
     * position, so it must stay the same list the adapter shows.
     */
    private List<ShopHomeBean.DataBean.MoudlelistBean.TaglistBean.GoodslistBean> goodsList;
    /**
     * Static, so each newInstance call replaces the view held for all instances; init attaches a
     * scroll-to-top click to it.
     */
    private static View ivTop;
    private ArrayList<Integer> localImages;

    /**
     * fragment
     *
     * @param position     位置
     * @param shopHomeBean total
     * @param ivTop        top图标
     * @return fragment
     */
    public static Fragment newInstance(int position, ShopHomeBean shopHomeBean, ImageView ivTop) {
        GoodsHomeFragment goodsHomeFragment = new GoodsHomeFragment();
        GoodsHomeFragment.ivTop = ivTop;
        // Position and answer travel in the arguments so init can read them back; putSerializable
        // needs the answer to be Serializable.
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION, position);
        bundle.putSerializable(SHOPHOMEBEAN, shopHomeBean);
        goodsHomeFragment.setArguments(bundle);
        return goodsHomeFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goodshome;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns the banner every 5000 ms; onPause stops it, so it turns only while the fragment is
        // resumed.
        convenientBanner.startTurning(5000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止翻页
        convenientBanner.stopTurning();
    }

    @Override
    protected void init(LayoutInflater inflater) {
        adImageList = new ArrayList<>();
        //获取填充器
        viewInflater = LayoutInflater.from(getActivity());
        // Starts hidden; the banner is filled only when a type-1 module has pictures.
        convenientBanner.setVisibility(View.GONE);
        ivTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Passes the view, this listener's class and its method signature to
                // MobileDispatcher.monitorListener before the click's own work; every listener in
                // this class does the same.
                MobileDispatcher.monitorListener(list, "com/braderex/app/serviceshop/fragment/GoodsHomeFragment$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                svGoodshome.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        if (getArguments() != null) {
            position = getArguments().getInt(POSITION);
            shopHomeBean = (ShopHomeBean) getArguments().getSerializable(SHOPHOMEBEAN);
            // position indexes navigalist. A shop without navigation gets the default tabs, whose
            // home page shows the modules of this answer.
            boolean noNavigation = shopHomeBean.getData().getNavigalist().isEmpty();
            // Trace: an empty navigalist gives a null tagid, the first test fails, and position 0
            // builds from this answer's modules. With navigation entries, an empty tagid fetches
            // the page instead; a non-empty tagid lays out the modules at 0 and shows a goods grid
            // elsewhere.
            String tagid = noNavigation ? null : shopHomeBean.getData().getNavigalist().get(position).getTagid();
            if (TextUtils.isEmpty(tagid) && !noNavigation) {
                fragmentGoodshomeMore.setVisibility(View.GONE);
                // The modules come from a second request; the return skips the setup of list,
                // mGoodsListAdapter and addListener at the end of init.
                getGoodsDataByPageid();
                return;
            } else {
                // Tab 0 lays out the answer's modules; the "more" link belongs only to goods tabs.
                if (position == 0) {
                    fragmentGoodshomeMore.setVisibility(View.GONE);
                    refreshView();
                } else {
                    // Goods tab: a title from the navigation entry, a "more" link to the full
                    // list, and a grid filled by getGoodsData.
                    convenientBanner.setVisibility(View.GONE);
                    fragmentGoodshomeName.setText(shopHomeBean.getData().getNavigalist().get(position).getName());
                    fragmentGoodshomeMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<Object> list = new ArrayList<>();
                            list.add(v);
                            MobileDispatcher.monitorListener(list, "com/braderex/app/serviceshop/fragment/GoodsHomeFragment$2",
                                    "onClick", "onClick(Landroid/view/View;)V");
                            // Passes on the same tab index and answer, so the list screen can read
                            // the same navigation entry.
                            Bundle bundle = new Bundle();
                            bundle.putInt(POSITION, position);
                            bundle.putSerializable(SHOPHOMEBEAN, shopHomeBean);
                            gotoActivity(ShopHomeListActivity.class, bundle);
                        }
                    });
                    View view = viewInflater.inflate(R.layout.shop_home_goods_item, null);
                    NoScrollGridView noScrollGridView = (NoScrollGridView) view.findViewById(R.id.fragment_goodshome_gv);
                    noScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            List<Object> list = new ArrayList<>();
                            list.add(parent);
                            list.add(view);
                            list.add(position);
                            list.add(id);
                            MobileDispatcher.monitorListener(list, "com/braderex/app/serviceshop/fragment/GoodsHomeFragment$3",
                                    "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                            // Here position is the clicked cell, which shadows the tab index
                            // field. navigaList is set only when getGoodsData's request succeeds,
                            // and that is also when the grid gets items to click.
                            NavigaGoodsBean.DataBean.RecordListBean recordsBean = navigaList.get(position);
                            TypeHelper.getInstance(getActivity()).gotoNewGoodsDetail(recordsBean.getSend_id());
                        }
                    });
                    // A local adapter, not the field, is handed to the request, so the response
                    // fills this grid.
                    NavigaGoodsAdapter navigaGoodsAdapter = new NavigaGoodsAdapter(getActivity());
                    noScrollGridView.setAdapter(navigaGoodsAdapter);
                    getGoodsData(navigaGoodsAdapter);
                    fragmentGoodshomeLl.addView(view);
                }
            }
        }
        list = new ArrayList<>();
        mGoodsListAdapter = new GoodsListAdapter(getActivity(), 0);
        addListener();
    }

    /**
     * Dispatches each module by its type string: 1 is the banner; 2, 3 and 7 are goods, all merged
     * into one grid; 4 is picture-text, 5 video and 6 pictures. Other types are skipped. After the
     * loop the views are appended in a fixed order (goods grid, then pictures, then
     * picture-texts), so the module order sets order only within each group.
     */
    private void refreshView() {
        List<ShopHomeBean.DataBean.MoudlelistBean> moudlelist = shopHomeBean.getData().getMoudlelist();
        for (int i = 0; i < moudlelist.size(); i++) {
            if ("1".equals(moudlelist.get(i).getType())) {
                addBanner(moudlelist.get(i));
            } else if ("2".equals(moudlelist.get(i).getType())) {
                addGoods(moudlelist.get(i));
            } else if ("3".equals(moudlelist.get(i).getType())) {
                addGoods(moudlelist.get(i));
            } else if ("4".equals(moudlelist.get(i).getType())) {
                addPicText(moudlelist.get(i));
            } else if ("5".equals(moudlelist.get(i).getType())) {
                addVideo(moudlelist.get(i));
            } else if ("6".equals(moudlelist.get(i).getType())) {
                addPic(moudlelist.get(i));
            } else if ("7".equals(moudlelist.get(i).getType())) {
                addGoods(moudlelist.get(i));
            }
        }
        if (viewGoods != null) fragmentGoodshomeLl.addView(viewGoods);
        if (viewPic != null && viewPic.size() > 0) {
            for (int i = 0; i < viewPic.size(); i++) {
                fragmentGoodshomeLl.addView(viewPic.get(i));
            }
        }
        if (viewPicText != null && viewPicText.size() > 0) {
            for (int i = 0; i < viewPicText.size(); i++) {
                fragmentGoodshomeLl.addView(viewPicText.get(i));
            }
        }
    }

    /**
     * Uses the first ad entry's pictures only. Paths accumulate in adImageList, so two type-1
     * modules with 2 and 3 pictures give a 5-image banner, re-initialised on each call. An empty
     * ad list or picture list hides the banner and its container.
     */
    private void addBanner(ShopHomeBean.DataBean.MoudlelistBean moudlelistBean) {
        if (moudlelistBean.getAdlist().isEmpty()) {
            hideBanner();
            return;
        }
        List<ShopHomeBean.DataBean.MoudlelistBean.AdlistBean.PicListBean> picListBean = moudlelistBean.getAdlist().get(0).getAdlist();
        if (picListBean.size() > 0) {
            for (int i = 0; i < picListBean.size(); i++) {
                adImageList.add(picListBean.get(i).getImgpath());
            }
            showBanner();
        } else {
            hideBanner();
        }
    }

    /**
     * Reads the first ad entry only and keeps one image view for each picture whose path is
     * non-empty and does not start with /static/img. A view inflated for a rejected path is
     * dropped. Kept views wait in viewPic until refreshView appends them.
     */
    private void addPic(ShopHomeBean.DataBean.MoudlelistBean moudlelistBean) {
        List<ShopHomeBean.DataBean.MoudlelistBean.AdlistBean.PicListBean> picListBean = moudlelistBean.getAdlist().get(0).getAdlist();
        for (int i = 0; i < picListBean.size(); i++) {
            View picView = viewInflater.inflate(R.layout.shop_home_pic, null);
            String url = picListBean.get(i).getImgpath();
            if (!TextUtils.isEmpty(url) && !url.startsWith("/static/img")) {
                viewPic.add(picView);
                ImageView iv = (ImageView) picView.findViewById(R.id.shop_home_pic_iv);
                ImageUtil.loadPicByIv(getActivity(), url, iv);
            }
        }
    }

    private void addVideo(ShopHomeBean.DataBean.MoudlelistBean moudlelistBean) {
    }

    /**
     * Builds one view per resource with text, an image and, when the link holds a goods id, a
     * click to that goods' detail. viewPicText is replaced on each call, so a later type-4
     * module's views replace an earlier one's.
     */
    private void addPicText(ShopHomeBean.DataBean.MoudlelistBean moudlelistBean) {
        List<ShopHomeBean.DataBean.MoudlelistBean.ReslistBean> reslist = moudlelistBean.getReslist();
        if (reslist == null || reslist.size() == 0) {
            return;
        } else {
            viewPicText = new ArrayList<>();
            for (int i = 0; i < reslist.size(); i++) {
                View picTextView = viewInflater.inflate(R.layout.shop_home_pic_text_item, null);
                viewPicText.add(picTextView);

                MixtureTextView tv = (MixtureTextView) picTextView.findViewById(R.id.id_mixtureTextview);
                String content = reslist.get(i).getContent();
                if (content != null) {
                    // Html.fromHtml parses the markup and toString keeps only its text, so tags
                    // and styles are dropped before MixtureTextView gets it.
                    String stringhtml = "<html>" + content + "</html>";
                    Spanned spanned = Html.fromHtml(stringhtml);
                    String desc = spanned.toString();
                    tv.setText(desc);
                } else {
                    tv.setText("暂无介绍");
                }

                String url = reslist.get(i).getPath();
                ImageView iv = (ImageView) picTextView.findViewById(R.id.shop_home_pic_text_iv);
                ImageUtil.loadPicByIv(getActivity(), url, iv);

                final String link = reslist.get(i).getLink();
                if (!EmptyUtils.isEmpty(link)) {
                    // The pattern is "item0", then captured digits, then any one character (the
                    // dot is unescaped), then "html". Trace: ".../item0123.html" captures "123",
                    // and substring(1) drops its first digit, giving goods id "23".
                    Pattern p = Pattern.compile("item0(\\d*)" +
                            ".html");
                    Matcher m = p.matcher(link);
                    String goodsId;
                    while (m.find()) {
                        String g1 = m.group(1);
                        g1.charAt(0);
                        goodsId = g1.substring(1);
                        String finalGoodsId = goodsId;
                        // Each match sets the listener again, so the id from the last match in the
                        // link is the one opened.
                        picTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<Object> list = new ArrayList<>();
                                list.add(v);
                                MobileDispatcher.monitorListener(list,
                                        "com/braderex/app/serviceshop/fragment/GoodsHomeFragment$4", "onClick",
                                        "onClick(Landroid/view/View;)V");
                                TypeHelper.getInstance(getActivity()).gotoNewGoodsDetail(finalGoodsId);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Takes the first tag's goods only. The first call adopts that list object as goodsList and
     * builds the grid; later calls append to the same object and reset the adapter, so modules
     * with 4 and 6 goods give one grid of 10. A null or empty tag list, a null tag or a null goods
     * list returns with nothing changed.
     */
    private void addGoods(ShopHomeBean.DataBean.MoudlelistBean moudlelistBean) {
        List<ShopHomeBean.DataBean.MoudlelistBean.TaglistBean> taglist = moudlelistBean.getTaglist();
        if (taglist == null || taglist.isEmpty()) {
            return;
        }
        ShopHomeBean.DataBean.MoudlelistBean.TaglistBean taglistBean = taglist.get(0);
        if (taglistBean == null) {
            return;
        }
        List<ShopHomeBean.DataBean.MoudlelistBean.TaglistBean.GoodslistBean> goodslist = taglistBean.getGoodslist();
        if (goodslist == null) {
            return;
        }
        if (goodsList == null) {
            goodsList = goodslist;
            viewGoods = viewInflater.inflate(R.layout.shop_home_goods_item, null);
            NoScrollGridView noScrollGridView = (NoScrollGridView) viewGoods.findViewById(R.id.fragment_goodshome_gv);
            goodsHomeListAdapter = new GoodsHomeListAdapter(getActivity());
            goodsHomeListAdapter.setList(goodsList);
            noScrollGridView.setAdapter(goodsHomeListAdapter);
            noScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    List<Object> list = new ArrayList<>();
                    list.add(parent);
                    list.add(view);
                    list.add(position);
                    list.add(id);
                    MobileDispatcher.monitorListener(list,
                            "com/braderex/app/serviceshop/fragment/GoodsHomeFragment$5", "onItemClick",
                            "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                    // This index matches the adapter's, since both read goodsList.
                    TypeHelper.getInstance(getActivity()).gotoNewGoodsDetail(goodsList.get(position).getId());
                }
            });
        } else {
            goodsList.addAll(goodslist);
            goodsHomeListAdapter.setList(goodsList);
        }
    }

    /**
     * 获取商品列表
     */
    private void getGoodsData(final NavigaGoodsAdapter adapter) {
        int mallid = shopHomeBean.getData().getMallid();
        int id = shopHomeBean.getData().getNavigalist().get(position).getId();
        String tagid = shopHomeBean.getData().getNavigalist().get(position).getTagid();
        Map<String, Object> map = new HashMap<>();
        map.put("mallid", mallid);
        map.put("type", "3");
        map.put("pageNumber", "1");
        map.put("pageSize", "10");
        map.put("pageid", id + "");
        map.put("tagid", tagid);
        OkHttpUtil.postByTokenAndShowLoading(getActivity(), "openapi/V1/mallGoodsInfo/getmallNavigationInfo", map)
                .build().execute(new BeanCallback<NavigaGoodsBean>(getActivity()) {
            @Override
            public void onSuccess(NavigaGoodsBean response) {
                navigaList = response.getData().getRecord_list();
                adapter.setList(navigaList);
            }

            @Override
            public void onError(int code, String msg) {
                // Code 102 is silenced; every other code goes to the base callback's handling.
                if (code != 102)
                    super.onError(code, msg);
            }
        });
    }

    /**
     * Posts only the tab's page id. The answer replaces shopHomeBean and refreshView builds its
     * modules, so later reads of shopHomeBean see this page's answer, not the shop's.
     */
    private void getGoodsDataByPageid() {
        int id = shopHomeBean.getData().getNavigalist().get(position).getId();
        Map<String, Object> map = new HashMap<>();
        map.put("pageid", id + "");
        OkHttpUtil.postByTokenAndShowLoading(getActivity(), "openapi/V1/mallGoodsInfo/getMallInfoLink", map).build()
                .execute(new BeanCallback<ShopHomeBean>(getActivity()) {

                    @Override
                    public void onSuccess(ShopHomeBean response) {
                        shopHomeBean= response;
                        refreshView();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Shows the exception message in a short toast after the base handling; an
                        // exception thrown while showing it is printed, not passed on.
                        try {
                            T.showShort(getActivity(), e.getMessage());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Gives all paths collected so far to BannerHelper and routes banner clicks to
     * onItemClick(int).
     */
    private void showBanner() {
        BannerHelper.initBannerByStr(convenientBanner, adImageList);
        convenientBanner.setOnItemClickListener(this);
    }

    /**
     * Hides the container as well, so the banner takes no space in the layout.
     */
    private void hideBanner() {
        convenientBanner.setVisibility(View.GONE);
        fragmentGoodshomeRl.setVisibility(View.GONE);
    }

    private void addListener() {
    }

    /**
     * Banner click: passes the index to MobileDispatcher.monitorListener and does nothing else.
     */
    @Override
    public void onItemClick(int position) {
        List<Object> list = new ArrayList<>();
        list.add(position);
        MobileDispatcher.monitorListener(list, "com/braderex/app/serviceshop/fragment/GoodsHomeFragment", "onItemClick",
                "onItemClick(I)V");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; the @BindView fields stay null until the bind on the
        // next line runs.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        List<Object> list = new ArrayList<>();
        list.add(adapterView);
        list.add(view);
        list.add(i);
        list.add(l);
        MobileDispatcher.monitorListener(list, "com/braderex/app/serviceshop/fragment/GoodsHomeFragment", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        ShopHomeBean.DataBean.MoudlelistBean.TaglistBean.GoodslistBean goodslistBean = goodsList.get(i);
        TypeHelper.getInstance(getActivity()).gotoNewGoodsDetail(goodslistBean.getId());
    }
}
