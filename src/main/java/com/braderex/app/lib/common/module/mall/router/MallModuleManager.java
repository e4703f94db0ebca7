/*
 * Builds ARouter navigations to the mall module's screens and fragments. Each static method takes
 * a path constant from MallModuleUriList and attaches its arguments as typed extras under fixed
 * string keys. It then either starts the target or, for the two invoice fragments, returns the
 * instance ARouter creates. The class holds no state; callers and the receiving screens share only
 * the key names, so a receiver must read each extra under the same key and with the same type used
 * here. The one private helper converts a member-order subject into the confirm-order subject
 * type, so both kinds can open the same information screen.
 */
package com.braderex.app.lib.common.module.mall.router;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.braderex.app.lib.common.module.mall.bean.InvoiceInformationBean;
import com.braderex.app.lib.common.module.mall.bean.MallConfirmOrderBean;
import com.braderex.app.lib.common.module.mall.bean.MallHomeAndLinkBean;
import com.braderex.app.lib.common.module.mall.bean.MemberConfirmOrderBean;

import static com.braderex.app.lib.common.module.mall.router.MallModuleUriList.*;

public class MallModuleManager {
    /**
     * Extra keys shared with the receiving mall screens: openMall and openMallForResult store the
     * mall id under mallId, and openGoodsList stores the position and the serialized bean under
     * the other two.
     */
    public static final String KEY_MALL_ID = "mallId";
    public static final String KEY_POSITION = "position";
    public static final String KEY_MALL_HOME_AND_LINK_BEAN = "mallHomeAndLinkBean";

    /**
     * 打开商城主页
     *
     * @param context
     * @param mallId
     */
    public static void openMall(Context context, String mallId) {
        // Given a Context, ARouter starts the activity from that context, with mallId carried as a
        // String extra.
        ARouter.getInstance().build(PATH_MALL_ACTIVITY)
                .withString(KEY_MALL_ID, mallId).navigation(context);
    }

    /**
     * 打开商城主页
     *
     * @param activity
     * @param mallId
     */
    public static void openMallForResult(Activity activity, String mallId, int requestCode) {
        // navigation(activity, requestCode) starts the screen with startActivityForResult, so the
        // result comes back to this activity's onActivityResult under requestCode; ARouter starts
        // it without a result if requestCode is negative.
        ARouter.getInstance().build(PATH_MALL_ACTIVITY)
                .withString(KEY_MALL_ID, mallId).navigation(activity, requestCode);
    }

    /**
     * 打开商品列表
     *
     * @param activity
     * @param position
     */
    public static void openGoodsList(Activity activity, int position, MallHomeAndLinkBean mallHomeAndLinkBean) {
        // The bean is put in as a Serializable extra, so its whole object graph is serialized when
        // the intent is sent and every object it references must be serializable.
        ARouter.getInstance().build(PATH_MALL_GOODS_LIST_ACTIVITY)
                .withInt(KEY_POSITION, position)
                .withSerializable(KEY_MALL_HOME_AND_LINK_BEAN, mallHomeAndLinkBean)
                .navigation(activity);
    }

    /**
     * 打开购物车
     *
     */
    public static void openShopCart() {
        // No context is given, so ARouter launches from its application context and adds
        // FLAG_ACTIVITY_NEW_TASK because that context is not an Activity.
        ARouter.getInstance().build(PATH_SHOP_CART_ACTIVITY).navigation();
    }

    /**
     * 打开确认订单
     *
     * @param buyType          购买类型
     * @param activityId       活动ID
     * @param favouredCategory 优惠类型
     * @param quantity         数量
     * @param rightTypeId      权益类别
     * @param rightValueId     权益ID
     * @param skuId            商品规格ID
     * @param fastPlaceOrder   是否用快速购买单个商品结算
     * @param mainSkuId        主商品规格ID
     * @param goodsInstId      商品ID
     * @param price            商品价格
     */
    public static void openConfirmOrderWithDetails(@NonNull Activity activity,
                                                   @NonNull String buyType, @Nullable int activityId,
                                                   @Nullable int favouredCategory, @Nullable int quantity,
                                                   @Nullable int rightTypeId, @Nullable int rightValueId,
                                                   @Nullable int skuId, @Nullable int fastPlaceOrder,
                                                   @Nullable String mainSkuId, @Nullable String goodsInstId,
                                                   double price) {
        // Each argument is written under a literal key equal to its parameter name. The int values
        // are always present because primitives can't be null, while mainSkuId and goodsInstId may
        // be stored as null strings. price goes in as a double, so 99.5 is read back as 99.5 with
        // getDoubleExtra.
        ARouter.getInstance().build(PATH_MALL_CONFIRM_ORDER_ACTIVITY)
                .withString("buyType", buyType)
                .withInt("activityId", activityId)
                .withInt("favouredCategory", favouredCategory)
                .withInt("quantity", quantity)
                .withInt("rightTypeId", rightTypeId)
                .withInt("rightValueId", rightValueId)
                .withInt("skuId", skuId)
                .withInt("fastPlaceOrder", fastPlaceOrder)
                .withString("mainSkuId", mainSkuId)
                .withString("goodsInstId", goodsInstId)
                .withDouble("price", price)
                .navigation(activity);
    }

    /**
     * 打开确认订单
     */
    public static void openConfirmOrderByBuyType( String buyType) {
        // Only buyType is set here, so the confirm-order screen gets none of the int, string or
        // price extras that openConfirmOrderWithDetails supplies and must handle their absence.
        ARouter.getInstance().build(PATH_MALL_CONFIRM_ORDER_ACTIVITY)
                .withString("buyType", buyType)
                .navigation();
    }

    /**
     * 打开商品详情页
     *
     * @param context
     * @param goodsId
     */
    public static void openGoodsDetail(Context context, String goodsId) {
        // The detail and evaluation screens both take the product id under the key goodsId.
        ARouter.getInstance().build(PATH_GOODS_DETAIL_ACTIVITY)
                .withString("goodsId", goodsId)
                .navigation(context);
    }

    /**
     * 打开商品评价列表
     *
     * @param activity
     * @param goodsId
     */
    public static void openMoreEvaluate(Activity activity, String goodsId) {
        ARouter.getInstance().build(PATH_MORE_EVALUATE_ACTIVITY)
                .withString("goodsId", goodsId)
                .navigation(activity);
    }

    public static void openMemberConfirmOrder(Activity activity, int count, String skuId, String goodId){
        // These key names differ from those of the detail screen: the product id goes under goodId
        // and the quantity under count, so the member confirm-order screen must read these exact
        // names.
        ARouter.getInstance().build(PATH_MEMBER_CONFIRM_ORDER_ACTIVITY)
                .withInt("count", count)
                .withString("skuId", skuId)
                .withString("goodId", goodId)
                .navigation(activity);
    }

    /**
     * 相似商品列表
     * @param activity
     * @param goodsId
     * @param goodsPic
     * @param goodsTitle
     * @param goodsPrice
     */
    public static void openSimilarGoodsList(Activity activity,String goodsId,String goodsPic,String goodsTitle,double goodsPrice){
        // Sends the source product's id, picture and title as strings and its price as a double
        // under goodsPrice.
        ARouter.getInstance().build(PATH_SIMILAR_GOODS_LIST_ACTIVITY)
                .withString("goodsId", goodsId)
                .withString("goodsPic", goodsPic)
                .withString("goodsTitle", goodsTitle)
                .withDouble("goodsPrice", goodsPrice)
                .navigation(activity);

    }

    /**
     * 打开拼卡页面
     * @param activity
     * @param taskCode
     * @param itemDetail
     */
    public static void openPutTogetherCard(Activity activity, String taskCode, String itemDetail) {
        // Three overloads target the same put-together-card screen with different extras. This one
        // sends taskCode, the next sends activityId and activityType, and the third sends
        // activityId and starts for a result. All three use the item_detail key.
        ARouter.getInstance().build(PATH_PUT_TOGETHER_CARD_ACTIVITY)
                .withString("taskCode", taskCode)
                .withString("item_detail", itemDetail)
                .navigation(activity);
    }

    /***
     * 打开拼卡页面
     * @param activity
     * @param activityId 活动id
     * @param itemDetail
     */
    public static void openPutTogetherCard(Activity activity, String activityId, String itemDetail, String activityType) {
        ARouter.getInstance().build(PATH_PUT_TOGETHER_CARD_ACTIVITY)
                .withString("activityId", activityId)
                .withString("item_detail", itemDetail)
                .withString("activityType", activityType)
                .navigation(activity);
    }

    /**
     * Unlike the other two overloads, this one starts for a result, delivered to the given
     * activity under requestCode, and it sends no activityType.
     */
    public static void openPutTogetherCard(Activity activity, String activityId, String itemDetail, int requestCode) {
        ARouter.getInstance().build(PATH_PUT_TOGETHER_CARD_ACTIVITY)
                .withString("activityId", activityId)
                .withString("item_detail", itemDetail)
                .navigation(activity, requestCode);
    }

    /**
     * Invoice extra keys. The fragments store the invoice bean under KEY_SHOW_INVOICE and the
     * title type under KEY_TITLE_TYPE, while the invoice activities use KEY_INVOICE_INFORMATION
     * and KEY_INVOICE_TYPE for the same values. Each receiver must read the pair of keys its
     * launcher writes.
     */
    public static final String KEY_INVOICE_INFORMATION = "invoice_information";
    public static final String KEY_INVOICE_TYPE = "invoice_type";
    public static final String KEY_SHOW_INVOICE = "show_invoice";
    public static final String KEY_TITLE_TYPE = "title_type";
    public static final String KEY_DEFAULT_SHOW = "defaultShow";
    public static final String KEY_VIP_AND_COMMONE_TYPE = "VipAndCommoneType";
    public static final String KEY_VIP_TYPE = "VipType";
    public static final String KEY_COMMONE_TYPE = "commoneType";
    public static final String KEY_SUB_ORDER_ID = "subOrderId";
    public static final String KEY_AMOUNT = "amount";
    public static final String VALUE_TYPE_1 = "1";
    public static final String VALUE_TYPE_2 = "2";
    public static final String KEY_CONTRACT = "contract";
    public static final String KEY_PERFECT = "perfect";


    /**
     * For a fragment path, ARouter's navigation() creates a new fragment instance and sets the
     * extras as its arguments, so the caller receives an unattached fragment and must add it to a
     * FragmentManager itself.
     */
    public static Fragment getCommonInvoiceFragment(InvoiceInformationBean invoiceInformationBean, String titleType, String defaultShow, String subOrderId, String amount) {
        return (Fragment) ARouter.getInstance().build(PATH_COMMON_INVOICE_FRAGMENT)
                .withSerializable(KEY_SHOW_INVOICE, invoiceInformationBean)
                .withString(KEY_TITLE_TYPE, titleType)
                .withString(KEY_DEFAULT_SHOW, defaultShow)
                .withString(KEY_SUB_ORDER_ID,subOrderId)
                .withString(KEY_AMOUNT,amount)
                .navigation();
    }

    /**
     * Carries the same extras as the common invoice fragment, except for defaultShow.
     */
    public static Fragment getSpecialInvoiceFragment(InvoiceInformationBean invoiceInformationBean, String titleType,String subOrderId, String amount) {
        return (Fragment) ARouter.getInstance().build(PATH_SPECIAL_INVOICE_FRAGMENT)
                .withSerializable(KEY_SHOW_INVOICE, invoiceInformationBean)
                .withString(KEY_TITLE_TYPE, titleType)
                .withString(KEY_SUB_ORDER_ID,subOrderId)
                .withString(KEY_AMOUNT,amount)
                .navigation();
    }

    /**
     * Launches without a context, so the screen starts from ARouter's application context as in
     * openShopCart; the bean goes under invoice_information and titleType under invoice_type.
     */
    public static void openInvoice(InvoiceInformationBean invoiceInformationBean, String titleType, String defaultShow,String subOrderId, String amount) {
        ARouter.getInstance().build(PATH_INVOICE_ACTIVITY)
                .withSerializable(KEY_INVOICE_INFORMATION, invoiceInformationBean)
                .withString(KEY_INVOICE_TYPE, titleType)
                .withString(KEY_DEFAULT_SHOW, defaultShow)
                .withString(KEY_SUB_ORDER_ID,subOrderId)
                .withString(KEY_AMOUNT, amount)
                .navigation();
    }

    /**
     * Carries the same extras as openInvoice except defaultShow, and sends them to
     * PATH_NEW_INVOICE_ACTIVITY.
     */
    public static void openNewInvoice(InvoiceInformationBean invoiceInformationBean, String titleType,String subOrderId,String amount) {
        ARouter.getInstance().build(PATH_NEW_INVOICE_ACTIVITY)
                .withSerializable(KEY_INVOICE_INFORMATION, invoiceInformationBean)
                .withString(KEY_INVOICE_TYPE, titleType)
                .withString(KEY_SUB_ORDER_ID,subOrderId)
                .withString(KEY_AMOUNT,amount)
                .navigation();
    }

    /**
     * Sends the subject under the key perfect, while openShowUseInformation sends it under
     * contract; vipAndCommoneType goes under the same key in both.
     */
    public static void openPerfectUserInformation(MallConfirmOrderBean.CompactSubjectsBean perfect, String vipAndCommoneType) {
        ARouter.getInstance().build(PATH_PERFECT_USER_INFORMATION)
                .withSerializable(KEY_PERFECT, perfect)
                .withString(KEY_VIP_AND_COMMONE_TYPE, vipAndCommoneType)
                .navigation();
    }

    public static void openShowUseInformation(MallConfirmOrderBean.CompactSubjectsBean contract, String vipAndCommoneType) {
        ARouter.getInstance().build(PATH_SHOW_USE_INFORMATION)
                .withSerializable(KEY_CONTRACT, contract)
                .withString(KEY_VIP_AND_COMMONE_TYPE, vipAndCommoneType)
                .navigation();
    }
    public static void openShowUseInformationFromMember(MemberConfirmOrderBean.SubjectBean contract, String vipAndCommoneType) {
        // The information screen takes a CompactSubjectsBean, so a member subject is first
        // converted by toCompactSubject and then sent exactly as in openShowUseInformation; a null
        // contract throws NullPointerException during the conversion.
        MallConfirmOrderBean.CompactSubjectsBean compactSubject =toCompactSubject(contract);
        ARouter.getInstance().build(PATH_SHOW_USE_INFORMATION)
                .withSerializable(KEY_CONTRACT, compactSubject)
                .withString(KEY_VIP_AND_COMMONE_TYPE, vipAndCommoneType)
                .navigation();
    }
    /**
     * 短信支付
     */
    public static void openSmsPayment(String orderNo,int fastOrderType,double amount) {
        // fastOrderType is sent as an int, amount as a double and orderNo as a String; with no
        // context given, this screen also starts from the application context.
        ARouter.getInstance().build(PATH_SMS_PAYMENT_ACTIVITY)
                .withInt("fastOrderType",fastOrderType)
                .withDouble("amount",amount)
                .withString("orderNo",orderNo)
                .navigation();
    }

    /**
     * Copies seventeen fields one by one into a new bean. Two names differ between the types:
     * identityNo feeds setIdentifyNo and id feeds setSubjectId. The subject type is turned into
     * text by String.valueOf, so a value of 1 becomes "1".
     */
    private static MallConfirmOrderBean.CompactSubjectsBean toCompactSubject( MemberConfirmOrderBean.SubjectBean subject){
        MallConfirmOrderBean.CompactSubjectsBean compactSubjectsBean=new MallConfirmOrderBean.CompactSubjectsBean();
        compactSubjectsBean.setSubjectType(String.valueOf(subject.getSubjectType()));
        compactSubjectsBean.setSubjectName(subject.getSubjectName());
        compactSubjectsBean.setIdentifyNo(subject.getIdentityNo());
        compactSubjectsBean.setProvinceName(subject.getProvinceName());
        compactSubjectsBean.setCityName(subject.getCityName());
        compactSubjectsBean.setAreaName(subject.getAreaName());
        compactSubjectsBean.setDetailAddress(subject.getDetailAddress());
        compactSubjectsBean.setContactPerson(subject.getContactPerson());
        compactSubjectsBean.setMobile(subject.getMobile());
        compactSubjectsBean.setFaxNo(subject.getFaxNo());
        compactSubjectsBean.setEmail(subject.getEmail());
        compactSubjectsBean.setProvinceId(subject.getProvinceId());
        compactSubjectsBean.setCityId(subject.getCityId());
        compactSubjectsBean.setAreaId(subject.getAreaId());
        compactSubjectsBean.setSubjectId(subject.getId());
        compactSubjectsBean.setBusinessLicenseNo(subject.getBusinessLicenseNo());
        compactSubjectsBean.setTelPhone(subject.getTelPhone());
        return compactSubjectsBean;
    }
}
