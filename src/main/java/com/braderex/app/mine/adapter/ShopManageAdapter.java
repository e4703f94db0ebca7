/*
 * Binds a shop's goods to rows showing a thumbnail, title, class, price, add time and a status
 * action label. The status string chooses both the label and the click handler: "01" leads to
 * upShelf, "02" leads to offShelf, and every other value leads to deleteGoods, which is also the
 * only case that gets the red background. Each handler first reports the click to
 * MobileDispatcher.monitorListener. It then posts to the tradeGoods path through
 * OkHttpUtil.postByToken using the adapter's mContext.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.serviceshop.bean.MyShopBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopManageAdapter extends CommonAdapter<MyShopBean.DataBean.GoodslistBean> {
    /**
     * The status codes are compared by calling equals on the constant, so a null status is never
     * matched and falls through to the delete branch.
     */
    private final String OFF_SHELF = "01";// 下架
    private final String UP_SHELF = "02";// 上架
    private final String SALES = "03";// 已售

    public ShopManageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_shop_manage;
    }

    @Override
    public void convert(ViewHolder holder, final MyShopBean.DataBean.GoodslistBean model, int position) {
        // A null model skips all binding and leaves the row's views untouched.
        if (model != null) {
            MyShopBean.DataBean.GoodslistBean data = model;
            holder.setImageByUrl(R.id.shop_img, data.getThumb());
            holder.setText(R.id.shop_manage_title, data.getTitle());
            holder.setText(R.id.shop_manage_goodclass, data.getGoodClass());
            // Appending an empty string turns the price into a String for setText.
            holder.setText(R.id.shop_manage_price, data.getPrice() + "");
            holder.setText(R.id.shop_manage_addtime, data.getAddtime());
            final TextView tv_shelf = (TextView) holder.getView(R.id.shop_manage_status);
            View shelves = holder.getView(R.id.tv_shop_manage_goods_shelves);
            // The first time a shelves view is bound, its layout background is saved as a tag
            // under the view's own id, held in a one-element Drawable array.
            if (shelves.getTag(R.id.tv_shop_manage_goods_shelves) == null) {
                shelves.setTag(R.id.tv_shop_manage_goods_shelves, new Drawable[]{shelves.getBackground()});
            }
            // Every bind restores the saved background first. A recycled row that got the red
            // delete background from an earlier item therefore shows the original again, unless
            // this item also takes the delete branch.
            shelves.setBackground(((Drawable[]) shelves.getTag(R.id.tv_shop_manage_goods_shelves))[0]);

            // Example: status "01" shows the off_the_shelf label, and tapping it calls upShelf.
            if (OFF_SHELF.equals(data.getStatus())) {
                tv_shelf.setText(R.string.off_the_shelf);
                tv_shelf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The clicked view is the only element passed to monitorListener, together
                        // with the anonymous class path, the method name and the signature.
                        List<Object> list = new ArrayList<>();
                        list.add(view);
                        MobileDispatcher.monitorListener(list, "com/braderex/app/mine/adapter/ShopManageAdapter$1",
                                "onClick", "onClick(Landroid/view/View;)V");
                        upShelf();
                    }
                });

            } else if (UP_SHELF.equals(data.getStatus())) {
                // Example: status "02" shows the_shelves, and tapping it calls offShelf.
                tv_shelf.setText(R.string.the_shelves);
                tv_shelf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<Object> list = new ArrayList<>();
                        list.add(view);
                        MobileDispatcher.monitorListener(list, "com/braderex/app/mine/adapter/ShopManageAdapter$2",
                                "onClick", "onClick(Landroid/view/View;)V");
                        offShelf();
                    }
                });
            } else {
                tv_shelf.setText(R.string.delete);
                // Only this branch sets the red background, and on tv_shop_manage_goods_shelves, a
                // different view id from the status text.
                holder.setBackground(R.id.tv_shop_manage_goods_shelves, R.drawable.white_red_bg_shape);
                tv_shelf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<Object> list = new ArrayList<>();
                        list.add(view);
                        MobileDispatcher.monitorListener(list, "com/braderex/app/mine/adapter/ShopManageAdapter$3",
                                "onClick", "onClick(Landroid/view/View;)V");
                        deleteGoods();
                    }
                });
            }
        }
    }

    /**
     * 删除商品
     */
    private void deleteGoods() {
        Map<String, Object> map = new HashMap<>();
        // All three actions post to the same tradeGoods path with the map built just above, and
        // their callback is typed to MyShopBean.
        OkHttpUtil.postByToken(mContext,
                "/openapi/V1/mall/tradeGoods", map)
                .build()
                .execute(new BeanCallback<MyShopBean>(mContext) {
                    @Override
                    public void onSuccess(MyShopBean response) {

                    }
                });
    }

    /**
     * 下架商品
     */
    private void offShelf() {
        Map<String, Object> map = new HashMap<>();
        OkHttpUtil.postByToken(mContext,
                "/openapi/V1/mall/tradeGoods", map)
                .build()
                .execute(new BeanCallback<MyShopBean>(mContext) {
                    @Override
                    public void onSuccess(MyShopBean response) {

                    }
                });
    }

    /**
     * 上架商品
     */
    private void upShelf() {
        Map<String, Object> map = new HashMap<>();
        OkHttpUtil.postByToken(mContext,
                "/openapi/V1/mall/tradeGoods", map)
                .build()
                .execute(new BeanCallback<MyShopBean>(mContext) {
                    @Override
                    public void onSuccess(MyShopBean response) {

                    }
                });
    }
}
