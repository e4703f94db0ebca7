/*
 * Declares the HTTP contract that the personal-account screens use to reach the backend: wallet
 * and security codes, shipping addresses, collections, orders and refunds, contracts and invoices,
 * real-name and enterprise certification, file uploads and site messages. Retrofit turns each
 * abstract method into a request. The verb and path come from the annotations, and the form
 * fields, query entries or multipart parts come from the parameters. The configured converter
 * parses the reply into the declared type. Most methods return an RxJava Observable of
 * HttpRespResult, so nothing is sent until it is subscribed, and each new subscription sends the
 * request again. The interface holds no state.
 */
package com.braderex.app.lib.common.module.mine;

import com.braderex.app.lib.common.module.main.bean.VersionInfo;
import com.braderex.app.lib.common.module.mine.bean.AccountsInfoBean;
import com.braderex.app.lib.common.module.mine.bean.AddressBean;
import com.braderex.app.lib.common.module.mine.bean.AssetListBean;
import com.braderex.app.lib.common.module.mine.bean.AuthInfoBean;
import com.braderex.app.lib.common.module.mine.bean.BaseBean;
import com.braderex.app.lib.common.module.mine.bean.BaseInvoiceInfo;
import com.braderex.app.lib.common.module.mine.bean.BindBankListBean;
import com.braderex.app.lib.common.module.mine.bean.BodyBean;
import com.braderex.app.lib.common.module.mine.bean.BusinessScope;
import com.braderex.app.lib.common.module.mine.bean.CardStatusBean;
import com.braderex.app.lib.common.module.mine.bean.CategoryBean;
import com.braderex.app.lib.common.module.mine.bean.CertificateBean;
import com.braderex.app.lib.common.module.mine.bean.CheckRealNameBean;
import com.braderex.app.lib.common.module.mine.bean.CommentServiceBean;
import com.braderex.app.lib.common.module.mine.bean.CompanyInformationBean;
import com.braderex.app.lib.common.module.mine.bean.ConditionsBean;
import com.braderex.app.lib.common.module.mine.bean.ContractBodyBean;
import com.braderex.app.lib.common.module.mine.bean.ContractInfoBean;
import com.braderex.app.lib.common.module.mine.bean.ContractManagerBean;
import com.braderex.app.lib.common.module.mine.bean.EvaluateDetailBean;
import com.braderex.app.lib.common.module.mine.bean.EvaluateListBean;
import com.braderex.app.lib.common.module.mine.bean.FindEnterpriseResultBean;
import com.braderex.app.lib.common.module.mine.bean.GetPushBean;
import com.braderex.app.lib.common.module.mine.bean.HeTongBean;
import com.braderex.app.lib.common.module.mine.bean.MessageNotifyListBean;
import com.braderex.app.lib.common.module.mine.bean.MessageTitleCountBean;
import com.braderex.app.lib.common.module.mine.bean.NewContractBodyBean;
import com.braderex.app.lib.common.module.mine.bean.NewHangYeBean;
import com.braderex.app.lib.common.module.mine.bean.NewOrderListBean;
import com.braderex.app.lib.common.module.mine.bean.NewOrderListSellBean;
import com.braderex.app.lib.common.module.mine.bean.NotifyListBean;
import com.braderex.app.lib.common.module.mine.bean.OSSPathBean;
import com.braderex.app.lib.common.module.mine.bean.OSSTokenBean;
import com.braderex.app.lib.common.module.mine.bean.OrderDetailBean;
import com.braderex.app.lib.common.module.mine.bean.QueryMyAllCardBean;
import com.braderex.app.lib.common.module.mine.bean.RealNameCertificationInfoBean;
import com.braderex.app.lib.common.module.mine.bean.RealNameUploadFile;
import com.braderex.app.lib.common.module.mine.bean.ReceiptManagerBean;
import com.braderex.app.lib.common.module.mine.bean.RefundBean;
import com.braderex.app.lib.common.module.mine.bean.RefundFaPiaoBean;
import com.braderex.app.lib.common.module.mine.bean.RefundGoodsBean;
import com.braderex.app.lib.common.module.mine.bean.RefundGoodsDetail;
import com.braderex.app.lib.common.module.mine.bean.RefundManageDetailBean;
import com.braderex.app.lib.common.module.mine.bean.RefundManageListSortTermBean;
import com.braderex.app.lib.common.module.mine.bean.RefundManagerBean;
import com.braderex.app.lib.common.module.mine.bean.SearchEtpDetailByKeyBean;
import com.braderex.app.lib.common.module.mine.bean.ServiceDetailBean;
import com.braderex.app.lib.common.module.mine.bean.ShopCollectBean;
import com.braderex.app.lib.common.module.mine.bean.ShopServiceBean;
import com.braderex.app.lib.common.module.mine.bean.SiXinBean;
import com.braderex.app.lib.common.module.mine.bean.StoreCollectBean;
import com.braderex.app.lib.common.module.mine.bean.TransactionRecordBean;
import com.braderex.app.lib.common.module.mine.bean.TypeBean;
import com.braderex.app.lib.common.module.mine.bean.UpLoadFileBean;
import com.braderex.app.lib.common.module.mine.bean.UploadPictureByQuickOrderBean;
import com.braderex.app.lib.common.module.mine.bean.UploadRealNamePictureBean;
import com.braderex.app.lib.common.module.mine.bean.UserBean;
import com.braderex.app.lib.common.module.mine.bean.UserBooksInfoBean;
import com.braderex.app.lib.common.module.mine.bean.UserChangerBean;
import com.braderex.app.lib.common.module.mine.bean.UserInformationBean;
import com.braderex.app.lib.common.module.mine.bean.UserPaymentDetailsBean;
import com.braderex.app.lib.common.module.mine.bean.WalletCodeBean;
import com.braderex.app.lib.common.module.mine.bean.WalletStatusBean;
import com.braderex.app.lib.common.module.mine.bean.WalletTransactionRecordBean;
import com.braderex.app.lib.common.module.mine.bean.WalletUserBean;
import com.braderex.app.lib.common.module.mine.bean.WithdrawInfoBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation at runtime and checks each method's annotations on first use,
 * or at creation if eager validation is on, so a form method without a field parameter or a
 * multipart method without a part fails then, not at compile time. Paths that begin with a slash
 * resolve against the host root and drop any path of the base URL, while paths without one are
 * appended to it, and both styles appear here. The two preview methods return Call of
 * ResponseBody, which must be executed or enqueued and whose body must be closed after reading.
 */
public interface MineModuleApi {

    /**
     * MineFragment 领取短信验证码
     *
     * @return
     */
    @POST("/openapi/V1/wallet/sendSmsCode")
    Observable<HttpRespResult<Object>> sendWalletSmsCode();

    /**
     * 我的-我的评价
     *
     * @return
     */
    @FormUrlEncoded
    @POST("openapi/V1/commentapi/myCommentCenter")
    Observable<HttpRespResult<EvaluateListBean>> queryMyComments(@FieldMap Map<String, Object> params);

    /**
     * 我的-我的商标
     *
     * @return
     */
    @POST("/openapi/V1/appOrderZSTApi/getUserBooksInfo")
    Observable<HttpRespResult<UserBooksInfoBean>> getUserBooksInfo();

    /**
     * 判断是否认证
     *
     * @return
     */
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/changeUser")
    Observable<HttpRespResult<UserChangerBean>> changeUser(@FieldMap Map<String, Object> params);

    //========================================
    // 以下是我的模块中订单管理中 4个不同类型商品列表接口部分
    //========================================
    //商标交易
    @FormUrlEncoded
    @POST("openapi/V1/goodsapi/getBrandTrade")
    Observable<HttpRespResult<CommentServiceBean>> getBrandTradeList(@FieldMap Map<String, Object> params);

    //设计
    @FormUrlEncoded
    @POST("openapi/V1/goodsapi/getDesign")
    Observable<HttpRespResult<ShopServiceBean>> getDesignServices(@FieldMap Map<String, Object> params);

    //普通商标交易
    @FormUrlEncoded
    @POST("openapi/V1/goodsapi/getCommTrade")
    Observable<HttpRespResult<CommentServiceBean>> getCommTradeList(@FieldMap Map<String, Object> params);

    //普通商标注册
    @FormUrlEncoded
    @POST("openapi/V1/goodsapi/getBrandRegister")
    Observable<HttpRespResult<ShopServiceBean>> getBrandRegisterServices(@FieldMap Map<String, Object> params);

    //专利交易
    @FormUrlEncoded
    @POST("openapi/V1/goodsapi/getPatentTrade")
    Observable<HttpRespResult<CommentServiceBean>> getPatentTradeList(@FieldMap Map<String, Object> params);

    /**
     * 申请的时候检查接口
     *
     * @return
     */
    @FormUrlEncoded
    @POST("openapi/V1/orderapi/applyCheck")
    Observable<HttpRespResult<Object>> applyOrderCheck(@FieldMap Map<String, Object> params);

    /**
     * 获取退款中-确认协商不能进行下一步的再次校验结果
     *
     * @return
     */
    @FormUrlEncoded
    @POST("openapi/V1/orderapi/getRefundConfirmInfo")
    Observable<HttpRespResult<RefundBean>> getRefundConfirmInfo(@FieldMap Map<String, Object> params);

    /**
     * 退款中-退款协商
     *
     * @return
     */
    @FormUrlEncoded
    @POST("openapi/V1/orderapi/sellerRefundConfirm")
    Observable<HttpRespResult<Object>> confirmSellerRefund(@FieldMap Map<String, Object> params);

    //商品评论
    @FormUrlEncoded
    @POST("openapi/V1/commentapi/saveOrderComment")
    Observable<HttpRespResult<Object>> saveOrderComment(@FieldMap Map<String, Object> params);

    //根据评价ID 查询评价的详情
    @FormUrlEncoded
    @POST("openapi/V1/commentapi/qComment")
    Observable<HttpRespResult<EvaluateDetailBean>> queryCommentDetail(@FieldMap Map<String, Object> params);

    //评价晒图
    @FormUrlEncoded
    @POST("openapi/V1/commentapi/saveReply")
    Observable<HttpRespResult<Object>> saveCommentReply(@FieldMap Map<String, Object> params);

    //获取店铺收藏列表
    @FormUrlEncoded
    @POST("openapi/V1/goodsCollect/mallCollectList")
    Observable<HttpRespResult<StoreCollectBean>> getMallCollectList(@FieldMap Map<String, Object> params);

    //删除店铺收藏
    @FormUrlEncoded
    @POST("openapi/V1/goodsCollect/delMallCollect")
    Observable<HttpRespResult<Object>> deleteMallCollect(@FieldMap Map<String, Object> params);

    //删除商品收藏
    @FormUrlEncoded
    @POST("openapi/V1/goodsCollect/delGoodsCollect")
    Observable<HttpRespResult<Object>> deleteGoodsCollect(@FieldMap Map<String, Object> params);

    //获取商品收藏列表
    @FormUrlEncoded
    @POST("openapi/V1/goodsCollect/goodsCollectList")
    Observable<HttpRespResult<ShopCollectBean>> getGoodsCollectList(@FieldMap Map<String, Object> params);

    /**
     * 查询我的地址列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/memShippingAddress")
    Observable<HttpRespResult<List<AddressBean>>> getShippingAddressList(@FieldMap Map<String, Object> params);

    /**
     * 添加地址信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/addShippingAddress")
    Observable<HttpRespResult<Object>> addShippingAddress(@FieldMap Map<String, Object> params);

    /**
     * 删除地址信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/deleteShippingAddress")
    Observable<HttpRespResult<Object>> deleteShippingAddress(@FieldMap Map<String, Object> params);

    /**
     * 设置默认收货地址
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/memSetDfaultAddress")
    Observable<HttpRespResult<Object>> setDefaultShippingAddress(@FieldMap Map<String, Object> params);

    /**
     * 设置个推 客户端id和登录者绑定
     *
     * @param map
     * @return
     */
    @POST("openapi/V1/client/messageInfo")
    @FormUrlEncoded
    Observable<HttpRespResult<Object>> postMessageInfo(@FieldMap Map<String, Object> map);

    /**
     * 查询未读站内信     调我们接口
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/noReadMessageV2")
    Observable<HttpRespResult<SiXinBean>> getUnreadMessages(@FieldMap Map<String, Object> params);

    //收到后置为已读状态
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/notifyReadstate")
    Observable<HttpRespResult<Object>> markNotifyRead(@FieldMap Map<String, Object> params);

    //请求消息列表页下面的列表
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/newNotifyV2")
    Observable<HttpRespResult<MessageNotifyListBean>> getNewNotifyList(@FieldMap Map<String, Object> params);

    //再请求3条详情
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/notifyDetail")
    Observable<HttpRespResult<List<NotifyListBean>>> getNotifyDetail(@FieldMap Map<String, Object> params);

    /**
     * 查询我的用户信息
     * 此接口为无参
     *
     * @return
     */
    @POST("openapi/V1/memberapi/userDetailV2")
    Observable<HttpRespResult<UserBean>> getUserDetail();

    /**
     * 交易记录查询(多种类型)
     *
     * @param type
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/wallet/getRecords/{name}")
    Observable<HttpRespResult<TransactionRecordBean>> getWalletRecords(@Path("name") String type, @FieldMap Map<String, Object> params);

    /**
     * 上传实名认证图片(多张)
     *
     * @param filePaths
     * @return
     */
    @Multipart
    @POST("openapi/V1/memberapi/uploadRealNamePicture")
    Observable<HttpRespResult<UploadRealNamePictureBean>> uploadRealNamePictures(
            @Part List<MultipartBody.Part> filePaths);

    /**
     * 实名认证用户提交实名认证资质信息(必须是5)
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/saveRealAuthInfo")
    Observable<HttpRespResult<Object>> saveRealAuthInfo(@FieldMap Map<String, Object> params);

    //单个文件上传oss
    @Multipart
    @POST("openapi/V1/upload/uploadFile")
    Observable<HttpRespResult<UpLoadFileBean>> uploadOssFile(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    /**
     * 更换个人头像
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("openapi/V1/memberapi/changeAvatar")
    Observable<HttpRespResult<String>> changeAvatar(@Part MultipartBody.Part file);

    /**
     * 合同预览
     *
     * @param params
     * @return
     */
    @GET("openapi/V1/orderapi/previewContract")
    @Headers({"Content-Type: application/x-www-form-urlencoded;charset=utf-8"})
    Call<ResponseBody> previewContract(@Header("responseType") String type, @Header("device") String device, @Header("user-source") String source, @Query("token") String token, @QueryMap Map<String, Object> params);

    //合同信息查询
    @GET("/openapi/V1/orderapi/rpcCompactSubjectInfo")
    Observable<HttpRespResult<ContractInfoBean>> getRpcCompactSubjectInfo(@QueryMap Map<String, Object> params);

    /**
     * 重发发票接口
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/orderapi/rpcPaperApply")
    Observable<HttpRespResult<Object>> applyRpcPaper(@FieldMap Map<String, Object> params);

    /**
     * 安全中心-----初始化钱包和业务密码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/security/init")
    Observable<HttpRespResult<Object>> initSecurity(@FieldMap Map<String, Object> params);

    /**
     * 获取银行卡信息
     * 例如：工商银行
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/wallet/appBankcardInfo")
    Observable<HttpRespResult<WalletCodeBean>> getBankCardInfo(@FieldMap Map<String, Object> params);

    /**
     * 钱包初始化验证码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/securitySms/setPassWordSms")
    Observable<HttpRespResult<Object>> sendSetPasswordSms(@FieldMap Map<String, Object> params);

    /**
     * 查询绑定状态
     *
     * @param params
     * @return
     */
    @GET("/openapi/V1/wallet/getCardStatus")
    Observable<HttpRespResult<CardStatusBean>> getCardStatus(@QueryMap Map<String, Object> params);

    /**
     * 查询卡名
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/wallet/validateCard")
    Observable<HttpRespResult<WalletCodeBean>> validateCard(@FieldMap Map<String, Object> params);

    /**
     * 重置银行卡发送动态码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/securitySms/dynamicSMS")
    Observable<HttpRespResult<Object>> sendDynamicSms(@FieldMap Map<String, Object> params);

    /**
     * 校验验证码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/securitySms/validateVerCodeOld")
    Observable<HttpRespResult<Object>> validateOldVerCode(@FieldMap Map<String, Object> params);

    /**
     * 更换绑定手机获取验证码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/securitySms/resetPhoneSMS")
    Observable<HttpRespResult<Object>> sendResetPhoneSms(@FieldMap Map<String, Object> params);

    /**
     * 钱包绑定银行卡校验验证码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/security/reset")
    Observable<HttpRespResult<Object>> resetSecurity(@FieldMap Map<String, Object> params);

    /**
     * 重置银行卡
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/security/validateCardInfo")
    Observable<HttpRespResult<Object>> validateCardInfo(@FieldMap Map<String, Object> params);

    /**
     * 多次输错密码重置验证
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/security/validateBankCardInfo")
    Observable<HttpRespResult<Object>> validateBankCardInfo(@FieldMap Map<String, Object> params);

    /**
     * 验证用户信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/security/validateInfo")
    Observable<HttpRespResult<Object>> validateSecurityInfo(@FieldMap Map<String, Object> params);

    /**
     * 重置支付密码发送短信
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/securitySms/reSetPayPassWordSms")
    Observable<HttpRespResult<Object>> sendResetPayPasswordSms(@FieldMap Map<String, Object> params);

    /**
     * 重置支付密码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/security/resetPayPassword")
    Observable<HttpRespResult<Object>> resetPayPassword(@FieldMap Map<String, Object> params);

    /**
     * 设置支付密码发送短信
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/securitySms/setPayPassWordSms")
    Observable<HttpRespResult<Object>> sendSetPayPasswordSms(@FieldMap Map<String, Object> params);

    /**
     * 修改支付密码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/security/updatePayPassword")
    Observable<HttpRespResult<Object>> updatePayPassword(@FieldMap Map<String, Object> params);

    //较验是否可以申请退款
    @FormUrlEncoded
    @POST("openapi/V1/refund/getSelectedGoodsInfo")
    Observable<HttpRespResult<RefundGoodsDetail>> getSelectedRefundGoods(@FieldMap Map<String, Object> params);

    //获取待退款的商品列表
    @FormUrlEncoded
    @POST("openapi/V1/refund/getRefundGoodsList")
    Observable<HttpRespResult<List<RefundGoodsBean>>> getRefundGoodsList(@FieldMap Map<String, Object> params);

    //退款申请页面的确认提交
    @FormUrlEncoded
    @POST("openapi/V1/refund/refundSubmit")
    Observable<HttpRespResult<Object>> submitRefund(@FieldMap Map<String, Object> params);

    //获取买家-退款管理列表
    @FormUrlEncoded
    @POST("openapi/V1/refund/getBuyerPageRefund")
    Observable<HttpRespResult<RefundManagerBean>> getBuyerRefundPage(@FieldMap Map<String, Object> params);

    //获取退款详情
    @FormUrlEncoded
    @POST("openapi/V1/refund/getRefundDetail")
    Observable<HttpRespResult<RefundManageDetailBean>> getRefundDetail(@FieldMap Map<String, Object> params);

    //接受协商或取消申请
    @FormUrlEncoded
    @POST("openapi/V1/refund/buyerAcceptOrCancelRefund")
    Observable<HttpRespResult<Object>> acceptOrCancelRefund(@FieldMap Map<String, Object> params);

    /**
     * 交易记录查询(多种类型)
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("openapi/V1/wallet/getlogQuery")
    Observable<HttpRespResult<AssetListBean>> getWalletLogs(@FieldMap Map<String, Object> params);

    /**
     * 线上提现
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/wallet/applyOnlineWithDraw")
    Observable<HttpRespResult<Object>> applyOnlineWithdraw(@FieldMap Map<String, Object> params);

    //领取短信验证码
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/sendSmsCode")
    Observable<HttpRespResult<Object>> sendMemberSmsCode(@FieldMap Map<String, Object> params);

    //较验验证码
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/vailAuthCode")
    Observable<HttpRespResult<BaseBean>> validateAuthCode(@FieldMap Map<String, Object> params);

    /**
     * Posts to the same qComment endpoint as queryCommentDetail, with the same form-field map and
     * the same EvaluateDetailBean result, so for an equal map both produce an identical request,
     * and moving the endpoint means editing both declarations. Each map entry becomes one
     * url-encoded form field. Retrofit throws before sending if the map, a key or a value is null,
     * and an empty map yields an empty form body.
     */
    @FormUrlEncoded
    @POST("openapi/V1/commentapi/qComment")
    Observable<HttpRespResult<EvaluateDetailBean>> fetchCommentDetail(@FieldMap Map<String, Object> params);

    //添加企业会员基本成资料接口
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/addCompanyInformation")
    Observable<HttpRespResult<Object>> addCompanyInformation(@FieldMap Map<String, Object> params);


    //设置登录密码
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/setpassword")
    Observable<HttpRespResult<Object>> setPassword(@FieldMap Map<String, Object> params);

    //设置支付密码
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/setPayPassword")
    Observable<HttpRespResult<Object>> setPayPassword(@FieldMap Map<String, Object> params);

    /**
     * Sends the caller's map as form fields to memberapi/notifyReply. The result is declared as
     * HttpRespResult of Object, so no typed payload is read: the data part is whatever the
     * converter makes of an Object target, and callers can rely only on the wrapper. The path has
     * no leading slash, so it resolves under the base URL's own path, unlike the slash-prefixed
     * wallet and security paths. Each new subscription to the returned Observable posts the reply
     * again.
     */
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/notifyReply")
    Observable<HttpRespResult<Object>> replyNotify(@FieldMap Map<String, Object> params);

    /**
     * 获取发票信息展示页
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/orderapi/getBaseInvoiceInfo")
    Observable<HttpRespResult<BaseInvoiceInfo>> getBaseInvoiceInfo(@FieldMap Map<String, Object> params);

    /**
     * 材料说明
     *
     * @return
     */
    @GET("openapi/V1/certificInfo/getCertif")
    Observable<HttpRespResult<RealNameCertificationInfoBean>> getRealNameCertification(@QueryMap Map<String, Object> params);

    /**
     * 个人实名认证,用户提交实名认证资料,第五步
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("openapi/V1/certificInfo/saveV3CertifInfoPer")
    Observable<HttpRespResult<Object>> saveRealNameInfoPersonal(@FieldMap Map<String, Object> params);

    //提交企业会员认证申请单
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/realNameApply")
    Observable<HttpRespResult<Object>> applyRealName(@FieldMap Map<String, Object> params);

    /**
     * (新)实名认证提交企业实名认证资料,第二步
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("openapi/V1/etpInfo/saveV3CertifInfoEtp")
    Observable<HttpRespResult<Object>> saveRealNameInfoEnterprise(@FieldMap Map<String, Object> params);

    /**
     * Requests an SMS code from the etpInfo endpoints using the given form fields;
     * validateEnterpriseSmsCode posts to etpInfo/validSmsCode under the same prefix. This is a
     * separate endpoint from sendMemberSmsCode under memberapi and from sendWalletSmsCode, which
     * sends no fields at all and uses a slash-prefixed path. Because the Observable is cold,
     * resubscribing or applying a retry operator repeats this POST each time.
     */
    @FormUrlEncoded
    @POST("openapi/V1/etpInfo/sendSmsCode")
    Observable<HttpRespResult<Object>> sendEnterpriseSmsCode(@FieldMap Map<String, Object> params);

    /**
     * Posts agent details as form fields to etpInfo/upAgentInfo. That is a different path from
     * saveAgentInfo's etpInfo/saveAgentInfo. getAgentInfo, by contrast, reads agent data with a
     * GET on certificInfo/getV3AgentInfo using query parameters instead of a form body. Map keys
     * are sent exactly as given, so the field names must match what the endpoint reads. This
     * declaration adds no fields or headers beyond the map.
     */
    @FormUrlEncoded
    @POST("openapi/V1/etpInfo/upAgentInfo")
    Observable<HttpRespResult<Object>> updateAgentInfo(@FieldMap Map<String, Object> params);

    //更换手机号码
    @FormUrlEncoded
    @POST("openapi/V1/certificInfo/modifyMobile")
    Observable<HttpRespResult<Object>> modifyMobile(@FieldMap Map<String, Object> params);

    /**
     * 较验验证码
     */
    @FormUrlEncoded
    @POST("openapi/V1/etpInfo/validSmsCode")
    Observable<HttpRespResult<Object>> validateEnterpriseSmsCode(@FieldMap Map<String, Object> params);

    /**
     * (新) 提交实名认证资质信息,最后一步
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("openapi/V1/certificInfo/saveCertifcMaterial")
    Observable<HttpRespResult<Object>> saveCertificateMaterial(@FieldMap Map<String, Object> params);

    /**
     * Posts the agent details as form fields to etpInfo/saveAgentInfo and returns only the
     * HttpRespResult wrapper typed with Object, so success or failure has to be read from the
     * wrapper, not from a payload bean. Its counterpart updateAgentInfo differs only in the last
     * path segment. Calling the wrong one of the two sends the same map to a different endpoint
     * without any client-side error.
     */
    @FormUrlEncoded
    @POST("openapi/V1/etpInfo/saveAgentInfo")
    Observable<HttpRespResult<Object>> saveAgentInfo(@FieldMap Map<String, Object> params);

    // 获取代理人信息
    @GET("openapi/V1/certificInfo/getV3AgentInfo")
    Observable<HttpRespResult<RealNameCertificationInfoBean>> getAgentInfo(@QueryMap Map<String, Object> params);

    //工商查询-查询信息
    @GET("openapi/V1/memberapi/findInformation")
    Observable<HttpRespResult<FindEnterpriseResultBean>> findEnterpriseInformation(@QueryMap Map<String, Object> params);

    //已认证资质列表--删除
    @GET("openapi/V1/memberapi/deleteSubjectV")
    Observable<HttpRespResult<Object>> deleteVerifiedSubject(@QueryMap Map<String, Object> params);

    //设置默认合同抬头
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/setDefSubject")
    Observable<HttpRespResult<Object>> setDefaultSubject(@FieldMap Map<String, Object> params);

    //保存合同抬头对应的合同信息
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/saveCompact")
    Observable<HttpRespResult<Object>> saveCompact(@FieldMap Map<String, Object> params);

    /**
     * Looks up enterprise details with a GET whose query string is built from the map: each entry
     * becomes name=value, encoded by Retrofit, and a null key or value throws before the request
     * is made. There is no form annotation because a GET carries no body. The reply is parsed as
     * SearchEtpDetailByKeyBean, whereas findEnterpriseInformation queries
     * memberapi/findInformation the same way and parses FindEnterpriseResultBean. For example, a
     * map holding one key k with value v sends memberapi/searchEtpDetailByKey?k=v under the base
     * URL.
     */
    @GET("openapi/V1/memberapi/searchEtpDetailByKey")
    Observable<HttpRespResult<SearchEtpDetailByKeyBean>> searchEnterpriseDetailByKey(@QueryMap Map<String, Object> params);

    /**
     * 我的模块-合同管理
     *
     * @param params
     * @return
     */
    @GET("openapi/V1/orderapi/getContractList")
    Observable<HttpRespResult<ContractManagerBean>> getContractList(@QueryMap Map<String, Object> params);

    /**
     * 我的模块-发票管理
     *
     * @param params
     * @return
     */
    @GET("openapi/V1/orderapi/getInvoiceList")
    Observable<HttpRespResult<ReceiptManagerBean>> getInvoiceList(@QueryMap Map<String, Object> params);

    //查询会员实名认证的三级状态接口
    @POST("openapi/V1/memberapi/fetchMemberCertification")
    Observable<HttpRespResult<CertificateBean>> fetchMemberCertification();


    // 我的模块 钱包  交易记录  获取列表
    @FormUrlEncoded
    @POST("/openapi/V1/wallet/getRecords/{name}")
    Observable<HttpRespResult<List<WalletTransactionRecordBean>>> getWalletRecordList(@Path("name") String name, @FieldMap Map<String, Object> params);


    /**
     * 上传企业实名认证图片(多张)
     *
     * @param filePaths
     * @return
     */
    @Multipart
    @POST("openapi/V1/memberapi/uploadEnterprisePicture")
    Observable<HttpRespResult<UploadRealNamePictureBean>> uploadEnterprisePictures(@Part List<MultipartBody.Part> filePaths);

    /**
     * 企业实名认证用户提交实名认证资质信息(必须是5)
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/saveAptitudeRealAuthInfo")
    Observable<HttpRespResult<Object>> saveAptitudeRealAuthInfo(@FieldMap Map<String, Object> params);

    //空的文件单个文件上传oss
    @Multipart
    @POST("openapi/V1/certificInfo/uploadFile")
    Observable<HttpRespResult<RealNameUploadFile>> uploadCertificFile(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    /**
     * 智速通合同预览
     *
     * @param params
     * @return
     */
    @GET("/openapi/V1/appOrderZSTApi/previewZSTAgreement")
    @Headers({"Content-Type: application/x-www-form-urlencoded;charset=utf-8"})
    Call<ResponseBody> previewZstAgreement(@Header("responseType") String type, @Header("device") String device, @Header("user-source") String source, @Query("token") String token, @QueryMap Map<String, Object> params);

    /**
     * 获取指定 额流水账单详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/wallet/getWalletRecDeltail")
    Observable<HttpRespResult<TransactionRecordBean>> getWalletRecordDetail(@FieldMap Map<String, Object> params);

    /**
     * 通过手机验证码修改支付密码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/appPayPasswordApi/setPayPasswordByPhone")
    Observable<HttpRespResult<Object>> setPayPasswordByPhone(@FieldMap Map<String, Object> params);

    /**
     * 发送邮件
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/email/sendEmail")
    Observable<HttpRespResult<Object>> sendEmail(@FieldMap Map<String, Object> params);

    /**
     * 没发送邮箱修改联系人信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/orderapi/updataContract")
    Observable<HttpRespResult<Object>> updateContract(@FieldMap Map<String, Object> params);

    /**
     * 卖家拒绝退款/买家申请介入
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/refund/rejectRefundOrbuyerIntervene")
    Observable<HttpRespResult<Object>> rejectRefundOrIntervene(@FieldMap Map<String, Object> params);

    /**
     * 获取用户付款详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/V1/appOrderZSTApi/getUserPaymentDetails")
    Observable<HttpRespResult<UserPaymentDetailsBean>> getUserPaymentDetails(@FieldMap Map<String, Object> params);


    /**
     * 查询会员最新的实名认证信息
     *
     * @return
     */
    @POST("openapi/V1/memberapi/getNewAuthInfo")
    Observable<HttpRespResult<AuthInfoBean>> getNewAuthInfo();

    //传大于5张图片
    @Multipart
    @POST("openapi/V1/memberapi/uploadRealNamePictureByQuickOrder")
    Observable<HttpRespResult<UploadPictureByQuickOrderBean>> uploadRealNamePicturesQuickOrder(
            @Part List<MultipartBody.Part> filePaths);

    /**
     * 批量上传oss确认
     */
    @FormUrlEncoded
    @POST("openapi/V1/upload/batchConfirm")
    Observable<HttpRespResult<Object>> confirmBatchUpload(@FieldMap Map<String, Object> params);

    //我的模块 上传oss单个文件上传
    @Multipart
    @POST("openapi/V1/memberapi/uploadFile")
    Observable<HttpRespResult<RealNameUploadFile>> uploadMemberFile(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    //申请OSS凭证
    @POST("openapi/V1/upload/applyForOSSCredentials")
    Observable<HttpRespResult<OSSTokenBean>> applyOssCredentials();

    //大于5张图片
    @Multipart
    @POST("openapi/V1/memberapi/uploadEnterprisePictureByQuickOrder")
    Observable<HttpRespResult<UploadPictureByQuickOrderBean>> uploadEnterprisePicturesQuickOrder(
            @Part List<MultipartBody.Part> filePaths);

    //多次删除错误后重新上传oss
    @FormUrlEncoded
    @POST("openapi/V1/upload/fileDelete")
    Observable<HttpRespResult<Object>> deleteUploadedFile(@FieldMap Map<String, Object> params);


    //售后 --上传oss单个文件上传
    @Multipart
    @POST("openapi/V1/refund/uploadFile")
    Observable<HttpRespResult<RealNameUploadFile>> uploadRefundFile(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    //商标合同抬头接口
    @POST("openapi/V1/memberapi/getSubjectList")
    Observable<HttpRespResult<ContractBodyBean>> getSubjectList();

    /**
     * 申请上传文件路径
     */
    @FormUrlEncoded
    @POST("openapi/V1/upload/applyForOSSUpload")
    Observable<HttpRespResult<OSSPathBean>> applyOssUpload(@FieldMap Map<String, Object> params);

    //商标合同抬头接口
    @POST("openapi/V1/memberapi/getSubjectList")
    Observable<HttpRespResult<NewContractBodyBean>> getSubjectListV2();

    //资质合同抬头选择对应的商品类目
    @FormUrlEncoded
    @POST("openapi/v1/category/getCategoryByCert")
    Observable<HttpRespResult<List<CategoryBean>>> getCategoryByCert(@FieldMap Map<String, Object> params);

    //商品合同抬头接口
    @POST("openapi/V1/memberapi/getPropertySubjectList")
    Observable<HttpRespResult<ContractBodyBean>> getPropertySubjectList();

    //删除合同抬头
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/deleteSubject")
    Observable<HttpRespResult<Object>> deleteSubject(@FieldMap Map<String, Object> params);

    //基本资料筛选
    @POST("openapi/V1/memberapi/memCompanyInformation")
    Observable<HttpRespResult<CompanyInformationBean>> getCompanyInformation();

    //设置
    //默认合同抬头
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/setDefSubject")
    Observable<HttpRespResult<Object>> markDefaultSubject(@FieldMap Map<String, Object> params);

    //查询我的卡券信息
    @POST("openapi/V1/marketing/queryMyCard")
    Observable<HttpRespResult<QueryMyAllCardBean>> queryMyCards();

    //修改合同抬头
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/saveSubject")
    Observable<HttpRespResult<Object>> saveSubject(@FieldMap Map<String, Object> params);

    //基本资料筛选
    @POST("openapi/V1/memberapi/userDetailV2")
    Observable<HttpRespResult<UserInformationBean>> getUserInformation();

    //商品合同抬头接口
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/savePropertySubjectToOss")
    Observable<HttpRespResult<Object>> savePropertySubjectToOss(@FieldMap Map<String, Object> params);

    //查询行业列表
    @POST("openapi/V1/memberapi/industryList2")
    Observable<HttpRespResult<List<TypeBean>>> getIndustryList2();

    //意见反馈
    @FormUrlEncoded
    @POST("openapi/v1/feedback")
    Observable<HttpRespResult<Object>> submitFeedback(@FieldMap Map<String, Object> params);


    //查询行业列表
    @POST("openapi/V1/memberapi/industryList3")
    Observable<HttpRespResult<List<TypeBean>>> getIndustryList3();

    /**
     * 重新下单保存接口
     */
    @FormUrlEncoded
    @POST("openapi/V1/cart/addOrderToCart")
    Observable<HttpRespResult<Object>> addOrderToCart(@FieldMap Map<String, Object> params);

    //查询所属行业
    @POST("openapi/V1/memberapi/businessList")
    Observable<HttpRespResult<BusinessScope>> getBusinessList();

    //删除订单
    @FormUrlEncoded
    @POST("openapi/V1/orderapi/delOrder")
    Observable<HttpRespResult<Object>> deleteOrder(@FieldMap Map<String, Object> params);

    //查询客户端id与登录者的绑定信息
    @POST("openapi/V1/client/messageInfo")
    Observable<HttpRespResult<GetPushBean>> getPushMessageInfo();

    //取消订单
    @FormUrlEncoded
    @POST("openapi/V1/orderapi/cancelOrder")
    Observable<HttpRespResult<Object>> cancelOrder(@FieldMap Map<String, Object> params);

    //查询站内信分类及未读数量
    @POST("openapi/V1/memberapi/newNotifyNum")
    Observable<HttpRespResult<MessageTitleCountBean>> getNewNotifyCount();


    //得到发票信息
    @FormUrlEncoded
    @POST("openapi/V1/orderapi/getInvoiceInfo")
    Observable<HttpRespResult<RefundFaPiaoBean>> getInvoiceInfo(@FieldMap Map<String, Object> params);

    //查询新版本
    @GET("openapi/app/v1/checkVersion")
    Observable<HttpRespResult<VersionInfo>> checkAppVersion();

    // 订单列表 tab 我买的
    @FormUrlEncoded
    @POST("openapi/V1/orderapi/orderBuyerList")
    Observable<HttpRespResult<NewOrderListBean>> getBuyerOrderList(@FieldMap Map<String, Object> params);

    /**
     * 查询行业列表
     *
     * @return
     */
    @POST("openapi/V1/memberapi/industryListV2")
    Observable<HttpRespResult<List<NewHangYeBean>>> getIndustryListV2();

    // 订单详情
    @FormUrlEncoded
    @POST("openapi/V1/orderapi/orderDetail")
    Observable<HttpRespResult<OrderDetailBean>> getOrderDetail(@FieldMap Map<String, Object> params);


    //退出登录
    @POST("openapi/V1/memberapi/logout")
    Observable<HttpRespResult<Object>> logout();

    //获取我卖的订单列表
    @FormUrlEncoded
    @POST("openapi/V1/orderapi/sellerListOrders")
    Observable<HttpRespResult<NewOrderListSellBean>> getSellerOrderList(@FieldMap Map<String, Object> params);


    //查询实名认证的三级状态接口
    @POST("openapi/V1/memberapi/checkRealNameApplay")
    Observable<HttpRespResult<CheckRealNameBean>> checkRealNameApplication();

    /**
     * 我的模块-智速通-详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("openapi/V1/orderapi/getSellerSubOrderInfo")
    Observable<HttpRespResult<OrderDetailBean>> getSellerSubOrderInfo(@FieldMap Map<String, Object> params);

    /**
     * 查询钱包状态
     *
     * @return
     */
    @POST("/openapi/V1/wallet/getWalletStatus")
    Observable<HttpRespResult<WalletStatusBean>> getWalletStatus();

    // 确认无误接口 我卖的
    @FormUrlEncoded
    @POST("openapi/V1/orderapi/confirmService")
    Observable<HttpRespResult<Object>> confirmService(@FieldMap Map<String, Object> params);

    /**
     * 提现银行卡列表
     *
     * @return
     */
    @GET("/openapi/V1/wallet/bankList")
    Observable<HttpRespResult<List<BindBankListBean>>> getBankList();

    /**
     * 申请的时候检查接口
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("openapi/V1/orderapi/applyCheck")
    Observable<HttpRespResult<Object>> checkApplyStatus(@FieldMap Map<String, Object> params);

    /**
     * 钱包查询用户名和 身份证号
     *
     * @return
     */
    @POST("/openapi/V1/security/center")
    Observable<HttpRespResult<WalletUserBean>> getSecurityCenter();

    // 保存抬头信息
    @FormUrlEncoded
    @POST("openapi/V1/orderapi/subjectSave")
    Observable<HttpRespResult<Object>> saveSubjectInfo(@FieldMap Map<String, Object> params);


    // 获取退款列表
    @GET("openapi/V1/refund/getStatus")
    Observable<HttpRespResult<List<RefundManageListSortTermBean>>> getRefundStatusList();

    // 查询托管费用
    @FormUrlEncoded
    @POST("openapi/V1/orderapi/trustApply")
    Observable<HttpRespResult<Object>> applyTrust(@FieldMap Map<String, Object> params);

    /**
     * 用户账户查询
     *
     * @return
     */
    @POST("/openapi/V1/wallet/queryAccounts")
    Observable<HttpRespResult<List<AccountsInfoBean>>> queryAccounts();

    //去抬头合同和发票列表
    @FormUrlEncoded
    @POST("openapi/V1/orderapi/toSubjectSave")
    Observable<HttpRespResult<BodyBean>> prepareSubjectSave(@FieldMap Map<String, Object> params);

    //获取提现信息
    @POST("/openapi/V1/wallet/getWithdrawInfomation")
    Observable<HttpRespResult<WithdrawInfoBean>> getWithdrawInfo();

    /**
     * 合同详情
     */
    @FormUrlEncoded
    @POST("openapi/V1/orderapi/contractDetails")
    Observable<HttpRespResult<HeTongBean>> getContractDetails(@FieldMap Map<String, Object> params);

    // 限制条件
    @GET("/openapi/V1/wallet/getConditions")
    Observable<HttpRespResult<ConditionsBean>> getWithdrawConditions();

    // 进度状态图
    @FormUrlEncoded
    @POST("openapi/V1/goodsapi/getServerProcessList")
    Observable<HttpRespResult<List<ServiceDetailBean>>> getServerProcessList(@FieldMap Map<String, Object> params);

}
