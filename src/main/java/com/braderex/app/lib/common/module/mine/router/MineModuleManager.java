/*
 * Opens the pages of the personal-center area through ARouter. Each static method builds a route
 * from a path string, attaches the caller's values as named extras, and then either starts the
 * target or, in three methods, returns the routed object cast to a Fragment. No state is kept, and
 * each call stands alone. Only two methods branch: startRealNameAuth asks InitDataManager whether
 * real-name auth is hidden, and openJianJie picks the extra key from its type. Methods that take
 * an Activity and a request code start the page for a result, so that Activity's onActivityResult
 * receives it; the two Fragment-taking methods build a plain Intent so the result reaches the
 * fragment instead.
 */
package com.braderex.app.lib.common.module.mine.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.braderex.app.lib.common.manager.InitDataManager;
import com.braderex.app.lib.common.module.mine.bean.AddressBean;
import com.braderex.app.lib.common.module.mine.bean.AuthBean;
import com.braderex.app.lib.common.module.mine.bean.AuthInfoBean;
import com.braderex.app.lib.common.module.mine.bean.ContractBodyBean;
import com.braderex.app.lib.common.module.mine.bean.NewContractBodyBean;
import com.braderex.app.lib.common.module.mine.bean.NotifyListBean;
import com.braderex.app.lib.common.module.mine.bean.OrderDetailBean;
import com.braderex.app.lib.common.module.mine.bean.RealNameCertificationInfoBean;
import com.braderex.app.lib.common.module.mine.bean.ServiceProgressBean;
import com.braderex.app.lib.common.module.mine.bean.ShopServiceBean;
import com.braderex.app.lib.common.module.mine.bean.TransactionRecordBean;
import com.braderex.app.lib.common.module.mine.bean.TypeBean;
import com.braderex.app.lib.pub.arouter.RouterManager;
import com.braderex.app.lib.pub.utils.SimpleToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and no fields, so callers never create an instance. Route paths and
 * extra keys here must match exactly what the receiving pages register and read.
 */
public class MineModuleManager {

    /**
     * The no-argument navigation() returns the routed object instead of starting a page. The cast
     * to the support Fragment type therefore relies on the route being registered as that type.
     */
    public static Fragment getPersonFragment() {
        return (Fragment) ARouter.getInstance().build("/mine/PersonFragment")
                .navigation();
    }

    /**
     * Starts the settings page from the given context and sends no extras.
     */
    public static void openSettings(Context mContext) {
        ARouter.getInstance().build("/mine/SetActivity").navigation(mContext);
    }

    /**
     * The path string is looked up exactly as written, spelling included, so it must match the
     * registered route character for character.
     */
    public static void openPersonalInfo(Context mContext) {
        ARouter.getInstance()
                .build("/mine/PersionInforMationActivity").navigation(mContext);
    }


    /**
     * Returns the routed object cast to Fragment, with shopType passed under the "type" key for
     * the receiver to read as an int.
     */
    public static Fragment getCollectionFragment(int shopType) {
        return (Fragment) ARouter.getInstance()
                .build("/mine/CollectionActivity").withInt("type", shopType).navigation();
    }

    /**
     * Same fragment lookup as getPersonFragment, with no arguments and no extras.
     */
    public static Fragment getCouponFragment() {
        return (Fragment) ARouter.getInstance()
                .build("/mine/CouponActivity").navigation();
    }

    public static void startRealNameAuth(String comeFrom) {
        // Reads the hidden flag on every call, so a change to it in InitDataManager takes effect
        // on the next call without any caching here.
        boolean isRealnameHidden = InitDataManager.getInstance().isRealnameHidden();
        if (!isRealnameHidden){
            // The comeFrom string travels under "type", which the auth page reads to learn where
            // the flow started.
            ARouter.getInstance()
                    .build("/mine/RealNameAuthActivity").withString("type", comeFrom).navigation();
        }else{
            // When the flag is set, no page opens and the user only sees this toast message.
            SimpleToast.showToast("认证功能升级中，请去pc操作");
        }

    }

    //跳转到实名认证
    public static void openRealNameAuthPage() {
        // Same route as startRealNameAuth, but this skips the hidden check and sends no "type"
        // extra, so the receiver must cope with that extra being absent.
        ARouter.getInstance()
                .build("/mine/RealNameAuthActivity").navigation();
    }

    //跳转到企业实名认证
    public static void openCompanyRealNameAuth(AuthInfoBean authInfoBean) {
        // The bean goes under "data" through withSerializable, the same key the personal auth
        // routes below use for their AuthInfoBean.
        ARouter.getInstance()
                .build("/mine/RealNameAuthComActivity").withSerializable("data", authInfoBean).navigation();
    }

    //跳转到个人实名认证
    public static void openPersonalRealNameAuth(String companyName, AuthInfoBean authInfoBean) {
        // companyName is sent under "type", not under a name-related key, alongside the bean under
        // "data".
        ARouter.getInstance()
                .build("/mine/RealNameAuthPerActivity").withString("type", companyName)
                .withSerializable("data", authInfoBean).navigation();
    }

    //跳转到个人实名认证下一步
    public static void openPersonalRealNameAuthTwo(AuthInfoBean authInfoBean, AuthBean authBean) {
        // Carries two beans on one route: AuthInfoBean as "data" and AuthBean as "authBean".
        ARouter.getInstance()
                .build("/mine/RealNameAuthPerTwoActivity")
                .withSerializable("data", authInfoBean)
                .withSerializable("authBean", authBean).navigation();
    }

    //跳转到选择行业
    public static void openChooseIndustry(Activity activity, int extra, AuthInfoBean.CategoryList data) {
        // The int named extra is the request code, not an extra. The chosen category bean rides
        // under the "extra" key, and the result comes back to the activity's onActivityResult with
        // that request code.
        ARouter.getInstance()
                .build("/mine/ChooseIndustryActivity")
                .withSerializable("extra", data)
                .navigation(activity, extra);
    }

    public static void openContractBodyList(int type) {
        // Plain start without a result; the receiver gets "type" and no "come" value.
        ARouter.getInstance().build("/mine/ContractBodyListActivity")
                .withInt("type", type)
                .navigation();
    }

    //传入 Activity 跳转
    public static void openContractBodyListForResult(Activity activity, int requestCode, int type, String come) {
        // Same route as openContractBodyList, but started for a result, and it adds the come
        // string under "come".
        ARouter.getInstance().build("/mine/ContractBodyListActivity")
                .withInt("type", type)
                .withString("come", come)
                .navigation(activity, requestCode);
    }

    public static void openContractType(int type) {
        // Sends only the type as "type", with no result expected.
        ARouter.getInstance().build("/mine/ContractTypeActivity")
                .withInt("type", type)
                .navigation();
    }

    public static void openEditContractDetail(ContractBodyBean.SubjectListBean subjectListBean, int type, int Contract_Type) {
        // Sends the subject bean as "data" plus two ints. Contract_Type is sent under a key
        // spelled exactly like the parameter, capitals and underscore included.
        ARouter.getInstance().build("/mine/EditContractDetailActivity")
                .withSerializable("data", subjectListBean)
                .withInt("type", type)
                .withInt("Contract_Type", Contract_Type)
                .navigation();
    }

    public static void openCompanyInformation(Context activity) {
        // ARouter takes the group from the first path segment, so this route loads from the set
        // group rather than mine, like the feedback route below.
        ARouter.getInstance().build("/set/CompanyInformationActivity").navigation(activity);
    }

    public static void openDiscountCoupon(Context activity) {
        // Starts the coupon page with no extras; it is a separate route from the coupon fragment
        // above.
        ARouter.getInstance().build("/mine/DiscountCouponActivity").navigation(activity);
    }

    public static void openOpinionFeedback(Context activity) {
        // Also routed under the set group; no extras.
        ARouter.getInstance().build("/set/OpinionFeedBackActivity").navigation(activity);
    }


    public static void openOrderList(Context activity, int type) {
        // type is sent under "orderlist_type", not "type".
        ARouter.getInstance().build("/mine/NewOrderListActivity").withInt("orderlist_type", type).navigation(activity);
    }

    public static void openMyEvaluate(Context activity, Boolean isSell) {
        // isSell is a boxed Boolean that withBoolean unboxes, so passing null throws
        // NullPointerException before any navigation.
        ARouter.getInstance().build("/mine/MyEvaluateActivity").withBoolean("isSeller", isSell).navigation(activity);
    }

    public static void openAboutUs() {
        // No context is passed, so ARouter starts the page from its own context.
        ARouter.getInstance().build("/mine/AboutUSActivity").navigation();
    }

    public static void openNewOrderDetail(int surplueTime, String subOrderId,String syncStatus) {
        // surplueTime goes under "sale"; subOrderId and syncStatus go under their own names.
        ARouter.getInstance().build("/mine/NewOrderDetailActivity").withInt("sale", surplueTime).withString("subOrderId", subOrderId)
                .withString("syncStatus", syncStatus)
                .navigation();
    }

    public static void openSubmitMainBody(OrderDetailBean.OrderDetailGoodsListBean data) {
        // The order goods bean is the only extra, under "data".
        ARouter.getInstance().build("/mine/SubmitMainBodyActivity")
                .withSerializable("data", data)
                .navigation();
    }

    public static void openEntrustPerson(String goodsId, String mineOrderNo, String suborderNo, int categoryid) {
        // goodsId is sent as "skuId", mineOrderNo as "mainOrderNo", suborderNo as "subOrderNo" and
        // categoryid as "categoryId". Receivers read these keys, not the parameter names.
        ARouter.getInstance().build("/mine/EntrustPersonActivity").withString("skuId", goodsId).withString("mainOrderNo", mineOrderNo)
                .withString("subOrderNo", suborderNo)
                .withInt("categoryId", categoryid)
                .navigation();
    }

    public static void openAgreement(String heTongId) {
        // The contract id is sent as "heTongId".
        ARouter.getInstance().build("/mine/AgreementActivity")
                .withString("heTongId", heTongId)
                .navigation();
    }

    public static void openServiceSchedule(List<OrderDetailBean.OperationlogListBean> serverOperationlog, ServiceProgressBean datas) {
        // The operation-log list is cast to Serializable, so callers must pass a List whose class
        // is serializable, such as ArrayList, or the cast throws ClassCastException. The progress
        // bean goes as "data".
        ARouter.getInstance().build("/mine/ServiceScheduleActivity").withSerializable("data", datas).withSerializable("serverOperationlog", (Serializable) serverOperationlog).navigation();
    }

    public static void openLabelItem(int type, ShopServiceBean.DetailBean.RegistcategoryBean registcategoryBean, ShopServiceBean.DetailBean.SubRegistCategoryList subRegistCategoryList) {
        // Sends the category bean as "data", the sub-category bean as "dataSub" and type as
        // "type".
        ARouter.getInstance().build("/mine/LabelItemActivity")
                .withSerializable("data", registcategoryBean)
                .withSerializable("dataSub", subRegistCategoryList)
                .withInt("type", type)
                .navigation();
    }

    public static void openConfirmRefund(String mainOrderNo, String suborderNo) {
        // mainOrderNo travels under "goodsInstId" and suborderNo under "subOrderId", so those are
        // the keys the refund page reads.
        ARouter.getInstance().build("/mine/ConfirmRefundActivity").withString("goodsInstId", mainOrderNo).withString("subOrderId", suborderNo)
                .navigation();
    }

    public static void openAddEvaluate(Activity activity, String goodsInstId, String orderId, int requestCode) {
        // Result form: the activity's onActivityResult receives requestCode when the evaluate page
        // returns.
        ARouter.getInstance().build("/mine/AddEvaluateActivity")
                .withString("goodsInstId", goodsInstId)
                .withString("orderId", orderId)
                .navigation(activity, requestCode);
    }

    public static void openAddEvaluateNoResult(String goodsInstId, String orderId) {
        // Same route and extras as openAddEvaluate but with no request code, so no result comes
        // back to the caller.
        ARouter.getInstance().build("/mine/AddEvaluateActivity")
                .withString("goodsInstId", goodsInstId)
                .withString("orderId", orderId)
                .navigation();
    }

    public static void openReplyEvaluate(Activity activity, String goodsInstId, String orderId, String buyerId, int requestCode) {
        // Result form of the reply page, with three string extras plus the request code.
        ARouter.getInstance().build("/mine/ReplyEvaluateActivity")
                .withString("goodsInstId", goodsInstId)
                .withString("orderId", orderId)
                .withString("buyerId", buyerId)
                .navigation(activity, requestCode);
    }

    public static void openReplyEvaluateNoResult(String goodsInstId, String orderId, String buyerId) {
        // Same extras as openReplyEvaluate without a result.
        ARouter.getInstance().build("/mine/ReplyEvaluateActivity")
                .withString("goodsInstId", goodsInstId)
                .withString("orderId", orderId)
                .withString("buyerId", buyerId)
                .navigation();
    }

    public static void openShopServiceDetail(int shopType,String isCommented,String orderStatus,String goodsInstId,String operateType) {
        // All five values go out under their parameter names, and shopType is the only int among
        // them.
        ARouter.getInstance().build("/mine/ShopServiceDetailActivity")
                .withString("goodsInstId", goodsInstId)
                .withInt("shopType", shopType)
                .withString("isCommented", isCommented)
                .withString("orderStatus", orderStatus)
                .withString("operateType", operateType)
                .navigation();
    }


    public static void openSetNickName(Activity context, String persionName, int requestCode) {
        // The name is sent as "persionName", spelled as the receiver reads it; the result returns
        // with requestCode.
        ARouter.getInstance().build("/mine/SetNickNameActivity")
                .withString("persionName", persionName)
                .navigation(context, requestCode);
    }


    public static void openCompanyName(Activity context, String companyName, int requestCode) {
        // The name is sent as "company_name"; result form.
        ARouter.getInstance().build("/mine/CompanyNameActivity")
                .withString("company_name", companyName)
                .navigation(context, requestCode);
    }

    /**
     * 行业
     */
    public static void openHangYe(Activity context, String companyHangyeType, int requestCode) {
        // The industry type string is sent as "hangye_type"; result form.
        ARouter.getInstance().build("/mine/HangYeActivity")
                .withString("hangye_type", companyHangyeType)
                .navigation(context, requestCode);
    }

    /**
     * 个人简介,专长领域,企业简介
     * 类型同时作为 requestCode
     */
    public static void openJianJie(Activity context, int type, String data) {
        // The Postcard is held in a local so extras can be added conditionally before the single
        // navigation call.
        Postcard build = ARouter.getInstance().build("/mine/JianJieActivity");
        // Type picks which text key carries data: 4, 5 or 6. Any other type sends data nowhere,
        // and only jianjie_type reaches the page. Example: type 5 puts data under
        // "shancahng_lingyu", sets jianjie_type to 5 and starts for result with request code 5.
        if (type==4){
            build.withString("persion_jianjie", data);//个人简介
        }else if (type==5){
            build.withString("shancahng_lingyu", data);//专长领域
        }else if (type==6){
            build.withString("company_jianjie", data);//企业简介
        }
        // Sent for every type, including those outside 4 to 6.
        build.withInt("jianjie_type", type);
        // Type doubles as the request code, so the calling activity's onActivityResult sees 4, 5
        // or 6, and those codes must not be reused there for other pages.
        build.navigation(context, type);
    }


    //跳转到编辑收货地址
    public static void openEditAddress(int type) {
        // Sends only the int under "receive_address", with no address bean.
        ARouter.getInstance().build("/mine/EditAddressActivity")
                .withInt("receive_address", type)
                .navigation();
    }

    //跳转到编辑收货地址
    public static void openEditAddressWithBean(int type,AddressBean addressBean ) {
        // Same route and key as openEditAddress, plus the address bean under "address_bean".
        ARouter.getInstance().build("/mine/EditAddressActivity")
                .withInt("receive_address", type)
                .withSerializable("address_bean",addressBean)
                .navigation();
    }

    public static void openReceiveAddress() {
        // Opens the address list with no extras and no result.
        ARouter.getInstance().build("/mine/ReceiveAddressActivity")
                .navigation();
    }

    public static void openReceiveAddressFrom(Activity context,
                                              String addressSave,
                                              int requestCode) {
        // addressSave is sent under "come", and the chosen result returns with requestCode.
        ARouter.getInstance().build("/mine/ReceiveAddressActivity")
                .withString("come", addressSave)
                .navigation(context, requestCode);

    }

    public static void openChooseType(Activity context, int extra, int requestCode) {
        // Here "extra" carries an int, unlike openChooseIndustry, where the same key carries a
        // bean.
        ARouter.getInstance().build("/mine/ChooseTypeActivity")
                .withInt("extra", extra)
                .navigation(context, requestCode);
    }


    public static void openIndustryType(Activity context,
                                        TypeBean typeBean,
                                        int come_extra,
                                        int requestCode) {
        // typeBean goes under "extra" and come_extra under its own name; result form.
        ARouter.getInstance().build("/mine/IndustryTypeActivity")
                .withSerializable("extra", typeBean)
                .withInt("come_extra", come_extra)
                .navigation(context, requestCode);
    }

    public static void openPushSetting() {
        // No context and no extras.
        ARouter.getInstance().build("/mine/PushSettingActivity").navigation();
    }

    public static void openCertificate(String mineCrtfctnIntgyCddCopyr) {
        // The argument is sent as "url".
        ARouter.getInstance().build("/mine/CertificateActivity")
                .withString("url", mineCrtfctnIntgyCddCopyr)
                .navigation();
    }

    public static void openChangePayPassword(int type) {
        // Sends only the type as "type".
        ARouter.getInstance().build("/mine/ChangePayPassWordActivity")
                .withInt("type", type)
                .navigation();
    }

    public static void openMemberWeb(String url) {
        // The url is passed on as given, under "url", with no checks here.
        ARouter.getInstance().build("/mine/MemberWebActivity")
                .withString("url", url)
                .navigation();
    }

    public static void openEvaluateDetails(boolean isSeller, String goodsInstId, String orderId, String buyerId) {
        // Sends the seller flag and three ids under their own names, with no result.
        ARouter.getInstance().build("/mine/EvaluateDetailsActivity")
                .withBoolean("isSeller", isSeller)
                .withString("goodsInstId", goodsInstId)
                .withString("orderId", orderId)
                .withString("buyerId", buyerId)
                .navigation();

    }

    public static void openChangePayPassword2(int i, String code) {
        // A separate route whose path ends in 2; i goes under "type" and code under "code".
        ARouter.getInstance().build("/mine/ChangePayPassWordActivity2")
                .withInt("type", i)
                .withString("code", code)
                .navigation();
    }

    public static void openPriLetterContacts(NotifyListBean data) {
        // The whole NotifyListBean goes under the key "send_id", not an id string.
        ARouter.getInstance().build("/mine/NotifyPriLetterContactsActivity")
                .withSerializable("send_id", data)
                .navigation();
    }


    //传参数 (回调需要对应的Fg的)
    public static void startPriLetterContactsForResult(Fragment fragment,
                                                       NotifyListBean data,
                                                       int requestCode){
        // Builds a plain Intent instead of using ARouter, so fragment.startActivityForResult
        // delivers the result to this fragment's onActivityResult. The fragment must be attached,
        // since getContext() returns null otherwise.
        Intent intent = new Intent(fragment.getContext(),
                RouterManager.resolveClass(
                        "/mine/NotifyPriLetterContactsActivity"));
        // Uses the same "send_id" key as openPriLetterContacts, so the receiving page reads one
        // extra however it was opened.
        intent.putExtra("send_id", data);//参数
        fragment.startActivityForResult(intent,requestCode);
    }

    public static void openUpLoadPhoto(Activity context,
                                       List<String> imageUnits,
                                       int requestCodeTypeUpLoad) {
        // imageUnits is cast to Serializable, so it must be a serializable List such as ArrayList;
        // sent as "photos".
        ARouter.getInstance().build("/mine/UpLoadPhotoActivity")
                .withSerializable("photos", (Serializable) imageUnits)
                .navigation(context, requestCodeTypeUpLoad);
    }

    public static void openNewContractBody() {
        // Starts without the "type" extra and without a result.
        ARouter.getInstance().build("/mine/NewContractBodyActivity").navigation();
    }

    public static void openNewContractBodyForResult(Activity context, int type, int requestCode) {
        // Activity form: the result goes to the context's onActivityResult with requestCode.
        ARouter.getInstance().build("/mine/NewContractBodyActivity").withInt("type", type).navigation(context, requestCode);
    }

    //传参数(回调需要对应的Fg的)
    public static void startNewContractBodyForResult(Fragment fg, int type, int requestCode) {
        // Fragment form of openNewContractBodyForResult. It builds the Intent directly so the
        // fragment receives the result, and it requires the fragment to be attached.
        Intent intent = new Intent(fg.getContext(), RouterManager.resolveClass("/mine/NewContractBodyActivity"));
        // Same "type" key as the ARouter form, so the page reads it the same way either way.
        intent.putExtra("type", type);//参数
        fg.startActivityForResult(intent, requestCode);
    }

    public static void openNewEditContractBody(Activity context, NewContractBodyBean.SubjectList subjectList, int requestCode) {
        // Sends the subject bean as "data"; result form.
        ARouter.getInstance().build("/mine/NewEditContractBodyActivity")
                .withSerializable("data", subjectList).navigation(context, requestCode);
    }

    public static void openNewEditContractBodyNoData(Activity context, int requestCode) {
        // No bean is sent, so the edit page starts without "data".
        ARouter.getInstance().build("/mine/NewEditContractBodyActivity").navigation(context, requestCode);
    }

    //跳转到认证中心
    public static void openRealNameCertification(Context mContext) {
        // The first of three entry points to one route; this one sends no booleans.
        ARouter.getInstance().build("/mine/RealNameCertificationActivity").navigation(mContext);
    }

    //跳转到认证中心
    public static void openRealNameCertificationWithSelect(Context mContext,boolean isShowSelect) {
        // Adds only isShowSelect; isShowActivity stays absent from the extras.
        ARouter.getInstance().build("/mine/RealNameCertificationActivity")
                .withBoolean("isShowSelect",isShowSelect)
                .navigation(mContext);
    }

    //跳转到认证中心
    public static void openRealNameCertificationWithOptions(Context mContext,boolean isShowSelect,boolean isShowActivity) {
        // Sends both booleans under their own names.
        ARouter.getInstance().build("/mine/RealNameCertificationActivity")
                .withBoolean("isShowSelect",isShowSelect)
                .withBoolean("isShowActivity",isShowActivity)
                .navigation(mContext);
    }

    //修改个人证件照信息
    public static void openPersonRealNameUpdatePic(Activity mContext,RealNameCertificationInfoBean realNameCertificationInfoBean) {
        // The info bean goes under "realNameCertificationInfoBean", the key every page in this
        // group below uses for it.
        ARouter.getInstance().build("/mine/PersonRealNameUpdatePicActivity")
                .withSerializable("realNameCertificationInfoBean",realNameCertificationInfoBean)
                .navigation(mContext);
    }

    //个人实名认证信息
    public static void openPersonRealNameInfo(Activity mContext,RealNameCertificationInfoBean realNameCertificationInfoBean) {
        // Same bean key as the update-photo page.
        ARouter.getInstance().build("/mine/PersonRealNameInfoActivity")
                .withSerializable("realNameCertificationInfoBean",realNameCertificationInfoBean)
                .navigation(mContext);
    }

    public static void openPersonRealNameInfoEmpty(Activity mContext) {
        // Same route as openPersonRealNameInfo with no bean, so the key is absent.
        ARouter.getInstance().build("/mine/PersonRealNameInfoActivity").navigation(mContext);
    }

    //跳转到企业实名认证
    public static void openCompanyRealName(Activity mContext) {
        // Company route with no bean.
        ARouter.getInstance().build("/mine/CompanyRealNameActivity").navigation(mContext);
    }

    //跳转到企业实名认证
    public static void openCompanyRealNameWithInfo(Activity mContext,RealNameCertificationInfoBean realNameCertificationInfoBean) {
        // Same route as openCompanyRealName, carrying the info bean.
        ARouter.getInstance().build("/mine/CompanyRealNameActivity")
                .withSerializable("realNameCertificationInfoBean",realNameCertificationInfoBean)
                .navigation(mContext);
    }

    //跳转到修改企业证件照信息
    public static void openCompanyRealNameUpdatePic(Activity mContext,RealNameCertificationInfoBean realNameCertificationInfoBean) {
        // Company photo-update page with the shared bean key.
        ARouter.getInstance().build("/mine/CompanyRealNameUpdatePicActivity")
                .withSerializable("realNameCertificationInfoBean",realNameCertificationInfoBean)
                .navigation(mContext);
    }

    //跳转到确认法人身份证信息
    public static void openConfirmLegalIdCard(Activity mContext,RealNameCertificationInfoBean realNameCertificationInfoBean, int isImageTrue) {
        // isImageTrue is an int sent as "type" beside the bean.
        ARouter.getInstance().build("/mine/ConfirmLegalIdCardActivity")
                .withSerializable("realNameCertificationInfoBean",realNameCertificationInfoBean)
                .withInt("type",isImageTrue)
                .navigation(mContext);
    }

    //跳转到填写发票信息
    public static void openFillInInvoiceInfo(Activity mContext,String goodsInstId) {
        // goodsInstId is sent as "orderId".
        ARouter.getInstance().build("/mine/FillInInvoiceInfoActivity")
                .withString("orderId",goodsInstId)
                .navigation(mContext);
    }

    //跳转到支付成功
    public static void openPaySuccess(Activity mContext,String subOrderId) {
        // subOrderId is also sent as "orderId".
        ARouter.getInstance().build("/mine/PaySuccessActivity")
                .withString("orderId",subOrderId)
                .navigation(mContext);
    }

    //跳转到完善合同
    public static void openPerfectContract(Activity mContext,String goodsInstId) {
        // goodsInstId is sent as "orderId", as on the invoice page.
        ARouter.getInstance().build("/mine/PerfectContractActivity")
                .withString("orderId",goodsInstId)
                .navigation(mContext);
    }

    //跳转到更换手机号
    public static void openReplacePhone(Activity mContext,RealNameCertificationInfoBean realNameCertificationInfoBean,int certifyType,int isLegal) {
        // Sends the bean with certifyType and isLegal as ints under their own names.
        ARouter.getInstance().build("/mine/ReplacePhoneActivity")
                .withSerializable("realNameCertificationInfoBean",realNameCertificationInfoBean)
                .withInt("certifyType",certifyType)
                .withInt("isLegal",isLegal)
                .navigation(mContext);
    }

    //跳转到更换手机号
    public static void openReplacePhoneEmpty(Activity mContext) {
        // Same route as openReplacePhone with no extras at all.
        ARouter.getInstance().build("/mine/ReplacePhoneActivity")
                .navigation(mContext);
    }

    //跳转到验证身份证信息
    public static void openCheckIdCard(Activity mContext) {
        // Starts the ID check with no extras.
        ARouter.getInstance().build("/mine/CheckIdCardActivity")
                .navigation(mContext);
    }

    public static void openCheckCompanyIdCard(Activity mContext) {
        // Company variant of the ID check with no extras.
        ARouter.getInstance().build("/mine/CheckCompanyIdCardActivity")
                .navigation(mContext);
    }

    public static void openCheckCompanyLegalIdCard(Activity mContext,int step) {
        // step is sent under "type".
        ARouter.getInstance().build("/mine/CheckCompanyLegalIdCardActivity")
                .withInt("type",step)
                .navigation(mContext);
    }

    //跳转到快速支付成功
    public static void openQuickPaySuccess(Activity mContext,String subOrderId) {
        // subOrderId is sent as "orderId", as on the normal success page.
        ARouter.getInstance().build("/mine/QuickPaySuccessActivity")
                .withString("orderId",subOrderId)
                .navigation(mContext);
    }

    //跳转到合同管理
    public static void openContractManage(Activity mContext) {
        // No extras.
        ARouter.getInstance().build("/mine/ContractManageActivity")
                .navigation(mContext);
    }

    //跳转到发票管理
    public static void openReceiptManage(Activity mContext) {
        // No extras.
        ARouter.getInstance().build("/mine/ReceiptManageActivity")
                .navigation(mContext);
    }

    //跳转到申请退款
    public static void openApplyRefund(Activity mContext,String subOrderId) {
        // subOrderId is sent under its own name.
        ARouter.getInstance().build("/mine/ApplyRefundActivity")
                .withString("subOrderId",subOrderId)
                .navigation(mContext);
    }

    //跳转到申请退款(详情)
    public static void openApplyRefundDetail(Activity mContext,String selectRefundListJson) {
        // The selection arrives as one JSON string under "selectRefundListJson"; the receiver must
        // parse it, and nothing is checked here.
        ARouter.getInstance().build("/mine/ApplyRefundDetailActivity")
                .withString("selectRefundListJson",selectRefundListJson)
                .navigation(mContext);
    }

    //跳转到退款管理
    public static void openRefundManage(Activity mContext) {
        // No extras.
        ARouter.getInstance().build("/mine/RefundManageActivity")
                .navigation(mContext);
    }

    //跳转到退款详情
    public static void openRefundDetail(Activity mContext,String refundId) {
        // refundId is sent as "serialNumber".
        ARouter.getInstance().build("/mine/RefundDetailActivity")
                .withString("serialNumber",refundId)
                .navigation(mContext);
    }

    //跳转到汇聚页面
    public static void openHuijuWallet(Activity mContext) {
        // No extras.
        ARouter.getInstance().build("/mine/HuijuWalletActivity")
                .navigation(mContext);
    }

    //跳转到资金管理
    public static void openFundsManagement(Activity mContext) {
        // No extras.
        ARouter.getInstance().build("/mine/FundsManagementActivity")
                .navigation(mContext);
    }

    //跳转到我的统
    public static void openMineTong() {
        // No context is passed, so ARouter starts the page itself.
        ARouter.getInstance().build("/mine/MineTongActivity")
                .navigation();
    }

    //跳转到账户明细
    public static void openAccountDetails() {
        // No context and no extras.
        ARouter.getInstance().build("/mine/AccountDetailsActivity")
                .navigation();
    }

    //跳转到设置支付密码
    public static void openSetPayPassword(Activity mContext,int pageType,int requestCode,boolean alreadySetPwd) {
        // pageType and alreadySetPwd are sent, and the result returns with requestCode.
        ARouter.getInstance().build("/mine/SetPayPasswordActivity")
                .withInt("pageType", pageType)
                .withBoolean("alreadySetPwd",alreadySetPwd)
                .navigation(mContext,requestCode);
    }

    //跳转到绑定银行卡信息
    public static void openBindBankInfo(Activity mContext) {
        // No extras.
        ARouter.getInstance().build("/mine/BindBankInfoActivity")
                .navigation(mContext);
    }

    //跳转到认证审核结果页面
    public static void openAuditResult(Activity mContext,int type) {
        // type is sent under "code".
        ARouter.getInstance().build("/mine/AuditResultActivity")
                .withInt("code",type)
                .navigation(mContext);
    }

    //跳转到企业信息提交页面
    public static void openCompanyAuditSubmit(Activity mContext,int type,String time) {
        // type goes as an int and time as a string.
        ARouter.getInstance().build("/mine/CompanyAuditSubmitActivity")
                .withInt("type",type)
                .withString("time",time)
                .navigation(mContext);
    }

    //跳转到账户管理
    public static void openAccountManager(Activity mContext) {
        // No extras.
        ARouter.getInstance().build("/mine/AccountManagerActivity")
                .navigation(mContext);
    }

    //跳转到安全中心
    public static void openSecurityCenter(Activity mContext) {
        // No extras.
        ARouter.getInstance().build("/mine/SecurityCenterActivity")
                .navigation(mContext);
    }

    //跳转到修改手机号
    public static void openModifySecurityPhone(Activity mContext) {
        // No extras.
        ARouter.getInstance().build("/mine/ModifySecurityPhoneActivity")
                .navigation(mContext);
    }

    //跳转到修改新手机号
    public static void openModifyNewPhone(Activity mContext,String verifyCode) {
        // verifyCode is passed on unchanged under its own name.
        ARouter.getInstance().build("/mine/ModifyNewPhoneActivity")
                .withString("verifyCode",verifyCode)
                .navigation(mContext);
    }

    //跳转到修改手机成功
    public static void openModifyPhoneSuccess(Activity mContext,int type) {
        // Sends only the type.
        ARouter.getInstance().build("/mine/ModifyPhoneSuccessActivity")
                .withInt("type",type)
                .navigation(mContext);
    }

    //跳转到选择验证方式
    public static void openChooseVerifyType(Activity mContext,int type) {
        // type is sent under "authType".
        ARouter.getInstance().build("/mine/ChooseVerifyTypeActivity")
                .withInt("authType",type)
                .navigation(mContext);
    }

    //跳转到验证手机号
    public static void openVerifyPhone(Activity mContext,int type,String verifyType) {
        // type goes as "authType" and verifyType as "bankType".
        ARouter.getInstance().build("/mine/VerifyPhoneActivity")
                .withInt("authType",type)
                .withString("bankType",verifyType)
                .navigation(mContext);
    }

    //跳转到重置密码
    public static void openResetPassword(Activity mContext,int type) {
        // type is sent under "authType", as on the verify-type page.
        ARouter.getInstance().build("/mine/ResetPasswordActivity")
                .withInt("authType",type)
                .navigation(mContext);
    }


    //跳转到重置新密码
    public static void openResetNewPassWord(Activity mContext,String verifyCode) {
        // verifyCode is passed on under its own name.
        ARouter.getInstance().build("/mine/ResetNewPassWordActivity")
                .withString("verifyCode",verifyCode)
                .navigation(mContext);
    }

    //跳转到修改支付密码
    public static void openModifyPayPassword(Activity mContext) {
        // No extras.
        ARouter.getInstance().build("/mine/ModifyPayPasswordActivity")
                .navigation(mContext);
    }

    //跳转到交易记录
    public static void openTransactionRecord(Activity mContext,String name) {
        // The name string is the only extra.
        ARouter.getInstance().build("/mine/TransactionRecordActivity")
                .withString("name",name)
                .navigation(mContext);
    }

    //跳转到交易明细
    public static void openTransactionRecordDetailWithBean(Activity mContext ,String name,TransactionRecordBean.RowsBean detail) {
        // Bean form of the detail page: name plus the row bean under "detail".
        ARouter.getInstance().build("/mine/TransactionRecordDetailActivity")
                .withString("name",name)
                .withSerializable("detail",detail)
                .navigation(mContext);
    }

    public static void openTransactionRecordDetail(Activity mContext ,String investOrderNo,int bizType,String Id) {
        // Id form of the same route: investOrderNo reuses the "name" key, bizType goes as "type"
        // and Id as "payId", so the page receives one set of extras or the other.
        ARouter.getInstance().build("/mine/TransactionRecordDetailActivity")
                .withString("name",investOrderNo)
                .withInt("type",bizType)
                .withString("payId",Id)
                .navigation(mContext);
    }

    //跳转到我的钱包页面
    public static void openMineWallet(Activity mContext) {
        // No extras.
        ARouter.getInstance().build("/mine/MineWalletActivity")
                .navigation(mContext);
    }

    //跳转到提现页面
    public static void openWithdrawal(Context mContext,double availableMoney, int accountItemId) {
        // availableMoney is a double under "amt" and the account item id an int under
        // "acctItemId". A receiver reading "amt" with getInt would get the default value.
        ARouter.getInstance().build("/mine/WithdrawalActivity")
                .withDouble("amt",availableMoney)
                .withInt("acctItemId",accountItemId)
                .navigation(mContext);
    }

    //跳转到提现结果页面
    public static void openWithdrawalResult(Context mContext) {
        // No extras.
        ARouter.getInstance().build("/mine/WithdrawalResultActivity")
                .navigation(mContext);
    }

    //跳转到账户资金页面
    public static void openAsset(Context mContext,int acctItemId) {
        // Sends only the account item id as an int.
        ARouter.getInstance().build("/mine/AssetActivity")
                .withInt("acctItemId",acctItemId)
                .navigation(mContext);
    }

    //跳转大图预览已上传的退款图片
    public static void openRefundPreview(Context mContext,ArrayList<String> photoUrls, int position) {
        // photoUrls must be an ArrayList for withStringArrayList; position travels as an int
        // beside it.
        ARouter.getInstance().build("/mine/RefundPreviewActivity")
                .withStringArrayList("urlList",photoUrls)
                .withInt("position",position)
                .navigation(mContext);
    }

    //跳转申请官方介入
    public static void openOfficeIntervention(Context mContext,int type,long refundId,double payAmount) {
        // refundId goes as a long and payAmount as the double "orderPayAmount". The receiver must
        // read them with matching types, since a Bundle returns the default for a mismatched type.
        ARouter.getInstance().build("/mine/RequestOfficeInterventionActivity")
                .withInt("type",type)
                .withLong("refundId",refundId)
                .withDouble("orderPayAmount",payAmount)
                .navigation(mContext);
    }
}
