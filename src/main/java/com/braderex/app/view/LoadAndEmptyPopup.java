/*
 * Shows a full-size popup that holds either a loading block or an empty-state block, both from one
 * inflated layout. Builder inflates popup_empty and builds the popup the first time either is
 * needed, then reuses both for every later call, so the loading and empty states swap inside one
 * window. showLoading and showEmpty switch which block is visible and drop the popup below the
 * given anchor with no offset; hideLoading dismisses it if it is showing.
 */
package com.braderex.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braderex.app.R;

/**
 * 配置等待动画与无数据提示的PopupWindow
 */
public class LoadAndEmptyPopup extends PopupWindow {
    public LoadAndEmptyPopup(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /**
     * Holds the single content view and popup for one context; hideLoading reads popupWindow
     * directly, so showLoading or showEmpty must run first to create it.
     */
    public static class Builder{
        private TextView tvLoading;
        private Context context;
        private View contentView;
        private PopupWindow popupWindow;

        public Builder(Context context){
            this.context = context;
        }

        public void showLoading(View rootView){
            // The empty block is hidden and the loading block shown here; showEmpty does the
            // reverse.
            getView().findViewById(R.id.ll_empty).setVisibility(View.GONE);
            getView().findViewById(R.id.ll_loading).setVisibility(View.VISIBLE);

            getPopupWindow().showAsDropDown(rootView,0,0);
        }
        public void showEmpty(EmptyType emptyType,View dropView){
            changeEmptyByType(emptyType);
            getPopupWindow().showAsDropDown(dropView,0,0);
        }

        /**
         * Picks the icon, title and subtitle resources by type; noShopCart, any type not listed
         * and null all land in the final branch and get the shopping-cart art.
         */
        private void changeEmptyByType(EmptyType emptyType){
            getView().findViewById(R.id.ll_loading).setVisibility(View.GONE);
            getView().findViewById(R.id.ll_empty).setVisibility(View.VISIBLE);
            int resId;
            int title,subTitle;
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
            }else{
                resId = R.mipmap.no_shopping_cart;
                title =R.string.empty_noshaopcart_title;
                subTitle =R.string.empty_noshaopcart_subtitle;
            }
            ((ImageView)getView().findViewById(R.id.iv_empty_icon)).setImageResource(resId);
            ((TextView)getView().findViewById(R.id.tv_empty_title)).setText(title);
            ((TextView)getView().findViewById(R.id.tv_empty_subtitle)).setText(subTitle);
        }

        /**
         * Inflated with a null parent, so the layout root's own layout_ attributes are not
         * applied; the view is cached and every later lookup reuses it.
         */
        private View getView(){
            if(contentView == null){
                contentView = LayoutInflater.from(context).inflate(R.layout.popup_empty,null);
            }
            return contentView;
        }
        private PopupWindow getPopupWindow(){
            if (popupWindow == null) {
                // Sized MATCH_PARENT on both axes, so the window is not shrunk to the layout's
                // content.
                popupWindow = new LoadAndEmptyPopup(getView(),ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            }
            return popupWindow;
        }
        public void hideLoading(){
            if (popupWindow.isShowing()){
                popupWindow.dismiss();
            }
        }
    }
    public enum EmptyType{
        /**
         * 无数据，无网络，无卡券，无订单，无记录，空购物车
         */
        noData(0),noNetwork(1),noCash(2),noOrders(3),noRecord(4),noShopCart(5);
        /**
         * Holds the index given in the constant list, which matches each constant's ordinal, from
         * noData at 0 to noShopCart at 5.
         */
        public int type;
        EmptyType(int index){type=index;}
    }
}
