/*
 * Static entry points that open the pay module's screens through ARouter. Each one builds a route
 * from PayModuleUriList, attaches its arguments as named extras and navigates. Screens that report
 * a result back are opened from an Activity with a request code; the rest need only a Context.
 */
package com.braderex.app.lib.common.module.pay.router;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.braderex.app.lib.common.module.pay.bean.BankCardBean;

public class PayModuleManager {

    /**
     * 快速购买
     */
    public static final int QUICK_ORDER = 1;

    /**
     * 标准购买
     */
    public static final int STANDARD_ORDER = 2;

    /**
     * isQuickOrder is expected to be QUICK_ORDER (1) or STANDARD_ORDER (2) but is passed through
     * unchecked; payAmount travels as a double extra.
     */
    public static void openPayOrder(Context context, String orderId, double payAmount, int isQuickOrder, boolean hasThirdPartGood) {
        // Extra keys such as orderId must match the names the target screen reads, or the value is
        // simply absent there.
        ARouter.getInstance().build(PayModuleUriList.PAY_ORDER_ACTIVITY)
                .withString("orderId", orderId)
                .withInt("isQuickOrder", isQuickOrder)
                .withDouble("payAmount", payAmount)
                .withBoolean("hasThirdPartGood", hasThirdPartGood)
                .navigation(context);
    }

    /**
     * Always sends isQuickOrder = QUICK_ORDER (1), whatever order the id names.
     */
    public static void openOfflinePay(Context context, String orderId) {
        ARouter.getInstance().build(PayModuleUriList.OFFLINE_PAY_ACTIVITY)
                .withString("orderId", orderId)
                .withInt("isQuickOrder", QUICK_ORDER)
                .navigation(context);
    }

    /**
     * The outcome returns to activity.onActivityResult under requestCode; pageType is forwarded
     * without checks.
     */
    public static void openPayPassword(Activity activity, int pageType, int requestCode) {
        ARouter.getInstance().build(PayModuleUriList.PAY_PASSWORD_ACTIVITY)
                .withInt("pageType", pageType)
                .navigation(activity, requestCode);
    }

    public static void openBankCardForm(Context context) {
        ARouter.getInstance().build(PayModuleUriList.BANK_CARD_FORM_ACTIVITY)
                .navigation(context);
    }

    /**
     * The card travels as a Serializable extra under the key cardBean.
     */
    public static void openBankCardConfirm(Context context, BankCardBean cardBean) {
        ARouter.getInstance().build(PayModuleUriList.BANK_CARD_CONFIRM_ACTIVITY)
                .withSerializable("cardBean", cardBean)
                .navigation(context);
    }

    public static void openServiceAgreement(Context context) {
        ARouter.getInstance().build(PayModuleUriList.SERVICE_AGREEMENT_ACTIVITY)
                .navigation(context);
    }

    /**
     * The parameters come in the order mobile, orderNo, acctNoId, which differs from the order the
     * extras are attached, so callers pass mobile first.
     */
    public static void openVerificationCode(Context context, String mobile, String orderNo, String acctNoId) {
        ARouter.getInstance().build(PayModuleUriList.VERIFICATION_CODE_ACTIVITY)
                .withString("orderNo", orderNo)
                .withString("acctNoId", acctNoId)
                .withString("mobile", mobile)
                .navigation(context);
    }

    public static void openBankCardList(Context context) {
        ARouter.getInstance().build(PayModuleUriList.BANK_CARD_LIST_ACTIVITY)
                .navigation(context);
    }

    /**
     * Like openPayPassword, but with no extras.
     */
    public static void openQuickPayPassword(Activity activity, int requestCode) {
        ARouter.getInstance().build(PayModuleUriList.QUICK_PAY_PASSWORD_ACTIVITY)
                .navigation(activity, requestCode);
    }
}
