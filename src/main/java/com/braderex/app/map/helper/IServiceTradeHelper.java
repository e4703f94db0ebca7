package com.braderex.app.map.helper;

import android.util.SparseArray;
import android.view.View;

/**
 * Spec selection, quantity and cart actions for one item. The spec string is built from
 * getSelectIndexs.
 */
public interface IServiceTradeHelper {
    //获取选中规格
    SparseArray getSelectIndexs();
    //根据选中规格, 获取规格字符
    String getSpecStrByIndexs();
    //根据已经选择的规格更新数据
    void updateInfoBySpec();
    //加入购物车
    void addShopCart();
    //立即购买
    void nowBuyShop();
    //更新数量
    void updateCount();
    //添加数量
    void addCount();
    //减少数量
    void subtractCount();
    //获取数量
    int getCount();
    //是否提交
    boolean isSubmit();
    //获取规格View
    View getSpecView(boolean isFor);
}
