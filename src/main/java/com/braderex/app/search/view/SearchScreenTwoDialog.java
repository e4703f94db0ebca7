/*
 * Shows a two-level search filter dialog: setSearchTypeData builds a category row in llRoot, and
 * setSearchScreenData adds screening rows beneath it. Each chip is a TextView tagged with its
 * SearchScreenCategoryTwoBean. tvCategory and tvScreen hold the selection found while the chips
 * were built. tvCategoryChange and tvScreenChange hold what the user picks while the dialog is
 * open. Picking a category rebuilds the screening rows, reset clears the screening pick, and
 * confirm starts a results activity with the search text, category id and screening id as extras;
 * showDialog calls updateView to put the pending picks back to the built ones.
 */
package com.braderex.app.search.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.search.act.SearchResultAllTwoActivity;
import com.braderex.app.search.act.SearchResultTypeTwoActivity;
import com.braderex.app.search.bean.SearchScreenCategoryTwoBean;
import com.braderex.kdlibrary.View.LinearLineWrapLayout;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.ScreenUtils;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One rootView is inflated in the constructor and reused for every show, so the rows built by the
 * set methods stay across dismiss and show.
 */
public class SearchScreenTwoDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private PercentLinearLayout llRoot;
    private View rootView;
    private TextView tvCategory;
    private TextView tvCategoryChange;
    private TextView tvScreen;
    private TextView tvScreenChange;
    /**
     * Id of the screening chip to mark as selected; addTypeView compares every chip against it,
     * but only when it is not empty.
     */
    private String categoryScreenId;
    /**
     * Category entries behind the chips in the category row: a synthetic entry with id "0" first,
     * then the children of screenTypeData.
     */
    ArrayList<SearchScreenCategoryTwoBean> screenTypeList;
    /**
     * Current category id; addTypeView selects chips whose id matches it, processTypeClick2
     * changes it, and processConfirmClick routes and fills the extras with it.
     */
    private String typeId;
    private String  searchContent;
    private ChangeScreenCallBack callBack;

    SearchScreenCategoryTwoBean screenTypeData;


    public SearchScreenTwoDialog(Context context) {
        this(context, 0);
    }

    /**
     * The dialog always takes R.style.MyDialogStyle. The view tree is built once here, before any
     * data is set.
     */
    public SearchScreenTwoDialog(Context context, int themeRces) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        initView();

    }

    private void initView() {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_search_result_screen_two_dialog, null);
        rootView.findViewById(R.id.bt_search_result_screen_two_reset).setOnClickListener(this);
        rootView.findViewById(R.id.bt_search_result_screen_two_confirm).setOnClickListener(this);
        rootView.findViewById(R.id.view_search_result_screen_two_dialog).setOnClickListener(this);
        llRoot = (PercentLinearLayout) rootView.findViewById(R.id.ll_search_result_screen_two);

    }

    /**
     * The arguments are stored even when the dialog is already showing. The content view is set
     * and updateView runs only when it is not showing, so pending picks are reset only on a fresh
     * show.
     */
    public void showDialog(String typeId, String searchContent,ChangeScreenCallBack callBack) {
        this.typeId = typeId;
        this.searchContent = searchContent;
        this.callBack = callBack;
        if (!isShowing()) {
            setContentView(rootView);
            show();
            // Runs after show so that picks left over from a dismissed session are undone before
            // the user sees them.
            updateView();
        }
    }

    public void hideDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Clears every row, including screening rows, so it must run before setSearchScreenData; that
     * method keeps index 0 as the category row.
     */
    public void setSearchTypeData(SearchScreenCategoryTwoBean screenTypeData ,String typeId) {
        this.screenTypeData = screenTypeData;
        this.typeId = typeId;
        llRoot.removeAllViews();


        screenTypeList = new ArrayList<SearchScreenCategoryTwoBean>();
        SearchScreenCategoryTwoBean allTypeBean = new SearchScreenCategoryTwoBean();

        // Id "0" is the value processConfirmClick and processTypeClick use to route to
        // SearchResultAllTwoActivity instead of the type activity.
        allTypeBean.setgId("0");
        allTypeBean.setCategoryName("全部");
        LinearLineWrapLayout.LayoutParams lp;
        int margin;

        screenTypeList.add(allTypeBean);

        if (screenTypeData != null && !EmptyUtils.isEmpty(screenTypeData.getChildList())) {
            screenTypeList.addAll(screenTypeData.getChildList());
        }

        // Sizes scale with screen width: on a 1080 px wide screen, margin is (int) 34.56 = 34 and
        // chip height is (int) 86.4 = 86.
        margin = (int) (ScreenUtils.getScreenWidth(mContext) * 0.032);
        // One LayoutParams instance is shared by every chip in the row, so all chips get the same
        // height and margins.
        lp = new LinearLineWrapLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.height = (int) (ScreenUtils.getScreenWidth(mContext) * 0.08);
        lp.setMargins(0, margin, margin, 0);

        View itemView;
        TextView tvTitle;
        ImageView ivMore;
        final LinearLineWrapLayout llView;
        itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_search_result_screen_two_item, null);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_search_result_screen_two_item_title);
        tvTitle.setText("分类");
        ivMore = (ImageView) itemView.findViewById(R.id.tv_search_result_screen_two_item_more);

        // The category row has no expand toggle, unlike the screening rows.
        ivMore.setVisibility(View.GONE);
        llView = (LinearLineWrapLayout) itemView.findViewById(R.id.ll_search_result_screen_two_item);

        TextView tvItem;
        for (SearchScreenCategoryTwoBean typeBean : screenTypeList) {

            tvItem = addTypeView(typeBean, lp);
            tvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/search/view/SearchScreenTwoDialog$1",
                            "onClick", "onClick(Landroid/view/View;)V");
                    // Category clicks only change the pending selection and the screening rows; no
                    // activity starts until confirm.
                    processTypeClick2(v);
                }
            });
            llView.addView(tvItem);
        }

        llRoot.addView(itemView);
    }

    public void setSearchScreenData(ArrayList<SearchScreenCategoryTwoBean> searchScreenData,String categoryScreenId) {
        this.categoryScreenId = categoryScreenId;
        LinearLineWrapLayout.LayoutParams lp;
        int margin;
        View itemView;
        TextView tvTitle;
        ImageView ivMore;
        TextView tvItem;

        // keep the category row at index 0, drop the screening rows behind it
        if (llRoot.getChildCount() > 1) {
            // Walks from the last child down to index 1, so removals do not shift the children
            // still to be removed, and index 0 survives.
            for (int i = llRoot.getChildCount() - 1; i > 0; i--) {
                llRoot.removeView(llRoot.getChildAt(i));
            }
        }
        margin = (int) (ScreenUtils.getScreenWidth(mContext) * 0.032);
        lp = new LinearLineWrapLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.height = (int) (ScreenUtils.getScreenWidth(mContext) * 0.08);
        lp.setMargins(0, margin, margin, 0);

        if (searchScreenData != null) {
            for (final SearchScreenCategoryTwoBean rootTypeBean : searchScreenData) {
                itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_search_result_screen_two_item, null);
                tvTitle = (TextView) itemView.findViewById(R.id.tv_search_result_screen_two_item_title);
                tvTitle.setText(rootTypeBean.getCategoryName());
                final LinearLineWrapLayout llView = (LinearLineWrapLayout) itemView.findViewById(R.id.ll_search_result_screen_two_item);
                // The tag is the expanded flag for this row: false means collapsed to the limited
                // height.
                llView.setTag(false);

                if (!EmptyUtils.isEmpty(rootTypeBean.getChildList())) {
                    for (SearchScreenCategoryTwoBean typeBean : rootTypeBean.getChildList()) {

                        tvItem = addTypeView(typeBean, lp);
                        tvItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<Object> list = new ArrayList<>();
                                list.add(v);
                                MobileDispatcher.monitorListener(list,
                                        "com/braderex/app/search/view/SearchScreenTwoDialog$2", "onClick",
                                        "onClick(Landroid/view/View;)V");
                                processScreenClick(v);
                            }
                        });
                        llView.addView(tvItem);
                    }
                }

                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Collapsed height for rows with more than two lines of chips: on a 1080 px
                // screen, (int) 241.92 = 241 px.
                final int viewHeight = (int) (ScreenUtils.getScreenWidth(mContext) * 0.224);
                layoutParams.height = llView.childRow > 2 ? viewHeight : LinearLayout.LayoutParams.WRAP_CONTENT;
                llView.setPadding((int) (ScreenUtils.getScreenWidth(mContext) * 0.032), 0, 0, 0);
                llView.setLayoutParams(layoutParams);
                ivMore = (ImageView) itemView.findViewById(R.id.tv_search_result_screen_two_item_more);
                ivMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<Object> list = new ArrayList<>();
                        list.add(v);
                        MobileDispatcher.monitorListener(list, "com/braderex/app/search/view/SearchScreenTwoDialog$3",
                                "onClick", "onClick(Landroid/view/View;)V");
                        // Each toggle flips the Boolean tag and swaps the arrow image. Collapsing
                        // restores the fixed height only when childRow is still above 2.
                        ImageView ivMore = (ImageView) v;
                        if ((Boolean) llView.getTag()) {
                            layoutParams.height = llView.childRow > 2 ? viewHeight : LinearLayout.LayoutParams.WRAP_CONTENT;
                            ivMore.setImageResource(R.mipmap.evaluation_drop_down);
                            llView.setTag(false);
                        } else {
                            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                            ivMore.setImageResource(R.mipmap.evaluation_received);
                            llView.setTag(true);
                        }
                        // The same layoutParams object is edited and set again, so the new height
                        // takes effect on the next layout.
                        llView.setPadding((int) (ScreenUtils.getScreenWidth(mContext) * 0.032), 0, 0, 0);
                        llView.setLayoutParams(layoutParams);

                    }
                });

                llRoot.addView(itemView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/search/view/SearchScreenTwoDialog", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (v.getId()) {
            case R.id.view_search_result_screen_two_dialog:
                hideDialog();
                break;
            case R.id.bt_search_result_screen_two_reset:
                processResetClick();
                break;
            case R.id.bt_search_result_screen_two_confirm:
                processConfirmClick();
                break;
        }

    }

    /**
     * Builds one chip and records it as the built category or screening selection when its id
     * matches typeId or categoryScreenId. Every bean needs a non-null id, because equals is called
     * on it.
     */
    private TextView addTypeView(SearchScreenCategoryTwoBean typeBean, LinearLineWrapLayout.LayoutParams lp) {
        TextView tvItem;
        tvItem = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_search_default_item, null);
        tvItem.setText(typeBean.getCategoryName());

        // Horizontal padding is 4% of screen width, for example (int) 43.2 = 43 px on a 1080 px
        // screen.
        int pad = (int) (ScreenUtils.getScreenWidth(mContext) * 0.04);
        tvItem.setPadding(pad, 0, pad, 0);
        tvItem.setLayoutParams(lp);
        tvItem.setTextSize(14);
        // The bean is kept on the view so click handlers and processConfirmClick can read its id
        // back.
        tvItem.setTag(typeBean);

        if (typeBean.getgId().equals(typeId)) {
            tvItem.setSelected(true);
            tvCategory = tvItem;

        } else {
            tvItem.setSelected(false);
        }

        if ( !EmptyUtils.isEmpty(categoryScreenId) &&typeBean.getgId().equals(categoryScreenId)) {
            tvItem.setSelected(true);
            tvScreen = tvItem;
        }

        return tvItem;
    }

    /**
     * Opens the results screen for the tapped category at once, with an empty screening id, and
     * then finishes the host. This needs mContext to be a BaseActivity; tapping the current
     * category does nothing.
     */
    private void processTypeClick(View v) {
        SearchScreenCategoryTwoBean typeBean = (SearchScreenCategoryTwoBean) v.getTag();

        if (! typeBean.getgId().equals(typeId)) {
            Intent it;

            if (typeBean.getgId().equals("0")) {
                it =  new Intent(mContext, SearchResultAllTwoActivity.class);
            } else {
                it = new Intent(mContext, SearchResultTypeTwoActivity.class);
            }
            it.putExtra("search_content", searchContent);
            it.putExtra("search_category",typeBean.getgId());
            it.putExtra("search_category_screen","");
            hideDialog();
            mContext.startActivity(it);
            hideDialog();

            ((BaseActivity) mContext).finish();
        }
    }

    /**
     * Moves the pending category selection to the tapped chip. If the chip's id is already typeId,
     * it stops there. Otherwise it makes the id current and redraws the screening rows for that
     * category.
     */
    private void processTypeClick2(View v) {
        TextView tvItem = (TextView) v;
        if (!tvItem.isSelected()) {
            tvItem.setSelected(true);
            if (tvCategoryChange != null) tvCategoryChange.setSelected(false);
            tvCategoryChange = tvItem;
            SearchScreenCategoryTwoBean typeBean1 = (SearchScreenCategoryTwoBean) v.getTag();
            // Reached when the user taps back to the current category: the highlight moves, but
            // the screening rows stay as they are.
            if (typeBean1.getgId().equals(typeId)) return;

            for (SearchScreenCategoryTwoBean typeBean : screenTypeList) {

                if (typeBean.getgId() == typeBean1.getgId()) {
                    typeId = typeBean1.getgId();
                    // A new category drops any pending screening pick, because its chip belongs to
                    // rows that are about to be replaced.
                    tvScreenChange = null;

                    // A category without children leaves only the category row at index 0. One
                    // with children rebuilds the screening rows from them.
                    if (typeBean.getChildList() == null || typeBean.getChildList().size() <= 0) {
                        if (llRoot.getChildCount() > 1) {
                            for (int i = llRoot.getChildCount() - 1; i > 0; i--) {
                                llRoot.removeView(llRoot.getChildAt(i));
                            }
                        }
                    } else {
                        setSearchScreenData(typeBean.getChildList(),typeBean.getgId());

                    }
                }
            }
        }
    }

    /**
     * Keeps at most one screening chip selected across all screening rows; tapping the selected
     * chip again leaves it selected.
     */
    private void processScreenClick(View v) {
        TextView tvItem = (TextView) v;
        if (!tvItem.isSelected()) {
            tvItem.setSelected(true);
            if (tvScreenChange != null) tvScreenChange.setSelected(false);
            tvScreenChange = tvItem;
        }
    }

    /**
     * Clears only the screening pick; the pending category and typeId stay, so confirming after
     * reset sends an empty screening id.
     */
    private void processResetClick() {
        if (tvScreenChange != null) {
            tvScreenChange.setSelected(false);
            tvScreenChange.setTextColor(ContextCompat.getColor(mContext, R.color.gray_66));
        }
        tvScreenChange = null;
    }

    private void processConfirmClick() {
        Intent it;

        // The constant comes first so a null typeId goes to SearchResultTypeTwoActivity instead of
        // throwing.
        if ("0".equals(typeId)) {
            it =  new Intent(mContext, SearchResultAllTwoActivity.class);
        } else {
            it = new Intent(mContext, SearchResultTypeTwoActivity.class);
        }
        it.putExtra("search_content",searchContent);
        it.putExtra("search_category",typeId);
        // With no screening chip picked, the extra is the empty string rather than absent.
        if (tvScreenChange == null) {
            it.putExtra("search_category_screen","");
        } else {
            it.putExtra("search_category_screen",((SearchScreenCategoryTwoBean)tvScreenChange.getTag()).getgId());
        }

        hideDialog();
        mContext.startActivity(it);


        // The host is finished only when it is SearchResultAllTwoActivity; other hosts stay on the
        // back stack beneath the new screen.
        if (mContext instanceof SearchResultAllTwoActivity) {
            ((SearchResultAllTwoActivity) mContext).finish();
        }
    }

    /**
     * Throws away unconfirmed picks: the pending screening and category chips are deselected, and
     * the chips recorded by addTypeView are selected again. The pending fields are then set to
     * those chips.
     */
    private void updateView(){
        if(tvScreen != tvScreenChange){
            if(tvScreenChange!=null)
            {tvScreenChange.setSelected(false);}
            if(tvScreen != null){
                tvScreen.setSelected(true);
            }
        }
       tvScreenChange = tvScreen;

        if(tvCategory != tvCategoryChange){
            if(tvCategoryChange!=null)
            {tvCategoryChange.setSelected(false);}
            if(tvCategory != null){
                tvCategory.setSelected(true);
            }
        }
        tvCategoryChange = tvCategory;
    }

    /**
     * Receives a string id; showDialog stores the instance in callBack.
     */
    public interface ChangeScreenCallBack {
        public void changeScreenCallBack(String id);
    }
}
