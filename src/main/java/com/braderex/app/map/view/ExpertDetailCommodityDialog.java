/*
 * Shows an expert's commodity detail in a dialog whose layout is inflated and wired once in the
 * constructor and attached as content only when shown. The close icon, star and service links, and
 * bottom buttons all route through one onClick. There, close hides the dialog, while star and
 * service only show a short toast.
 */
package com.braderex.app.map.view;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.map.helper.MapCommentHelper;
import com.braderex.app.model.BaseBean;
import com.braderex.app.view.RoundLinearLayout;
import com.braderex.kdlibrary.utils.ScreenUtils;
import com.braderex.kdlibrary.utils.T;

import java.util.ArrayList;
import java.util.List;

public class ExpertDetailCommodityDialog extends Dialog implements View.OnClickListener {
    Context mContext;
    private LayoutInflater inflater;
    private View rootView;
    private ScrollView mScrollView;
    private TrademarkAttributeDialog attributeDialog;
    private MapCommentHelper commentHelper;

    /**
     * themeResId is ignored; the dialog always uses R.style.MyDialogStyle, so the 0 passed by the
     * one-argument constructor changes nothing.
     */
    public ExpertDetailCommodityDialog(Context context, int themeResId) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        initView();
    }



    public ExpertDetailCommodityDialog(Context context) {
        this(context, 0);
    }
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initView(){
        inflater = LayoutInflater.from(mContext);
        rootView = inflater.inflate(R.layout.layout_expert_detail_commodity, null);
        // MapCommentHelper gets the root view right after inflation, before any listeners are set.
        commentHelper = new MapCommentHelper(mContext, rootView);

        rootView.findViewById(R.id.iv_expert_detail_commodity_close).setOnClickListener(this);
        rootView.findViewById(R.id.tv_map_detail_bottom_customer_star).setOnClickListener(this);
        rootView.findViewById(R.id.tv_map_detail_bottom_customer_service).setOnClickListener(this);
        rootView.findViewById(R.id.tv_map_detail_bottom_add_cart).setOnClickListener(this);
        rootView.findViewById(R.id.tv_map_detail_bottom_buy_now).setOnClickListener(this);
        mScrollView = (ScrollView) rootView.findViewById(R.id.sv_expert_detail_commodity);
        RoundLinearLayout linearLayout = (RoundLinearLayout) rootView.findViewById(R.id.ll_expert_detail_dialog);
        linearLayout.setOrientation(RoundLinearLayout.VERTICAL);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(mContext,R.drawable.white_expert_dialog_shape));

        RelativeLayout rlRoot = (RelativeLayout) rootView.findViewById(R.id.rl_expert_detail_root);
        // Top padding is 12% of the screen width, truncated; a 1080 px wide screen gives 129 px.
        int topPadding = (int) (ScreenUtils.getScreenWidth(mContext) * 0.12);
        rlRoot.setPadding(0,topPadding,0,0);
    }

    /**
     * Content is set only when not already showing and always uses the view built in initView; the
     * scroll to y=20 is requested before show().
     */
    public void showDialog() {
        if (!isShowing()) {
            setContentView(rootView);
            mScrollView.smoothScrollTo(0,20);
            show();
        }
    }

    public void hideDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Returns three default-constructed BaseBean entries.
     */
    private ArrayList<BaseBean> getTest(){
        ArrayList<BaseBean> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            BaseBean bean = new BaseBean();
            list.add(bean);
        }

        return list;
    }



    /**
     * After the MobileDispatcher.monitorListener report, only the close, star and service ids have
     * cases; add-to-cart and buy-now have listeners but match no case, so tapping them does
     * nothing more.
     */
    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/map/view/ExpertDetailCommodityDialog", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (v.getId()){
            case R.id.iv_expert_detail_commodity_close:
                hideDialog();
                break;
            case R.id.tv_map_detail_bottom_customer_star:
                T.showShort(mContext,"收藏");
                break;
            case R.id.tv_map_detail_bottom_customer_service:
                T.showShort(mContext,"客服");
                break;

        }
    }
}
