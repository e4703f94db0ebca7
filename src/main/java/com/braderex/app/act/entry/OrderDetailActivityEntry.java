/*
 * Routes order-detail navigation. One method opens the generic OrderDetailActivity with no extras.
 * The other picks one of three per-source detail launchers by refId and passes all its arguments
 * through unchanged.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.OrderDetailActivity;

/**
 * 类的作用:订单详情
 */

public class OrderDetailActivityEntry extends BaseActivityEntry {
    public static void toOrderDetailActivity(Activity activity) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        activity.startActivity(intent);
    }

    // 按refId分发：0为汇桔，1为连锐，其余为VIP订单详情
    public static void toActivity(Activity context, int refId, String orderId, String orderTag, String channel) {
        // Every branch forwards the same refId, so the target screen still receives the value that
        // chose it; for example, 5 reaches the VIP screen as 5.
        switch (refId){
            case 0:
                    OrderDetailHuijuActivityEntry.toActivity(context, refId, orderId, orderTag, channel);
                break;
            case 1:
                OrderDetailLianruiActivityEntry.toActivity(context, refId, orderId, orderTag, channel);
                break;
            default:
                OrderDetailVipActivityEntry.toActivity(context, refId, orderId, orderTag, channel);
                break;
        }
    }
}
