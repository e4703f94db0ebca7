/*
 * Keeps one inflated view that callers attach to their own screen and switch between a loading
 * block and an empty-state block. The constructor inflates loading_help and caches its children
 * once. showLoading, showEmpty and getEmptyView each make the root visible, show one block and
 * hide the other, and for empty states they fill the icon and texts by type. A tap on the root
 * itself is reported through OnReloadListener. The shopping-cart state also labels a button by the
 * user's login flag.
 */
package com.braderex.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助加载view
 */
public class LoadingHelp implements View.OnClickListener{
    private TextView tvLoading,tvTitle,tvSubTitle;
    private View loadingView,loadEmpty;
    private LinearLayout llClick;
    private ImageView ivNoIcon;
    private View root;
    private Context mContext;
    private OnReloadListener listener;

    public LoadingHelp(Context context){
        mContext = context;
        root = LayoutInflater.from(context).inflate(R.layout.loading_help,null);
        findView();
    }

    private void findView() {
        tvLoading = (TextView) root.findViewById(R.id.tv_loading_help);
        loadingView = root.findViewById(R.id.ll_loading);

        loadEmpty = root.findViewById(R.id.ll_empty);
        ivNoIcon = (ImageView) root.findViewById(R.id.iv_empty_icon);
        tvTitle = (TextView) root.findViewById(R.id.tv_empty_title);
        tvSubTitle = (TextView) root.findViewById(R.id.tv_empty_subtitle);
        llClick= (LinearLayout) root.findViewById(R.id.ll_empty_onclick);

        // Taps on the root are the reload trigger; onClick runs onReload only when the clicked
        // view is this root.
        root.setOnClickListener(this);
    }

    public View getRootView(){
        return root;
    }

    public void setVisable(){
        getRootView().setVisibility(View.VISIBLE);
    }
    public void setGone(){
        getRootView().setVisibility(View.GONE);
    }
    public void showLoading(){
        setVisable();
        loadingView.setVisibility(View.VISIBLE);
        loadEmpty.setVisibility(View.GONE);
    }
    /**
     * The label is replaced only when EmptyUtils reports that the string has content; otherwise
     * the last label stays, and the view then shows as in showLoading().
     */
    public void showLoading(String loadStr){
        if (!EmptyUtils.isEmpty(loadStr)) {
            tvLoading.setText(loadStr);
        }
        showLoading();
    }
    public void showEmpty(EmptyType emptyType){
        setVisable();
        loadingView.setVisibility(View.GONE);
        loadEmpty.setVisibility(View.VISIBLE);
        changeEmptyByType(emptyType,null);
    }
    /**
     * 点击跳转购物车
     */
    public void showEmpty(EmptyType emptyType,View.OnClickListener onClickListener){
        setVisable();
        loadingView.setVisibility(View.GONE);
        loadEmpty.setVisibility(View.VISIBLE);
        changeEmptyByType(emptyType,onClickListener);
    }
    /**
     * 返回每个界面要设置到view的RootView
     */
    public View getEmptyView(EmptyType emptyType){
        setVisable();
        loadingView.setVisibility(View.GONE);
        loadEmpty.setVisibility(View.VISIBLE);
        changeEmptyByType(emptyType,null);
        return getRootView();
    }

    /**
     * 点击重新加载数据监听
     */
    public interface OnReloadListener{
        public void onReload();
    }

    /**
     * A new listener takes effect at once; with none set, a root tap does nothing beyond the
     * dispatcher call.
     */
    public void setOnReloadListener(OnReloadListener onReloadListener){
        listener = onReloadListener;
    }
    /**
     * Each call first clears the icon and subtitle listeners, then sets listeners only when
     * non-null for the given type. llClick holds the icon and texts, so it stays visible.
     */
    private void changeEmptyByType(EmptyType emptyType,View.OnClickListener onClickListener){
        int resId,title,subTitle;
        tvSubTitle.setOnClickListener(null);
        // setOnClickListener(null) leaves the clickable flag that an earlier listener turned on,
        // so the flag is cleared on its own; otherwise the view would still take taps.
        tvSubTitle.setClickable(false);
        ivNoIcon.setOnClickListener(null);
        ivNoIcon.setClickable(false);
        if (EmptyType.noCash == emptyType) {
            resId = R.mipmap.no_cash_volume;
            title = R.string.empty_nocash_title;
            subTitle = R.string.empty_nocash_subtitle;
        }else if(EmptyType.noData == emptyType){
            resId = R.mipmap.no_data;
            title =R.string.empty_nodata_title;
            subTitle =R.string.empty_nodata_subtitle;
        }else if(EmptyType.noNetwork == emptyType){
            resId = R.mipmap.no_network;
            title =R.string.empty_nonetwork_title;
            subTitle =R.string.empty_nonetwork_subtitle;
        }else if(EmptyType.noOrders == emptyType){
            resId = R.mipmap.no_orders;
            title =R.string.empty_noorders_title;
            subTitle =R.string.empty_noorders_subtitle;
        }else if(EmptyType.noRecord == emptyType){
            resId = R.mipmap.no_record;
            title =R.string.empty_norecord_title;
            subTitle =R.string.empty_norecord_subtitle;
        }else if(EmptyType.noData == emptyType){
            resId = R.mipmap.no_data;
            title =R.string.empty_nodata_title;
            subTitle =R.string.empty_nodata_subtitle;
        }else if(EmptyType.noInfo == emptyType){
            resId = R.mipmap.no_data;
            title =R.string.empty_nodata_title;
            subTitle =R.string.empty_nodata_subtitle;
            if (onClickListener != null) {
                tvSubTitle.setOnClickListener(onClickListener);
                ivNoIcon.setOnClickListener(onClickListener);
            }
        } else{
            resId = R.mipmap.no_shopping_cart;
            title =R.string.empty_noshaopcart_title;
            subTitle =R.string.empty_noshaopcart_subtitle;
            llClick.setVisibility(View.VISIBLE);
            Button btn = (Button) getRootView().findViewById(R.id.btn_empty);
            //判断用户是否已登录
            if(UserInfo.getUserInfo(mContext).getLogin()){
                btn.setText(mContext.getResources().getString(R.string.to_shopcart));
            } else
                btn.setText(mContext.getResources().getString(R.string.to_login));
            if (onClickListener != null) {
                btn.setOnClickListener(onClickListener);
            }
        }
        ivNoIcon.setImageResource(resId);
        tvTitle.setText(title);
        tvSubTitle.setText(subTitle);
    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        // The clicked view is wrapped in a list and handed to MobileDispatcher, along with this
        // class's path, the method name and its signature, before the click is handled.
        MobileDispatcher.monitorListener(list,"com/braderex/app/view/LoadingHelp","onClick","onClick(Landroid/view/View;)V");
        if (v == root){
            if (listener != null) {
                listener.onReload();
            }
        }
    }
    public enum EmptyType{
        /**
         * 无数据，无网络，无卡券，无订单，无记录，空购物车，无信息
         */
        noData(0),noNetwork(1),noCash(2),noOrders(3),noRecord(4),noShopCart(5),noInfo(6);
        /**
         * Indexes 0 to 6 follow declaration order; noInfo (6) exists here but not in
         * LoadAndEmptyPopup.EmptyType, so the two enums are not interchangeable.
         */
        public int type;
        EmptyType(int index){type=index;}
    }
}
