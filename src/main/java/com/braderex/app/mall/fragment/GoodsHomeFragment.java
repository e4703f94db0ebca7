/*
 * Builds one tab of the mall home page from a MallHomeAndLinkBean and a tab position passed as
 * arguments; the tab's tagid picks the layout. An empty tagid fetches the page layout by page id
 * and then builds its modules; the first tab builds modules from the passed bean; any other tab
 * shows a header bar plus a goods grid loaded from the navigation goods request. Module building
 * runs in two stages: addModuleViews sorts each module into the shared goodsView/goodsList,
 * picViews or picTextViews fields, then adds those views to contentLayout. initView must run
 * before lazyLoad, because lazyLoad reads tagId, position and the bound views.
 */
package com.braderex.app.mall.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.mall.bean.AdlistBean;
import com.braderex.app.lib.common.module.mall.bean.MallHomeAndLinkBean;
import com.braderex.app.lib.common.module.mall.bean.MoudlelistBean;
import com.braderex.app.lib.common.module.mall.bean.NavigaGoodsBean;
import com.braderex.app.lib.common.module.mall.bean.NavigalistBean;
import com.braderex.app.lib.common.module.mall.bean.ReslistBean;
import com.braderex.app.lib.common.module.mall.bean.TaglistBean;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.lib.pub.base.fragment.BaseFragment;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.utils.ImageLoader;
import com.braderex.app.mall.R;
import com.braderex.app.mall.adapter.GoodsHomeListAdapter;
import com.braderex.app.mall.adapter.NavigaGoodsAdapter;
import com.braderex.app.mall.views.MixtureTextView;
import com.braderex.app.mall.views.NoScrollGridView;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 商城首页 通过获取页面 跳转 携带的tagId 判断该页面的布局形式，是只有 找商品的，还是有图文的等等
 */
public class GoodsHomeFragment extends BaseFragment {

    /**
     * Never null; addPicModule appends one image view per picture with a non-empty path, and
     * addModuleViews adds them after the goods grid.
     */
    private List<View> picViews = new ArrayList<>();
    /**
     * Stays null until a module with non-empty reslist reaches addPicTextModule. Each such call
     * appends to the list.
     */
    private List<View> picTextViews;
    /**
     * Tag id of the selected navigation entry; null when no arguments were given, which sends
     * lazyLoad down the request path.
     */
    private String tagId;
    private int pageId;
    /**
     * Mall id from the bean, sent as "mallid" by loadNavigaGoods.
     */
    private int mallId;
    private MallHomeAndLinkBean mallHomeAndLinkBean;
    /**
     * Single goods grid shared by every goods module; created by the first addGoodsModule call
     * that finds a goods list.
     */
    private View goodsView;
    private GoodsHomeListAdapter goodsAdapter;
    /**
     * The same list object as the first goods module's list; later goods modules are appended into
     * it, so the bean's own list grows too.
     */
    private List<TaglistBean.GoodslistBean> goodsList;
    /**
     * Set only when the navigation goods request succeeds; the grid's click handler reads it.
     */
    private List<NavigaGoodsBean.RecordListBean> recordList;
    private LinearLayout contentLayout;
    private RelativeLayout mallMoreLayout;
    private TextView navigationNameView;
    private TextView moreView;
    private int position;

    public static GoodsHomeFragment newInstance(MallHomeAndLinkBean bean, int position) {
        GoodsHomeFragment fragment = new GoodsHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mallHomeAndLinkBean", bean);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_home;
    }

    @Override
    protected void initView(View view) {
        mallMoreLayout = (RelativeLayout) view.findViewById(R.id.rl_mall_more);
        navigationNameView = (TextView) view.findViewById(R.id.tv_navigation_name);
        moreView = (TextView) view.findViewById(R.id.tv_more);
        contentLayout = (LinearLayout) view.findViewById(R.id.ll_mall_content);
        if (getArguments() != null) {
            mallHomeAndLinkBean = (MallHomeAndLinkBean) getArguments().getSerializable("mallHomeAndLinkBean");
            position = getArguments().getInt("position", 0);
            // position indexes navigalist directly, so it must be within that list's range or this
            // throws.
            tagId = mallHomeAndLinkBean.getNavigalist().get(position).getTagid();
            pageId = mallHomeAndLinkBean.getNavigalist().get(position).getId();
            mallId = mallHomeAndLinkBean.getMallid();
        }

        //获取焦点
        mallMoreLayout.setFocusable(true);
        mallMoreLayout.setFocusableInTouchMode(true);
        mallMoreLayout.requestFocus();

    }

    @Override
    protected void lazyLoad() {

        // Empty tag id: hide the "more" link and load the page's modules by page id over the
        // network.
        if (EmptyUtils.isEmpty(tagId)) {
            moreView.setVisibility(View.GONE);
            loadIfVisible();
        } else {
            // The first tab builds its modules at once from the bean passed in and hides the
            // header bar.
            if (position == 0) {
                mallMoreLayout.setVisibility(View.GONE);
                addModuleViews();
            } else {
                navigationNameView.setText(mallHomeAndLinkBean.getNavigalist().get(position).getName());
                mallMoreLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MallModuleManager.openGoodsList(getActivity(), position, mallHomeAndLinkBean);
                    }
                });
                // Inflated with no parent, then added to contentLayout right away; its grid stays
                // empty until loadNavigaGoods succeeds.
                final View view = LayoutInflater.from(getActivity()).inflate(R.layout.shop_home_goods_item, null);
                NoScrollGridView gridView = (NoScrollGridView) view.findViewById(R.id.fragment_goodshome_gv);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // This position is the grid item index (it shadows the fragment's field),
                        // used to look up the send id in recordList.
                        MallModuleManager.openGoodsDetail(getActivity(), recordList.get(position).getSend_id());
                    }
                });
                final NavigaGoodsAdapter adapter = new NavigaGoodsAdapter(getActivity());
                gridView.setAdapter(adapter);
                loadNavigaGoods(adapter);
                contentLayout.addView(view);
            }
        }
    }

    /**
     * 调取找商品接口
     */
    private void loadNavigaGoods(final NavigaGoodsAdapter adapter) {
        // Requests the first page of 10 goods for this mall, page and tag with type 3; all values
        // go through toSignedMap before sending.
        Map<String, Object> params = new ParamsBuilder().add("mallid", mallId).add("type", 3)
                .add("pageNumber", "1").add("pageSize", "10")
                .add("pageid", pageId + "").add("tagid", tagId).toSignedMap();
        // bindToLifecycle ties the request to the fragment's lifecycle, and the result is
        // unwrapped to a NavigaGoodsBean before onSuccess.
        ServiceManager.getMallModule().getMallNavigation(params).compose(bindToLifecycle()).compose(
                ResultTransformer.<NavigaGoodsBean>unwrapResult()).subscribe(
                new CommonObserver<NavigaGoodsBean>() {

                    @Override
                    public void onSuccess(NavigaGoodsBean navigaGoodsBean) {
                        // Keep the list in the field too, so item clicks index the same data the
                        // adapter shows.
                        recordList = navigaGoodsBean.getRecord_list();
                        adapter.setItems(recordList);
                    }
                });
    }

    private void loadIfVisible() {
        // Fetches the page layout using only the page id; with no arguments that id is 0.
        Map<String, Object> params = new ParamsBuilder().add("pageid", String.valueOf(pageId))
                .toSignedMap();
        ServiceManager.getMallModule().getMallInfoLink(params).compose(bindToLifecycle()).compose(
                ResultTransformer.<MallHomeAndLinkBean>unwrapResult()).subscribe(
                new CommonObserver<MallHomeAndLinkBean>() {

                    @Override
                    public void onSuccess(MallHomeAndLinkBean mallHomeAndLinkBean) {
                        // Replaces the bean from the arguments, so addModuleViews reads the
                        // fetched modules.
                        GoodsHomeFragment.this.mallHomeAndLinkBean = mallHomeAndLinkBean;
                        addModuleViews();
                    }

                });
    }

    /**
     * Views are added by kind, not by module order: the one merged goods grid first, then all
     * pictures, then all picture-text blocks. Module types other than 2, 3, 4, 6 and 7 are
     * skipped.
     */
    private void addModuleViews() {
        List<MoudlelistBean> moudlelist = mallHomeAndLinkBean.getMoudlelist();
        for (int m = 0; m < moudlelist.size(); m++) {
            if ("2".equals(moudlelist.get(m).getType())) {
                addGoodsModule(moudlelist.get(m));
            } else if ("3".equals(moudlelist.get(m).getType())) {
                addGoodsModule(moudlelist.get(m));
            } else if ("4".equals(moudlelist.get(m).getType())) {
                addPicTextModule(moudlelist.get(m));
            } else if ("6".equals(moudlelist.get(m).getType())) {
                addPicModule(moudlelist.get(m));
            } else if ("7".equals(moudlelist.get(m).getType())) {
                addGoodsModule(moudlelist.get(m));
            }
        }
        if (goodsView != null) {
            contentLayout.addView(goodsView);
        }
        if (picViews != null && picViews.size() > 0) {
            for (int i = 0; i < picViews.size(); i++) {
                contentLayout.addView(picViews.get(i));
            }
        }
        if (picTextViews != null && picTextViews.size() > 0) {
            for (int i = 0; i < picTextViews.size(); i++) {
                contentLayout.addView(picTextViews.get(i));
            }
        }
    }

    /**
     * Only the first tag of a module is used. A missing taglist, null first tag or null goods list
     * leaves the grid untouched. Example: modules of 4 and 6 goods give one grid of 10 items.
     */
    private void addGoodsModule(MoudlelistBean moudlelistBean) {
        List<TaglistBean> taglist = moudlelistBean.getTaglist();
        if (EmptyUtils.isEmpty(taglist)) {
            return;
        }
        TaglistBean taglistBean = taglist.get(0);
        if (taglistBean == null) {
            return;
        }
        List<TaglistBean.GoodslistBean> goodslist = taglistBean.getGoodslist();
        if (goodslist == null) {
            return;
        }
        // First goods module: inflate the grid and wire the adapter and clicks; later modules only
        // append and re-set the items.
        if (goodsList == null) {
            goodsList = goodslist;
            goodsView = LayoutInflater.from(getActivity()).inflate(R.layout.shop_home_goods_item,
                    null);
            NoScrollGridView gridView = (NoScrollGridView) goodsView.findViewById(
                    R.id.fragment_goodshome_gv);
            goodsAdapter = new GoodsHomeListAdapter(getActivity());
            goodsAdapter.setItems(goodsList);
            gridView.setAdapter(goodsAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reads goodsList at click time, so items appended by later modules can be
                    // opened as well.
                    MallModuleManager.openGoodsDetail(getActivity(), goodsList.get(position).getId());
                }
            });
        } else {
            goodsList.addAll(goodslist);
            goodsAdapter.setItems(goodsList);
        }
    }

    /**
     * Only the first ad entry's picture list is used. A view is inflated for each picture, but
     * only pictures with a non-empty path are kept and loaded.
     */
    private void addPicModule(MoudlelistBean moudlelistBean) {
        List<AdlistBean> adlist = moudlelistBean.getAdlist();
        if (EmptyUtils.isEmpty(adlist)) {
            return;
        }
        AdlistBean adlistBean = adlist.get(0);
        List<AdlistBean.PicListBean> adlistBeanList = adlistBean.getAdlist();
        for (int i = 0; i < adlistBeanList.size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.shop_home_pic, null);
            String imgPath = adlistBeanList.get(i).getImgpath();
            if (EmptyUtils.isEmpty(imgPath)) {
                continue;
            }
            picViews.add(view);
            ImageView imageView = (ImageView) view.findViewById(R.id.shop_home_pic_iv);
            //加载图片的工具类
            ImageLoader.loadImage2(imgPath, imageView);
        }
    }

    /**
     * Each resource becomes one inflated view holding text, an image and an optional link; a null
     * or empty reslist adds nothing and leaves picTextViews as it was.
     */
    private void addPicTextModule(MoudlelistBean moudlelistBean) {
        List<ReslistBean> reslist = moudlelistBean.getReslist();
        if (reslist == null) {
            return;
        }
        if (reslist.size() == 0) {
            return;
        }
        if (picTextViews == null) {
            picTextViews = new ArrayList<>();
        }
        for (int i = 0; i < reslist.size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.shop_home_pic_text_item,
                    null);
            picTextViews.add(view);
            final MixtureTextView textView = (MixtureTextView) view.findViewById(
                    R.id.id_mixtureTextview);
            String content = reslist.get(i).getContent();
            if (content != null) {
                // The HTML is wrapped, parsed, then flattened with toString, so only plain text
                // reaches the view; a null content shows a placeholder instead.
                textView.setText(Html.fromHtml("<html>" + content + "</html>").toString());
            } else {
                textView.setText("暂无介绍");
            }

            ImageView imageView = (ImageView) view.findViewById(R.id.shop_home_pic_text_iv);
            //加载图片的工具类
            ImageLoader.loadImage2(reslist.get(i).getPath(), imageView);

            String link = reslist.get(i).getLink();
            if (EmptyUtils.isEmpty(link)) {
                continue;
            }
            //是指定的格式进行匹配
            Pattern pattern = Pattern.compile("item0(\\d*).html");
            Matcher matcher = pattern.matcher(link);
            while (matcher.find()) {
                String group = matcher.group(1);
                // A match such as "item0.html" captures no digits and is skipped, since charAt(0)
                // would fail on it.
                if (group.isEmpty()) {
                    continue;
                }
                // Splits the digits into a one-digit flag and the rest as a page id; for example
                // "item0512.html" gives group "512", flag "5", pageId "12".
                String flag = String.valueOf(group.charAt(0));
                String pageId = group.substring(1);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }
    }
}
